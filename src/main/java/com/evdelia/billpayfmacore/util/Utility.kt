/*
 * Helpers shared by the bill-pay screens. They request permissions through RxPermissions, read a
 * picked contact's phone number, and check a number against the favourites list kept in
 * BillPayRouter. contactPermission opens the system contact picker with request code 1. A cursor
 * over the picked contact can then go to fetchContactFromCursor, which calls fetchContact to get
 * the digits. isUserFavorited both reads and writes BillPayRouter's shared state.
 */
package com.evdelia.billpayfmacore.util

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.provider.ContactsContract
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.evdelia.billpayfmacore.BillPayRouter
import com.evdelia.billpayfmacore.billPayHome.BillPayHomeFragment
import com.evdelia.billpayfmacore.billPayHomeAnimation.BillPayhomeanimationFragment
import com.evdelia.coresdk.CoreSDK
import com.tbruyelle.rxpermissions2.RxPermissions

object Utility {

    @SuppressLint("CheckResult")
    fun cameraPermission(fragment: Fragment, supportFragmentManager: FragmentManager, paymerchantActivity: BillPayHomeFragment) {

        // The animation dialog is shown only while the dependency's showAnimation flag is true;
        // the flag is then cleared, so later calls in the same run skip it.
        RxPermissions(fragment).request(Manifest.permission.CAMERA).subscribe {
            if (BillPayRouter.billPayDependency.showAnimation) {
                BillPayhomeanimationFragment(false, paymerchantActivity).show(supportFragmentManager, "TransferstockanimationFragment")
                BillPayRouter.billPayDependency.showAnimation = false
            }
        }
    }

    @SuppressLint("CheckResult")
    fun contactPermission(fragment: Fragment) {

        RxPermissions(fragment).request(Manifest.permission.READ_CONTACTS).subscribe {
            if (it) {
                val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
                // Request code 1 is the value the fragment's onActivityResult must match to
                // recognise the picked contact.
                fragment.startActivityForResult(intent, 1)
            }
        }
    }

    fun fetchContactFromCursor(cur: Cursor, context: Context): String {
        if (cur.count > 0) {
            // Only the first row is read, since one moveToNext moves from before the first row
            // onto it.
            if (cur.moveToNext()) {
                val id = cur.getString(cur.getColumnIndex(ContactsContract.Contacts._ID))
                // HAS_PHONE_NUMBER is read as a string and parsed to an Int; a value of 0 makes
                // the method return an empty string.
                val hasPhoneNumber = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)).toInt()
                return if (hasPhoneNumber > 0) {
                    fetchContact(context, id)
                } else ""
            }
        }
        return ""
    }

    private fun fetchContact(context: Context, id: String): String {
        val contentResolver = context.contentResolver
        // Selects every phone row whose CONTACT_ID equals the given contact id.
        val phoneCursor = contentResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                null,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = $id",
                null,
                null)
        var number = ""
        // Each row overwrites number, so with several phone entries the last one read is returned;
        // with none, the empty string is returned.
        while (phoneCursor!!.moveToNext()) {
            val phoneNo = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
            // Keeps digits only, then the trailing mobileNumberMaxLength digits, e.g. "+1 (555)
            // 123-4567" becomes 15551234567, and with a maximum of 10 it becomes 5551234567.
            number = phoneNo.replace("[^0-9]".toRegex(), "")
            if (number.length > CoreSDK.getInstance().mobileNumberMaxLength) {
                number = number.substring(number.length - CoreSDK.getInstance().mobileNumberMaxLength)
            }
        }
        // The cursor is opened in this method, so it is closed here before returning.
        phoneCursor.close()
        return number
    }

    fun isUserFavorited(mobileNum: String): Boolean {
        var userIsFavorite = false
        if (!BillPayRouter.favListModelPay.managefavouriteList.isEmpty()) {
            // The loop does not stop at a match, so if the number appears more than once the last
            // match's favoriteid is stored; with no match, favouriteId keeps its previous value.
            for (i in 0 until BillPayRouter.favListModelPay.managefavouriteList.size) {
                if (mobileNum == BillPayRouter.favListModelPay.managefavouriteList[i].mobilenumber) {
                    userIsFavorite = true
                    BillPayRouter.favouriteId = BillPayRouter.favListModelPay.managefavouriteList[i].favoriteid
                }
            }
        }
        return userIsFavorite
    }
}
