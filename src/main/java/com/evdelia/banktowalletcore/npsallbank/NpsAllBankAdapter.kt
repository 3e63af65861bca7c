/*
 * Lists BankItem entries, each with its name and a round logo, and reports the tapped bank through
 * AllBankClick. The count and the binding read only bankFilterList, which starts as the full list.
 * Assigning a new list to it changes which banks are shown, but this class never calls a notify
 * method, so RecyclerView won't redraw until something else does.
 */
package com.evdelia.banktowalletcore.npsallbank

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evdelia.banktowalletcore.R
import com.evdelia.mobiquity.getbanklistsdk.getbanklist.model.BankItem
import com.evdelia.uisdk.customtextview.RegularTextView
import com.evdelia.uisdk.imageview.CustomImageview

class NpsAllBankAdapter(
    private val allBankClick: AllBankClick, val ctx: Context, private val allBankList: List<BankItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This starts as the same list object as allBankList.
     */
    var bankFilterList: List<BankItem> = allBankList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v: View = LayoutInflater.from(parent.context).inflate(R.layout.npsallbank_bank_listview, parent, false)
        return AllBankViewHolder(v)
    }

    override fun getItemCount(): Int {
        return bankFilterList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as AllBankViewHolder).bindView(bankFilterList[position], ctx, allBankClick)
    }

    class AllBankViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindView(bankDetails: BankItem, ctx: Context, allBankClick: AllBankClick) {

            // No views are cached in the holder, so they are looked up again on every bind.
            itemView.findViewById<RegularTextView>(R.id.npsAllBankNames).text = bankDetails.bankName

            // A null bankImageURL is passed on as an empty string. ic_bank_icon serves as both the
            // placeholder and the error image, so the generic icon shows while the logo loads and
            // whenever the load fails.
            Glide
                .with(itemView.context)
                .load(bankDetails.bankImageURL ?: "")
                .apply(RequestOptions.placeholderOf(R.drawable.ic_bank_icon).error(R.drawable.ic_bank_icon))
                .apply(RequestOptions.circleCropTransform())
                .into(itemView.findViewById<CustomImageview>(R.id.npsAllBankImages))

            // The listener is set again on each bind, so a reused row reports its current bank.
            // The drawable sent is always the generic ic_bank_icon, not the loaded logo. If
            // getDrawable returns null, the tap does nothing.
            itemView.findViewById<LinearLayout>(R.id.npsAllbankLayout).setOnClickListener {
                ctx.getDrawable(R.drawable.ic_bank_icon)?.let { it1 ->
                    allBankClick.onBankSelect(bankDetails, it1)
                }
            }
        }
    }

    interface AllBankClick {
        fun onBankSelect(selectedBank: BankItem, drawable: Drawable)
    }
}
