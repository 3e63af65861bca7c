/*
 * Factory that returns a new OrderdetailsViewModel on each call.
 */
package com.evdelia.transactionhistoryfma.orderdetails

object OrderdetailsModule {

  fun createOrderdetailsViewModel() = OrderdetailsViewModel()
}
