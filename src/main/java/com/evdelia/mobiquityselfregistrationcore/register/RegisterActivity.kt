/*
 * Runs a step-by-step self-registration flow in one fragment container, stacking each step's
 * fragment on top of the one before and keeping a numbered step indicator in step with it. The
 * login step is added once with no back-stack entry, and each later step comes through addFragment
 * with its own entry, so the top fragment sits at index backStackEntryCount of the fragment
 * manager's list. The `fragment` field is re-pointed to that index after each back step. Both the
 * system back button and the toolbar back icon go through onBackPressed, which pops one step and
 * restyles the indicator. On the personal-details step it shows a confirmation dialog instead, and
 * the dialog does the pop. The fifth indicator step is hidden for two registration types read from
 * SelfregistrationRouter.
 */
package com.evdelia.mobiquityselfregistrationcore.register

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.coresdk.utils.FontCache
import com.evdelia.coresdk.utils.LocaleHelper
import com.evdelia.mobiquityaddressdetailscore.addressdetails.AddressdetailsFragment
import com.evdelia.mobiquityselfregistrationcore.R
import com.evdelia.mobiquityselfregistrationcore.SelfregistrationRouter
import com.evdelia.mobiquityselfregistrationcore.SelfregistrationType
import com.evdelia.mobiquityselfregistrationcore.logindetails.LogindetailsFragment
import com.evdelia.mobiquityselfregistrationcore.personaldetails.PersonaldetailsFragment
import com.evdelia.mobiquityselfregistrationcore.setpin.SetpinFragment
import com.evdelia.mobiquityuilibrary.dialog.AlertDialogListener
import com.evdelia.mobiquityuilibrary.dialog.MaterialDialog
import com.evdelia.mobiquityuploadkyccore.uploaddocument.UploaddocumentFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.imageview.CustomImageview
import com.evdelia.uisdk.textviews.TextViewTitleRegularMedium
import com.evdelia.uisdk.textviews.TextViewTitleRegularNormal

/**
 * Meets the base activity's contract: the layout comes from getLayoutId, there is no view model of
 * its own, and getFragment reports the current step.
 */
open class RegisterActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {
    /**
     * Set to the personal-details fragment when back is pressed on that step and the dialog opens.
     * It is only written here, never read.
     */
    private var personaldetailsFragment: PersonaldetailsFragment? = null
    /**
     * Built once in onCreate and handed to every back dialog, so each dialog's buttons run the
     * same handlers.
     */
    private var backDialogListener: AlertDialogListener? = null
    /**
     * backDialogView overwrites this with a new dialog on each call; only the latest one is kept.
     */
    private var backDialog: MaterialDialog? = null
    /**
     * Starts as the login step and is replaced by addFragment, by onBackPressed and by the back
     * dialog's go-back, so getFragment returns the fragment currently on top.
     */
    private var fragment: MobiquityBaseFragment<*> = LogindetailsFragment()
    /**
     * Assigned in onCreate before any transaction, pop or lookup, so every other method needs
     * onCreate to have run first.
     */
    private lateinit var fragmentManager: FragmentManager
    /**
     * Shared by onCreate, addFragment and removeFragment. Each of them begins a new transaction
     * here before adding to it, so none is reused after commit.
     */
    private lateinit var fragmentTransaction: FragmentTransaction

    override fun getLayoutId(): Int {
        return R.layout.register_activity
    }

