/*
 * Lets a calendar screen report the date the user picked, or a cancel.
 */
package com.evdelia.mobiquityuilibrary.calendar

import com.prolificinteractive.materialcalendarview.CalendarDay

interface CalendarDateFlowCallBack {

    fun calendarSelectedDate(date: CalendarDay?)
    fun onCancelClick()
}
