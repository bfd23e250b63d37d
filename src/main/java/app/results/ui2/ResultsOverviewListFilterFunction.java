package app.results.ui2;

import com.velsazo.mijnstucommapp.controller.screens.results.overview.ResultsOverviewViewModel;
import com.velsazo.mijnstucommapp.models.results.Result;

import java.util.List;

import java9.util.function.BiFunction;
import java9.util.function.Function;
import java9.util.function.Predicate;

/**
 * Binds viewModel to the static groupResultsByDate, which takes a raw List and a Result predicate.
 * andThen is the interface default.
 */
public final class ResultsOverviewListFilterFunction implements BiFunction<List, Predicate<Result>, Object> {

    public final ResultsOverviewViewModel viewModel;

    public ResultsOverviewListFilterFunction(ResultsOverviewViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(List first, Predicate<Result> second) {
        return ResultsOverviewViewModel.groupResultsByDate(viewModel, first, second);
    }

    @Override
    public <R> BiFunction<List, Predicate<Result>, R> andThen(Function<? super Object, ? extends R> after) {
        return BiFunction.super.andThen(after);
    }
}
