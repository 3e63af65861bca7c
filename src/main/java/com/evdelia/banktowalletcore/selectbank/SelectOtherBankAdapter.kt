/*
 * Shows a list of non-bank payment options as rows you can select. Each row pairs a label from
 * itemList with the icon at the same index in imagesIdArr. The adapter keeps one selected index,
 * selectPosition, which starts at 0. Tapping a row with a known label moves the selection, reports
 * the label and index through the router's SelectOtherFlowCallback, clears the router's stored
 * bank route key and name, and rebinds every row. When row 0 or 1 is selected, it shows an edit
 * field holding the stored bank name, and tapping that field sends the selected index to the
 * router's SelectOtherNPSBankFlowCallback.
 */
package com.evdelia.banktowalletcore.selectbank

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView

import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evdelia.banktowalletcore.BanktowalletRouter
import com.evdelia.banktowalletcore.R
import com.evdelia.coresdk.CoreSDK
import com.evdelia.uisdk.imageview.CustomImageview
import com.evdelia.uisdk.textviews.TextViewSmallTitleRegularMedium

class SelectOtherBankAdapter(
    private var itemList: Array<String>
) : RecyclerView.Adapter<SelectOtherBankAdapter.ViewHolder>() {
    /**
     * Index of the ticked row. Every bind reads it, and tapping the bank-name field reads it
     * again.
     */
    private var selectPosition = 0
    /**
     * Icons are matched to itemList by index, so itemList may hold at most four entries; a fifth
     * row would index past this array while binding.
     */
    var imagesIdArr = intArrayOf(
        R.drawable.ic_mobilebanking,
        R.drawable.ic_ebanking,
        R.drawable.ic_connectips,
        R.drawable.ic_card
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.selectotherbank_item_view, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val selectBankUIModel = itemList[position]
        // bindItems first resets the edit field to hidden, so only the branch below can show it on
        // a recycled view.
        holder.bindItems(itemList[position], imagesIdArr[position])
        if (selectPosition == position) {
            holder.selectBankTick.setImageDrawable(CoreSDK.getInstance().context.getDrawable(R.drawable.selectbank_tick_icon))
            // Only the first two options get the bank-name field, and only while selected.
            if(position == 0 || position == 1){
                holder.selectBankNameEditText.visibility = View.VISIBLE
                // With no bank name stored, the field is emptied and shows a hint instead of an
                // old value.
                if (BanktowalletRouter.selectedBankName  == "") {
                    holder.selectBankNameEditText.setText("")
                    holder.selectBankNameEditText.hint = "Select Bank"
                } else {
                    holder.selectBankNameEditText.setText(BanktowalletRouter.selectedBankName)
                }
            }
        } else {
            holder.selectBankTick.setImageDrawable(CoreSDK.getInstance().context.getDrawable(R.drawable.addmoney_instrument_unselect))
        }
        // The caption appears on the last row only; with four items that is position 3.
        if (position == (itemList.size - 1)) {
            holder.selectText.visibility = View.VISIBLE
        } else {
            holder.selectText.visibility = View.GONE
        }
        // The listener is set again on every bind. It passes selectPosition, which equals this
        // row's position, because the field is only visible on the selected row.
        holder.selectBankNameEditText.setOnClickListener {
            launchSearch(selectPosition)
        }
        // Example: tapping "Connect IPS" at position 2 sets selectPosition to 2, reports ("Connect
        // IPS", 2) and clears the stored route key and name. The rebind then moves the tick and
        // hides the field on rows 0 and 1.
        holder.mainLayout.setOnClickListener {
            // A label that matches none of these four strings makes the tap do nothing.
            when (selectBankUIModel) {
                "Mobile Banking" -> {
                    selectPosition = position
                    BanktowalletRouter.bankToWalletDependency.selectOtherFlowCallback.getSelectedOtherInfo(
                       selectBankUIModel, position
                    )
                    // Clearing these means rows 0 and 1 show the hint on their next bind and not a
                    // name picked earlier.
                    BanktowalletRouter.selectedBankRouteKey = ""
                    BanktowalletRouter.selectedBankName = ""
                    // Every row is rebound, so the old row loses its tick and the new one gains
                    // it.
                    notifyDataSetChanged()
                }
                "e-Banking" -> {
                    selectPosition = position
                    BanktowalletRouter.bankToWalletDependency.selectOtherFlowCallback.getSelectedOtherInfo(
                        selectBankUIModel, position
                    )
                    BanktowalletRouter.selectedBankRouteKey = ""
                    BanktowalletRouter.selectedBankName = ""
                    notifyDataSetChanged()
                }
                "Connect IPS" -> {
                    selectPosition = position
                    BanktowalletRouter.bankToWalletDependency.selectOtherFlowCallback.getSelectedOtherInfo(
                        selectBankUIModel, position
                    )
                    BanktowalletRouter.selectedBankRouteKey = ""
                    BanktowalletRouter.selectedBankName = ""
                    notifyDataSetChanged()
                }
                "Card" -> {
                    selectPosition = position
                    BanktowalletRouter.bankToWalletDependency.selectOtherFlowCallback.getSelectedOtherInfo(
                        selectBankUIModel, position
                    )
                    BanktowalletRouter.selectedBankRouteKey = ""
                    BanktowalletRouter.selectedBankName = ""
                    notifyDataSetChanged()
                }
            }
        }

    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * Replaces the labels and rebinds everything; selectPosition is kept, so the same index stays
     * ticked.
     */
    fun setBankList(itemList: Array<String>) {
        this.itemList = itemList
        notifyDataSetChanged()
    }

    /**
     * Asks the router's dependency to start the bank search for the given option index.
     */
    fun launchSearch(position: Int) {
        BanktowalletRouter.bankToWalletDependency.selectOtherNPSBankFlowCallback.getSelectedOtherNPSBankInfo(position)
    }

    /**
     * Looks up each row view once so binds can reuse them.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mainLayout: ConstraintLayout = itemView.findViewById(R.id.selectBankOtherMainLayout)
        val selectBankNameText: TextViewSmallTitleRegularMedium =
            itemView.findViewById(R.id.selectBankAccountName)
        val selectText: TextViewSmallTitleRegularMedium = itemView.findViewById(R.id.txt_title)
        val selectBankIconImage: CustomImageview =
            itemView.findViewById(R.id.selectBankIcon)
        val selectBankArrowIcon: CustomImageview =
            itemView.findViewById(R.id.selectWalletDownArrow)
        val selectBankTick = itemView.findViewById<ImageView>(R.id.selectBankTickIcon)
        val selectBankNameEditText: EditText = itemView.findViewById(R.id.editTextAddBankSelect)
        var selectBankDeviderLayout: View = itemView.findViewById(R.id.selectBankDividerLinerLayout)
        @RequiresApi(Build.VERSION_CODES.O)
        fun bindItems(value: String,image:Int) {
            // The icon id is used as both the placeholder and the error image, cropped to a
            // circle.
            Glide.with(itemView.context).load("")
                .apply(RequestOptions.placeholderOf(image).error(image))
                .apply(RequestOptions.circleCropTransform())
                .into(selectBankIconImage)
            selectBankNameText.setText(value)
            selectBankNameEditText.visibility = View.GONE
            selectBankNameEditText.hint = itemView.context.resources.getString(R.string.addbank_select_bank_label)
            selectBankArrowIcon.visibility = View.GONE
            selectBankArrowIcon.setImageDrawable(CoreSDK.getInstance().context.getDrawable(R.drawable.selectwallet_down_arrow_icon))
        }
    }

}
