package com.evdelia.mobiquityconsumerhomecore.home

import com.evdelia.mobiquityconsumerhomecore.home.model.HomeBannerModel

/**
 * Implementations receive the whole banner model, not its list position.
 */
interface HomeCoreBannerCallBack {

    /***
     * callback when user selects any banner
     */
    fun onBannerSelected(banner: HomeBannerModel)
}
