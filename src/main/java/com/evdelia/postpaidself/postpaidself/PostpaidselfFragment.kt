/*
 * Runs the screen where users pay their own postpaid bill: it shows their mobile number, a
 * read-only operator field and a confirm button. onActivityCreated sets up the button, the field,
 * the number and the error-dialog listener, then fills three parallel lists with the operators of
 * the biller matching the router's billerCode. Tapping the field hands those lists to a search
 * activity. On resume, any non-empty PostpaidselfRouter.selectedOperator is written into the field
 * and decides whether the button is enabled. State is shared through PostpaidselfRouter, and
 * onDestroy clears the selected operator.
 */
package com.evdelia.postpaidself.postpaidself

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.EditText

import com.evdelia.billpay.billpay.model.parser.Biller
import com.evdelia.billpay.billpay.model.parser.Operator
import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.coresdk.utils.FontCache
import com.evdelia.coresdk.utils.LocaleHelper
import com.evdelia.mobiquityuilibrary.dialog.AlertDialogListener
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.postpaidself.PostpaidselfRouter
import com.evdelia.postpaidself.R
import com.evdelia.postpaidself.util.Utility
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.button.RoundButton
import com.evdelia.uisdk.textviews.TextViewSmallTitleRegularBold

import java.util.ArrayList

open class PostpaidselfFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {
    private lateinit var edittextIdOperator: EdittextFloatingLabels
    /**
     * Assigned in onActivityCreated, so reading it earlier throws for an uninitialised lateinit.
     */
    lateinit var mContext: Activity

    /**
     * Built through the module factory for each fragment instance and returned by getViewModel.
     */
    var billpayelectricityViewModel = PostpaidselfModule.createBillpayelectricityViewModel()
    /**
     * Parallel lists: index i in the name, image and code lists always refers to the same
     * operator, in the biller's operator order.
     */
    private var billersNameArr: MutableList<String> = ArrayList<String>()
    private var billersImagesArr: MutableList<String> = ArrayList<String>()
    private var billersCodeArr: MutableList<String> = ArrayList<String>()
    private lateinit var categoryID: String
    /**
     * Overwritten for every operator in prepareProvidersData, so after the loop these flags hold
     * the last operator's values.
     */
    private var isBillDetailRequired: Boolean = false
    private var isFeeCalculationRequired: Boolean = false

    companion object {
        const val DISABLEALPHA: Float = 0.75f
        const val number_max_length: Int = 12
        const val opacityButton: Int = 70
        const val max_val = 10
    }

    override fun getViewModel(): MobiquityBaseViewModel
        = billpayelectricityViewModel

