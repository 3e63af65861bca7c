/*
 * Callback for when setting security questions succeeds.
 */
package com.evdelia.mobiquitysecurityquestioncore.updatesecurity

public interface UpdatesecuritySucessFlowCallBack {
    fun onSetSecuritySuccess();
}
