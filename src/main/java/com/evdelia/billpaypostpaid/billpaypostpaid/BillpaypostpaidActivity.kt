/*
 * Hosts the postpaid bill-pay screen: a toolbar whose back arrow calls onBackPressed, and a radio
 * group that swaps the fragment in a single container. onCreate first shows a
 * PostpaidotherFragment, then sets up the toolbar and the radio listener. A choice labelled with
 * the complete text loads a new PostpaidselfFragment, and one labelled with the partial text loads
 * a new PostpaidotherFragment. Every load goes through loadFragment, which replaces the container
 * content and records the fragment in fragMap under its tag.
 */
package com.evdelia.billpaypostpaid.billpaypostpaid

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import com.evdelia.billpaypostpaid.R
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.postpaidother.postpaidother.PostpaidotherFragment
import com.evdelia.postpaidself.postpaidself.PostpaidselfFragment
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.toolbar.CustomToolBar

class BillpaypostpaidActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {

    /**
     * Returned by getFragment and loaded in onCreate; later radio choices create new fragment
     * instances instead of reusing this one.
     */
    private var fragment = PostpaidotherFragment()
    /**
     * Keyed by the tag passed to loadFragment; a repeated tag replaces the earlier entry, and the
     * first fragment stays under "billpaypostpaid".
     */
    var fragMap: HashMap<String, Fragment> = HashMap()

    override fun getLayoutId(): Int {
        return R.layout.billpaypostpaid_activity
    }

    override fun getFragment(): MobiquityBaseFragment<*> {
        return fragment
    }

    /**
     * This activity supplies no view model of its own.
     */
    override fun getViewModel(): MobiquityBaseViewModel? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ColorUtils.setStatusBarColor(this, this.resources.getColor(R.color.white))
        // Dark status-bar icons keep them visible against the white status bar set on the line
        // above.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        // Runs after super.onCreate, and the toolbar and radio setup that follow look up views by
        // id, so the layout must already be in place.
        loadFragment(getFragment() as Fragment, "billpaypostpaid")
        setupToolbar()
        radioButtonListner()
    }

    private fun setupToolbar() {
        val navigationbar = findViewById<CustomToolBar>(R.id.billpayPostpaidNavigationbar)
        navigationbar.setTitleText(this.resources.getString(R.string.billpay_postpaid_title_text))
        navigationbar.setTextSize(Utils.getDimensionSize(R.dimen.billpay_postpaid_title_size).toFloat())
        navigationbar.setTitleTextColor(this.resources.getColor(R.color.billpay_postpaid_screen_titlecolor))
        navigationbar.isTextAlignmentCenter(true)
        navigationbar.setToolbarIcon(resources.getDrawable(R.drawable.billpay_toolbar_backarrow))
        navigationbar.setToobarColor(resources.getColor(R.color.billpay_postpaid_toolbar_background))
        navigationbar.toolbarImageView.setOnClickListener {
            onBackPressed()
        }
    }

    private fun radioButtonListner() {
        val radioGroup = findViewById<RadioGroup>(R.id.billpayPostpaidRadioGroup)
        radioGroup.setOnCheckedChangeListener { group, checkedId ->
            val radioButton = group.findViewById<RadioButton>(checkedId)
            // Buttons are matched by their displayed text against string resources, so a label
            // must equal one of these strings to switch fragments; any other label leaves the
            // current fragment in place.
            when {
                radioButton.text == resources.getString(R.string.billpay_postpaid_complete_text) -> {
                    val postpaidselfFragment = PostpaidselfFragment()
                    loadFragment(postpaidselfFragment, "PostpaidselfFragment")
                }
                radioButton.text == resources.getString(R.string.billpay_postpaid_partial_text) -> {
                    val postpaidotherFragment = PostpaidotherFragment()
                    loadFragment(postpaidotherFragment, "PostpaidotherFragment")
                }
            }
        }
    }

    private fun loadFragment(fragment: Fragment, fragmentName: String) {
        // commit() schedules the transaction, so the new fragment is attached after this method
        // returns.
        supportFragmentManager.beginTransaction().replace(R.id.framelayoutBillpayPostpaidFragmentContainer, fragment, fragmentName).commit()
        fragMap[fragmentName] = fragment
    }
}
