/*
 * Hosts the recharge screen, placing a toolbar and a self/others radio group around a single
 * RechargeotherFragment that serves both flows. The selected flow is held in
 * RechargeotherRouter.isRechargeSelfFlow. Switching it replaces the shared recharge model in
 * RechargeotherdataManager and detaches and re-attaches the fragment so its view is rebuilt for
 * the new flow. The radio row is hidden when the router's dependency enables favourites. Back
 * navigation from the toolbar arrow or the system finishes the activity, and
 * showManageFavoriteMenu installs a toolbar menu whose more item opens the fragment's
 * manage-favourites sheet.
 */
package com.evdelia.rechargeother.rechargeother

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.rechargeother.R
import com.evdelia.rechargeother.RechargeotherRouter
import com.evdelia.rechargeother.rechargeotherdata.RechargeotherdataManager
import com.evdelia.rechargeother.rechargeothermodel.Rechargeothermodel
import com.evdelia.rechargeselfcore.rechargeself.RechargeselfAddmoneyCallback
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.toolbar.CustomToolBar
import com.evdelia.uisdk.toolbar.ToolbarEventListener

open class RechargeotherActivity : MobiquityBaseActivity<MobiquityBaseViewModel>(),
    RechargeselfAddmoneyCallback {
    /**
     * One fragment instance is created for each activity and reused for both flows; getFragment,
     * onCreate and loadFragment all act on this same object.
     */
    private var rechargeOtherFragment: RechargeotherFragment = RechargeotherFragment()
    /**
     * Records the fragment under the name of each flow chosen; both possible entries point to the
     * same instance.
     */
    var fragMap: HashMap<String, Fragment> = HashMap<String, Fragment>()

    override fun getLayoutId(): Int {
        return R.layout.rechargeother_activity
    }

    override fun getFragment(): MobiquityBaseFragment<*> {
        return rechargeOtherFragment
    }

    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the fragment is added, so the radio group's initial selection is already set
        // when the fragment first builds its view.
        radioButtonListner()
        setToolbar()
        ColorUtils.setStatusBarColor(this, resources.getColor(R.color.white))
        val decorView = window.decorView
        // Makes the status bar icons dark so they stay visible on the white bar; the assignment
        // replaces any other visibility flags already set on the decor view.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        if (RechargeotherRouter.rechargeDependency.isShowFavorites) {
            findViewById<LinearLayout>(R.id.rechargeRadioLayout).visibility =
                View.GONE
        }
        // Added only once here; later flow switches detach and re-attach this same fragment rather
        // than adding a new one.
        ActivityUtils.addFragmentToActivity(
                supportFragmentManager,
                rechargeOtherFragment,
                R.id.framelayout_billpayelectricity_fragmentContainer)

    }

    fun setToolbar() {
        findViewById<CustomToolBar>(R.id.setRechargeOtherToolbar)
            .setToobarColor(resources.getColor(R.color.white))
        findViewById<CustomToolBar>(R.id.setRechargeOtherToolbar)
            .setTitleText(resources.getString(R.string.recharge_label_text))
        findViewById<CustomToolBar>(R.id.setRechargeOtherToolbar)
            .setTitleTextColor(resources.getColor(R.color.billpayelectricity_color_toolbar))
        findViewById<CustomToolBar>(R.id.setRechargeOtherToolbar)
            .setTextSize(Utils.getDimensionSize(R.dimen.forgotpin_toolbar_size).toFloat())
        findViewById<CustomToolBar>(R.id.setRechargeOtherToolbar).isTextAlignmentCenter(true)
        findViewById<CustomToolBar>(R.id.setRechargeOtherToolbar).setToolbarIcon(
                Utils.getRTLDrawable(
                        resources.getDrawable(
                                R.drawable.billpay_toolbar_backarrow
                        )
                )
        )
        // The toolbar arrow goes through onBackPressed, so it also just finishes the activity.
        findViewById<CustomToolBar>(R.id.setRechargeOtherToolbar).toolbarImageView.setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })

    }

    override fun onBackPressed() {
        // Finishes without calling super, so back stack entries pushed by loadFragment are not
        // popped one by one; they go away with the activity.
        finish()
    }

    fun showManageFavoriteMenu() {
        // Clearing first keeps repeated calls from adding the menu items twice.
        findViewById<CustomToolBar>(R.id.setRechargeOtherToolbar).toolbar.menu.clear()
        findViewById<CustomToolBar>(R.id.setRechargeOtherToolbar).setMenus(R.menu.rechargeother_menu_main)
        findViewById<CustomToolBar>(R.id.setRechargeOtherToolbar).setEventListener(object :
                ToolbarEventListener {
            override fun onMenuClicked(menuId: Int) {
                if (menuId == R.id.moreIconId) {
                    rechargeOtherFragment.showManageFavBottomSheet(this@RechargeotherActivity)
                }

            }

        })
    }

    override fun addMoney() {

    }

    private fun radioButtonListner() {


        // The initial check is made before the listener is attached, so it selects the button for
        // the router's current flow without resetting the model or reloading the fragment.
        if (RechargeotherRouter.isRechargeSelfFlow) {
            findViewById<RadioGroup>(R.id.cashoutRegisteredRadioGroup).check(R.id.cashoutRegisteredtCompleteRadioButton)
        } else {
            findViewById<RadioGroup>(R.id.cashoutRegisteredRadioGroup).check(R.id.cashoutRegisteredtPartialRadioButton)
        }
        findViewById<RadioGroup>(R.id.cashoutRegisteredRadioGroup).setOnCheckedChangeListener { group, checkedId ->

            if (group == null) {
                // Stops with an exception if the listener is given no group.
                throw NullPointerException();
            }
            // The cast assumes every id the group reports belongs to a RadioButton.
            val radioButton = group.findViewById<View>(checkedId) as RadioButton
            // The flow is chosen by comparing the button's label with string resources, so a label
            // that matches neither leaves the flow, the model and the fragment unchanged.
            if (radioButton.text.equals(resources.getString(R.string.recharge_self_text))) {
                RechargeotherRouter.isRechargeSelfFlow = true
                // A fresh model drops the amount and number entered under the other flow; the PIN
                // callback later reads from this same model.
                RechargeotherdataManager.rechargeUiModel = Rechargeothermodel()
                loadFragment(rechargeOtherFragment, "rechargeSelfFragment")
            } else if (radioButton.text.equals(resources.getString(R.string.recharge_others_text))) {
                RechargeotherRouter.isRechargeSelfFlow = false
                RechargeotherdataManager.rechargeUiModel = Rechargeothermodel()
                loadFragment(rechargeOtherFragment, "rechargeOtherFragment")
            }
        }

    }

    /**
     * Each call pushes a back stack entry named rechargeOtherFragment, whatever fragmentName is
     * passed.
     */
    private fun loadFragment(fragment: Fragment, fragmentName: String) {
        val fragmentManager: FragmentManager = supportFragmentManager
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()

        // Detach and re-attach to rebuild the fragment's view for the newly selected flow
        fragmentTransaction.addToBackStack("rechargeOtherFragment")
        fragmentTransaction.detach(fragment).attach(fragment)
        fragmentTransaction.commit()
        // The key is the flow name, so choosing the same flow again overwrites its entry instead
        // of adding one.
        fragMap[fragmentName] = fragment
    }
}
