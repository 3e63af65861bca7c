/*
 * Builds a one-field amount form with the shared FormBuilder: a title text view and a
 * multi-currency amount field become builder models, and the builder turns them into one view that
 * goes into the amount layout. FormBuilder keeps state across uses, so it is cleared before each
 * build, and its submit button instance is read only after the build. A text watcher on the amount
 * input enables the submit button whenever text is present and disables it when the text is empty.
 * A click stores the typed text on the router dependency and then asks the view model to advance.
 */
package com.evdelia.mobiquityqrfmacore.dynamicqrform

import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.widget.LinearLayout

import com.evdelia.coresdk.CoreSDK
import com.evdelia.formbuildercore.formbuilder.BuilderResponseListener
import com.evdelia.formbuildercore.formbuilder.FormBuilder
import com.evdelia.formbuildercore.formbuilder.FormBuilderDependency
import com.evdelia.formbuildercore.formbuilder.IFormBuilderDependency
import com.evdelia.formbuildercore.model.BaseBuilderModel
import com.evdelia.formbuildercore.model.EditTextBuilderModel
import com.evdelia.formbuildercore.model.FormFieldDataModel
import com.evdelia.formbuildercore.model.TextViewBuilderModel
import com.evdelia.formbuildercore.utils.FormViewsEnum
import com.evdelia.mobiquityqrfmacore.QrfmaRouter
import com.evdelia.mobiquityqrfmacore.R
import com.evdelia.mobiquityuilibrary.edittext.EdittextAmountMultiCurrency
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.button.RoundButton
import com.evdelia.uisdk.textviews.TextViewTitleRegularMedium

import java.util.HashMap

class DynamicqrformFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {
    /**
     * Assigned in setupUI, so reading it before onActivityCreated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var formBuilderDependency: IFormBuilderDependency
    override fun getViewModel(): MobiquityBaseViewModel {
        return dynamicqrformViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.dynamicqrform_fragment
    }
    private val dynamicqrformViewModel = DynamicqrformViewModel()
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        FormBuilder.clearFormBuilder()
        setupUI()
        bindView()
    }

    private fun setupUI() {
        val title = TextViewTitleRegularMedium(requireContext(), null)
        title.setTextSize(Utils.getDimensionSize(com.evdelia.mobiquityqrfmacore.R.dimen.dynamicqr_title_size).toFloat())
        val titleViewModel = TextViewBuilderModel(
            title,
            FormViewsEnum.TEXT_VIEW,
            SpannableString(CoreSDK.getInstance().context.getText(R.string.qrfmacore_amount_title))
        )
        val amountField = EdittextAmountMultiCurrency(requireContext(), null)
        // The wallet currency name is appended in parentheses, so hint text "X" with currency
        // "ABC" gives "X (ABC)".
        val amountHintText =
            CoreSDK.getInstance().context.getString(R.string.qrfmacore_amount_hint) + " (" + QrfmaRouter.qrfmaDependency.mobiquityUserWallet.walletCurrencyName + ")"

        val amountFormModel = EditTextBuilderModel(
            mView = amountField,
            type = FormViewsEnum.EDIT_TEXT_AMOUNT,
            regex = CoreSDK.getInstance().amountRegex,
            validationErrorText = CoreSDK.getInstance().context.getString(R.string.qrfmacore_amount_validationerror),
            maxLegth = QrfmaRouter.qrfmaDependency.amountMaxLength,
            hint = amountHintText,
            isFieldOptional = false,
            imeType = 6,
            selectedWalletBalanceModel = QrfmaRouter.qrfmaDependency.mobiquityUserWallet,
            isMultiCurrencySupport = true
        )
        formBuilderDependency = FormBuilderDependency(
            amountModel = amountFormModel,
            defaultSpacingValue = resources.getDimension(R.dimen.dynamicqr_spacing_size).toInt(),
            textviewModel = arrayOf(titleViewModel)
        )

        // Add other components to your collection of views, retrieve the views after the build is done.
        val sentView = FormBuilder.build(
            listOf<BaseBuilderModel>(formBuilderDependency.textViewModel[0], formBuilderDependency.amountFormModel),
            requireContext(), object : BuilderResponseListener {
                // Left empty because the submit action is handled by the click listener set below.
                override fun getResponse(mMap: HashMap<String, FormFieldDataModel>) {

                }
            }, formBuilderDependency, true
        )
        // The !! throws if the build produced no submit button. This line and the listener below
        // rely on the build having run first.
        FormBuilder.getSubmitButtonInstance()!!.text = CoreSDK.getInstance().context.getString(R.string.qrfmacore_button_text)
        (requireView().findViewById<LinearLayout>(com.evdelia.mobiquityqrfmacore.R.id.dynamicqramountLayout))
                .addView(sentView)
        (FormBuilder.getSubmitButtonInstance() as RoundButton).setOnClickListener{
            // The raw input text is stored before onNextClicked, so the next screen reads the
            // amount that was just typed.
            QrfmaRouter.qrfmaDependency.amount = amountField.getInputBox().getText().toString()
            dynamicqrformViewModel.onNextClicked()
        }

        amountField.getInputBox().contentDescription = "DynamicQrAmountField"
        // textWatcher is declared further down, but property initializers run when the fragment is
        // constructed, so it already exists when setupUI runs.
        amountField.getInputBox().addTextChangedListener(
            textWatcher
        )
    }

    private val textWatcher = object : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Only emptiness is checked here: any character, even one that fails the amount regex,
            // enables the button.
            if (s.toString().isNotEmpty()) freezeToggle(true) else freezeToggle(false)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    private fun freezeToggle(enable: Boolean) {
        if (enable) {
            FormBuilder.enableButton(requireContext())
        } else {
            FormBuilder.disableButton(requireContext())
        }
    }

    private fun bindView() {
    }

    override fun onResume() {
        super.onResume()
    }

}
