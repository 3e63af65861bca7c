/*
 * Landing fragment that lets the user create or join a saving club. onActivityCreated caches the
 * host activity, then sets up the toolbar and the buttons in that order, because setToolbar needs
 * mContext. The create button reports "create" through the router's callback and replaces this
 * fragment with ClubcreateFragment in the activity's container. The join button only reports
 * "join". The toolbar's back icon finishes the activity and asks the router to show the launch
 * screen.
 */
package com.evdelia.clubcreate.clubcreate.frag

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import com.evdelia.clubcreate.ClubcreateRouter
import com.evdelia.clubcreate.R
import com.evdelia.clubcreate.clubcreate.ClubcreateFragment
import com.evdelia.clubcreate.clubcreate.ClubcreateModule
import com.evdelia.clubcreate.clubcreate.ClubcreateViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseFragment
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.uisdk.toolbar.CustomToolBar

class MakeClubFragment : MobiquityBaseFragment<MobiquityBaseViewModel>() {


    lateinit var mContext: Activity
    /**
     * Each fragment instance gets its own view model from the factory.
     */
    var billpayelectricityViewModel: ClubcreateViewModel =
        ClubcreateModule.createBillpayelectricityViewModel()


    override fun getViewModel(): MobiquityBaseViewModel {
        return billpayelectricityViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.frag_fragment
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Throws if the fragment is not attached. It must run before setToolbar, which
        // dereferences mContext.
        mContext = activity ?: throw NullPointerException()
        setToolbar()
        setupButtons()

    }

    /**
     * set toolbar view and text
     */
    fun setToolbar() { //code to modify tool bar

        // The toolbar belongs to the activity's layout, not the fragment's view, so it is looked
        // up through mContext.
        mContext.findViewById<CustomToolBar>(R.id.setNewPinToolbar).apply {
            setToobarColor(resources.getColor(R.color.club_create_white))
            setTitleText("Saving club")
            setTitleTextColor(resources.getColor((R.color.billpayelectricity_color_toolbar)))
            setTextSize(com.evdelia.uisdk.Utils.getDimensionSize(R.dimen.forgotpin_toolbar_size).toFloat())
            isTextAlignmentCenter(true)
            setToolbarIcon(
                com.evdelia.uisdk.Utils.getRTLDrawable(resources.getDrawable(R.drawable.billpay_toolbar_backarrow)))

            this.toolbarImageView.setOnClickListener {
                activity?.finish()
                ClubcreateRouter.showLaunchScreen(mContext)
            }

        }

    }

    fun setupButtons() {


            // requireView() is safe to call here because onActivityCreated runs after the
            // fragment's view exists.
            requireView().findViewById<Button>(R.id.createGroupBtn).setOnClickListener {
                ClubcreateRouter.clubcreateDependency.clubcreatebuttonsCallback.actionButtonClick("create")
                val ft = fragmentManager!!.beginTransaction()
                // This is the same container id the activity filled, so the new fragment takes
                // this one's place. The tag lets it be found later.
                ft.replace(R.id.framelayout_billpayelectricity_fragmentContainer, ClubcreateFragment(), "ClubcreateFragment")
                ft.commit()
            }

            requireView().findViewById<Button>(R.id.joinGroupBtn).setOnClickListener {
                // Join only notifies the callback; this fragment performs no navigation for it.
                ClubcreateRouter.clubcreateDependency.clubcreatebuttonsCallback.actionButtonClick("join")

            }


    }


}