    /**
     * The activity keeps no view model of its own; the step fragments do the work.
     */
    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }

    override fun getFragment(): MobiquityBaseFragment<*> {
        return fragment
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar is painted white to match the toolbar.
        ColorUtils.setStatusBarColor(this, resources.getColor(R.color.white))
        // making statusbar icons dark
        val window = this.window
        val decor = window.decorView
        // The light-status-bar flag makes the system draw dark icons, so they stay visible on the
        // white bar. The value is assigned rather than OR-ed, so any other visibility flags
        // already set are cleared.
        decor.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        fragmentManager = supportFragmentManager
        // On a fresh start the login step is added without addToBackStack, so the back-stack count
        // is 0 while it is showing. Back from there falls through to super.onBackPressed.
        if (savedInstanceState == null) {
            fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.add(R.id.framelayout_register_fragmentContainer, fragment)
            fragmentTransaction.commit()
        } else {
            // After recreation the fragment manager has already restored the stacked fragments, so
            // adding again would duplicate them. The field is re-pointed to the top fragment in
            // the container, falling back to the new login instance if none is found or it is not
            // a MobiquityBaseFragment.
            fragment = fragmentManager.findFragmentById(R.id.framelayout_register_fragmentContainer) as? MobiquityBaseFragment<*> ?: fragment
        }
        // The indicator is reset to step one active and steps two to four inactive on every
        // create, recreation included.
        registerTrackOneActiveUI()
        registerTrackTwoInActiveUI()
        registerTrackThreeInActiveUI()
        registerTrackFourInActiveUI()
        setupToolbar()
        // Listener for the personal-details back dialog. The dialog labels its OK button with the
        // cancel string and its cancel button with the go-back string.
        backDialogListener = object : AlertDialogListener {
            // The button labelled "cancel" does nothing here, so the user stays on personal
            // details.
            override fun onOkClick() {

            }
            // The button labelled "go back" restyles the indicator back to step one. It pops
            // immediately so that the next line reads the already shortened fragment list.
            override fun onCancelClick() {
                registerTrackTwoInActiveUI()
                registerTrackOneActiveUI()
                fragmentManager.popBackStackImmediate()
                // The index works because the untracked login fragment is at index 0. For example,
                // login, personal details and address give 3 fragments with a count of 2. Popping
                // leaves 2 fragments with a count of 1, and index 1 is personal details.
                this@RegisterActivity.fragment = fragmentManager.fragments[fragmentManager.backStackEntryCount] as MobiquityBaseFragment<*>
            }
        }
        // This runs after the indicator has been styled, and only changes whether the fifth step
        // and its view are shown.
        handleSetPinView()

    }

    private fun setupToolbar() {
        val registerBackImage: CustomImageview = findViewById(R.id.registerBackIcon)
        registerBackImage.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Goes through the same onBackPressed path as the system back button, so both
                // restyle the indicator the same way.
                onBackPressed()

            }

        })
        val registerSkipText: TextViewTitleRegularMedium = findViewById(R.id.registerSkipText)
        registerSkipText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Skip only resets step four to the inactive style. Because that method also sets
                // the skip text to GONE, the skip text hides itself when clicked.
                registerTrackFourInActiveUI()

            }

        })
    }

    /**
     * Removes the given fragment and then pops one back-stack entry. Unlike addFragment, it leaves
     * the `fragment` field unchanged.
     */
    fun removeFragment(fragment: Fragment) {
        fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.remove(fragment)
        fragmentTransaction.commit()
        // popBackStack is queued rather than run at once, so the back-stack count and fragment
        // list are only updated after this method returns.
        fragmentManager.popBackStack()
    }

    /**
     * Pushes a step onto the container. Each call adds exactly one back-stack entry, which keeps
     * the top fragment at index backStackEntryCount.
     */
    fun addFragment(fragment: MobiquityBaseFragment<*>) {
        fragmentTransaction = fragmentManager.beginTransaction()
        // Every entry gets the same name, so entries cannot be told apart by name, and this class
        // pops them one at a time.
        fragmentTransaction.addToBackStack("tag of fragment")
        // add, not replace, so earlier steps stay in the fragment manager beneath the new one. The
        // index scheme used after pops depends on that.
        fragmentTransaction.add(R.id.framelayout_register_fragmentContainer, fragment)
        // Set before commit because commit runs later; getFragment returns the new step straight
        // away, before the manager shows it.
        this.fragment = fragment
        fragmentTransaction.commit()
    }


    override fun onBackPressed() {
        // The fragment most recently added to the container, which is the step on screen.
        val fragment = fragmentManager.findFragmentById(R.id.framelayout_register_fragmentContainer)
        // A count above 0 means at least one step sits above the login fragment.
        if (fragmentManager.backStackEntryCount > 0) {
            if (fragment is LogindetailsFragment) {
                // nothing to do on the login step
            }
            else if (fragment is PersonaldetailsFragment) {
                // No pop happens here. The dialog's go-back button pops the step and restores the
                // indicator.
                backDialogView()
                personaldetailsFragment = fragment
            } else if (fragment is AddressdetailsFragment) {
                // Going from address back to personal details: step three turns inactive and step
                // two turns active, then the address fragment is popped.
                registerTrackThreeInActiveUI()
                registerTrackTwoActiveUI()
                fragmentManager.popBackStackImmediate()

            } else if (fragment is UploaddocumentFragment) {
                registerTrackFourInActiveUI()
                registerTrackThreeActiveUI()
                fragmentManager.popBackStackImmediate()
            } else if (fragment is SetpinFragment) {
                // Going back from set-pin only restyles step four as active. No step-five style is
                // changed here.
                registerTrackFourActiveUI()
                fragmentManager.popBackStackImmediate()
            }
        } else {
            // With an empty back stack the default handling runs, which normally finishes the
            // activity.
            super.onBackPressed()
        }
        //find new instance of fragment
        val fragments = fragmentManager.fragments
        // Runs on every branch, including after the dialog is opened with nothing popped, where it
        // re-reads the same top fragment. For example, with login, personal details, address and
        // upload document, the count is 3, and after a pop the count is 2 and index 2 is address.
        this.fragment = fragments[fragmentManager.backStackEntryCount] as MobiquityBaseFragment<*>
    }

    /**
     * Active style: active text colour, medium font, the circle tinted with arguments false and 0,
     * and the step number. Every active method also sets the skip text to GONE.
     */
    fun registerTrackOneActiveUI() {
        val registerSkipText: TextViewTitleRegularMedium = findViewById(R.id.registerSkipText)
        registerSkipText.visibility = View.GONE
        val registerTrackTextOne: TextViewTitleRegularNormal = findViewById(R.id.registerTrackTextOne)
        registerTrackTextOne.setTextColor(resources.getColor(R.color.register_track_active_textcolor))
        // This looks up the same view id again and returns the same view as above; only the
        // typeface is set through it.
        val registerTrackTextOneTypeFace: TextViewTitleRegularNormal = findViewById(R.id.registerTrackTextOne)
        registerTrackTextOneTypeFace.setTypeface(FontCache.get(LocaleHelper.getMediumFont(), this))
        val registerTrackIconOne: TextViewTitleRegularMedium = findViewById(R.id.registerTrackIconOne)
        registerTrackIconOne.background = Utils.getDrawableWithPrimaryColor(
                R.drawable.register_active_circle, false, 0
        )
        val trackIconOne: TextViewTitleRegularMedium = findViewById(R.id.registerTrackIconOne)
        trackIconOne.text = "1"
    }

    fun registerTrackTwoActiveUI() {
        val registerSkipText: TextViewTitleRegularMedium = findViewById(R.id.registerSkipText)
        registerSkipText.visibility = View.GONE
        val registerTrackTextTwo: TextViewTitleRegularNormal = findViewById(R.id.registerTrackTextTwo)
        registerTrackTextTwo.setTextColor(resources.getColor(R.color.register_track_active_textcolor))
        val registerTrackTextTwoTypeFace: TextViewTitleRegularNormal = findViewById(R.id.registerTrackTextTwo)
        registerTrackTextTwoTypeFace.setTypeface(FontCache.get(LocaleHelper.getMediumFont(), this))
        val registerTrackIconTwo: TextViewTitleRegularMedium = findViewById(R.id.registerTrackIconTwo)
        registerTrackIconTwo.background = Utils.getDrawableWithPrimaryColor(
                R.drawable.register_active_circle, false, 0
        )
        val trackIconTwo: TextViewTitleRegularMedium = findViewById(R.id.registerTrackIconTwo)
        trackIconTwo.text = "2"
    }

    fun registerTrackThreeActiveUI() {
        val registerSkipText: TextViewTitleRegularMedium = findViewById(R.id.registerSkipText)
        registerSkipText.visibility = View.GONE
        val registerTrackTextThree: TextViewTitleRegularNormal = findViewById(R.id.registerTrackTextThree)
        registerTrackTextThree.setTextColor(resources.getColor(R.color.register_track_active_textcolor))
        val registerTrackTextThreeTypeFace: TextViewTitleRegularNormal = findViewById(R.id.registerTrackTextThree)
        registerTrackTextThreeTypeFace.setTypeface(FontCache.get(LocaleHelper.getMediumFont(), this))
        val registerTrackIconThree: TextViewTitleRegularMedium = findViewById(R.id.registerTrackIconThree)
        registerTrackIconThree.background = Utils.getDrawableWithPrimaryColor(
                R.drawable.register_active_circle, false, 0
        )
        val trackIconThree: TextViewTitleRegularMedium = findViewById(R.id.registerTrackIconThree)
        trackIconThree.text = "3"
    }

    fun registerTrackFourActiveUI() {
        val registerSkipText: TextViewTitleRegularMedium = findViewById(R.id.registerSkipText)
        registerSkipText.setVisibility(View.GONE)
        val registerTrackTextFour: TextViewTitleRegularNormal = findViewById(R.id.registerTrackTextFour)
        registerTrackTextFour.setTextColor(resources.getColor(R.color.register_track_active_textcolor))
        val registerTrackTextFourTypeFace: TextViewTitleRegularNormal = findViewById(R.id.registerTrackTextFour)
        registerTrackTextFourTypeFace.setTypeface(FontCache.get(LocaleHelper.getMediumFont(), this))
        val registerTrackIconFour: TextViewTitleRegularMedium = findViewById(R.id.registerTrackIconFour)
        registerTrackIconFour.background = Utils.getDrawableWithPrimaryColor(
                R.drawable.register_active_circle, false, 0
        )
        val trackIconFour: TextViewTitleRegularMedium = findViewById(R.id.registerTrackIconFour)
        trackIconFour.text = "4"
    }

    /**
     * Same active styling as steps one to four, applied to the fifth step, which handleSetPinView
     * may hide.
     */
    fun registerTrackFiveActiveUI(){
        val registerSkipText: TextViewTitleRegularMedium = findViewById(R.id.registerSkipText)
        registerSkipText.setVisibility(View.GONE)
        val registerTrackTextFive: TextViewTitleRegularNormal = findViewById(R.id.registerTrackTextFive)
        registerTrackTextFive.setTextColor(resources.getColor(R.color.register_track_active_textcolor))
        val registerTrackTextFiveTypeFace: TextViewTitleRegularNormal = findViewById(R.id.registerTrackTextFive)
        registerTrackTextFiveTypeFace.setTypeface(FontCache.get(LocaleHelper.getMediumFont(), this))
        val registerTrackIconFive: TextViewTitleRegularMedium = findViewById(R.id.registerTrackIconFive)
        registerTrackIconFive.background = Utils.getDrawableWithPrimaryColor(
                R.drawable.register_active_circle, false, 0
        )
        val trackIconFive: TextViewTitleRegularMedium = findViewById(R.id.registerTrackIconFive)
        trackIconFive.text = "5"
    }

    /**
     * Inactive style: inactive text colour, regular font, the same circle drawable with arguments
     * true and 80, and the step number. Unlike the other inactive methods, this one leaves the
     * skip text alone.
     */
    fun registerTrackOneInActiveUI(){
        val registerTrackTextOne: TextViewTitleRegularNormal = findViewById(R.id.registerTrackTextOne)
        registerTrackTextOne.setTextColor(resources.getColor(R.color.register_track_inactive_textcolor))
        val registerTrackTextOneTypeFace: TextViewTitleRegularNormal = findViewById(R.id.registerTrackTextOne)
        registerTrackTextOneTypeFace.setTypeface(FontCache.get(LocaleHelper.getRegularTextFont(), this))
        val registerTrackIconOne: TextViewTitleRegularMedium = findViewById(R.id.registerTrackIconOne)
        registerTrackIconOne.background = Utils.getDrawableWithPrimaryColor(
                R.drawable.register_active_circle, true, 80
        )
        val trackIconOne: TextViewTitleRegularMedium = findViewById(R.id.registerTrackIconOne)
        trackIconOne.text = "1"
    }
    /**
     * Same inactive styling for step two. It also sets the skip text to GONE and is called by the
     * dialog's go-back handler.
     */
    fun registerTrackTwoInActiveUI() {
        val registerSkipText: TextViewTitleRegularMedium = findViewById(R.id.registerSkipText)
        registerSkipText.visibility = View.GONE
        val registerTrackTextTwo: TextViewTitleRegularNormal = findViewById(R.id.registerTrackTextTwo)
        registerTrackTextTwo.setTextColor(resources.getColor(R.color.register_track_inactive_textcolor))
        val registerTrackTextTwoTypeFace: TextViewTitleRegularNormal = findViewById(R.id.registerTrackTextTwo)
        registerTrackTextTwoTypeFace.setTypeface(FontCache.get(LocaleHelper.getRegularTextFont(), this))
        val registerTrackIconTwo: TextViewTitleRegularMedium = findViewById(R.id.registerTrackIconTwo)
        registerTrackIconTwo.background = Utils.getDrawableWithPrimaryColor(
                R.drawable.register_active_circle, true, 80
        )
        val trackIconTwo: TextViewTitleRegularMedium = findViewById(R.id.registerTrackIconTwo)
        trackIconTwo.text = "2"
    }

    /**
     * Private, so the inactive style for step three is only applied from onCreate and
     * onBackPressed.
     */
    private fun registerTrackThreeInActiveUI() {
        val registerSkipText: TextViewTitleRegularMedium = findViewById(R.id.registerSkipText)
        registerSkipText.visibility = View.GONE
        val registerTrackTextThree: TextViewTitleRegularNormal = findViewById(R.id.registerTrackTextThree)
        registerTrackTextThree.setTextColor(resources.getColor(R.color.register_track_inactive_textcolor))
        val registerTrackTextThreeTypeFace: TextViewTitleRegularNormal = findViewById(R.id.registerTrackTextThree)
        registerTrackTextThreeTypeFace.setTypeface(FontCache.get(LocaleHelper.getRegularTextFont(), this))
        val registerTrackIconThree: TextViewTitleRegularMedium = findViewById(R.id.registerTrackIconThree)
        registerTrackIconThree.background = Utils.getDrawableWithPrimaryColor(
                R.drawable.register_active_circle, true, 80
        )
        val trackIconThree: TextViewTitleRegularMedium = findViewById(R.id.registerTrackIconThree)
        trackIconThree.text = "3"
    }

    /**
     * Private and used by onCreate, the skip click and the back path from upload document. It also
     * sets the skip text to GONE.
     */
    private fun registerTrackFourInActiveUI() {
        val registerSkipText: TextViewTitleRegularMedium = findViewById(R.id.registerSkipText)
        registerSkipText.setVisibility(View.GONE)
        val registerTrackTextFour: TextViewTitleRegularNormal = findViewById(R.id.registerTrackTextFour)
        registerTrackTextFour.setTextColor(resources.getColor(R.color.register_track_inactive_textcolor))
        val registerTrackTextFourTypeFace: TextViewTitleRegularNormal = findViewById(R.id.registerTrackTextFour)
        registerTrackTextFourTypeFace.setTypeface(FontCache.get(LocaleHelper.getRegularTextFont(), this))
        val registerTrackIconFour: TextViewTitleRegularMedium = findViewById(R.id.registerTrackIconFour)
        registerTrackIconFour.background = Utils.getDrawableWithPrimaryColor(
                R.drawable.register_active_circle, true, 80
        )
        val trackIconFour: TextViewTitleRegularMedium = findViewById(R.id.registerTrackIconFour)
        trackIconFour.text = "4"
    }

    /**
     * Done style: inactive colour and regular font like the inactive style, but the tick drawable
     * replaces the circle. The done methods never touch the skip text.
     */
    fun registerTrackOneDoneUI() {
        val registerTrackTextOne: TextViewTitleRegularNormal = findViewById(R.id.registerTrackTextOne)
        registerTrackTextOne.setTextColor(resources.getColor(R.color.register_track_inactive_textcolor))
        val registerTrackTextOneTypeFace: TextViewTitleRegularNormal = findViewById(R.id.registerTrackTextOne)
        registerTrackTextOneTypeFace.setTypeface(FontCache.get(LocaleHelper.getRegularTextFont(), this))
        val registerTrackIconOne: TextViewTitleRegularMedium = findViewById(R.id.registerTrackIconOne)
        registerTrackIconOne.background = resources.getDrawable(R.drawable.register_tick_icon)
        val trackIconOne: TextViewTitleRegularMedium = findViewById(R.id.registerTrackIconOne)
        // The text is cleared so only the tick shows, with no number over it. Calling the active
        // or inactive method for this step puts the number back.
        trackIconOne.text = ""
    }
    fun registerTrackTwoDoneUI(){
        val registerTrackTextTwo: TextViewTitleRegularNormal = findViewById(R.id.registerTrackTextTwo)
        registerTrackTextTwo.setTextColor(resources.getColor(R.color.register_track_inactive_textcolor))
        val registerTrackTextTwoTypeFace: TextViewTitleRegularNormal = findViewById(R.id.registerTrackTextTwo)
        registerTrackTextTwoTypeFace.setTypeface(FontCache.get(LocaleHelper.getRegularTextFont(), this))
        val registerTrackIconTwo: TextViewTitleRegularMedium = findViewById(R.id.registerTrackIconTwo)
        registerTrackIconTwo.background = resources.getDrawable(R.drawable.register_tick_icon)
        val trackIconTwo: TextViewTitleRegularMedium = findViewById(R.id.registerTrackIconTwo)
        trackIconTwo.text = ""
    }
    fun registerTrackThreeDoneUI(){
        val registerTrackTextThree: TextViewTitleRegularNormal = findViewById(R.id.registerTrackTextThree)
        registerTrackTextThree.setTextColor(resources.getColor(R.color.register_track_inactive_textcolor))
        val registerTrackTextThreeTypeFace: TextViewTitleRegularNormal = findViewById(R.id.registerTrackTextThree)
        registerTrackTextThreeTypeFace.setTypeface(FontCache.get(LocaleHelper.getRegularTextFont(), this))
        val registerTrackIconThree: TextViewTitleRegularMedium = findViewById(R.id.registerTrackIconThree)
        registerTrackIconThree.background = resources.getDrawable(R.drawable.register_tick_icon)
        val trackIconThree: TextViewTitleRegularMedium = findViewById(R.id.registerTrackIconThree)
        trackIconThree.text = ""
    }
    fun registerTrackFourDoneUI(){
        val registerTrackTextFour: TextViewTitleRegularNormal = findViewById(R.id.registerTrackTextFour)
        registerTrackTextFour.setTextColor(resources.getColor(R.color.register_track_inactive_textcolor))
        val registerTrackTextFourTypeFace: TextViewTitleRegularNormal = findViewById(R.id.registerTrackTextFour)
        registerTrackTextFourTypeFace.setTypeface(FontCache.get(LocaleHelper.getRegularTextFont(), this))
        val registerTrackIconFour: TextViewTitleRegularMedium = findViewById(R.id.registerTrackIconFour)
        registerTrackIconFour.background = resources.getDrawable(R.drawable.register_tick_icon)
        val trackIconFour: TextViewTitleRegularMedium = findViewById(R.id.registerTrackIconFour)
        trackIconFour.text = ""
    }
    fun registerTrackFiveDoneUI(){
        val registerTrackTextFive: TextViewTitleRegularNormal = findViewById(R.id.registerTrackTextFive)
        registerTrackTextFive.setTextColor(resources.getColor(R.color.register_track_inactive_textcolor))
        val registerTrackTextFiveTypeFace: TextViewTitleRegularNormal = findViewById(R.id.registerTrackTextFive)
        registerTrackTextFiveTypeFace.setTypeface(FontCache.get(LocaleHelper.getRegularTextFont(), this))
        val registerTrackIconFive: TextViewTitleRegularMedium = findViewById(R.id.registerTrackIconFive)
        registerTrackIconFive.background = resources.getDrawable(R.drawable.register_tick_icon)
        val trackIconFive: TextViewTitleRegularMedium = findViewById(R.id.registerTrackIconFive)
        trackIconFive.text = ""
    }

    /**
     * Builds and shows a new dialog with backDialogListener each time back is pressed on personal
     * details.
     */
    private fun backDialogView() {
        backDialog = MaterialDialog(backDialogListener)
        // The dialog is shown first and then given its title, text, labels and alignment.
        backDialog!!.showDialog(this)
        backDialog!!.showHideCloseIcon(false)
        backDialog!!.setTitle(resources.
        getString(R.string.selfregistration_backdialog_title_text))
        backDialog!!.setMessage(resources
                .getString(R.string.selfregistration_backdialog_msg_text))
        backDialog!!.setDialogIcon(null)
        // The OK button gets the cancel label and the cancel button gets the go-back label. That
        // is why onCancelClick in backDialogListener is the handler that pops the step.
        backDialog!!.setOkButtonText(resources
                .getString(R.string.selfregistration_backdialog_cancel_button_text))
        backDialog!!.setCancelButtonText(resources
                .getString(R.string.selfregistration_backdialog_goback_button_text))
        // Title, message and title image are all centred, using the UI library's alignment
        // constant.
        backDialog!!.setTitleTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
        backDialog!!.setMessageTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
        backDialog!!.setTitleImageAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
    }

    /**
     * For the BySelf and ByChannelForCustomer registration types, this hides the fifth step's
     * layout and registerTrackViewFour. Any other type leaves both visible.
     */
    private fun handleSetPinView() {
        when (SelfregistrationRouter.selfregistrationDependency.registrationType) {
            SelfregistrationType.BySelf -> {
                val trackLayout5: LinearLayout = findViewById(R.id.trackLayout5)
                trackLayout5.setVisibility(View.GONE)
                val registerTrackViewFour:CustomImageview=findViewById(R.id.registerTrackViewFour)
                registerTrackViewFour.setVisibility(View.GONE)
            }
            SelfregistrationType.ByChannelForCustomer -> {
                val trackLayout5: LinearLayout = findViewById(R.id.trackLayout5)
                trackLayout5.setVisibility(View.GONE)
                val registerTrackViewFour:CustomImageview=findViewById(R.id.registerTrackViewFour)
                registerTrackViewFour.setVisibility(View.GONE)
            }
            else -> {}
        }
    }

}
