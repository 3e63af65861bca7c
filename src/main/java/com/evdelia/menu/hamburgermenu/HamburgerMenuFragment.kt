/*
 * Shows the hamburger menu as an expandable list and forwards user choices to a view model. The
 * menu model is loaded through the view model off the main thread, then handed to
 * HamburgerMenuAdapter on the main thread. Expand, collapse and row clicks each report a group and
 * child position to the view model.
 */
package com.evdelia.menu.hamburgermenu

import android.os.Bundle
import android.widget.ExpandableListView

import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.menu.HamburgerMenuSDK
import com.evdelia.menu.R
import com.evdelia.menu.hamburgermenu.model.HamburgerMenuDataModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class HamburgerMenuFragment : BaseFragment<BaseViewModel>() {

    /**
     * Built when the fragment is constructed, so HamburgerMenuSDK must already hold its
     * menuSelectionDelegate by then.
     */
    private var hamburgerMenuViewModel: HamburgerMenuViewModel =
        HamburgerMenuModule.createViewModel(HamburgerMenuSDK.getInstance().menuSelectionDelegate)


    override fun getViewModel(): BaseViewModel {
        return hamburgerMenuViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_hamburger_menu
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindView()
    }

    /**
     * Binding the view with view model
     */
    private fun bindView() {
        // The subscription is held in compositeDisposable; loading runs on the computation
        // scheduler and setupUI runs on the main thread.
        compositeDisposable.add(
            hamburgerMenuViewModel.createHamburgerMenu(HamburgerMenuSDK.getInstance().menuFileName)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { menuItems ->
                    setupUI(menuItems)
                }
        )
    }

    /**
     * Setup the UI part
     * @param menuItem : HamburgerMenuDataModel
     */
    private fun setupUI(menuItem: HamburgerMenuDataModel) {
        // The non-null assertion expects the fragment's view to still exist when the menu arrives.
        val listView = view?.findViewById<ExpandableListView>(R.id.menu_list_view)!!
        listView.setAdapter(HamburgerMenuAdapter(menuItem, requireContext()))

        // Group events pass -1 as the child position to mark a section rather than a row.
        listView.setOnGroupExpandListener { groupPosition ->
            hamburgerMenuViewModel.menuItemSelected(groupPosition, -1)
        }

        listView.setOnGroupCollapseListener { groupPosition -> hamburgerMenuViewModel.menuItemSelected(groupPosition, -1) }

        listView.setOnChildClickListener { _, _, parentPos, childPos, _ ->
            hamburgerMenuViewModel.menuItemSelected(parentPos, childPos)
            // Returning false leaves the click unconsumed, so the list keeps its default handling.
            false
        }
    }

}
