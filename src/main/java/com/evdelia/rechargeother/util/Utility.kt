/*
 * Shared helpers for the recharge-other flow: an error dialog, picking a phone number from the
 * device contacts, marking input errors, favourite lookup, the first-run animation, and choosing
 * the initial payment instrument. The contact path runs in order: contactPermission starts the
 * picker, fetchContactFromCursor reads the returned row, and fetchContact digs out the number. The
 * error dialog reads the shared errorDialogListener when it is built, so setErrorDialogListner or
 * a direct assignment must happen before showErrorDialog for the listener to take effect.
 * getInitialInstrument fills a PaymentInstrumentUIModel from PaymentDataManager's payment modes,
 * or from the initial wallet when none exist.
 */
package com.evdelia.rechargeother.util

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.provider.ContactsContract

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.evdelia.coresdk.CoreSDK
import com.evdelia.managebankaccountrma.fetchbanklist.model.AccountDetailsUIModel
import com.evdelia.mobiquityuilibrary.Utils
import com.evdelia.mobiquityuilibrary.dialog.AlertDialogListener
import com.evdelia.mobiquityuilibrary.dialog.MaterialDialog
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels
import com.evdelia.mobiquityuilibrary.favourite.model.FavouriteDetailsModel
import com.evdelia.mobiquityuilibrary.genericutils.Genericutils
import com.evdelia.moneyplatformsdk.data.MoneyPlatformDataManager
import com.evdelia.moneyplatformsdk.data.PaymentDataManager
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityUserWallet
import com.evdelia.moneyplatformsdk.mobiquitybase.model.OMSBankPaymentInstrument
import com.evdelia.moneyplatformsdk.mobiquitybase.model.OMSPaymentInstrument
import com.evdelia.moneyplatformsdk.mobiquitybase.model.OMSWalletPaymentInstrument
import com.evdelia.moneyplatformsdk.mobiquitybase.model.PaymentModes
import com.evdelia.rechargeother.R
import com.evdelia.rechargeother.RechargeotherRouter
import com.evdelia.rechargeother.rechargeother.RechargeotherFragment
import com.evdelia.rechargeother.rechargeotheranimation.RechargeotheranimationFragment
import com.evdelia.rechargeother.rechargeothermodel.Rechargeothermodel
import com.evdelia.transactionconfirmationcore.transactionconfirmation.model.PaymentInstrumentUIModel
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * A singleton, so errorDialog and errorDialogListener are process-wide state shared by every
 * screen that uses these helpers.
 */
object Utility {

    /**
     * Keys for passing the chosen operator's code, name and image between screens.
     */
    const val OPERATORCODE = "OPERATORCODE"
    const val OPERATORNAME = "OPERATORNAME"
    const val IMG = "OPERATORIMG"


    /**
     * Request code for the operator chooser; the contact picker below uses its own code, 1.
     */
    const val CHOOSE_OPERATOR_REQUESTCODE = 401


    /**
     * Replaced on every showErrorDialog call, so only the most recent dialog is referenced here.
     */
    private var errorDialog:MaterialDialog? = null
    /**
     * Read once per dialog at construction; changing it later does not affect a dialog already
     * shown.
     */
    var errorDialogListener: AlertDialogListener?=null

    /**
     * This method will show the error dialog.
     *
     * @param context
     * @param errorMessage
     */
    fun showErrorDialog(context: Context, errorMessage: String) {
        // The listener is bound now, so any listener assigned after this call is not used by this
        // dialog.
        errorDialog = MaterialDialog(errorDialogListener)
        // The cast requires the caller to pass an Activity context; any other Context type throws
        // a ClassCastException here.
        errorDialog!!.showDialog(context as Activity)
        errorDialog!!.showHideCloseIcon(false)
        errorDialog!!.setTitle(context.resources
                .getString(R.string.recharge_error_dialog_title_text))
        errorDialog!!.setOkButtonBackgroundColor(context.resources
                .getDrawable(R.drawable.addmoney_round_button_background))
        errorDialog!!.setMessage(errorMessage)
        errorDialog!!.setDialogIcon(context.resources.getDrawable(R.drawable.addbank_error_icon))
        errorDialog!!.setOkButtonText(
                context.resources.getString(R.string.recharge_error_dialog_button_text))
        errorDialog!!.setRoundButtonTextColor(context.resources.getColor(R.color.white))
        errorDialog!!.setRoundButtonBorderColor(context.resources.getColor(R.color.white))
        errorDialog!!.setTitleTextAlignment(Utils.CENTER)
        errorDialog!!.setMessageTextAlignment(Utils.CENTER)
        errorDialog!!.setButtonAlignment(Utils.CENTER)
        errorDialog!!.setTitleImageAlignment(Utils.CENTER)
        // Padding is passed as left, top, right, bottom, reusing the bill-pay cancel button
        // dimensions for both horizontal and vertical pairs.
        errorDialog!!.setButtonPadding(context.resources
                .getDimensionPixelSize(R.dimen.billpay_cancel_button_padding_left_right),
                context.resources
                        .getDimensionPixelSize(R.dimen.billpay_cancel_button_padding_top_bottom),
                context.resources
                        .getDimensionPixelSize(R.dimen.billpay_cancel_button_padding_left_right),
                context.resources
                        .getDimensionPixelSize(R.dimen.billpay_cancel_button_padding_top_bottom))

    }

