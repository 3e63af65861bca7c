/*
 * Collects an operator and a customer number for a postpaid bill payment, then hands a bill detail
 * model to PostpaidotherRouter and starts the details screen. onActivityCreated binds the operator
 * and number fields and sets up the confirm button in a disabled state. It also installs the error
 * dialog listener and fills three parallel lists of operator titles, image URLs and IDs from the
 * matching biller. Tapping the operator field sends those lists to a search activity. onResume
 * reads the shared PostpaidotherRouter.selectedOperator back into the field, and onDestroy clears
 * that router state. The confirm button is enabled only while both the number text and the
 * selected operator are non-empty.
 */
package com.evdelia.postpaidother.postpaidother

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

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
import com.evdelia.postpaidother.PostpaidotherRouter
import com.evdelia.postpaidother.R
import com.evdelia.postpaidother.util.Utility
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.button.RoundButton
import com.evdelia.uisdk.imageview.CustomImageview

import java.util.Objects

class PostpaidotherFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {


    /**
     * Both flags are overwritten once per operator in prepareProvidersData, so they hold the last
     * operator's values, or stay false when the biller has no operators.
     */
    private var isBillDetailRequired = false
    private var isFeeCalculationRequired = false
    /**
     * Assigned only in prepareProvidersData; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var categoryID: String
    /**
     * Assigned from activity!! in onActivityCreated, which throws if the fragment is detached at
     * that point.
     */
    lateinit var mContext: Activity

    private lateinit var edittextIdOperator: EdittextFloatingLabels


    companion object {
        const val DISABLEALPHA = 0.75f
        const val ENABLEALPHA = 1f
        const val SPACINGSIZE = 0.5f
        const val alignment_set = 4
        const val max_val = 10
        const val number_max_length = 12
        const val opacityButton = 70
    }

    /**
     * Created at construction by the init block below; the setter can swap it later, and
     * getViewModel hands whichever instance is current to the base class.
     */
    private lateinit var billpayelectricityViewModel: PostpaidotherViewModel


    public fun getBillpayelectricityViewModel() : PostpaidotherViewModel {
        return billpayelectricityViewModel
    }

    public fun setBillpayelectricityViewModel(model : PostpaidotherViewModel) {
        this.billpayelectricityViewModel = model
    }

    override fun getViewModel(): MobiquityBaseViewModel = billpayelectricityViewModel


    init {
        billpayelectricityViewModel =
            PostpaidotherModule.postpaidotherViewModel()
    }

    override fun getLayoutId(): Int {
        return com.evdelia.postpaidother.R.layout.postpaidother_fragment
    }

    /**
     * The operator field is looked up before setupBillerTextUI uses it. prepareProvidersData runs
     * last, but the click listener reads the same list objects, so a later tap sees the filled
     * lists.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mContext = activity!!
        edittextIdOperator = requireView().findViewById(com.evdelia.postpaidother.R.id.edittextIdOperator)
        setNextButton()
        setupBillerTextUI()
        setupCustomerIdEdittext()
        setBillPayErrorDialogListener()
        prepareProvidersData()
    }

    /**
     * Parallel lists: index i in each list describes the same operator, because one loop appends
     * to all three together.
     */
    private var billersNameArr : MutableList<String> = ArrayList()
    private var billersImagesArr : MutableList<String> = ArrayList()
    private var billersCodeArr : MutableList<String> = ArrayList()

