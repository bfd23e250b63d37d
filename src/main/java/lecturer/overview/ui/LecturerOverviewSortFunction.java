package lecturer.overview.ui;

import com.velsazo.mijnstucommapp.controller.screens.lecturer_info.overview.LecturerOverviewViewModel;


import java.util.List;

import java9.util.function.Function;
import java9.util.function.Predicate;

/**
 * Adapts groupByInitial to the untyped BiFunction interface: first argument is the staff List, second
 * the Predicate. Casts fail on other argument types.
 */
public final class LecturerOverviewSortFunction implements java9.util.function.BiFunction {
    public final LecturerOverviewViewModel viewModel;


    public LecturerOverviewSortFunction(LecturerOverviewViewModel lecturerOverviewviewModel) {
        viewModel = lecturerOverviewviewModel;
    }

    @Override
    public final Object apply(Object object,Object object2) {
        return viewModel.groupByInitial(((List)object), ((Predicate)object2));
    }

    @Override
    public java9.util.function.BiFunction andThen(Function after) {
        return java9.util.function.BiFunction.super.andThen(after);
    }
}
