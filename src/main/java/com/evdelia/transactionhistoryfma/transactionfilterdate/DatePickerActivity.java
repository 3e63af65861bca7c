/*
 * Lets the user pick a from/to date range and returns both as "dd MMM yyyy" text in the result
 * intent. onCreate seeds the two fields from the router's shared dependency, wires the from/to
 * tabs and the calendar, and preselects the current month and the last listed year. paintUi runs
 * on every resume and rebuilds the month and year grids with listeners that store the chosen
 * positions and move the calendar through setCalendar. Whichever tab's marker view is visible
 * decides which field a calendar tap fills. The apply button checks both fields and their order
 * before returning RESULT_OK, and any menu item cancels.
 */
package com.evdelia.transactionhistoryfma.transactionfilterdate;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.evdelia.coresdk.CoreSDK;
import com.evdelia.coresdk.utils.ColorUtils;
import com.evdelia.transactionhistoryfma.R;
import com.evdelia.transactionhistoryfma.TransactionhistoryRouter;
import com.evdelia.transactionhistoryfma.utility.Utility;
import com.google.android.material.appbar.AppBarLayout;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.threeten.bp.LocalDateTime;

public class DatePickerActivity extends AppCompatActivity {

    /**
     * Result-intent extra keys; both values are in "dd MMM yyyy".
     */
    public static final String FROM_DATE_RESULT = "from_date";
    public static final String TO_DATE_RESULT = "to_date";
    /**
     * Number of years Utility.getLastNYears supplies to the year grid.
     */
    private static final int DEFAULT_YEARS = 10;
    private AppBarLayout appBarLayout;
    private List<String> lastNYears;
    private List<String> months = new ArrayList<>();
    /**
     * Both hold -1 until onCreate sets them; they are 0-based indexes into months and lastNYears.
     */
    private int selectedMonthPosition = -1, selectedYearPosition = -1;
    private GridView monthGrid, yearGrid;
    private MaterialCalendarView calendarView;
    private TextView fromDate, toDate;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date_picker);
        ColorUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        // The light-status-bar flag draws dark status icons so they stay visible on the white bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Valid only after setSupportActionBar; otherwise getSupportActionBar returns null.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        months = Arrays.asList(getResources().getStringArray(R.array.months));
        appBarLayout = (AppBarLayout) findViewById(R.id.app_bar);
        TextView applyButton = (TextView) findViewById(R.id.done);
        applyButton.setOnClickListener(view -> validateDates());
        applyButton.setTextColor(Color.parseColor(ColorUtils.getColorDataModel().getPrimaryColor()));
        lastNYears = Utility.getLastNYears(DEFAULT_YEARS);
        LinearLayout fromDateLayout = (LinearLayout) findViewById(R.id.from_date_layout);
        fromDate = (TextView) findViewById(R.id.from_date);
        View fromDateSelection = findViewById(R.id.from_date_selection);
        LinearLayout toDateLayout = (LinearLayout) findViewById(R.id.to_date_layout);
        toDate = (TextView) findViewById(R.id.to_date);
        View toDateSelection = findViewById(R.id.to_date_selection);
        // Clearing the calendar selection stops a day tapped for the other field from showing as
        // chosen for this one.
        fromDateLayout.setOnClickListener(v -> {
            fromDate.setBackground(getResources().getDrawable(R.drawable.transactiondate_selected));
            toDate.setBackground(getResources().getDrawable(R.drawable.transactiondate_unselected));
            fromDateSelection.setVisibility(View.VISIBLE);
            toDateSelection.setVisibility(View.INVISIBLE);
            calendarView.clearSelection();
        });
        toDateLayout.setOnClickListener(v -> {
            toDate.setBackground(getResources().getDrawable(R.drawable.transactiondate_selected));
            fromDate.setBackground(getResources().getDrawable(R.drawable.transactiondate_unselected));
            toDateSelection.setVisibility(View.VISIBLE);
            fromDateSelection.setVisibility(View.INVISIBLE);
            calendarView.clearSelection();
        });
        // Assigned after the tab listeners are registered; those lambdas read the field only when
        // tapped, which is after onCreate returns.
        calendarView = (MaterialCalendarView) findViewById(R.id.calendar_view);
        calendarView.setTopbarVisible(false);
        calendarView.setPagingEnabled(false);
        calendarView.setSelectionColor(getResources().getColor(R.color.button_background));
        fromDate.setText(TransactionhistoryRouter.transactionhistoryDependency.getFromDate());
        toDate.setText(TransactionhistoryRouter.transactionhistoryDependency.getToDate());
        // The dependency's dates are in its own filter format; they are reshown in "dd MMM yyyy",
        // the pattern that validateDates parses and returns.
        fromDate.setText(Utility.getFormattedDate(TransactionhistoryRouter.transactionhistoryDependency.getFromDate(),
                TransactionhistoryRouter.transactionhistoryDependency.getFilterDateFormat(), "dd MMM yyyy"));
        toDate.setText(Utility.getFormattedDate(TransactionhistoryRouter.transactionhistoryDependency.getToDate(),
                TransactionhistoryRouter.transactionhistoryDependency.getFilterDateFormat(), "dd MMM yyyy"));
        // The calendar day is written as yyyy-MM-dd text (its month is 0-based), which is
        // reformatted to the display pattern. If neither marker is visible, a tap changes no field.
        calendarView.setOnDateChangedListener((widget, date, selected) -> {
            if (fromDateSelection.getVisibility() == View.VISIBLE) {
                fromDate.setText(Utility.getFormattedDate(date.getYear() + "-" + (date.getMonth() + 1) + "-" + date.getDay(), "yyyy-MM-dd", "dd MMM yyyy"));
            } else if (toDateSelection.getVisibility() == View.VISIBLE) {
                toDate.setText(Utility.getFormattedDate(date.getYear() + "-" + (date.getMonth() + 1) + "-" + date.getDay(), "yyyy-MM-dd", "dd MMM yyyy"));
            }
        });
        // Month.getValue is 1..12, so subtracting 1 gives the 0-based grid index; for example, the
        // third month gives 3 - 1 = 2.
        selectedMonthPosition = LocalDateTime.now().getMonth().getValue() - 1;
        // Built without a listener; the onResume that always follows onCreate replaces this
        // adapter in paintUi with one that reacts to taps.
        GridAdapter monthAdapter = new GridAdapter(this,
                months, selectedMonthPosition, Color.parseColor(ColorUtils.getColorDataModel().getPrimaryColor()),
                null);
        monthGrid = (GridView) findViewById(R.id.month_grid);
        monthGrid.setAdapter(monthAdapter);
        // Preselects the last entry of the year list.
        selectedYearPosition = lastNYears.size() - 1;
        GridAdapter yearAdapter = new GridAdapter(this,
                lastNYears, selectedYearPosition, Color.parseColor(ColorUtils.getColorDataModel().getPrimaryColor()),
                null);
        yearGrid = (GridView) findViewById(R.id.year_grid);
        yearGrid.setAdapter(yearAdapter);
    }

    /**
     * Moves the calendar to day 1 of the chosen month and year. The zero-based grid position is
     * CalendarDay's 0..11 month. Paging is disabled, so the grids are the only way
     * to change the month shown.
     */
    private void setCalendar() {
        // A year entry that is not numeric makes parseInt throw NumberFormatException; the true
        // argument requests a smooth scroll to the new month.
        calendarView.setCurrentDate(CalendarDay.from(Integer.parseInt(lastNYears.get(selectedYearPosition)),
                selectedMonthPosition, 1), true);
    }


    /**
     * Runs the checks in order (from-date set, to-date set, from-date not after to-date) and
     * reports only the first one that fails. A field still showing the placeholder string counts
     * as unset.
     */
    private void validateDates() {
        String fromDateText = fromDate.getText().toString();
        String toDateText = toDate.getText().toString();
        if ((fromDateText.isEmpty() || getResources().getString(R.string.transactionfilter_dateplaceholder_text).equals(fromDateText))) {
            Toast.makeText(DatePickerActivity.this, getResources().getString(R.string.transactionfilter_selectfromdate_text), Toast.LENGTH_SHORT).show();
        } else if (toDateText.isEmpty() || getResources().getString(R.string.transactionfilter_dateplaceholder_text).equals(toDateText)) {
            Toast.makeText(DatePickerActivity.this, getResources().getString(R.string.transactionfilter_selecttodate_text), Toast.LENGTH_SHORT).show();
        } else if (Utility.isDateAfter(fromDateText, toDateText, "dd MMM yyyy")) {
            Toast.makeText(DatePickerActivity.this, getResources().getString(R.string.transactionfilter_dateerror_text), Toast.LENGTH_LONG).show();
        } else {
            // The extras carry display-format text, not the dependency's filter format, so the
            // receiver must convert them if it needs that format.
            setResult(RESULT_OK, new Intent().putExtra(FROM_DATE_RESULT, fromDateText)
                    .putExtra(TO_DATE_RESULT, toDateText));
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item is never inspected, so every menu item, including home/up, cancels the picker.
        setResult(RESULT_CANCELED);
        finish();
        return true;
    }


    @Override
    protected void onResume() {
        super.onResume();
        paintUi();
    }

    protected void paintUi() {
        // Tints the app bar background over its existing content, then invalidates it so the new
        // tint is drawn.
        appBarLayout.getBackground().setColorFilter(getResources().getColor(R.color.transactionhistory_toolbar_background), PorterDuff.Mode.SRC_ATOP);
        appBarLayout.invalidate();
        calendarView.setSelectionColor(Color.parseColor(ColorUtils.getColorDataModel().getPrimaryColor()));
        // Rebuilt on each resume from the stored position, so the highlight survives. The listener
        // acts only on a changed position, so tapping the month already selected does not move the
        // calendar. The lambda parameter shadows the field, hence the this qualifier.
        GridAdapter monthAdapter = new GridAdapter(this,
                months, selectedMonthPosition, Color.parseColor(ColorUtils.getColorDataModel().getPrimaryColor()),
                selectedMonthPosition -> {
                    if (selectedMonthPosition != this.selectedMonthPosition) {
                        this.selectedMonthPosition = selectedMonthPosition;
                        setCalendar();
                    }
                });
        monthGrid.setAdapter(monthAdapter);
        // The year selection keeps its value across resumes, as the month selection does.
        GridAdapter yearAdapter = new GridAdapter(this,
                lastNYears, selectedYearPosition, Color.parseColor(ColorUtils.getColorDataModel().getPrimaryColor()),
                selectedYearPosition -> {
                    if (selectedYearPosition != this.selectedYearPosition) {
                        this.selectedYearPosition = selectedYearPosition;
                        setCalendar();
                    }
                });
        yearGrid.setAdapter(yearAdapter);
        // Replaces the default up indicator and forces a white action bar on each resume.
        Drawable arrow = getResources().getDrawable(R.drawable.transactionhistory_back_arrow);
        getSupportActionBar().setHomeAsUpIndicator(arrow);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Ignores newBase and attaches the SDK's context instead, so this activity's resources and
        // configuration come from that context.
        super.attachBaseContext(CoreSDK.getInstance().getContext());
    }
}
