/*
 * Helper object for the bill-pay screens that tints layered drawables, shows a styled error
 * dialog, picks a contact's phone number and marks a floating-label field as invalid. The contact
 * path runs in order: contactPermission asks for READ_CONTACTS and opens the picker with request
 * code 1, then the caller's result cursor goes to fetchContactFromCursor, which hands the contact
 * id to fetchContact. The dialog path shares state: showErrorDialog builds its dialog with
 * whatever errorDialogListener holds at call time, which setErrorDialogListner can fill
 * beforehand.
 */
package com.evdelia.postpaidother.util

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds

import androidx.fragment.app.Fragment

import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityuilibrary.Utils
import com.evdelia.mobiquityuilibrary.dialog.AlertDialogListener
import com.evdelia.mobiquityuilibrary.dialog.MaterialDialog
import com.evdelia.mobiquityuilibrary.edittext.EdittextFloatingLabels
import com.evdelia.postpaidother.R
import com.tbruyelle.rxpermissions2.RxPermissions

object Utility {
    /**
     * Replaced on every showErrorDialog call, so it refers only to the dialog shown most recently.
     */
    private var errorDialog: MaterialDialog? = null
    var errorDialogListener: AlertDialogListener? = null

    /**
     * The resource must be a LayerDrawable whose first layer is a GradientDrawable; otherwise the
     * casts throw ClassCastException.
     */
    fun getDrawable(drawableId: Int, color: Int): Drawable {
        val context = CoreSDK.getInstance().context
        // mutate() gives this drawable its own state, so the colour set below does not spread to
        // other drawables loaded from the same resource.
        val layerDrawable = context.resources.getDrawable(drawableId).mutate() as LayerDrawable
        val gradientDrawable = layerDrawable.getDrawable(0) as GradientDrawable
        gradientDrawable.setColor(color)
        return layerDrawable
    }

    /**
     * The context must be an Activity because it is cast for showDialog; a plain application
     * context throws ClassCastException.
     */
    fun showErrorDialog(context: Context, errorMessage: String) {
        errorDialog = MaterialDialog(errorDialogListener)
        errorDialog!!.showDialog(context as Activity)
        errorDialog!!.showHideCloseIcon(false)
        errorDialog!!.setTitle(context.resources.getString(R.string.billpay_error_dialog_title_text))
        errorDialog!!.setOkButtonBackgroundColor(context.resources.getDrawable(R.drawable.billpay_wallet_icon))
        errorDialog!!.setMessage(errorMessage)
        errorDialog!!.setDialogIcon(context.resources.getDrawable(R.drawable.billpay_wallet_icon))
        errorDialog!!.setOkButtonText(context.resources.getString(R.string.billpay_error_dialog_button_text))
        errorDialog!!.setRoundButtonTextColor(context.resources.getColor(R.color.white))
        errorDialog!!.setRoundButtonBorderColor(context.resources.getColor(R.color.white))
        errorDialog!!.setTitleTextAlignment(Utils.CENTER)
        errorDialog!!.setMessageTextAlignment(Utils.CENTER)
        errorDialog!!.setButtonAlignment(Utils.CENTER)
        errorDialog!!.setTitleImageAlignment(Utils.CENTER)
        // Padding order is left, top, right, bottom, so the horizontal and vertical dimensions
        // each appear twice.
        errorDialog!!.setButtonPadding(context.resources.getDimensionPixelSize(R.dimen.billpay_cancel_button_padding_left_right),
            context.resources.getDimensionPixelSize(R.dimen.billpay_cancel_button_padding_top_bottom),
            context.resources.getDimensionPixelSize(R.dimen.billpay_cancel_button_padding_left_right),
            context.resources.getDimensionPixelSize(R.dimen.billpay_cancel_button_padding_top_bottom)
        )
    }

    /**
     * Installs a listener whose OK and cancel callbacks do nothing, so tapping either button runs
     * no extra code.
     */
    fun setErrorDialogListner() {
        errorDialogListener = object : AlertDialogListener {
            override fun onOkClick() {

            }

            override fun onCancelClick() {

            }

        }
    }

    @SuppressLint("CheckResult")
    fun contactPermission(fragment: Fragment) {
        // When permission is denied nothing happens and no picker opens.
        RxPermissions(fragment).request(Manifest.permission.READ_CONTACTS).subscribe { granted: Boolean ->
            if (granted) {
                val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
                // The picked contact comes back to the fragment's onActivityResult under request
                // code 1.
                fragment.startActivityForResult(intent, 1)
            }
        }
    }

    /**
     * Fetch contact from cursor
     */
    fun fetchContactFromCursor(cur: Cursor, context: Context): String {
        // Only the first row is read; an empty cursor, or a contact whose HAS_PHONE_NUMBER is 0,
        // yields an empty string.
        if (cur.count > 0) {
            if (cur.moveToNext()) {
                val id = cur.getString(
                    cur.getColumnIndex(
                        ContactsContract.Contacts._ID
                    )
                )
                if (cur.getString(cur.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))
                        .toInt() > 0
                ) {
                    return fetchContact(context, id);
                }
            }
        }
        return ""
    }

    /**
     * Each phone row for the contact overwrites phone, so the last row's number is returned, or an
     * empty string if there are no rows.
     */
    fun fetchContact(context: Context, id: String): String {
        val pCur = context.contentResolver.query(
            CommonDataKinds.Phone.CONTENT_URI,
            null,
            CommonDataKinds.Phone.CONTACT_ID + " = ?",
            arrayOf(id),
            null
        )
        var phone: String = ""
        while (pCur!!.moveToNext()) {
            var phoneNo: String =
                pCur.getString(pCur.getColumnIndex(CommonDataKinds.Phone.NUMBER))
            // Keeps digits only, e.g. "+1 (555) 123-4567" becomes "15551234567".
            phone = phoneNo.replace("[^0-9]".toRegex(), "")
            /**
             * if length is greater than the maximum mobile number length, keep only the last digits up to that length
             */
            if (phone.length > CoreSDK.getInstance().mobileNumberMaxLength) {
                // With a maximum of 10, "15551234567" keeps its last 10 digits and becomes
                // "5551234567", dropping a leading country code.
                phone = phone.substring(phone.length - CoreSDK.getInstance().mobileNumberMaxLength)
            }
        }
        pCur.close()
        return phone;
    }

    fun showErrorOnEditText(editText: EdittextFloatingLabels, message: String) {
        // Swaps in the error background, shows the message and hides the icon.
        editText.setEditTextBackground(CoreSDK.getInstance().context.getDrawable(R.drawable.mobilenumber_error_edittext))
        editText.setErrorText(message)
        editText.showErrorText()
        editText.hideIcon()
    }
}
