/*
 * Builds a screen that lists the security questions held by FetchsecurityquestionModule's SDK,
 * each followed by an answer field, and sends the typed answers to the view model.
 * onActivityCreated runs setupUI first, which adds the question views and the button listener, and
 * then bindView, which subscribes to the view model's result subjects. On a button tap,
 * getAnswerList reads each answer field back from the shared questionsTextViewLayout container,
 * keyed by the tag set while building it. Success and failure results come back on the main thread
 * and are shown as toasts.
 */
package com.evdelia.verifysecurityquestioncore.verifysecurityquestion

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast

import androidx.core.view.get

import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.customtextview.RegularTextView
import com.evdelia.uisdk.textinput.RegularInputTextLayout
import com.evdelia.verifysecurityquestioncore.R
import com.evdelia.verifysecurityquestioncore.fetchsecurityquestion.FetchsecurityquestionModule
import com.evdelia.verifysecurityquestioncore.fetchsecurityquestion.model.FetchsecurityquestionDetails
import com.evdelia.verifysecurityquestioncore.verifysecurityquestion.model.VerifysecurityquestionResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class VerifysecurityquestionFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {
    /**
     * Built when the fragment is constructed, so
     * VerifysecurityquestionModule.verifysecurityquestionSDK must already be assigned by then, or
     * the lateinit read throws UninitializedPropertyAccessException.
     */
    private var verifysecurityquestionViewModel: VerifysecurityquestionViewModel = VerifysecurityquestionModule.createVerifysecurityquestionViewModel()
    /**
     * Suffix for each answer field's content description. It is never reset, so a second call to
     * setQuestionsTextList continues the numbering; three questions give EditText0, EditText1 and
     * EditText2.
     */
    internal var questionNumberCount: Int = 0

    override fun getLayoutId(): Int {
        return R.layout.verifysecurityquestion_fragment
    }

    override fun getViewModel(): MobiquityBaseViewModel {
        return verifysecurityquestionViewModel
    }

    /**
     * Both steps use requireView(), which succeeds here because the view already exists when
     * onActivityCreated runs.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        bindView()
    }

    /**
     * Each subject is subscribed on the computation scheduler and observed on the main thread, so
     * the toast handlers touch views on the UI thread; every subscription is kept in the base
     * class's compositeDisposable.
     */
    fun bindView() {
        compositeDisposable.add(this.verifysecurityquestionViewModel.securityQuestionValidateSubject.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer<String> {
                }))

        compositeDisposable.add(this.verifysecurityquestionViewModel.verifySecurityQuestionSuccessSubject.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer<VerifysecurityquestionResponse> { verifySecurityQuestionSuccessResponse ->
                    handleVerifySecurityQuestionSuccess(verifySecurityQuestionSuccessResponse)

                }))

        compositeDisposable.add(this.verifysecurityquestionViewModel.verifySecurityQuestionFailureSubject.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer<VerifysecurityquestionResponse> { verifySecurityQuestionfailureResponse ->
                    handleVerifySecurityQuestionFaliure(verifySecurityQuestionfailureResponse)
                }))

        compositeDisposable.add(this.verifysecurityquestionViewModel.verifySecurityQuestionThrowableSubject.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer<Throwable> { throwable ->

                }))
    }

    /**
     * Shows the message carried in the response's command object; requireContext() throws if the
     * fragment is no longer attached.
     */
    fun handleVerifySecurityQuestionFaliure(response: VerifysecurityquestionResponse) {
        Toast.makeText(requireContext(), response.verifysecurityquestionCommand.message, Toast.LENGTH_SHORT).show()
    }

    fun handleVerifySecurityQuestionSuccess(response: VerifysecurityquestionResponse) {
        Toast.makeText(requireContext(), response.verifysecurityquestionCommand.message, Toast.LENGTH_SHORT).show()
    }

    fun setupUI() {
        setVerifySecurityQuestionButton()
        setQuestionsTextList()
    }

    /**
     * Every tap builds a new map from the fields' current text, so edits made after an earlier tap
     * are included.
     */
    fun setVerifySecurityQuestionButton() {
        requireView().findViewById<Button>(R.id.verifySecurityQuestionButton).setOnClickListener {
            verifysecurityquestionViewModel.setAnswerList(getAnswerList())
        }
    }

    /**
     * The !! throws NullPointerException when the SDK holds no list; an empty list adds nothing.
     * For each question it appends two siblings to questionsTextViewLayout: a vertical wrapper
     * holding the question text, then the answer layout. Two questions therefore give four
     * children: wrapper, input, wrapper, input. getAnswerList depends on only the input layouts
     * being RegularInputTextLayout.
     */
    private fun setQuestionsTextList() {
        val questionList = FetchsecurityquestionModule.verifysecurityquestionSDK.question
        val length = questionList?.size!!
        for (i in 0 until length) {
            val question: FetchsecurityquestionDetails = questionList.listIterator().next()
            val regularTextView = getRegularTextView(requireContext(), questionList[i].question)
            val editTextLayout = getEditTextView(requireContext(), "Answer")
            getInputEdittext(requireContext(), editTextLayout)
            // The answer field is tagged with the question code so answers can be collected by code
            editTextLayout.editText?.tag = questionList[i].qnsCode
            val layout = LinearLayout(requireContext())
            val layoutParam: LinearLayout.LayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            layout.tag = question
            layout.orientation = LinearLayout.VERTICAL
            layout.layoutParams = layoutParam

            layout.addView(regularTextView)
            requireView().findViewById<LinearLayout>(R.id.questionsTextViewLayout).addView(layout)
            requireView().findViewById<LinearLayout>(R.id.questionsTextViewLayout).addView(editTextLayout)
            editTextLayout.editText?.contentDescription = "EditText" + questionNumberCount
            questionNumberCount++
        }
    }

    fun getRegularTextView(context: Context, text: String): RegularTextView {
        val textView: RegularTextView = RegularTextView(context, null)
        textView.text = text
        // Text size and left and top padding come from dimension resources; right and bottom
        // padding stay zero.
        textView.setTextSize(Utils.getDimensionSize(R.dimen.verifusecurityquestion_question_textsize).toFloat())
        textView.setTextColor(context.resources.getColor(R.color.semibold_edittext_color))
        textView.setPadding(Utils.getDimensionSize(R.dimen.verifusecurityquestion_question_marginsize), Utils.getDimensionSize(R.dimen.verifusecurityquestion_question_marginsize), 0, 0)
        return textView
    }

    fun getEditTextView(context: Context, hint: String): RegularInputTextLayout {
        val editText = RegularInputTextLayout(context, null)
        val layoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        editText.layoutParams = layoutParams
        // The top padding reuses the question text-size dimension as its spacing value.
        editText.setPadding(0, Utils.getDimensionSize(R.dimen.verifusecurityquestion_question_textsize), 0, 0)
        editText.hint = hint
        return editText
    }

    /**
     * Adds a single-line EditText with no IME action into the given layout, filling its width and
     * height.
     */
    fun getInputEdittext(context: Context, regularInputTextLayout: RegularInputTextLayout): EditText {
        val inputEditText: EditText = EditText(context, null)
        val layoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        inputEditText.setSingleLine()
        inputEditText.imeOptions = EditorInfo.IME_ACTION_NONE
        inputEditText.setTextSize(Utils.getDimensionSize(R.dimen.verifusecurityquestion_question_textsize).toFloat())
        regularInputTextLayout.addView(inputEditText, layoutParams)
        return inputEditText
    }

    // Maps each question code to the answer typed in its field
    private fun getAnswerList(): HashMap<String, String> {
        var answerList: HashMap<String, String> = HashMap()
        val answersLayout: LinearLayout = requireView().findViewById<LinearLayout>(R.id.questionsTextViewLayout)
        val layoutCount: Int = answersLayout.childCount
        // The wrapper LinearLayouts are skipped by the type check, so only answer fields go into
        // the map. The key is the tag's string form, which is the question code; a repeated code
        // overwrites the earlier answer, and an empty field maps to "".
        for (i in 0 until layoutCount) {
            val child: View = requireView().findViewById<LinearLayout>(R.id.questionsTextViewLayout).get(i)
            if (child is RegularInputTextLayout) {
                // The cast throws if the layout has no EditText.
                val inputTextEdittext: EditText = child.editText as EditText
                answerList.put(inputTextEdittext.tag.toString(), inputTextEdittext.text.toString())
            }
        }
        return answerList
    }

}
