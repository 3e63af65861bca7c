/*
 * Shows the bank accounts as rows, each with a name, a masked account number, a logo and a tick
 * that follows the model's selected state. Tapping a row first reports the model and its position
 * to the dependency's flow callback, then runs the model's own click action. Each row's background
 * and divider depend on where the row sits in the list. setBankList swaps the whole list and
 * redraws every row.
 */
package com.evdelia.wallettobankcore.selecttransferbank

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evdelia.coresdk.CoreSDK
import com.evdelia.uisdk.imageview.CustomImageview
import com.evdelia.uisdk.textviews.TextViewSmallTitleRegularMedium
import com.evdelia.uisdk.textviews.TextViewSubTitleRegularNormal
import com.evdelia.wallettobankcore.R
import com.evdelia.wallettobankcore.WallettobankRouter
import com.evdelia.wallettobankcore.selecttransferbank.model.SelecttransferbankUIModel
import com.evdelia.wallettobankcore.util.Utility

open class SelecttransferbankAdapter(private var itemList: List<SelecttransferbankUIModel>) : RecyclerView.Adapter<SelecttransferbankAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.selecttransferbank_item_view, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The model is captured here so the click listener reports the item bound at this position
        // rather than one looked up later.
        val model = itemList[position]
        holder.bindItems(itemList[position])
        holder.mainLayout.setOnClickListener {
            // The selection callback runs before the model's own click action, so its receiver
            // sees the choice first.
            WallettobankRouter.wallettobankDependency.selectBankFlowCallback.getSelectedBankInfo(model, position)
            model.clickListner.run()
        }
        if (model.hasSelected()) {
            holder.selectBankTick.setImageDrawable(CoreSDK.getInstance().context.getDrawable(R.drawable.selectbank_tick_icon))

        } else {
            holder.selectBankTick.setImageDrawable(CoreSDK.getInstance().context.getDrawable(R.drawable.transfertobank_instrument_unselect))
        }
        // Position decides the background and divider. With 3 rows, row 0 gets the top drawable
        // and a divider, row 1 gets a divider only, and row 2 gets the bottom drawable with no
        // divider. A lone row gets the single-item drawable and no divider. The arrow is hidden in
        // every case.
        if (itemCount == 1) {
            holder.selectBankDeviderLayout.visibility = View.GONE
            holder.selectBankArrowIcon.visibility = View.GONE
            holder.mainLayout.background = CoreSDK.getInstance().context.getDrawable(R.drawable.selecttransferbanks_item_drawable)
        } else {
            if (position == 0) {
                holder.selectBankDeviderLayout.visibility = View.VISIBLE
                holder.selectBankArrowIcon.visibility = View.GONE
                holder.mainLayout.background = CoreSDK.getInstance().context.getDrawable(R.drawable.selecttransferbanks_top_item_drawable)
            } else {
                if (position == itemCount - 1) {
                    holder.selectBankDeviderLayout.visibility = View.GONE
                    holder.selectBankArrowIcon.visibility = View.GONE
                    holder.mainLayout.background = CoreSDK.getInstance().context.getDrawable(R.drawable.selecttransferbanks_bottom_item_drawable)
                } else {
                    holder.selectBankDeviderLayout.visibility = View.VISIBLE
                    holder.selectBankArrowIcon.visibility = View.GONE
                }
            }
        }
    }


    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * Replaces the list reference and redraws all rows, because notifyDataSetChanged carries no
     * finer change detail.
     */
    fun setBankList(itemList: List<SelecttransferbankUIModel>) {
        this.itemList = itemList
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mainLayout: ConstraintLayout = itemView.findViewById(R.id.selectBankMainLayout)
        val selectBankNameText: TextViewSubTitleRegularNormal = itemView.findViewById(R.id.selectBankAccountName)
        val selectBankAccountNumberText: TextViewSmallTitleRegularMedium = itemView.findViewById(R.id.selectBankAccountNumber)
        val selectBankIconImage: CustomImageview = itemView.findViewById(R.id.selectBankIcon)
        val selectBankArrowIcon: CustomImageview = itemView.findViewById(R.id.selectWalletDownArrow)
        val selectBankTick: ImageView = itemView.findViewById(R.id.selectBankTickIcon)
        var selectBankDeviderLayout: View = itemView.findViewById(R.id.selectBankDividerLinerLayout)

        fun bindItems(value: SelecttransferbankUIModel) {
            selectBankNameText.setText(value.bankName)
            selectBankAccountNumberText.setText(Utility.accountNumberMaskingString(value.bankAccountNumber))

            // The bundled bankIcon shows while the logo URL loads and stays if loading fails.
            // Either image is cropped to a circle.
            Glide.with(itemView.context)
                    .load(value.bankLogoUrl)
                    .apply(RequestOptions.placeholderOf(value.bankIcon).error(value.bankIcon))
                    .apply(RequestOptions.circleCropTransform())
                    .into(selectBankIconImage)

            // Hidden here and again in every branch of onBindViewHolder.
            selectBankArrowIcon.visibility = View.GONE
            selectBankArrowIcon.setImageDrawable(CoreSDK.getInstance().context.getDrawable(R.drawable.selectwallet_down_arrow_icon))
        }
    }
}
