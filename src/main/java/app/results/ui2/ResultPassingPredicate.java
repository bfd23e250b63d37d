package app.results.ui2;

import com.velsazo.mijnstucommapp.controller.screens.results.overview.ResultsOverviewViewModel;
import com.velsazo.mijnstucommapp.models.results.Result;

import java9.util.function.Predicate;

/**
 * Holds no state, so one shared INSTANCE is enough. test delegates to alwaysTrue, and and, negate
 * and or are the interface defaults.
 */
public final class ResultPassingPredicate implements Predicate<Result> {

    public static final ResultPassingPredicate INSTANCE = new ResultPassingPredicate();

    private ResultPassingPredicate() {}

    @Override
    public final boolean test(Result result) {
        return ResultsOverviewViewModel.alwaysTrue(result);
    }

    @Override
    public Predicate<Result> and(Predicate<? super Result> other) {
        return Predicate.super.and(other);
    }

    @Override
    public Predicate<Result> negate() {
        return Predicate.super.negate();
    }

    @Override
    public Predicate<Result> or(Predicate<? super Result> other) {
        return Predicate.super.or(other);
    }
}
