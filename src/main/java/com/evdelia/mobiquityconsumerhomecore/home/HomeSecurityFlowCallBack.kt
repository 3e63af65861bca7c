/*
 * Single callback through which a host is asked to check the user's question set.
 */
package com.evdelia.mobiquityconsumerhomecore.home

interface HomeSecurityFlowCallBack {
    fun onCheckQuestionSet()
}
