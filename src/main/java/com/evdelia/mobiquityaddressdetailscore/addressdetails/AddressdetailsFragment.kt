/*
 * Collects a postal address on an Android screen: two free-text address lines and a postal code
 * typed by the user, plus a country, state, city and district picked through a separate search
 * activity. Setup on activity creation styles each floating-label field, sets input-type and
 * length limits, and wires keyboard actions to view-model validators. Picks flow out through
 * launchSearch and come back through onActivityResult, where each level stores its name and code
 * and clears the fields below it. A shared text watcher enables the next button only when all four
 * picked fields hold text, and the button copies the form into the router's shared dependency
 * object before calling its flow callback.
 */
package com.evdelia.mobiquityaddressdetailscore.addressdetails

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityaddressdetailscore.AddressdetailsRouter
import com.evdelia.mobiquityaddressdetailscore.R
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.uisdk.Utils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.addressdetails_fragment.*

class AddressdetailsFragment : MobiquityBaseFragment<MobiquityBaseViewModel>(), View.OnClickListener {

    // The same instance is returned by getViewModel, so the base fragment and the validators
    // called from the editor listeners work on one view model.
    private var addressdetailsViewModel = AddressdetailsViewModel()
    // Name and code pairs for each picked level, filled only from search results in
    // onActivityResult. The names are sent as the parent value when the next level's search is
    // opened, and the state, city and district codes are copied out by the next button.
    private var selectedCountry: String = ""
    private var selectedCountryCode: String = ""
    private var selectedState: String = ""
    private var selectedStateCode: String = ""
    private var selectedCity: String = ""
    private var selectedCityCode: String = ""
    private var selectedDistrict: String = ""
    private var selectedDistrictCode: String = ""

    override fun getLayoutId(): Int {
        return R.layout.addressdetails_fragment
    }

    override fun getViewModel(): MobiquityBaseViewModel {
        return addressdetailsViewModel
    }

