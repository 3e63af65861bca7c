package com.evdelia.loginfmacore.verifyuser

/**
 * Factory for VerifyuserViewModel. Each call returns a new instance.
 */
object VerifyuserModule {
    /**
     * Creates the verify user view model.
     * @return view model
     */
    fun createVerifyuserViewModel(): VerifyuserViewModel {
        return VerifyuserViewModel()
    }
}
