/*
 * Root object Jackson fills from documentList.json; its list may be null.
 */
package com.evdelia.mobiquityuploadkyccore.uploadkycdata.model

class DocumentModelList{
    private val documentList: List<DocumentData>? = null
    fun getDocumentList(): List<DocumentData>? {
        return documentList
    }
}
