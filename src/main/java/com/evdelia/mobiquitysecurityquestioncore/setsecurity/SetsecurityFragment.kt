/*
 * Drives the security-question setup screen: it checks whether the user already has questions,
 * loads the full question catalogue and, after PIN entry, loads and lists the user's saved
 * questions and answers. Each view-model stream is added to compositeDisposable, subscribed on a
 * computation thread and observed on the main thread, where its success, error and platform-error
 * handlers run. State is shared through SecurityquestionRouter: isApplyButtonClicked picks the
 * starting path, and isUserQuestionSet decides between the PIN screen and the empty layout.
 * allQuestion and getQuestionWithAnswer hold the converted results. The router also receives this
 * fragment as the PIN callback, so verifyPinClicked resumes the flow once a PIN is entered.
 */
package com.evdelia.mobiquitysecurityquestioncore.setsecurity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.coresdk.utils.FontCache
import com.evdelia.mobiquitysecurityquestioncore.R
import com.evdelia.mobiquitysecurityquestioncore.SecurityquestionRouter
import com.evdelia.mobiquitysecurityquestioncore.updatesecurity.UpdatesecurityPinFlowCallBack
import com.evdelia.mobiquitysecurityquestioncore.util.Utility
import com.evdelia.mobiquityuilibrary.Utils
import com.evdelia.mobiquityuilibrary.dialog.AlertDialogListener
import com.evdelia.mobiquityuilibrary.dialog.MaterialDialog
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityBaseErrorModel
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.securityquestionconsumerrma.fetchusersecurityquestions.model.FetchusersecurityquestionsResponse
import com.evdelia.uisdk.UiHelper
import com.evdelia.uisdk.button.RoundButton
import com.evdelia.uisdk.customtextview.RegularTextView
import com.evdelia.uisdk.imageview.CustomImageview
import com.evdelia.verifysecurityquestioncore.fetchallsecurityquestions.model.FetchallsecurityquestionCommand
import com.evdelia.verifysecurityquestioncore.fetchallsecurityquestions.model.FetchallsecurityquestionData
import com.evdelia.verifysecurityquestioncore.fetchallsecurityquestions.model.FetchallsecurityquestionsDetails
import com.evdelia.verifysecurityquestioncore.fetchallsecurityquestions.model.FetchallsecurityquestionsResponse
import com.evdelia.verifysecurityquestioncore.fetchquestionans.model.FetchquestionansCommand
import com.evdelia.verifysecurityquestioncore.fetchquestionans.model.FetchquestionansDetails
import com.evdelia.verifysecurityquestioncore.fetchquestionans.model.FetchquestionansResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Acts as both the screen and the PIN-flow callback; views are looked up with requireView on each
 * use, so every helper here must run only after the view exists, which holds once
 * onActivityCreated is called.
 */
class SetsecurityFragment : MobiquityBaseFragment<MobiquityBaseViewModel>(),UpdatesecurityPinFlowCallBack {
    /**
     * Created with the fragment; this same instance is handed to the base class and holds the
     * three child view models whose streams are bound below.
     */
    internal var setsecurityViewModel: SetsecurityViewModel = SetsecurityViewModel()
    /**
     * Replaced on every showErrorDialog call, while the listener below is built once in setupUI
     * and shared by every dialog.
     */
    private var errorDialog: MaterialDialog? = null
    private var errorDialogListener: AlertDialogListener? = null
    /**
     * Last PIN received from the PIN screen; the same value is also passed directly to the
     * question fetch.
     */
    var storedPin = ""
    /**
     * Set just before each platform error is shown, so setErroModelUI can tell errors from the
     * user-question fetch (true) apart from the check and catalogue fetches (false).
     */
    var isErrorFromPinScreen = false

    /**
     * Hands the base class the screen's own view model so its shared loading and error handling
     * work against it.
     */
    override fun getViewModel(): MobiquityBaseViewModel {
        return getBaseViewModel()
    }

