/*
 * Declares a one-method callback that hands implementers FormFieldDataModel values keyed by
 * string.
 */
package com.evdelia.formbuildercore.formbuilder

import com.evdelia.formbuildercore.model.FormFieldDataModel

import java.util.HashMap

interface BuilderResponseListener {
    fun getResponse(mMap: HashMap<String, FormFieldDataModel>)
}
