/*
 * Provides two account-details helpers. A static lookup turns a document type code into its
 * display name using the platform's document type list. An instance method builds and configures a
 * one-button alert dialog. The dialog is kept in an instance field, so each call replaces the
 * earlier reference, and nothing here dismisses it.
 */
package com.evdelia.accountdetails.accountdetailsutil

import android.app.Activity
import android.graphics.drawable.Drawable

import com.evdelia.accountdetails.R
import com.evdelia.mobiquityuilibrary.dialog.AlertDialogListener
import com.evdelia.mobiquityuilibrary.dialog.MaterialDialog
import com.evdelia.moneyplatformsdk.data.MoneyPlatformDataManager
import com.evdelia.moneyplatformsdk.mobiquitybase.model.DocumentTypeModel
import com.evdelia.uisdk.Utils

class Accountdetailsutility {

    companion object{

        /**
         * Returns the documentLocalName of the first model whose documentCode equals the argument.
         * With no match, including an empty list, the code itself comes back, so an unknown code
         * "X" yields "X"; a null local name also falls back to the code.
         */
        fun getDocumentIdFromCode(documentCode: String): String{
            val documentTypeModelList: MutableList<DocumentTypeModel> = MoneyPlatformDataManager.getDocumentTypeModelList()
            return (documentTypeModelList.firstOrNull { it.documentCode == documentCode }?.documentLocalName ?: documentCode)
        }

    }

    /**
     * Holds the dialog from the latest showCustomDialog call and stays null until the first call.
     */
    private var verifyUserErrordialog: MaterialDialog? = null

    /**
     * Makes a new dialog for the listener, which may be null, and shows it on the activity before
     * setting its text, icon and styling. The close icon is hidden, title and message are centred,
     * and the OK label uses white text over the tinted background drawable.
     */
    fun showCustomDialog(message: String, drawable: Drawable, materialDialogListner: AlertDialogListener?, title: String, activity: Activity) {
        verifyUserErrordialog = MaterialDialog(materialDialogListner)
        verifyUserErrordialog!!.showDialog(activity)
        verifyUserErrordialog!!.showHideCloseIcon(false)
        verifyUserErrordialog!!.setTitle(title)
        verifyUserErrordialog!!.setMessage(message)
        verifyUserErrordialog!!.setDialogIcon(drawable)
        verifyUserErrordialog!!.setOkButtonText(activity.resources.getString(R.string.accountdetails_verifymobile_ok))
        verifyUserErrordialog!!.setRoundButtonTextColor(activity.resources.getColor(R.color.white))
        verifyUserErrordialog!!.setOkButtonBackgroundColor(Utils.getDrawableWithPrimaryColor(R.drawable.accountdetails_dialog_ok_background, false, 0))
        verifyUserErrordialog!!.setTitleTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
        verifyUserErrordialog!!.setMessageTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
    }
}