    /**
     * Called through the router once the user enters a PIN: the PIN activity is closed first, then
     * the user's questions are fetched with that PIN and the stored mobile number, and the result
     * reaches the handlers bound in bindQnAViewConsumer.
     */
    override fun verifyPinClicked(pin: String) {
        storedPin = pin
        SecurityquestionRouter.confirmationcoreSDK.verifypinViewCallback.finishActivity()
        showLoading()
        setsecurityViewModel.questionAnswerConsumerViewModel.fetchUserSecurityQuestions(
            pin,
            PlatformDataManager.getMoneyUserInfo().userMobileNumber
        )
    }

    fun getBaseViewModel(): MobiquityBaseViewModel  = setsecurityViewModel

    override fun getLayoutId(): Int {
        return R.layout.setsecurity_fragment


    }

    /**
     * Order matters here: setupUI wires the views, and the router gets this callback before any
     * PIN screen can open. The check request is fired only on the normal path, and the remaining
     * handlers are subscribed before any fetch they listen to is started from a handler.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        SecurityquestionRouter.updatesecurityPinFlowCallBack = this
        // Stored so the edit-text click in setupUI can open the update screen with this context.
        CoreSDK.getInstance().context = requireContext()
        // When the apply button started this screen, the existence check is skipped;
        // bindQnAViewConsumer then fetches the user's questions straight away with an empty PIN.
        if (!SecurityquestionRouter.isApplyButtonClicked)
            bindCheckUserQuestion()
        bindQnAViewConsumer()
        bindGetAllQueConsumer()
    }

    /**
     * Subscribes to the check results and only then sends the check request.
     */
    private fun bindCheckUserQuestion() {
        compositeDisposable.add(
            setsecurityViewModel.checkUserQuestionsViewModel.successCheckuserquestionsResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { successUiModel ->
                    hideLoading()
                    // Only the exact value "Y" counts as set; any other value, including null,
                    // makes bindGetAllQueConsumer show the empty setup layout instead of the PIN
                    // screen.
                    SecurityquestionRouter.isUserQuestionSet = successUiModel.isQnASet=="Y"
                    // Loading is shown again because the catalogue fetch follows at once, and its
                    // handler hides it.
                    showLoading()
                    setsecurityViewModel.fetchallquestionConsumerViewModel.fetchQuestionConsumer()
                }

        )
        compositeDisposable.add(
            setsecurityViewModel.checkUserQuestionsViewModel.errorCheckuserquestionsResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { errorUiModel ->
                    hideLoading()
                    // The status message goes into a dialog whose OK button ends the flow through
                    // the router.
                    showErrorDialog(errorUiModel.statusMessage)

                }
        )
        compositeDisposable.add(
            setsecurityViewModel.checkUserQuestionsViewModel.showMobiquityError.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe {
                isErrorFromPinScreen =false
                setErroModelUI(it)
            }
        )
        // The request is sent only after all three handlers above are subscribed.
        showLoading()
        setsecurityViewModel.checkUserQuestionsViewModel.checkuserquestions()
    }

    /**
     * Replaces the action attached to a platform error before showing it. DISMISS always closes
     * the activity, and RETRY closes it only when the error came from the user-question fetch.
     * Other actions, and RETRY from the other fetches, keep whatever handler the model already
     * carries.
     */
    private fun setErroModelUI(errorModel: MobiquityBaseErrorModel) {

        if (MobiquityBaseErrorModel.ActionType.DISMISS.name == errorModel.actionType) {
            errorModel.actionHandler = {
                requireActivity().finish()
            }
        }
        if(MobiquityBaseErrorModel.ActionType.RETRY.name == errorModel.actionType && isErrorFromPinScreen){
            errorModel.actionHandler = {
                requireActivity().finish()
            }
        }

        showMobiquityError(errorModel)

    }

