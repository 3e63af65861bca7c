/*
 * Helpers for a merchant payment flow: ask for camera and contacts permissions through
 * RxPermissions, read a picked contact's phone number, and check a number against the favourites
 * list held on PaymerchantRouter. cameraPermission shows the animation dialog only while
 * PaymerchantRouter.paymerchantDependency.showAnimation is set, then clears it. contactPermission
 * opens the contact picker. fetchContactFromCursor reads one contact row and, if that contact has
 * a phone number, fetchContact queries its phone rows. isUserFavorited reads the shared favourites
 * list and writes the matching id to PaymerchantRouter.favouriteId.
 */
package com.evdelia.paymerchantfmacore.util

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.provider.ContactsContract
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.evdelia.coresdk.CoreSDK
import com.evdelia.paymerchantfmacore.PaymerchantRouter
import com.evdelia.paymerchantfmacore.paymerchant.PaymerchantFragment
import com.evdelia.paymerchantfmacore.paymerchantanimation.PaymerchantanimationFragment
import com.tbruyelle.rxpermissions2.RxPermissions

object Utility {


    /**
     * used for camera permission.
     * @param fragment : get fragment instance.
     * @param supportFragmentManager : get supportFragmentManager instance.
     * @param paymerchantActivity : get fragment instance.
     */
    @SuppressLint("CheckResult")
    fun cameraPermission(
        fragment: Fragment,
        supportFragmentManager: FragmentManager,
        paymerchantActivity: PaymerchantFragment
    ) {
        // The callback does the same work whether granted is true or false.
        val rxPermissions = RxPermissions(fragment)
        rxPermissions
            .request(Manifest.permission.CAMERA)
            .subscribe { granted ->
                if (PaymerchantRouter.paymerchantDependency.showAnimation) {
                    val paymerchantAnimation =
                        PaymerchantanimationFragment(false, paymerchantActivity)
                    paymerchantAnimation.show(
                        supportFragmentManager,
                        "TransferstockanimationFragment"
                    )
                    // Clearing the flag makes later calls skip the dialog until something sets
                    // showAnimation again.
                    PaymerchantRouter.paymerchantDependency.showAnimation = false
                }
            }
    }

    /**
     * used for contact permission.
     * @param fragment : get fragment instance.
     */
    @SuppressLint("CheckResult")
    fun contactPermission(fragment: Fragment) {
        val rxPermissions = RxPermissions(fragment)
        rxPermissions
            .request(Manifest.permission.READ_CONTACTS)
            .subscribe { granted ->
                if (granted) {
                    // ACTION_PICK on Contacts.CONTENT_URI opens the system contact picker, and
                    // request code 1 identifies this result in the fragment's onActivityResult.
                    val intent = Intent(
                        Intent.ACTION_PICK,
                        ContactsContract.Contacts.CONTENT_URI
                    )
                    fragment.startActivityForResult(intent, 1)
                }
            }
    }


    /**
     * fetching contacts from cursor
     * @param cur : get cursor.
     * @param context : get context instance.
     */
    fun fetchContactFromCursor(cur: Cursor, context: Context): String {

        // Only the row after the cursor's current position is read, so a fresh cursor yields its
        // first contact. An empty cursor, or a contact whose HAS_PHONE_NUMBER parses to 0, gives
        // "".
        if (cur.count > 0) {
            if (cur.moveToNext()) {
                val id = cur.getString(cur.getColumnIndex(ContactsContract.Contacts._ID))
                val hasPhoneNumber =
                    Integer.parseInt(cur.getString(cur.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)))
                if (hasPhoneNumber > 0) {
                    return fetchContact(context, id)
                }
            }
        }
        return ""
    }

    private fun fetchContact(applicationContext: Context, id: String): String {
        var phoneNo = ""
        val pCur = applicationContext.contentResolver
            .query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", arrayOf(id), null
            )
        // Each phone row overwrites phoneNo, so the last number the query returns wins, and no
        // rows leaves "".
        while (pCur!!.moveToNext()) {
            phoneNo = pCur
                .getString(
                    pCur.getColumnIndex(
                        ContactsContract.CommonDataKinds.Phone
                            .NUMBER
                    )
                )

            // Every non-digit is stripped, so "+1 (555) 123-4567" becomes "15551234567". With
            // mobileNumberMaxLength 10, the next step keeps substring(1), which is "5551234567".
            phoneNo = phoneNo.replace("[^0-9]".toRegex(), "")
            // keep only the last mobileNumberMaxLength digits
            if (phoneNo.length > CoreSDK.getInstance().mobileNumberMaxLength) {
                phoneNo = phoneNo
                    .substring(phoneNo.length - CoreSDK.getInstance().mobileNumberMaxLength)
            }
        }
        // This releases the query cursor, but the call is skipped if a read above throws.
        pCur.close()
        return phoneNo
    }


    /**
     *fetching favourite used mobile number
     * @param mobileNum : get mobileNum.
     */
    fun isUserFavorited(mobileNum: String): Boolean {
        var isFavorite = false
        // The whole list is scanned without breaking. With duplicate numbers, favouriteId ends as
        // the id of the last match. With no match, favouriteId keeps its previous value.
        if (!PaymerchantRouter.favListModelPay.managefavouriteList.isEmpty()) {
            for (i in PaymerchantRouter.favListModelPay.managefavouriteList.indices) {
                if (mobileNum == PaymerchantRouter.favListModelPay.managefavouriteList[i].mobilenumber) {
                    isFavorite = true
                    PaymerchantRouter.favouriteId =
                        PaymerchantRouter.favListModelPay.managefavouriteList[i].favoriteid
                }
            }
        }
        return isFavorite
    }
}
