/*
 * Builds the amount-entry screen of a self-recharge flow. The screen has a header showing the
 * customer id, the user's name, the operator name and the operator image, and an amount field
 * whose bottom label opens the browse-plan activity. On activity creation the fragment registers
 * itself as the flow callback on RechargeselfRouter, prepares the toolbar and error-dialog
 * listeners, and passes both view models to FormBuilder, adding the built form to the main layout.
 * When the form responds, the amount is checked against the wallet balance: it either shows an
 * add-money error dialog, or stores the balance due and the new bill amount on the router,
 * requests fees and shows loading. Both apiCallback and onResume hide that loading again.
 */
package com.evdelia.rechargeselfcore.rechargeselfdetails

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout

import com.evdelia.billpayconsumercore.billpayconsumer.searchlist.FormBoldTextView
import com.evdelia.browseplancore.BrowseplancoreRouter
import com.evdelia.browseplancore.browseplancore.BrowseplancoreFlowCallBack
import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.utils.FontCache
import com.evdelia.coresdk.utils.LocaleHelper
import com.evdelia.formbuildercore.FormBuilder
import com.evdelia.formbuildercore.formbuilder.BuilderResponseListener
import com.evdelia.formbuildercore.formbuilder.FormBuilderDependency
import com.evdelia.formbuildercore.formbuilder.IFormBuilderDependency
import com.evdelia.formbuildercore.model.EditTextBuilderModel
import com.evdelia.formbuildercore.model.FormFieldDataModel
import com.evdelia.formbuildercore.model.TextImageBitmapViewBuilderModel
import com.evdelia.formbuildercore.utils.FormViewsEnum
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.platformsdk.data.PlatformDataManager
import com.evdelia.recharge.recharge.model.test.ServiceResponse
import com.evdelia.rechargeselfcore.R
import com.evdelia.rechargeselfcore.RechargeselfRouter
import com.evdelia.rechargeselfcore.rechargeself.RechargeselfEdittext
import com.evdelia.rechargeselfcore.rechargeself.RechargeselfFlowCallback
import com.evdelia.rechargeselfcore.rechargeself.RechargeselfTextView
import com.evdelia.rechargeselfcore.rechargeself.RechargeselfViewModel
import com.evdelia.rechargeselfcore.util.Utility
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.toolbar.CustomToolBar

import java.util.HashMap

/**
 * Most state is read from and written to RechargeselfRouter's shared members (rechargeModel, the
 * two dependencies, balanceAmount), so other screens of the flow see the changes made here.
 */
class RechargeselfdetailsFragment : MobiquityBaseFragment<MobiquityBaseViewModel>(), RechargeselfFlowCallback {
    lateinit var formBuilderDependency: IFormBuilderDependency
    lateinit var mContext: Activity
    /**
     * Assigned in getTextImgCompositeView, so reading it before onActivityCreated runs throws.
     */
    lateinit var mImage: Bitmap
    /**
     * Created in onActivityCreated; the text watcher and the browse-plan callback both work on its
     * inputBox.
     */
    lateinit var rechargeselfAmountLabel: RechargeselfEdittext
    /**
     * Handed to the base fragment through getViewModel.
     */
    var billpayconsumerViewModel: RechargeselfViewModel = RechargeselfViewModel()

    override fun getViewModel(): MobiquityBaseViewModel {
        return billpayconsumerViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.rechargeselfdetails_fragment
    }

    override fun addMoney() {

    }

