/*
 * Singleton that adapts the static SurveyViewModel.formatQuestionNumberFor to a raw java9.util
 * BiFunction; the private constructor leaves INSTANCE as the only object.
 */
package app.survey.functions;

import com.velsazo.mijnstucommapp.controller.screens.survey.questions.SurveyViewModel;


import java9.util.function.BiFunction;
import java9.util.function.Function;

public final class SurveyQuestionNumberFunction implements BiFunction {
    public static final SurveyQuestionNumberFunction INSTANCE = new SurveyQuestionNumberFunction();

    private SurveyQuestionNumberFunction() {
    }

    @Override
    public BiFunction andThen(Function after) {
        return BiFunction.super.andThen(after);
    }

    @Override
    public final Object apply(Object arg0, Object arg1) {
        // Both arguments must be Integer; anything else throws ClassCastException before
        // formatting runs.
        return SurveyViewModel.formatQuestionNumberFor((Integer) arg0, (Integer) arg1);
    }

}
