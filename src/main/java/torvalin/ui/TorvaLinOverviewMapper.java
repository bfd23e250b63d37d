/*
 * Binds one TorvaLinOverviewViewModel into a raw java9 BiFunction that, given a report list and an
 * initializing flag, asks the view model's static resolveEmptyStateFor which empty state applies.
 */
package torvalin.ui;

import com.velsazo.mijnstucommapp.controller.screens.student_support.overview.TorvaLinOverviewViewModel;


import java.util.List;

import java9.util.function.BiFunction;
import java9.util.function.Function;

public final class TorvaLinOverviewMapper implements BiFunction {
    public final TorvaLinOverviewViewModel viewModel;

    public TorvaLinOverviewMapper(TorvaLinOverviewViewModel torvaLinOverviewViewModel) {
        this.viewModel = torvaLinOverviewViewModel;
    }

    @Override
    public BiFunction andThen(Function function) {
        return BiFunction.super.andThen(function);
    }

    @Override
    public final Object apply(Object reports, Object isInitializing) {
        // The stored view model is passed in explicitly because the target is static; arguments
        // that are not a List or a Boolean throw ClassCastException.
        return TorvaLinOverviewViewModel.resolveEmptyStateFor(this.viewModel, (List) reports, (Boolean) isInitializing);
    }
}
