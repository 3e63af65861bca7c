/*
 * Callback contract with two hooks, apiLoaderCallback and apiDataCallback, which take no arguments
 * and return nothing.
 */
package com.evdelia.billpaydynamic.billpaydynamic

interface BillpaydynamicdataCallback {
  fun apiLoaderCallback()
  fun apiDataCallback()
}
