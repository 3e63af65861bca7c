package com.evdelia.menu.hamburgermenu

import com.evdelia.coresdk.CoreSDK
import com.evdelia.menu.hamburgermenu.model.HamburgerMenuDataModel
import com.google.gson.Gson

class HamburgerMenuDataSource {

    /**
     * Names containing ".json" are read from the assets; anything else is parsed as JSON text.
     */
    fun getHamburgerMenu(fileName: String): HamburgerMenuDataModel? {
        // Any name containing ".json", such as "menu.json", is opened from the assets. Everything
        // else is passed straight to Gson.
        val menuJson = if (fileName.contains(".json")) {
            CoreSDK.getInstance().context.assets.open(fileName).bufferedReader()
                .use { it.readText() }
        } else {
            fileName
        }
        return Gson().fromJson(menuJson, HamburgerMenuDataModel::class.java)
    }

}