    // UI setup runs here, after the activity exists, because setupUI reads resources and the
    // synthetic view references from the inflated layout.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        bindView()
    }

    private fun bindView() {

    }

    // Subscribes to the three validation subjects, doing the work on the computation scheduler and
    // delivering on the main thread, because handleInputValidation touches views. Each
    // subscription goes into compositeDisposable, so the base class can dispose of them with the
    // rest.
    private fun validateInputBox(){
        compositeDisposable.add(addressdetailsViewModel.addressLineOneValidationSubject
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                // An emitted message that is not empty counts as an error. For example, an empty
                // string restores the normal look, and any other text is shown under the field.
                handleInputValidation(it.isNotEmpty(), addressDetailAddressOneEdittext, it)
            })
        )

        compositeDisposable.add(addressdetailsViewModel.addressLineTwoValidationSubject
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                handleInputValidation(it.isNotEmpty(), addressDetailAddressTwoEdittext, it)
            })
        )

        compositeDisposable.add(addressdetailsViewModel.postalCodeValidationSubject
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                handleInputValidation(it.isNotEmpty(), addressDetailPostalCodeEdittext, it)
            })
        )

    }

    // Switches a field between its normal and error look. Both branches reset the hint colour, so
    // a field leaving the error state returns to the default colours. The error branch sets the
    // message text before it makes the error visible.
    private fun handleInputValidation(isError: Boolean, editText: EdittextFloatingLabels, errorMessage: String){
        when(isError){
            false -> {
                editText.setEditTextBackground(resources.getDrawable(R.drawable.addressdetails_edittext_background))
                editText.setHintColor(R.color.addressdetails_hint_color, R.color.addressdetails_hint_color)
                editText.hideErrorText()
            }
            true -> {
                editText.setEditTextBackground(resources.getDrawable(R.drawable.addressdetails_edittext_error))
                editText.setHintColor(R.color.addressdetails_hint_color, R.color.addressdetails_hint_color)
                editText.setErrorText(errorMessage)
                editText.showErrorText()
            }
        }
    }

    // The order only decides which listeners and styles are applied first. The next button is set
    // up last and starts disabled until the four picked fields are filled.
    private fun setupUI() {
        setupAddressOneEdittextUI()
        setupAddressTwoEdittextUI()
        setupCountryEdittextUI()
        setupPostalCodeEdittextUI()
        setupStateEdittextUI()
        setupDistrictEdittextUI()
        setupCityEdittextUI()
        addressNextButtonUI()
    }

    private fun setupAddressOneEdittextUI() {
        addressDetailAddressOneEdittext.setHint(resources.getString(R.string.addressdetails_addressone_hint))
        addressDetailAddressOneEdittext.setHintColor(R.color.addressdetails_hint_color, R.color.addressdetails_hint_color)
        addressDetailAddressOneEdittext.setErrorTextColor(R.color.addressdetails_error_text_color)
        // Keeps the free-text keyboard suited to postal addresses. Unlike the picked fields, this
        // one is typed into directly.
        addressDetailAddressOneEdittext.inputBox.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS
        addressDetailAddressOneEdittext.inputBox.setTextSize(Utils.getDimensionSize(R.dimen.addressdetails__hint_size).toFloat())
        addressDetailAddressOneEdittext.setEditTextBackground(resources.getDrawable(R.drawable.addressdetails_edittext_background))
        // Replacing the filters array caps the typed length at the SDK-wide address maximum. Any
        // filters the library field had already set are dropped.
        addressDetailAddressOneEdittext.inputBox.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(CoreSDK.getInstance().addressMaxLength))
        addressDetailAddressOneEdittext.setEditTextDrawableSemiBold()
        // Stores a label string on the inner input box under the field's own view id as the key.
        addressDetailAddressOneEdittext.inputBox.setTag(R.id.addressDetailAddressOneEdittext, "address1")
        addressDetailAddressOneEdittext.inputBox.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(
                view: TextView?,
                actionId: Int,
                event: KeyEvent?
            ): Boolean {
                // Validation runs only when the keyboard's Next action fires. Returning false
                // leaves the action unconsumed, so Android still moves focus as usual.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    addressdetailsViewModel.validateAddressLineOne(addressDetailAddressOneEdittext.inputBox.text.toString())
                }
                return false
            }
        })
    }

    private fun setupAddressTwoEdittextUI() {
        addressDetailAddressTwoEdittext.setHint(resources.getString(R.string.addressdetails_addresstwo_hint))
        addressDetailAddressTwoEdittext.setHintColor(R.color.addressdetails_hint_color, R.color.addressdetails_hint_color)
        addressDetailAddressTwoEdittext.setErrorTextColor(R.color.addressdetails_error_text_color)
        addressDetailAddressTwoEdittext.inputBox.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS
        addressDetailAddressTwoEdittext.inputBox.setTextSize(Utils.getDimensionSize(R.dimen.addressdetails__hint_size).toFloat())
        addressDetailAddressTwoEdittext.setEditTextBackground(resources.getDrawable(R.drawable.addressdetails_edittext_background))
        addressDetailAddressTwoEdittext.inputBox.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(CoreSDK.getInstance().addressMaxLength))
        addressDetailAddressTwoEdittext.setEditTextDrawableSemiBold()
        addressDetailAddressTwoEdittext.inputBox.setTag(R.id.addressDetailAddressTwoEdittext, "address2")
        addressDetailAddressTwoEdittext.inputBox.setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            override fun onEditorAction(
                view: TextView?,
                actionId: Int,
                event: KeyEvent?
            ): Boolean {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    addressdetailsViewModel.validateAddressLineTwo(addressDetailAddressTwoEdittext.inputBox.text.toString())
                }
                return false
            }
        })
    }

    // Country, state, city and district fields are not typed into: a click on the field or on its
    // dropdown view opens the search screen for that level. Their text changes feed the shared
    // watcher.
    private fun setupCountryEdittextUI() {
        addressDetailCountryEdittext.setHint(resources.getString(R.string.addressdetails_country_hint))
        addressDetailCountryEdittext.setHintColor(R.color.addressdetails_hint_color, R.color.addressdetails_hint_color)
        addressDetailCountryEdittext.setErrorTextColor(R.color.addressdetails_error_text_color)
        addressDetailCountryEdittext.inputBox.setTextSize(Utils.getDimensionSize( R.dimen.addressdetails__hint_size).toFloat())
        addressDetailCountryEdittext.setEditTextBackground(resources.getDrawable(R.drawable.addressdetails_edittext_background))
        addressDetailCountryEdittext.setEditTextDrawableSemiBold()
        addressDetailCountryEdittext.inputBox.setTag(R.id.addressDetailCountryEdittext, "country")
        addressDetailCountryEdittext.setActionOnDisableEdittext(object: View.OnClickListener{
            override fun onClick(v: View?) {
                // "1" selects the country level, which must match the same code in launchSearch
                // and onActivityResult.
                launchSearch("1")
            }
        })
        addressDetailDropdownCountry.setOnClickListener(this)
        // Attaching the same watcher instance to all four picked fields means any edit, including
        // the clearing done in onActivityResult, rechecks the next button.
        addressDetailCountryEdittext.inputBox.addTextChangedListener(textWatcher)
    }

    private fun setupDistrictEdittextUI() {
        addressDetailDistrictEdittext.setHint(resources.getString(R.string.addressdetails_district_hint))
        addressDetailDistrictEdittext.setHintColor( R.color.addressdetails_hint_color, R.color.addressdetails_hint_color)
        addressDetailDistrictEdittext.setErrorTextColor(R.color.addressdetails_error_text_color)
        addressDetailDistrictEdittext.inputBox.setTextSize(Utils.getDimensionSize( R.dimen.addressdetails__hint_size).toFloat())
        addressDetailDistrictEdittext.setEditTextBackground(resources.getDrawable(R.drawable.addressdetails_edittext_background))
        addressDetailDistrictEdittext.setEditTextDrawableSemiBold()
        addressDetailDistrictEdittext.inputBox.setTag(R.id.addressDetailDistrictEdittext, "district")
        addressDetailDistrictEdittext.setActionOnDisableEdittext(object: View.OnClickListener{
            override fun onClick(v: View?) {
                // "4" selects the district level in launchSearch and onActivityResult.
                launchSearch("4")
            }
        })
        addressDetailDropdownDistrict.setOnClickListener(this)
        addressDetailDistrictEdittext.inputBox.addTextChangedListener(textWatcher)
    }

    private fun setupPostalCodeEdittextUI() {
        addressDetailPostalCodeEdittext.setHint(resources.getString(R.string.addressdetails_postal_hint))
        addressDetailPostalCodeEdittext.setHintColor(R.color.addressdetails_hint_color, R.color.addressdetails_hint_color)
        addressDetailPostalCodeEdittext.setErrorTextColor(R.color.addressdetails_error_text_color)
        // Restricts the keyboard to digits.
        addressDetailPostalCodeEdittext.inputBox.inputType = InputType.TYPE_CLASS_NUMBER
        addressDetailPostalCodeEdittext.inputBox.setTextSize(Utils.getDimensionSize(R.dimen.addressdetails__hint_size).toFloat())
        addressDetailPostalCodeEdittext.setEditTextBackground(resources.getDrawable(R.drawable.addressdetails_edittext_background))
        // Unlike the address lines, the postal code's maximum length comes from the router's
        // dependency object rather than from CoreSDK.
        addressDetailPostalCodeEdittext.inputBox.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(AddressdetailsRouter.addressdetailsDependency.postalCodeMaxLength))
        addressDetailPostalCodeEdittext.setEditTextDrawableSemiBold()
        addressDetailPostalCodeEdittext.inputBox.setTag(R.id.addressDetailPostalCodeEdittext, "postal")
        addressDetailPostalCodeEdittext.inputBox.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(
                view: TextView?,
                actionId: Int,
                event: KeyEvent?
            ): Boolean {
                // The postal code is validated on the Done action, not Next. Returning false still
                // lets the default Done handling run.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    addressdetailsViewModel.validatePostalCode(addressDetailPostalCodeEdittext.inputBox.text.toString())
                }
                return false
            }
        })
    }

    private fun setupStateEdittextUI() {
        addressDetailStateEdittext.setHint(resources.getString(R.string.addressdetails_state_hint))
        addressDetailStateEdittext.setHintColor( R.color.addressdetails_hint_color, R.color.addressdetails_hint_color)
        addressDetailStateEdittext.setErrorTextColor( R.color.addressdetails_error_text_color)
        addressDetailStateEdittext.inputBox.setTextSize( Utils.getDimensionSize(R.dimen.addressdetails__hint_size).toFloat())
        addressDetailStateEdittext.setEditTextBackground(resources.getDrawable(R.drawable.addressdetails_edittext_background))
        addressDetailStateEdittext.setEditTextDrawableSemiBold()
        addressDetailStateEdittext.inputBox.setTag(R.id.addressDetailStateEdittext, "state")
        addressDetailStateEdittext.setActionOnDisableEdittext(object: View.OnClickListener{
            override fun onClick(v: View?) {
                // "2" selects the state level, whose search is given the chosen country name.
                launchSearch("2")
            }
        })
        addressDetailDropdownState.setOnClickListener(this)
        addressDetailStateEdittext.inputBox.addTextChangedListener(textWatcher)
    }

    private fun setupCityEdittextUI() {
        addressDetailCityEdittext.setHint(resources.getString(R.string.addressdetails_city_hint))
        addressDetailCityEdittext.setHintColor(R.color.addressdetails_hint_color, R.color.addressdetails_hint_color)
        addressDetailCityEdittext.setErrorTextColor(R.color.addressdetails_error_text_color)
        addressDetailCityEdittext.inputBox.setTextSize(Utils.getDimensionSize(R.dimen.addressdetails__hint_size).toFloat())
        addressDetailCityEdittext.setEditTextBackground(resources.getDrawable(R.drawable.addressdetails_edittext_background))
        addressDetailCityEdittext.setEditTextDrawableSemiBold()
        addressDetailCityEdittext.inputBox.setTag(R.id.addressDetailCityEdittext, "city")
        addressDetailCityEdittext.setActionOnDisableEdittext(object: View.OnClickListener{
            override fun onClick(v: View?) {
                // "3" selects the city level, whose search is given the chosen state name.
                launchSearch("3")
            }
        })
        addressDetailDropdownCity.setOnClickListener(this)
        addressDetailCityEdittext.inputBox.addTextChangedListener(textWatcher)
    }

    // Installs a focus listener that switches the field to its focused look and primary hint
    // colour. On losing focus it restores the default colours and runs the validator that matches
    // the field, found by comparing the field to each of the three typed fields. Any other field
    // gets only the colour change.
    private fun validationUIEditText(edittext: EdittextFloatingLabels) {
        edittext.inputBox.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                edittext.showUiOnFocus()
                edittext.setHintColor(R.color.colorPrimary, R.color.colorPrimary)
            } else {
                edittext.showUiOnNonFocus()
                edittext.setHintColor( R.color.addressdetails_hint_color, R.color.addressdetails_hint_color)
                when{
                    edittext == addressDetailAddressOneEdittext -> {
                        addressdetailsViewModel.validateAddressLineOne(addressDetailAddressOneEdittext.inputBox.text.toString())
                    }
                    edittext == addressDetailAddressTwoEdittext -> {
                        addressdetailsViewModel.validateAddressLineTwo(addressDetailAddressTwoEdittext.inputBox.text.toString())
                    }
                    edittext == addressDetailPostalCodeEdittext -> {
                        addressdetailsViewModel.validatePostalCode(addressDetailPostalCodeEdittext.inputBox.text.toString())
                    }
                }
            }
        }
    }

    private fun addressNextButtonUI() {
        // Starts disabled, and only checkFieldsForEmptyValues turns it back on.
        addressDetailNextButton.disableDefaultButtonWithAlpha()
        addressDetailNextButton.text = resources.getString(R.string.addressdetails_next_text)
        addressDetailNextButton.setupPrimaryButtonView()
        addressDetailNextButton.setOnClickListener(object: View.OnClickListener{
            override fun onClick(view: View?) {
                // Copies the form into the router's shared dependency object before the flow
                // callback runs, so the next step can read it from there. Address lines, country,
                // postal code, state and city are copied as the text shown in their fields.
                AddressdetailsRouter.addressdetailsDependency.addressLine1 = addressDetailAddressOneEdittext.inputBox.text.toString()
                AddressdetailsRouter.addressdetailsDependency.addressLine2 = addressDetailAddressTwoEdittext.inputBox.text.toString()
                AddressdetailsRouter.addressdetailsDependency.country = addressDetailCountryEdittext.inputBox.text.toString()
                AddressdetailsRouter.addressdetailsDependency.postalCode = addressDetailPostalCodeEdittext.inputBox.text.toString()
                // District is stored as its picked code rather than its shown text. State and city
                // also get their codes in separate fields, and the country code is not copied.
                AddressdetailsRouter.addressdetailsDependency.district = selectedDistrictCode
                AddressdetailsRouter.addressdetailsDependency.state = addressDetailStateEdittext.inputBox.text.toString()
                AddressdetailsRouter.addressdetailsDependency.city = addressDetailCityEdittext.inputBox.text.toString()
                AddressdetailsRouter.addressdetailsDependency.stateCode = selectedStateCode
                AddressdetailsRouter.addressdetailsDependency.cityCode = selectedCityCode
                // Control leaves this fragment through the dependency's callback, which receives
                // the hosting activity.
                AddressdetailsRouter.addressdetailsDependency.addressdetailsFlowCallBack.onNextButtonClick(activity)
            }
        })
    }

    // Sent with every search launch and checked in onActivityResult, so results from other
    // requests are ignored.
    private val searchActivityRequestCode = 11

    // Opens the search activity for one level, passing the level code under CODE. The parent
    // level's chosen name goes under SELECTED_VALUE: the country level gets an empty value, state
    // gets selectedCountry, city gets selectedState, and district gets selectedCity. A code
    // outside "1" to "4" still launches, just without SELECTED_VALUE.
    fun launchSearch(code: String){
        val intent = Intent(requireActivity(), AddressdetailsSearch::class.java)
        intent.putExtra("CODE", code)

        when (code){
//// country
            "1" -> intent.putExtra("SELECTED_VALUE", "")
//// state
            "2" -> intent.putExtra("SELECTED_VALUE", selectedCountry)
//// city
            "3" -> intent.putExtra("SELECTED_VALUE", selectedState)
//// district
            "4" -> intent.putExtra("SELECTED_VALUE", selectedCity)
        }

        startActivityForResult(intent, searchActivityRequestCode)
    }

    // The level is read from the returned CODE extra, not from local state, so each result updates
    // the right field even if searches are opened in any order.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == searchActivityRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // A successful result with no data intent throws NullPointerException here. A
                // cancelled or failed result leaves every field unchanged.
                data?.let {
                    when (val code = data.getStringExtra("CODE")) {
                        "1" -> {
                            // The chosen name is written into the field and also saved, because it
                            // becomes the parent value for the state search.
                            addressDetailCountryEdittext.inputBox.setText(data.getStringExtra("SELECTED_VALUE").toString())
                            selectedCountry = data.getStringExtra("SELECTED_VALUE").toString()
                            // Every level reads its code from the SELECTED_COUNTRY_CODE extra.
                            selectedCountryCode = data.getStringExtra("SELECTED_COUNTRY_CODE")
                            addressDetailCountryEdittext.inputBox.setPadding(0, 5, 0, 0)
                            // Picking a country clears state, city and district. Each cleared
                            // field fires the text watcher, so the next button is disabled again.
                            addressDetailStateEdittext.inputBox.setText("")
                            addressDetailCityEdittext.inputBox.setText("")
                            addressDetailDistrictEdittext.inputBox.setText("")
                        }
                        "2" -> {
                            addressDetailStateEdittext.inputBox.setText(data.getStringExtra("SELECTED_VALUE").toString())
                            selectedState = data.getStringExtra("SELECTED_VALUE").toString()
                            selectedStateCode = data.getStringExtra("SELECTED_COUNTRY_CODE")
                            addressDetailStateEdittext.inputBox.setPadding(0, 5, 0, 0)
                            // A new state clears city and district, leaving country untouched.
                            addressDetailCityEdittext.inputBox.setText("")
                            addressDetailDistrictEdittext.inputBox.setText("")
                        }
                        "3" -> {
                            addressDetailCityEdittext.inputBox.setText(data.getStringExtra("SELECTED_VALUE").toString())
                            selectedCity = data.getStringExtra("SELECTED_VALUE").toString()
                            selectedCityCode = data.getStringExtra("SELECTED_COUNTRY_CODE")
                            addressDetailCityEdittext.inputBox.setPadding(0, 5, 0, 0)
                            // A new city clears only the district.
                            addressDetailDistrictEdittext.inputBox.setText("")
                        }
                        "4" -> {
                            addressDetailDistrictEdittext.inputBox.setText(data.getStringExtra("SELECTED_VALUE").toString())
                            selectedDistrict = data.getStringExtra("SELECTED_VALUE").toString()
                            selectedDistrictCode = data.getStringExtra("SELECTED_COUNTRY_CODE")
                            addressDetailDistrictEdittext.inputBox.setPadding(0, 5, 0, 0)
                            // The district is the lowest level, so nothing is cleared. The button
                            // state is rechecked directly, even though the field's text watcher
                            // also runs when the text is set.
                            checkFieldsForEmptyValues()
                        }
                        else -> {
                        }
                    }
                } ?: throw NullPointerException()
            } else {
                // Did not receive a result from Search Activity
            }
        }
    }

    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable) {
            // Only afterTextChanged does any work. The other two callbacks are empty because the
            // check needs only the final text.
            checkFieldsForEmptyValues()
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    }

    // Disables the next button if any of country, state, city or district is empty, and enables it
    // otherwise. The address lines and postal code play no part. For example, with country and
    // state set but an empty city, one operand is true and the button stays disabled. The
    // non-short-circuit or still reads all four fields.
    private fun checkFieldsForEmptyValues() {
        val country = addressDetailCountryEdittext.inputBox
        val state = addressDetailStateEdittext.inputBox
        val city = addressDetailCityEdittext.inputBox
        val district = addressDetailDistrictEdittext.inputBox
        if (TextUtils.isEmpty(country.text.toString()) or TextUtils.isEmpty(state.text.toString()) or TextUtils.isEmpty(city.text.toString()) or TextUtils.isEmpty(district.text.toString())) {
            addressDetailNextButton.disableDefaultButtonWithAlpha()
        } else {
            addressDetailNextButton.enableDefaultButtonWithAlpha()
        }
    }

    // Shared handler for the four dropdown views registered in the setup methods. Each one opens
    // the same search as a click on its field, and any other view is ignored.
    override fun onClick(v: View?) {
        if(v ==  addressDetailDropdownCountry){
            launchSearch("1")
        } else if(v == addressDetailDropdownState){
            launchSearch("2")
        } else if(v == addressDetailDropdownCity){
            launchSearch("3")
        } else if(v == addressDetailDropdownDistrict){
            launchSearch("4")
        }
    }
}
