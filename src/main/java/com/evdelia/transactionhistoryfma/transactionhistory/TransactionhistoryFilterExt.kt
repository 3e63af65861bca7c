/*
 * Turns the filter sheet's on-screen choices into the shared filter state held in
 * TransactionhistoryRouter.transactionhistoryDependency, and wires the sheet's apply and cancel
 * buttons. Applying copies each local selection into the shared models as isSelected flags and
 * comma-joined request strings, then raises the filter count and reports it through the optional
 * count callback. Clearing empties both the shared fields and the sheet's local lists, tag groups
 * and inputs, sets the count to zero and reports it. The apply button either hands a typed mobile
 * number to the view model for validation, or applies, dismisses the sheet and asks the router
 * callback to fetch the transaction list.
 */
package com.evdelia.transactionhistoryfma.transactionhistory

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View

import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.transactionhistoryfma.R
import com.evdelia.transactionhistoryfma.TransactionhistoryRouter
import com.evdelia.transactionhistoryfma.utility.Utility
import com.evdelia.uisdk.button.RoundButton

/**
 * --------------------------------------------------------------------------------------------------
 * TransactionhistoryFilter:
 * Purpose: This class is extension from TransactionhistoryFilter trying to implement the each button response.
 * --------------------------------------------------------------------------------------------------
 */

/**
 *Purpose: This function is used for on apply button click.
 */
internal fun TransactionhistoryFilter.onApplyClicked() {
    // Each apply step writes its own part of the shared dependency; applyTransactionTypes also
    // resets clearIsClicked to false.
    applyTransactionTypes()
    applyServiceTypes()
    applyInstrumentTypes()
    applyWalletTypes()
    applyCardTypes()
    applyMobilNumber()
    applyDates()
    applyWalletDetails()
    // This runs after applyDates and applyMobilNumber so that it reads the toDate and
    // secondPartyMsisdn values they have just written.
    updateFilterCount()
    // The callback is nullable, so with no listener registered the new count is stored but not
    // reported.
    TransactionhistoryRouter.transactionhistoryFilterCountCallback?.onFilterCountUpdated(TransactionhistoryRouter.transactionhistoryDependency.filterCount)
}

/**
 * Adds one to filterCount for a non-empty toDate and one for a non-empty secondPartyMsisdn: both
 * set gives +2, neither gives +0. It adds to whatever value filterCount already holds rather than
 * recomputing it.
 */
private fun updateFilterCount() {
    if (TransactionhistoryRouter.transactionhistoryDependency.toDate.isNotEmpty()) TransactionhistoryRouter.transactionhistoryDependency.filterCount++
    if (TransactionhistoryRouter.transactionhistoryDependency.secondPartyMsisdn.isNotEmpty()) TransactionhistoryRouter.transactionhistoryDependency.filterCount++
}

private fun TransactionhistoryFilter.applyDates() {
    // A label reading "-" means no date was picked and stores an empty string. Otherwise the label
    // text, shown in the "dd MMM yyyy" pattern, is reformatted by Utility.getFormattedDate into
    // filterDateFormat for order history or walletfilterDateFormat for wallet history.
    if (dateRangeFromText.text.toString() == "-") {
        TransactionhistoryRouter.transactionhistoryDependency.fromDate = ""
    } else {
        if (TransactionhistoryRouter.transactionhistoryDependency.isOrderHistory) {
            TransactionhistoryRouter.transactionhistoryDependency.fromDate = Utility.getFormattedDate(
                    dateRangeFromText.text.toString(),
                    "dd MMM yyyy",
                    TransactionhistoryRouter.transactionhistoryDependency.filterDateFormat
            )
        } else {
            TransactionhistoryRouter.transactionhistoryDependency.fromDate = Utility.getFormattedDate(
                    dateRangeFromText.text.toString(),
                    "dd MMM yyyy",
                    TransactionhistoryRouter.transactionhistoryDependency.walletfilterDateFormat
            )
        }
    }
    // The to-date follows the same rule on its own, so one end of the range can be set while the
    // other stays empty.
    if (dateRangeToText.text.toString() == "-") {
        TransactionhistoryRouter.transactionhistoryDependency.toDate = ""
    } else {
        if (TransactionhistoryRouter.transactionhistoryDependency.isOrderHistory){
            TransactionhistoryRouter.transactionhistoryDependency.toDate = Utility.getFormattedDate(
                    dateRangeToText.text.toString(),
                    "dd MMM yyyy",
                    TransactionhistoryRouter.transactionhistoryDependency.filterDateFormat
            )
        }
        else {
            TransactionhistoryRouter.transactionhistoryDependency.toDate = Utility.getFormattedDate(
                    dateRangeToText.text.toString(),
                    "dd MMM yyyy",
                    TransactionhistoryRouter.transactionhistoryDependency.walletfilterDateFormat
            )
        }
    }
}

