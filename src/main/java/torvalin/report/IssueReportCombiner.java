/*
 * Feeds a logged-in flag and an issue request model to the report-issue view model's static
 * checkFormValid and returns its answer as an Object. It keeps no state, and the private
 * constructor leaves the single INSTANCE shared by all callers.
 */
package torvalin.report;

import com.velsazo.mijnstucommapp.controller.screens.student_support.report_issue.TorvaLinReportIssueViewModel;
import com.velsazo.mijnstucommapp.models.student_support.IssueRequestModel;

import java9.util.function.BiFunction;

public final class IssueReportCombiner implements BiFunction<Boolean, IssueRequestModel, Object> {

    public static final IssueReportCombiner INSTANCE = new IssueReportCombiner();

    private IssueReportCombiner() {

    }


    @Override
    public Object apply(Boolean userLoggedIn,
                        IssueRequestModel issueRequestModel) {
        return TorvaLinReportIssueViewModel.checkFormValid(userLoggedIn, issueRequestModel);
    }
}
