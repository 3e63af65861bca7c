/*
 * Holds mutable settings for a favourites-type form view: a view reference, orientation, two
 * separately constructed FavouriteAdapter instances, empty-state messages and empty flags. The
 * explicit getters and setters only read and write the same backing properties.
 */
package com.evdelia.formbuildercore.model

import android.view.View
import com.evdelia.formbuildercore.recentfavview.FavouriteAdapter
import com.evdelia.formbuildercore.utils.FormViewsEnum

/**
 * [FavouriteBuilderModel] is a model class which acts as a holder for the recent and favourites
 * view features and configurations.
 */
open class FavouriteBuilderModel : BaseBuilderModel {
    open var mView: View? = null
    open var orientation: Int = 0
    open var adapter: FavouriteAdapter? = FavouriteAdapter()
    open var toggleAdapter: FavouriteAdapter? = FavouriteAdapter()
    override var type: FormViewsEnum = FormViewsEnum.FAVOURITES_VIEW
    open var editTextVisible: Boolean = true
    open var recentEmptyMessage: String = ""
    open var favEmptyMessage: String = ""
    /**
     * Both flags start true, so the lists count as empty until a caller reports otherwise.
     */
    var isRecentListEmpty: Boolean = true
    var isFavListEmpty: Boolean = true

    open fun setIsRecentListEmpty(isRecentListEmpty: Boolean) {
        this.isRecentListEmpty = isRecentListEmpty
    }

    open fun getIsRecentListEmpty(): Boolean = isRecentListEmpty

    open fun setIsFavListEmpty(isFavoriteListEmpty: Boolean) {
        this.isFavListEmpty = isFavoriteListEmpty
    }

    open fun getIsFavListEmpty(): Boolean = isFavListEmpty

    /**
     * JvmName avoids a JVM signature clash with the setters Kotlin generates for these properties.
     */
    @JvmName("assignEditTextVisible") fun setEditTextVisible(visible: Boolean) { editTextVisible = visible }
    @JvmName("assignRecentEmptyMessage") fun setRecentEmptyMessage(message: String) { recentEmptyMessage = message }
    @JvmName("assignFavEmptyMessage") fun setFavEmptyMessage(message: String) { favEmptyMessage = message }

}
