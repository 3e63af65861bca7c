/*
 * Screen where the user types a numeric club code and submits it to join a club. onActivityCreated
 * registers the fragment as ClubjoinRouter's data callback and then sets up the toolbar, confirm
 * button and input field in that order. The confirm button starts disabled. The text watcher can
 * only disable it, and pressing the keyboard's Done action enables it. A tap stores the code in
 * the router's dependency, starts the join call and shows a loader. Through ClubjoindataCallback,
 * whoever holds the router reference can later toast on data or hide the loader.
 */
package com.evdelia.clubjoin.clubjoin

import android.app.Activity
import android.content.Context
import android.graphics.Color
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
import android.widget.Toast
import com.evdelia.clubjoin.ClubjoinRouter
import com.evdelia.clubjoin.R
import com.evdelia.clubjoin.util.Utility
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.coresdk.utils.FontCache
import com.evdelia.coresdk.utils.LocaleHelper
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.toolbar.CustomToolBar
import kotlinx.android.synthetic.main.clubjoin_fragment.*

open class ClubjoinFragment  : MobiquityBaseFragment<MobiquityBaseViewModel>(), ClubjoindataCallback  {
    // lateinit is set in onActivityCreated, so reading it earlier throws. The toolbar setup and
    // the button font both use it.
    private lateinit var mContext: Activity
    override fun getViewModel(): MobiquityBaseViewModel {
        return getMobiquityViewModel()
    }

    override fun apiDataCallback() {
        Toast.makeText(requireContext(), "api success call back", Toast.LENGTH_SHORT).show()
    }

    override fun apiLoaderCallback() {
        hideLoading()
    }

    // max_val goes to the custom view's setMaxLength, while number_max_length caps the inner
    // EditText through a LengthFilter, so two separate limits are set.
    companion object {
        const val ENABLEALPHA = 1f
        const val DISABLEALPHA = 0.75f
        const val alignment_set = 4
        const val opacityButton = 70
        const val SPACINGSIZE = 0.5F
        const val max_val = 10
        const val number_max_length= 12
    }
    // Created once when the fragment is constructed, and returned upcast to the base type by
    // getViewModel.
    var billpayelectricityViewModel = ClubjoinModule.createBillpayelectricityViewModel()

    fun getMobiquityViewModel(): MobiquityBaseViewModel {
        return billpayelectricityViewModel
    }

    override fun getLayoutId(): Int = R.layout.clubjoin_fragment
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Throws if the fragment is not attached to an activity.
        mContext = activity!!
        // Each fragment that reaches this point overwrites the router's previous callback
        // reference.
        ClubjoinRouter.dependency.clubjoindataCallback=this

        setToolbar()
        setNextButton()
        setupClubcodeEdittext()

    }


    private fun setupClubcodeEdittext() {
        edittextNumber.setMaxLength(max_val)
        edittextNumber.setHint(resources.getString(R.string.clubjoin_clubcode_text))
        edittextNumber.inputBox.inputType=InputType.TYPE_CLASS_NUMBER
        edittextNumber.inputBox.setImeOptions(EditorInfo.IME_ACTION_DONE)
        edittextNumber.inputBox.setTag(R.id.edittextNumber, "edittextNumber")
        edittextNumber.showUiOnNonFocus()
        edittextNumber.inputBox.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(number_max_length)))
        edittextNumber.inputBox.addTextChangedListener(object : TextWatcher {
            // Only emptying the field disables the button, and typed text never enables it. Typing
            // "12" leaves the state unchanged, while deleting back to "" disables it.
            override fun afterTextChanged(charsequence: Editable?) { enableButtonCheck() }
            override fun beforeTextChanged(arg0: CharSequence?, arg1: Int, arg2: Int, arg3: Int) {}
            override fun onTextChanged(arg0: CharSequence?, arg1: Int, arg2: Int, arg3: Int) {}
        })

        edittextNumber.inputBox.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // On Done, the button is enabled whatever the field holds, including empty text.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    edittextNumber.clearFocus()
                    edittextNumber.setEditTextBackground(resources.getDrawable(R.drawable.amount_background_drawable))
                    val imm: InputMethodManager = context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(edittextNumber.inputBox, InputMethodManager.SHOW_FORCED)
                    enableButton()
                }
                // Returning false leaves the action unconsumed, so the default Done handling still
                // runs.
                return false
            }
        })
    }
    fun enableButtonCheck() {
        var edittextText = edittextNumber.inputBox.text.toString()
        if((edittextText.length == 0))
        {
            disableButton()
        }
    }

    private fun enableButton() {

        // Plain primary-colored round drawable. disableButton passes true with opacityButton (70)
        // for the faded variant.
        val drawable = Utils.getDrawableWithPrimaryColor(com.evdelia.formbuildercore.R.drawable.round_button_drawable, false, 0)
        setConfirmButton.enableButton(drawable)
    }
    fun disableButton() {
        val drawable = Utils.getDrawableWithPrimaryColor(com.evdelia.formbuildercore.R.drawable.round_button_drawable,
            true, com.evdelia.clubjoin.clubjoin.ClubjoinFragment.Companion.opacityButton)
        setConfirmButton.disableButton(drawable)
    }
    fun setToolbar()
    {
        // The toolbar is found in the host activity's view tree, not the fragment's, so the
        // activity layout must contain setNewPinToolbar.
        val setNewPinToolbar = mContext.findViewById<CustomToolBar>(R.id.setNewPinToolbar)
        //set Toolbar  colour
        setNewPinToolbar.setToobarColor(resources.getColor(R.color.white))
        setNewPinToolbar.setTitleText("")
        setNewPinToolbar.setTitleTextColor(resources.getColor(R.color.billpayelectricity_color_toolbar))
        setNewPinToolbar.setTextSize(Utils.getDimensionSize(R.dimen.forgotpin_toolbar_size).toFloat())
        setNewPinToolbar.isTextAlignmentCenter(true)
        setNewPinToolbar.setToolbarIcon(Utils.getRTLDrawable(resources.getDrawable(R.drawable.billpay_toolbar_backarrow)))
        setNewPinToolbar.toolbarImageView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                activity?.finish()
                // mContext still refers to the activity that was just told to finish.
                ClubjoinRouter.showLaunchScreen(mContext)

            }
        })
    }
    fun setNextButton() {
        // The button starts disabled at DISABLEALPHA, and the last line of this method then passes
        // the faded round drawable to the button's own disableButton.
        setConfirmButton.isEnabled = false
        setConfirmButton.alpha = DISABLEALPHA
        setConfirmButton.setTextColor(resources.getColor(R.color.billpayelectricity_color_button))
        setConfirmButton.background = Utility.getDrawable (R.drawable.billpay_button_background, Color.parseColor(ColorUtils.getColorDataModel().primaryColor))

        setConfirmButton.setTypeface(FontCache.get( LocaleHelper.getMediumFont(),mContext))
        // Saves the typed club code as the club id that the join request sends, starts the join
        // call, then shows the loader that apiLoaderCallback hides.
        setConfirmButton.setOnClickListener {
            ClubjoinRouter.dependency.clubId = edittextNumber.inputBox.text.toString()
            ClubjoinRouter.callJoinClubAPI(requireContext(),"11111","999900000","1111")
            showLoading()
        }
        disableButton()
    }
}
