/*
 * Stateless singleton that exposes the view model's static getErrorTypeFor as a raw java9
 * BiFunction, taking an absence list and an initializing flag as plain objects.
 */
package app.attendance;

import com.velsazo.mijnstucommapp.controller.screens.attendance.AttendanceViewModel;


import java.util.List;

import java9.util.function.BiFunction;
import java9.util.function.Function;

public final class AttendanceListMapper implements BiFunction {
    public static final AttendanceListMapper INSTANCE = new AttendanceListMapper();

    private AttendanceListMapper() {}

    @Override
    public BiFunction andThen(Function function) {
        return BiFunction.super.andThen(function);
    }

    @Override
    public final Object apply(Object absences, Object isInitializing) {
        // Casting makes any argument that is not a List or a Boolean fail with ClassCastException
        // before the view model is reached.
        return AttendanceViewModel.getErrorTypeFor((List) absences, (Boolean) isInitializing);
    }
}
