/*
 * Groups shared helpers for amount entry and display, repository error routing and app restart,
 * most of them reading settings from the CoreSDK singleton. handleErrorCode sorts a throwable into
 * a server response error, a missing connection or anything else, and sends the message either to
 * the given BehaviorSubject or to the view model's alert. The amount helpers set the input type, a
 * length limit and a zero-clearing watcher on an EditText, and getAmountWithCurrency formats a
 * value before placing the currency on the configured side.
 */
package com.evdelia.coresdk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.evdelia.coresdk.CoreSDK;
import com.evdelia.coresdk.R;
import com.evdelia.coresdk.base.BaseViewModel;
import com.evdelia.coresdk.data.remote.exception.NetworkExceptionHandler;
import com.evdelia.coresdk.data.remote.exception.ResponseExceptionHandler;

import io.reactivex.subjects.BehaviorSubject;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class CommonUtils {

    /**
     * Default length limit for note fields; setNoteMaxLength changes it for later
     * setNoteInputFilter calls only.
     */
    private static int noteMaxLength = 20;

    private CommonUtils() {
    }

    /**
     * Rejects null, empty text and a lone dot before parsing, so only other text reaches
     * parseDouble; a non-numeric string such as "abc" throws NumberFormatException. "0.00" gives
     * false and "5" gives true.
     */
    public static boolean isValidAmount(String amount) {
        return amount != null && !TextUtils.isEmpty(amount)
                && !amount.equals(".") && !(Double.parseDouble(amount) <= 0);
    }

    /**
     * Generic method to handle all error/exception coming from repository.
     *
     *  @param e the throwable object.
     */
    public static void handleErrorCode(Throwable e, BaseViewModel baseViewModel, BehaviorSubject<String> errorSubject) {
        if (e instanceof ResponseExceptionHandler.ResponseError) {
            ResponseExceptionHandler.ResponseError error = (ResponseExceptionHandler.ResponseError) e;
            handleResponseError(error.getErrorCode(), error.getErrorMsg(), baseViewModel, errorSubject);
        } else if (e instanceof NetworkExceptionHandler.NoInternet) {
            handleNoInternet(baseViewModel, errorSubject);
        } else {
            handleCommonThrowable(baseViewModel, errorSubject);
        }
    }

    /**
     * The three listed codes always open the exit dialog, even when an errorSubject is supplied;
     * every other code follows the same subject-or-alert rule as the other handlers.
     */
    private static void handleResponseError(String code, String message, BaseViewModel
            baseViewModel, BehaviorSubject<String> errorSubject) {
        // these error codes are fatal and close the flow
        if ("100179".equals(code) || "020100".equals(code) || "921".equals(code)) {
            baseViewModel.showExitOnErrorDialog(message);
        } else {
            if (errorSubject != null) {
                errorSubject.onNext(message);
            } else {
                baseViewModel.showAlert(message);
            }
        }
    }

    private static void handleNoInternet(BaseViewModel baseViewModel, BehaviorSubject<String> errorSubject) {
        if (errorSubject != null) {
            errorSubject.onNext(CoreSDK.getInstance().getContext().getResources().getString(R.string.common_no_internet_error_text));
        } else {
            baseViewModel.showAlert(CoreSDK.getInstance().getContext().getResources().getString(R.string.common_no_internet_error_text));
        }
    }

    private static void handleCommonThrowable(BaseViewModel baseViewModel, BehaviorSubject<String> errorSubject) {
        if (errorSubject != null) {
            errorSubject.onNext(CoreSDK.getInstance().getContext().getResources().getString(R.string.common_network_error_text));
        } else {
            baseViewModel.showAlert(CoreSDK.getInstance().getContext().getResources().getString(R.string.common_network_error_text));
        }
    }

    public static void setAmountInputFilter(EditText editText, int inputType, int maxVal) {
        // A positive SDK-wide input type overrides the inputType argument.
        if (CoreSDK.getInstance().getAmountInputFilter() > 0) {
            editText.setInputType(CoreSDK.getInstance().getAmountInputFilter());
        } else {
            editText.setInputType(inputType);
        }
        setLengthInputFilter(editText, maxVal);
        setAmountTextWatcher(editText);
    }

    private static void setLengthInputFilter(EditText editText, int maxVal) {
        // setFilters replaces any filters already on the field with this single length filter.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxVal)});
    }

    public static void setNoteInputFilter(EditText editText){
        setLengthInputFilter(editText, noteMaxLength);
    }
    private static void setAmountTextWatcher(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clears the text only when it is exactly "0", so a typed amount cannot start with
                // a zero digit; longer text such as "0.5" pasted at once is left alone. Each call
                // adds one more watcher.
                if (s.toString().length() == 1 && s.toString().startsWith("0")) {
                    s.clear();
                }
            }
        });
    }

    public static void setNoteMaxLength(int maxLength) {
        CommonUtils.noteMaxLength = maxLength;
    }

    public static void restartApp(Context context) {
        // NEW_TASK with CLEAR_TASK starts the launcher activity in a fresh task that replaces the
        // current one; it is started before the process exits with status 0, since nothing runs
        // after exit.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
        Runtime.getRuntime().exit(0);
    }

    public static String getAmountWithCurrency(String amount){
        if(!TextUtils.isEmpty(amount)) {

            // Formatting runs only when an amount pattern is configured; otherwise the raw string
            // is used as given.
            if (CoreSDK.getInstance().getAmountFormat() != null) {
                amount = formatedAmount(amount);
            }
            if (CoreSDK.getInstance().isAppendCurrencyToRight()) {
                amount = amount + " " + CoreSDK.getInstance().getCurrency();
            } else {
                amount = CoreSDK.getInstance().getCurrency() + " " + amount;
            }
            return amount;
        }
        return "";
    }


    public static String formatedAmount(String amount){
        if(!TextUtils.isEmpty(amount)) {
            try {
                // Starts from US symbols, keeps '.' as the decimal separator and takes the
                // grouping separator from the SDK. With pattern "#,##0.00" and separator ',', the
                // input "1234.5" becomes "1,234.50".
                final DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols(Locale.US);

                decimalFormatSymbols.setDecimalSeparator('.');
                decimalFormatSymbols.setGroupingSeparator(CoreSDK.getInstance().getAmountSeparator());

                final DecimalFormat df = new DecimalFormat(CoreSDK.getInstance().getAmountFormat(), decimalFormatSymbols);
                amount = df.format(Double.parseDouble(amount));
            }catch (NumberFormatException e){
                //IGNORING FORMATTING
            }
            // Text that is not a number makes parseDouble throw, and the input is returned
            // unformatted.
            return amount;
        }
        return "";
    }

}
