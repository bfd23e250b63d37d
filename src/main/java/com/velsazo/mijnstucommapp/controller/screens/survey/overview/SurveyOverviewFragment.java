/*
 * Shows the surveys in a RecyclerView inside a scroll view with pull-to-refresh, and asks the view
 * model to refresh the surveys each time the screen resumes. onViewCreated installs an
 * ItemAdapter, and the static setSurveys passes each new list to that adapter. setValidUntil turns
 * an end date into a localized label. Once data is ready, the scroll view returns to the top.
 */
package com.velsazo.mijnstucommapp.controller.screens.survey.overview;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.models.survey.Survey;

import app.bindingadapters.BaseFragment;
import app.bindingadapters.ItemAdapter;
import app.databinding.SurveyOverviewBinding;
import app.util.DateTimeStringUtils;
import app.util.ViewUtils;

import java.util.List;

public class SurveyOverviewFragment extends BaseFragment<SurveyOverviewBinding, SurveyOverviewViewModel> {

    public static void setSurveys(RecyclerView recyclerView, List<Survey> surveys) {
        // The update is skipped when the list or the view is null, or when onViewCreated has not
        // yet set the adapter. The cast relies on that adapter being an ItemAdapter<Survey>.
        if (surveys != null && recyclerView != null && recyclerView.getAdapter() != null) {
            ((ItemAdapter<Survey>) recyclerView.getAdapter()).setItems(surveys);
        }
    }

    public static void setValidUntil(TextView textView, String endDate) {
        textView.setText(textView.getContext().getString(R.string.survey_valid_until, DateTimeStringUtils.getFromDate(endDate)));
    }

    @Override
    protected void onDataReady() {
        binding.scrollView.smoothScrollTo(0, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.survey_overview_fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.refreshSurveys();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ItemAdapter<Survey> adapter = new ItemAdapter<>(R.layout.fragment_survey_overview_list_item);
        adapter.setExtraValue(58, viewModel);

        binding.recyclerView.setAdapter(adapter);
        // Nested scrolling is turned off so the list moves with the outer scroll view instead of
        // scrolling on its own.
        binding.recyclerView.setNestedScrollingEnabled(false);

        ViewUtils.applySwipeRefreshColors(binding.refreshLayout);
        ViewUtils.setProgressBarColor(binding.progressBar, viewModel.getIconColor());
    }
}
