/*
 * Listener with one no-argument method, called when a document delete action is clicked.
 */
package com.evdelia.mobiquityuploadkyccore.document

interface DocumentDeleteCallback {

    fun onDocumentDeleteClicked()
}
