/*
 * Shows a list of action buttons in a RecyclerView, each row built from a
 * MobiquityTransactionStatusInfoModel. onBindViewHolder casts the item and passes it to bindview
 * along with the adapter's currencyCode, productId and transactionType. bindview then sets the
 * row's label, icon and click handler. Those three adapter fields are read at bind time, so they
 * must be set before rows bind, or the rows rebound after a change.
 */
package com.evdelia.transactionconfirmationcore.transactionstatus

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.evdelia.coresdk.CoreSDK
import com.evdelia.transactionconfirmationcore.R
import com.evdelia.transactionconfirmationcore.transactionstatus.model.MobiquityTransactionStatusInfoModel
import com.evdelia.transactionconfirmationcore.transactionstatus.model.TransactionStatusType
import com.evdelia.uisdk.customtextview.RegularTextView
import com.evdelia.uisdk.imageview.CustomImageview
import java.util.Collections

open class TransactionstatusActionAdapter(itemList: List<Any>, private var mContext: FragmentActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var transactionstatusActionList: List<Any>
    var currencyCode: String? = null
    var productId: String? = null
    var transactionType = TransactionStatusType.SUCCESS

    init {
        // Wraps the list as a read-only view, so the adapter cannot change it, but changes the
        // caller makes to the original list still show through.
        transactionstatusActionList = Collections.unmodifiableList(itemList)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.transactionstatus_action_item, viewGroup, false)
        return TransactionstatucActionViewHolder(view)
    }

    override fun getItemCount(): Int {
        return transactionstatusActionList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model: MobiquityTransactionStatusInfoModel =
            transactionstatusActionList[position] as MobiquityTransactionStatusInfoModel
        val transactionActionVH = holder as TransactionstatucActionViewHolder
        transactionActionVH.bindview(model, mContext, currencyCode, productId, transactionType)
    }

    inner class TransactionstatucActionViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val actionLabel: RegularTextView = itemView.findViewById(R.id.actionTextView)
        private val actionIcon: CustomImageview = itemView.findViewById(R.id.actionImageView)
        private val actionLayout: RelativeLayout = itemView.findViewById(R.id.actionParentLayout)

        fun bindview(
            actionDetails: MobiquityTransactionStatusInfoModel,
            mContext: FragmentActivity,
            currencyCode: String?,
            productId: String?,
            transactionType: TransactionStatusType
        ) {
            // A string resource id wins over the plain label, which is used only when no id is
            // set.
            if (actionDetails.buttonLabelInt == null) {
                actionLabel.text = actionDetails.buttonLabel
            } else actionLabel.setText(actionDetails.buttonLabelInt!!)

            actionLabel.setTextColor(
                CoreSDK.getInstance().context.resources.getColor(R.color.transactionstatus_title_text)
            )

            actionIcon.setImageResource(actionDetails.buttonImageName)

            // The handler captures the values passed to bindview, so a click uses the currency,
            // product and type from the row's last bind.
            actionLayout.setOnClickListener {
                // The currency-aware action takes precedence. buttonAction, given only the
                // activity, runs only when that action is absent, and a click does nothing if both
                // are null.
                if (actionDetails.buttonActionWithCurrency != null)
                    actionDetails.buttonActionWithCurrency?.invoke(
                        mContext,
                        currencyCode,
                        productId,
                        transactionType
                    )
                else
                    actionDetails.buttonAction?.invoke(mContext)
            }
        }

    }


}
