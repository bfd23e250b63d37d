/*
 * Adapts NewsViewModel.computeEmptyState to a java9 BiFunction. apply casts its first argument to
 * List and its second to Boolean, so arguments of any other type fail with ClassCastException.
 */
package app.news;

import com.velsazo.mijnstucommapp.controller.screens.news.NewsViewModel;

import java.util.List;

import java9.util.function.BiFunction;
import java9.util.function.Function;

public final class NewsViewModelCombiner implements BiFunction {
    public final NewsViewModel viewModel;

    public NewsViewModelCombiner(NewsViewModel viewModel) {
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
        return this.viewModel.computeEmptyState((List) first, (Boolean) second);
    }
}