private fun TransactionhistoryFilter.applyWalletDetails() {
    // Copies the wallet choice held on the sheet into the shared filter; empty strings pass
    // through unchanged.
    TransactionhistoryRouter.transactionhistoryDependency.filterCurrencyCode = localCurrencyCode
    TransactionhistoryRouter.transactionhistoryDependency.filterWalletId = localWalletId
}

private fun TransactionhistoryFilter.applyMobilNumber() {
    // Stored exactly as typed; an empty box gives an empty msisdn, which updateFilterCount does
    // not count.
    TransactionhistoryRouter.transactionhistoryDependency.secondPartyMsisdn = mobileNumberEdittext.inputBox.text.toString()
}

private fun TransactionhistoryFilter.applyInstrumentTypes() {
    // Every shared instrument model is re-marked, so one selected earlier but missing from the
    // local list becomes unselected. The request value is the local codes joined with commas: [X,
    // Y] becomes "X,Y", and an empty list becomes an empty string.
    TransactionhistoryRouter.transactionhistoryDependency.transactionFiltersInsType.forEach { filterModel -> filterModel.isSelected = localtransactionInstType.contains(filterModel.instrumentType) }
    TransactionhistoryRouter.transactionhistoryDependency.paymentInstrumentType = localtransactionInstType.joinToString(",")
}

private fun TransactionhistoryFilter.applyWalletTypes() {
    // Only the isSelected flags change here. Unlike instrument, service and transaction types, no
    // joined request string is written for wallet types.
    TransactionhistoryRouter.transactionhistoryDependency.transactionFiltersWalletType.forEach { filterModel -> filterModel.isSelected = localtransactionWalletType.contains(filterModel.type) }
}

private fun TransactionhistoryFilter.applyCardTypes() {
    // Card models match on their type and, like wallet types, only update isSelected.
    TransactionhistoryRouter.transactionhistoryDependency.transactionFiltersCardType.forEach { filterModel -> filterModel.isSelected = localtransactionCardType.contains(filterModel.type) }
}

private fun TransactionhistoryFilter.applyServiceTypes() {
    // Service models are matched by serviceCode, and the selected codes joined with commas become
    // requestedServiceType.
    TransactionhistoryRouter.transactionhistoryDependency.transactionServicesType.forEach { filterModel -> filterModel.isSelected = localtransactionServicesType.contains(filterModel.serviceCode) }
    TransactionhistoryRouter.transactionhistoryDependency.requestedServiceType = localtransactionServicesType.joinToString(",")
}

private fun TransactionhistoryFilter.applyTransactionTypes() {
    // Applying marks the sheet as no longer cleared, the counterpart of onClearClicked setting
    // clearIsClicked to true.
    clearIsClicked = false
    TransactionhistoryRouter.transactionhistoryDependency.transactionFiltersTxnType.forEach { filterModel -> filterModel.isSelected = localtransactionTransactionType.contains(filterModel.transactionType) }
    TransactionhistoryRouter.transactionhistoryDependency.transactionType = localtransactionTransactionType.joinToString(",")
}