    private fun prepareProvidersData() {
        // the last biller whose category matches the configured biller code is used
        lateinit var selectedBiller: Biller
        // A later match replaces an earlier one. If nothing matches, selectedBiller stays
        // unassigned and the next statement throws UninitializedPropertyAccessException.
        for (mBiller in PostpaidotherRouter.dependency.billerResponse.billers) {
            if (mBiller.categoryID == PostpaidotherRouter.dependency.billerCode) {
                selectedBiller = mBiller
            }
        }
        val categoryTitle = selectedBiller.categoryTitle
        categoryID = selectedBiller.categoryID
        val categoryImageURL = selectedBiller.categoryImageURL
        val operators = selectedBiller.operators as MutableList<Operator>

        val size = operators.size
        // Each operator appends exactly one entry to each of the three lists, which keeps their
        // indices aligned.
        for (i in 0 until size) {
            val operatorTitle = operators[i].operatorTitle
            val operatorImageURL = operators[i].operatorImageURL
            val operatorID = operators[i].operatorID
            val isFeeCalculationRequired: Boolean =
                operators[i].isFeeCalculationRequired
            this.isFeeCalculationRequired = isFeeCalculationRequired
            val isBillDetailRequired: Boolean =
                operators[i].isBillDetailRequired
            this.isBillDetailRequired = isBillDetailRequired
            billersNameArr.add(operatorTitle)
            billersImagesArr.add(operatorImageURL)
            billersCodeArr.add(operatorID)
        }
    }

    /**
     * The button is looked up again for each property. Color.parseColor throws
     * IllegalArgumentException if the configured primary color string cannot be parsed.
     */
    fun setNextButton() {
        requireView().findViewById<RoundButton>(com.evdelia.postpaidother.R.id.setConfirmButton).text =
            resources.getString(com.evdelia.postpaidother.R.string.setnewpin_confirm_button_text)
        requireView().findViewById<RoundButton>(com.evdelia.postpaidother.R.id.setConfirmButton).isEnabled =
            false
        requireView().findViewById<RoundButton>(com.evdelia.postpaidother.R.id.setConfirmButton).alpha =
            0.75f
        requireView().findViewById<RoundButton>(com.evdelia.postpaidother.R.id.setConfirmButton).setTextColor(
            resources.getColor(
                com.evdelia.postpaidother.R.color.billpayelectricity_color_button
            )
        )
        requireView().findViewById<RoundButton>(com.evdelia.postpaidother.R.id.setConfirmButton).background =
            Utility.getDrawable(
                com.evdelia.postpaidother.R.drawable.billpay_button_background,
                Color.parseColor(ColorUtils.getColorDataModel().primaryColor)
            )
        requireView().findViewById<RoundButton>(com.evdelia.postpaidother.R.id.setConfirmButton).typeface =
            FontCache.get(LocaleHelper.getMediumFont(), context)
        requireView().findViewById<RoundButton>(com.evdelia.postpaidother.R.id.setConfirmButton)
            .setOnClickListener(object : View.OnClickListener {
                // customerId comes from the number field and operatorName from the router. The
                // model is stored on the router before the details activity is started.
                override fun onClick(v: View) {

                    var model = PostpaidotherdetailModel()
                    model.billAmount = "1000"
                    model.billDate = "29/09/2020"
                    model.billDueDate = "15/10/2020"
                    model.billNumber = "33334444000"
                    model.billPeriod = "1 month"
                    model.billerName = "Pat Sample"
                    model.customerId = edittextNumber.getInputBox().text.toString()
                    model.operatorImage = "adani_logo"
                    model.operatorName = PostpaidotherRouter.selectedOperator
                    PostpaidotherRouter.billdetailModel = model
                            PostpaidotherRouter.startBillpaymentdetailsActivity()
                }


            })
        // Called last, so the disabled drawable with opacity 70 replaces the background set above
        // until enableButtonCheck decides otherwise.
        disableButton()
    }

    /**
     * Uses the primary-color round drawable with flag false and opacity 0, the counterpart of
     * disableButton's true and opacityButton.
     */
    private fun enableButton() {
        requireView()
            .findViewById<RoundButton>(com.evdelia.postpaidother.R.id.setConfirmButton)
            .enableButton(
                Utils.getDrawableWithPrimaryColor(
                    com.evdelia.formbuildercore.R.drawable.round_button_drawable,
                    false,
                    0
                )
            )
    }

    fun disableButton() {
        requireView()
            .findViewById<RoundButton>(com.evdelia.postpaidother.R.id.setConfirmButton)
            .disableButton(
                Utils.getDrawableWithPrimaryColor(
                    com.evdelia.formbuildercore.R.drawable.round_button_drawable,
                    true,
                    opacityButton
                )
            )
    }

