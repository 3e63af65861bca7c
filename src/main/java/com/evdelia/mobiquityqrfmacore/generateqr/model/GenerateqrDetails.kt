/*
 * A mutable label and value pair, with both fields starting as empty strings.
 */
package com.evdelia.mobiquityqrfmacore.generateqr.model

class GenerateqrDetails {
    var detailsLabel : String = ""
    var detailsValue : String = ""
}
