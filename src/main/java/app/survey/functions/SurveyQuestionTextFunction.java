/*
 * Singleton that adapts the static SurveyViewModel.getQuestionTextAt to a raw java9.util
 * BiFunction; the private constructor leaves INSTANCE as the only object.
 */
package app.survey.functions;

import com.velsazo.mijnstucommapp.controller.screens.survey.questions.SurveyViewModel;


import java.util.List;

import java9.util.function.BiFunction;
import java9.util.function.Function;

public final class SurveyQuestionTextFunction implements BiFunction {
    public static final SurveyQuestionTextFunction INSTANCE = new SurveyQuestionTextFunction();

    private SurveyQuestionTextFunction() {
    }

    @Override
    public BiFunction andThen(Function after) {
        return BiFunction.super.andThen(after);
    }

    @Override
    public final Object apply(Object arg0, Object arg1) {
        // Takes the index first and the list second, the same order as SurveyLastQuestionFunction;
        // other types throw ClassCastException.
        return SurveyViewModel.getQuestionTextAt((Integer) arg0, (List) arg1);
    }

}
