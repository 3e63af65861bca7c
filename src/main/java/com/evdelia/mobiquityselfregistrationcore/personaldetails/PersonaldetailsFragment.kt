/*
 * Collects personal details during self-registration: first, middle and last name, gender, date of
 * birth, and a preferred language when a channel registers a customer. onActivityCreated styles
 * each field and attaches its focus, editor-action and text listeners. It then subscribes to the
 * view model's three name-validation streams, so error text is shown or cleared on the main
 * thread. Every text change, gender choice or keyboard close goes through
 * checkFieldsForEmptyValues, which is the only gate that enables the Next button. Date of birth
 * and language are picked from bottom sheets and written straight into
 * SelfregistrationRouter.selfregistrationDependency; Next writes the names and gender there, then
 * moves on to address details.
 */
package com.evdelia.mobiquityselfregistrationcore.personaldetails

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evdelia.mobiquityaddressdetailscore.addressdetails.AddressdetailsFragment
import com.evdelia.mobiquityselfregistrationcore.R
import com.evdelia.mobiquityselfregistrationcore.SelfregistrationConstant
import com.evdelia.mobiquityselfregistrationcore.SelfregistrationRouter
import com.evdelia.mobiquityselfregistrationcore.SelfregistrationType
import com.evdelia.mobiquityselfregistrationcore.personaldetails.model.LanguageData
import com.evdelia.mobiquityselfregistrationcore.personaldetails.model.LanguageDetails
import com.evdelia.mobiquityselfregistrationcore.register.RegisterActivity
import com.evdelia.mobiquityselfregistrationcore.util.Utility
import com.evdelia.mobiquityuilibrary.calendar.CalendarDateFlowCallBack
import com.evdelia.mobiquityuilibrary.calendar.CalendarUtils
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels
import com.evdelia.mobiquityuilibrary.genericutils.Genericutils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.button.RoundButton
import com.evdelia.uisdk.imageview.CustomImageview
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prolificinteractive.materialcalendarview.CalendarDay

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener

/**
 * Self Registration Personal details Page.
 */
