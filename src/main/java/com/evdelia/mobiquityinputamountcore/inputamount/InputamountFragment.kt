/*
 * Shows an amount-entry screen for sending to one contact, and reports the entered amount and fee
 * results back through InputamountRouter's flow callback. onActivityCreated first configures the
 * views from InputamountRouter.inputamountDependency, then subscribes to four streams on the view
 * model's fees view model: amount errors, loading state, fee success and fee failure. The amount
 * is validated on IME Done, on focus loss and when the keyboard closes while the field has focus.
 * Next-button enablement is shared state: the text watcher enables it for any non-empty text, and
 * a validation error disables it. The keyboard listener is registered against the host activity
 * and removed in onDestroyView.
 */
package com.evdelia.mobiquityinputamountcore.inputamount

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.RelativeLayout

import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.coresdk.utils.CommonUtils
import com.evdelia.coresdk.utils.FontCache
import com.evdelia.coresdk.utils.LocaleHelper
import com.evdelia.mobiquitygetfees.getfees.model.GetfeesResponse
import com.evdelia.mobiquityinputamountcore.InputamountConstant
import com.evdelia.mobiquityinputamountcore.InputamountRouter
import com.evdelia.mobiquityinputamountcore.R
import com.evdelia.mobiquityuilibrary.Utils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.uisdk.button.RoundButton
import com.evdelia.uisdk.customtextview.RegularTextView
import com.evdelia.uisdk.imageview.CustomImageview
import com.evdelia.uisdk.textviews.TextViewHeadingTitleRegularMedium
import com.evdelia.uisdk.textviews.TextViewHeadingTitleRegularNormal
import com.evdelia.uisdk.textviews.TextViewSubTitleRegularNormal
import com.evdelia.uisdk.textviews.TextViewTitlePrimaryMedium

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.Random

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar

class InputamountFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {
    /**
     * Created with the fragment and handed to the base class through getViewModel, so the base
     * class and this fragment use the same instance.
     */
    private var inputamountViewModel: InputamountViewModel = InputamountViewModel()

    /**
     * Keeps the keyboard listener's registration so it can be removed when the view is destroyed,
     * and before a new listener is registered.
     */
    private var keyboardUnregistrar: Unregistrar? = null

    override fun getViewModel(): MobiquityBaseViewModel {
        return inputamountViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.inputamount_fragment
    }

