/*
 * Shared helpers for the Mobiquity screens turn failures into MobiquityBaseErrorModel objects,
 * pick the icon and texts that render them, and handle names and images. handleError sorts a
 * throwable into no-internet, session-expiry, server-response or generic server errors and pushes
 * the model onto an Rx subject. The subject is the caller's BehaviorSubject when one is given,
 * otherwise a subject on the view model. The getters below read the errorType and actionType
 * strings set there to choose drawables, titles, descriptions and button labels. Other helpers
 * crop names to initials, split full names, rotate, scale and save bitmaps, and read asset text.
 */
package com.evdelia.moneyplatformsdk.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Environment
import android.util.Log

import androidx.fragment.app.FragmentActivity

import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.data.remote.exception.NetworkExceptionHandler.NoInternet
import com.evdelia.coresdk.data.remote.exception.ResponseExceptionHandler.ResponseError
import com.evdelia.moneyplatformsdk.R
import com.evdelia.moneyplatformsdk.mobiquitybase.MobiquityBaseViewModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityBaseErrorModel
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityBaseErrorModel.ActionType
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityBaseErrorModel.ErrorType
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityBaseErrorModel.LayoutType
import com.evdelia.platformsdk.data.remote.PlatformResponseExceptionHandler.TokenResponseError

