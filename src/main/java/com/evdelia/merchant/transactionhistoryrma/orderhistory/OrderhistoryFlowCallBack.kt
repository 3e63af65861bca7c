package com.evdelia.merchant.transactionhistoryrma.orderhistory

import com.evdelia.merchant.transactionhistoryrma.orderhistory.model.OrderhistoryDataUiModel
import com.evdelia.merchant.transactionhistoryrma.orderhistory.model.OrderhistoryErrorUiModel
import java.text.ParseException

/**
 * The host supplies this listener for order history calls. The navigator drops events when none is
 * set.
 */
interface OrderhistoryFlowCallBack {
  /**
   * This method is called when the order history API is called
   */
  fun onApiCalled()

  /**
   * This method is called when the order history API is successfully called
   */
  @Throws(ParseException::class)
  fun onApiSuccess(
    orderhistoryDataUiModel: OrderhistoryDataUiModel,
    endOfData: Boolean
  )

  /**
   * This method is called when the order history API is failed
   */
  fun onApiFailed(orderhistoryErrorUiModel: OrderhistoryErrorUiModel)
}
