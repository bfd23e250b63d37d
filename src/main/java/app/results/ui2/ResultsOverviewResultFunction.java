package app.results.ui2;

import com.velsazo.mijnstucommapp.controller.screens.results.overview.ResultsOverviewViewModel;
import com.velsazo.mijnstucommapp.models.results.Result;

import java9.util.function.Function;

/**
 * Binds viewModel to the static dateOfResult so each Result can be mapped as a Function. andThen and
 * compose are the interface defaults.
 */
public final class ResultsOverviewResultFunction implements Function<Result, Object> {

    public final ResultsOverviewViewModel viewModel;

    public ResultsOverviewResultFunction(ResultsOverviewViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(Result result) {
        return ResultsOverviewViewModel.dateOfResult(viewModel, result);
    }

    @Override
    public <R> Function<Result, R> andThen(Function<? super Object, ? extends R> after) {
        return Function.super.andThen(after);
    }

    @Override
    public <T> Function<T, Object> compose(Function<? super T, ? extends Result> before) {
        return Function.super.compose(before);
    }
}
