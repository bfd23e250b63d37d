/*
 * Styles for a calendar day cell; the withData flag is true only for DEFAULT_WITH_DATA.
 */
package com.velsazo.mijnstucommapp.controller.screens.timetable.calendar_manager;

public enum CalendarDayStyle {

    DEFAULT(false),

    OTHER_MONTH(false),

    DEFAULT_WITH_DATA(true);

    private final boolean withData;

    CalendarDayStyle(boolean withData) {
        this.withData = withData;
    }

    public boolean getWithData() {
        return withData;
    }
}
