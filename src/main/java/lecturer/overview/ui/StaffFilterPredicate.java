/*
 * A stateless singleton that keeps a staff member when the view model's static isMemberVisible
 * accepts it. and, negate and or just use the interface defaults.
 */
package lecturer.overview.ui;

import com.velsazo.mijnstucommapp.controller.screens.lecturer_info.overview.LecturerOverviewViewModel;
import com.velsazo.mijnstucommapp.models.staffmembers.StaffMember;


import java9.util.function.Predicate;

public final class StaffFilterPredicate implements Predicate {

    public static final StaffFilterPredicate INSTANCE = new StaffFilterPredicate();

    private StaffFilterPredicate() {
    }

    @Override
    public final boolean test(Object object) {
        // Any argument that is not a StaffMember fails the cast with a ClassCastException.
        return LecturerOverviewViewModel.isMemberVisible(((StaffMember)object));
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
