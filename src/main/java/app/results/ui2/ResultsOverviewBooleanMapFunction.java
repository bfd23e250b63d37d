package app.results.ui2;

import com.velsazo.mijnstucommapp.controller.screens.results.overview.ResultsOverviewViewModel;

import java.util.Map;

import java9.util.function.BiFunction;
import java9.util.function.Function;

/**
 * Holds no state, so one shared INSTANCE is enough, and the private constructor keeps it the only
 * one. andThen is the interface default.
 */
public final class ResultsOverviewBooleanMapFunction implements BiFunction<Map<String, Boolean>, Boolean, Object> {

    public static final ResultsOverviewBooleanMapFunction INSTANCE = new ResultsOverviewBooleanMapFunction();

    private ResultsOverviewBooleanMapFunction() {}

    @Override
    public final Object apply(Map<String, Boolean> first, Boolean second) {
        return ResultsOverviewViewModel.computeListState((Map) first, second);
    }

    @Override
    public <R> BiFunction<Map<String, Boolean>, Boolean, R> andThen(Function<? super Object, ? extends R> after) {
        return BiFunction.super.andThen(after);
    }
}
