/*
 * Binds one radio-list row of the transaction confirmation screen: a radio button for each payment
 * mode in instrumentModel, and a nested RecyclerView that lists the accounts of the selected mode.
 * Selection state lives in the model objects themselves, as isSelected flags on the modes and on
 * their instruments. Both the radio listener and the inner adapter's click handler change these
 * flags, push the chosen balance to TransactionconfirmationcoreSDK and notify the listener.
 * Binding needs at least one mode with isSelected set, or the !! lookups throw.
 */
package com.evdelia.transactionconfirmationcore.transactionconfirmation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.cardview.widget.CardView
import com.evdelia.coresdk.CoreSDK
import com.evdelia.moneyplatformsdk.mobiquitybase.model.OMSBankPaymentInstrument
import com.evdelia.moneyplatformsdk.mobiquitybase.model.OMSWalletPaymentInstrument
import com.evdelia.transactionconfirmationcore.R
import com.evdelia.transactionconfirmationcore.TransactionConfirmationCoreConstants
import com.evdelia.transactionconfirmationcore.TransactionconfirmationcoreSDK
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.PaymentInstrumentUIModel
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.TransactionconfirmationRadioList
import com.evdelia.transactionconfirmationcore.util.Utility
import com.evdelia.uisdk.Utils
import com.evdelia.uisdk.customtextview.RegularTextView
import com.evdelia.uisdk.textviews.TextViewSmallTitleRegularMedium

/**
 * The listener is nullable, and each callback to it is skipped when it is null.
 */
