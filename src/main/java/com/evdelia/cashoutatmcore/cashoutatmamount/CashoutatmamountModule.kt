/*
 * Factory that returns a new CashoutatmamountViewModel on each call.
 */
package com.evdelia.cashoutatmcore.cashoutatmamount

open class CashoutatmamountModule {
    companion object {
        fun createCashoutatmViewModel(): CashoutatmamountViewModel {
            return CashoutatmamountViewModel()
        }
    }
}
