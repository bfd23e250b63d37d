/*
 * Hosts the survey question flow for SurveyViewModel. On creation it subscribes to the view
 * model's messages, which are shown as toasts. It then starts the view model with the survey id
 * from the launching intent, or with none. Back presses step to the previous question until the
 * view model reports finished, and each resume sends a screen-tracking event.
 */
package com.velsazo.mijnstucommapp.controller.screens.survey.questions;

import android.os.Bundle;

import com.velsazo.mijncheapp.R;

import app.bindingadapters.BaseActivity;
import app.databinding.SurveyQuestionBinding;
import app.util.ViewUtils;

public class SurveyActivity extends BaseActivity<SurveyQuestionBinding, SurveyViewModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.survey_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        observeMessages();
        loadSurveyFromIntent();
    }

    @Override
    public void onBackPressed() {
        if (viewModel.isFinished()) {
            super.onBackPressed();
        } else {
            // At the first question goToPreviousQuestion does nothing, so back presses are
            // absorbed until finished becomes true.
            viewModel.goToPreviousQuestion();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.trackActivityScreen(getLocalClassName(), "SurveyDetail");
    }

    private void loadSurveyFromIntent() {
        Bundle extras = getIntent().getExtras();

        if (extras != null && extras.containsKey("survey_id")) {
            viewModel.initWithId(extras.getString("survey_id"));
        } else {
            viewModel.initWithoutId();
        }
    }

    private void observeMessages() {
        viewModel.getMessages().observe(this, this::showMessage);
    }

    private void showMessage(String message) {
        ViewUtils.showToast(this, message);
    }
}
