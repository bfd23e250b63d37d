/*
 * Builds the grid for one calendar month: the days from the Monday on or before the 1st to the
 * Sunday on or after the month's last day, padded by whole weeks until there are six rows.
 * buildMonth finds those two ends and pads the end through countWeeks. It then lists every day in
 * between and hands them to buildWeeks, which cuts them into seven-day rows and marks the days
 * outside the month. For February 2021 the range runs from Monday 1 February to Sunday 14 March,
 * which is 42 days in six rows.
 */
package com.velsazo.mijnstucommapp.controller.screens.timetable;

import java.util.ArrayList;
import java.util.List;

import app.timetable.model.MonthObject;
import app.timetable.model.Row;
import app.timetable.model.RowItem;
import app.util.AppLogger;
import app.util.TimetableComponent;

import com.velsazo.mijnstucommapp.controller.screens.timetable.calendar_manager.CalendarDayStyle;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Weeks;

class CalendarMonthBuilder {

    private static AppLogger logger = AppLogger.instance;

    // Pads the end date so the month grid always spans six weeks.
    private static DateTime extendEndToWeeks(DateTime dateTimeStartWeekOfStartMonth, DateTime dateTimeEndMonth) {

        // With extraWeek the count includes the last week: Monday 1 February to Sunday 28 February
        // 2021 gives 4, so 14 days are added.
        int weeksCount = countWeeks(dateTimeStartWeekOfStartMonth, dateTimeEndMonth, true);

        if(weeksCount < 6) {
            return dateTimeEndMonth.plusDays(7 * (6 - weeksCount));
        } else {
            return dateTimeEndMonth;
        }
    }

    /**
     * Counts calendar days in either order and compares local dates, so the time of day is
     * ignored; equal dates give 0.
     */
    static int daysBetween(DateTime a, DateTime b) {

        if(!a.isBefore(b)) {
            DateTime tmp = a;
            a = b;
            b = tmp;
        }

        return Days.daysBetween(a.toLocalDate(), b.toLocalDate()).getDays();
    }

    static int weeksBetween(DateTime a, DateTime b) {
        return countWeeks(a, b, false);
    }

    /**
     * Moves the earlier date back to its Monday and the later date forward to its Sunday, then
     * counts whole weeks between them. A four-week Monday-to-Sunday span is 27 days, so it yields
     * 3; extraWeek moves the end to the next Monday, which gives 4.
     */
    static int countWeeks(DateTime dateA, DateTime dateB, boolean extraWeek) {

        if(!dateA.isBefore(dateB)) {
            DateTime tmp = dateA;
            dateA = dateB;
            dateB = tmp;
        }

        DateTime weekA = dateA;
        DateTime weekB = dateB;

        weekA = weekA.dayOfWeek().withMinimumValue();
        weekB = weekB.dayOfWeek().withMaximumValue();

        if(extraWeek) {
            weekB = weekB.plusDays(1);
        }

        return Weeks.weeksBetween(weekA, weekB).getWeeks();
    }

    private static DateTime firstDayOfMonthWeek(DateTime a) {

        // Day 1 of the month moved to the Monday of its ISO week, which can fall in the previous
        // month.
        return a.withDayOfMonth(1).withDayOfWeek(1);
    }

    private static DateTime lastDayOfMonthWeek(DateTime a) {

        // Sunday of the week that holds the month's last day, which can fall in the next month.
        return a.dayOfMonth().withMaximumValue().withDayOfWeek(7);
    }

    private static List<DateTime> datesBetween(DateTime from, DateTime to) {

        List<DateTime> dateTimeList = new ArrayList<>(0);

        // Includes both ends, with one entry per day at the start's time of day; the list is empty
        // when from is after to.
        while (!from.isAfter(to)) {
            from.weekOfWeekyear();
            dateTimeList.add(from);
            from = from.plusDays(1);
        }

        return dateTimeList;
    }

    static MonthObject buildMonth(DateTime dateTime) {

        MonthObject monthObject = new MonthObject();

        DateTime firstDayOfWeekOfStartOfMonth = firstDayOfMonthWeek(dateTime);
        DateTime lastDayOfWeekOfEndOfMonth = lastDayOfMonthWeek(dateTime);
        lastDayOfWeekOfEndOfMonth = extendEndToWeeks(firstDayOfWeekOfStartOfMonth, lastDayOfWeekOfEndOfMonth);

        List<DateTime> dateTimeList = datesBetween(firstDayOfWeekOfStartOfMonth, lastDayOfWeekOfEndOfMonth);

        logger.logComponent(TimetableComponent.TIMETABLE_CALENDAR_DATE_HELPER, "getMonthObjectForDateTime: frameDateTime=" + dateTime + " firstDayOfWeekOfStartOfMonth=" + firstDayOfWeekOfStartOfMonth + " lastDayOfWeekOfEndOfMonth=" + lastDayOfWeekOfEndOfMonth);

        monthObject.setRows(buildWeeks(dateTimeList, dateTime));

        return monthObject;
    }

    private static List<Row> buildWeeks(List<DateTime> days, DateTime frameDateTime) {

        List<Row> monthRows = new ArrayList<>();

        List<RowItem> rowItems = new ArrayList<>();
        for(DateTime day : days) {

            RowItem rowItem = new RowItem("" + day.getDayOfMonth(), day);

            // Days from the neighbouring months get OTHER_MONTH; days of the frame month get no
            // style here.
            if(day.getMonthOfYear() != frameDateTime.getMonthOfYear()) {
                rowItem.setItemStyle(CalendarDayStyle.OTHER_MONTH);
            }
            rowItems.add(rowItem);
        }

        // Split the days into rows of seven.
        Row row = null;
        for(int i = 0; i < rowItems.size(); i++) {

            // A new row starts at every seventh item and takes that item's date as its week date.
            // buildMonth always passes whole weeks, so each row is full, and the last row is added
            // after the loop.
            if(i % 7 == 0) {
                if(row != null) {
                    monthRows.add(row);
                }

                row = new Row();
                row.setWeekDate(rowItems.get(i).getDate());
            }

            row.addItem(rowItems.get(i));
        }
        monthRows.add(row);

        return monthRows;
    }
}
