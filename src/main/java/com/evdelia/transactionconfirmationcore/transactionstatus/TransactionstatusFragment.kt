/*
 * Displays the result screen of a transaction from a TransactionstatusModel held by the
 * confirmation SDK. It fills in the status icon, amount, titles, remarks, the detail and action
 * lists, the buttons, and the share and favourite controls. onActivityCreated registers the
 * fragment as the SDK's finish and favourite callbacks and reads the model. It then runs setupUI,
 * the empty bindView hook and dialogActions, and finally toggles the favourite and share rows.
 * Button taps run a lambda from the model first and then forward to the view model; favourite taps
 * go out through the SDK's favourites callback, and onAddFavSuccess or onRemoveFavSuccess flip the
 * shared isFavClicked flag that decides what the next tap sends. Most setup methods are open, so a
 * subclass can replace single sections.
 */
package com.evdelia.transactionconfirmationcore.transactionstatus

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.coresdk.utils.FontCache
import com.evdelia.coresdk.utils.LocaleHelper
import com.evdelia.dbxpsharesdk.ShareSdk
import com.evdelia.mobiquityuilibrary.account.AccountDataManager
import com.evdelia.mobiquityuilibrary.account.AccountType
import com.evdelia.mobiquityuilibrary.dialog.AlertDialogListener
import com.evdelia.mobiquityuilibrary.dialog.MaterialDialog
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.transactionconfirmationcore.R
import com.evdelia.transactionconfirmationcore.confirmationutils.ConfirmationutilsConstants
import com.evdelia.transactionconfirmationcore.confirmationutils.ConfirmationutilsUtility
import com.evdelia.transactionconfirmationcore.transactionstatus.model.TransactionStatusType
import com.evdelia.transactionconfirmationcore.transactionstatus.model.TransactionstatusModel
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.button.RoundButton
import com.evdelia.uisdk.customtextview.RegularTextView
import com.evdelia.uisdk.textviews.TextViewHeadingTitleRegularMedium
import com.evdelia.uisdk.textviews.TextViewTitleRegularMedium
import com.evdelia.uisdk.textviews.TextViewTitleRegularNormal

/**
 * Implements both SDK callback interfaces, so once onActivityCreated has registered it, the SDK
 * can drive loaders, error dialogs, activity finish and favourite results on this screen.
 */
open class TransactionstatusFragment : MobiquityBaseFragment<MobiquityBaseViewModel>(), TransactionstatusFinishCallback,TransactionstatusUpdateFavCallback {

    /**
     * Assigned in onActivityCreated before setupUI; any setup method reached before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var transactionstatusModel: TransactionstatusModel

    /**
     * Holds the most recent error dialog; showErrorDialog replaces it with a new instance on each
     * call.
     */
    var dialog:MaterialDialog?=null

    /**
     * Built once when the fragment is constructed, so getViewModel, error handling and the button
     * forwarding all share this one instance for the fragment's life.
     */
    private val transactionstatusViewModel: TransactionstatusViewModel = TransactionstatusModule.createTransactionstatusViewModel()

    override fun showFailedDialog(message: String) {
        showErrorDialog(message)
    }

    override fun showloader() {
        showLoading()
    }

    /**
     * Passed to each new MaterialDialog; it stays null until dialogActions runs in
     * onActivityCreated, so a dialog built before that gets a null listener.
     */
    var dialogListener:AlertDialogListener?=null

    override fun hideloader() {
        hideLoading()
    }

    /**
     * Hands the error and the retry lambda to MobiquityUtils.handleError together with this
     * screen's view model.
     */
    override fun showErrorView(throwable: Throwable, action: () -> Unit) {
        MobiquityUtils.handleError(throwable, transactionstatusViewModel, null, action)
    }

    override fun getViewModel(): MobiquityBaseViewModel = transactionstatusViewModel

