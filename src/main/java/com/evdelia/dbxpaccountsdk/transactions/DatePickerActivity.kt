/*
 * Lets the user pick a from date and a to date for a statement filter and returns both to the
 * caller through the activity result. The year grid and the month grid set which month the
 * calendar shows. One of the two date fields is active, shown by its visible selection indicator,
 * and a tapped day goes into that field. onCreate builds the views and seeds the fields from
 * AccountStatementRouter, and onResume rebuilds both grid adapters with selection listeners. Done
 * checks the picked dates and finishes with RESULT_OK, while any options item finishes with
 * RESULT_CANCELED.
 */
package com.evdelia.dbxpaccountsdk.transactions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.dbxpaccountsdk.AccountSDK
import com.evdelia.dbxpaccountsdk.R
import com.evdelia.dbxpaccountsdk.account.AccountStatementRouter
import com.evdelia.dbxpaccountsdk.util.MyGridView
import com.evdelia.dbxpaccountsdk.util.Util
import com.google.android.material.appbar.AppBarLayout
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener

import java.util.Calendar
import java.util.Locale

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

class DatePickerActivity : AppCompatActivity() {

    /**
     * Display fields for the range. They show the date in the device locale, while
     * selectedFromDate and selectedToDate hold the values that are returned.
     */
    private var toDate: TextView? = null
    private var fromDate: TextView? = null

    private var appBarLayout: AppBarLayout? = null
    private var calendarView: MaterialCalendarView? = null

    private var yearGrid: MyGridView? = null
    private var monthGrid: MyGridView? = null

    /**
     * Month names for the selected year, as returned by Util.getMonthsForYear. Grid positions
     * index into this list, not into the full R.array.months.
     */
    private var months: List<String> = mutableListOf()
    private var lastNYears: List<String>? = null

    /**
     * Indices into months and lastNYears. Both start at -1 and are set before any grid or click
     * handler reads them.
     */
    private var selectedMonthPosition: Int = -1
    private var selectedYearPosition: Int = -1

