/*
 * Callback contract with one hook, apiCallback, which takes no arguments and returns nothing.
 */
package com.evdelia.billpaydynamic.billpaydynamic

interface BillpaydynamicFlowCallback {
  fun apiCallback()
}