fun TransactionhistoryFilter.onClearClicked() {
    // Resets every filter group in both the shared dependency and the sheet (local lists, tag
    // groups, radio groups, text fields), then zeroes the count and reports it through the same
    // optional callback that apply uses.
    clearIsClicked = true
    clearTransactionTypes()
    clearServiceTypes()
    clearInstrumentTypes()
    clearWalletTypes()
    clearCardTypes()
    clearMobileNumTypes()
    clearDates()
    clearWalletDetailTypes()
    TransactionhistoryRouter.transactionhistoryDependency.filterCount = 0
    TransactionhistoryRouter.transactionhistoryFilterCountCallback?.onFilterCountUpdated(TransactionhistoryRouter.transactionhistoryDependency.filterCount)
}

fun TransactionhistoryFilter.clearWalletDetailTypes() {
    TransactionhistoryRouter.transactionhistoryDependency.filterCurrencyCode = ""
    TransactionhistoryRouter.transactionhistoryDependency.filterWalletId = ""
    localCurrencyCode = ""
    localWalletId = ""
    // Both radio groups are unchecked so that no wallet stays visibly picked after the local ids
    // are emptied.
    this.radioGroup.clearCheck()
    this.radioGroupExt.clearCheck()
}

fun TransactionhistoryFilter.clearCardTypes() {
    TransactionhistoryRouter.transactionhistoryDependency.transactionFiltersCardType.forEach { filterModel -> filterModel.isSelected = false }
    localtransactionCardType.clear()
    // cardTags is nullable; when it is null the UI reset is skipped, while the model flags and
    // local list are still cleared.
    cardTags?.clearCheck()
}


fun TransactionhistoryFilter.clearWalletTypes() {
    TransactionhistoryRouter.transactionhistoryDependency.transactionFiltersWalletType.forEach { filterModel -> filterModel.isSelected = false }
    localtransactionWalletType.clear()
    walletTags?.clearCheck()
}

private fun TransactionhistoryFilter.clearServiceTypes() {
    TransactionhistoryRouter.transactionhistoryDependency.transactionServicesType.forEach { filterModel -> filterModel.isSelected = false }
    localtransactionServicesType.clear()
    serviceTypeTag.clearCheck()
    TransactionhistoryRouter.transactionhistoryDependency.requestedServiceType = ""
}

private fun TransactionhistoryFilter.clearInstrumentTypes() {
    TransactionhistoryRouter.transactionhistoryDependency.transactionFiltersInsType.forEach { filterModel -> filterModel.isSelected = false }
    localtransactionInstType.clear()
    instrumentTypeTags.clearCheck()
    TransactionhistoryRouter.transactionhistoryDependency.paymentInstrumentType = ""

}

private fun TransactionhistoryFilter.clearTransactionTypes() {
    TransactionhistoryRouter.transactionhistoryDependency.transactionFiltersTxnType.forEach { filterModel -> filterModel.isSelected = false }
    // The local list and tag group are reset only when the shared transaction-type list has
    // entries; with an empty list they are left as they are, while transactionType is still
    // emptied.
    if (TransactionhistoryRouter.transactionhistoryDependency.transactionFiltersTxnType.isNotEmpty()) {
        localtransactionTransactionType.clear()
        transactionTypeTag.clearCheck()
    }
    TransactionhistoryRouter.transactionhistoryDependency.transactionType = ""
}

private fun TransactionhistoryFilter.clearMobileNumTypes() {
    // Emptying the box matters because setupApplyButton checks its length to choose between
    // validation and direct apply.
    mobileNumberEdittext.inputBox.setText("")
    TransactionhistoryRouter.transactionhistoryDependency.secondPartyMsisdn = ""
}

