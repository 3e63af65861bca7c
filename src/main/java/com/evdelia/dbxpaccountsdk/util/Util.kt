/*
 * Stateless helpers for the account screens. They derive a display name from an email, group a
 * string into blocks of four and validate emails. They order statement items by parsed date and
 * build the year and month choices for a look-back window. They also convert and compare date
 * strings, check a locale's text direction and show a centred one-button dialog. Both sort helpers
 * parse each item's date with the shared AccountConstants formatter, and the date helpers work
 * through Calendar and SimpleDateFormat.
 */
package com.evdelia.dbxpaccountsdk.util

import android.app.Activity
import android.content.res.Resources
import android.graphics.drawable.Drawable
import com.evdelia.dbxpaccountsdk.AccountConstants
import com.evdelia.dbxpaccountsdk.R
import com.evdelia.dbxpaccountsdk.transactions.model.StatementItem
import com.evdelia.mobiquityuilibrary.dialog.AlertDialogListener
import com.evdelia.mobiquityuilibrary.dialog.MaterialDialog
import com.evdelia.uisdk.Utils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

object Util {


    fun getNameFromEmail(email: String): String {
        val fullnameMain=StringBuilder()
        var firstname = email.split("@".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        firstname[0] = capitalize(firstname[0])
        if (firstname[0].contains(".")) {
            val firstnames= firstname[0].split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            return fullnameMain.append(capitalize(firstnames.getOrElse(0) { "" }) + " " + capitalize(firstnames.getOrElse(1) { "" })).toString().trim()
        }
        return firstname[0]
    }
    /**
     * The rest of the string is lowercased, so "mcDONALD" becomes "Mcdonald".
     */
    private fun capitalize(s: String): String {

        return if (s.isNotEmpty()) {
            (s.substring(0, 1).uppercase(Locale.getDefault()) +
                    s.substring(1).lowercase(Locale.getDefault()))
        } else ""
    }
    // groups the characters in blocks of four, separated by spaces
    fun getSplitString(string: String?): String? {
        // A null input yields an empty string, not null.
        if (string == null) {
            return ""
        }
        var string = string
        string = string.replace(" ".toRegex(), "")
        // Each "." in the regex matches any character, and "$0 " puts the match back followed by a
        // space. "1234567890123" becomes "1234 5678 9012 3".
        string = string.replace("....".toRegex(), "$0 ")
        // The trim removes the trailing space that a final full block of four leaves behind.
        string = string.trim { it <= ' ' }
        return string
    }

    fun isEmailValid(email: String): Boolean {
        val pattern: Pattern = if (email.isNotEmpty()) {
            Pattern.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" +
                    "\\@" +
                    "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" +
                    "(" +
                    "\\." +
                    "[a-zA-Z0-9][a-zA-Z0-9\\-]{1,25}" +
                    ")+")
        } else {
            return false
        }
        val matcher: Matcher = pattern.matcher(email)
        return matcher.matches()
    }

