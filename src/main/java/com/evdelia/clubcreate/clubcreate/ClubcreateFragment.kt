/*
 * Builds a club creation screen with a club code field, a category field filled from a bottom
 * sheet offering Basic and Premium, and a confirm button that hands both values to
 * ClubcreateRouter and starts the create call. onActivityCreated wires these in a fixed order: it
 * first caches the host activity in mContext, which setToolbar and setNextButton need, then
 * registers this fragment as the data callback on the router's shared dependency. The confirm
 * button starts disabled. The keyboard Done action on the club code enables it, and emptying that
 * field disables it again. Pressing it writes clubName, and clubType when a category is set, into
 * the shared dependency and shows the loader, which apiLoaderCallback hides.
 */
package com.evdelia.clubcreate.clubcreate

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView

import com.evdelia.clubcreate.ClubcreateRouter
import com.evdelia.clubcreate.R
import com.evdelia.clubcreate.util.Utility
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.coresdk.utils.FontCache
import com.evdelia.coresdk.utils.LocaleHelper
import com.evdelia.formbuildercore.utils.BuilderUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.bottomsheetdialog.BottomSheetDialogBuilder
import com.evdelia.uisdk.toolbar.CustomToolBar

import kotlinx.android.synthetic.main.clubcreate_fragment.*

class ClubcreateFragment : MobiquityBaseFragment<MobiquityBaseViewModel>(), ClubcreatedataCallback {
    // Obtained from ClubcreateModule's factory when the fragment is constructed and handed to the
    // base class through getViewModel, so the base fragment works with this same instance.
    var billpayelectricityViewModel: ClubcreateViewModel =
            ClubcreateModule.createBillpayelectricityViewModel()

    // Hides the loader that the confirm button shows right after starting the create call.
    override fun apiLoaderCallback() {
        hideLoading()
    }

    override fun getViewModel(): MobiquityBaseViewModel {
        return billpayelectricityViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.clubcreate_fragment
    }

