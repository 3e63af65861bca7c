package com.evdelia.transactionconfirmationcore.verifypin

/**
 * This is an optional hook. The activity calls it before default back handling for both the
 * toolbar arrow and the back key.
 */
interface VerifypinOnBackPress {

    /**
     * Back arrow press and back key handle in verify pin module.
     *
     *
     * This method is used to handle back action.
     */
    fun onBackPressed()
}
