/*
 * Holds one JSON document entry; documentLocalName is a string-resource name.
 */
package com.evdelia.mobiquityuploadkyccore.uploadkycdata.model

class DocumentData {
    val documentCode: String? = null
    val documentLocalName: String? = null
    val kycGracePeriod: String? = null
}
