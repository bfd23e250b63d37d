package lecturer.overview.ui;

import com.velsazo.mijnstucommapp.controller.screens.lecturer_info.overview.LecturerOverviewViewModel;
import com.velsazo.mijnstucommapp.models.staffmembers.StaffMember;


import java9.util.function.Function;

/**
 * Maps a StaffMember to the key returned by getLastNameInitial, used for grouping; any other argument type
 * fails the cast with ClassCastException.
 */
public final class LecturerOverviewStaffMapper implements java9.util.function.Function {
    public final LecturerOverviewViewModel viewModel;


    public LecturerOverviewStaffMapper(LecturerOverviewViewModel lecturerOverviewviewModel) {
        viewModel = lecturerOverviewviewModel;
    }

    @Override
    public final Object apply(Object object) {
        return viewModel.getLastNameInitial(((StaffMember)object));
    }

    @Override
    public java9.util.function.Function andThen(java9.util.function.Function after) {
        return java9.util.function.Function.super.andThen(after);
    }

    @Override
    public java9.util.function.Function compose(Function before) {
        return java9.util.function.Function.super.compose(before);
    }
}
