/*
 * Bottom-sheet fragment that inflates its layout and wires the manage-favourites row: a tap closes
 * the sheet and then asks the router's callback to go to favourite management.
 */
package com.evdelia.cashoutagentcore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The "more" sheet of the cash-out-at-agent toolbar: its one entry opens favourite management.
 */
class CashoutagencoreMoreBottomDialog : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment attaches the returned view itself.
        val view = inflater.inflate(R.layout.cashoutagent_more_bottom_dialog, container, false)
        view.findViewById<View>(R.id.cashoutagentManageFavourites).setOnClickListener {
            dismiss()
            // The callback is looked up on each tap, not when the sheet is built, so it is
            // whatever the router holds at that moment.
            CashoutagentcoreRouter.getManageFavoriteViewCallback().goToManageFavorite()
        }
        return view
    }
}
