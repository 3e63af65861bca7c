/*
 * Keeps one private SharedPreferences file behind a process-wide singleton, and stores and reads
 * string and boolean values through it, writing each value synchronously with commit.
 */
package com.evdelia.coresdk.data.local.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.evdelia.coresdk.CoreSDK;

public class AppPreferencesHelper {
    private SharedPreferences mSharePref;
    private SharedPreferences.Editor mPrefEditor = null;
    private static AppPreferencesHelper INSTANCE = null;


    /**
     * Field initializers run before the constructor body, so the context comes from CoreSDK's
     * singleton and must already be available when the first instance is created.
     */
    private Context mContext = CoreSDK.getInstance().getContext();

    private AppPreferencesHelper(String PREF_NAME){
        mSharePref = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Creates the instance on the first call only, and later calls return that same instance
     * whatever preference name is passed.
     */
    public static AppPreferencesHelper getInstance(String PREF_NAME, Context context) {
        if (INSTANCE == null) {
            INSTANCE = new AppPreferencesHelper(PREF_NAME);
        }
        return INSTANCE;
    }

    /*
    * Store string to preferences
    * */
    public boolean put(String key, String value) {
        mPrefEditor = mSharePref.edit();
        mPrefEditor.putString(key, value);
        return mPrefEditor.commit();
    }

    public String getString(String key){
        // Returns an empty string, not null, when the key has no stored value.
        return mSharePref.getString(key,"");
    }

    public String getString(String key,String defaultValue){
        return mSharePref.getString(key,defaultValue);
    }

    public boolean put(String key, Boolean value) {
        mPrefEditor = mSharePref.edit();
        mPrefEditor.putBoolean(key, value);
        return mPrefEditor.commit();
    }

    public boolean getBoolean(String key) {
        return mSharePref.getBoolean(key,false);
    }
}
