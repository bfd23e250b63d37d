/*
 * Consumer bound to one SurveyViewModel. Each accepted value is cast to String and passed to that
 * model's initWithId. Unlike the singleton adapters, one is created per view model.
 */
package app.survey.functions;

import com.velsazo.mijnstucommapp.controller.screens.survey.questions.SurveyViewModel;


import java9.util.function.Consumer;

public final class SurveyMessageConsumer implements Consumer {
    public final SurveyViewModel viewModel;

    public SurveyMessageConsumer(SurveyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object arg0) {
        // A non-String argument throws ClassCastException.
        viewModel.initWithId((String) arg0);
    }

    @Override
    public Consumer andThen(Consumer after) {
        return Consumer.super.andThen(after);
    }
}