    override fun getLayoutId(): Int = R.layout.transactionstatus_fragment


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        AccountDataManager.fetchAccounts(AccountType.ALL)
        // Registration comes before the model is read, so SDK callbacks reach this fragment. Each
        // slot holds one listener, so a fragment that registers later replaces this one.
        TransactionstatusModule.getTransactionconfirmationcoreSDK().transactionstatusFinishCallback = this
        TransactionstatusModule.getTransactionconfirmationcoreSDK().transactionstatusUpdateFavCallback = this
        // The model must already be set in the SDK's dependency, because every setup step below
        // reads it.
        transactionstatusModel = TransactionstatusModule.getTransactionconfirmationcoreSDK().confirmationcoreDependency.transactionstatusModel
        // setupUI runs before bindView and dialogActions, so a subclass's bindView sees fully
        // populated views.
        setupUI()
        bindView()
        dialogActions()

        // When the SDK shows the favourite row, setFavView sets its icon, text, flag and click
        // listener from isFavourited. When the row is hidden, no click listener is attached.
        if (TransactionstatusModule.getTransactionconfirmationcoreSDK().isShowAddFavourites) {
            requireView().findViewById<LinearLayout>(R.id.addFavLayout).visibility = View.VISIBLE
            setFavView(TransactionstatusModule.getTransactionconfirmationcoreSDK().isFavourited)
        } else {
            requireView().findViewById<LinearLayout>(R.id.addFavLayout).visibility = View.GONE
        }
        handleShowShare()
    }

    /**
     * Shows the share row only when the model asks for it; setupShare has already attached its
     * click listener in either case.
     */
    private fun handleShowShare() {
        if (transactionstatusModel.showShareView) {
            requireView().findViewById<LinearLayout>(R.id.shareLayout).visibility = View.VISIBLE

        } else {
            requireView().findViewById<LinearLayout>(R.id.shareLayout).visibility = View.GONE

        }
    }

    /**
     * True while the row shows the remove icon and text; the click listener reads it at tap time
     * to choose onRemoveFavClicked over onAddFavClicked.
     */
    var isFavClicked: Boolean = false

    /**
     * Maps its argument to the opposite flag value: true gives isFavClicked false with the add
     * icon and text, false gives true with the remove icon and text. The listener is attached once
     * here, and the success callbacks only change the flag and visuals, not the listener.
     */
    private fun setFavView(isFavourited: Boolean) {
        if (isFavourited) {
            isFavClicked = false
            requireView().findViewById<ImageView>(R.id.addFav_image).setImageDrawable(resources.getDrawable(R.drawable.transactionstatus_addfav_icon))
            requireView().findViewById<RegularTextView>(R.id.addFav_text).text = resources.getText(R.string.transactionstatus_addfav_text)
        } else {
            isFavClicked = true
            requireView().findViewById<ImageView>(R.id.addFav_image).setImageDrawable(resources.getDrawable(R.drawable.transactionstatus_removefav_icon))
            requireView().findViewById<RegularTextView>(R.id.addFav_text).text = resources.getText(R.string.transactionstatus_removefav_text)
        }
        requireView().findViewById<LinearLayout>(R.id.addFavLayout).setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                if (isFavClicked) {

                    TransactionstatusModule.getTransactionconfirmationcoreSDK().getTransactionstatusFavouritesCallback().onRemoveFavClicked()
                } else {
                    TransactionstatusModule.getTransactionconfirmationcoreSDK().getTransactionstatusFavouritesCallback().onAddFavClicked()
                }
            }
        })

    }

    /**
     * After a successful add, sets the flag to true and shows the remove icon and text, so the
     * next tap on the same listener sends onRemoveFavClicked.
     */
    override fun onAddFavSuccess() {
        isFavClicked = true
        requireView().findViewById<ImageView>(R.id.addFav_image).setImageDrawable(resources.getDrawable(R.drawable.transactionstatus_removefav_icon))
        requireView().findViewById<RegularTextView>(R.id.addFav_text).text = resources.getText(R.string.transactionstatus_removefav_text)
    }

    /**
     * Mirror of onAddFavSuccess: flag false and the add icon and text, so the next tap sends
     * onAddFavClicked.
     */
    override fun onRemoveFavSuccess() {
        isFavClicked = false
        requireView().findViewById<ImageView>(R.id.addFav_image).setImageDrawable(resources.getDrawable(R.drawable.transactionstatus_addfav_icon))
        requireView().findViewById<RegularTextView>(R.id.addFav_text).text = resources.getText(R.string.transactionstatus_addfav_text)
    }

    fun setupSubtitle() {
        // An empty subtitle collapses the view with GONE; otherwise the view is shown in the
        // subtitle colour.
        if (transactionstatusModel.statusSubTitle.length > 0) {
            requireView().findViewById<RegularTextView>(R.id.transactionstatus_status_subtext).visibility = View.VISIBLE
            requireView().findViewById<RegularTextView>(R.id.transactionstatus_status_subtext).setTextColor(resources.getColor(R.color.transactionstatus_subtitle_text))
            requireView().findViewById<RegularTextView>(R.id.transactionstatus_status_subtext).text = transactionstatusModel.statusSubTitle
        } else {
            requireView().findViewById<RegularTextView>(R.id.transactionstatus_status_subtext).visibility = View.GONE
        }
    }

    open fun setupUI() {
        // A null statusDrawable leaves the layout's image in place. Either way, setupIconOnStatus
        // sets the image again near the end of this method.
        if (transactionstatusModel.statusDrawable != null) {

            requireView().findViewById<ImageView>(R.id.transactionstatus_status_image).setImageDrawable(transactionstatusModel.statusDrawable)
        }
        // An empty amount uses INVISIBLE rather than GONE, so the heading keeps its space in the
        // layout, while an empty status title below uses GONE and collapses.
        if (transactionstatusModel.amountText.length > 0) {
            requireView().findViewById<TextViewHeadingTitleRegularMedium>(R.id.transactionstatus_status_heading).visibility = View.VISIBLE

            requireView().findViewById<TextViewHeadingTitleRegularMedium>(R.id.transactionstatus_status_heading).text = transactionstatusModel.amountText
            requireView().findViewById<TextViewHeadingTitleRegularMedium>(R.id.transactionstatus_status_heading).setTextSize(Utils.getDimensionSize(R.dimen.transactionstatus_amount_label).toFloat())
        } else {
            requireView().findViewById<TextViewHeadingTitleRegularMedium>(R.id.transactionstatus_status_heading).visibility = View.INVISIBLE
        }
        setupSubtitle()
        if (transactionstatusModel.statusTitle.length > 0) {
            requireView().findViewById<TextViewHeadingTitleRegularMedium>(R.id.transactionstatus_status_text).visibility = View.VISIBLE
            requireView().findViewById<TextViewHeadingTitleRegularMedium>(R.id.transactionstatus_status_text).text = transactionstatusModel.statusTitle
        } else {
            requireView().findViewById<TextViewHeadingTitleRegularMedium>(R.id.transactionstatus_status_text).visibility = View.GONE
        }
        // Details use a two-column grid with the default span size of one, so four items fill two
        // rows.
        val layoutManager = GridLayoutManager(requireContext(), 2)
        requireView().findViewById<RecyclerView>(R.id.transactionstatus_details_list).layoutManager = layoutManager
        val adapter = TransactionstatusDetailsAdapter(transactionstatusModel.transactionDetailsList, requireContext())
        requireView().findViewById<RecyclerView>(R.id.transactionstatus_details_list).adapter = adapter

        // The section setters run in this order. The retry step may put the failed icon on the
        // status image, and setupIconOnStatus, which runs after it, picks the final image.
        setupButton(transactionstatusModel)
        setupSecondaryButton(transactionstatusModel)
        setupActionRecycler()
        setupRetryButton()
        setupGotoHomeButton()
        setupRemark()
        setupIconOnStatus()
        setupShare()
    }

    // Views hidden while the shared screenshot is taken
    val hideShareList = arrayListOf<View>()
    /**
     * Adds the favourite row, the action list and the button layout to hideShareList. On tap, it
     * passes the nested scroll view, that list and white to ShareSdk.shareScrollingScreenshot.
     * Each call appends the views again, so calling it twice leaves duplicates in the list.
     */
    private fun setupShare() {
        hideShareList.add(requireView().findViewById<RelativeLayout>(R.id.shareFavLayout))
        hideShareList.add(requireView().findViewById<RecyclerView>(R.id.transactionstatusActionRecyclerView))
        hideShareList.add(requireView().findViewById<LinearLayout>(R.id.statusLayoutButton))
        requireView().findViewById<LinearLayout>(R.id.shareLayout).setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                ShareSdk.shareScrollingScreenshot(requireActivity() as Activity, requireView().findViewById<NestedScrollView>(R.id.scrollViewNested), hideShareList,resources.getColor(R.color.white))
            }
        })


    }

    /**
     * Branch order matters: an initiated-service SUCCESS is tested before plain SUCCESS, so it
     * gets the initiate icon rather than the success icon. PENDING and INITIATED also get the
     * initiate icon, FAILURE gets the failed icon, and any other type gets the warning icon. Every
     * branch sets an image.
     */
    open fun setupIconOnStatus() {
        if (transactionstatusModel.isInitiatedService && (transactionstatusModel.transactionStatusType == TransactionStatusType.SUCCESS)) {
            requireView().findViewById<ImageView>(R.id.transactionstatus_status_image).setImageDrawable(resources.getDrawable(R.drawable.transactionstatus_initiate_icon))
        } else if (transactionstatusModel.transactionStatusType == TransactionStatusType.PENDING ||
                transactionstatusModel.transactionStatusType == TransactionStatusType.INITIATED) {
            requireView().findViewById<ImageView>(R.id.transactionstatus_status_image).setImageDrawable(resources.getDrawable(R.drawable.transactionstatus_initiate_icon))
        } else if (TransactionStatusType.FAILURE == transactionstatusModel.transactionStatusType) {
            requireView().findViewById<ImageView>(R.id.transactionstatus_status_image).setImageDrawable(resources.getDrawable(R.drawable.transactionstatus_failed_icon))
        } else if (TransactionStatusType.SUCCESS == transactionstatusModel.transactionStatusType) {
            requireView().findViewById<ImageView>(R.id.transactionstatus_status_image).setImageDrawable(resources.getDrawable(R.drawable.transactionstatus_success_icon))
        } else {
            requireView().findViewById<ImageView>(R.id.transactionstatus_status_image).setImageDrawable(resources.getDrawable(R.drawable.transactionstatus_warning_icon))
        }
    }

    /**
     * Non-empty remarks show the remark row with their text; empty remarks collapse the row.
     */
    open fun setupRemark() {
        if (transactionstatusModel.remarks.length > 0) {
            requireView().findViewById<RelativeLayout>(R.id.transactionStatusRemarkLayout).visibility = View.VISIBLE
            requireView().findViewById<TextViewTitleRegularNormal>(R.id.transactionStatusRemarkTextView).text = transactionstatusModel.remarks
        }else{
            requireView().findViewById<RelativeLayout>(R.id.transactionStatusRemarkLayout).visibility = View.GONE
        }
    }

    /**
     * When isTransactionFailed is true, the retry button is hidden. Otherwise it is shown, the
     * share and favourite row is hidden, and the status image gets the failed icon. The styling
     * and the click listener below are applied in both cases.
     */
    open fun setupRetryButton() {
        if(transactionstatusModel.isTransactionFailed){
            requireView().findViewById<RoundButton>(R.id.transactionstatusRetryButton).visibility = View.GONE
        }else{
            requireView().findViewById<RoundButton>(R.id.transactionstatusRetryButton).visibility = View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.shareFavLayout).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.transactionstatus_status_image).setImageDrawable(resources.getDrawable(R.drawable.transactionstatus_failed_icon))
        }

        requireView().findViewById<RoundButton>(R.id.transactionstatusRetryButton).setupPrimaryButtonView()

        // The height is read from the resources of CoreSDK's context, not from the fragment's own
        // resources.
        requireView().findViewById<RoundButton>(R.id.transactionstatusRetryButton).layoutParams.height = CoreSDK.getInstance().context.resources.getDimensionPixelSize(R.dimen._32sdp)
        requireView().findViewById<RoundButton>(R.id.transactionstatusRetryButton).typeface = FontCache.get(LocaleHelper.getMediumFont(), context)
        // Color.parseColor throws IllegalArgumentException if the configured primaryColor string
        // is not a parseable colour, which would stop setupUI at this point; setupButton and
        // setupSecondaryButton parse the same value.
        requireView().findViewById<RoundButton>(R.id.transactionstatusRetryButton).background = ConfirmationutilsUtility.getDrawable(R.drawable.transactionconfirmation_button_background, Color.parseColor(ColorUtils.getColorDataModel().primaryColor))
        requireView().findViewById<RoundButton>(R.id.transactionstatusRetryButton).setTextColor(resources.getColor(R.color.white))
        requireView().findViewById<RoundButton>(R.id.transactionstatusRetryButton).text = CoreSDK.getInstance().context.resources.getString(R.string.transactionstatus_retry_label)

        requireView().findViewById<RoundButton>(R.id.transactionstatusRetryButton).setOnClickListener(object:View.OnClickListener{
            override fun onClick(view: View?) {
                // Retry opens PIN verification through the SDK with the fragment's context.
                TransactionstatusModule.getTransactionconfirmationcoreSDK().openVerifypin(requireContext())
            }
        })
    }

    /**
     * The home button is always made visible. Its tap follows the same path as the secondary
     * button: the model's secondaryButtonAction, then onSecondaryButtonClicked to the view model.
     */
    open fun setupGotoHomeButton() {
        requireView().findViewById<RoundButton>(R.id.transactionstatusGoToHomeButton).setupPrimaryButtonView()
        requireView().findViewById<RoundButton>(R.id.transactionstatusGoToHomeButton).layoutParams.height = CoreSDK.getInstance().context.resources.getDimensionPixelSize(R.dimen._32sdp)
        requireView().findViewById<RoundButton>(R.id.transactionstatusGoToHomeButton).typeface = FontCache.get(LocaleHelper.getMediumFont(), context)
        requireView().findViewById<RoundButton>(R.id.transactionstatusGoToHomeButton).background = CoreSDK.getInstance().context.resources.getDrawable(R.drawable.transactionstatus_home_background)
        requireView().findViewById<RoundButton>(R.id.transactionstatusGoToHomeButton).setTextColor(resources.getColor(R.color.colorPrimary))
        requireView().findViewById<RoundButton>(R.id.transactionstatusGoToHomeButton).visibility = View.VISIBLE
        requireView().findViewById<RoundButton>(R.id.transactionstatusGoToHomeButton).text = CoreSDK.getInstance().context.resources.getString(R.string.transactionstatus_home_label)

        requireView().findViewById<RoundButton>(R.id.transactionstatusGoToHomeButton).setOnClickListener(object:View.OnClickListener{
            override fun onClick(view: View?) {
                transactionstatusModel.secondaryButtonAction.invoke()
                onSecondaryButtonClicked()
            }
        })
    }


    /**
     * Builds a single-column list of the model's status info entries; currency code, product id
     * and status type are set on the adapter before it is attached.
     */
    open fun setupActionRecycler() {
        val layoutManager = GridLayoutManager(requireContext(), 1)
        requireView().findViewById<RecyclerView>(R.id.transactionstatusActionRecyclerView).setLayoutFrozen(true)
        requireView().findViewById<RecyclerView>(R.id.transactionstatusActionRecyclerView).layoutManager = layoutManager
        val adapter = TransactionstatusActionAdapter(transactionstatusModel.transactionStatusInfoDetailsList, requireActivity())
        adapter.currencyCode = transactionstatusModel.currencyCode
        adapter.productId = transactionstatusModel.productId
        adapter.transactionType = transactionstatusModel.transactionStatusType
        requireView().findViewById<RecyclerView>(R.id.transactionstatusActionRecyclerView).adapter = adapter
    }

    /**
     * Takes the model as a parameter that shadows the field, so an override may pass a different
     * model. Empty primaryButtonText hides the button and attaches no listener. Otherwise a tap
     * runs the model's primaryButtonAction first and then onPrimaryButtonClicked.
     */
    open fun setupButton(transactionstatusModel: TransactionstatusModel) {

        requireView().findViewById<RoundButton>(R.id.transactionstatus_primary_button).setupPrimaryButtonView()
        if (transactionstatusModel.primaryButtonText.length == 0) {
            requireView().findViewById<RoundButton>(R.id.transactionstatus_primary_button).visibility = View.GONE
        } else {
            requireView().findViewById<RoundButton>(R.id.transactionstatus_primary_button).background = ConfirmationutilsUtility.getDrawable(R.drawable.transactionconfirmation_button_background, Color.parseColor(ColorUtils.getColorDataModel().primaryColor))
            requireView().findViewById<RoundButton>(R.id.transactionstatus_primary_button).setTextColor(resources.getColor(R.color.white))
            requireView().findViewById<RoundButton>(R.id.transactionstatus_primary_button).typeface = FontCache.get(LocaleHelper.getMediumFont(), context)
            requireView().findViewById<RoundButton>(R.id.transactionstatus_primary_button).visibility = View.GONE
            requireView().findViewById<RoundButton>(R.id.transactionstatus_primary_button).text = transactionstatusModel.primaryButtonText
            requireView().findViewById<RoundButton>(R.id.transactionstatus_primary_button).setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    transactionstatusModel.primaryButtonAction.invoke()
                    onPrimaryButtonClicked()
                }
            })
        }
    }

    /**
     * Follows the same pattern as setupButton for the text-styled secondary button, coloured with
     * the configured primary colour. A tap runs secondaryButtonAction, then
     * onSecondaryButtonClicked.
     */
    open fun setupSecondaryButton(transactionstatusModel: TransactionstatusModel) {
        if (transactionstatusModel.secondaryButtonText.length == 0) {
            requireView().findViewById<TextViewTitleRegularMedium>(R.id.transactionstatus_secondary_button).visibility = View.GONE
        } else {
            requireView().findViewById<TextViewTitleRegularMedium>(R.id.transactionstatus_secondary_button).setTextColor(Color.parseColor(ColorUtils.getColorDataModel().primaryColor))
            requireView().findViewById<TextViewTitleRegularMedium>(R.id.transactionstatus_secondary_button).visibility = View.GONE
            requireView().findViewById<TextViewTitleRegularMedium>(R.id.transactionstatus_secondary_button).text = transactionstatusModel.secondaryButtonText
            requireView().findViewById<TextViewTitleRegularMedium>(R.id.transactionstatus_secondary_button).setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    transactionstatusModel.secondaryButtonAction.invoke()
                    onSecondaryButtonClicked()
                }
            })
        }
    }

    /**
     * Open, so a subclass can replace the view model forwarding for both the secondary button and
     * the home button.
     */
    open fun onSecondaryButtonClicked() = transactionstatusViewModel.onSecondaryButtonClicked()

    open fun onPrimaryButtonClicked() =
            transactionstatusViewModel.onPrimaryButtonClicked()


    /**
     * Empty hook called after setupUI, where subclasses can bind extra views.
     */
    open fun bindView() {

    }

    /**
     * Reached through the SDK's finish callback; it ends the whole host activity, not only this
     * fragment.
     */
    override fun finishActivity() {
        requireActivity().finish()
    }

    /**
     * Builds a new dialog on each call with dialogListener as it is at that moment and shows it on
     * the activity. It then sets the title, the message, the failed icon, OK text taken from the
     * cancel string, and centred alignment.
     */
    private fun showErrorDialog(message:String){
        dialog= MaterialDialog(dialogListener)
        dialog?.showDialog(requireActivity())
        dialog?.showHideCloseIcon(false)
        dialog?.setTitle(resources.getString(R.string.transactionstatus_warning_label))
        dialog?.setMessage(message)
        dialog?.setDialogIcon(resources.getDrawable(R.drawable.transactionstatus_failed_icon))
        dialog?.setOkButtonText(resources.getString(R.string.transactionstatus_cancel_text))
        dialog?.setRoundButtonTextColor(resources.getColor(R.color.white))
        dialog?.setOkButtonBackgroundColor(Utils.getDrawableWithPrimaryColor(R.drawable.transactionstatus_dialog_reenter_background, false, 0))
        dialog?.setTitleTextAlignment(ConfirmationutilsConstants.CENTER_GRAVITY)
        dialog?.setMessageTextAlignment(ConfirmationutilsConstants.CENTER_GRAVITY)
        dialog?.setTitleImageAlignment(ConfirmationutilsConstants.CENTER_GRAVITY)

    }

    /**
     * Assigns a listener whose OK and cancel handlers are empty, so taps on the dialog buttons run
     * no code in this fragment.
     */
    private fun dialogActions(){
        dialogListener= object :AlertDialogListener{
            override fun onCancelClick() {
            }

            override fun onOkClick() {
            }
        }
    }
}
