/*
 * Helpers for the send-money screens: they request camera and contact permissions through
 * RxPermissions, pull a digits-only mobile number for a picked contact from the contacts provider,
 * check a number against the favourites list held in SendmoneyRouter, and route a service code to
 * one of three callbacks. A number is read in two steps: fetchContactFromCursor reads the
 * picked-contact cursor, then the private fetchContact queries the phone table. State is shared
 * through SendmoneyRouter: the showAnimation flag and the favourites list are read, and
 * favouriteId is written.
 */
package com.evdelia.mobiquitysendmoneycore.util

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.provider.ContactsContract
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquitysendmoneycore.SendmoneyRouter
import com.evdelia.mobiquitysendmoneycore.sendmoneyanimation.SendmoneyanimationFragment
import com.evdelia.mobiquitysendmoneycore.sendmoneycore.SendmoneycoreFragment
import com.evdelia.moneyplatformsdk.data.MoneyPlatformDataManager
import com.tbruyelle.rxpermissions2.RxPermissions

object Utility {
    @SuppressLint("CheckResult")
    fun cameraPermission(
        fragment: Fragment,
        supportFragmentManager: FragmentManager,
        sendmoneyActivity: SendmoneycoreFragment
    ) {
        // The callback runs when the permission answer arrives. The animation dialog is shown only
        // while showAnimation is true, and the flag is cleared right after showing it, so repeat
        // calls just request the permission until something sets the flag again.
        RxPermissions(fragment).request(Manifest.permission.CAMERA).subscribe { granted ->
            if (SendmoneyRouter.sendmoneyDependency.showAnimation) {
                val mSendmoneyAnimation = SendmoneyanimationFragment(
                    false
                    , sendmoneyActivity
                )
                mSendmoneyAnimation.show(
                    supportFragmentManager,
                    "SendmoneyanimationFragment"
                )
                SendmoneyRouter.sendmoneyDependency.showAnimation = false
            }
        }
    }

    @SuppressLint("CheckResult")
    fun contactPermission(fragment: Fragment) {
        RxPermissions(fragment).request(Manifest.permission.READ_CONTACTS).subscribe { granted ->
            if (granted) {
                val intent = Intent(
                    Intent.ACTION_PICK,
                    ContactsContract.Contacts.CONTENT_URI
                )
                // The picked contact comes back to the fragment's onActivityResult under request
                // code 1.
                fragment.startActivityForResult(intent, 1)
            }
        }
    }

    /**
     * Reads only the first row of the picked-contact cursor. It returns an empty string when the
     * cursor has no rows or the contact has no phone number, and otherwise returns the number from
     * fetchContact. The cursor is not closed here, so the caller keeps ownership of it.
     */
    fun fetchContactFromCursor(cur: Cursor, context: Context): String {
        var mobNum = ""
        if (cur.count > 0) {
            if (cur.moveToNext()) {
                var id = cur.getString(cur.getColumnIndex(ContactsContract.Contacts._ID))
                // HAS_PHONE_NUMBER is read as text and parsed; a value of 0 skips the phone
                // lookup.
                if (Integer.parseInt(cur.getString(cur.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))) > 0) {
                    mobNum = fetchContact(context, id)
                }
            }
        }
        return mobNum
    }

    /**
     * Queries the phone table for rows whose CONTACT_ID equals id and takes only the first number,
     * returning an empty string when there is none. This cursor is closed before returning.
     */
    private fun fetchContact(context: Context, id: String): String {
        val pCur = context.getContentResolver().query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID+" = "+id, null, null
        )!!
        var mobNum = ""
        if (pCur.moveToNext()) {
            mobNum = pCur.getString(
                pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
            )!!
               // Keeps digits only, and the check below trims from the left: with a maximum length
               // of 10, "+1 (555) 123-4567" becomes "15551234567" (11 digits) and then
               // "5551234567".
               mobNum = mobNum.replace("[^0-9]".toRegex(), "")
            // keep only the trailing digits that fit the maximum mobile number length
            if (mobNum.length > CoreSDK.getInstance()!!.mobileNumberMaxLength)
                mobNum = mobNum.substring(
                    mobNum.length - CoreSDK.getInstance()!!.mobileNumberMaxLength
                )
        }
        pCur.close()
        return mobNum
    }

    /**
     * Returns true when any favourite's mobilenumber equals mobileNum, comparing with
     * case-sensitive equals, and stores that favourite's favoriteid in
     * SendmoneyRouter.favouriteId. The loop does not stop at a match, so with duplicates the last
     * match's id wins. With no match, or an empty list, favouriteId keeps its previous value.
     */
    fun isUserFavorited(mobileNum: String): Boolean {
        var isFavorited = false
        if (!SendmoneyRouter.favListModelPay.managefavouriteList.isEmpty()) {
            for (i in 0 until SendmoneyRouter.favListModelPay.managefavouriteList.size) {

                if (mobileNum.equals(SendmoneyRouter.favListModelPay.managefavouriteList[i].mobilenumber)) {
                    isFavorited = true
                    SendmoneyRouter.favouriteId =
                        SendmoneyRouter.favListModelPay.managefavouriteList[i].favoriteid
                }

            }
        }
        return isFavorited

    }

    /**
     * Calls exactly one callback. onListEmpty runs when the user role code list is empty;
     * otherwise onEnabled runs if some entry's code equals serviceCode ignoring case (so "p2p"
     * matches "P2P"), and onDisabled runs if none does.
     */
    fun handleServiceCodeDisplay(
        serviceCode: String,
        onEnabled: () -> Unit,
        onDisabled: () -> Unit,
        onListEmpty: () -> Unit,
    ) {
        if (MoneyPlatformDataManager.getMobiquityUserRoleCodeList().isNotEmpty()) {
            val matchedCode = MoneyPlatformDataManager.getMobiquityUserRoleCodeList().find {
                it.code.equals(serviceCode, ignoreCase = true)
            }
            if (matchedCode != null) {
                onEnabled()
            } else {
                onDisabled()
            }
        } else {

            onListEmpty()
        }
    }

}
