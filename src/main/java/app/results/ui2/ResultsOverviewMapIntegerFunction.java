package app.results.ui2;

import com.velsazo.mijnstucommapp.controller.screens.results.overview.ResultsOverviewViewModel;

import fd.d_2;

import java.util.HashMap;

import java9.util.function.BiFunction;
import java9.util.function.Function;

/**
 * Binds viewModel to the static combineMapAndIndex, taking the map first and the Integer second;
 * andThen is handed to d_2.a.
 */
public final class ResultsOverviewMapIntegerFunction implements BiFunction<HashMap, Integer, Object> {

    public final ResultsOverviewViewModel viewModel;

    public ResultsOverviewMapIntegerFunction(ResultsOverviewViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(HashMap first, Integer second) {
        return ResultsOverviewViewModel.combineMapAndIndex(viewModel, first, second);
    }

    @Override
    public <R> BiFunction<HashMap, Integer, R> andThen(Function<? super Object, ? extends R> after) {
        return d_2.a(this, after);
    }
}