    /**
     * Ends the loading state that getResponse starts after requesting fees.
     */
    override fun apiCallback() {
        hideLoading()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Stored on the shared dependency so flow callbacks made through it reach this instance.
        RechargeselfRouter.rechargeselfDependency.rechargeselfFlowCallback = this
        mContext = activity!!
        RechargeselfRouter.mContext = requireActivity()
        setNewpinToolbar()
        Utility.setErrorDialogListner()
        Utility.setAddMoneyErrorDialogListner()
        val showBrowsePlanText = RechargeselfTextView(mContext)
        showBrowsePlanText.setBackgroundDrawable(mContext.resources.getDrawable(R.drawable.amount_layout_background))
        // Captured before the form can overwrite rechargeModel.billAmount, so getBalanceDueAmount
        // still sees the original bill.
        val initialBillAmount = RechargeselfRouter.rechargeModel.billAmount
        rechargeselfAmountLabel = RechargeselfEdittext(mContext, null)

        rechargeselfAmountLabel.setAmountBottomLabelText(resources.getString(R.string.recharge_browse_plans_text))
        rechargeselfAmountLabel.setAmountBottomLabelColor(resources.getColor(R.color.addmoney_amount_background__color))

        rechargeselfAmountLabel.amountBottomLabelField.typeface = FontCache.get(LocaleHelper.getMediumFont(), context)
        // INVISIBLE keeps the label's space in the layout, so the field does not shift when browse
        // plans are unavailable.
        if (!isBrowsePlanVisible()) {
            rechargeselfAmountLabel.amountBottomLabelField.visibility = View.INVISIBLE
        }
        rechargeselfAmountLabel.amountBottomLabelField.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
                // CoreSDK context rather than from this activity.
                RechargeselfRouter.browseplancoreDependency.activityFlags = Intent.FLAG_ACTIVITY_NEW_TASK
                RechargeselfRouter.browseplancoreDependency.browseplancoreFlowCallBack = object : BrowseplancoreFlowCallBack{
                    // Closes the plan list, then puts the chosen amount in the field; setText also
                    // fires textWatcher, and the explicit enableButton covers any non-empty
                    // amount.
                    override fun onBrowsePlanClicked(amount: String) {
                        RechargeselfRouter.browseplancoreDependency.browseplancoreFinishCallBack.finishActivity()
                        rechargeselfAmountLabel.inputBox.setText(amount)
                        rechargeselfAmountLabel.inputBox.requestFocus()
                        if (!amount.isNullOrEmpty()) {
                            FormBuilder.enableButton(requireContext())
                        }
                    }
                }
                // The dependency must be initialised and applied before the activity starts,
                // because the click-time callback and flags above live on it.
                BrowseplancoreRouter.initDependency(RechargeselfRouter.browseplancoreDependency)
                BrowseplancoreRouter.setBrowsePlanDependency()
                BrowseplancoreRouter.startBrowsePlanActivity(CoreSDK.getInstance().context)
            }
        })
        // The regex from the dependency limits what the field accepts.
        val amountField = EditTextBuilderModel(this.rechargeselfAmountLabel, FormViewsEnum.EDIT_TEXT_AMOUNT,
                headerTitle = resources.getString(R.string.recharge_amount_header),
                prefix = CoreSDK.getInstance().currency,
                text = RechargeselfRouter.rechargeModel.billAmount,
                regex = RechargeselfRouter.rechargeselfDependency.amountRegex,
                isEnabled = true, imeType = EditorInfo.IME_ACTION_DONE)

        // Keeps the submit button in step with whether the field holds any text.
        rechargeselfAmountLabel.inputBox.addTextChangedListener(textWatcher)

        // formbuilder set for user inputs
        formBuilderDependency = FormBuilderDependency(

                amountModel = amountField, defaultSpacingValue = 10, textImageViewCompositeModel = getTextImgCompositeView())
        val textCompositeDetails = formBuilderDependency.textImageCompositeViewModel
        val amountViewDetails = formBuilderDependency.amountFormModel
        val mainLayout = requireActivity().findViewById<LinearLayout>(R.id.rechargeselfparentLayoutMain)!!
        // List order sets the on-screen order: the header composite comes before the amount field.
        val formViewModels = listOf(textCompositeDetails, amountViewDetails)
        mainLayout.addView(FormBuilder.build(formViewModels, activity!!, object : BuilderResponseListener {
            override fun getResponse(mMap: HashMap<String, FormFieldDataModel>) {
                // Entry "1" holds the amount field's value; a missing entry or non-numeric text
                // throws here.
                val amount = mMap["1"]?.textValue?.toDouble()!!
                // Only a strictly larger amount is refused: with a wallet of 100, an amount of 100
                // goes ahead and 100.5 shows the dialog.
                if (amount > PlatformDataManager.getUserInfo().userWallet.toDouble()){
                    Utility.showAddMoneyErrorDialog(requireContext(),
                            resources.getString(R.string.recharge_error_dialog_balance_description_text))
                }else {
                    getBalanceDueAmount(initialBillAmount, mMap["1"]!!.textValue)
                    // Must come before the fee request, which reads the updated billAmount from
                    // the model.
                    RechargeselfRouter.rechargeModel.billAmount = mMap["1"]!!.textValue
                    RechargeselfRouter.fetchGetFeesDetails(requireContext(), RechargeselfRouter.rechargeModel.billAmount, RechargeselfRouter.rechargeModel.customerId)
                    showLoading()
                }
            }
        }, formBuilderDependency, true))

    }

    /**
     * Any non-empty text, even a single space, enables the button; clearing the field disables it.
     */
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            if (charSequence.toString().isNotEmpty()) {
                FormBuilder.enableButton(requireContext())
            } else {
                FormBuilder.disableButton(requireContext())
            }
        }

        override fun afterTextChanged(charSequence: Editable?) {

        }
    }

    /**
     * Uses the selected operator image when the dependency reports it as initialised, otherwise an
     * empty bitmap. The middle line joins first and last name with one space.
     */
    private fun getTextImgCompositeView(): TextImageBitmapViewBuilderModel {

        mImage = if (RechargeselfRouter.rechargeselfDependency.isImageInitialized())
            RechargeselfRouter.rechargeselfDependency.selectedOperatorImg
        else
            Utility.getEmptyBitmap()

        return TextImageBitmapViewBuilderModel(
                mView = FormBoldTextView(mContext), type = FormViewsEnum.TEXT_IMAGE_COMPOSITE_VIEW,
                headerText = RechargeselfRouter.rechargeModel.customerId,
                middleText = PlatformDataManager.getMoneyUserInfo().userFirstName + " " + PlatformDataManager.getMoneyUserInfo().userLastName,
                bottomText = RechargeselfRouter.rechargeModel.operatorName,
                mBitmap = mImage, listner = true, image = 0, imageUrl = "")
    }

    /**
     * Leaves balanceAmount unchanged if either string is empty. Example: a bill of "500" and a
     * paid amount of "200" give 300.0; paying "600" gives -100.0.
     */
    private fun getBalanceDueAmount(actualAmount: String, payingAmount: String) {
        if (actualAmount.isNotEmpty() && payingAmount.isNotEmpty()) {
            RechargeselfRouter.balanceAmount = actualAmount.toFloat() - payingAmount.toFloat()
        }
    }

    /**
     * Clears any loading left showing, for example when the user returns from the browse-plan
     * activity.
     */
    override fun onResume() {
        super.onResume()
        hideLoading()
    }

    /**
     * Looks up the toolbar by id each time, so it relies on requireView, which is available once
     * onActivityCreated runs. The back icon is flipped for right-to-left layouts, and tapping it
     * finishes the hosting activity.
     */
    fun setNewpinToolbar() {
        //custom toolbar
        requireView().findViewById<CustomToolBar>(R.id.rechargeselfNewPinToolbarSimple).setToobarColor(resources.getColor(R.color.white))
        requireView().findViewById<CustomToolBar>(R.id.rechargeselfNewPinToolbarSimple).setTitleText(resources.getString(R.string.recharge_label_text))
        requireView().findViewById<CustomToolBar>(R.id.rechargeselfNewPinToolbarSimple).setTitleTextColor(resources.getColor(R.color.billpayelectricity_color_toolbar))
        requireView().findViewById<CustomToolBar>(R.id.rechargeselfNewPinToolbarSimple).setTextSize(Utils.getDimensionSize(R.dimen.forgotpin_toolbar_size).toFloat())
        requireView().findViewById<CustomToolBar>(R.id.rechargeselfNewPinToolbarSimple).isTextAlignmentCenter(true)
        requireView().findViewById<CustomToolBar>(R.id.rechargeselfNewPinToolbarSimple).setToolbarIcon(Utils.getRTLDrawable(resources.getDrawable(R.drawable.billpay_toolbar_backarrow)))

        requireView().findViewById<CustomToolBar>(R.id.rechargeselfNewPinToolbarSimple).toolbarImageView.setOnClickListener {
            activity?.finish()
        }


    }

    /**
     * Returns true only when plansData is present and its additionalProperties has a non-null
     * entry for the selected operator id. A plansData of any type other than ServiceResponse makes
     * the cast throw.
     */
    private fun isBrowsePlanVisible(): Boolean {
        if (RechargeselfRouter.rechargeselfDependency.plansData != null) {
            return if ((RechargeselfRouter.rechargeselfDependency.plansData as ServiceResponse).additionalProperties[RechargeselfRouter.browseplancoreDependency.selectedOperatorId] != null) {
                true
            } else {
                false
            }
        }
        return false
    }
}