    /**
     * Empty until a day is tapped in the calendar, even though the fields display the router's
     * dates. validateDates reads only these, so pressing Done without tapping a day shows a toast.
     */
    private var selectedFromDate = ""
    private var selectedToDate = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_accounts_date_picker)

        ColorUtils.setStatusBarColor(this, this.resources.getColor(R.color.white))
        // The light status bar flag gives dark status icons, so they stay visible on the white
        // status bar set just above.
        this.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        setSupportActionBar(findViewById(R.id.toolbar))

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        appBarLayout = findViewById(R.id.app_bar)

        val done: TextView = findViewById(R.id.done)
        done.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                validateDates()
            }
        })
        val colorData = ColorUtils.getColorDataModel()
        done.setTextColor(Color.parseColor(colorData.primaryColor))

        // Both the year list and the calendar decorator use the value 6.
        lastNYears = Util.getLastNYears(6)

        val fromDateLayout: LinearLayout = findViewById(R.id.from_date_layout)
        fromDate = findViewById(R.id.from_date)
        val fromDateSelection: View = findViewById(R.id.from_date_selection)

        val toDateLayout: LinearLayout = findViewById(R.id.to_date_layout)
        toDate = findViewById(R.id.to_date)
        val toDateSelection: View = findViewById(R.id.to_date_selection)

        // Makes the from field active by showing its indicator and hiding the to indicator.
        // onDateSelected uses that visibility to decide which field a tapped day fills. It also
        // clears the calendar selection, so a day picked for the other field is no longer
        // highlighted.
        fromDateLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                fromDate!!.background = resources.getDrawable(R.drawable.exportdate_selected)
                toDate!!.background = resources.getDrawable(R.drawable.exportstatement_unselected)
                fromDateSelection.visibility = View.VISIBLE
                toDateSelection.visibility = View.INVISIBLE
                months = Util.getMonthsForYear(
                    resources,
                    lastNYears!![selectedYearPosition],
                    DEFAULT_MONTH
                )
                calendarView!!.clearSelection()
            }
        })

        toDateLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                toDate!!.background = resources.getDrawable(R.drawable.exportdate_selected)
                fromDate!!.background = resources.getDrawable(R.drawable.exportstatement_unselected)
                toDateSelection.visibility = View.VISIBLE
                fromDateSelection.visibility = View.INVISIBLE
                months = Util.getMonthsForYear(
                    resources,
                    lastNYears!![selectedYearPosition],
                    DEFAULT_MONTH
                )

                calendarView!!.clearSelection()

            }
        })

        calendarView = findViewById(R.id.calendar_view)
        calendarView!!.setTopbarVisible(false)
        calendarView!!.setPagingEnabled(false)
        calendarView!!.setSelectionColor(resources.getColor(R.color.button_background))
        val accountUIDependency = AccountSDK.accountDependency!!
        // Only when this flag is set are days outside the allowed window greyed out and made
        // unselectable.
        if (accountUIDependency.futureDatesDisabled) {
            calendarView!!.addDecorator(EnableOneToTenDecorator())
        }

        fromDate!!.text = AccountStatementRouter.fromDate
        toDate!!.text = AccountStatementRouter.toDate

        // Router dates come in AccountStatementRouter.filterDateFormat and are reformatted to "dd
        // MMM yyyy" in the device locale for display.
        fromDate!!.text = Util.getFormattedDate(
            AccountStatementRouter.fromDate,
            AccountStatementRouter.filterDateFormat,
            "dd MMM yyyy",
            Locale.getDefault()
        )

        toDate!!.text = Util.getFormattedDate(
            AccountStatementRouter.toDate,
            AccountStatementRouter.filterDateFormat,
            "dd MMM yyyy",
            Locale.getDefault()
        )

        calendarView!!.setOnDateChangedListener(object : OnDateSelectedListener {
            override fun onDateSelected(
                widget: MaterialCalendarView,
                date: CalendarDay,
                selected: Boolean
            ) {
                // The day is written to whichever field's indicator is visible. If neither
                // indicator is visible, the tap is ignored.
                if (fromDateSelection.visibility == View.VISIBLE) {
                    fromDate!!.text = Util.getFormattedDate(
                        "${date.year}-${date.month + 1}-${date.day}",
                        "yyyy-MM-dd",
                        "dd MMM yyyy",
                        Locale.getDefault()
                    )

                    // The stored value uses Locale.ENGLISH, so the text that validateDates
                    // compares and returns does not depend on the device language. The displayed
                    // text may differ from it.
                    selectedFromDate = Util.getFormattedDate(
                        "${date.year}-${date.month + 1}-${date.day}",
                        "yyyy-MM-dd",
                        "dd MMM yyyy",
                        Locale.ENGLISH
                    )

                } else if (toDateSelection.visibility == View.VISIBLE) {
                    toDate!!.text = Util.getFormattedDate(
                        "${date.year}-${date.month + 1}-${date.day}",
                        "yyyy-MM-dd",
                        "dd MMM yyyy",
                        Locale.getDefault()
                    )

                    selectedToDate = Util.getFormattedDate(
                        "${date.year}-${date.month + 1}-${date.day}",
                        "yyyy-MM-dd",
                        "dd MMM yyyy",
                        Locale.ENGLISH
                    )
                }
            }
        })

        // By default the last entry of lastNYears is selected, and the months come from that same
        // entry.
        selectedYearPosition = lastNYears!!.size - 1
        var adapter =
            GridAdapter(
                this,
                lastNYears!!.toTypedArray(),
                selectedYearPosition,
                Color.parseColor(ColorUtils.getColorDataModel().primaryColor),
                false,
                null
            )

        yearGrid = findViewById(R.id.year_grid)
        yearGrid!!.adapter = adapter

        months = Util.getMonthsForYear(resources, lastNYears!!.last(), DEFAULT_MONTH)
        // The month of now() is converted to a 0-based position, so August (value 8) selects
        // position 7.
        selectedMonthPosition = LocalDateTime.now().month.value - 1
        var adapter1 =
            GridAdapter(
                this,
                months.toTypedArray(),
                selectedMonthPosition,
                Color.parseColor(ColorUtils.getColorDataModel().primaryColor),
                true,
                null
            )

        monthGrid = findViewById(R.id.month_grid)
        monthGrid!!.adapter = adapter1
    }

    /**
     * Moves the calendar to the first day of the selected month and year. Both positions must be
     * valid indices into months and lastNYears.
     */
    private fun setCalendar() {
        var monthsArray: Array<String> = resources.getStringArray(R.array.months)
        // months may hold only some month names, so the grid position is mapped back through the
        // full R.array.months list. CalendarDay takes that 0-based index as the month, e.g. index 2
        // is March.
        var selectedMonth: Int = monthsArray.indexOf(months[selectedMonthPosition])
        calendarView!!.setCurrentDate(
            CalendarDay.from(
                lastNYears!![selectedYearPosition].toInt(), selectedMonth, 1
            ), true
        )
    }

    /**
     * The checks run in order and stop at the first failure: from missing, then to missing, then
     * from later than to. Each failure shows a toast and keeps the activity open.
     */
    private fun validateDates() {
        var fromDate = selectedFromDate
        var toDate = selectedToDate

        // Placeholder text counts as no selection, the same as an empty string.
        if (fromDate.isNullOrEmpty() || fromDate.equals(resources.getString(R.string.date_placeholder))) {
            Toast.makeText(
                this,
                resources.getString(R.string.select_from_date),
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        if (toDate.isNullOrEmpty() || toDate.equals(resources.getString(R.string.date_placeholder))) {
            Toast.makeText(
                this,
                resources.getString(R.string.select_dates),
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        // Dates are compared in the English "dd MMM yyyy" form in which they were stored. A from
        // date equal to the to date counts as valid only if Util.isDateAfter returns false for
        // equal dates.
        if (Util.isDateAfter(fromDate, toDate, "dd MMM yyyy")) {
            Toast.makeText(
                this,
                resources
                    .getString(R.string.account_date_error),
                Toast.LENGTH_LONG
            ).show()
            return
        }

        // The caller gets both forms: the English "dd MMM yyyy" values under the *_RESULT keys and
        // the displayed text under the *_DISPLAY_RESULT keys.
        setResult(Activity.RESULT_OK, Intent().putExtra(FROM_DATE_RESULT, fromDate)
            .putExtra(TO_DATE_RESULT, toDate).putExtra(FROM_DATE_DISPLAY_RESULT, this.fromDate!!.text.toString())
            .putExtra(TO_DATE_DISPLAY_RESULT, this.toDate!!.text.toString()))
        finish()
    }

    /**
     * Every options item, including the home/up arrow, is treated as cancel.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        setResult(Activity.RESULT_CANCELED)
        finish()
        return true
    }

    override fun onResume() {
        super.onResume()
        paintUi()
    }

    /**
     * Runs on every resume. It re-tints the toolbar and calendar with the current primary color
     * and recreates both grid adapters, this time with selection listeners that write the selected
     * positions.
     */
    protected fun paintUi() {

        // SRC_ATOP tints the existing app bar background drawable with the toolbar color without
        // replacing the drawable.
        appBarLayout!!.background.setColorFilter(
            resources.getColor(R.color.exportstatement_toolbar_background),
            PorterDuff.Mode.SRC_ATOP
        )
        appBarLayout!!.invalidate()

        calendarView!!.setSelectionColor(
            Color.parseColor(
                ColorUtils.getColorDataModel().primaryColor
            )
        )

        var adapter1 =
            GridAdapter(this,
                months.toTypedArray(),
                selectedMonthPosition,
                Color.parseColor(ColorUtils.getColorDataModel().primaryColor),
                true, object : GridAdapter.GridItemSelectedListener{
                    override fun onItemSelected(position: Int) {
                        // A tap on the month that is already selected does nothing, so the
                        // calendar is not reset.
                        if (position != selectedMonthPosition) {
                            selectedMonthPosition = position
                            setCalendar()
                        }
                    }
                })
        monthGrid!!.adapter = adapter1

        // The year selection keeps its value across resumes, as selectedMonthPosition does.
        if (selectedYearPosition !in lastNYears!!.indices) selectedYearPosition = lastNYears!!.size - 1
        var adapter =
            GridAdapter(
                this,
                lastNYears!!.toTypedArray(),
                selectedYearPosition,
                Color.parseColor(ColorUtils.getColorDataModel().primaryColor),
                false, object : GridAdapter.GridItemSelectedListener{
                    override fun onItemSelected(position: Int) {
                        if (position != selectedYearPosition) {
                            selectedYearPosition = position
                            // The new year's month list may have a different length, so the month
                            // resets to position 0 so that it stays within range.
                            selectedMonthPosition = 0

                            months = Util.getMonthsForYear(
                                resources,
                                lastNYears!![selectedYearPosition],
                                DEFAULT_MONTH
                            )
                            // setCalendar runs only after months is reloaded, because it looks up
                            // months[selectedMonthPosition] in the new list.
                            setCalendar()
                            // The month adapter captured above gets the new items and selection,
                            // and it is reassigned to the grid so the grid redraws with them.
                            adapter1.setItem(months.toTypedArray())
                            adapter1.setSelectedItem(selectedMonthPosition)
                            monthGrid!!.adapter = adapter1
                        }
                    }
                })
        yearGrid!!.adapter = adapter

        val upArrow: Drawable = resources.getDrawable(R.drawable.arrow_back)
        supportActionBar!!.setHomeAsUpIndicator(upArrow)

        supportActionBar!!.setBackgroundDrawable(
            ColorDrawable(resources.getColor(R.color.white))
        )
    }

    /**
     * Greys out and disables every day after today and every day earlier than DEFAULT_MONTH months
     * before today. For example, if today is the 15th, days before the 15th six months back cannot
     * be chosen.
     */
    private class EnableOneToTenDecorator : DayViewDecorator {
        override fun shouldDecorate(day: CalendarDay): Boolean {
            return (day.isAfter(CalendarDay.today()) ||
                    day.isBefore(CalendarDay.from(Calendar.getInstance().apply { add(Calendar.MONTH, -DEFAULT_MONTH) })))
        }

        override fun decorate(view: DayViewFacade) {
            view.addSpan(
                ForegroundColorSpan(
                    CoreSDK.getInstance().context.resources.getColor(R.color.export_disable_daterange_hint)
                )
            )
            view.setDaysDisabled(true)
        }
    }

    /**
     * The key strings are read by the caller from the result intent, so the caller should use
     * these constants rather than literals.
     */
    companion object {
        const val FROM_DATE_RESULT = "from_date"
        const val FROM_DATE_DISPLAY_RESULT = "from_display_date"
        const val TO_DATE_RESULT = "to_date"
        const val TO_DATE_DISPLAY_RESULT = "to_dispaly_date"
        /**
         * This value is the number of months passed to Util.getMonthsForYear and also the size of
         * the decorator's window back from today.
         */
        private const val DEFAULT_MONTH = 6
    }

    /**
     * The given base context is ignored and the CoreSDK context is used instead, so the activity's
     * resource lookups go through that context.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(CoreSDK.getInstance().context)
    }

}
