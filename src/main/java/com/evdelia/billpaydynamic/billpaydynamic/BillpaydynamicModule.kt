package com.evdelia.billpaydynamic.billpaydynamic

/**
 * Each factory call builds a fresh view model. Nothing is cached or shared.
 */
class BillpaydynamicModule {
  companion object {
    /**
     * @return an instance of [BillpaydynamicViewModel]
     */
    fun createBillpayelectricityViewModel() = BillpaydynamicViewModel()
  }
}
