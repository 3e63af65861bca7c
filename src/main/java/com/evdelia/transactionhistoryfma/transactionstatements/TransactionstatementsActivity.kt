/*
 * Shows the transaction statements screen by hosting one fragment in a fixed container. onCreate
 * colours the status bar and switches it to dark icons, then either adds the fragment on a fresh
 * start or adopts the fragment the system restored, so that the field and getFragment match what
 * is on screen. On back press, the default handling runs first. After that, a callback from the
 * router's dependency runs, but only when that dependency is flagged as coming from a transaction.
 */
package com.evdelia.transactionhistoryfma.transactionstatements

import android.os.Bundle
import android.view.View
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.transactionhistoryfma.R
import com.evdelia.transactionhistoryfma.TransactionhistoryRouter

internal class TransactionstatementsActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {
    /**
     * Starts as a new instance, but is replaced on restore by the fragment the manager re-created.
     */
    private var fragment = TransactionstatementsFragment()
    override fun getLayoutId(): Int = R.layout.transactionstatements_activity

    /**
     * Returns null, so this screen has no view model of its own.
     */
    override fun getViewModel(): MobiquityBaseViewModel? = null
    override fun getFragment(): BaseFragment<*> = fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ColorUtils.setStatusBarColor(
            this, resources.getColor(
                com.evdelia.transactionhistoryfma.R.color.cashinregistered_background_color
            )
        )

        val window = getWindow()
        val decorView: View = window.decorView
        // Plain assignment sets the light-status-bar flag alone and clears any other system UI
        // visibility flags set earlier.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        // After recreation the fragment manager re-creates the fragment itself, so adding again
        // would stack a second copy in the container. The else branch keeps the new instance only
        // if no fragment of this type is found there.
        if (savedInstanceState == null) {
            ActivityUtils.addFragmentToActivity(
                supportFragmentManager,
                fragment, R.id.transactionstatements_fragmentContainer
            )
        } else {
            (supportFragmentManager.findFragmentById(R.id.transactionstatements_fragmentContainer) as? TransactionstatementsFragment)?.let { fragment = it }
        }
    }

    override fun onBackPressed() {
        // The callback runs after the default back handling; if it is null, nothing extra happens.
        super.onBackPressed()

        if(TransactionhistoryRouter.transactionhistoryDependency.isFromTransaction) {

            val onBackPress: (() -> Unit)? =
                TransactionhistoryRouter.transactionhistoryDependency.onBackPressAction

            onBackPress?.invoke()
        }
    }
}
