/*
 * Adapts the main view model to the java9 Consumer interface so it can take surveys wherever a
 * Consumer is expected; each survey is passed on unchanged.
 */
package main.survey;

import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainViewModel;
import com.velsazo.mijnstucommapp.models.survey.Survey;

import java9.util.function.Consumer;

/**
 * Forwards every received survey to the held view model's handleSurvey.
 */
public final class SurveyConsumer implements Consumer<Survey> {

    public final MainViewModel viewModel;

    public SurveyConsumer(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Survey survey) {
        viewModel.handleSurvey(survey);
    }
}
