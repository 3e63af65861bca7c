/*
 * Implemented by the fragment: one hook hides its loader, one renders billers.
 */
package com.evdelia.billpayconsumercore.billpayconsumer

interface BillpayconsumerCallback {
    fun apiLoaderCallback()
    fun apiDataCallback()
}
