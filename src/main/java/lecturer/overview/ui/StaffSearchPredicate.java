package lecturer.overview.ui;

import com.velsazo.mijnstucommapp.controller.screens.lecturer_info.overview.LecturerOverviewViewModel;
import com.velsazo.mijnstucommapp.models.staffmembers.StaffMember;


import java9.util.function.Predicate;

/**
 * Keeps members for which matchesQuery accepts the stored query; the query is held as given,
 * so later changes to a mutable CharSequence affect results.
 */
public final class StaffSearchPredicate implements Predicate {

    public final CharSequence query;

    public StaffSearchPredicate(final CharSequence query) {
        this.query = query;
    }

    @Override
    public final boolean test(Object object) {
        return LecturerOverviewViewModel.matchesQuery(query, ((StaffMember)object));
    }

    @Override
    public Predicate and(Predicate other) {
        return Predicate.super.and(other);
    }

    @Override
    public Predicate negate() {
        return Predicate.super.negate();
    }

    @Override
    public Predicate or(Predicate other) {
        return Predicate.super.or(other);
    }
}
