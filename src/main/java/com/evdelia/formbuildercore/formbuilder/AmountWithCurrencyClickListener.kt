/*
 * Opens the multi-currency bottom sheet when the amount field is clicked, and applies the chosen
 * wallet back to the field. The shared Ref.IntRef holds the selected position across clicks: it is
 * passed to the sheet as the current selection and overwritten when the user picks a currency.
 */
package com.evdelia.formbuildercore.formbuilder

import android.content.Context
import android.view.View
import com.evdelia.formbuildercore.model.EditTextBuilderModel
import com.evdelia.mobiquityuilibrary.edittext.EdittextAmountMultiCurrency
import com.evdelia.mobiquityuilibrary.genericutils.Genericutils
import com.evdelia.mobiquityuilibrary.multicurrency.MulticurrencyFlowCallBack
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityUserWallet
import kotlin.jvm.internal.Ref

internal class AmountWithCurrencyClickListener(private val context: Context,
                                               private val multiCurrencySelected: Ref.IntRef,
                                               private val editTextWithCurrency: EdittextAmountMultiCurrency,
                                               private val editTextBuilderModel: EditTextBuilderModel) : View.OnClickListener {
    override fun onClick(v: View?) {
        Genericutils.openMultiCurrencyBottomSheet(
            context, object : MulticurrencyFlowCallBack {
                override fun onSelectCurrency(
                    mobiquityUserWallet: MobiquityUserWallet, selectedPosition: Int

                ) {
                    // Writing the position into the shared ref makes the next sheet open with this
                    // currency already selected.
                    multiCurrencySelected.element = selectedPosition
                    // selectedWalletBalanceModel must be set on the model before a currency is
                    // picked, or the !! throws a NullPointerException inside the callback.
                    Genericutils.setSelectedWallet(
                        mobiquityUserWallet,
                        editTextWithCurrency,
                        editTextBuilderModel.selectedWalletBalanceModel!!
                    )
                }

            },
            multiCurrencySelected.element
        )
    }
}
