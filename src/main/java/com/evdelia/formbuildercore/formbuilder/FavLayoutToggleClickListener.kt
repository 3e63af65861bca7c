/*
 * Switches the shared FormBuilder.recyclerView between the recent and favourite lists on each
 * click. The Ref.BooleanRef says which list comes next, and each branch flips it. Each branch also
 * swaps the toggle icon and label, then either shows the list or hides it and puts the matching
 * empty message into FormBuilder.recentFavEmptyText.
 */
package com.evdelia.formbuildercore.formbuilder

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.evdelia.formbuildercore.R
import com.evdelia.formbuildercore.model.FavouriteBuilderModel
import com.evdelia.uisdk.imageview.CustomImageview
import kotlin.jvm.internal.Ref

internal class FavLayoutToggleClickListener(
    private val isToggle: Ref.BooleanRef,
    private val favouriteBuilderModel: FavouriteBuilderModel,
    private val toggleBtn: CustomImageview,
    private val recentNameText: TextView,
    private val context: Activity
) : View.OnClickListener {

    /*
    Listener to toggle layout click action
    * */
    override fun onClick(v: View?) {
        // True means the recent list is shown next, through toggleAdapter; false means the
        // favourite list, through adapter.
        if (isToggle.element) {
            FormBuilder.recyclerView?.setAdapter(favouriteBuilderModel.toggleAdapter)
            favouriteBuilderModel.toggleAdapter?.notifyDataSetChanged()
            toggleBtn.setImageResource(R.drawable.form_recent_circle)
            recentNameText.text = context.resources
                .getString(R.string.recent_toggle_name)
            // Emptiness comes from the model's flag, not from the adapter's item count, so the
            // flag must match the data.
            if (favouriteBuilderModel.isRecentListEmpty) {
                FormBuilder.hideFavRecentAdapter()
                FormBuilder.recentFavEmptyText?.text = favouriteBuilderModel.recentEmptyMessage
            } else {
                FormBuilder.showFavRecentAdapter()
            }
            // Example: starting from true, the first click shows recent and stores false, and the
            // second shows favourites and stores true again.
            isToggle.element = false
        } else {
            FormBuilder.recyclerView?.setAdapter(favouriteBuilderModel.adapter)
            favouriteBuilderModel.adapter?.notifyDataSetChanged()
            toggleBtn.setImageResource(R.drawable.form_favourite_circle)
            recentNameText.text = context.resources
                .getString(R.string.fav_toggle_name)
            if (favouriteBuilderModel.isFavListEmpty) {
                FormBuilder.hideFavRecentAdapter()
                FormBuilder.recentFavEmptyText?.text = favouriteBuilderModel.favEmptyMessage
            } else {
                FormBuilder.showFavRecentAdapter()
            }
            isToggle.element = true
        }
    }
}
