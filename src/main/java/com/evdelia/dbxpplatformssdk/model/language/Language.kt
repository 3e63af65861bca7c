/*
 * Pairs a display name with a code in a mutable holder with Java-style accessors; toString returns
 * only the name.
 */
package com.evdelia.dbxpplatformssdk.model.language

class Language(private var name: String, private var code: String) {

    fun getName(): String = name
    fun setName(name: String) { this.name = name }
    fun getCode(): String = code
    fun setCode(code: String) { this.code = code }

    override fun toString(): String = name
}
