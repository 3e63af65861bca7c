/*
 * Builds and shows a bottom-sheet date picker: a month header and a year header sit above a
 * MaterialCalendarView, and tapping either header swaps the calendar for a grid of short month
 * names or years. openCalendarBottomSheet inflates the layout, fills the year and month lists and
 * binds the header views before calling the setup methods, which read those lists and views. The
 * two selected positions and the two toggle flags are shared by the header listeners and the grid
 * adapters. Picking a grid item stores its position, hides the grid and calls setCalendar to move
 * the calendar to day 1 of that month and year. OK passes the calendar's selected date to the
 * callback, and Cancel reports cancellation.
 */
package com.evdelia.mobiquityuilibrary.calendar

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.evdelia.coresdk.CoreSDK
import com.evdelia.coresdk.data.remote.model.ColorDataModel
import com.evdelia.coresdk.utils.ColorUtils
import com.evdelia.mobiquityuilibrary.R
import com.evdelia.mobiquityuilibrary.dialog.BottomSheetDialogButton
import com.evdelia.mobiquityuilibrary.genericutils.Genericutils
import com.evdelia.uisdk.textviews.TextViewTitleRegularMedium
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView

import org.threeten.bp.LocalDateTime

/**
 * minYear and maxYear go to Genericutils to build the year list, and showFutureCalendar chooses
 * the next-years or last-years variant. On one instance, selectedMonthPosition keeps its value
 * when the sheet is opened again, while selectedYearsPosition is reset to the last year entry on
 * every open.
 */