class TransactionconfirmationRadioListViewHolder(itemView: View,
                                val listener: TransactionConfirmationListActionListner?) :
    androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {

    private val transactionconfirmatioRadiotitleText: RegularTextView =
        itemView.findViewById(R.id.transactionconfirmation_radiotitle_text)

    private val radioGroup: RadioGroup = itemView.findViewById(R.id.radio_group)
    private val accountListView =
        itemView.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.transaction_confirmation_account_list)
    private val noAccountView = itemView.findViewById<CardView>(R.id.no_account_view)

    /**
     * The instrumentType values of freshly built default instruments serve as keys;
     * onBindViewHolder compares each account's instrument type against them to pick its icon and
     * second line.
     */
    private val walletInstrumentName=OMSWalletPaymentInstrument().instrumentType
    private val bankInstrumentName=OMSBankPaymentInstrument().instrumentType

    /**
     * The order of steps is title, radio buttons, adapter on the selected mode's accounts, empty
     * card, radio group visibility, and last the change listener, which needs this bind's adapter.
     */
    fun setupRadioListDetails(transactionconfirmationRadioList: TransactionconfirmationRadioList) {
        setOtherTitle(transactionconfirmationRadioList)
        setupRadioGroupInstrumentOptions(transactionconfirmationRadioList)
        // find returns the first mode flagged selected, so if several are flagged, only the first
        // one's accounts are shown.
        var accountList = transactionconfirmationRadioList.instrumentModel.find {
            it.isSelected
        }!!.instrumentList
        val accountListAdapter = AccountListAdapter(accountList)
        val layoutmanager = androidx.recyclerview.widget.LinearLayoutManager(
            itemView.context,
            androidx.recyclerview.widget.LinearLayoutManager.VERTICAL, false
        )
        accountListView.adapter = accountListAdapter
        accountListView.layoutManager = layoutmanager
        setupNoAccountView(transactionconfirmationRadioList)
        setupNoRadioGroupView(transactionconfirmationRadioList)
        setupRadioSelectListener(accountListAdapter,transactionconfirmationRadioList)
    }

    /**
     * The comparison is strict, so a mode count equal to minimumRadioElements still shows the
     * group.
     */
    private fun setupNoRadioGroupView(
        transactionconfirmationRadioList: TransactionconfirmationRadioList
    ) {
        if(transactionconfirmationRadioList.instrumentModel.size < TransactionConfirmationCoreConstants.minimumRadioElements){
            radioGroup.visibility=View.GONE
        }
        else{
            radioGroup.visibility=View.VISIBLE
        }
    }

    /**
     * This repeats the selected-mode lookup of setupRadioListDetails, but unlike
     * setInstrumentListAction it does not report a count to the listener.
     */
    private fun setupNoAccountView(transactionconfirmationRadioList: TransactionconfirmationRadioList) {
        if(transactionconfirmationRadioList.instrumentModel.find { it.isSelected }!!.instrumentList.isEmpty()){
            noAccountView.visibility=View.VISIBLE
        }
        else{
            noAccountView.visibility=View.GONE
        }
    }

    private fun setupRadioSelectListener(adapter: AccountListAdapter,transactionconfirmationRadioList: TransactionconfirmationRadioList){
        radioGroup.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener{
            // checked is the view id of the new button; when findViewById finds no such button,
            // the whole block is skipped.
            override fun onCheckedChanged(p0: RadioGroup?, checked: Int) {
                radioGroup.findViewById<RadioButton>(checked)?.apply {
                    // The tag holds the modeName stored in setupRadioGroupInstrumentOptions, so
                    // modes are matched by name, and modes that share a name are all selected
                    // together.
                    val modeName=this.tag.toString()
                    transactionconfirmationRadioList.instrumentModel.forEach {
                        it.isSelected=it.modeName==modeName
                    }
                    val selectedInstument=transactionconfirmationRadioList.instrumentModel.find { it.modeName==modeName }!!
                    adapter.update(selectedInstument.instrumentList)
                    // If no account in the new mode is flagged selected, neither the SDK balance
                    // nor the listener is updated, and the earlier balance remains.
                    val selectedPaymentInstrument=selectedInstument.instrumentList.find {
                        it.isSelected
                    }
                    if(selectedPaymentInstrument!=null) {
                        TransactionconfirmationcoreSDK.setInstrumentBalance(selectedPaymentInstrument.accountBalance)
                        listener?.onPaymentModeUpdated(selectedPaymentInstrument.instrument!!)
                    }
                    // This runs after the adapter update and reports the new mode's account count,
                    // with 0 for an empty list.
                    setInstrumentListAction(transactionconfirmationRadioList)
                }
            }

        })
    }

    private fun setInstrumentListAction(transactionconfirmationRadioList: TransactionconfirmationRadioList){
        val instrumentList=transactionconfirmationRadioList.instrumentModel.find {
            it.isSelected
        }!!
        if(instrumentList.instrumentList.isEmpty()){
            noAccountView.visibility=View.VISIBLE
            listener?.onInstrumentList(0)
        }
        else{
            noAccountView.visibility=View.GONE
            listener?.onInstrumentList(instrumentList.instrumentList.size)
        }
    }

    private fun setupRadioGroupInstrumentOptions(transactionconfirmationRadioList: TransactionconfirmationRadioList) {
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(
            0, 0,
            Utils.getDimensionSize(R.dimen.radio_group_right_margin),
            0)
        // The holder can be rebound, so buttons from an earlier bind are removed before the new
        // ones are built.
        radioGroup.removeAllViews()
        transactionconfirmationRadioList.instrumentModel.forEachIndexed { i, item ->
            if(i!=0){
                layoutParams.setMargins(0, 0, 0, 0)
            }
            val radioButton=RadioButton(itemView.context)
            // Generated ids are unique, which lets RadioGroup track the checked button and lets
            // the listener map the id back to its button.
            radioButton.id=View.generateViewId()
            radioButton.tag=item.modeName
            radioButton.layoutParams=layoutParams
            radioButton.text=item.modeName
            // isChecked is set before addView, and RadioGroup takes the checked state of an added
            // button as its current selection.
            radioButton.isChecked=item.isSelected
            radioGroup.addView(radioButton)
        }
    }

    private fun setOtherTitle(transactionconfirmationRadioList: TransactionconfirmationRadioList) {
        if(transactionconfirmationRadioList.otherDetailTitle.isNotEmpty()) {
            transactionconfirmatioRadiotitleText.visibility=View.VISIBLE
            // The color is resolved through the CoreSDK context, not through the row's own
            // context.
            transactionconfirmatioRadiotitleText.setTextColor(
                CoreSDK.getInstance().context.resources.getColor(R.color.transactionconfirmation_payeedetails_titlecolor))
            transactionconfirmatioRadiotitleText.text=transactionconfirmationRadioList.otherDetailTitle
        }
        else{
            transactionconfirmatioRadiotitleText.visibility=View.GONE
        }
    }
    /**
     * As an inner class, the adapter reads the outer holder's listener and instrument-type keys;
     * dataList is replaced by update when the mode changes.
     */
    inner class AccountListAdapter(var dataList: List<PaymentInstrumentUIModel>) :
        androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {


        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): AccountListElementViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.element_account_item, parent, false)
            return AccountListElementViewHolder(view)
        }

        override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
            val obj = dataList[position]
            // The account number is masked by default; for wallet instruments it is replaced by a
            // balance line further down.
            var accountNumber=Utility.hideAccountNumber(obj.accountNumber)
            var accountName=obj.accountName

            // For example, accountName "Main" with currency short name "USD" becomes "Main - USD";
            // without a short name the name stays as it is.
            if(obj.accountCurrencyShortName.isNotEmpty()){
                accountName="$accountName - ${obj.accountCurrencyShortName}"
            }

            holder.itemView.findViewById<RegularTextView>(R.id.transactionconfirmation_account_label).apply {
                this.text=accountName
                this.contentDescription=accountName
            }
            if (obj.isSelected) {
                holder.itemView.findViewById<ImageView>(R.id.selected_button).setImageResource(R.drawable.selectbank_tick_icon)
            } else {
                holder.itemView.findViewById<ImageView>(R.id.selected_button).setImageResource(R.drawable.addmoney_instrument_unselect)
            }

            if(obj.instrument?.instrumentType== walletInstrumentName){
                // For example, symbol "$" and balance 120.50 give the balance_text string followed
                // by ": $120.50".
                accountNumber="${holder.itemView.context.resources.getString(R.string.balance_text)}: ${obj.accountCurrencySymbol}${obj.accountBalance}"
                holder.itemView.findViewById<ImageView>(R.id.transactionconfirmation_account_image).setImageResource(R.drawable.transaction_confirmation_wallet_icon)
            }
            else if(obj.instrument?.instrumentType== bankInstrumentName){
                holder.itemView.findViewById<ImageView>(R.id.transactionconfirmation_account_image).setImageResource(R.drawable.selectbank_common_bank_icon)
            }

            holder.itemView.findViewById<TextViewSmallTitleRegularMedium>(R.id.transactionconfirmation_account_value).apply {
                this.text=accountNumber
                this.contentDescription=accountNumber
            }

            // The click handler captures obj and position at bind time, and notifyDataSetChanged
            // rebinds every row so the captured values stay current.
            holder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    TransactionconfirmationcoreSDK.setInstrumentBalance(obj.accountBalance)
                    // This throws if the clicked account has no instrument.
                    listener?.onPaymentModeUpdated(obj.instrument!!)
                    // Selection is exclusive: only the clicked index stays selected, and every
                    // other account is cleared.
                    dataList.forEachIndexed {i,item ->
                        item.isSelected=i==position
                    }
                    notifyDataSetChanged()
                }

            })
        }

        override fun getItemCount(): Int {
            return dataList.size
        }

        inner class AccountListElementViewHolder(view: View) :
            androidx.recyclerview.widget.RecyclerView.ViewHolder(view) {
            /**
             * Clears both text fields when the holder is created, before the first bind fills
             * them.
             */
            init {
                view.findViewById<RegularTextView>(R.id.transactionconfirmation_account_label).text = ""
                view.findViewById<TextViewSmallTitleRegularMedium>(R.id.transactionconfirmation_account_value).text = ""
            }
        }

        /**
         * This swaps the list reference and redraws every row, with no diffing.
         */
        fun update(dat: List<PaymentInstrumentUIModel>) {
            dataList=dat
            notifyDataSetChanged()
        }
    }


}
