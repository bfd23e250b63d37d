package app.results.ui2;

import com.velsazo.mijnstucommapp.controller.screens.results.overview.ResultsOverviewViewModel;
import com.velsazo.mijnstucommapp.models.results.Result;

import java9.util.function.Predicate;

/**
 * Keeps the query text given at construction; each test passes it with the Result to resultMatchesSearch.
 * and, negate and or are the interface defaults.
 */
public final class ResultTextPredicate implements Predicate<Result> {

    public final CharSequence text;

    public ResultTextPredicate(CharSequence text) {
        this.text = text;
    }

    @Override
    public final boolean test(Result result) {
        return ResultsOverviewViewModel.resultMatchesSearch(text, result);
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