    /**
     * Handles the user's saved questions; this fetch is started either from verifyPinClicked or,
     * on the apply path, at the end of this method.
     */
    private fun bindQnAViewConsumer() {
        compositeDisposable.add(
            setsecurityViewModel.questionAnswerConsumerViewModel.successUserSecurityQuestionsResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe { response ->
                    hideLoading()
                    // The list is rendered first even when empty, because the null-safe loop in
                    // setQuestionAnswerConsumer yields zero rows for a null list; the empty case
                    // is then reported as an error whose lambda navigates back.
                    setQuestionAnswerConsumer(response)

                    //To handle qnas list null or empty case

                    if(response.questions==null || (response.questions!=null && response.questions.isEmpty())){

                        MobiquityUtils.handleError(Throwable(),
                            setsecurityViewModel,
                            null) {
                            requireActivity().onBackPressed()
                        }
                    }
                    else{
                            // On the apply path the check was skipped, so finding questions here
                            // is what marks them as set, and the catalogue is loaded now; its
                            // handler then only stores the result because isApplyButtonClicked is
                            // still true.
                            if(SecurityquestionRouter.isApplyButtonClicked){
                                SecurityquestionRouter.isUserQuestionSet = true
                                setsecurityViewModel.fetchallquestionConsumerViewModel.fetchQuestionConsumer()
                            }
                        }
                }
        )
        compositeDisposable.add(
            setsecurityViewModel.questionAnswerConsumerViewModel.errorUserdSecurityQuestionsResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { response ->
                    hideLoading()
                    // Only the first error code's message is shown.
                    showErrorDialog(response.errorCodeDAOList[0].message)
                }
        )

        compositeDisposable.add(
            setsecurityViewModel.questionAnswerConsumerViewModel.showMobiquityError.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe {
                // Marks platform errors from this fetch so that a RETRY action closes the activity
                // instead of keeping its own handler.
                isErrorFromPinScreen =true
                setErroModelUI(it)

            }
        )
        // On the apply path the fetch goes out at once with an empty PIN, whereas verifyPinClicked
        // passes the entered one.
        if (SecurityquestionRouter.isApplyButtonClicked) {
            showLoading()
            setsecurityViewModel.questionAnswerConsumerViewModel.fetchUserSecurityQuestions(
                "",
                PlatformDataManager.getMoneyUserInfo().userMobileNumber
            )


        }
    }

    /**
     * Converts the catalogue response into the verify-module model, stores it on the router and
     * decides what to show next.
     */
    private fun bindGetAllQueConsumer() {
        compositeDisposable.add(
            setsecurityViewModel.fetchallquestionConsumerViewModel.successFetchQuestionsResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { securityquestionconsumerResponse ->
                    hideLoading()
                    // Response, command, data and details are nested as
                    // response.command.data.questions before the result is stored on the router.
                    val fetchallsecurityquestionsResponse = FetchallsecurityquestionsResponse()
                    val fetchallsecurityquestionsCommand = FetchallsecurityquestionCommand()
                    val fetchallsecurityquestionData = FetchallsecurityquestionData()
                    val fetchallsecurityquestionsDetails =
                        ArrayList<FetchallsecurityquestionsDetails>()

                    // Each question keeps only its first language entry: for a question with
                    // languages [en, fr], langCode and question come from en and fr is dropped.
                    for (i in securityquestionconsumerResponse.questions.indices) {
                        val data = FetchallsecurityquestionsDetails()
                        // Every converted entry is marked non-master.
                        data.ismaster = "N"
                        data.langCode =
                            securityquestionconsumerResponse.questions[i].languages[0].language
                        data.qnsCode =
                            securityquestionconsumerResponse.questions[i].questionId
                        data.question =
                            securityquestionconsumerResponse.questions[i].languages[0].question

                        // Index i always equals the list's current size, so add(i, data) appends
                        // and keeps the catalogue order.
                        fetchallsecurityquestionsDetails.add(i, data)

                    }

                    fetchallsecurityquestionData.questions = fetchallsecurityquestionsDetails
                    fetchallsecurityquestionsCommand.data = fetchallsecurityquestionData
                    fetchallsecurityquestionsResponse.fetchallsecurityquestionCommand =
                        fetchallsecurityquestionsCommand
                    // Set after the command is attached, but the same object is referenced, so the
                    // stored response still carries the status.
                    fetchallsecurityquestionsCommand.txnstatus =
                        securityquestionconsumerResponse.status
                    SecurityquestionRouter.allQuestion = fetchallsecurityquestionsResponse

                    // On the apply path nothing changes on screen here. Otherwise an existing set
                    // sends the user to the PIN screen, whose result returns through
                    // verifyPinClicked, and no set shows the empty setup layout with the list and
                    // edit link hidden.
                    if (!SecurityquestionRouter.isApplyButtonClicked) {

                        if (SecurityquestionRouter.isUserQuestionSet) {
                            hideLoading()
                            SecurityquestionRouter.startPinScreen(requireActivity())

                        } else {
                            hideLoading()

                            var relativeLayout = requireView().findViewById(R.id.securityLayout) as RelativeLayout
                            relativeLayout.visibility = View.VISIBLE
                            (requireView().findViewById(R.id.questionAnswerRecyclerView) as RecyclerView).visibility =
                                View.GONE
                            (requireView().findViewById(R.id.setSecurityEditText) as RegularTextView).visibility =
                                View.GONE


                        }
                    }

                }
        )
        // Catalogue fetch errors show the first error code's message.
        compositeDisposable.add(
            setsecurityViewModel.fetchallquestionConsumerViewModel.errorFetchQuestionsResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { response ->
                    hideLoading()
                    showErrorDialog(response.errorCodeDAOList[0].message)
                }
        )


        compositeDisposable.add(
            setsecurityViewModel.fetchallquestionConsumerViewModel.showMobiquityError.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe {
                // False, so a RETRY action from this fetch keeps its own handler.
                isErrorFromPinScreen =false
                setErroModelUI(it)
            }
        )

    }

