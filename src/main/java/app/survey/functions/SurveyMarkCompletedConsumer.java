/*
 * Singleton Consumer that casts each accepted value to Survey and forwards it to the static
 * SurveyViewModel.markCompleted. It returns nothing and keeps no state.
 */
package app.survey.functions;

import com.velsazo.mijnstucommapp.controller.screens.survey.questions.SurveyViewModel;
import com.velsazo.mijnstucommapp.models.survey.Survey;


import java9.util.function.Consumer;

public final class SurveyMarkCompletedConsumer implements Consumer {
    public static final SurveyMarkCompletedConsumer INSTANCE = new SurveyMarkCompletedConsumer();

    private SurveyMarkCompletedConsumer() {
    }

    @Override
    public final void accept(Object arg0) {
        // A non-Survey argument throws ClassCastException before markCompleted runs.
        SurveyViewModel.markCompleted((Survey) arg0);
    }

    @Override
    public Consumer andThen(Consumer after) {
        return Consumer.super.andThen(after);
    }
}