import io.reactivex.subjects.BehaviorSubject

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object MobiquityUtils {

    /**
     * Shared mutable state; a TokenResponseError only reaches a screen if this was set beforehand,
     * and nothing is emitted while it is null.
     */
    var currentViewModel: MobiquityBaseViewModel? = null
    /**
     * substring(0, 1) with these bounds keeps exactly the first character of a name.
     */
    const val INITIALS_START_INDEX = 0
    const val INITIALS_END_INDEX = 1
    //  To handle session expiry screen button action
    var actionOnClickOfSessionExpiryButton: (it: FragmentActivity) -> Unit = {}

    /**
     * Builds one error model and emits it at most once; session errors go to a session-expired
     * subject and return early, and every other case reaches the emit at the end.
     */
    fun handleError(
        throwable: Throwable,
        mobiquityBaseViewModel: MobiquityBaseViewModel,
        behaviorSubject: BehaviorSubject<MobiquityBaseErrorModel>?,
        action: () -> Unit
    ) {
        val mobiquityBaseViewModelError = MobiquityBaseErrorModel()
        if (throwable is NoInternet) {
            mobiquityBaseViewModelError.apply {
                message = CoreSDK.getInstance().context.getString(R.string.common_no_internet_error_text)
                // Enum names are stored as strings, and the getters below compare against these
                // same names.
                layoutType = MobiquityBaseErrorModel.LayoutType.VIEW.name
                actionType = MobiquityBaseErrorModel.ActionType.RETRY.name
                errorType = MobiquityBaseErrorModel.ErrorType.INTERNET_ERROR.name
                // Only the no-internet case stores the retry callback, matching its RETRY action.
                actionHandler = action
            }
        } else {
            when (throwable) {
                is TokenResponseError -> {
                    mobiquityBaseViewModelError.message = CoreSDK.getInstance().context.getString(R.string.sessionexpiry_message_text)
                    // Uses the shared currentViewModel's subject, not the mobiquityBaseViewModel
                    // or behaviorSubject passed in.
                    currentViewModel?.mobiquityShowSessionExpiredError?.onNext(mobiquityBaseViewModelError)
                    return
                }
                is ResponseError -> {
                    mobiquityBaseViewModelError.apply {
                            // Falls back to the generic response-error text when the server sent
                            // no errorMsg.
                            message =
                                throwable.errorMsg?.let {
                                    it
                                } ?: CoreSDK.getInstance().context.getString(R.string.common_response_error_title)
                        layoutType = MobiquityBaseErrorModel.LayoutType.VIEW.name
                        actionType = MobiquityBaseErrorModel.ActionType.DISMISS.name
                        errorType = MobiquityBaseErrorModel.ErrorType.RESPONSE_PARSE_ERROR.name
                    }
                    // A session-expiry code diverts the already-filled model to the
                    // session-expired path instead of the normal error subject.
                    if (checkForInvalidSession(
                            throwable.errorCode,
                            behaviorSubject,
                            mobiquityBaseViewModel,
                            mobiquityBaseViewModelError
                        )
                    ) {
                        return
                    }
                }
                else -> {
                    mobiquityBaseViewModelError.apply {
                        message = CoreSDK.getInstance().context.getString(R.string.common_server_error_description)
                        layoutType = MobiquityBaseErrorModel.LayoutType.VIEW.name
                        actionType = MobiquityBaseErrorModel.ActionType.DISMISS.name
                        errorType = MobiquityBaseErrorModel.ErrorType.SERVER_ERROR.name
                    }
                }
            }
        }
        // onNext returns Unit, so the view model's subject is used only when behaviorSubject is
        // null.
        behaviorSubject?.onNext(mobiquityBaseViewModelError) ?: mobiquityBaseViewModel.showMobiquityError.onNext(mobiquityBaseViewModelError)
    }

    /**
     * This method is used to get the error drawable based on error type.
     * **/
    fun getErrorDrawable(mobiquityErrorModel: MobiquityBaseErrorModel): Int {
        val errorDrawable: Int
        // errorType must be non-null here because of the !!; any value other than INTERNET_ERROR
        // gets the generic icon.
        if (mobiquityErrorModel.errorType?.equals(MobiquityBaseErrorModel.ErrorType.INTERNET_ERROR.name)!!) {
            errorDrawable = R.drawable.commonerror_nointernet_icon
        }
        else {
            errorDrawable = R.drawable.common_somethingwentwrong_icon
        }
        return errorDrawable
    }

    /**
     * This method is used to get the title message based on error type.
     * **/
    fun getTitleErrorMessage(mobiquityErrorModel: MobiquityBaseErrorModel): String {
        val titleMessage: String

        // SERVER_ERROR, null or any unknown type all fall to the generic reason title.
        if (mobiquityErrorModel.errorType == MobiquityBaseErrorModel.ErrorType.INTERNET_ERROR.name) {
            titleMessage = CoreSDK.getInstance().context.getString(R.string.common_internet_error_title)
        }
        else if (mobiquityErrorModel.errorType == MobiquityBaseErrorModel.ErrorType.RESPONSE_PARSE_ERROR.name) {
            titleMessage = CoreSDK.getInstance().context.getString(R.string.common_response_error_reason)
        }
        else {
            titleMessage = CoreSDK.getInstance().context.getString(R.string.common_error_reason)
        }
        return titleMessage
    }

    /**
     * This method is used to get the description message based on error type.
     * **/
    fun getDescriptionMessage(mobiquityErrorModel: MobiquityBaseErrorModel): String {
        val descMessage: String

        if (mobiquityErrorModel.errorType == MobiquityBaseErrorModel.ErrorType.INTERNET_ERROR.name) {
            descMessage = CoreSDK.getInstance().context.getString(R.string.common_internet_error_description)
        } else if (mobiquityErrorModel.errorType == MobiquityBaseErrorModel.ErrorType.RESPONSE_PARSE_ERROR.name) {
            // For response errors the description is the model's own message, which handleError
            // filled with the server's errorMsg or its fallback text.
            descMessage = mobiquityErrorModel.message
        } else {
            descMessage =
                CoreSDK.getInstance().context.getString(R.string.common_server_error_description)
        }

        return descMessage
    }

    /**
     * This method is used to get the button text based on action type.
     * **/
    fun getButtonText(mobiquityErrorModel: MobiquityBaseErrorModel): String {
        val buttonText: String
        // Calling equals on the constant handles a null actionType; anything but RETRY, including
        // null, gets the dismiss label.
        if (ActionType.RETRY.name.equals(mobiquityErrorModel.actionType)) {
            buttonText = CoreSDK.getInstance().context.getString(R.string.common_error_retryaction_text)
        }
        else {
            buttonText = CoreSDK.getInstance().context.getString(R.string.common_error_dismissaction_text)
        }
        return buttonText
    }


    /**
     * Produces the same shape as the ResponseError branch of handleError, but with no
     * actionHandler, so getDescriptionMessage shows the given message with a dismiss button.
     */
    fun getMobiquityErrorViewModel(message: String): MobiquityBaseErrorModel {
        val mobiquityBaseViewModelError = MobiquityBaseErrorModel()
        mobiquityBaseViewModelError.apply {
            errorType = ErrorType.RESPONSE_PARSE_ERROR.name
            this.message = message
            actionType = ActionType.DISMISS.name
            layoutType = LayoutType.VIEW.name
        }
        return mobiquityBaseViewModelError
    }

    /**
     * This method is used to set the color of the first layer of a layer drawable.
     * **/
    fun getDrawable(drawableId: Int, color: Int): Drawable {
        // The resource must be a LayerDrawable whose first layer is a GradientDrawable, or the
        // casts below throw ClassCastException.
        val drawable: Drawable = CoreSDK.getInstance().context.resources.getDrawable(drawableId)
        val layerDrawable: LayerDrawable = drawable as LayerDrawable
        val gradientDrawable =
            layerDrawable.getDrawable(0).mutate() as GradientDrawable
        gradientDrawable.setColor(color)
        // Returns the outer LayerDrawable, which now holds the recolored first layer.
        return drawable
    }

    /**
     * This method is used to check whether the invalid session error should be shown or not.
     * **/
    private fun checkForInvalidSession(
        errorCode: String?,
        behaviourSubject: BehaviorSubject<MobiquityBaseErrorModel>?,
        moneyBaseViewModel: MobiquityBaseViewModel,
        errorMessage: MobiquityBaseErrorModel
    ): Boolean {
        //  921 - invalid session error code
        if ("921" == errorCode) {
            // Same routing rule as the final emit in handleError, but aimed at the session-expired
            // subject.
            behaviourSubject?.onNext(errorMessage)
                ?: moneyBaseViewModel.mobiquityShowSessionExpiredError.onNext(errorMessage)
            return true
        }
        return false
    }

    /**
     * This method is used to get the initials from the first name and last name.
     * **/
    fun getNameInitials(firstName: String?, lastName: String?): String {
        // A last name is used only when a first name exists, so ("", "doe") gives "" and ("jane",
        // "doe") gives "JD".
        var initialsStr = StringBuilder().apply {
            if (!firstName.isNullOrEmpty()) {
                if (!lastName.isNullOrEmpty()) {
                    append(firstName.substring(INITIALS_START_INDEX, INITIALS_END_INDEX))
                    append(lastName.substring(INITIALS_START_INDEX, INITIALS_END_INDEX))
                } else {
                    append(firstName.substring(INITIALS_START_INDEX, INITIALS_END_INDEX))
                }
            }
        }.toString()
        initialsStr = initialsStr.toUpperCase()
        return initialsStr
    }

    /**
     * This method is used to resize of the image.
     * **/
    fun getResizedImage(bitmap: Bitmap, angle: Int ,imageMaxSize: Int,
                        imageName :String, quality :Int):Pair<Bitmap, File>{
        // The JPEG is written straight into the external storage root under imageName, replacing
        // any file with that name.
        val root = Environment.getExternalStorageDirectory().toString()
        // create a new file, specifying the path, and the filename
        // which we want to save the file as.
        val mediaToUploadFile = File(root, imageName)

        // Rotating before resizing means the aspect ratio is measured on the upright image; a
        // 90-degree turn of 3000x4000 gives 4000x3000, which scales to 1000x750 for maxSize 1000.
        var imageToSave: Bitmap =  rotateImage(bitmap, angle.toFloat())

        imageToSave = getResizedBitmap(imageToSave, imageMaxSize)

        try {
            // use closes the stream even if compress throws; quality is handed to Bitmap.compress.
            FileOutputStream(mediaToUploadFile).use { fileOutputStream ->
                imageToSave.compress(
                    Bitmap.CompressFormat.JPEG,
                    quality,
                    fileOutputStream
                );
            }
        } catch (e: IOException) {
            // A failed write is only logged, so the returned File may be missing or incomplete
            // while the bitmap is still returned.
            Log.e("FILE ERROR", e.message, e)
        }
        return Pair(imageToSave, mediaToUploadFile)
    }

    /**
     * This method is used to resize of the image.
     * **/
    fun getResizedBitmap(image: Bitmap, maxSize: Int): Bitmap {
        var width = image.width
        var height = image.height
        val bitmapRatio = width.toFloat() / height.toFloat()
        // The longer side is set to maxSize and the other keeps the ratio: 4000x3000 with maxSize
        // 1000 gives ratio 1.33 and 1000x750, while 3000x4000 gives 750x1000. Square images take
        // the else branch and become maxSize by maxSize. Images smaller than maxSize are scaled up
        // as well.
        if (bitmapRatio > 1) {
            width = maxSize
            height = (width.toDouble() / bitmapRatio).toInt()
        } else {
            height = maxSize
            width = (height.toDouble() * bitmapRatio).toInt()
        }
        return Bitmap.createScaledBitmap(image, width, height, true)
    }

    /**
     * This method is used to rotate the image.
     * **/
    private fun rotateImage(source: Bitmap, angle: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle)
        // Passing the matrix to createBitmap gives the bitmap its rotated size; filter = true
        // smooths the resampled pixels.
        return Bitmap.createBitmap(
            source, 0, 0, source.width, source.height,
            matrix, true
        )
    }

    /**
     * This method is used to read the text of an asset file.
     * **/
    fun getJsonDataFromAsset(fileName: String): String? {
        val jsonString: String
        try {
            val context: Context = CoreSDK.getInstance().context
            // Reads the whole asset as one string, and use closes the reader afterwards.
            jsonString = context.assets.open(fileName).bufferedReader().use { it.readText() }
        } catch (ioException: IOException) {
            Log.e("getJsonDataFromAsset", ioException.message, ioException)
            // A missing or unreadable asset gives null instead of an exception, so callers must
            // check for null.
            return null
        }
        return jsonString
    }

    /**
     * Splits at the last space, so every word before it stays in the first name: "Mary Ann Lee"
     * gives ("Mary Ann", "Lee"), "Cher" gives ("Cher", ""), and "Ann " gives ("Ann", "").
     */
    fun getFirstLastName(name: String): Pair<String, String> {
        var firstName = name
        var lastName = ""
        if (name.contains(" ")) {
            firstName = name.substring(0, name.lastIndexOf(' '))
            lastName = name.substring(name.lastIndexOf(" ") + 1)
        }
        return Pair(firstName,lastName)
    }
}
