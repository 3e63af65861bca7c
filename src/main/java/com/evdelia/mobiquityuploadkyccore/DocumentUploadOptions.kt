/*
 * Three levels for whether document upload is optional, mandatory or hidden.
 */
package com.evdelia.mobiquityuploadkyccore

enum class DocumentUploadOptions {
    OPTIONAL,
    MANDATORY,
    HIDDEN

}
