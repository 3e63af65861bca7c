/*
 * Collects UI and networking helpers for the SDK: text formatting for names, card numbers, account
 * types and dates, avatar loading with Glide, and turning failures into DbxpBaseErrorModel
 * objects. Error handling starts in handleError or handleServerError. They classify a throwable
 * and fill the model through the private icon, title, description and button helpers. They then
 * emit the model once, on a caller-supplied BehaviorSubject or on the view model's own stream.
 * Response bodies are decoded by getDbxpError and parseErrors with one lazily built Jackson
 * mapper. Session settings live in this singleton's mutable fields, so a change made by one caller
 * affects every later call.
 */
package com.evdelia.dbxpplatformssdk.util

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions.circleCropTransform
import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.data.remote.exception.NetworkExceptionHandler
import com.evdelia.coresdk.data.remote.exception.ResponseExceptionHandler
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.dbxpplatformssdk.R
import com.evdelia.dbxpplatformssdk.base.DbxpBaseViewModel
import com.evdelia.dbxpplatformssdk.model.DbxpBaseErrorModel
import com.evdelia.dbxpplatformssdk.model.Error
import com.evdelia.dbxpplatformssdk.model.account.Instrument
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinModule

import io.reactivex.subjects.BehaviorSubject

import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

import kotlin.jvm.Throws

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import retrofit2.HttpException

/**
 * Being an object, every field below is process-wide and shared by all screens that use these
 * helpers.
 */
@Suppress("unused")
object DbxpUtil {

    /**
     * Created on first use by getDeserializationObjectMapper and reused for every later parse.
     */
    private var deSerializationObjMapper: ObjectMapper? = null

    //Session expired handled in SDK, receive activity info to be shown on session expiry
    var sessionExpiredActivity: Class<out Any>? = null

    var SESSION_EXPIRED_CHECK = false
    var SESSION_TIMEOUT: Long = 0
    /**
     * handleError compares this string with a ResponseError's errorCode or an HttpException's
     * status code as text; a match routes the model to the session-expired path instead of the
     * normal error stream.
     */
    var SESSION_EXPIRED_CODE = "921"

    /**
     * Defaults to a no-op, so nothing happens until a host assigns a handler.
     */
    var actionOnClickOfSessionExpiryButton: (FragmentActivity) -> Unit = {}

    /**
     * These values are copied from CoreSDK once, when this object is first touched; later CoreSDK
     * changes are not seen unless the fields are reassigned.
     */
    init {
        SESSION_TIMEOUT = CoreSDK.getInstance().idleSessionTimeOut
        SESSION_EXPIRED_CHECK = CoreSDK.getInstance().isSessionExpiryCheckReq
    }

    /**
     * Returns the trailing chars characters, e.g. ("abcdef", 3) gives "def"; when chars is at
     * least the length, the whole string comes back unchanged.
     */
    fun getLastNChars(string: String, chars: Int): String {
        return if (string.length > chars) string.substring(string.length - chars)
        else string
    }

    // Gets name initials
    fun getInitials(name: String?): String? {
        // Null or empty input stays empty, so the result is "" rather than null despite the
        // nullable return type.
        var nameLocal = ""
        if (!name.isNullOrEmpty()) {
            // Collapsing whitespace first means "  ann   lee " splits into exactly two words and
            // yields "AL"; any words after the second are ignored.
            nameLocal = name.trim().replace("\\s+".toRegex(), " ")
            val nameArray = nameLocal.split("\\s+".toRegex()).toTypedArray()
            nameLocal = if (nameArray.size > 1) {
                (nameArray[0].substring(0, 1) + nameArray[1].substring(0, 1))
            } else {
                // A single word uses the first character of the original, untrimmed name.
                name.substring(0, 1)
            }
        }
        // Uppercasing uses the device's default locale.
        return nameLocal.uppercase(Locale.getDefault())
    }

