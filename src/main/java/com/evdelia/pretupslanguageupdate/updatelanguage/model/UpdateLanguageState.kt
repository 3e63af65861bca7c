/*
 * States the language stream can emit: a loaded list, or one of two error cases that carry a
 * message to display.
 */
package com.evdelia.pretupslanguageupdate.updatelanguage.model

sealed class UpdateLanguageState{
    data class LoadLanguageList(val list: List<UpdateLanguageModelData>): UpdateLanguageState()
    data class FileNotFound(val message: String): UpdateLanguageState()
    data class LanguageNotFound(val message: String): UpdateLanguageState()
}
