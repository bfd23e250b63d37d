package app.results.ui2;

import com.velsazo.mijnstucommapp.controller.screens.results.overview.ResultsOverviewViewModel;

import java.util.HashMap;

import java9.util.function.BiFunction;
import java9.util.function.Function;

/**
 * Binds viewModel to isTabEmptyFor so it fits a BiFunction of an Integer and a raw
 * HashMap; andThen is the interface default.
 */
public final class ResultsOverviewIntegerMapFunction implements BiFunction<Integer, HashMap, Object> {

    public final ResultsOverviewViewModel viewModel;

    public ResultsOverviewIntegerMapFunction(ResultsOverviewViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(Integer first, HashMap map) {
        return viewModel.isTabEmptyFor(first, map);
    }

    @Override
    public <R> BiFunction<Integer, HashMap, R> andThen(Function<? super Object, ? extends R> after) {
        return BiFunction.super.andThen(after);
    }
}