    fun setImage(imageView: ImageView, imageUrl: String?, fallbackTextView: TextView, fallbackText: String?) {
        // With a URL the picture is loaded circle-cropped and the initials view is hidden.
        if (!imageUrl.isNullOrEmpty()) {
            Glide.with(imageView.context)
                .load(imageUrl)
                .apply(circleCropTransform().dontAnimate())
                .into(imageView)
            fallbackTextView.visibility = View.GONE
        } else {
            // Without a URL a circle of the primary colour is drawn instead, with the initials of
            // fallbackText shown over it.
            Glide.with(imageView.context)
                .load(ColorDrawable(ColorUtils.getInstance().getPrimaryColor(imageView.context)))
                .apply(circleCropTransform().dontAnimate())
                .into(imageView)
            fallbackTextView.text = getInitials(fallbackText)
            fallbackTextView.visibility = View.VISIBLE
        }
    }

    fun getMaskedChars(string: String): String {
        // Keeps at most the last four characters behind a fixed prefix, so "abcdefgh" becomes
        // "**** **** **** efgh" and "ab" becomes "**** **** **** ab".
        val last4Char = if (string.length > 4) string.substring(string.length - 4) else string
        val sb = StringBuilder("**** **** **** ")
        sb.append(last4Char)
        return sb.toString()
    }

    fun getAccountType(context: Context, instrument: Instrument?): String {
        // Savings is the default; only the exact lowercase value "current" in the instrument's
        // BA_ACCOUNT_TYPE field switches the label, so a null instrument, a missing key or any
        // other value stays savings.
        var accountType = context.resources.getString(R.string.savings_account)
        instrument?.let {
            val acc = it.fields["BA_ACCOUNT_TYPE"]
            if (!acc.isNullOrEmpty() && acc == "current") {
                accountType = context.resources.getString(R.string.current_account)
            }
        }
        return accountType
    }

    @Throws(IOException::class)
    fun getDbxpError(error: Throwable?): List<Error>? {
        // Only an HttpException with an error body is parsed; any other throwable, or a response
        // without a body, yields null. Reading string() consumes the body and can throw
        // IOException.
        return when (error) {
            is HttpException -> {
                error.response()?.errorBody()?.run {
                    parseErrors(string())
                }
            }
            else -> null
        }
    }

    @Throws(JsonProcessingException::class)
    fun parseErrors(response: String): List<Error>? {
        // The list is returned even when nothing matched, so this method hands back an empty list
        // rather than null.
        val errorList: MutableList<Error> = ArrayList()
        try {
            val jsonObject = JSONObject(response)
            val mapper = getDeserializationObjectMapper()
            // A top-level "error" object becomes one Error and "errors" becomes the whole array;
            // "error" wins when both exist, and an object with neither key leaves the list empty.
            if (jsonObject.has("error")) {
                val error = mapper.readValue(jsonObject.getJSONObject("error").toString(), Error::class.java)
                errorList.add(error)
            } else if (jsonObject.has("errors")) {
                errorList.addAll(mapper.readValue(jsonObject.getJSONArray("errors").toString(), object : TypeReference<List<Error>>() {}))
            }
        } catch (e: JSONException) {
            // Reached when the body is not a JSON object: "[{...},{...}]" is retried as a
            // top-level array and yields two errors, while text that is neither is logged and
            // gives an empty list. Jackson mapping failures are not caught here and reach the
            // caller.
            try {
                val jsonArray = JSONArray(response)
                val mapper = getDeserializationObjectMapper()
                errorList.addAll(mapper.readValue(jsonArray.toString(), object : TypeReference<List<Error>>() {}))
            } catch (e1: JSONException) {
                Log.w("DBXP", "Could not parse string to json: ", e1)
            }
        }
        return errorList
    }

    private fun getDeserializationObjectMapper(): ObjectMapper {
        // Built once with the Kotlin module, and the two features are reapplied on every call.
        // Unknown JSON fields are ignored, while a null for a primitive property makes readValue
        // throw.
        if (deSerializationObjMapper == null) {
            deSerializationObjMapper = ObjectMapper().registerModule(KotlinModule())
        }
        deSerializationObjMapper!!.configure(DeserializationFeature.FAIL_ON_NULL_FOR_PRIMITIVES, true)
        deSerializationObjMapper!!.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        return deSerializationObjMapper as ObjectMapper
    }