class PersonaldetailsFragment : MobiquityBaseFragment<MobiquityBaseViewModel>(),
    PersonaldetailsLanguageAdapter.LanguageClickInterface {

    /**
     * Stays empty until a radio button is checked. checkFieldsForEmptyValues treats empty as
     * missing, so Next stays disabled until a gender is chosen. Next copies the value into
     * genderName.
     */
    private var selectedGender: String = ""
    /**
     * A new adapter replaces this one each time the language sheet opens.
     */
    private var languageAdapter: PersonaldetailsLanguageAdapter? = null
    /**
     * Null until a language is picked. It is handed to each newly built adapter, so a reopened
     * sheet gets the last chosen position.
     */
    private var languageSelectedPosition: Int? = null

    /**
     * Called back by the adapter when a row is tapped. The box is focused before its text is set
     * and unfocused after, so the focus listener from validationUIEditText runs through both
     * styles and leaves the non-focused look. Setting the text also fires textWatcher, which
     * re-evaluates Next. Ends by storing the language code and position and dismissing the sheet;
     * bottomSheetDialog is already set here because only that sheet's adapter can call this.
     */
    override fun onLanguageSelect(languageData: LanguageData, selectedPosition: Int) {
        requireView().findViewById<EdittextFloatingLabels>(R.id.personalDetailLanguage).inputBox.requestFocus()
        // Shows the subtitle when it has text and otherwise the name; for example, a subtitle of
        // "" shows languageName. Throws if languageSubtitle is null.
        if (languageData.languageSubtitle!!.isEmpty()) requireView().findViewById<EdittextFloatingLabels>(R.id.personalDetailLanguage).inputBox.setText(languageData.languageName) else requireView().findViewById<EdittextFloatingLabels>(R.id.personalDetailLanguage).inputBox.setText(languageData.languageSubtitle)
        requireView().findViewById<EdittextFloatingLabels>(R.id.personalDetailLanguage).inputBox.clearFocus()
        requireView().findViewById<EdittextFloatingLabels>(R.id.personalDetailLanguage).showUiOnNonFocus()
        // The localization code, not the displayed text, is what goes into preferredLang. Throws
        // if the code is null.
        SelfregistrationRouter.selfregistrationDependency.preferredLang = languageData.languageCodeForLocalization!!
        languageSelectedPosition = selectedPosition
        bottomSheetDialog.dismiss()

    }


    /**
     * The single view model instance; getViewModel hands it to the base class, and
     * validateInputBox subscribes to its subjects.
     */
    private var personaldetailsViewModel = PersonaldetailsViewModel()

    /**
     * Assigned only in showLanguageBottomSheet, and replaced each time the sheet opens. Any use
     * before the first open throws UninitializedPropertyAccessException.
     */
    private lateinit var bottomSheetDialog: BottomSheetDialog

    override fun getViewModel(): MobiquityBaseViewModel {
        return personaldetailsViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.personaldetails_fragment
    }


    /**
     * Runs after the fragment's view exists, which every requireView() call below relies on.
     * Fields are configured first, then validation results are subscribed.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        bindView()
        validateInputBox()
    }


    /**
     * Links each name-validation subject to its field. A non-empty string puts the field into the
     * error state with that text, and an empty string restores the normal state; for example, an
     * emitted "" hides any earlier error. Results are observed on the main thread because
     * handleInputValidation changes views. Each subscription is added to compositeDisposable.
     */
    private fun validateInputBox() {
        compositeDisposable.add(
            personaldetailsViewModel.firstNameValidationSubject.subscribeOn(
                Schedulers.computation()
            ).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer { errorText ->
                if (errorText.isNotEmpty()) {
                    handleInputValidation(
                        true,
                        requireView().findViewById<EdittextFloatingLabels>(R.id.personalDetailFirstNameEdittext),
                        errorText
                    )
                } else {
                    handleInputValidation(
                        false,
                        requireView().findViewById<EdittextFloatingLabels>(R.id.personalDetailFirstNameEdittext),
                        errorText
                    )
                }
            })
        )
        // Last-name results. These come from validateLastName, which the last-name box triggers on
        // the Done action.
        compositeDisposable.add(
            personaldetailsViewModel.lastNameValidationSubject.subscribeOn(
                Schedulers.computation()
            ).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer { errorText ->
                if (errorText.isNotEmpty()) {
                    handleInputValidation(
                        true,
                        requireView().findViewById<EdittextFloatingLabels>(R.id.personalDetailLastNameEdittext),
                        errorText
                    )
                } else {
                    handleInputValidation(
                        false,
                        requireView().findViewById<EdittextFloatingLabels>(R.id.personalDetailLastNameEdittext),
                        errorText
                    )
                }
            })
        )
        // Middle-name results. These come from validateMiddleName, which the middle-name box
        // triggers on the Next action.
        compositeDisposable.add(
            personaldetailsViewModel.middleNameValidationSubject.subscribeOn(
                Schedulers.computation()
            ).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer { errorText ->
                if (errorText.isNotEmpty()) {
                    handleInputValidation(
                        true,
                        requireView().findViewById<EdittextFloatingLabels>(R.id.personalDetailMiddleNameEdittext),
                        errorText
                    )
                } else {
                    handleInputValidation(
                        false,
                        requireView().findViewById<EdittextFloatingLabels>(R.id.personalDetailMiddleNameEdittext),
                        errorText
                    )
                }
            })
        )

    }

    /**
     * Each field setup attaches the shared textWatcher, so after this any edit re-checks the Next
     * button.
     */
    private fun setupUI() {
        setupFirstNameEdittextUI()
        setupMiddleNameEdittextUI()
        setupLastNameEdittextUI()
        setupDOBEdittextUI()
        personalNextButtonUI()
        radioButtonValidation()
        setupLanguageTextView()

        // The language row is hidden for BySelf and shown for ByChannelForCustomer. Any other type
        // leaves the layout's own visibility.
        when (SelfregistrationRouter.selfregistrationDependency.registrationType) {
            SelfregistrationType.BySelf -> requireView().findViewById<RelativeLayout>(R.id.personalDetailLanguageLayout).visibility =
                View.GONE

            SelfregistrationType.ByChannelForCustomer -> requireView().findViewById<RelativeLayout>(
                R.id.personalDetailLanguageLayout
            ).visibility = View.VISIBLE
            else -> {}
        }
    }

    /**
     * Maps the checked button to one of three configured gender strings, then re-checks Next. A
     * checked id that matches none of the three leaves selectedGender unchanged and skips the
     * re-check.
     */
    private fun radioButtonValidation() {
        requireView().findViewById<RadioGroup>(R.id.personalDetailRadioGroup).setOnCheckedChangeListener { radioGroup, i ->

            if (i == requireView().findViewById<RadioButton>(R.id.personalDetailMaleRadioButton).id) {
                selectedGender = SelfregistrationRouter.selfregistrationDependency.genderMale
                checkFieldsForEmptyValues()
            } else if (i == requireView().findViewById<RadioButton>(R.id.personalDetailFemaleRadioButton).id) {
                selectedGender = SelfregistrationRouter.selfregistrationDependency.genderFemale
                checkFieldsForEmptyValues()
            } else if (i == requireView().findViewById<RadioButton>(R.id.personalDetailOtherRadioButton).id) {
                selectedGender = SelfregistrationRouter.selfregistrationDependency.genderOther
                checkFieldsForEmptyValues()
            }
        }
    }

    /**
     * The language box is not typed into. Tapping the disabled box or the drop-down icon opens the
     * language sheet, and its text changes only through onLanguageSelect.
     */
    private fun setupLanguageTextView() {
        requireView().findViewById<EdittextFloatingLabels>(R.id.personalDetailLanguage)
            .setHint(resources.getString(R.string.personaldetails_language_hint))
        requireView().findViewById<EdittextFloatingLabels>(R.id.personalDetailLanguage)
            .setHintColor(R.color.addressdetails_hint_color, R.color.addressdetails_hint_color)
        requireView().findViewById<EdittextFloatingLabels>(R.id.personalDetailLanguage).inputBox.textSize =
            Utils.getDimensionSize(R.dimen.addressdetails__hint_size).toFloat()
        requireView().findViewById<EdittextFloatingLabels>(R.id.personalDetailLanguage)
            .setEditTextBackground(resources.getDrawable(R.drawable.addressdetails_edittext_background))
        requireView().findViewById<EdittextFloatingLabels>(R.id.personalDetailLanguage)
            .setEditTextDrawableSemiBold()
        requireView().findViewById<EdittextFloatingLabels>(R.id.personalDetailLanguage).inputBox.setTag(
            R.id.personalDetailLanguage, SelfregistrationConstant.languageTag
        )
        requireView().findViewById<EdittextFloatingLabels>(R.id.personalDetailLanguage)
            .setActionOnDisableEdittext(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    showLanguageBottomSheet()
                }
            })
        requireView().findViewById<CustomImageview>(R.id.personalDetailLanguageDropDown)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    showLanguageBottomSheet()
                }
            })

        // Needed because for ByChannelForCustomer, validateField enables Next only once the
        // language box has text.
        requireView().findViewById<EdittextFloatingLabels>(R.id.personalDetailLanguage).inputBox.addTextChangedListener(
            textWatcher
        )
        validationUIEditText(requireView().findViewById<EdittextFloatingLabels>(R.id.personalDetailLanguage))
    }

    /**
     * Configures the first-name box: hint, colors, error color, text size and background. Input is
     * capped at fistNameMaxLength. Validation runs when the keyboard's Next action is pressed. The
     * box also gets focus styling, a re-check of Next when the keyboard closes, and the shared
     * text watcher.
     */
    private fun setupFirstNameEdittextUI() {
        requireView().findViewById<EdittextFloatingLabels>(R.id.personalDetailFirstNameEdittext)
            .setHint(resources.getString(R.string.personaldetails_firstname_hint))
        requireView().findViewById<EdittextFloatingLabels>(R.id.personalDetailFirstNameEdittext)
            .setHintColor(
                R.color.logidetail_mobilenumber_hint_color,
                R.color.logidetail_mobilenumber_hint_color
            )
        requireView().findViewById<EdittextFloatingLabels>(R.id.personalDetailFirstNameEdittext)
            .setErrorTextColor(R.color.logidetail_error_text_color)
        requireView().findViewById<EdittextFloatingLabels>(R.id.personalDetailFirstNameEdittext).inputBox.inputType =
            InputType.TYPE_TEXT_VARIATION_PERSON_NAME
        requireView().findViewById<EdittextFloatingLabels>(R.id.personalDetailFirstNameEdittext).inputBox.textSize =
            Utils.getDimensionSize(R.dimen.logindetails_hint_size).toFloat()
        requireView().findViewById<EdittextFloatingLabels>(R.id.personalDetailFirstNameEdittext)
            .setEditTextBackground(resources.getDrawable(R.drawable.logindetail_edittext_background))
        // Assigning filters replaces any earlier filters, so this length cap is the only one. For
        // example, with a limit of 20, pasting 25 characters keeps only the first 20.
        requireView().findViewById<EdittextFloatingLabels>(R.id.personalDetailFirstNameEdittext).inputBox.filters =
            arrayOf<InputFilter>(
                InputFilter.LengthFilter(
                    SelfregistrationRouter.selfregistrationDependency.fistNameMaxLength
                )
            )
        requireView().findViewById<EdittextFloatingLabels>(R.id.personalDetailFirstNameEdittext)
            .setEditTextDrawableSemiBold()
        requireView().findViewById<EdittextFloatingLabels>(R.id.personalDetailFirstNameEdittext).inputBox.setTag(
            R.id.personalDetailFirstNameEdittext, SelfregistrationConstant.firstNameTag
        )
        requireView().findViewById<EdittextFloatingLabels>(R.id.personalDetailFirstNameEdittext).inputBox.setOnEditorActionListener(
            object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    // Validation runs only on IME_ACTION_NEXT. Typing alone updates the Next
                    // button but shows no name error.
                    if (actionId == EditorInfo.IME_ACTION_NEXT) {
                        personaldetailsViewModel.validateFirstName(
                            requireView().findViewById<EdittextFloatingLabels>(
                                R.id.personalDetailFirstNameEdittext
                            ).inputBox!!.text.toString()
                        )
                    }
                    // Returning false leaves the action unconsumed, so the keyboard's default Next
                    // handling still runs after validation.
                    return false
                }
            })
        validationUIEditText(requireView().findViewById<EdittextFloatingLabels>(R.id.personalDetailFirstNameEdittext))
        // Each call registers one more keyboard listener on the activity. Each listener reacts
        // only while its own box has focus.
        checkErrorOnKeyBoardDown(requireView().findViewById<EdittextFloatingLabels>(R.id.personalDetailFirstNameEdittext))
        requireView().findViewById<EdittextFloatingLabels>(R.id.personalDetailFirstNameEdittext).inputBox.addTextChangedListener(
            textWatcher
        )

    }

    /**
     * Same setup as the first name, with middleNameMaxLength as the cap. checkFieldsForEmptyValues
     * ignores this field, so an empty middle name never blocks Next.
     */
    private fun setupMiddleNameEdittextUI() {
        requireView().findViewById<EdittextFloatingLabels>(R.id.personalDetailMiddleNameEdittext)
            .setHint(resources.getString(R.string.personaldetails_middlename_hint))
        requireView().findViewById<EdittextFloatingLabels>(R.id.personalDetailMiddleNameEdittext)
            .setHintColor(
                R.color.logidetail_mobilenumber_hint_color,
                R.color.logidetail_mobilenumber_hint_color
            )
        requireView().findViewById<EdittextFloatingLabels>(R.id.personalDetailMiddleNameEdittext)
            .setErrorTextColor(R.color.logidetail_error_text_color)
        requireView().findViewById<EdittextFloatingLabels>(R.id.personalDetailMiddleNameEdittext).inputBox.inputType =
            InputType.TYPE_TEXT_VARIATION_PERSON_NAME
        requireView().findViewById<EdittextFloatingLabels>(R.id.personalDetailMiddleNameEdittext).inputBox.textSize =
            Utils.getDimensionSize(R.dimen.logindetails_hint_size).toFloat()
        requireView().findViewById<EdittextFloatingLabels>(R.id.personalDetailMiddleNameEdittext)
            .setEditTextBackground(resources.getDrawable(R.drawable.logindetail_edittext_background))
        requireView().findViewById<EdittextFloatingLabels>(R.id.personalDetailMiddleNameEdittext).inputBox.filters =
            arrayOf<InputFilter>(
                InputFilter.LengthFilter(
                    SelfregistrationRouter.selfregistrationDependency.middleNameMaxLength
                )
            )
        requireView().findViewById<EdittextFloatingLabels>(R.id.personalDetailMiddleNameEdittext)
            .setEditTextDrawableSemiBold()
        requireView().findViewById<EdittextFloatingLabels>(R.id.personalDetailMiddleNameEdittext).inputBox.setTag(
            R.id.personalDetailMiddleNameEdittext, SelfregistrationConstant.middleNameTag
        )
        requireView().findViewById<EdittextFloatingLabels>(R.id.personalDetailMiddleNameEdittext).inputBox.setOnEditorActionListener(
            object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    // Middle-name validation is likewise triggered only by the Next action.
                    if (actionId == EditorInfo.IME_ACTION_NEXT) {
                        personaldetailsViewModel.validateMiddleName(
                            requireView().findViewById<EdittextFloatingLabels>(
                                R.id.personalDetailMiddleNameEdittext
                            ).inputBox!!.text.toString()
                        )
                    }
                    return false
                }
            })
        validationUIEditText(requireView().findViewById<EdittextFloatingLabels>(R.id.personalDetailMiddleNameEdittext))
        checkErrorOnKeyBoardDown(requireView().findViewById<EdittextFloatingLabels>(R.id.personalDetailMiddleNameEdittext))
        requireView().findViewById<EdittextFloatingLabels>(R.id.personalDetailMiddleNameEdittext).inputBox.addTextChangedListener(
            textWatcher
        )

    }

    /**
     * Same setup as the other name boxes, with lastNameMaxLength as the cap. Validation here fires
     * on the Done action instead of Next.
     */
    private fun setupLastNameEdittextUI() {
        requireView().findViewById<EdittextFloatingLabels>(R.id.personalDetailLastNameEdittext)
            .setHint(resources.getString(R.string.personaldetails_lastname_hint))
        requireView().findViewById<EdittextFloatingLabels>(R.id.personalDetailLastNameEdittext)
            .setHintColor(
                R.color.logidetail_mobilenumber_hint_color,
                R.color.logidetail_mobilenumber_hint_color
            )
        requireView().findViewById<EdittextFloatingLabels>(R.id.personalDetailLastNameEdittext)
            .setErrorTextColor(R.color.logidetail_error_text_color)
        requireView().findViewById<EdittextFloatingLabels>(R.id.personalDetailLastNameEdittext).inputBox.inputType =
            InputType.TYPE_TEXT_VARIATION_PERSON_NAME
        requireView().findViewById<EdittextFloatingLabels>(R.id.personalDetailLastNameEdittext).inputBox.textSize =
            Utils.getDimensionSize(R.dimen.logindetails_hint_size).toFloat()
        requireView().findViewById<EdittextFloatingLabels>(R.id.personalDetailLastNameEdittext)
            .setEditTextBackground(resources.getDrawable(R.drawable.logindetail_edittext_background))
        requireView().findViewById<EdittextFloatingLabels>(R.id.personalDetailLastNameEdittext).inputBox.filters =
            arrayOf<InputFilter>(
                InputFilter.LengthFilter(
                    SelfregistrationRouter.selfregistrationDependency.lastNameMaxLength
                )
            )
        requireView().findViewById<EdittextFloatingLabels>(R.id.personalDetailLastNameEdittext)
            .setEditTextDrawableSemiBold()
        requireView().findViewById<EdittextFloatingLabels>(R.id.personalDetailLastNameEdittext).inputBox.setTag(
            R.id.personalDetailLastNameEdittext, SelfregistrationConstant.lastNameTag
        )
        requireView().findViewById<EdittextFloatingLabels>(R.id.personalDetailLastNameEdittext).inputBox.setOnEditorActionListener(
            object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    // Only IME_ACTION_DONE triggers last-name validation; a Next action from this
                    // box does not.
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        personaldetailsViewModel.validateLastName(
                            requireView().findViewById<EdittextFloatingLabels>(
                                R.id.personalDetailLastNameEdittext
                            ).inputBox!!.text.toString()
                        )
                    }
                    return false
                }
            })
        validationUIEditText(requireView().findViewById<EdittextFloatingLabels>(R.id.personalDetailLastNameEdittext))
        checkErrorOnKeyBoardDown(requireView().findViewById<EdittextFloatingLabels>(R.id.personalDetailLastNameEdittext))
        requireView().findViewById<EdittextFloatingLabels>(R.id.personalDetailLastNameEdittext).inputBox.addTextChangedListener(
            textWatcher
        )

    }

    /**
     * The date box has no input type, length filter or keyboard listener. Its text is set only by
     * openCalendar, which opens from a tap on the disabled box or the calendar icon.
     */
    private fun setupDOBEdittextUI() {
        requireView().findViewById<EdittextFloatingLabels>(R.id.personalDetailDobEdittext)
            .setHint(resources.getString(R.string.personaldetails_dob_hint))
        requireView().findViewById<EdittextFloatingLabels>(R.id.personalDetailDobEdittext)
            .setHintColor(
                R.color.logidetail_mobilenumber_hint_color,
                R.color.logidetail_mobilenumber_hint_color
            )
        requireView().findViewById<EdittextFloatingLabels>(R.id.personalDetailDobEdittext)
            .setErrorTextColor(R.color.logidetail_error_text_color)
        requireView().findViewById<EdittextFloatingLabels>(R.id.personalDetailDobEdittext).inputBox.textSize =
            Utils.getDimensionSize(R.dimen.logindetails_hint_size).toFloat()
        requireView().findViewById<EdittextFloatingLabels>(R.id.personalDetailDobEdittext)
            .setEditTextBackground(resources.getDrawable(R.drawable.logindetail_edittext_background))
        requireView().findViewById<EdittextFloatingLabels>(R.id.personalDetailDobEdittext)
            .setEditTextDrawableSemiBold()
        requireView().findViewById<EdittextFloatingLabels>(R.id.personalDetailDobEdittext).inputBox.setTag(
            R.id.personalDetailDobEdittext, SelfregistrationConstant.dobTag
        )
        requireView().findViewById<EdittextFloatingLabels>(R.id.personalDetailDobEdittext)
            .setActionOnDisableEdittext(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    openCalendar()
                }
            })
        requireView().findViewById<CustomImageview>(R.id.personalDetailDobView)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    openCalendar()
                }
            })
        // Focus styling is attached here too, because openCalendar requests focus after a date is
        // chosen.
        validationUIEditText(requireView().findViewById<EdittextFloatingLabels>(R.id.personalDetailDobEdittext))
        requireView().findViewById<EdittextFloatingLabels>(R.id.personalDetailDobEdittext).inputBox.addTextChangedListener(
            textWatcher
        )

    }

    /**
     * Opens a calendar bottom sheet limited to the configured minimum and maximum years of birth.
     * A chosen day is stored in yyyy-MM-dd form and shown in dd/MM/yyyy form.
     */
    private fun openCalendar() {

        CalendarUtils(requireActivity(), object : CalendarDateFlowCallBack {
            override fun calendarSelectedDate(date: CalendarDay?) {
                // Throws if the calendar returns a null day. The day is written in the ISO form
                // (CalendarDay counts months from 0), for example "2000-03-15".
                val serverSelectedDate: String = "%04d-%02d-%02d".format(date!!.year, date.month + 1, date.day)
                // Converts the stored form for display; for example, "2000-03-15" becomes
                // "15/03/2000".
                val selectedDate = Genericutils.getFormattedDate(
                    serverSelectedDate,
                    "yyyy-MM-dd",
                    "dd/MM/yyyy"
                )
                // Only the yyyy-MM-dd form goes into the registration data; the box keeps the
                // display form.
                SelfregistrationRouter.selfregistrationDependency.dob = serverSelectedDate
                // The date box is focused and styled as focused before its text is set. Setting
                // the text fires textWatcher and re-checks Next.
                requireView().findViewById<EdittextFloatingLabels>(R.id.personalDetailDobEdittext)
                    .requestFocus()
                requireView().findViewById<EdittextFloatingLabels>(R.id.personalDetailDobEdittext)
                    .showUiOnFocus()
                requireView().findViewById<EdittextFloatingLabels>(R.id.personalDetailDobEdittext)
                    .setHintColor(
                        R.color.logidetail_mobilenumber_hint_color,
                        R.color.logidetail_mobilenumber_hint_color
                    )
                requireView().findViewById<EdittextFloatingLabels>(R.id.personalDetailDobEdittext).inputBox.setText(
                    selectedDate
                )
                requireView().findViewById<EdittextFloatingLabels>(R.id.personalDetailDobEdittext)
                    .setEditTextBackground(resources.getDrawable(R.drawable.logindetail_edittext_background))
                requireView().findViewById<EdittextFloatingLabels>(R.id.personalDetailDobEdittext).inputBox.setTextColor(
                    Color.BLACK
                )
            }

            // Cancelling leaves both the box and the stored dob unchanged.
            override fun onCancelClick() {

            }

        }, SelfregistrationRouter.selfregistrationDependency.dateOfBirthMinYear,
            SelfregistrationRouter.selfregistrationDependency.dateOfBirthMaxYear, false)
            .openCalendarBottomSheet()
    }


    /**
     * Switches between the focused style (primary-colored hint) and the idle style. This replaces
     * any focus listener already set on the inner input box.
     */
    private fun validationUIEditText(edittext: EdittextFloatingLabels) {
        edittext.inputBox.setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    edittext.showUiOnFocus()
                    edittext.setHintColor(R.color.colorPrimary, R.color.colorPrimary)
                } else {
                    edittext.showUiOnNonFocus()
                    edittext.setHintColor(
                        R.color.logidetail_mobilenumber_hint_color,
                        R.color.logidetail_mobilenumber_hint_color
                    )
                }
            }
        });
    }

    /**
     * Re-checks Next when the keyboard closes while this box has focus. The cast requires the
     * fragment's context to be an Activity; otherwise it throws.
     */
    private fun checkErrorOnKeyBoardDown(editText: EdittextFloatingLabels) {
        KeyboardVisibilityEvent.setEventListener(
            context as Activity,
            object : KeyboardVisibilityEventListener {
                override fun onVisibilityChanged(isOpen: Boolean) {
                    if (!isOpen && editText.inputBox.hasFocus()) {
                        checkFieldsForEmptyValues()
                    }
                }
            })
    }

    /**
     * The button starts disabled; checkFieldsForEmptyValues and validateField enable it later. On
     * click, it copies all three names and the gender into the registration data. The dob and
     * language are already stored at that point.
     */
    private fun personalNextButtonUI() {
        requireView().findViewById<RoundButton>(R.id.personalDetailNextButton)
            .disableDefaultButtonWithAlpha()
        requireView().findViewById<RoundButton>(R.id.personalDetailNextButton).setText(
            resources.getString(R.string.logindetails_next_text)
        )
        requireView().findViewById<RoundButton>(R.id.personalDetailNextButton)
            .setupPrimaryButtonView()
        requireView().findViewById<RoundButton>(R.id.personalDetailNextButton)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    SelfregistrationRouter.selfregistrationDependency.firstName =
                        requireView().findViewById<EdittextFloatingLabels>(R.id.personalDetailFirstNameEdittext).inputBox.text.toString()
                    SelfregistrationRouter.selfregistrationDependency.lastName =
                        requireView().findViewById<EdittextFloatingLabels>(R.id.personalDetailLastNameEdittext).inputBox.text.toString()
                    // The middle name is stored even when it is empty.
                    SelfregistrationRouter.selfregistrationDependency.middleName =
                        requireView().findViewById<EdittextFloatingLabels>(R.id.personalDetailMiddleNameEdittext).inputBox.text.toString()
                    SelfregistrationRouter.selfregistrationDependency.genderName = selectedGender
                    // Runs before the progress track is updated and the address fragment is added.
                    SelfregistrationRouter.initAddressDetails()
                    (activity as RegisterActivity).registerTrackThreeActiveUI()
                    (activity as RegisterActivity).registerTrackTwoDoneUI()
                    (activity as RegisterActivity).addFragment(AddressdetailsFragment())
                }
            })
    }


    /**
     * Both states set the same hint color; only the background drawable and the error text differ.
     * The error text is set before it is shown.
     */
    private fun handleInputValidation(
        isError: Boolean,
        editTextView: EdittextFloatingLabels,
        errorMessage: String
    ) {
        if (!isError) {
            editTextView.setEditTextBackground(resources.getDrawable(R.drawable.logindetail_edittext_background))
            editTextView.setHintColor(
                R.color.logidetail_mobilenumber_hint_color,
                R.color.logidetail_mobilenumber_hint_color
            )
            editTextView.hideErrorText()
        } else {
            editTextView.setEditTextBackground(resources.getDrawable(R.drawable.logindetail_edittext_error))
            editTextView.setHintColor(
                R.color.logidetail_mobilenumber_hint_color,
                R.color.logidetail_mobilenumber_hint_color
            )
            editTextView.setErrorText(errorMessage)
            editTextView.showErrorText()
        }
    }

    /**
     * One shared watcher is attached to five boxes: first name, middle name, last name, date of
     * birth and language. Only afterTextChanged acts, so any edit in any of them re-evaluates
     * Next.
     */
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            checkFieldsForEmptyValues()
        }
    }


    /**
     * Required are first name, last name, gender and date of birth; the middle name is not
     * checked. The check is emptiness only, so a name of " " counts as filled. For example, first
     * name "Ana" with last name "" disables Next. When all four are present, validateField decides
     * using the registration type.
     */
    private fun checkFieldsForEmptyValues() {
        var isAnyFieldEmpty =
            TextUtils.isEmpty(requireView().findViewById<EdittextFloatingLabels>(R.id.personalDetailFirstNameEdittext).inputBox.text.toString()) || TextUtils.isEmpty(
                requireView().findViewById<EdittextFloatingLabels>(R.id.personalDetailLastNameEdittext).inputBox.text.toString()
            ) || selectedGender.isEmpty() || TextUtils.isEmpty(
                requireView().findViewById<EdittextFloatingLabels>(R.id.personalDetailDobEdittext).inputBox.text.toString()
            )

        if (isAnyFieldEmpty) {
            requireView().findViewById<RoundButton>(R.id.personalDetailNextButton)
                .disableDefaultButtonWithAlpha()
        } else {
            validateField()

        }
    }

    /**
     * BySelf enables Next directly. ByChannelForCustomer enables it only when the language box has
     * text and disables it otherwise. Any other type leaves the button as it was, which is
     * disabled from setup.
     */
    private fun validateField() {
        when (SelfregistrationRouter.selfregistrationDependency.registrationType) {
            SelfregistrationType.BySelf -> requireView().findViewById<RoundButton>(R.id.personalDetailNextButton)
                .enableDefaultButtonWithAlpha()
            SelfregistrationType.ByChannelForCustomer -> {
                if (TextUtils.isEmpty(
                        requireView().findViewById<EdittextFloatingLabels>(
                            R.id.personalDetailLanguage
                        ).inputBox.text.toString()
                    )
                )
                    requireView().findViewById<RoundButton>(R.id.personalDetailNextButton)
                        .disableDefaultButtonWithAlpha()
                else {
                    requireView().findViewById<RoundButton>(R.id.personalDetailNextButton)
                        .enableDefaultButtonWithAlpha()
                }
            }
            else -> {}
        }
    }

    private fun bindView() {

    }

    /**
     * Reads the language JSON named by languageFileNameJson and parses it into LanguageDetails
     * with Jackson on every open. Parse errors are thrown out of this method. Each call builds a
     * new dialog and adapter and stores them in bottomSheetDialog and languageAdapter.
     */
    @SuppressLint("WrongConstant")
    fun showLanguageBottomSheet() {
        val mapper = ObjectMapper()
        val language = mapper.readValue(
            Utility.getLanguage(
                requireContext(),
                SelfregistrationRouter.selfregistrationDependency.languageFileNameJson
            ),
            LanguageDetails::class.java
        )
        // Inflated without a parent because the dialog supplies the container through
        // setContentView.
        val bottomSheetView: View =
            LayoutInflater.from(requireContext()).inflate(R.layout.language_bottomsheet_view, null)
        bottomSheetDialog =
            BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
        bottomSheetDialog.setContentView(bottomSheetView)
        val languageRecyclerView = bottomSheetView.findViewById<RecyclerView>(R.id.languageRecyclerView)
        val languageBottomsheetClose = bottomSheetView.findViewById<CustomImageview>(R.id.languageBottomsheetClose)
        // Besides the close icon, the sheet can also be dismissed by the back key or a tap
        // outside; neither of these changes the selection.
        bottomSheetDialog.setCancelable(true)
        languageRecyclerView.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )
        // Passing this fragment as the click interface routes a row tap back to onLanguageSelect.
        // The remembered position comes from the last selection.
        languageAdapter = PersonaldetailsLanguageAdapter(
            language.languageDetail, this, languageSelectedPosition
        )
        languageRecyclerView.adapter = languageAdapter
        languageBottomsheetClose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                bottomSheetDialog.dismiss()
            }
        })
        bottomSheetDialog.show()

    }


}
