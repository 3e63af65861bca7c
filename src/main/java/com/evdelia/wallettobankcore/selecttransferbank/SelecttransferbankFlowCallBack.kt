/*
 * Reports the tapped bank row's model and list position to the selection flow.
 */
package com.evdelia.wallettobankcore.selecttransferbank

import com.evdelia.wallettobankcore.selecttransferbank.model.SelecttransferbankUIModel

interface SelecttransferbankFlowCallBack {

    fun getSelectedBankInfo(selectbankUIModel: SelecttransferbankUIModel, position: Int)
}
