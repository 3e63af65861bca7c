/*
 * Shows the bill-pay home screen: a toolbar, a favourites strip and a grid of biller categories
 * built through the form builder. On activity creation the fragment registers itself as the router
 * dependency's callback. It then either uses an already loaded biller response at once, or asks
 * the router to load biller data and shows a loader. apiDataCallback turns the router's billers
 * into a title list and a title-to-ID map, which setUpView uses to build the grid and to resolve
 * grid clicks. Clicks leave the screen through the SDK's flow-back objects rather than being
 * handled here.
 */
package com.evdelia.billpayconsumercore.billpayconsumer

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evdelia.billpayconsumercore.BillpayconsumerRouter
import com.evdelia.billpayconsumercore.BillpayconsumerSDK
import com.evdelia.billpayconsumercore.R
import com.evdelia.formbuildercore.FormBuilder
import com.evdelia.formbuildercore.adapter.GridServiceAdapter
import com.evdelia.formbuildercore.formbuilder.BuilderResponseListener
import com.evdelia.formbuildercore.formbuilder.FormBuilderDependency
import com.evdelia.formbuildercore.formbuilder.IFormBuilderDependency
import com.evdelia.formbuildercore.model.BaseBuilderModel
import com.evdelia.formbuildercore.model.FavouriteBuilderModel
import com.evdelia.formbuildercore.model.FormFieldDataModel
import com.evdelia.formbuildercore.model.FormGridDataModel
import com.evdelia.formbuildercore.model.GridServiceModel
import com.evdelia.formbuildercore.recentfavview.FavouriteAdapter
import com.evdelia.formbuildercore.utils.BuilderUtils
import com.evdelia.formbuildercore.utils.FormViewsEnum
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.bottomsheetdialog.BottomSheetDialogBuilder
import com.evdelia.uisdk.toolbar.ToolbarEventListener

import kotlinx.android.synthetic.main.billpayconsumer_fragment.*

import java.util.ArrayList
import java.util.HashMap

