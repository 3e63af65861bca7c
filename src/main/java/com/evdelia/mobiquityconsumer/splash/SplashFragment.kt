/*
 * Shows the splash icon and starts the splash flow once its activity exists. An authenticated
 * session routes at once. Any other session first fetches the app configuration, and the view
 * model routes after that.
 */
package com.evdelia.mobiquityconsumer.splash

import android.os.Bundle
import android.widget.ImageView
import com.evdelia.coresdk.approuter.Approuter
import com.evdelia.coresdk.base.BaseFragment
import com.evdelia.coresdk.base.BaseViewModel
import com.evdelia.coresdk.utils.ImageUtils
import com.evdelia.mobiquityconsumer.R

open class SplashFragment : BaseFragment<BaseViewModel>() {

    private val splashViewModel : SplashViewModel = SplashModule.createSplashViewModel()

    override fun getViewModel(): SplashViewModel {
        return splashViewModel
    }

    override fun getLayoutId() = R.layout.splash_fragment

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // This must be set before onSplashFinished or callAPI runs, since both paths reach the
        // lateinit splashRouter.
        splashViewModel.splashRouter = SplashRouter(requireActivity())
        setupUI()
        bindView()
        if (Approuter.getIsAuthenticated()){
            splashViewModel.onSplashFinished()
        } else {
            splashViewModel.callAPI()
        }

    }

    private fun setupUI() {

        ImageUtils.loadImageDrawable(requireContext() , resources.getDrawable(R.drawable.splash_app_icon),
            view!!.findViewById<ImageView>(R.id.splashImage));

    }

    private fun bindView() {

    }




}
