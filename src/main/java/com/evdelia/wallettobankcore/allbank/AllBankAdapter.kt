/*
 * Shows a list of BankItem rows in a RecyclerView, each with the bank name and a circle-cropped
 * logo loaded by Glide. Row count and binding both come from bankFilterList, which starts as the
 * constructor list. onBindViewHolder passes each item, the context and the click listener to the
 * view holder. Tapping a row reports that bank, together with the default ic_bank_icon drawable,
 * through AllBankClick.
 */
package com.evdelia.wallettobankcore.allbank

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evdelia.mobiquity.getbanklistsdk.getbanklist.model.BankItem
import com.evdelia.uisdk.customtextview.RegularTextView
import com.evdelia.uisdk.imageview.CustomImageview
import com.evdelia.wallettobankcore.R

/**
 * Adapter is used to show bank specific view.
 *
 * @param allBankClick notified when a bank is selected.
 * @param allBankList give list of banks object.
 */
class AllBankAdapter(private val allBankClick: AllBankClick,
                     val ctx :Context,
                     private val allBankList: List<BankItem>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Public and mutable so callers can swap in a subset of rows. getItemCount and
     * onBindViewHolder both read it, so the size and the indexed items always match.
     */
    var bankFilterList = allBankList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.allbank_bank_listview,
                parent,
                false)
        return AllBankViewHolder(view)
    }

    override fun getItemCount(): Int {
        return bankFilterList.size
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates AllBankViewHolder, whatever
     * viewType is.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as AllBankViewHolder).
                bindView(bankFilterList[position],ctx, allBankClick)

    }

    class AllBankViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindView( bankDetails: BankItem, ctx:Context,allBankClick: AllBankClick) {
            val title = itemView.findViewById <RegularTextView>(R.id.allbankName)
            title.text = bankDetails.bankName
            val url = bankDetails.bankImageURL

            // The placeholder and the error image are both ic_bank_icon, so a null URL (mapped to
            // an empty string) or a failed load still leaves the default icon in the row.
            Glide.with(itemView.context).load(url ?: "").apply(
                    RequestOptions.placeholderOf(R.drawable.ic_bank_icon)
                            .error(R.drawable.ic_bank_icon)).apply(RequestOptions.circleCropTransform()).into(itemView.findViewById<CustomImageview>(R.id.allbankImage))

            itemView.findViewById<LinearLayout>(R.id.allbankLayout).setOnClickListener(object: View.OnClickListener{
                override fun onClick(view: View?) {
                    // The drawable passed back is always the default bank icon, never the logo
                    // loaded into the row. If getDrawable returns null, the tap is silently
                    // dropped.
                    val drawable = ctx.getDrawable(R.drawable.ic_bank_icon)

                    if (drawable != null) {
                        allBankClick.onBankSelect(bankDetails, drawable)
                    }
                }

            })
            }
    }

    interface AllBankClick {
        fun onBankSelect(selectedBank: BankItem, drawable: Drawable)
    }
}