internal class BillpayconsumerFragment :
        MobiquityBaseFragment<MobiquityBaseViewModel>(), BillpayconsumerCallback {
    lateinit var favAdapter: FavouriteAdapter
    lateinit var favToggleAdapter: FavouriteAdapter

    /**
     * Built once per fragment instance through the module factory and handed to the base class
     * through getViewModel.
     */
    private var billpayconsumerViewModel = BillpayconsumerModule.createBillpayconsumerViewModel()
    override fun getViewModel(): MobiquityBaseViewModel {
        return billpayconsumerViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.billpayconsumer_fragment
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registering before the load is requested means the dependency already holds this
        // fragment, so apiLoaderCallback and apiDataCallback can be invoked on it.
        BillpayconsumerRouter.billpayeleccoreDependency.billpayconsumerCallback = this
        setNewpinToolbar()
        // When the biller response is already set, the data path runs synchronously and no loader
        // is shown; otherwise the loader is shown, and only apiLoaderCallback in this class hides
        // it.
        if (BillpayconsumerRouter.billpayeleccoreDependency.isBillerRespInitialised()) {
            BillpayconsumerRouter.billers = BillpayconsumerRouter.billpayeleccoreDependency.billerResponse.billers
            apiDataCallback()
        } else {
            BillpayconsumerRouter.getBillerJsonData(requireContext())
            showLoading()
        }
    }

    /**
     * Styles the toolbar and wires its two inputs: the back icon finishes the host activity, and
     * the menu item opens a favourites bottom sheet.
     */
    fun setNewpinToolbar() {
        this.setNewPinToolbar.setToobarColor(resources.getColor(R.color.bg_layout_color))
        this.setNewPinToolbar.setTitleText(resources.getString(R.string.billpay_label_text))
        this.setNewPinToolbar.setMenus(R.menu.menu_main)
        this.setNewPinToolbar.setTitleTextColor(
                resources.getColor(R.color.billpay_toolbar_color))
        this.setNewPinToolbar.setTextSize(Utils.getDimensionSize(R.dimen.billpay_toolbar_size).toFloat())
        this.setNewPinToolbar.isTextAlignmentCenter(true)
        this.setNewPinToolbar.setToolbarIcon(Utils.getRTLDrawable(resources.getDrawable(R.drawable.billpaycon_toolbar_backarrow)))
        this.setNewPinToolbar.toolbarImageView.setOnClickListener {
            (activity)?.finish()
        }

        setNewPinToolbar.setEventListener(object : ToolbarEventListener {
            override fun onMenuClicked(itemId: Int) {
                // Only menu item id_1 is handled; other item IDs do nothing.
                if (itemId == R.id.id_1) {
                    val view = LayoutInflater.from(requireContext()).inflate(R.layout.view_custom_sheet, null)
                    val dialog = BottomSheetDialogBuilder<Any>(requireContext(), "")
                            .setTitleStyle(R.style.CustomTextStyle)
                            .setDialogStyle(R.style.AppBottomSheetDialog)
                            .setOndisMissListener(DialogInterface.OnDismissListener {
                                BuilderUtils.showToast(requireContext(),"Dialog dismiss called")
                            })
                            .setCrossButtonVisibility(View.GONE)
                            .setTitleVisibility(View.GONE)
                            .setDividerVisibility(View.GONE)
                            .buildCustomViewBottomSheetDialog()

                            .setView(view)
                            .build()

                    dialog.show()
                    // Both sheet entries dismiss the dialog first, then report the click with
                    // service FavBottomSheet and code 1 for the arrow button or 2 for the text
                    // view.
                    view.findViewById<ImageView>(R.id.arrow_button_right).setOnClickListener {
                        dialog.dismiss()
                        BillpayconsumerSDK.homeMenuFlowBack.onGridMenuClick("FavBottomSheet","1")
                    }
                    view.findViewById<TextView>(R.id.fav_text_view).setOnClickListener {
                        dialog.dismiss()
                        BillpayconsumerSDK.homeMenuFlowBack.onGridMenuClick("FavBottomSheet","2")
                    }

                }
            }

        })
    }


    private var billersTitleList: ArrayList<String> = ArrayList()
    private var billersInfoMap = HashMap<String, String>()
    /**
     * Only hides the loader; building the screen is left to apiDataCallback.
     */
    override fun apiLoaderCallback() {
        hideLoading()
    }

    override fun apiDataCallback() {
        // setUpView needs an attached context and the inflated containerLayout, so calls arriving
        // while the view is gone are dropped.
        if (!isAdded || view == null) return
        // Titles keep the router's order for the grid; if two billers share a title, the list
        // holds it twice while the map keeps the later category ID.
        for (biller in BillpayconsumerRouter.billers) {
            billersTitleList.add(biller.getCategoryTitle())
            billersInfoMap.put(biller.getCategoryTitle(), biller.getCategoryID())
        }
        setUpView()
    }

    lateinit var formBuilderDependency: IFormBuilderDependency
    private fun setUpView() {
        val service = object : FavouriteAdapter.ServiceClick {
            override fun onServiceClick(merchantName: String) {
                BillpayconsumerSDK.favItemFlowBack.onFavItemClick(merchantName)
            }
        }
        // Both adapters get the same favourite list and click handler and differ only in
        // showFavourite, one serving as the main adapter and one as the toggle adapter.
        favToggleAdapter = FavouriteAdapter()
        favAdapter = FavouriteAdapter()
        favAdapter.setFavouriteData(BillpayconsumerSDK.favListModel, showFavourite = true, operatorIcon = true, refreshColor = true, 8, updateEditText = false, service)
        favToggleAdapter.setFavouriteData(BillpayconsumerSDK.favListModel, showFavourite = false, operatorIcon = true, refreshColor = true, 8, updateEditText = false, service)

        val favouriteBuilderModel = FavouriteBuilderModel()
        favouriteBuilderModel.adapter = favAdapter
        favouriteBuilderModel.toggleAdapter = favToggleAdapter
        favouriteBuilderModel.orientation = RecyclerView.HORIZONTAL
        favouriteBuilderModel.setEditTextVisible(false)

        // Every category tile gets the same electricity icon, addressed as an android.resource URI
        // built from the package name and drawable ID.
        var gridserviceData = java.util.ArrayList<GridServiceModel>()
        for (data in billersTitleList) {
            gridserviceData.add(GridServiceModel(
                    data,
                    "android.resource://${requireContext().packageName}/${R.drawable.ic_icon_electricity}"
            ))
        }
        val mAdapter = FormGridDataModel(FormViewsEnum.GRID_VIEW, gridserviceData, object : GridServiceAdapter.ServiceClick {
            override fun onServiceClick(merchantName: String) {
                // Each tile title was put into billersInfoMap in apiDataCallback, so for grid
                // tiles the lookup finds an ID and the !! does not throw.
                BillpayconsumerSDK.homeMenuFlowBack.onGridMenuClick(merchantName, billersInfoMap.get(merchantName)!!)
            }

        })

        formBuilderDependency = FormBuilderDependency(favouriteRecentModel = favouriteBuilderModel, gridDataModel = mAdapter)
        // The models are read back from the dependency and passed to FormBuilder.build in this
        // order: favourites first, then the grid.
        var recentfav = formBuilderDependency.recentFavouriteModel
        var grid = formBuilderDependency.gridColumnModel

        containerLayout.addView(FormBuilder.build(listOf<BaseBuilderModel>(recentfav,grid), activity as Context,object :BuilderResponseListener{
            // The listener only logs the size of the returned field map; nothing here reads the
            // form values.
            override fun getResponse(mMap: HashMap<String, FormFieldDataModel>) {
                println("map size >>> ${mMap.size}")
            }
        }, formBuilderDependency,false))

    }

    companion object {
        private const val START_SHOWING_DOTS = 8
    }
}
