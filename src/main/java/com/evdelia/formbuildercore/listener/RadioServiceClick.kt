/*
 * Single-method callback that hands a service string to its implementer.
 */
package com.evdelia.formbuildercore.listener

interface RadioServiceClick {
    fun onServiceClick(service : String)
}