    // Host activity, assigned in onActivityCreated; reading it before that throws, because it is
    // lateinit.
    lateinit var mContext : Activity
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Throws if the fragment has no activity, so nothing below runs detached; setToolbar and
        // setNextButton read mContext, which is why this assignment comes first.
        mContext= activity ?: throw NullPointerException()
        // Registers this fragment as the dependency's data callback, the interface whose
        // apiLoaderCallback and apiDataCallback this class implements.
        ClubcreateRouter.clubcreateDependency.clubcreatedataCallback = this
        setToolbar()
        setNextButton()
        setupClubcodeEdittext()
        setupCategoryEdittext()
    }

    // Configures the club code field, the only field whose events enable or disable the confirm
    // button.
    private fun setupClubcodeEdittext() {
        edittextNumber.setMaxLength(max_val)
        edittextNumber.setHint(resources.getString(R.string.clubcreate_clubcode_text))
        edittextNumber.inputBox.inputType = InputType.TYPE_CLASS_TEXT
        edittextNumber.inputBox.imeOptions = EditorInfo.IME_ACTION_DONE
        edittextNumber.inputBox.setTag(R.id.edittextNumber, "edittextNumber")
        edittextNumber.showUiOnNonFocus()
        // setFilters replaces the input box's filter array, so this LengthFilter caps typed text
        // at number_max_length: with 12 characters entered, a 13th keystroke is dropped.
        edittextNumber.inputBox.setFilters(arrayOf(InputFilter.LengthFilter(number_max_length)))
        edittextNumber.inputBox.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Runs after every edit, deletes included, so clearing the field back to empty
                // disables the confirm button right away.
                enableButtonCheck()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        edittextNumber.inputBox.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(p0: TextView?, actionId: Int, p2: KeyEvent?): Boolean {
                // Done is the only path that enables the confirm button; other editor actions pass
                // through with no change here.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    edittextNumber.clearFocus()
                    edittextNumber.setEditTextBackground(
                            resources.getDrawable(
                                    R.drawable.amount_background_drawable
                            )
                    )

                    val imm = context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(edittextNumber.inputBox, InputMethodManager.SHOW_FORCED)
                    enableButton()
                }
                // Returning false leaves the action unconsumed, so the platform's default handling
                // for it still runs after this listener.
                return false
            }

        })

    }
    // Makes the category field a tap target rather than a text entry: it is not focusable and has
    // TYPE_NULL input, so tapping opens the choice sheet instead of a keyboard.
    private fun setupCategoryEdittext() {
        edittextCategoryEdit.showUiOnNonFocus()
        edittextCategoryEdit.setHint(resources.getString(R.string.clubcreate_category_text))
        edittextCategoryEdit.inputBox.isFocusable = false
        edittextCategoryEdit.inputBox.isClickable = true
        edittextCategoryEdit.inputBox.setTag(R.id.edittextCategoryEdit, "edittextCategoryEdit")
        edittextCategoryEdit.inputBox.inputType = InputType.TYPE_NULL
        edittextCategoryEdit.inputBox.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The sheet layout is inflated again on each tap, so each opening builds fresh
                // views and attaches fresh click listeners.
                val customView = LayoutInflater.from(requireContext()).inflate(
                        R.layout.view_custom_sheet,
                        null
                )

                val dialog = BottomSheetDialogBuilder<Any>(
                        requireContext(),
                        ""
                )
                        .setTitleStyle(R.style.CustomTextStyle)
                        .setDialogStyle(R.style.AppBottomSheetDialog)
                        .setOndisMissListener { _ ->
                            BuilderUtils.showToast(
                                    requireContext(),
                                    "Dialog dismiss called"
                            )
                        }
                        .setCrossButtonVisibility(View.GONE)
                        .setTitleVisibility(View.GONE)
                        .setDividerVisibility(View.GONE)
                        .buildCustomViewBottomSheetDialog()
                        .setView(customView)
                        .build()

                dialog.show()

                // Each choice has two tappable views, an icon and its label, wired to the same
                // effect; the Basic pair also calls setUpDropdownEdittext to restyle the field.
                val basicButtonRight = customView.findViewById<ImageView>(R.id.basic_button_right)
                basicButtonRight.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(buttonRight: View?) {
                        dialog.dismiss()
                        edittextCategoryEdit.inputBox.setText("Basic")
                        setUpDropdownEdittext()
                    }
                })
                val basicButtonLeft = customView.findViewById<TextView>(R.id.basic_text_view)
                basicButtonLeft.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(buttonLeft: View?) {
                        dialog.dismiss()
                        edittextCategoryEdit.inputBox.setText("Basic")
                        setUpDropdownEdittext()
                    }
                })
                // The Premium pair only writes the text and closes the sheet.
                val premiumButtonRight = customView.findViewById<ImageView>(R.id.premium_button_right)
                premiumButtonRight.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(buttonRight: View?) {
                        dialog.dismiss()
                        edittextCategoryEdit.inputBox.setText("Premium")
                    }
                })
                val premiumButtonLeft = customView.findViewById<TextView>(R.id.premium_text_view)
                premiumButtonLeft.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(buttonLeft: View?) {
                        edittextCategoryEdit.inputBox.setText("Premium")

                        dialog.dismiss()
                    }
                })
            }

        })

    }
    // Restyles the category field after a Basic pick: focus styling, hint colours, the same
    // background the club code field gets on Done, and black text.
    internal fun setUpDropdownEdittext() {
        edittextCategoryEdit.requestFocus()
        edittextCategoryEdit.showUiOnFocus()
        edittextCategoryEdit.setHintColor(
                R.color.verifymobilenumber_enter_mobile_number_hint_color,
                R.color.verifymobilenumber_enter_mobile_number_hint_color
        )
        edittextCategoryEdit.setEditTextBackground(
                resources.getDrawable(
                        R.drawable.amount_background_drawable
                )
        )
        edittextCategoryEdit.inputBox.setTextColor(Color.BLACK)
    }
    // Only ever disables; a non-empty value leaves the button state as it is, since enabling waits
    // for the Done action.
    fun enableButtonCheck() {
        val panNumber = edittextNumber.inputBox.text.toString()
        if (panNumber.isEmpty()) {
            disableButton()
        }
    }

    private fun enableButton() {
        //enable
        setConfirmButton.enableButton(
                Utils.getDrawableWithPrimaryColor(
                        com.evdelia.formbuildercore.R.drawable.round_button_drawable,
                        false,
                        0
                )
        )
    }

    // Passes opacityButton (70) together with the disabled flag when building the primary-coloured
    // drawable for the disabled look.
    fun disableButton() {
        //disable
        setConfirmButton.disableButton(
                Utils.getDrawableWithPrimaryColor(
                        com.evdelia.formbuildercore.R.drawable.round_button_drawable,
                        true,
                        opacityButton
                )
        )
    }

    fun setToolbar() {
        // The toolbar is looked up in the host activity's view hierarchy, not in the fragment's
        // own layout.
        val setPinToolbar = mContext.findViewById<CustomToolBar>(R.id.setNewPinToolbar)
        setPinToolbar.setToobarColor(resources.getColor(R.color.club_create_white))
        setPinToolbar.setTitleText("")
        setPinToolbar.setTitleTextColor(resources.getColor(R.color.billpayelectricity_color_toolbar))
        setPinToolbar.setTextSize(Utils.getDimensionSize(R.dimen.forgotpin_toolbar_size).toFloat())
        setPinToolbar.isTextAlignmentCenter(true)
        setPinToolbar.setToolbarIcon(Utils.getRTLDrawable(resources.getDrawable(R.drawable.billpay_toolbar_backarrow)))
        // Back finishes the host activity and then asks the router to show the launch screen,
        // passing the cached activity.
        setPinToolbar.toolbarImageView.setOnClickListener {
            getActivity()?.finish()
            ClubcreateRouter.showLaunchScreen(mContext)
        }
    }

    fun setNextButton() {
        // Starts disabled at DISABLEALPHA; the disableButton call at the end of this method also
        // applies the disabled drawable.
        setConfirmButton.isEnabled = false
        setConfirmButton.alpha = DISABLEALPHA
        setConfirmButton.setTextColor(resources.getColor(R.color.billpayelectricity_color_button))
        setConfirmButton.background = Utility.getDrawable(
            R.drawable.billpay_button_background,
            Color.parseColor(ColorUtils.getColorDataModel().primaryColor)
        )
        setConfirmButton.typeface = FontCache.get(LocaleHelper.getMediumFont(), mContext)
        setConfirmButton.setOnClickListener{
            // Both fields are read when confirm is tapped, not cached earlier, so the stored
            // values match what the screen shows at that moment.
            ClubcreateRouter.clubcreateDependency.clubName = edittextNumber.inputBox.text.toString()
            // The category chosen on the screen is the club's type; with none chosen, the app's own.
            if (edittextCategoryEdit.inputBox.text.isNotEmpty()) {
                ClubcreateRouter.clubcreateDependency.clubType = edittextCategoryEdit.inputBox.text.toString()
            }
            // The loader is shown after the call is started; apiLoaderCallback hides it.
            ClubcreateRouter.callCreateClubAPI(requireContext(),"11111","999900000","1111")
            showLoading()
        }
        disableButton()
    }
    companion object {
        /**
         * Passed to the club code widget's setMaxLength; the input box's own cap comes from
         * number_max_length.
         */
        const val max_val = 10
        const val SPACINGSIZE = 0.5f
        const val DISABLEALPHA = 0.75f
        const val ENABLEALPHA = 1f
        const val number_max_length = 12
        const val opacityButton = 70
        const val alignment_set = 4
    }

    // Left empty, so this screen reacts to the create call only through apiLoaderCallback.
    override fun apiDataCallback() {
    }
}