    /**
     * Builds a dismissable inline parse error carrying only the given message; no icon, title or
     * action handler is set.
     */
    fun getMobiquityErrorViewModel(message: String): DbxpBaseErrorModel {
        val mobiquityErrorViewModel = DbxpBaseErrorModel()
        mobiquityErrorViewModel.errorType = DbxpBaseErrorModel.ErrorType.RESPONSE_PARSE_ERROR.name
        mobiquityErrorViewModel.message = message
        mobiquityErrorViewModel.actionType = DbxpBaseErrorModel.ActionType.DISMISS.name
        mobiquityErrorViewModel.layoutType = DbxpBaseErrorModel.LayoutType.VIEW.name
        return mobiquityErrorViewModel
    }

    @Throws(IOException::class)
    fun handleError(throwable: Throwable, mobiquityBaseViewModel: DbxpBaseViewModel, behaviorSubject: BehaviorSubject<DbxpBaseErrorModel>?,
                    actionType: DbxpBaseErrorModel.ActionType? = null, defaultMessage: String? = null, action: () -> Unit) {

        // defaultMessage is only a starting value: the response branches and the fallback branch
        // overwrite message, so it survives only for NoInternet and ServerError.
        val dbxpBaseErrorModel = DbxpBaseErrorModel()
        if (defaultMessage != null) {
            dbxpBaseErrorModel.message = defaultMessage
        }
        when (throwable) {
            //check for no internet
            is NetworkExceptionHandler.NoInternet -> {
                // errorType and actionType must be set before the helper calls below, because
                // those helpers read them; here they yield the no-internet icon, title and
                // description and the try-again label.
                dbxpBaseErrorModel.errorType = DbxpBaseErrorModel.ErrorType.INTERNET_ERROR.name
                dbxpBaseErrorModel.layoutType = DbxpBaseErrorModel.LayoutType.VIEW.name
                dbxpBaseErrorModel.actionType = DbxpBaseErrorModel.ActionType.RETRY.name
                dbxpBaseErrorModel.icon = getErrorDrawable(dbxpBaseErrorModel)
                dbxpBaseErrorModel.title = getTitleErrorMessage(dbxpBaseErrorModel)
                dbxpBaseErrorModel.description = getDescriptionMessage(dbxpBaseErrorModel)
                dbxpBaseErrorModel.buttonText = getButtonText(dbxpBaseErrorModel)
                // The retry button runs the caller's action.
                dbxpBaseErrorModel.actionHandler = action
            }

            //check for response parse error
            is ResponseExceptionHandler.ResponseError -> {

                dbxpBaseErrorModel.errorType = DbxpBaseErrorModel.ErrorType.RESPONSE_PARSE_ERROR.name
                dbxpBaseErrorModel.layoutType = DbxpBaseErrorModel.LayoutType.VIEW.name

                // Without an explicit actionType the error can only be dismissed.
                if (actionType == null)
                    dbxpBaseErrorModel.actionType = DbxpBaseErrorModel.ActionType.DISMISS.name
                else
                    dbxpBaseErrorModel.actionType = actionType.name

                // getDbxpError returns a list only when the throwable is an HttpException;
                // otherwise the generic try-later text is kept.
                val dbxpError = getDbxpError(throwable)
                var dbxpErrorMessage = CoreSDK.getInstance().context.getString(R.string.response_error_try_later)
                //response error message
                if (dbxpError != null && dbxpError.isNotEmpty()) {
                    if (!dbxpError[0].message.isNullOrEmpty()) {
                        dbxpErrorMessage = dbxpError[0].message!!
                    } else
                        dbxpBaseErrorModel.actionHandler = action
                }

                dbxpBaseErrorModel.message = dbxpErrorMessage

                // On a matching session code, checkForInvalidSession emits the model and the
                // return skips the emission at the end, so exactly one event goes out.
                if (checkForInvalidSession(throwable.errorCode, behaviorSubject, mobiquityBaseViewModel, dbxpBaseErrorModel))
                    return
            }

            //check for HttpException
            is HttpException -> {

                dbxpBaseErrorModel.errorType = DbxpBaseErrorModel.ErrorType.RESPONSE_PARSE_ERROR.name
                dbxpBaseErrorModel.layoutType = DbxpBaseErrorModel.LayoutType.VIEW.name

                if (actionType == null)
                    dbxpBaseErrorModel.actionType = DbxpBaseErrorModel.ActionType.DISMISS.name
                else
                    dbxpBaseErrorModel.actionType = actionType.name

                val dbxpError = getDbxpError(throwable)

                var dbxpErrorMessage = CoreSDK.getInstance().context.getString(R.string.response_error_try_later)
                //response error message
                if (dbxpError != null && dbxpError.isNotEmpty()) {
                    if (!dbxpError[0].message.isNullOrEmpty()) {
                        dbxpErrorMessage = dbxpError[0].message!!
                    } else
                        dbxpBaseErrorModel.actionHandler = action
                }

                dbxpBaseErrorModel.message = dbxpErrorMessage

                // Here the HTTP status is compared as text, e.g. 401 becomes "401" and matches
                // only if SESSION_EXPIRED_CODE equals that string.
                if (checkForInvalidSession(throwable.code().toString(), behaviorSubject, mobiquityBaseViewModel, dbxpBaseErrorModel))
                    return
            }

            //check for server error
            is NetworkExceptionHandler.ServerError -> {

                // As with NoInternet, but the server-error type selects the timeout icon and the
                // server-error title and description; RETRY gives the try-again label.
                dbxpBaseErrorModel.errorType = DbxpBaseErrorModel.ErrorType.SERVER_ERROR.name
                dbxpBaseErrorModel.layoutType = DbxpBaseErrorModel.LayoutType.VIEW.name
                dbxpBaseErrorModel.actionType = DbxpBaseErrorModel.ActionType.RETRY.name
                dbxpBaseErrorModel.icon = getErrorDrawable(dbxpBaseErrorModel)
                dbxpBaseErrorModel.title = getTitleErrorMessage(dbxpBaseErrorModel)
                dbxpBaseErrorModel.description = getDescriptionMessage(dbxpBaseErrorModel)
                dbxpBaseErrorModel.buttonText = getButtonText(dbxpBaseErrorModel)
                dbxpBaseErrorModel.actionHandler = action

            }
            else -> {

                // Any other throwable gets an exit action and the generic try-later message, with
                // no icon, title or handler.
                dbxpBaseErrorModel.errorType = DbxpBaseErrorModel.ErrorType.SERVER_ERROR.name
                dbxpBaseErrorModel.layoutType = DbxpBaseErrorModel.LayoutType.VIEW.name
                dbxpBaseErrorModel.actionType = DbxpBaseErrorModel.ActionType.EXIT.name
                val somethingWentWrong = CoreSDK.getInstance().context.getString(R.string.response_error_try_later)

                //response error message
                dbxpBaseErrorModel.message = somethingWentWrong
            }
        }

        // A caller-supplied subject takes priority; otherwise the view model's showMobiquityError
        // stream receives the model.
        if (behaviorSubject != null) {
            behaviorSubject.onNext(dbxpBaseErrorModel)
        } else {
            mobiquityBaseViewModel.showMobiquityError.onNext(dbxpBaseErrorModel)
        }
    }


