/*
 * Holds the settings for the language screen: a language value, an optional back-press handler,
 * launch intent flags (new task by default) and an optional language list.
 */
package com.evdelia.updatelanguagefma

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.evdelia.uisdk.bottomsheetdialog.SubTitleListData

class UpdatelanguageDependency{
    var lang:String = ""
    var showOnBackPressed: ((FragmentActivity) -> Unit)? = null
    var updatelanguageActivityFlags: Int = Intent.FLAG_ACTIVITY_NEW_TASK
    var languageList : MutableList<SubTitleListData>? = null
}
