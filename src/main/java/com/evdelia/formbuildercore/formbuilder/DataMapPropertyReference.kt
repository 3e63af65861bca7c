/*
 * Property reference bound to one FormBuilder instance's dataMap: get and set read and write that
 * builder's map, while name, signature and owner describe the property to Kotlin reflection.
 */
package com.evdelia.formbuildercore.formbuilder

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

internal class DataMapPropertyReference(builder: FormBuilder) :
    MutablePropertyReference0(builder) {
    override val name: String get() {
        return "dataMap"
    }

    override fun getSignature(): String {
        return "getDataMap()Ljava/util/HashMap;"
    }

    override fun getOwner(): KDeclarationContainer {
        return FormBuilder::class
    }

    override fun get(): Any? {
        return (receiver as FormBuilder).dataMap
    }

    /**
     * A null value is accepted; a non-null value that is not a HashMap throws ClassCastException,
     * and the generic types are not checked.
     */
    override fun set(value: Any?) {
        (receiver as FormBuilder).dataMap = value as java.util.HashMap<String, Any>?
    }
}