    /**
     * Installs a listener whose OK and cancel handlers do nothing, so the dialog just closes on
     * either button.
     */
    fun setErrorDialogListner() {
        errorDialogListener = object : AlertDialogListener {
            override fun onOkClick() {

            }

            override fun onCancelClick() {

            }
        }
    }

    /**
     * This method will request contact read permission and open the contact picker when granted.
     *
     * @param fragment
     */
    @SuppressLint("CheckResult")
    fun contactPermission(fragment: Fragment) {
        // RxPermissions asks only if the permission is not already held; the subscriber receives
        // true when it is granted.
        RxPermissions(fragment)!!
                .request(Manifest.permission.READ_CONTACTS)
                .subscribe { granted ->
                    if (granted!!) {
                        val contactPickerIntent = Intent(Intent.ACTION_PICK,
                                ContactsContract.Contacts.CONTENT_URI)
                        // The picked contact comes back to the fragment's onActivityResult under
                        // request code 1; a denied permission opens nothing.
                        fragment.startActivityForResult(contactPickerIntent, 1)
                    }
                }
    }

    /**
     * This method will fetch contact from the first row of the cursor
     *
     * @param cur
     * @param context
     *
     * @return contact
     */
    fun fetchContactFromCursor(cur: Cursor, context: Context): String {
        var contact = ""
        // Reads at most one row; an empty cursor or a failed move leaves the result as an empty
        // string.
        if (cur.count > 0 && cur.moveToNext()) {
            val id =
                    cur.getString(cur.getColumnIndex(ContactsContract.Contacts._ID))

            // HAS_PHONE_NUMBER is stored as a string such as "1", so it is parsed before the
            // check; contacts without a number yield an empty string.
            if (Integer.parseInt(cur.getString(
                            cur.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))) > 0) {
                contact = fetchContact(context, id)
            }
        }
        return contact
    }

    /**
     * This method will fetch the last phone number of the contact, digits only,
     * trimmed to the maximum mobile number length, and return it.
     *
     * @param context
     * @param id
     *
     * @return contact
     */
    fun fetchContact(context: Context, id: String): String {
        var contact = ""
        // Queries all phone rows whose CONTACT_ID equals the given id, binding the id as a
        // selection argument.
        val phones = context.contentResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                null,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                arrayOf(id),
                null)

        // Each row overwrites contact, so the number from the final row is the one returned; no
        // rows leaves an empty string.
        while (phones!!.moveToNext()) {
            val phoneNumber = phones.getString(phones.getColumnIndex(
                    ContactsContract.CommonDataKinds.Phone.NUMBER))
            // Strips every non-digit character, for example "+1 (555) 123-4567" becomes
            // "15551234567".
            contact = phoneNumber.replace("[^0-9]".toRegex(), "")
            // Keeps only the rightmost max-length digits, dropping a leading country code; with a
            // max of 10, "15551234567" becomes "5551234567".
            if (contact.length > CoreSDK.getInstance().mobileNumberMaxLength) {
                contact = contact.substring(
                        contact.length - CoreSDK.getInstance().mobileNumberMaxLength)
            }
        }
        // Closed after the loop so the cursor is released once the last number has been read.
        phones.close()
        return contact
    }

    /**
     * This method will show the error on the edittext.
     *
     * @param editText
     * @param message
     */
    fun showErrorOnEditText(editText: EdittextFloatingLabels,
                            message: String) {
        editText.setEditTextBackground(
                CoreSDK.getInstance().context.getDrawable(R.drawable.mobilenumber_error_edittext))
        editText.setErrorText(message)
        editText.showErrorText()
        editText.hideIcon()

    }

    /**
     * @param mobileNum
     * @param favouriteModelList
     * @param rechargeUiModel
     */
    fun isUserFavorited(mobileNum: String,
                        favouriteModelList: List<FavouriteDetailsModel>,
                        rechargeUiModel: Rechargeothermodel): Boolean {
        // Scans the whole list, so when several favourites share the number the last match's
        // favoriteid ends up on the model.
        var isUserFavorited = false
        for (i in favouriteModelList.indices) {
            if (mobileNum == favouriteModelList[i].mobilenumber) {
                isUserFavorited = true
                // Written only on a match; with no match the model's existing favouriteId is left
                // untouched.
                rechargeUiModel.favouriteId = favouriteModelList[i].favoriteid
            }
        }
        return isUserFavorited

    }

    fun showAnimation(supportFragmentManager: FragmentManager,
                      rechargeotherFragment: RechargeotherFragment) {
        // The animation dialog is shown only while the router flag says the tooltip has not been
        // shown; otherwise favourites are fetched straight away.
        if (!RechargeotherRouter.isToolTipShown) {
            val rechargeotheranimationFragment =
                    RechargeotheranimationFragment(false, rechargeotherFragment)
            rechargeotheranimationFragment.show(supportFragmentManager,
                    "RechargeotheranimationFragment")
            // Cleared right after showing so the dependency records the animation as already
            // played.
            RechargeotherRouter.rechargeDependency.showAnimation = false
        } else {
            // In this branch no dialog appears and the favourites fetch is started directly.
            RechargeotherRouter.rechargeotherFetchFavouritesCallback.fetchFavourites()
        }
    }



    fun hasMultiplePaymentOptions(serviceCode: String): Boolean {

        // True only for a non-null, non-empty list: null gives isEmpty null, the elvis turns it
        // into true, and true == false is false; an empty list likewise gives false.
        return (PaymentDataManager.getPaymentModes(serviceCode)?.isEmpty() ?: true) == false
    }

    /**
     * Builds the initially selected instrument: the first instrument of the first non-empty
     * payment mode, or the initial wallet when no payment modes are configured.
     */
    fun getInitialInstrument(serviceCode: String): PaymentInstrumentUIModel {
        val paymentModes: List<PaymentModes>? = PaymentDataManager.getPaymentModes(serviceCode)
        val paymentModeUiModel: PaymentInstrumentUIModel = PaymentInstrumentUIModel()

        // The comparison is true both when paymentModes is null (null != false) and when it is
        // empty, so either case falls back to the initial wallet.
        if (paymentModes?.isEmpty() != false) {
            val initialWalletValue: MobiquityUserWallet = Genericutils.setInitialWalletValue()
            paymentModeUiModel.accountCurrencyShortName = initialWalletValue.getWalletCurrencyShortName()
            paymentModeUiModel.accountCurrencySymbol = initialWalletValue.getWalletCurrencySymbol()
            paymentModeUiModel.accountBalance = initialWalletValue.getWalletBalance()
            paymentModeUiModel.accountName = initialWalletValue.walletName
            paymentModeUiModel.accountCurrencyCode = initialWalletValue.walletCurrencyCode
            paymentModeUiModel.accountId = initialWalletValue.walletTypeId

            return paymentModeUiModel
        }

        // Skips modes with no instruments; for modes [[], [bank A, bank B]] the second mode is
        // picked and bank A becomes the instrument.
        val initialPaymentMode = paymentModes.firstOrNull {
            it.modes.isNotEmpty()
        }
        // Null when every mode is empty, in which case the when matches nothing and a blank model
        // is returned.
        val instrument: OMSPaymentInstrument? = initialPaymentMode?.modes?.first()

        // Instrument types other than bank and wallet fall through with no fields set.
        when (instrument) {
            is OMSBankPaymentInstrument -> {
                val bankList: List<AccountDetailsUIModel> = MoneyPlatformDataManager.getUserBankList()
                // Matches the user's bank account by comparing its instrumentAccountId with the
                // instrument's instrumentId.
                val bankDetail: AccountDetailsUIModel? = bankList.firstOrNull { it.instrumentAccountId == instrument.instrumentId }


                paymentModeUiModel.accountType = instrument.instrumentType!!
                paymentModeUiModel.accountNumber = bankDetail!!.bankAccountNumber
                paymentModeUiModel.accountName = bankDetail.bankAccountHolderName
                paymentModeUiModel.accountBalance = bankDetail.backAccountBalance
                paymentModeUiModel.accountCurrencyCode = bankDetail.currencyCode
                // Only the bank branch stores the instrument itself on the model; the wallet
                // branch sets accountId instead.
                paymentModeUiModel.instrument = instrument
            }

            is OMSWalletPaymentInstrument -> {
                val walletList: List<MobiquityUserWallet> = MoneyPlatformDataManager.getMobiquityUserWalletList()
                // Finds the user wallet whose walletTypeId equals the instrument's productId and
                // copies the same fields as the no-modes fallback.
                val initialWalletValue: MobiquityUserWallet? = walletList.firstOrNull { it.walletTypeId == instrument.productId }

                paymentModeUiModel.accountCurrencyShortName = initialWalletValue!!.getWalletCurrencyShortName()
                paymentModeUiModel.accountCurrencySymbol = initialWalletValue.getWalletCurrencySymbol()
                paymentModeUiModel.accountBalance = initialWalletValue.getWalletBalance()
                paymentModeUiModel.accountName = initialWalletValue.walletName
                paymentModeUiModel.accountCurrencyCode = initialWalletValue.walletCurrencyCode
                paymentModeUiModel.accountId = initialWalletValue.walletTypeId
            }
        }
        return paymentModeUiModel

    }



}
