/*
 * Shows recharge plans as a one-row menu of category names above a vertical list of the plans in
 * the selected category. On activity creation it requests plans, registers itself as the router's
 * finish callback, sets up the toolbar, subscribes to the view-model streams and installs the
 * error dialog listener. Both lists are built from data held on BrowseplancoreRouter, not from the
 * emitted item. A menu tap swaps the detail list to that category, and a plan tap forwards the
 * plan amount to the flow callback.
 */
package com.evdelia.browseplancore.browseplancore

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdelia.browseplancore.BrowseplancoreRouter
import com.evdelia.browseplancore.R
import com.evdelia.browseplancore.util.Utility
import com.evdelia.mobiquityuilibrary.dialog.AlertDialogListener
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.utils.MobiquityUtils
import com.evdelia.recharge.recharge.model.test.PlanList
import com.evdelia.uisdk.Utils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.browseplancore_fragment.*

class BrowseplancoreFragment : MobiquityBaseFragment<MobiquityBaseViewModel>(), BrowseplancoreMenuAdapter.MenuPlanClick,
    BrowseplancoreDetailsAdapter.BrowsePlanClick, BrowseplancoreFinishCallBack {
    // Created here and returned by getViewModel, so the base fragment and this class share one
    // instance.
    var browseplancoreViewModel: BrowseplancoreViewModel = BrowseplancoreViewModel()

    override fun finishActivity() {
        activity?.finish()
    }

    override fun getViewModel(): MobiquityBaseViewModel {
        return browseplancoreViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.browseplancore_fragment
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs before bindView subscribes to the recharge streams.
        browseplancoreViewModel.rechargeViewModel.getBrowseplans()
        // Lets code holding the router dependency close the host activity through finishActivity.
        BrowseplancoreRouter.browseplancoreDependency.browseplancoreFinishCallBack = this
        setupToolbar()
        bindView()
        setErrorDialogListner()
    }

    private fun bindView() {

        // The emitted value is ignored, so BrowseplancoreRouter.browseMenuList and
        // browsePlanListModel must be filled before this stream emits.
        compositeDisposable.add(browseplancoreViewModel.browsePlanSuccessList
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {

                setBrowseMenuRecylerView(BrowseplancoreRouter.browseMenuList)
                // Runs after the menu is built, and picks its first list using the first menu name
                // as the key.
                setBrowsePlanDetailsRecylerView(BrowseplancoreRouter.browsePlanListModel)

            })

        compositeDisposable.add(browseplancoreViewModel.rechargeViewModel.getBrowsePlanFailureSubject()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Shows only the first error entry's message, so the list must hold at least one
                // entry.
                var message = it.errorCodeDAOList[0].message
                Utility.showErrorDialog(
                    requireContext(), requireActivity(),
                    message, Utility.errorDialogListener
                )

            }
        )
        compositeDisposable.add(browseplancoreViewModel.rechargeViewModel.getBrowsePlanErrorSubject()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The lambda re-requests plans when the error handler retries.
                MobiquityUtils.handleError(
                    it, browseplancoreViewModel, null
                ) { browseplancoreViewModel.rechargeViewModel.getBrowseplans() }
            }
        )
        compositeDisposable.add(browseplancoreViewModel.rechargeViewModel.getShowLoading()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it)
                    showLoading()
                else
                    hideLoading()
            }
        )

        // Starts loading on the fragment's own view model once every subscription above is in
        // place.
        browseplancoreViewModel.getBrowsePlans()
    }

    // Assigned only when the success stream emits, so a menu click before that throws
    // UninitializedPropertyAccessException.
    private lateinit var browseplancoreDetailsAdapter: BrowseplancoreDetailsAdapter

    private fun setupToolbar() {
        setBrowsePlanToolbar.setTitleText(
            resources.getString(R.string.browseplan_title_text))
        setBrowsePlanToolbar.setTextSize(
            Utils.getDimensionSize(R.dimen.browseplan_title_size).toFloat())
        setBrowsePlanToolbar.setTitleTextColor(resources.getColor(R.color.browseplan_black_text))
        setBrowsePlanToolbar.isTextAlignmentCenter(true)
        setBrowsePlanToolbar.setToolbarIcon(resources.getDrawable(R.drawable.browseplan_back_icon))
        setBrowsePlanToolbar.setToobarColor(resources.getColor(R.color.browseplan_background_colur))
        setBrowsePlanToolbar.toolbarImageView.setOnClickListener {
            activity?.finish()
        }
    }

    private fun setBrowseMenuRecylerView(browseMenuList: List<String>) {
        // A horizontal grid with one span lays the menu names out in a single scrolling row.
        val layoutManager = GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false)
        menuRecyclerView.layoutManager = layoutManager
        val adapter = BrowseplancoreMenuAdapter(requireContext(), browseMenuList, this)
        menuRecyclerView.adapter = adapter
    }

    private fun setBrowsePlanDetailsRecylerView(browsePlanListModel: List<HashMap<String, List<PlanList>>>) {
        val layoutManager = LinearLayoutManager(requireContext())
        listRecyclerView.layoutManager = layoutManager
        // With menu ["Talktime","Data"], the list starts with browsePlanListModel[0]["Talktime"];
        // the !! throws if that key is missing.
        browseplancoreDetailsAdapter = BrowseplancoreDetailsAdapter(
            requireContext(),
            browsePlanListModel[0][BrowseplancoreRouter.browseMenuList[0]]!!, this
        )
        listRecyclerView.adapter = browseplancoreDetailsAdapter
    }

    // The position indexes both lists, so each category's plans must sit in the map at the same
    // index, keyed by its name; tapping "Data" at position 1 reads browsePlanListModel[1]["Data"].
    override fun onMenuClick(menu: String, position: Int) {
        browseplancoreDetailsAdapter.setUpdatedPlanList(
            BrowseplancoreRouter.browsePlanListModel[position][menu]!!
        )
    }

    override fun onPlanClick(amount: String, position: Int) {

        // Only the amount is passed on; the position is not used.
        BrowseplancoreRouter.browseplancoreDependency.browseplancoreFlowCallBack.onBrowsePlanClicked(
            amount
        )

    }

    fun setErrorDialogListner() {
        // Replaces the shared listener on Utility, so OK on the error dialog closes this
        // fragment's activity and Cancel does nothing.
        Utility.errorDialogListener = object : AlertDialogListener {
            override fun onOkClick() {
                activity?.finish()
            }

            override fun onCancelClick() {

            }

        }
    }
}
