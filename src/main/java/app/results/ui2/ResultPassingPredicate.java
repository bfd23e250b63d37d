package app.results.ui2;

import com.velsazo.mijnstucommapp.controller.screens.results.overview.ResultsOverviewViewModel;
import com.velsazo.mijnstucommapp.models.results.Result;

import fd.u0_2;

import java9.util.function.Predicate;

/**
 * Holds no state, so one shared INSTANCE is enough. test delegates to acceptAll, and and, negate
 * and or go through u0_2.
 */
public final class ResultPassingPredicate implements Predicate<Result> {

    public static final ResultPassingPredicate INSTANCE = new ResultPassingPredicate();

    private ResultPassingPredicate() {}

    @Override
    public final boolean test(Result result) {
        return ResultsOverviewViewModel.acceptAll(result);
    }

    @Override
    public Predicate<Result> and(Predicate<? super Result> other) {
        return u0_2.a(this, other);
    }

    @Override
    public Predicate<Result> negate() {
        return u0_2.b(this);
    }

    @Override
    public Predicate<Result> or(Predicate<? super Result> other) {
        return u0_2.c(this, other);
    }
}
