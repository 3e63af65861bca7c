/*
 * Lets a host handle transfer, add-money and send-money actions and a tapped service entry.
 */
package com.evdelia.mobiquityconsumerhomecore.home

import com.evdelia.mobiquityconsumerhomecore.home.model.HomeServiceModel

interface HomeMenuFlowBack {
    fun onTransferMoney()
    fun onAddMoney()
    fun onSendMoney()
    fun onServiceMenuClick(homeServiceModel: HomeServiceModel)
}
