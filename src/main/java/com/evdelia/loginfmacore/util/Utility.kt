/*
 * Holds shared login helpers in one singleton: an error dialog, setup of the login SDK, reading a
 * currency JSON asset, storing tokens and a double-back-press exit. State lives across calls: the
 * stored dialog listener, the last dialog and the back-press counter. setErrorDialogListner must
 * run before showErrorDialog, or the dialog gets a null listener.
 */
package com.evdelia.loginfmacore.util

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.widget.Toast
import com.evdelia.consumerloginrmacore.ConsumerloginrmacoreSDK
import com.evdelia.coresdk.CoreSDK
import com.evdelia.loginfmacore.LoginfmaUtils
import com.evdelia.loginfmacore.LoginfmacoreRouter
import com.evdelia.loginfmacore.R
import com.evdelia.loginfmacore.login.model.FetchCurrencyDetails
import com.evdelia.mobiquityuilibrary.dialog.AlertDialogListener
import com.evdelia.mobiquityuilibrary.dialog.MaterialDialog
import com.evdelia.platformsdk.data.PlatformDataManager
import com.google.gson.Gson
import java.io.IOException

object Utility {
    var backPressedCount = 0
    private var errorDialogListener: AlertDialogListener? = null
    private var errorDialog: MaterialDialog? = null


    fun showErrorDialog(context: Context, errorMessage: String) {
        // A new dialog replaces the stored one on each call and takes whatever listener
        // setErrorDialogListner last stored.
        errorDialog =
            MaterialDialog(
                errorDialogListener,
            )
        // The context must be an Activity, since any other context throws ClassCastException here.
        val activity = context as Activity
        // The setters below run after showDialog, so they style the dialog that is already
        // showing.
        errorDialog?.showDialog(activity)
        errorDialog?.showHideCloseIcon(false)
        errorDialog?.setTitle(activity.resources.getString(R.string.errorDialog_title_text))
        errorDialog?.setOkButtonBackgroundColor(
            activity.resources.getDrawable(R.drawable.mobiquity_ok_button)
        )
        errorDialog?.setMessage(errorMessage)
        errorDialog?.setDialogIcon(
            activity.resources.getDrawable(R.drawable.mobiquityui_error_icon)
        )
        errorDialog?.setOkButtonText(activity.resources.getString(R.string.errorDialog_button_text))
        errorDialog?.setRoundButtonTextColor(activity.resources.getColor(R.color.white))
        errorDialog?.setRoundButtonBorderColor(activity.resources.getColor(R.color.white))
        errorDialog?.setTitleTextAlignment(LoginfmaUtils.CENTER_GRAVITY)
        errorDialog?.setMessageTextAlignment(LoginfmaUtils.CENTER_GRAVITY)
        errorDialog?.setButtonAlignment(LoginfmaUtils.CENTER_GRAVITY)
        errorDialog?.setTitleImageAlignment(LoginfmaUtils.CENTER_GRAVITY)
        errorDialog?.setButtonPadding(
            activity.resources.getDimensionPixelSize(R.dimen.mobiquityuilibrary_ok_round_button_left_right_padding),
            activity.resources.getDimensionPixelSize(R.dimen.mobiquityuilibrary_ok_round_button_top_bottom_padding),
            activity.resources.getDimensionPixelSize(R.dimen.mobiquityuilibrary_ok_round_button_left_right_padding),
            activity.resources.getDimensionPixelSize(R.dimen.mobiquityuilibrary_ok_round_button_top_bottom_padding)
        )
    }

    fun setErrorDialogListner() {
        // Both callbacks are empty, so the buttons add no behaviour here beyond what
        // MaterialDialog does itself.
        errorDialogListener = object : AlertDialogListener {
            override fun onCancelClick() {
            }

            override fun onOkClick() {
            }
        }
    }

    fun initiateLoginRma(
        loginsrmadk: ConsumerloginrmacoreSDK
    ) {
        // The SDK is initialised first, then the id type and token flag are copied from the
        // router's login dependency.
        loginsrmadk.initWithoutLaunch()
        loginsrmadk.idType = LoginfmacoreRouter.loginDependency.idType
        loginsrmadk.isTokenRequired = LoginfmacoreRouter.loginDependency.isTokenRequired
    }

    @Throws(IOException::class)
    fun getCurrency(fileName: String): FetchCurrencyDetails {
        // The whole asset is read as text through CoreSDK's context, and use closes the reader; a
        // missing file throws IOException.
        val json = CoreSDK.getInstance().context.assets.open(fileName).bufferedReader()
            .use { it.readText() }
        // Malformed JSON makes Gson throw instead of returning a partial object.
        return Gson().fromJson<FetchCurrencyDetails>(
            json,
            FetchCurrencyDetails::class.java
        )
    }

    fun setLoginApitoken(accessToken: String?, refreshToken: String?) {
        if (refreshToken != null) {
            PlatformDataManager.getInstance()
                .setRefreshToken(refreshToken)
        }
        // The API token is cleared before the null check, so a null accessToken leaves it empty,
        // while a null refreshToken keeps the earlier refresh token.
        PlatformDataManager.getUserDataModel()
            .setAPIToken("")
        if (accessToken != null) {
            PlatformDataManager.getUserDataModel()
                .setAPIToken(accessToken)
        }
    }


    const val CONSTANT_ZERO = 0
    const val CONSTANT_ONE = 1
    /**
     * This is a var, so changing it alters the exit window for later presses.
     */
    var DELAY_2000_MILLIS: Long = 2000
    fun exitOnDoublePressBack(activity: Activity): Int {
        // On the first press the count becomes 1 and the toast shows. A second press before the
        // reset makes it 2 and ends the process.
        backPressedCount++
        if (backPressedCount == CONSTANT_ONE) {
            Toast.makeText(
                activity,
                activity.resources
                    .getString(R.string.mobiquity_press_again_exit),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            System.exit(0)
        }
        // Handler() binds to the calling thread's looper. Each press posts its own reset to 0
        // after DELAY_2000_MILLIS, so a press 2100 ms after the first counts as a first press
        // again.
        val handler = Handler()
        handler.postDelayed({
            backPressedCount = 0
        }, DELAY_2000_MILLIS)

        // Returns 1 after the first press, because the second press exits before reaching here.
        return backPressedCount
    }
}
