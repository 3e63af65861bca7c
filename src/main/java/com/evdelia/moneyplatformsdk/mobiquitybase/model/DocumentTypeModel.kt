/*
 * Mutable holder for a document type's code, local name, grace period and tick flag.
 */
package com.evdelia.moneyplatformsdk.mobiquitybase.model

data class DocumentTypeModel(
    var documentCode: String = "",
    var documentLocalName: String = "",
    var kycGracePeriod: String = "",
    var isShowTick: Boolean = false
)
