/*
 * Hosts the transactions list fragment under a toolbar that has search and export icons. onCreate
 * installs the toolbar as the action bar, wires the export icon, adds the fragment to its
 * container and sets up search. onResume tints the icons and the back arrow with the primary
 * colour every time the screen returns. Search toggles between the main toolbar and a search
 * layout, and query text is forwarded to the fragment's searchTransactions.
 */
package com.evdelia.dbxpaccountsdk.transactions

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.utils.ActivityUtils
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.dbxpaccountsdk.AccountConstants
import com.evdelia.dbxpaccountsdk.AccountSDK
import com.evdelia.dbxpaccountsdk.R
import com.evdelia.dbxpaccountsdk.account.model.AccountDependency
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseActivity
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel

class TransactionsActivity : MobiquityBaseActivity<MobiquityBaseViewModel>() {
    /**
     * This same instance is returned by getFragment and added to the container in onCreate.
     */
    private var transactionsFragment = TransactionsFragment()
    override fun getViewModel(): MobiquityBaseViewModel? = null
    override fun getLayoutId(): Int = R.layout.transactions_activity
    override fun getFragment(): BaseFragment<*> = transactionsFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        findViewById<ImageView>(R.id.export_icon).setOnClickListener {
            // The shared dependency is replaced on every tap, before the export dialog is created.
            // The account's fields must contain CURRENCY, or the !! throws.
            AccountSDK.accountDependency = AccountDependency(
                "",
                AccountSDK.account.fields["CURRENCY"]!!,
                AccountSDK.account.instrumentId,
                true
            )
            val exportDialogFragment: ExportDialogFragment = ExportDialogFragment()
            exportDialogFragment.show(supportFragmentManager, "ExportDialogFragment")
        }
        // Search setup runs after the fragment is added, so its handlers can reach the fragment.
        ActivityUtils.addFragmentToActivity( supportFragmentManager,transactionsFragment as Fragment,  R.id.framelayout_transactions_fragmentContainer)
        setSearchUI()
    }

    override fun onResume() {
        super.onResume()
        // Tinting runs on each resume, so the icons follow the current primary colour.
        paintUi()
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun paintUi() {
        // setColorFilter(int) uses SRC_ATOP by default, so these two icons are tinted the same way
        // as the explicit SRC_ATOP calls below.
        findViewById<ImageView>(R.id.search).setColorFilter(
            ColorUtils.getInstance().getPrimaryColor(this)
        )
        findViewById<ImageView>(R.id.export_icon).setColorFilter(
            ColorUtils.getInstance().getPrimaryColor(
                this
            )
        )
        findViewById<ImageView>(R.id.icon).setColorFilter(
            ColorUtils.getInstance().getPrimaryColor(
                this
            ), PorterDuff.Mode.SRC_ATOP
        )
        // The back arrow is tinted and then set as the up indicator in place of the default one.
        val upArrow = resources.getDrawable(R.drawable.arrow_back)
        upArrow.setColorFilter(
            ColorUtils.getInstance().getPrimaryColor(
                this
            ), PorterDuff.Mode.SRC_ATOP
        )
        supportActionBar!!.setHomeAsUpIndicator(upArrow)
    }

    private fun setSearchUI() {
        // Opening search hides the main toolbar. The close button below reverses this.
        findViewById<ImageView>(R.id.search).setOnClickListener {
            findViewById<LinearLayout>(R.id.statementSearchLayout).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.mainToolbar).visibility = View.GONE
        }
        // These are the SearchView's internal child views, found by their appcompat ids so they
        // can be recoloured. The casts throw if the layout does not contain them.
        val magImage =
            findViewById<SearchView>(R.id.statementSearch).findViewById<View>(R.id.search_mag_icon) as ImageView
        magImage.setColorFilter(
            resources.getColor(R.color.account_statement_search_icon_color)
        )
        val searchClose =
            findViewById<SearchView>(R.id.statementSearch).findViewById<View>(R.id.search_close_btn) as ImageView
        searchClose.setColorFilter(
            resources.getColor(R.color.account_statement_search_icon_color)
        )
        val searchPlate =
            findViewById<SearchView>(R.id.statementSearch).findViewById<View>(R.id.search_src_text) as TextView
        searchPlate.setTextColor(resources.getColor(R.color.account_statement_search_title_color))
        searchPlate.textSize = AccountConstants.TEXT_SEARCH_SIZE
        searchPlate.setHintTextColor(
            resources.getColor(R.color.account_statement_search_hint_text_color)
        )
        // Closing search also empties the field and calls the fragment's search with an empty
        // query.
        searchClose.setOnClickListener {
            findViewById<LinearLayout>(R.id.statementSearchLayout).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.mainToolbar).visibility = View.VISIBLE
            searchPlate.text = ""
            (fragment as TransactionsFragment).searchTransactions("")
        }
        findViewById<SearchView>(R.id.statementSearch).queryHint =
            resources.getString(R.string.account_statement_search_bank_label)
        findViewById<SearchView>(R.id.statementSearch)
            .setOnQueryTextListener(object : android.widget.SearchView.OnQueryTextListener, SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    // Returning false lets the SearchView perform its default submit handling.
                    return false
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    // Empty text is never forwarded. For example, if "ab" is backspaced, "a" is
                    // sent but the following "" is skipped, so the filter stays at "a" until the
                    // close button sends "". The !! assumes the text is never null.
                    if (newText!!.isNotEmpty()) {
                        (fragment as TransactionsFragment).searchTransactions(
                            newText
                        )
                    }
                    return false
                }
            })
    }
}
