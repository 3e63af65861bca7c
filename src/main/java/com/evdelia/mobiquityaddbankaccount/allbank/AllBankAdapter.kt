/*
 * Shows a list of banks in a RecyclerView, each row with a name and a circle-cropped logo loaded
 * by Glide. The adapter passes each row's bank, the context and the click listener to the view
 * holder. The holder reports a tap through AllBankClick with the chosen bank and a drawable.
 */
package com.evdelia.mobiquityaddbankaccount.allbank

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
import com.evdelia.mobiquityaddbankaccount.R
import com.evdelia.uisdk.customtextview.RegularTextView
import com.evdelia.uisdk.imageview.CustomImageview

class AllBankAdapter(
    private val allBankClick: AllBankClick,
    val ctx: Context,
    private val allBankList: List<BankItem>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the rows that are shown and starts as the full list; a caller that replaces it must
     * notify the adapter so the item count and bindings still match.
     */
    var bankFilterList: List<BankItem>

    init {
        this.bankFilterList = allBankList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.allbank_bank_listview, parent, false)

        return AllBankViewHolder(view)
    }


    override fun getItemCount(): Int {
        return bankFilterList.size
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates an AllBankViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as AllBankViewHolder).bindView(bankFilterList[position], ctx, allBankClick)

    }

    interface AllBankClick {
        fun onBankSelect(selectedBank: BankItem, drawable: Drawable)

    }

    class AllBankViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindView(bankDetails: BankItem, ctx: Context, allBankClick: AllBankClick) {
            val bankName = itemView.findViewById<RegularTextView>(R.id.allbankName)
            bankName.text = bankDetails.bankName
            // A null URL becomes an empty string, so Glide shows the bank icon, which is set as
            // both the placeholder and the error image.
            Glide.with(itemView.context).load(bankDetails.bankImageURL ?: "")
                .apply(
                    RequestOptions.placeholderOf(R.drawable.ic_bank_icon).error(
                        R.drawable.ic_bank_icon
                    )
                )
                .apply(RequestOptions.circleCropTransform())
                .into(itemView.findViewById<CustomImageview>(R.id.allbankImage))

            itemView.findViewById<LinearLayout>(R.id.allbankLayout).setOnClickListener {
                // The drawable passed on is always the generic bank icon, not the loaded logo; if
                // getDrawable returns null, the tap is ignored.
                ctx.getDrawable(R.drawable.ic_bank_icon)?.let { it1 ->
                    allBankClick.onBankSelect(
                        bankDetails,
                        it1
                    )
                }

            }
        }
    }

}