    /**
     * Emits a server error without a throwable; the action defaults to EXIT and the message to the
     * generic try-later text.
     */
    fun handleServerError(mobiquityBaseViewModel: DbxpBaseViewModel, behaviorSubject: BehaviorSubject<DbxpBaseErrorModel>?,
                          actionType: DbxpBaseErrorModel.ActionType? = null, defaultMessage: String? = null) {

        val dbxpBaseErrorModel = DbxpBaseErrorModel()

        if (defaultMessage != null) {
            dbxpBaseErrorModel.message = defaultMessage
        } else {
            val somethingWentWrong = CoreSDK.getInstance().context.getString(R.string.response_error_try_later)

            //response error message
            dbxpBaseErrorModel.message = somethingWentWrong
        }

        dbxpBaseErrorModel.errorType = DbxpBaseErrorModel.ErrorType.SERVER_ERROR.name
        dbxpBaseErrorModel.layoutType = DbxpBaseErrorModel.LayoutType.VIEW.name

        if (actionType == null)
            dbxpBaseErrorModel.actionType = DbxpBaseErrorModel.ActionType.EXIT.name
        else
            dbxpBaseErrorModel.actionType = actionType.name


        if (behaviorSubject != null) {
            behaviorSubject.onNext(dbxpBaseErrorModel)
        } else {
            mobiquityBaseViewModel.showMobiquityError.onNext(dbxpBaseErrorModel)
        }
    }


