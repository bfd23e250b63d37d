/*
 * Adapts the static StudyProgressOverviewViewModel.resolveEmptyState to a java9 BiFunction,
 * passing the held view model as its first argument. apply casts its first argument to List and
 * its second to Boolean, so arguments of any other type fail with ClassCastException.
 */
package app.studyprogress;

import com.velsazo.mijnstucommapp.controller.screens.studyprogress.main.StudyProgressOverviewViewModel;

import java.util.List;

import java9.util.function.BiFunction;
import java9.util.function.Function;

public final class StudyProgressCombiner implements BiFunction {
    public final StudyProgressOverviewViewModel viewModel;

    public StudyProgressCombiner(StudyProgressOverviewViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Only delegates to the interface default, which applies the function to the result of apply.
     */
    @Override
    public BiFunction andThen(Function function) {
        return BiFunction.super.andThen(function);
    }

    @Override
    public final Object apply(Object first, Object second) {
        return StudyProgressOverviewViewModel.resolveEmptyState(this.viewModel, (List) first, (Boolean) second);
    }
}
