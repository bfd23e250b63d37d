/*
 * Adapts a LecturerDetailViewModel to the raw java9 Function interface, so each applied value
 * becomes a detail item; andThen and compose just call the interface defaults.
 */
package app.lecturer;

import com.velsazo.mijnstucommapp.controller.screens.lecturer_info.detail.LecturerDetailViewModel;


import java9.util.function.Function;

public final class LecturerDetailMapper implements Function {
    public final LecturerDetailViewModel viewModel;

    public LecturerDetailMapper(LecturerDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object o) {
        // The argument must be a String (or null), otherwise the cast throws ClassCastException.
        return this.viewModel.createDetailItem((String) o);
    }

    @Override
    public Function compose(Function function) {
        return Function.super.compose(function);
    }
}
