/*
 * Builds text with one resized substring and runs a bottom-sheet picker for choosing a destination
 * wallet. The picker's current choice lives in the object-wide field selectedToWalletbalanceModel.
 * showWalletsBottomSheet seeds it with the first list item, and each row tap in the adapter built
 * by setAdapter replaces it. The OK button reads it, hands both wallets to the caller's lambda and
 * clears it. Because the field belongs to the object, every open picker shares one choice.
 */
package com.evdelia.walletbalancecore.util

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.coresdk.utils.FontCache
import com.evdelia.coresdk.utils.LocaleHelper
import com.evdelia.mobiquityuilibrary.Utils
import com.evdelia.uisdk.button.RoundButton
import com.evdelia.walletbalancecore.R
import com.evdelia.walletbalancecore.walletbalance.WalletbalanceListAdapter
import com.evdelia.walletbalancecore.walletbalance.WalletbalanceSelectionFlowCallback
import com.evdelia.walletbalancecore.walletbalance.model.WalletbalanceModel
import com.google.android.material.bottomsheet.BottomSheetDialog

object Util {
    /**
     * Destination picked in the sheet. It is written by the seeding step and by row taps, and read
     * and reset by OK.
     */
    private var selectedToWalletbalanceModel: WalletbalanceModel? = null
    /**
     * Returns spannable string builder with font changed in specified part of overall string.
     *  @param alltext which holds string to be spanned
     *  @param portion which hold float values to be set in relative size span
     *  @param spanningStr which holds the part of the string to be resized.
     */
    fun getSpannableText(
        alltext: String,
        portion: Float,
        spanningStr: String
    ): SpannableStringBuilder {
        // Only the first occurrence of spanningStr is resized, and it must occur: a missing one
        // gives indexOf -1 and setSpan rejects the range. Example: alltext "$ 10.00", spanningStr
        // "$" and portion 0.6 span 0..1 at 60% size.
        val feeSpannable = SpannableStringBuilder(alltext)
        feeSpannable.setSpan(
            RelativeSizeSpan(portion),
            alltext.indexOf(spanningStr),
            alltext.indexOf(spanningStr) + spanningStr.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return feeSpannable
    }

    fun showWalletsBottomSheet(context: Context,
                               fromWalletbalanceModel: WalletbalanceModel,
                               itemList: List<WalletbalanceModel>,
                               onWalletSelected: (WalletbalanceModel, WalletbalanceModel) -> Unit) {
        val view = LayoutInflater.from(context).inflate(R.layout.walletbalance_wallet_list_view, null)

        val bottomsheetdialog = BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme)
        // Back or an outside tap closes the sheet without calling onWalletSelected.
        bottomsheetdialog.setCancelable(true)
        bottomsheetdialog.setContentView(view)

        val walletList = view.findViewById<android.view.View>(R.id.walletList) as RecyclerView
        val cancelButton = view.findViewById<android.view.View>(R.id.confirmation_cancel_button) as RoundButton
        val okButton = view.findViewById<android.view.View>(R.id.confirmation_action_button) as RoundButton

        cancelButton.setRoundButtonBorderColor(context.resources.getColor(R.color.walletbalance_cancel_text_color))
        cancelButton.typeface = FontCache.get(LocaleHelper.getMediumFont(), context)
        cancelButton.setTextColor(context.resources.getColor(R.color.walletbalance_cancel_text_color))
        cancelButton.setOnClickListener {
            bottomsheetdialog.dismiss()
        }

        okButton.setRoundButtonBackgroundColor(Utils.getDrawableWithColor(R.drawable.walletbalance_ok_background_view, false, 0, Color.parseColor(ColorUtils.getColorDataModel().primaryColor)))
        okButton.typeface = FontCache.get(LocaleHelper.getMediumFont(), context)
        okButton.setTextColor(context.resources.getColor(R.color.white))
        okButton.setOnClickListener {
            bottomsheetdialog.dismiss()
            // Dismisses first, then reports the wallet the sheet was opened for together with the
            // last chosen destination. Clearing afterwards keeps no choice in the field once the
            // sheet is gone.
            onWalletSelected(fromWalletbalanceModel, selectedToWalletbalanceModel!!)
            selectedToWalletbalanceModel = null
        }

        // The first item is the default choice, so OK works without a tap; itemList must be
        // non-empty or get(0) throws. The position 0 given to the adapter matches this default.
        selectedToWalletbalanceModel = itemList.get(0)
        setAdapter(walletList, itemList, context,0)

        bottomsheetdialog.show()
    }

    fun setAdapter(walletList: RecyclerView,
                   itemList: List<WalletbalanceModel>,
                   context: Context,
                   position: Int) {
        walletList.layoutManager = LinearLayoutManager(context)
        // Each tap stores the chosen wallet and installs a fresh adapter built with the tapped
        // position, which re-renders the list. The new adapter gets the same kind of callback, so
        // later taps keep updating the choice.
        walletList.adapter = WalletbalanceListAdapter(itemList, context, object: WalletbalanceSelectionFlowCallback {
            override fun onWalletSelected(walletbalanceModel: WalletbalanceModel, selectedWalletPosition: Int) {
                selectedToWalletbalanceModel = walletbalanceModel
                setAdapter(walletList, itemList, context, selectedWalletPosition)
            }

        }, position)
    }

}