    /**
     * The view exists by this point, so the requireView() calls in setupUI succeed. The views are
     * configured before the streams are subscribed, so any early emission updates fully set-up
     * views.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        bindViewGetFees()
    }

    override fun onDestroyView() {
        // Unregistering before super means the listener cannot fire after the view is gone, where
        // requireView() would throw IllegalStateException.
        keyboardUnregistrar?.unregister()
        keyboardUnregistrar = null
        super.onDestroyView()
    }

    private fun bindViewGetFees() {
        // Each stream is observed on the Android main thread because every handler touches views.
        // Each subscription is added to compositeDisposable, which the base fragment owns.
        compositeDisposable.add(inputamountViewModel.getGetFeesViewModel().amountErrorSubject
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<String> {
                    // An empty message means the amount passed; any other text is shown as the
                    // error.
                    this@InputamountFragment.handleAmountValidation(it)
                }))

        compositeDisposable.add(inputamountViewModel.getGetFeesViewModel().showLoading
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Boolean> {
                    if (it) showLoading() else hideLoading()
                }))

        compositeDisposable.add(inputamountViewModel.getGetFeesViewModel().successGetfeesResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<GetfeesResponse> {
                    // Fee success goes straight to the flow callback; this fragment neither
                    // navigates nor stores the response.
                    InputamountRouter.getInputamountFlowCallBack().onGetFeesSuccess(it)
                }))

        // On error, the retry action requests the fees again with the current amount
        compositeDisposable.add(inputamountViewModel.getGetFeesViewModel().throwableGetfeesResponse
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Throwable> {
                    MobiquityUtils.handleError(it, inputamountViewModel, null) {
                        // The retry reads the field's text when the retry runs, not when the error
                        // occurred. It uses the amount currently typed.
                        inputamountViewModel.getGetFeesViewModel()
                                .getfees(InputamountRouter.inputamountDependency.mobileNumber,
                                        requireView().findViewById<EditText>(R.id.inputamountAmountEdittext).text.toString())
                    }
                }))
    }

    private fun setupUI() {
        setData()
        setupAmountUIEdittext()
        setupNextButtonUI()
        setupAddFavourite()
        validationUIAmountNumber()
    }

    private fun setupAddFavourite() {
        val favourite = InputamountRouter.inputamountDependency.isFavourite
        // Shows the stored favourite state without changing it. The icon and text pairs match
        // those setFavouriteIcon applies for the same state.
        requireView().findViewById<CustomImageview>(R.id.inputamountAddFavouriteIcon).setImageDrawable(resources.getDrawable(if (favourite) R.drawable.inputamount_start_icon else R.drawable.inputamount_favourite_icon))
        requireView().findViewById<TextViewHeadingTitleRegularNormal>(R.id.inputamountFavouriteText).text = if (favourite) InputamountRouter.inputamountDependency.addFavouriteText else InputamountRouter.inputamountDependency.removeFavouriteText
        requireView().findViewById<CustomImageview>(R.id.inputamountAddFavouriteIcon).setOnClickListener {
            setFavouriteIcon()
        }
    }

    /**
     * Each call flips isFavourite and fires onAddRemoveFavorite. It is called only on a tap;
     * setupAddFavourite shows the current state without flipping it.
     */
    private fun setFavouriteIcon() {
        // isFavourite is updated before onAddRemoveFavorite is called, so the callback sees the
        // new value.
        if (InputamountRouter.inputamountDependency.isFavourite) {
            InputamountRouter.inputamountDependency.isFavourite = false
            requireView().findViewById<CustomImageview>(R.id.inputamountAddFavouriteIcon).setImageDrawable(resources.getDrawable(R.drawable.inputamount_favourite_icon))
            requireView().findViewById<TextViewHeadingTitleRegularNormal>(R.id.inputamountFavouriteText).text = InputamountRouter.inputamountDependency.removeFavouriteText
            InputamountRouter.getInputamountFlowCallBack().onAddRemoveFavorite()
        } else {
            InputamountRouter.inputamountDependency.isFavourite = true
            requireView().findViewById<CustomImageview>(R.id.inputamountAddFavouriteIcon).setImageDrawable(resources.getDrawable(R.drawable.inputamount_start_icon))
            requireView().findViewById<TextViewHeadingTitleRegularNormal>(R.id.inputamountFavouriteText).text = InputamountRouter.inputamountDependency.addFavouriteText
            InputamountRouter.getInputamountFlowCallBack().onAddRemoveFavorite()
        }
    }


    /**
     * Clearing the error does not re-enable Next. Only the text watcher turns it back on, the next
     * time the text changes to non-empty.
     */
    private fun handleAmountValidation(errorMsg: String) {
        if (errorMsg.isEmpty()) {
            requireView().findViewById<RelativeLayout>(R.id.inputamountAmountLayout).setBackgroundResource(R.drawable.inputamount_edittext_background)
            requireView().findViewById<RegularTextView>(R.id.inputamountAmountErrorLabel).visibility = View.INVISIBLE
            requireView().findViewById<RegularTextView>(R.id.inputamountAmountLabel).setTextColor(resources.getColor(R.color.inputamount_amount_labelcolor))
        } else {

            // A rejected amount cannot be submitted until the user edits the field again.
            requireView().findViewById<RoundButton>(R.id.inputamountNextButton).setEnabled(false)

            requireView().findViewById<RelativeLayout>(R.id.inputamountAmountLayout).setBackgroundResource(R.drawable.inputamount_edittext_error)
            requireView().findViewById<RegularTextView>(R.id.inputamountAmountErrorLabel).visibility = View.VISIBLE
            // The field label keeps its normal colour; only the error label turns to the error
            // colour.
            requireView().findViewById<RegularTextView>(R.id.inputamountAmountLabel).setTextColor(resources.getColor(R.color.inputamount_amount_labelcolor))
            requireView().findViewById<RegularTextView>(R.id.inputamountAmountErrorLabel).setTextColor(resources.getColor(R.color.inputamount_error_text_color))
            requireView().findViewById<RegularTextView>(R.id.inputamountAmountErrorLabel).text = errorMsg
        }
    }