class CalendarUtils(
    private val context: Context,
    private val calendarDateFlowCallBack: CalendarDateFlowCallBack,
    private val minYear: Int,
    private val maxYear: Int,
    private val showFutureCalendar: Boolean
    ) {

    /**
     * These views are bound in openCalendarBottomSheet and the setup methods it calls, so reading
     * any of them before the first open throws UninitializedPropertyAccessException.
     */
    private lateinit var calendarMonthTextView: TextViewTitleRegularMedium
    private lateinit var calendarYearTextView: TextViewTitleRegularMedium
    private lateinit var calendarMonthArrow: ImageView
    private lateinit var calendarYearsArrow: ImageView
    private lateinit var monthGrid: GridView
    private lateinit var yearsGrid: GridView
    /**
     * Each flag records whether its grid is open. A tap on one header clears the other header's
     * flag, so at most one grid counts as open at a time.
     */
    private var monthViewClicked: Boolean = false
    private  var yearsViewClicked: Boolean = false
    /**
     * Both lists are filled in openCalendarBottomSheet and read with !!, so every method that uses
     * them has to run after that point.
     */
    private var monthsFullNameList: List<String>? = null
    private var yearsList: List<String>? = null
    /**
     * Zero-based month index: month.value runs 1..12, so March gives 2. It indexes both month name
     * arrays and goes to CalendarDay unchanged in setCalendar, as CalendarDay counts months from 0.
     */
    private var selectedMonthPosition = LocalDateTime.now().month.value - 1
    /**
     * This stays -1 until openCalendarBottomSheet sets it to the last index of yearsList, for
     * example 9 for a ten-entry list.
     */
    private var selectedYearsPosition = -1
    private lateinit var calendarView: MaterialCalendarView

    fun openCalendarBottomSheet() {
        val customBottomSheetDialogView = LayoutInflater.from(context).inflate(
            R.layout.calendar_bottomsheet_layout,
            null
        )

        val calendarBottomSheetDialog = BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme)
        calendarBottomSheetDialog.setCancelable(true)
        calendarBottomSheetDialog.setContentView(customBottomSheetDialogView)

        // The same bounds feed either helper, and the choice decides whether the list holds coming
        // or past years.
        if(showFutureCalendar) {
            yearsList = Genericutils.getNextNYears(maxYear, minYear)
        } else {
            yearsList = Genericutils.getLastNYears(maxYear, minYear)
        }
        monthsFullNameList = context.resources.getStringArray(R.array.calender_months_name).toList()
        // The sheet starts on the last year entry. With five entries, the header shows
        // yearsList[4] and setCalendar parses that same entry.
        selectedYearsPosition = yearsList!!.size - 1

        // The headers are bound here because setupMonthView and setupYearsView write their initial
        // text into them.
        calendarMonthTextView = customBottomSheetDialogView.findViewById(R.id.calendarMonthTextView)
        calendarMonthArrow = customBottomSheetDialogView.findViewById(R.id.calendarMonthArrow)
        calendarYearsArrow = customBottomSheetDialogView.findViewById(R.id.calendarYearArrow)
        calendarYearTextView = customBottomSheetDialogView.findViewById(R.id.calendarYearTextView)

        // The header listeners refer to calendarView, which is bound later in calenderViewSetup;
        // this works because those listeners only run on a later tap. setCalendar needs
        // calendarView, so it must come after calenderViewSetup.
        setupMonthView(customBottomSheetDialogView)
        setupYearsView(customBottomSheetDialogView)
        calenderViewSetup(customBottomSheetDialogView)
        setCalendar()

        val cancelButton = customBottomSheetDialogView.findViewById<BottomSheetDialogButton>(R.id.calendarCancelTextView)
        val okButton =  customBottomSheetDialogView.findViewById<BottomSheetDialogButton>(R.id.calendarOkTextView)
        okButton.setupPrimaryButtonView()
        cancelButton.setupSecondaryButtonView()
        cancelButton.setupDoubleButtonWidth()
        okButton.setupDoubleButtonWidth()
        cancelButton.setRoundButtonTextColor(context.resources.getColor(R.color.calender_cancel_button_text_color))
        cancelButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                calendarBottomSheetDialog.dismiss()
                calendarDateFlowCallBack.onCancelClick()
            }

        })

        // The sheet closes first, and a date is handed over only if a day was picked. With no day
        // picked, neither callback fires.
        okButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                calendarBottomSheetDialog.dismiss()
                if(calendarView.selectedDate != null) {
                    calendarDateFlowCallBack.calendarSelectedDate(calendarView.selectedDate!!)
                }
            }

        })

        // The show listener is registered before show() so that it is in place when the dialog
        // first appears.
        calenderSetShowListener(calendarBottomSheetDialog)
        calendarBottomSheetDialog.show()
    }

    /**
     * With the top bar hidden and paging disabled, the displayed month changes only through the
     * grid selections that call setCalendar.
     */
    private fun calenderViewSetup(customBottomSheetDialogView: View) {
        calendarView = customBottomSheetDialogView.findViewById(R.id.calendarView)
        calendarView.setSelectionColor(context.resources.getColor(R.color.colorPrimary))
        calendarView.setTopbarVisible(false)
        calendarView.setPagingEnabled(false)
    }

    // Dismisses the sheet once hidden and keeps it expanded while it is dragged.
    private fun calenderSetShowListener(calendarBottomSheetDialog: BottomSheetDialog) {
        calendarBottomSheetDialog.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            // design_bottom_sheet is the container id that Material's BottomSheetDialog uses. The
            // !! throws NullPointerException if no such view is found.
            val bottomSheet: FrameLayout? = d.findViewById(R.id.design_bottom_sheet)
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet!!)
            bottomSheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        when (newState) {
                            BottomSheetBehavior.STATE_HIDDEN -> {
                                d.dismiss()
                            }

                            BottomSheetBehavior.STATE_DRAGGING -> {
                                bottomSheetBehavior.state = (BottomSheetBehavior.STATE_EXPANDED)
                            }
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    }

                })
        }
    }

    /**
     * The layer list is loaded through CoreSDK's context, not this.context, and its first layer is
     * tinted. The resource must be a LayerDrawable whose layer 0 is a GradientDrawable, or the
     * casts throw ClassCastException.
     */
    fun getDrawable(drawableId: Int, color: Int): Drawable {
        val layerDrawable =
            CoreSDK.getInstance().context.resources.getDrawable(drawableId) as LayerDrawable
        val androidShape = layerDrawable.getDrawable(0) as GradientDrawable
        androidShape.setColor(color)
        return layerDrawable
    }

    fun setupMonthView(customBottomSheetDialogView: View) {
        monthGrid = customBottomSheetDialogView.findViewById(R.id.calendar_month_grid)

        // The grid shows short names while the header shows full names. Both arrays are indexed by
        // selectedMonthPosition, so they must list the months in the same order.
        val months =  context.resources.getStringArray(R.array.calender_months_shortname).toList()

        calendarMonthTextView.setText(monthsFullNameList!![selectedMonthPosition])

        val monthLayout = customBottomSheetDialogView.findViewById<RelativeLayout>(R.id.calendarMonthLayout)
        monthLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // On every tap the header is first highlighted with the primary color and an up
                // arrow. The closing branch below then sets both back to the plain color and the
                // dropdown icon.
                val colorDataModel: ColorDataModel? = ColorUtils.getColorDataModel()
                calendarMonthTextView.setTextColor(Color.parseColor(colorDataModel?.primaryColor))
                calendarMonthArrow.setImageDrawable(context.getDrawable(R.drawable.calendar_arrow_up))


                // Clearing the year flag makes a later tap on the year header open its grid
                // instead of closing it.
                yearsViewClicked = false
                if(!monthViewClicked) {
                    monthViewClicked = true
                    calendarView.visibility = View.GONE
                    monthGrid.visibility = View.VISIBLE
                    yearsGrid.visibility = View.GONE

                    calendarYearTextView.setTextColor(context.resources.getColor(R.color.calendar_year_text_color))
                    calendarYearsArrow.setImageDrawable(context.getDrawable(R.drawable.calendar_dropdown_icon))
                    // A new adapter is built each time the grid opens, so it highlights the month
                    // that is selected at that moment.
                    setupMonthViewAdapter(months, calendarMonthTextView, monthGrid, calendarMonthArrow)
                } else {
                    monthViewClicked = false
                    calendarMonthTextView.setTextColor(context.resources.getColor(R.color.calendar_year_text_color))
                    calendarMonthArrow.setImageDrawable(context.getDrawable(R.drawable.calendar_dropdown_icon))
                    calendarView.visibility = View.VISIBLE
                    monthGrid.visibility = View.GONE
                    yearsGrid.visibility = View.GONE

                }
            }

        })
    }

    fun setupYearsView(customBottomSheetDialogView: View) {
        yearsGrid = customBottomSheetDialogView.findViewById(R.id.calendar_year_grid)

        // This relies on selectedYearsPosition having been set in openCalendarBottomSheet; at its
        // initial -1 the lookup would throw IndexOutOfBoundsException.
        calendarYearTextView.setText(yearsList!![selectedYearsPosition])

        val yearLayout = customBottomSheetDialogView.findViewById<RelativeLayout>(R.id.calendarYearLayout)
        yearLayout.setOnClickListener(object  : View.OnClickListener {
            override fun onClick(view: View?) {
                val colorDataModel: ColorDataModel? = ColorUtils.getColorDataModel()
                calendarYearTextView.setTextColor(Color.parseColor(colorDataModel?.primaryColor))
                calendarYearsArrow.setImageDrawable(context.getDrawable(R.drawable.calendar_arrow_up))

                // This mirrors the month header: clearing the month flag lets the next month tap
                // open its grid.
                monthViewClicked = false
                if(!yearsViewClicked) {
                    yearsViewClicked = true
                    calendarView.visibility = View.GONE
                    monthGrid.visibility = View.GONE
                    yearsGrid.visibility = View.VISIBLE

                    calendarMonthTextView.setTextColor(context.resources.getColor(R.color.calendar_year_text_color))
                    calendarMonthArrow.setImageDrawable(context.getDrawable(R.drawable.calendar_dropdown_icon))
                    // As with months, the adapter is rebuilt on each opening so that the current
                    // year is highlighted.
                    setupYearViewAdapter(yearsList!!, calendarYearTextView, yearsGrid, calendarYearsArrow)
                } else {
                    calendarYearTextView.setTextColor(context.resources.getColor(R.color.calendar_year_text_color))
                    calendarYearsArrow.setImageDrawable(context.getDrawable(R.drawable.calendar_dropdown_icon))
                    yearsViewClicked = false
                    calendarView.visibility = View.VISIBLE
                    yearsGrid.visibility = View.GONE
                    monthGrid.visibility = View.GONE

                }
            }

        })
    }

    fun setupMonthViewAdapter(
        months: List<String>,
        selectedMonthTextView: TextView,
        monthGrid: GridView,
        calendarMonthArrow: ImageView
    ) {
        // The adapter receives the current position to highlight and the primary color. Its
        // listener is the only place outside construction where selectedMonthPosition changes.
        val monthAdapter = GridAdapter(
            context, months, selectedMonthPosition, Color.parseColor(ColorUtils.getColorDataModel()?.primaryColor),
            object : GridAdapter.GridItemSelectedListener {
                override fun onItemSelected(position: Int) {
                    selectedMonthPosition = position
                    // The header takes its text from the full-name list at the picked index. For
                    // example, picking the third cell stores 2 and shows the third full name.
                    selectedMonthTextView.setText(monthsFullNameList!![selectedMonthPosition])
                    selectedMonthTextView.setTextColor(context.resources.getColor(R.color.calendar_year_text_color))
                    calendarMonthArrow.setImageDrawable(context.getDrawable(R.drawable.calendar_dropdown_icon))
                    monthGrid.visibility =View.GONE
                    calendarView.visibility =View.VISIBLE

                    monthViewClicked = false
                    // Clearing the selection drops a day picked under the old month, so OK cannot
                    // report a date from before the change. setCalendar then moves the calendar to
                    // the new month.
                    calendarView.clearSelection()
                    setCalendar()
                }
            }
        )
        monthGrid.adapter = monthAdapter
    }

    fun setupYearViewAdapter(
        years: List<String>,
        selectedYearTextView: TextView,
        yearGrid: GridView,
        calendarYearsArrow: ImageView
    ) {
        // The same GridAdapter serves years, highlighting selectedYearsPosition. Its listener is
        // the only place that position changes after openCalendarBottomSheet resets it.
        val yearsAdapter = GridAdapter(
            context, years, selectedYearsPosition, Color.parseColor(ColorUtils.getColorDataModel()?.primaryColor),
            object : GridAdapter.GridItemSelectedListener {
                override fun onItemSelected(position: Int) {
                    selectedYearsPosition = position
                    selectedYearTextView.setTextColor(context.resources.getColor(R.color.calendar_year_text_color))
                    calendarYearsArrow.setImageDrawable(context.getDrawable(R.drawable.calendar_dropdown_icon))

                    // The text comes from the list passed to this method, which is yearsList
                    // itself, so the header and setCalendar read the same entry.
                    selectedYearTextView.setText(years[selectedYearsPosition])

                    yearGrid.visibility = View.GONE
                    calendarView.visibility =  View.VISIBLE

                    yearsViewClicked = false
                    // As with months, an earlier day selection is cleared before the calendar
                    // moves to the chosen year.
                    calendarView.clearSelection()
                    setCalendar()
                }
            }
        )
        yearGrid.adapter = yearsAdapter
    }

    /**
     * Jumps to day 1 of the chosen month; CalendarDay counts months from 0, as selectedMonthPosition
     * does. The year entry must be numeric, or Integer.parseInt throws NumberFormatException.
     */
    private fun setCalendar() {
        calendarView.setCurrentDate(
            CalendarDay.from(
                Integer.parseInt(yearsList!![selectedYearsPosition]),selectedMonthPosition, 1),true
        )
    }
}