    private fun getErrorDrawable(mobiquityErrorModel: DbxpBaseErrorModel): Int {
        // Only the internet type gets its own drawable; every other type maps to the timeout
        // image.
        return if (mobiquityErrorModel.errorType == DbxpBaseErrorModel.ErrorType.INTERNET_ERROR.name) {
            R.drawable.no_internet
        } else {
            R.drawable.timeout
        }
    }

    private fun getTitleErrorMessage(mobiquityErrorModel: DbxpBaseErrorModel): String {
        // Matches on the enum name string stored in errorType; anything else, including null,
        // falls through to the server-error title.
        return when (mobiquityErrorModel.errorType) {
            DbxpBaseErrorModel.ErrorType.INTERNET_ERROR.name -> {
                CoreSDK.getInstance().context.getString(R.string.no_internet_connection)
            }
            DbxpBaseErrorModel.ErrorType.RESPONSE_PARSE_ERROR.name -> {
                CoreSDK.getInstance().context.getString(R.string.something_went_wrong)
            }
            else -> CoreSDK.getInstance().context.getString(R.string.server_error)
        }
    }

    private fun getDescriptionMessage(mobiquityErrorModel: DbxpBaseErrorModel): String {
        return when (mobiquityErrorModel.errorType) {
            DbxpBaseErrorModel.ErrorType.INTERNET_ERROR.name -> {
                CoreSDK.getInstance().context.getString(R.string.check_internet_connectivity)
            }
            DbxpBaseErrorModel.ErrorType.RESPONSE_PARSE_ERROR.name -> {
                // Parse errors reuse the message already set on the model, so that message must be
                // assigned before this is called.
                mobiquityErrorModel.message.toString()
            }
            else -> CoreSDK.getInstance().context.getString(R.string.server_error_try_later)
        }
    }

    private fun checkForInvalidSession(errorCode: String?, behaviourSubject: BehaviorSubject<DbxpBaseErrorModel>?, moneyBaseViewModel: DbxpBaseViewModel, errorMessage: DbxpBaseErrorModel): Boolean {
        // On a match, the model goes to the caller's subject when one is given, otherwise to the
        // view model's session-expired stream rather than its regular error stream. The true
        // result tells handleError to stop.
        return if (SESSION_EXPIRED_CODE == errorCode) {
            if (behaviourSubject != null) {
                behaviourSubject.onNext(errorMessage)
            } else {
                moneyBaseViewModel.getMobiquityShowSessionExpiredError().onNext(errorMessage)
            }
            true
        } else false
    }

    /**
     * Getting proper button text
     */
    private fun getButtonText(mobiquityErrorModel: DbxpBaseErrorModel): String {
        // Only RETRY gets the try-again label; every other or unset action shows dismiss.
        return if (DbxpBaseErrorModel.ActionType.RETRY.name == mobiquityErrorModel.actionType) {
            CoreSDK.getInstance().context.getString(R.string.button_try_again)
        } else {
            CoreSDK.getInstance().context.getString(R.string.button_dismiss)
        }
    }

    fun exitOnSessionExpiredFlow(context: Context?) {
        val activity = sessionExpiredActivity
        if (activity != null) {
            val intent = Intent(context, activity)
            // NEW_TASK with CLEAR_TASK starts the configured activity as the root of a fresh task
            // and removes the screens already in it. NEW_TASK also allows starting from a
            // non-activity context. A null context builds the intent but starts nothing.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION)
            context?.startActivity(intent)
        } else {
            Log.w("DBXP", "No activity specified on expiry")
        }
    }

    /**
     * @param date -date string to be formatted
     * @param actualFormat -existing format
     * @param requiredFormat -format to which conversion is required
     * @return -converted date string
     */
    fun getFormattedDate(date: String, actualFormat: String, requiredFormat: String): String? {
        // Both formatters use Locale.US, so month and day names parse and print the same on every
        // device.
        val simpleDateFormat = SimpleDateFormat(actualFormat, Locale.US)
        val outputFormat = SimpleDateFormat(requiredFormat, Locale.US)
        try {
            // For example, "yyyy-MM-dd" input with "dd/MM/yyyy" output moves the day to the front.
            // On a ParseException a warning is logged and an empty string is returned, so the
            // nullable result is never null here.
            val date1 = simpleDateFormat.parse(date)
            return outputFormat.format(date1!!)
        } catch (e: ParseException) {
            Log.w("DBXP", "Error while formatting date", e)
        }
        return ""
    }
}
