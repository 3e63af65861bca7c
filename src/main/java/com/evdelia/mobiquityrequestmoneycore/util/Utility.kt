/*
 * Helpers for a request-money screen: asking for camera permission and showing a one-time
 * animation dialog, asking for contacts permission and opening the system contact picker, turning
 * a picked contact into a digits-only phone number, and checking a number against the favourites
 * list. Contact picking runs in two steps. contactPermission starts the picker with request code
 * 1, and the fragment's result cursor is then passed to fetchContactFromCursor, which calls
 * fetchContact. State is shared through RequestmoneycoreRouter: its showAnimation flag, its
 * favourites list and its favouriteId, which isUserFavorited writes.
 */
package com.evdelia.mobiquityrequestmoneycore.util

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.provider.ContactsContract
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.evdelia.coresdk.CoreSDK
import com.evdelia.mobiquityrequestmoneycore.RequestmoneycoreRouter
import com.evdelia.mobiquityrequestmoneycore.requestmoneyanimation.RequestmoneyanimationFragment
import com.evdelia.mobiquityrequestmoneycore.requestmoneycore.RequestmoneycoreFragment
import com.tbruyelle.rxpermissions2.RxPermissions

object Utility {

    @SuppressLint("CheckResult")
    fun cameraPermission(fragment: Fragment, supportFragmentManager: FragmentManager, requestmoneyActivity: RequestmoneycoreFragment) {
        // The permission request is tied to the given fragment, and the subscription result is
        // discarded on purpose, hence the CheckResult suppression.
        val rxPermissions = RxPermissions(fragment)
        rxPermissions.request(Manifest.permission.CAMERA)
                .subscribe { _ ->
                    // The animation is shown once, whatever the permission result
                    if (RequestmoneycoreRouter.requestmoneycoreDependency.showAnimation) {
                        RequestmoneyanimationFragment(false, requestmoneyActivity).show(supportFragmentManager, "RequestmoneyanimationFragment")
                        RequestmoneycoreRouter.requestmoneycoreDependency.showAnimation = false
                    }
                }
    }


    @SuppressLint("CheckResult")
    fun contactPermission(fragment: Fragment) {
        RxPermissions(fragment)
                .request(Manifest.permission.READ_CONTACTS)
                .subscribe { granted ->
                    if (granted) {
                        // If permission is denied, nothing is launched and the caller gets no
                        // result at all.
                        val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
                        // Request code 1 must match the code the fragment checks when the picked
                        // contact comes back.
                        fragment.startActivityForResult(intent, 1)
                    }
                }
    }

    fun fetchContactFromCursor(cur: Cursor, context: Context):String{
        // An empty string is returned when the cursor has no rows or the contact has no phone
        // number.
        var contact = ""
        // Only the first row of the picked contact is read
        if (cur.getCount() > 0 && cur.moveToNext()) {
            val id = cur.getString(cur.getColumnIndex(ContactsContract.Contacts._ID))
            // HAS_PHONE_NUMBER is read as text and parsed, so a value of 0 skips the phone lookup
            // and a non-numeric value would throw NumberFormatException.
            if (Integer.parseInt(cur.getString(cur.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))) > 0) {
                contact =  fetchContact(context, id)
            }
        }
        return contact
    }

    private  fun fetchContact(context: Context, id: String): String {
        // The !! throws a NullPointerException if the content resolver returns no cursor.
        val pCur: Cursor = context.getContentResolver().query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                null,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                arrayOf(id),
                null
        )!!
        var phone = ""
        // Each phone row overwrites phone, so the contact's last listed number wins. With no rows,
        // the empty string is returned.
        while (pCur.moveToNext()) {
            phone = pCur.getString(
                    pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
            )
            // Strips everything but digits, for example "+1 (555) 123-4567" becomes "15551234567".
            phone = phone.replace("[^0-9]".toRegex(), "")
            // Keep only the trailing digits allowed for a mobile number
            if (phone.length > CoreSDK.getInstance().getMobileNumberMaxLength()) {
                // With a maximum length of 10, "15551234567" becomes substring(1), which is
                // "5551234567".
                phone = phone.substring(phone.length - CoreSDK.getInstance().getMobileNumberMaxLength())
            }
        }
        // Only this lookup cursor is closed here; the cursor passed to fetchContactFromCursor is
        // left to its caller.
        pCur.close()
        return phone
    }

    /**
     * The loop does not stop at the first match, so with duplicate numbers favouriteId ends as the
     * last matching entry's favoriteid. With no match, favouriteId keeps its previous value.
     */
    fun isUserFavorited(mobileNum:String):Boolean{
        var isfavorite = false
        if (!RequestmoneycoreRouter.favListModelPay.managefavouriteList.isEmpty()) {
            for (i in RequestmoneycoreRouter.favListModelPay.managefavouriteList.indices) {
                if (mobileNum.equals(RequestmoneycoreRouter.favListModelPay.managefavouriteList[i].mobilenumber)) {
                    isfavorite = true
                    RequestmoneycoreRouter.favouriteId = RequestmoneycoreRouter.favListModelPay.managefavouriteList[i].favoriteid
                }
            }
        }
        return  isfavorite

    }
}
