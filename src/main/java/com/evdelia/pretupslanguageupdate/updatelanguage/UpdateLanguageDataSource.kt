/*
 * Reads the language list from a bundled JSON asset each time language is subscribed and maps the
 * outcome to a state. It gives FileNotFound when the reader returns null, LanguageNotFound when
 * the parsed languageDetail list is empty, and LoadLanguageList otherwise. Jackson parse errors
 * reach subscribers as an Observable error, because fromCallable passes thrown exceptions on.
 */
package com.evdelia.pretupslanguageupdate.updatelanguage

import com.evdelia.pretupslanguageupdate.updatelanguage.model.UpdateLanguageModelDetails
import com.evdelia.pretupslanguageupdate.updatelanguage.model.UpdateLanguageState
import com.evdelia.pretupslanguageupdate.utils.UtilAssetReader
import com.fasterxml.jackson.databind.ObjectMapper
import io.reactivex.Observable

class UpdateLanguageDataSource() {

    val language: Observable<UpdateLanguageState>
        get() = Observable.fromCallable {
            val jsonString = UtilAssetReader.readJSONFromAsset()

            return@fromCallable if(jsonString != null){
                val updateLanguageModelDetails =
                    ObjectMapper().readValue(jsonString, UpdateLanguageModelDetails::class.java)
                if (updateLanguageModelDetails.languageDetail.size == 0) {
                    UpdateLanguageState.LanguageNotFound(LANGUAGE_NOT_FOUND)
                } else {
                    UpdateLanguageState.LoadLanguageList(updateLanguageModelDetails.languageDetail)
                }
            }
            else
                UpdateLanguageState.FileNotFound(FILE_NOT_FOUND)


        }

    companion object {
        private const val LANGUAGE_NOT_FOUND = "language not found"
        private const val FILE_NOT_FOUND = "File not found"
    }
}