    fun getTransactions(transactions: MutableList<StatementItem>): List<StatementItem> {
        // The list is sorted in place ascending and then reversed, so the newest items come first.
        // The same list instance is returned.
        transactions.sortWith(Comparator { o1: StatementItem, o2: StatementItem ->
            val date1 = AccountConstants.DATE_FORMATTER.parseDateTime(o1.date)
            val date2 = AccountConstants.DATE_FORMATTER.parseDateTime(o2.date)
            date1.compareTo(date2)
        })
        transactions.reverse()
        return transactions
    }
    /**
     * If the window starts in year Y-3 and today is in year Y, yearsCount is 4 and the result is
     * Y-3 through Y, oldest first.
     */
    fun getLastNYears(numberOfMonths: Int): List<String> {
        val listOfYears = ArrayList<String>()
        val today = Calendar.getInstance()
        val lastThreeYears = today.clone() as Calendar
        lastThreeYears.add(Calendar.MONTH, -numberOfMonths)
        val yearsCount = today[Calendar.YEAR] - lastThreeYears[Calendar.YEAR] + 1
        for (i in 0 until yearsCount) {
            listOfYears.add(lastThreeYears[Calendar.YEAR].toString())
            lastThreeYears.add(Calendar.YEAR, 1)
        }
        return listOfYears
    }
    /**
     * Only the first year of the window starts at the window's start month, and every later year
     * starts at January. The current year ends at the current month, inclusive. A year outside the
     * window yields an empty list.
     */
    fun getMonthsForYear(resources: Resources, year: String, numberOfMonths: Int): List<String> {
        val monthsForYear = ArrayList<String>()
        val months = resources.getStringArray(R.array.months)
        val today = Calendar.getInstance()
        val lastThreeYears = today.clone() as Calendar
        lastThreeYears.add(Calendar.MONTH, -numberOfMonths)
        val yearsCount = today[Calendar.YEAR] - lastThreeYears[Calendar.YEAR] + 1
        for (i in 0 until yearsCount) {
            if (i != 0) {
                // Index j into the months array follows Calendar's zero-based month numbering.
                lastThreeYears[Calendar.MONTH] = 0
            }
            if (year == lastThreeYears[Calendar.YEAR].toString()) {
                var monthsCount = 12
                if (year == today[Calendar.YEAR].toString()) {
                    monthsCount = today[Calendar.MONTH] + 1
                }
                // If the window starts at month 4 of the requested year, months[4] through
                // months[11] are added.
                for (j in lastThreeYears[Calendar.MONTH] until monthsCount) {
                    monthsForYear.add(months[j])
                }
                break
            }
            lastThreeYears.add(Calendar.YEAR, 1)
        }
        return monthsForYear
    }
    fun getFormattedDate(date: String, actualFormat: String, requiredFormat: String, locale: Locale = Locale.getDefault()): String {
        val actualDateFormat = SimpleDateFormat(actualFormat, locale)
        val requiredDateFormat = SimpleDateFormat(requiredFormat, locale)
        // Both patterns use the same locale. A ParseException is printed and turned into an empty
        // string.
        return try {
            requiredDateFormat.format(actualDateFormat.parse(date))
        } catch (ex: ParseException) {
            println("ERROR : " + ex.localizedMessage)
            ""
        }
    }
    fun isDateAfter(fromDate: String?, toDate: String?, dateFormat: String?): Boolean {
        var dateAfter = false
        // If either string is null or empty, the result is false. after is strict, so equal dates
        // also give false. A ParseException from either parse is not caught.
        if (fromDate != null && fromDate.isNotEmpty() && toDate != null && toDate.isNotEmpty()) {
            val formatter = SimpleDateFormat(dateFormat, Locale.ENGLISH)
            val parsedFromDate = formatter.parse(fromDate)
            val parsedToDate = formatter.parse(toDate)
            dateAfter = parsedFromDate.after(parsedToDate)
        }
        return dateAfter
    }
    fun getOldMonthDate(days: Int): String {
        val calendar: Calendar = Calendar.getInstance()
        calendar.time = Date()
        // The result is the date "days" days before now, shown as dd/MM/yyyy.
        calendar.add(Calendar.DAY_OF_YEAR, -days)
        val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
        return dateFormat.format(calendar.time)
    }

    fun isRTL(locale: Locale): Boolean {
        // The direction comes only from the first character of the locale's display name. That
        // name is rendered in the default locale's language.
        val directionality = Character.getDirectionality(locale.displayName[0])
        return directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT ||
                directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC
    }
    fun getServerDateFormat(date: String): String {
        val spf2 = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
        // The same formatter is reused. applyPattern switches it to the output pattern after
        // parsing, so "05 Mar" with a year comes out as "05/03" with the same year.
        val newDate = spf2.parse(date)
        spf2.applyPattern("dd/MM/yyyy")
        return spf2.format(newDate)
    }

    fun showCustomDialog(
            message: String,
            drawable: Drawable,
            title: String,
            activity: Activity,
            materialDialogListner: AlertDialogListener
    ) {
        // The close icon is hidden, and the OK button is the only action, with white text. Both
        // the title and the message are centred.
        val customDialog = MaterialDialog(materialDialogListner)
        customDialog.showDialog(activity)
        customDialog.showHideCloseIcon(false)
        customDialog.setTitle(title)
        customDialog.setMessage(message)
        customDialog.setDialogIcon(drawable)
        customDialog.setOkButtonText(activity.resources.getString(R.string.ok))
        customDialog.setRoundButtonTextColor(activity.resources.getColor(R.color.white))
        customDialog.setOkButtonBackgroundColor(
                Utils.getDrawableWithPrimaryColor(R.drawable.accountdetails_dialog_ok_background, false, 0)
        )
        customDialog.setTitleTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
        customDialog.setMessageTextAlignment(com.evdelia.mobiquityuilibrary.Utils.CENTER)
    }

    fun sortTransactionList(transactionList: MutableList<StatementItem>, sortedByLatest: Boolean) {

        // The list is sorted in place and nothing is returned. Both dates are parsed again on
        // every comparison.
        transactionList.sortWith(Comparator { o1: StatementItem, o2: StatementItem ->
            val date1 = AccountConstants.DATE_FORMATTER.parseDateTime(o1.date)
            val date2 = AccountConstants.DATE_FORMATTER.parseDateTime(o2.date)
            if (sortedByLatest) { // ascending by date
                date1.compareTo(date2)
            } else { // descending by date
                date2.compareTo(date1)
            }
        })
    }

}
