/*
 * Holds a field's text value, id, resource id and accessibility id as overridable properties.
 */
package com.evdelia.formbuildercore.model

open class FormFieldDataModel(
    open val textValue: String = "",
    fieldId: String,
    resourceId: Int,
    accessibilityId: String
) {

    open val fieldId: String = fieldId
    open val resourceId: Int = resourceId
    open val accessibilityId = accessibilityId

}