private fun TransactionhistoryFilter.clearDates() {
    // Writing "-" returns the labels to the state that applyDates reads as no date.
    dateRangeFromText.text = "-"
    dateRangeToText.text = "-"
    TransactionhistoryRouter.transactionhistoryDependency.fromDate = ""
    TransactionhistoryRouter.transactionhistoryDependency.toDate = ""
}

internal fun TransactionhistoryFilter.setupCancelButton() {
    // The !! and the cast throw if the bottom sheet layout has no RoundButton with this id.
    val cancelButton = customBottomSheetDialogView.findViewById<View>(R.id.transactionfilter_cancel_button)!! as RoundButton
    cancelButton.background = resources.getDrawable(R.drawable.transactionfilter_cancel_background)
    val colorDataModel = ColorUtils.getColorDataModel()
    cancelButton.setRoundButtonTextColor(Color.parseColor(colorDataModel.primaryColor))
    // These six shared fields are emptied here and again inside onClearClicked, which also resets
    // filterCount, wallet details and the local selections. The router flags record that clear,
    // not apply, was used last.
    cancelButton.setOnClickListener {
        TransactionhistoryRouter.transactionhistoryDependency.paymentInstrumentType = ""
        TransactionhistoryRouter.transactionhistoryDependency.requestedServiceType = ""
        TransactionhistoryRouter.transactionhistoryDependency.fromDate = ""
        TransactionhistoryRouter.transactionhistoryDependency.toDate = ""
        TransactionhistoryRouter.transactionhistoryDependency.transactionType = ""
        TransactionhistoryRouter.transactionhistoryDependency.secondPartyMsisdn = ""
        TransactionhistoryRouter.applyButtonClicked = false
        TransactionhistoryRouter.clearButtonClicked = true
        onClearClicked()
    }
}

internal fun TransactionhistoryFilter.setupApplyButton() {
    val applyButton = customBottomSheetDialogView.findViewById<View>(R.id.transactionfilter_ok_button)!! as RoundButton
    // The apply button's background is tinted with the theme primary color through getDrawable
    // below, while the cancel button uses that color for its text instead.
    applyButton.background = getDrawable(R.drawable.transactionfilter_apply_background, Color.parseColor(ColorUtils.getColorDataModel().primaryColor))
    applyButton.setRoundButtonTextColor(resources.getColor(R.color.transactionfilter_applybutton_color))
    applyButton.setOnClickListener {
        // When a mobile number is typed, isToCallApi is set and the number goes to the view
        // model's validateMobileNumber. None of the apply, dismiss or fetch steps run in this
        // branch.
        if (mobileNumberEdittext.inputBox.text!!.length > 0) {
            isToCallApi = true
            transactionhistoryViewModel.validateMobileNumber(mobileNumberEdittext.inputBox.text!!.toString())
        } else {
            // With no number, the order is: set the router flags, copy the selections into the
            // shared filter, close the sheet, then fetch, so fetchTransactionList sees the values
            // just applied.
            TransactionhistoryRouter.applyButtonClicked = true
            TransactionhistoryRouter.clearButtonClicked = false
            onApplyClicked()
            dismiss()
            TransactionhistoryRouter.transactionhistoryFilterCallback.fetchTransactionList()
            TransactionhistoryRouter.isCallFromApplyButton = true
        }
    }
}

/**
 * Loads a layer-list drawable and sets the given color on its first layer.
 */
fun TransactionhistoryFilter.getDrawable(drawableId: Int, color: Int): Drawable {
    // The resource must be a layer-list whose first layer is a GradientDrawable, or the casts
    // throw ClassCastException. The color is set on that first layer, and the same drawable object
    // is returned.
    var drawable = CoreSDK.getInstance().context.resources.getDrawable(drawableId)
    ((drawable as LayerDrawable).getDrawable(0) as GradientDrawable).setColor(color)
    return drawable
}
