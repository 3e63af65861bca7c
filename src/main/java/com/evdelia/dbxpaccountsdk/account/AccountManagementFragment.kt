/*
 * Shows the account-actions dialog at the bottom of the screen and wires each row to the matching
 * management callback method; paintUi tints the row arrows. Row handlers read AccountSDK.account
 * and AccountSDK.debitCard at tap time, not when the dialog opens. The four card rows act only
 * when a debit card is set; otherwise they show a toast and leave the dialog open. A missing
 * callback is skipped by the safe call, but the dialog still closes.
 */
package com.evdelia.dbxpaccountsdk.account

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.dbxpaccountsdk.AccountSDK
import com.evdelia.dbxpaccountsdk.R
import com.evdelia.dbxpaccountsdk.transactions.AbstractBaseDialogFragment

/**
 * Bottom dialog that lists account and card actions and forwards each tap to
 * AccountSDK.getAccountManagementFlowCallBack().
 */
class AccountManagementFragment : AbstractBaseDialogFragment() {


    companion object {
        /**
         * AccountActivity passes this tag to show().
         */
        const val TAG = "ManageAccountsFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The !! calls throw if the fragment has no dialog, for example when it is added as a
        // plain fragment instead of shown with show().
        dialog!!.window!!.setGravity(Gravity.BOTTOM)
        // A tap outside the sheet cancels it.
        dialog!!.setCanceledOnTouchOutside(true)
        return inflater.inflate(R.layout.view_manage_accounts, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RelativeLayout>(R.id.savings_account_layout).setOnClickListener {
            dismiss()
            // This row dismisses before it calls the callback. The other rows call the callback
            // first.
            AccountSDK.getAccountManagementFlowCallBack()?.onSavingsAccountClicked(AccountSDK.account)
        }

        requireView().findViewById<RelativeLayout>(R.id.debit_card_layout).setOnClickListener {
            // The card rows share this pattern. The !! after the null check assumes debitCard is
            // not cleared between the check and the read.
            if (AccountSDK.debitCard != null) {
                AccountSDK.getAccountManagementFlowCallBack()?.onDebitCardClicked(AccountSDK.debitCard!!)
                dismiss()
            } else {
                // The dialog stays open, so the user can pick another row.
                showLinkDebitCardMessage()
            }
        }

        // Cheque management needs no card, so there is no debitCard check.
        requireView().findViewById<RelativeLayout>(R.id.chequeManagementLayout).setOnClickListener {
            AccountSDK.getAccountManagementFlowCallBack()?.onChequeManagementClicked()
            dismiss()
        }

        requireView().findViewById<RelativeLayout>(R.id.blockCardLayout).setOnClickListener {
            if (AccountSDK.debitCard != null) {
                AccountSDK.getAccountManagementFlowCallBack()?.onBlockCardClicked(AccountSDK.debitCard!!)
                dismiss()
            } else {
                showLinkDebitCardMessage()
            }
        }

        requireView().findViewById<RelativeLayout>(R.id.changePinLayout).setOnClickListener {
            if (AccountSDK.debitCard != null) {
                AccountSDK.getAccountManagementFlowCallBack()?.onChangePinClicked(AccountSDK.debitCard!!)
                dismiss()
            } else {
                showLinkDebitCardMessage()
            }
        }

        requireView().findViewById<RelativeLayout>(R.id.manageCardLayout).setOnClickListener {
            if (AccountSDK.debitCard != null) {
                AccountSDK.getAccountManagementFlowCallBack()?.onManageCardClicked(AccountSDK.debitCard!!)
                dismiss()
            } else {
                showLinkDebitCardMessage()
            }
        }

    }

    /**
     * Uses requireContext(), so it is valid only while the fragment is attached.
     */
    private fun showLinkDebitCardMessage() {
        Toast.makeText(requireContext(), R.string.link_debit_card, Toast.LENGTH_SHORT).show()
    }

    /**
     * Tints all six row arrows with the primary color; requireView() means it must run after
     * onCreateView has returned a view.
     */
    override fun paintUi() {
        requireView().findViewById<ImageView>(R.id.arrow_savings_ac).setColorFilter(ColorUtils.getInstance().getPrimaryColor(requireContext()), PorterDuff.Mode.SRC_ATOP)
        requireView().findViewById<ImageView>(R.id.arrow_debit_card).setColorFilter(ColorUtils.getInstance().getPrimaryColor(requireContext()), PorterDuff.Mode.SRC_ATOP)
        requireView().findViewById<ImageView>(R.id.arrowChequeManagement).setColorFilter(ColorUtils.getInstance().getPrimaryColor(requireContext()), PorterDuff.Mode.SRC_ATOP)
        requireView().findViewById<ImageView>(R.id.arrowBlockCard).setColorFilter(ColorUtils.getInstance().getPrimaryColor(requireContext()), PorterDuff.Mode.SRC_ATOP)
        requireView().findViewById<ImageView>(R.id.arrowChangePin).setColorFilter(ColorUtils.getInstance().getPrimaryColor(requireContext()), PorterDuff.Mode.SRC_ATOP)
        requireView().findViewById<ImageView>(R.id.arrowManageCard).setColorFilter(ColorUtils.getInstance().getPrimaryColor(requireContext()), PorterDuff.Mode.SRC_ATOP)
    }

}
