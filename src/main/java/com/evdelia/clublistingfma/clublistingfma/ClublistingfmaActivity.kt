/*
 * Adds the club listing fragment to this screen and runs a floating menu. Tapping the main button
 * rotates it and shows or hides two secondary buttons together with their text labels. onCreate
 * attaches the fragment first, then looks up the buttons, prepares the two secondary ones through
 * ViewAnimation.init, and wires the listeners. The create and join buttons pass a fixed action
 * string to the floating callback held on ClublistingRouter.dependency, so that callback must be
 * set before either button is tapped.
 */
package com.evdelia.clublistingfma.clublistingfma

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.evdelia.clublistingfma.ClublistingRouter
import com.evdelia.clublistingfma.R
import com.evdelia.clublistingfma.util.ViewAnimation
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * Hosts the club listing fragment and the floating buttons to create or join a club.
 */

open class ClublistingfmaActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    lateinit var actionButton: FloatingActionButton
    lateinit var floatingCreate: FloatingActionButton
    lateinit var floatingJoin: FloatingActionButton
    /**
     * True while the menu is open; it starts false, so the first tap opens the menu.
     */
    internal var isRotate = false
    override fun getLayoutId(): Int {
        return R.layout.clublistingfma_activity
    }

    override fun getViewModel(): MobiquityBaseViewModel? {
        // The activity supplies no view model of its own; the hosted fragment returns one from its
        // getViewModel.
        return null
    }

    /**
     * Created once with the activity, so getFragment and the fragment added in onCreate refer to
     * the same instance.
     */
    private var fragment: ClublistingfmaFragment = ClublistingfmaFragment()

    override fun getFragment(): MobiquityBaseFragment<*> {
        return fragment
    }

    override fun onCreate(mSavedInstanceState: Bundle?) {
        super.onCreate(mSavedInstanceState)
        // Uses the same white as the fragment's toolbar, so the status bar and toolbar match.
        ColorUtils.setStatusBarColor(this, resources.getColor(R.color.club_create_white))

        val window = window
        val decorView = window.getDecorView()
        // The light status bar flag draws dark status bar icons, which keeps them visible on the
        // white background.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)

        // Added before the button lookups; the fragment finds its own views later through this
        // activity.
        ActivityUtils.addFragmentToActivity(
                supportFragmentManager, fragment,
                R.id.framelayout_billpayelectricity_fragmentContainer)

        actionButton = findViewById(R.id.floatingAdd)
        floatingJoin = findViewById(R.id.floatingJoin)
        floatingCreate = findViewById(R.id.floatingCreate)

        ViewAnimation.init(floatingJoin)
        ViewAnimation.init(floatingCreate)

        // Toggles the create/join buttons and their labels
        actionButton.setOnClickListener { view ->
            isRotate = ViewAnimation.rotateFab(
                    view,
                    !isRotate
            )

            // rotateFab receives the negated state and its return value becomes the new isRotate,
            // so true here means the menu was just opened: the labels appear and both buttons
            // animate in.
            if (isRotate) {
                val sampleText = findViewById<TextView>(R.id.sampleText)
                sampleText.visibility = TextView.VISIBLE
                val sampleText2 = findViewById<TextView>(R.id.sampleText2)
                sampleText2.visibility = TextView.VISIBLE
                ViewAnimation.showIn(floatingCreate)
                ViewAnimation.showIn(floatingJoin)
            } else {
                // Closing runs in reverse: the buttons animate out and the labels become
                // INVISIBLE, so they keep their layout space.
                ViewAnimation.showOut(floatingCreate)
                ViewAnimation.showOut(floatingJoin)
                val sampleText = findViewById<TextView>(R.id.sampleText)
                sampleText.visibility = TextView.INVISIBLE
                val sampleText2 = findViewById<TextView>(R.id.sampleText2)
                sampleText2.visibility = TextView.INVISIBLE

            }

        }

        floatingCreate.setOnClickListener {
            // The two buttons differ only in the action string; the callback decides what create
            // or join does.
            ClublistingRouter.dependency.clublistingfmaFloatingCallback.floatingAction("create")
        }

        floatingJoin.setOnClickListener {
            ClublistingRouter.dependency.clublistingfmaFloatingCallback.floatingAction("join")
        }

    }

}