    /**
     * Wires the static views once: the back icon finishes the activity, and the edit text and the
     * set button both open the update screen, passing true and false respectively.
     */
    private fun setupUI() {

        (requireView().findViewById(R.id.setSecurityEditText) as RegularTextView).setTextColor(
            resources.getColor(
                R.color.colorPrimary
            )
        )
        (requireView().findViewById(R.id.setSecurityBackIcon) as CustomImageview).setOnClickListener { activity!!.finish() }

        (requireView().findViewById(R.id.setSecurityEditText) as RegularTextView).setOnClickListener {

            // Uses the context stored on CoreSDK in onActivityCreated; the set button below uses
            // requireContext instead.
            SecurityquestionRouter.openUpdateSecurity(CoreSDK.getInstance().context,true)
        }

        setButton()

        // Shared by every error dialog: OK ends the whole flow through the router callback, and
        // cancel does nothing.
        errorDialogListener = object : AlertDialogListener {
            override fun onOkClick() {
                SecurityquestionRouter.setsecurityFinishFlowCallBack.finishActivity()
            }

            override fun onCancelClick() {

            }
        }

    }

    /**
     * A new dialog is built on each call with the shared listener, and the field keeps only the
     * latest one.
     */
    fun showErrorDialog(errorMessage: String) {

        errorDialog = MaterialDialog(errorDialogListener)
        Utility.showErrorDialog(errorDialog!!, requireContext() , errorMessage)
    }

