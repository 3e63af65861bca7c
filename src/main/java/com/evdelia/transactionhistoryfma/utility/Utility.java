package com.evdelia.transactionhistoryfma.utility;

import android.content.Context;
import android.util.Log;

import com.evdelia.transactionhistoryfma.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * This class holds all the util methods.
 */
public final class Utility {

    /**
     * Private because the class holds only static helpers and is never instantiated.
     */
    private Utility() {

    }

    /**
     * Checks whether the first date is after the second one.
     *
     * @param date1         Date1
     * @param otherDate2    Date2
     * @param simpleATSTime Date Format
     */
    public static boolean isDateAfter(String date1, String otherDate2, String simpleATSTime) {
        // A null or empty value on either side gives false instead of throwing. Equal instants
        // also give false because isAfter is strict.
        if ((date1 != null && !date1.isEmpty() && (otherDate2 != null && !otherDate2.isEmpty()))) {
            // Both strings must match simpleATSTime, or Joda's parse throws
            // IllegalArgumentException, which is not caught here.
            DateTimeFormatter df = DateTimeFormat.forPattern(simpleATSTime);
            DateTime date1par = DateTime.parse(date1, df);
            DateTime date2par = DateTime.parse(otherDate2, df);
            return date1par.isAfter(date2par);
        }
        return false;
    }

    /**
     * Formats the given date to the required format
     *
     * @param date   Date Information
     * @param format Date Format
     * @param output Output Date Format
     */
    public static String getFormattedDate(String date, String format, String output) {
        // A null date throws NullPointerException here. An empty one yields "-", and an
        // unparseable one is logged and yields "".
        if (!date.isEmpty()) {
            final SimpleDateFormat inputFormat = new SimpleDateFormat(format, Locale.getDefault());
            final SimpleDateFormat outputFormat = new SimpleDateFormat(output, Locale.getDefault());
            Date offerDate = null;
            try {
                offerDate = inputFormat.parse(date);
                return outputFormat.format(offerDate);
            } catch (ParseException e) {
                Log.w("", "Error while formatting date", e);
                return "";
            }
        } else {
            return "-";
        }
    }

    /**
     * Get's the given number years(inclusive current year) as list from current year.
     *
     * @param upto Year range
     */
    public static List<String> getLastNYears(int upto) {
        List<String> years = new ArrayList<>();

        for (int i = 0; i < upto; i++) {
            // A new Calendar on each pass reads the current time. An upto of zero or less gives an
            // empty list.
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.YEAR, -i);
            int year = calendar.get(Calendar.YEAR);
            years.add(String.valueOf(year));
        }
        // Reversed so the oldest year comes first: upto 3 in year Y gives Y-2, Y-1, Y.
        Collections.reverse(years);
        return years;
    }

    /**
     * Checks whether the given code is not one of the excluded service codes
     *
     * @param orderId Order id
     */
    public static Boolean checkServiceTransaction(String orderId) {
        // Matching is exact and case-sensitive. A null orderId matches none of the codes, so the
        // result is true.
        return !("IND03".equals(orderId) || "INDTAX01".equals(orderId) || "INDTAX02".equals(orderId)
                || "INDTAX03".equals(orderId) || "IND03B".equals(orderId));
    }

    /**
     * Returns formatted date
     *
     * @param presentFormat Date in yyyy-MM-dd HH:mm:ss.SSS format
     * @param requiredDate  Destination Date format
     */
    public static String getDate(String presentFormat, String requiredDate) throws ParseException {
        // The input pattern is fixed and uses the default locale. Any other shape throws
        // ParseException to the caller.
        Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").parse(presentFormat);
        return new SimpleDateFormat(requiredDate).format(Objects.requireNonNull(date));
    }

    public static String getStatusName(String statusName, Context context) {
        // A null statusName throws NullPointerException here. Any value other than exactly
        // "SUCCESS" or "FAILED" maps to the initiated text.
        switch (statusName) {
            case "SUCCESS":
                return context.getResources().getString(R.string.orderhistory_success_text);
            case "FAILED":
                return context.getResources().getString(R.string.orderhistory_failed_text);
            default:
                return context.getResources().getString(R.string.orderhistory_initiated_text);
        }

    }


}
