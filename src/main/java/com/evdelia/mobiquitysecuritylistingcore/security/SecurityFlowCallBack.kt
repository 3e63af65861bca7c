/*
 * Callback that reports which security listing row was tapped, by its title text.
 */
package com.evdelia.mobiquitysecuritylistingcore.security

interface SecurityFlowCallBack {
    fun onSecurityLIstingClick(name: String)
}
