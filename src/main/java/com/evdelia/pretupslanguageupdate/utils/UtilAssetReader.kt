/*
 * Reads the asset file named by JSON_FILE through UpdateLanguageSDK's context and returns its full
 * text, or null when opening or reading fails.
 */
package com.evdelia.pretupslanguageupdate.utils

import android.util.Log
import com.evdelia.pretupslanguageupdate.UpdateLanguageSDK

object UtilAssetReader {
    private const val TAG = "ASSET_READER"
    /**
     * Read on every call, so a new value set here takes effect on the next read.
     */
    var JSON_FILE = "language.json"




    fun readJSONFromAsset(): String? {
        val json: String?
        try {
            val inputStream = UpdateLanguageSDK.context.assets.open(JSON_FILE)
            json = inputStream.bufferedReader().readText()
        } catch (ex: Exception) {
            ex.printStackTrace()
            Log.i(TAG, ex.message)
            return null
        }

        return json
    }



}