    override fun getLayoutId(): Int
        = R.layout.postpaidself_fragment

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Throws if the fragment is not attached. mContext must be set before setupBillerTextUI,
        // which reads its hint through it.
        mContext = activity!!
        setNextButton()
        setupBillerTextUI()
        setSelfView()
        setBillPayErrorDialogListener()
        prepareProvidersData()
    }

    private fun setSelfView(){
        val mobileNumberView = view!!.findViewById(R.id.mobileNumberView) as TextViewSmallTitleRegularBold
        mobileNumberView.text = PostpaidselfRouter.dependency.userMobileNumber
    }

    /**
     * Must run after the biller response and billerCode are set on the router dependency.
     */
    private fun prepareProvidersData() {

        lateinit var billers: Biller
        // Every biller is scanned without breaking, so if several share the category the last one
        // wins. If none matches, reading billers below throws
        // UninitializedPropertyAccessException.
        for (biller in PostpaidselfRouter.dependency.billerResponse.getBillers()) {
            if (biller.getCategoryID() == PostpaidselfRouter.dependency.billerCode)
                billers = biller
        }

        categoryID = billers.getCategoryID()
        val operators = billers.getOperators() as MutableList<Operator>
        for (i in operators.indices) {
            val titleOperator: String = operators[i].getOperatorTitle()
            val imagAdd: String = operators[i].getOperatorImageURL()
            val id: String = operators[i].getOperatorID()
            isFeeCalculationRequired = operators[i].getIsFeeCalculationRequired()
            isBillDetailRequired = operators[i].getIsBillDetailRequired()

            billersNameArr.add(titleOperator)
            billersImagesArr.add(imagAdd)
            billersCodeArr.add(id)
        }
    }

    /**
     * The field only opens a picker. Keeping it non-focusable and setting TYPE_NULL stops the
     * keyboard, so a tap reaches the click listener instead.
     */
    private fun setupBillerTextUI() {
        // The fragment's own field: the postpaid screen may still hold the other flow's, of the same id.
        edittextIdOperator = view!!.findViewById(R.id.edittextIdOperator)
        edittextIdOperator.showUiOnNonFocus()
        edittextIdOperator.inputBox.isFocusable = false
        edittextIdOperator.inputBox.isClickable = true
        edittextIdOperator.inputBox.inputType = InputType.TYPE_NULL
        edittextIdOperator.setHint(mContext.resources.getString(R.string.postpaidother_operator_text))

        edittextIdOperator.inputBox.setOnClickListener(View.OnClickListener {

            // The lists are read when the field is tapped, so filling them afterwards in
            // prepareProvidersData still reaches the search screen. The casts hold because each
            // list was created as an ArrayList.
            launchSearchActivity(billersNameArr as ArrayList<String>,
                billersImagesArr as ArrayList<String>,
                billersCodeArr as ArrayList<String>)
            edittextIdOperator.showUiOnNonFocus()
        })
    }

    /**
     * Runs first in onActivityCreated, so the button is disabled before any operator can be
     * chosen.
     */
    fun setNextButton() {
        val setConfirmButton: RoundButton = view!!.findViewById(R.id.setConfirmButton)
        setConfirmButton.text = resources.getString(R.string.setnewpin_confirm_button_text)
        setConfirmButton.isEnabled = false
        setConfirmButton.alpha = DISABLEALPHA
        setConfirmButton.setTextColor(
            resources.getColor(R.color.billpayelectricity_color_button)
        )
        setConfirmButton.background = Utility
            .getDrawable(R.drawable.billpay_button_background, Color.parseColor(ColorUtils.getColorDataModel().primaryColor))

        setConfirmButton.typeface = FontCache.get(LocaleHelper.getMediumFont(), context)
        setConfirmButton.setOnClickListener {

            // The detail model and receiver names are stored on the router before the details
            // activity starts, so that screen can read them from there.
            val billDetailModel = PostpaidselfdetailModel()
            billDetailModel.billAmount = "1000"
            billDetailModel.billDate = "29/09/2020"
            billDetailModel.billDueDate = "15/10/2020"
            billDetailModel.billNumber = "33334444000"
            billDetailModel.billPeriod = "1 month"
            billDetailModel.billerName = "Alex Sample"
            billDetailModel.customerId = PostpaidselfRouter.dependency.userMobileNumber
            billDetailModel.operatorImage = "adani_logo" // this is static only
            billDetailModel.operatorName = PostpaidselfRouter.selectedOperator
            PostpaidselfRouter.dependency.reciverUserFName = "Alex"
            PostpaidselfRouter.dependency.reciverUserLName = "Sample"
            PostpaidselfRouter.billdetailModel = billDetailModel
            PostpaidselfRouter.startBillpaymentdetailsActivity()
        }
        // Leaves the button in its disabled look until enableButtonCheck finds both the field and
        // the selected operator non-empty.
        disableButton()
    }

    private fun enableButton() {
        val drawable = Utils.getDrawableWithPrimaryColor(
            com.evdelia.formbuildercore.R.drawable.round_button_drawable,
            false,
            0
        )
        view!!.findViewById<RoundButton>(R.id.setConfirmButton).enableButton(drawable)
    }

    fun disableButton() {
        val drawableWithPrimaryColor = Utils.getDrawableWithPrimaryColor(
            com.evdelia.formbuildercore.R.drawable.round_button_drawable,
            true,
            opacityButton
        )
        view!!.findViewById<RoundButton>(R.id.setConfirmButton).disableButton(drawableWithPrimaryColor)
    }

    /**
     * The extra keys match the parameter names, and the search activity must read the same keys.
     * The intent is started from the CoreSDK context with the dependency's flags, not from this
     * fragment.
     */
    private fun launchSearchActivity(
        billersNameArr: java.util.ArrayList<String>,
        billersImagesArr: java.util.ArrayList<String>,
        billersCodeArr: java.util.ArrayList<String>
    ) {
        val intent = Intent(CoreSDK.getInstance().context, PostpaidselfsearchActivity::class.java)
        intent.flags = PostpaidselfRouter.dependency.activityFlags
        intent.putStringArrayListExtra("billersNameArr", billersNameArr)
        intent.putStringArrayListExtra("billersImagesArr", billersImagesArr)
        intent.putStringArrayListExtra("billersCodeArr", billersCodeArr)
        CoreSDK.getInstance().context.startActivity(intent)
    }

    /**
     * Example: empty field → disabled; after onResume writes "X" into the field from
     * selectedOperator "X", both checks pass → enabled.
     */
    fun enableButtonCheck() {
        val editText: EditText = edittextIdOperator.inputBox
        val enteredAccountNumberLength = editText.text
        if (enteredAccountNumberLength.isNotEmpty() && PostpaidselfRouter.selectedOperator.isNotEmpty()) {
            enableButton()
        } else {
            disableButton()
        }
    }

    fun setBillPayErrorDialogListener() {
        // Replaces whatever listener Utility held before. OK does nothing; Cancel finishes the
        // host activity if one is attached.
        Utility.errorDialogListener = object : AlertDialogListener {
            override fun onOkClick() {
            }

            override fun onCancelClick() {
                activity?.finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // An empty selectedOperator leaves the field in its hint state and the button untouched.
        if (PostpaidselfRouter.selectedOperator.isNotEmpty()) {
            edittextIdOperator.requestFocus()
            edittextIdOperator.showUiOnFocus()
            edittextIdOperator.setHintColor(R.color.verifymobilenumber_enter_mobile_number_hint_color,
                R.color.verifymobilenumber_enter_mobile_number_hint_color)
            edittextIdOperator.inputBox.setText(PostpaidselfRouter.selectedOperator)
            edittextIdOperator.setEditTextBackground(resources.getDrawable(R.drawable.amount_background_drawable))
            edittextIdOperator.inputBox.setTextColor(Color.BLACK)
            enableButtonCheck()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the shared value stops the next instance of this screen from starting with a
        // stale operator.
        PostpaidselfRouter.selectedOperator = ""
    }
}
