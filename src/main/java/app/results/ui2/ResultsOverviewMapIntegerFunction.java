/*
 * Wraps a view model so its resultsForTab can be passed wherever a BiFunction over a raw HashMap
 * and an Integer is expected.
 */
package app.results.ui2;

import com.velsazo.mijnstucommapp.controller.screens.results.overview.ResultsOverviewViewModel;

import java.util.HashMap;

import java9.util.function.BiFunction;
import java9.util.function.Function;

/**
 * Binds viewModel to resultsForTab, taking the map first and the Integer second;
 * andThen is the interface default.
 */
public final class ResultsOverviewMapIntegerFunction implements BiFunction<HashMap, Integer, Object> {

    /**
     * Fixed at construction, so every apply call goes to this same view model.
     */
    public final ResultsOverviewViewModel viewModel;

    public ResultsOverviewMapIntegerFunction(ResultsOverviewViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(HashMap first, Integer second) {
        // The result is returned as Object, so callers must cast it to whatever resultsForTab
        // yields.
        return viewModel.resultsForTab(first, second);
    }

    @Override
    public <R> BiFunction<HashMap, Integer, R> andThen(Function<? super Object, ? extends R> after) {
        return BiFunction.super.andThen(after);
    }
}
