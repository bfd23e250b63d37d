package lecturer.overview.ui;

import com.velsazo.mijnstucommapp.controller.screens.lecturer_info.overview.LecturerOverviewViewModel;


import java.util.Map;

/**
 * Adapts resolveState to the untyped BiFunction interface: first argument is the grouped
 * Map, second a Boolean flag passed unchanged.
 */
public final class LecturerOverviewStaffGroupFunction implements java9.util.function.BiFunction {
    public final LecturerOverviewViewModel viewModel;


    public LecturerOverviewStaffGroupFunction(LecturerOverviewViewModel lecturerOverviewviewModel) {
        viewModel = lecturerOverviewviewModel;
    }

    @Override
    public final Object apply(Object object,Object object2) {
        return viewModel.resolveState(((Map)object), ((Boolean)object2));
    }

    @Override
    public java9.util.function.BiFunction andThen(java9.util.function.Function after) {
        return java9.util.function.BiFunction.super.andThen(after);
    }
}
