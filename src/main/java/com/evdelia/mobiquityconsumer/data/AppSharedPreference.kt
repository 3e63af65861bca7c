/*
 * Keeps app settings in one private SharedPreferences file, with an encrypted view opened under
 * the same file name for secure strings. Plain reads and writes go through the sp and prefEditor
 * pair, created once when the object is first used and keyed either by a Key enum name or by a raw
 * string. The encrypted store is built lazily on the first secure access, from a keystore-backed
 * AES-GCM master key, and then cached. Every put commits synchronously, so its value is on disk
 * before the call returns.
 */
package com.evdelia.mobiquityconsumer.data

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

import com.evdelia.coresdk.CoreSDK

/**
 * A class implemented to save and get key value pair in shared preference file.
 *
 */
object AppSharedPreference {

    private lateinit var sp: SharedPreferences
    private lateinit var prefEditor: SharedPreferences.Editor
    private const val PREFS_NAME = "Mobiquityconsumersharedpreferences"
    private var encryptedSharedPreferences: SharedPreferences? = null
    private var encryptedSharedPreferencesEditor: SharedPreferences.Editor? = null

    /**
     * Enum names are the stored keys, so renaming a constant orphans any values already saved
     * under the old name.
     */
    enum class Key  {
        USER_FIRSTNAME,
        USER_LASTNAME,
        USER_MOBILENUMBER,
        ALREADY_LOGGEDIN_USER,
        SELECTED_LANGUAGE_NAME,
        SELECTED_LANGUAGE_SUBTITLE,
        SELECTED_LANGUAGE_CODE,
        SELECTED_LANGUAGE_CODE_FOR_LOCALIZATION,
        FAVORITE_TOOLTIP_SHOWN,
        BILLPAY_JSON_STRING,
        RECHARGE_JSON_STRING,
        DEVICEID,
        FCM_TOKEN,
        PROFILE_PHOTO_URI,
        USER_ID;
    }
    /**
     * Runs on first access to the object and needs CoreSDK to hold a context by then; the single
     * editor created here is reused for every plain write.
     */
    init {
        sp = CoreSDK.getInstance().context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        prefEditor = sp.edit()
    }

    /** Create the master key
     * Returns the master key
     */
    private fun getMasterKey(context: Context): MasterKey {
        // On API 23 and up the key spec is spelled out: the default alias, encrypt and decrypt
        // use, GCM with no padding, and the library's default AES-GCM size. Below API 23 the
        // builder is given only the AES256_GCM scheme.
        val masterKey = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val keyGenParameterSpec =
                KeyGenParameterSpec.Builder(
                    MasterKey.DEFAULT_MASTER_KEY_ALIAS,
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                )
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(
                        KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setKeySize(MasterKey.DEFAULT_AES_GCM_MASTER_KEY_SIZE)
                    .build()

            MasterKey.Builder(context)
                .setKeyGenParameterSpec(keyGenParameterSpec)
                .build()
        } else {
            MasterKey.Builder(context)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build()
        }

        return masterKey
    }

    /**
     * Create the encrypted Shared Preference
     * Returns EncryptedSharedPreferences
     */
    private fun getEncryptedSharedPreferences(context: Context): SharedPreferences? {
        // The store is created only once, and later calls return the cached instance, so
        // getMasterKey runs only on the first call.
        if (encryptedSharedPreferences == null) run {
            encryptedSharedPreferences = EncryptedSharedPreferences
                .create(
                    context,
                    PREFS_NAME,
                    getMasterKey(context),
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                )
        }
        return encryptedSharedPreferences
    }

    /**
     * Opens Editor for Encrypted Shared Preference
     * Returns Editor of Shared Preference
     */
    private fun getEncryptedSharedPreferencesEditor(applicationContext: Context): SharedPreferences.Editor? {
        // A fresh editor is taken whenever the encrypted store exists and is saved in the field,
        // replacing any earlier editor.
        if (getEncryptedSharedPreferences(applicationContext) != null) run {
            encryptedSharedPreferencesEditor = getEncryptedSharedPreferences(applicationContext)!!.edit()
        }
        return encryptedSharedPreferencesEditor
    }

    fun getString(key: Key):String {
        // A missing key comes back as an empty string.
        return sp.getString(key.name, "")!!
    }
    fun getBoolean(key: Key):Boolean {
        return sp.getBoolean(key.name, false)
    }
      fun putBoolean(key: Key,value:Boolean) {
        prefEditor.putBoolean(key.name, value)
        prefEditor.commit()
    }
     fun putString(key: Key,value:String) {
        prefEditor.putString(key.name, value)
        prefEditor.commit()
    }
    fun putSecureString(key:String,value:String):Boolean{
        var result = false
       // Returns false when no encrypted store is available; otherwise it returns the result of
       // commit.
       if(getEncryptedSharedPreferencesEditor(CoreSDK.getInstance().context)!=null) {
            result =
               getEncryptedSharedPreferencesEditor(CoreSDK.getInstance().context)!!.putString(key, value).commit()
        }
        return result
    }
    fun getSecureString(key:String,applicationContext: Context):String {
        // A missing key and a missing encrypted store both yield an empty string.
        return if(getEncryptedSharedPreferences(applicationContext)!=null)getEncryptedSharedPreferences(applicationContext)!!.getString(key, "")!!
        else ""
    }
    /**
     * These string-keyed overloads use the same plain file as the enum versions, so a string equal
     * to an enum name reads and writes the same entry.
     */
    fun getBoolean(key: String):Boolean {
        return sp.getBoolean(key, false)
    }
    fun putBoolean(key: String,value:Boolean) {
        prefEditor.putBoolean(key, value)
        prefEditor.commit()
    }
}