    private fun setData() {
        requireView().findViewById<TextViewSubTitleRegularNormal>(R.id.inputamountCurrencyLabel).text = CoreSDK.getInstance().getCurrency()
        requireView().findViewById<TextViewHeadingTitleRegularMedium>(R.id.inputamountMobilenumberText).text = InputamountRouter.inputamountDependency.mobileNumber
        var name = InputamountRouter.inputamountDependency.name
        requireView().findViewById<TextViewHeadingTitleRegularMedium>(R.id.inputamountNameText).text = name
        // Icon text: initials of the part before and after the last space, or the first letter
        if (name.contains(" ")) {
            // The variable names do not match their contents: firstName holds the text after the
            // last space, lastName the text before it. For example, "Ann Marie Smith" gives
            // lastName "Ann Marie" and firstName "Smith", so the icon shows "AS". "Ann " has
            // nothing after the space, so it shows just "A".
            val firstName = name.substring(name.lastIndexOf(" ") + 1)
            val lastName = name.substring(0, name.lastIndexOf(' '))
            requireView().findViewById<TextViewTitlePrimaryMedium>(R.id.inputamountIconText).text = lastName.take(1) + firstName.take(1)
        } else {
            // A single-word name shows its first letter. An empty name leaves the icon text empty,
            // because take(1) returns "".
            requireView().findViewById<TextViewTitlePrimaryMedium>(R.id.inputamountIconText).text = name.take(1)
        }
        requireView().findViewById<TextViewHeadingTitleRegularNormal>(R.id.inputamountAgentCode).text = InputamountRouter.inputamountDependency.agentCode
        // A new random opaque colour is picked each time the view is set up, so the initial's
        // background can differ between visits.
        val r = Random()
        val color = Color.argb(255, r.nextInt(256), r.nextInt(255), r.nextInt(255))
        requireView().findViewById<TextViewTitlePrimaryMedium>(R.id.inputamountIconText).background = Utils.changeDrawableColor(R.drawable.inputamount_inital_background, color)

    }