    /**
     * The operator field acts as a button: not focusable, TYPE_NULL so no keyboard opens,
     * clickable so a tap opens the search screen.
     */
    private fun setupBillerTextUI() {

        edittextIdOperator.showUiOnNonFocus()
        edittextIdOperator.getInputBox().isFocusable = false
        edittextIdOperator.getInputBox().isClickable = true
        edittextIdOperator.getInputBox().inputType = InputType.TYPE_NULL
        edittextIdOperator.setHint("Choose operator")
        edittextIdOperator.getInputBox().setOnClickListener(object : View.OnClickListener{

            override fun onClick(v: View?) {
                // These casts succeed because each list field is initialised with ArrayList().
                launchSearchActivity(
                    billersNameArr as ArrayList<String>,
                    billersImagesArr as ArrayList<String>,
                    billersCodeArr as ArrayList<String>
                )
                edittextIdOperator.showUiOnNonFocus()
            }

        })
    }

    /**
     * The three lists travel as string-array extras under the keys billersNameArr,
     * billersImagesArr and billersCodeArr.
     */
    private fun launchSearchActivity(
        billersNameArr: ArrayList<String>,
        billersImagesArr: ArrayList<String>,
        billersCodeArr: ArrayList<String>
    ) {
        val intent =
            Intent(CoreSDK.getInstance().context, PostpaidothersearchActivity::class.java)
        // Assignment replaces any flags on the intent with the router's value. If the CoreSDK
        // context is not an Activity, Android requires FLAG_ACTIVITY_NEW_TASK among these flags.
        intent.flags =
            PostpaidotherRouter.dependency.activityFlags
        intent.putStringArrayListExtra("billersNameArr", billersNameArr)
        intent.putStringArrayListExtra("billersImagesArr", billersImagesArr)
        intent.putStringArrayListExtra("billersCodeArr", billersCodeArr)
        CoreSDK.getInstance().context.startActivity(intent)
    }

