/*
 * Displays clubs in a RecyclerView and responds to the club listing API through a data callback it
 * registers. onActivityCreated registers this fragment on ClublistingRouter.dependency, builds the
 * toolbar and list views, shows the loader and then starts the API call. When called back,
 * apiDataCallback builds the adapter from clubResponseList and apiLoaderCallback hides the loader.
 * Every view is looked up through the host activity, so each must be present in the activity's
 * view hierarchy by the time onActivityCreated runs.
 */
package com.evdelia.clublistingfma.clublistingfma

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdelia.clublisting.clublisting.models.Club
import com.evdelia.clublistingfma.ClublistingRouter
import com.evdelia.clublistingfma.R
import com.evdelia.clublistingfma.clublistingfma.searchlist.ClublistingAdapter
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.toolbar.CustomToolBar

/**
 * Shows the list of clubs loaded through the club listing API.
 */

open class ClublistingfmaFragment : MobiquityBaseFragment<MobiquityBaseViewModel>(), ClublistingfmadataCallback {

    /**
     * Assigned in onActivityCreated, and both callbacks rely on it, so neither can run before that
     * point.
     */
    lateinit var mContext: Activity

    override fun apiDataCallback() {

        // Reads the list from the shared dependency rather than from a parameter, so the list must
        // be filled before this callback fires; each call replaces the previous adapter.
        val list = ClublistingRouter.dependency.clubResponseList

        adapter = ClublistingAdapter(list, mContext)
        recyclerView.setAdapter(adapter)

    }

    override fun apiLoaderCallback() {
        hideLoading()
    }

    private var adapter: ClublistingAdapter? = null
    /**
     * Assigned in setupViews, so apiDataCallback depends on that method having run first.
     */
    private lateinit var recyclerView: RecyclerView
    private var setNewPinToolbar: CustomToolBar? = null
    private var editTextSearch: SearchView? = null
    override fun getViewModel(): MobiquityBaseViewModel {
        return billpayelectricityViewModel
    }

    /**
     * Built by the module factory when the fragment is constructed and returned by getViewModel.
     */
    var billpayelectricityViewModel: ClublistingViewModel = ClublistingfmaModule.createBillpayelectricityViewModel()

    override fun getLayoutId(): Int {
        return R.layout.clublistingfma_fragment
    }

    override fun onActivityCreated(mSavedInstanceState: Bundle?) {
        super.onActivityCreated(mSavedInstanceState)
        mContext = getActivity()!!

        // Registered before the API call so its responses can reach this fragment.
        ClublistingRouter.dependency.clublistingfmadataCallback = this

        setToolbar()
        setupViews()
        // The loader stays visible until apiLoaderCallback runs.
        showLoading()

        ClublistingRouter.callClubListingAPI(mContext)

    }

    private fun setupViews() {
        recyclerView = mContext.findViewById(R.id.recyclerView) as RecyclerView
        editTextSearch = mContext.findViewById(R.id.editTextSearch) as SearchView
        recyclerView.setHasFixedSize(true)
        recyclerView.setLayoutManager(LinearLayoutManager(mContext))

        // A submit and every text change both call filter, and both return true to mark the event
        // as handled.
        editTextSearch!!.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                filter(query)
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                filter(newText)
                return true
            }
        })
    }


    private fun filter(text: String) {
        val filterdNames = ArrayList<Club>()
    }


    fun setToolbar() {

        val toolbar = mContext.findViewById(R.id.setNewPinToolbar) as CustomToolBar
        toolbar.setToobarColor(resources.getColor(R.color.club_create_white))
        toolbar.setTitleText("Savings club")
        toolbar.setTitleTextColor(resources.getColor(R.color.billpayelectricity_color_toolbar))
        toolbar.setTextSize(Utils.getDimensionSize(R.dimen.forgotpin_toolbar_size).toFloat())
        toolbar.isTextAlignmentCenter(true)
        toolbar.setToolbarIcon(Utils.getRTLDrawable(resources.getDrawable(R.drawable.billpay_toolbar_backarrow)))
        toolbar.getToolbarImageView().setOnClickListener {
            // The back icon finishes the host activity only while the fragment is still attached.
            if (activity != null) {
                activity!!.finish()

            }

        }

    }


}
