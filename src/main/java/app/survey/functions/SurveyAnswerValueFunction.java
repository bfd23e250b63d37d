/*
 * Singleton that adapts the static SurveyViewModel.getAnswerValueAt to a raw java9.util
 * BiFunction. The private constructor makes INSTANCE the only object.
 */
package app.survey.functions;

import com.velsazo.mijnstucommapp.controller.screens.survey.questions.SurveyViewModel;


import java.util.List;

import java9.util.function.BiFunction;
import java9.util.function.Function;

public final class SurveyAnswerValueFunction implements BiFunction {
    public static final SurveyAnswerValueFunction INSTANCE = new SurveyAnswerValueFunction();

    private SurveyAnswerValueFunction() {
    }

    @Override
    public BiFunction andThen(Function after) {
        return BiFunction.super.andThen(after);
    }

    @Override
    public final Object apply(Object arg0, Object arg1) {
        // Takes the list first and the index second; other types throw ClassCastException before
        // the lookup runs.
        return SurveyViewModel.getAnswerValueAt((List) arg0, (Integer) arg1);
    }

}
