package lecturer.overview.ui;

import com.velsazo.mijnstucommapp.controller.screens.lecturer_info.overview.LecturerOverviewViewModel;


import java.util.Map;

/**
 * Adapts resolveStateStatic to the untyped BiFunction interface: first argument is the grouped
 * Map, second a Boolean flag passed unchanged.
 */
public final class LecturerOverviewStaffGroupFunction implements java9.util.function.BiFunction {
    public final LecturerOverviewViewModel viewModel;


    public LecturerOverviewStaffGroupFunction(LecturerOverviewViewModel lecturerOverviewviewModel) {
        viewModel = lecturerOverviewviewModel;
    }

    @Override
    public final Object apply(Object object,Object object2) {
        return LecturerOverviewViewModel.resolveStateStatic(viewModel, ((Map)object), ((Boolean)object2));
    }

    @Override
    public java9.util.function.BiFunction andThen(java9.util.function.Function after) {
        return java9.util.function.BiFunction.super.andThen(after);
    }
}