    private  fun setupCustomerIdEdittext() {
        // Looked up through the host activity rather than this fragment's view; the !! throws
        // NullPointerException if the host is gone or the id is absent.
        edittextNumber = activity?.findViewById<EdittextFloatingLabels>(com.evdelia.postpaidother.R.id.edittextId)!!
        edittextNumber.setMaxLength(10)
        edittextNumber.setHint("Mobile number")
        edittextNumber.getInputBox().inputType = InputType.TYPE_CLASS_NUMBER
        edittextNumber.getInputBox().imeOptions = EditorInfo.IME_ACTION_DONE
        // The tag is stored under the view id as its key, not as the view's plain tag.
        edittextNumber.getInputBox().setTag(com.evdelia.postpaidother.R.id.edittextId, "edittextId")
        edittextNumber.showUiOnNonFocus()
        requireView().findViewById<CustomImageview>(com.evdelia.postpaidother.R.id.rechargeContactPickerImageView).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                // A picked contact is handled in onActivityResult.
                Utility.contactPermission(this@PostpaidotherFragment)

            }
        })
        // Assigning the filters array replaces any filters already on the input box, leaving a
        // LengthFilter of number_max_length, 12 characters.
        edittextNumber.getInputBox().filters =
            arrayOf<InputFilter>(InputFilter.LengthFilter(number_max_length))
        edittextNumber.getInputBox().addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // This also fires for programmatic setText, so setMobileNumberText updates the button
            // state as well.
            override fun afterTextChanged(s: Editable?) {
                enableButtonCheck()
            }
        })
        edittextNumber.getInputBox().setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            // On Done the field is unfocused and restyled, then showSoftInput is asked to force
            // the keyboard. Returning false lets the default editor action handling run too.
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    edittextNumber.clearFocus()
                    edittextNumber.setEditTextBackground(resources.getDrawable(com.evdelia.postpaidother.R.drawable.amount_background_drawable))
                    val imm =
                        context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    Objects.requireNonNull(imm).showSoftInput(edittextNumber.getInputBox(), InputMethodManager.SHOW_FORCED)
                }
                return false
            }
        })
    }

    /**
     * Example: text "98" with selectedOperator "" disables the button; once selectedOperator is
     * non-empty, the same text enables it.
     */
    fun enableButtonCheck() {
        if ((edittextNumber.getInputBox().text.length > 0)
            &&  PostpaidotherRouter.selectedOperator.length > 0
        ) {
            enableButton()
        } else {
            disableButton()
        }
    }

    fun setBillPayErrorDialogListener() {
        // Replaces whatever listener Utility held before. OK does nothing and cancel finishes the
        // host activity.
        Utility.errorDialogListener = object : AlertDialogListener {
            override fun onOkClick() {

            }

            override fun onCancelClick() {
                activity?.finish()
            }
        }
    }
    private lateinit var edittextNumber: EdittextFloatingLabels
    /**
     * Holds the string most recently read from a picked contact, and is empty until then.
     */
    private var selectedContact: String = ""
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // request code 1 is the contact picker
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                // super is reached only for request code 1 with RESULT_OK; other results are
                // ignored here.
                super.onActivityResult(requestCode, resultCode, data)
                // The !! operators throw NullPointerException when the result carries no intent or
                // URI, or when the query returns no cursor.
                val contactData: Uri? = data!!.getData()
                val cursor: Cursor? =
                    activity!!.getContentResolver()
                        .query(contactData!!, null, null, null, null)
                selectedContact = Utility.fetchContactFromCursor(cursor!!, requireContext())
                cursor.close()
                setMobileNumberText(selectedContact)
            }
        }
    }

    /**
     * Validity is decided by the view model. The valid branch restyles the field and clears its
     * error, while the invalid branch keeps the text but shows the error message. Both branches
     * re-check the button.
     */
    fun setMobileNumberText(mobileNumber: String) {
        if (billpayelectricityViewModel.validateMobileNumber(mobileNumber)) {
            //on successfully validate a number set the value to input box in valid color
            edittextNumber.requestFocus()
            // setText also triggers the afterTextChanged watcher, so enableButtonCheck runs here
            // as well as below.
            edittextNumber.getInputBox().setText(mobileNumber)
            edittextNumber.clearFocus()
            edittextNumber.setEditTextBackground(resources.getDrawable(com.evdelia.postpaidother.R.drawable.amount_background_drawable))
            edittextNumber.setErrorText("")
            edittextNumber.hideErrorText()
            enableButtonCheck()
        } else {
            //on failure set the value to input box and notify the user
            edittextNumber.getInputBox().setText(mobileNumber)
            val contactListErrorMessage: String =
                resources.getString(com.evdelia.postpaidother.R.string.verifymobilenumber_enter_mobile_number_error)
            Utility.showErrorOnEditText(edittextNumber, contactListErrorMessage)
            enableButtonCheck()
        }
    }

    /**
     * Runs on every resume. It fills the operator field only when the router holds a non-empty
     * operator, for example after returning from the search screen.
     */
    override fun onResume() {
        super.onResume()
        if (PostpaidotherRouter.selectedOperator.length > 0) {
            edittextIdOperator.requestFocus()
            edittextIdOperator.showUiOnFocus()
            // The same color resource is passed for both hint colors.
            edittextIdOperator.setHintColor(
                com.evdelia.postpaidother.R.color.verifymobilenumber_enter_mobile_number_hint_color,
                com.evdelia.postpaidother.R.color.verifymobilenumber_enter_mobile_number_hint_color
            )
            edittextIdOperator.getInputBox().setText(PostpaidotherRouter.selectedOperator)
            edittextIdOperator.setEditTextBackground(resources.getDrawable(com.evdelia.postpaidother.R.drawable.amount_background_drawable))
            // The text color is set to black after the text itself is set.
            edittextIdOperator.getInputBox().setTextColor(Color.BLACK)

            enableButtonCheck()
        }
    }

    /**
     * Clearing the router's operator name, image and code means a later instance starts with no
     * operator selected and a disabled button.
     */
    override fun onDestroy() {
        super.onDestroy()
        PostpaidotherRouter.selectedOperator = ""
        PostpaidotherRouter.oprImage = ""
        PostpaidotherRouter.oprCode = ""
    }

}
