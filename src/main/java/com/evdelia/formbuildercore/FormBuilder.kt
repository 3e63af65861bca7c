package com.evdelia.formbuildercore

/**
 * The form builder under the name that part of its callers import; the builder itself is
 * com.evdelia.formbuildercore.formbuilder.FormBuilder.
 */
typealias FormBuilder = com.evdelia.formbuildercore.formbuilder.FormBuilder