    private fun setupAmountUIEdittext() {
        requireView().findViewById<RegularTextView>(R.id.inputamountAmountLabel).text = InputamountRouter.inputamountDependency.amountHint
        // setTag with a key requires that key to be a resource id. The field's own view id
        // satisfies this.
        requireView().findViewById<EditText>(R.id.inputamountAmountEdittext).setTag(R.id.inputamountAmountEdittext, InputamountConstant.amountTag)
        // TYPE_CLASS_NUMBER without the decimal flag gives a digits keyboard.
        requireView().findViewById<EditText>(R.id.inputamountAmountEdittext).inputType = InputType.TYPE_CLASS_NUMBER
        requireView().findViewById<RegularTextView>(R.id.inputamountAmountLabel).setTextColor(resources.getColor(R.color.inputamount_amount_labelcolor))
        com.evdelia.uisdk.Utils.setEditTextFont(false, true, context, requireView().findViewById<EditText>(R.id.inputamountAmountEdittext))
        CommonUtils.setAmountInputFilter(requireView().findViewById<EditText>(R.id.inputamountAmountEdittext), 2, CoreSDK.getInstance().getMobileNumberMaxLength())
        requireView().findViewById<RelativeLayout>(R.id.inputamountAmountLayout).setBackgroundResource(R.drawable.inputamount_edittext_background)
        // Returning false leaves the action unconsumed, so the system's default handling for Done
        // still runs after validation.
        requireView().findViewById<EditText>(R.id.inputamountAmountEdittext).setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    inputamountViewModel.getGetFeesViewModel().validateAmount(requireView().findViewById<EditText>(R.id.inputamountAmountEdittext).text.toString())
                }
            }
            false
        }
        // Both listeners are attached after the input filter and styling, so they only react to
        // user edits and keyboard changes.
        amountTextChangeListener()
        checkErrorOnKeyBoardDown()

    }

    private fun setupNextButtonUI() {
        // Next starts disabled, and its alpha is set to alphaDisable at the end of this method;
        // the text watcher later changes both together.
        requireView().findViewById<RoundButton>(R.id.inputamountNextButton).setEnabled(false)
        // Color.parseColor throws IllegalArgumentException if primaryColor is not a colour string
        // it can parse.
        requireView().findViewById<RoundButton>(R.id.inputamountNextButton).setBackground(Utils.changeDrawableColor(R.drawable.inputamount_button_background, Color.parseColor(ColorUtils.getColorDataModel().primaryColor)))
        requireView().findViewById<RoundButton>(R.id.inputamountNextButton).setText(InputamountRouter.inputamountDependency.doneButtonText)
        requireView().findViewById<RoundButton>(R.id.inputamountNextButton).setTypeface(FontCache.get(LocaleHelper.getRegularTextFont(), context))
        requireView().findViewById<RoundButton>(R.id.inputamountNextButton).setTextColor(resources.getColor(R.color.inputamout_button_text_color))
        requireView().findViewById<RoundButton>(R.id.inputamountNextButton).setOnClickListener {
            // When callGetFeesAPI is false, no fee request is made and only onNextClickAmount
            // runs.
            if (InputamountRouter.inputamountDependency.callGetFeesAPI) {
                inputamountViewModel.getGetFeesViewModel()
                        .getfees(InputamountRouter.inputamountDependency.mobileNumber,
                                requireView().findViewById<EditText>(R.id.inputamountAmountEdittext).text.toString())
            }
            // This runs straight after the fee request starts, without waiting for its result. Fee
            // results reach the flow separately through onGetFeesSuccess, or through the error
            // handler.
            InputamountRouter.getInputamountFlowCallBack().onNextClickAmount(requireView().findViewById<EditText>(R.id.inputamountAmountEdittext).text.toString())
        }

        requireView().findViewById<RoundButton>(R.id.inputamountNextButton).setAlpha(alphaDisable)
    }

    private fun amountTextChangeListener() {
        requireView().findViewById<EditText>(R.id.inputamountAmountEdittext).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Only emptiness is checked here; whether the amount is valid is decided by
                // validateAmount.
                if (s.length == 0) {
                    requireView().findViewById<RoundButton>(R.id.inputamountNextButton).setEnabled(false)
                    requireView().findViewById<RoundButton>(R.id.inputamountNextButton).setAlpha(alphaDisable)
                } else {
                    requireView().findViewById<RoundButton>(R.id.inputamountNextButton).setEnabled(true)
                    requireView().findViewById<RoundButton>(R.id.inputamountNextButton).setAlpha(alphaEnable)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
    }

    private fun validationUIAmountNumber() {
        // On gaining focus, the field shows the focused style. On losing focus, it goes back to
        // the neutral style and is validated. Any error that handleAmountValidation later applies
        // replaces that neutral style.
        requireView().findViewById<EditText>(R.id.inputamountAmountEdittext).onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    requireView().findViewById<RelativeLayout>(R.id.inputamountAmountLayout).setBackgroundResource(R.drawable.floating_edittext_success)
                    requireView().findViewById<RegularTextView>(R.id.inputamountAmountLabel).setTextColor(resources.getColor(R.color.colorPrimary))
                } else {
                    requireView().findViewById<RelativeLayout>(R.id.inputamountAmountLayout).setBackgroundResource(R.drawable.inputamount_edittext_background)
                    requireView().findViewById<RegularTextView>(R.id.inputamountAmountLabel).setTextColor(resources.getColor(R.color.inputamount_amount_labelcolor))
                    inputamountViewModel.getGetFeesViewModel().validateAmount(requireView().findViewById<EditText>(R.id.inputamountAmountEdittext).text.toString())
                }

            }
        }
    }

    private fun checkErrorOnKeyBoardDown() {
        // The listener needs the host Activity, so context is cast to Activity.
        val activity = context
        // Removing any earlier registration first means a repeated setup leaves only one listener
        // active.
        keyboardUnregistrar?.unregister()
        keyboardUnregistrar = KeyboardVisibilityEvent.registerEventListener(activity as Activity, object : KeyboardVisibilityEventListener {
            override fun onVisibilityChanged(isOpen: Boolean) {
                if (!isOpen) {
                    // Validation runs only when the keyboard closes while the amount field has
                    // focus, so closing it from another field does not validate.
                    if (requireView().findViewById<EditText>(R.id.inputamountAmountEdittext).hasFocus())
                        inputamountViewModel.getGetFeesViewModel().validateAmount(requireView().findViewById<EditText>(R.id.inputamountAmountEdittext).text.toString())
                }
            }
        })
    }

    /**
     * Alpha values for the Next button: 0.3 while disabled and 1.0 while enabled, always set
     * together with its enabled flag.
     */
    companion object {
        private val alphaDisable = 0.3f
        private val alphaEnable = 1.0f
    }

}