    /**
     * Shows the user's questions and builds two parallel copies of them: FetchquestionansDetails
     * rows for the adapter, and string maps stored on the router as getQuestionWithAnswer.
     */
    internal fun setQuestionAnswerConsumer(response: FetchusersecurityquestionsResponse) {


        // Swaps the empty layout for the list before filling it.
        setQuestionVisibility()

        // A one-column grid, which lays rows out like a vertical list.
        val layoutManager = GridLayoutManager(context, 1)
        (requireView().findViewById(R.id.questionAnswerRecyclerView) as RecyclerView).setLayoutManager(
            layoutManager
        )
        val adapter = SetsecurityAdapter()
        (requireView().findViewById(R.id.questionAnswerRecyclerView) as RecyclerView).setAdapter(
            adapter
        )

        val fetchquestionansDetailsList = ArrayList<FetchquestionansDetails>()

        // Holds one map per question, with keys LANGCODE, ANSWER, QUESTION, USERID and QNSCODE in
        // that insertion order.
        val data = ArrayList<LinkedHashMap<String, String>>()

        val additionalParams = LinkedHashMap<String, Any>()

        // A null question list gives a bound of 0, so nothing is added and the adapter receives an
        // empty list.
        for (k in 0 until (response.questions?.size ?: 0)) {
            val questionArray = LinkedHashMap<String, String>()
            val fetchquestionansDetails = FetchquestionansDetails()
            fetchquestionansDetails.langCode = response.questions[k].language
            fetchquestionansDetails.answer = response.questions[k].answer
            fetchquestionansDetails.question =response.questions[k].question
            fetchquestionansDetails.userId = PlatformDataManager.getMoneyUserInfo().userID
            fetchquestionansDetails.qnsCode=response.questions[k].questionId

            questionArray["LANGCODE"] = response.questions[k].language
            // Only the map copy replaces a null or empty answer with an empty string; the adapter
            // row keeps the raw value.
            if(response.questions[k].answer.isNullOrEmpty()){
                questionArray["ANSWER"]=""
            }else {
                questionArray["ANSWER"] = response.questions[k].answer
            }
            questionArray["QUESTION"] = response.questions[k].question
            questionArray["USERID"] = PlatformDataManager.getMoneyUserInfo().userID
            questionArray["QNSCODE"]=response.questions[k].questionId
            // k always equals both lists' current size, so each add appends; with two questions k
            // is 0 then 1, and both lists end up in response order.
            fetchquestionansDetailsList.add(k, fetchquestionansDetails)
            data.add(k,questionArray)
        }
        adapter.setServiceList(fetchquestionansDetailsList)
        // The map list sits under key QUESTION, which in turn is nested under DATA in the
        // command's additional parameters.
        additionalParams["QUESTION"] = data


        val responseOfGetQuestionAnswer = FetchquestionansResponse()
        val fetchquestionansCommand = FetchquestionansCommand()
        fetchquestionansCommand.setAdditionalParams("DATA",additionalParams)

        // The response status is carried as the command message.
        fetchquestionansCommand.message = response.status
        responseOfGetQuestionAnswer.fetchquestionansCommand = fetchquestionansCommand
        SecurityquestionRouter.getQuestionWithAnswer = responseOfGetQuestionAnswer



    }

    /**
     * Shows the question list and its edit link and hides the empty setup layout; the no-questions
     * branch in bindGetAllQueConsumer does the reverse.
     */
    fun setQuestionVisibility() {
        var relativeLayout = requireView().findViewById(R.id.securityLayout) as RelativeLayout
        relativeLayout.visibility = View.GONE
        (requireView().findViewById(R.id.questionAnswerRecyclerView) as RecyclerView).visibility =
            View.VISIBLE

        (requireView().findViewById(R.id.setSecurityEditText) as RegularTextView).visibility =
            View.VISIBLE

    }


    /**
     * Tints the button drawable with the primary colour from ColorUtils; Color.parseColor throws
     * IllegalArgumentException if that string is not a valid colour.
     */
    private fun setButton() {
        (requireView().findViewById(R.id.setSecurityButton) as RoundButton).setBackground(
            Utils.changeDrawableColor(
                R.drawable.setsecurity_button_background,
                Color.parseColor(ColorUtils.getColorDataModel().primaryColor)
            )
        )
        (requireView().findViewById(R.id.setSecurityButton) as RoundButton).text =
            resources.getString(R.string.setsecurity_set_text)
        (requireView().findViewById(R.id.setSecurityButton) as RoundButton).typeface =
            FontCache.get(UiHelper.getUiHelperInstance().defaultButtonTextTypeFace, context)
        (requireView().findViewById(R.id.setSecurityButton) as RoundButton).setTextColor(
            resources.getColor(
                R.color.setsecurity_setbutton_color
            )
        )


        (requireView().findViewById(R.id.setSecurityButton) as RoundButton).setOnClickListener {
            // Opens the update screen with false, whereas the edit link passes true.
            SecurityquestionRouter.openUpdateSecurity(requireContext(),false)
        }

    }

    /**
     * Clears any loading indicator still showing when the fragment returns to the foreground, for
     * example after a screen opened on top of it closes.
     */
    override fun onResume() {
        super.onResume()
        hideLoading()

    }
}
