/*
 * Singleton that adapts the static SurveyViewModel.isLastQuestionAt to a raw java9.util
 * BiFunction; the private constructor leaves INSTANCE as the only object.
 */
package app.survey.functions;

import com.velsazo.mijnstucommapp.controller.screens.survey.questions.SurveyViewModel;


import java.util.List;

import java9.util.function.BiFunction;
import java9.util.function.Function;

public final class SurveyLastQuestionFunction implements BiFunction {
    public static final SurveyLastQuestionFunction INSTANCE = new SurveyLastQuestionFunction();

    private SurveyLastQuestionFunction() {
    }

    @Override
    public BiFunction andThen(Function after) {
        return BiFunction.super.andThen(after);
    }

    @Override
    public final Object apply(Object arg0, Object arg1) {
        // Takes the index first and the list second, the reverse of SurveyAnswerValueFunction's
        // argument order.
        return SurveyViewModel.isLastQuestionAt((Integer) arg0, (List) arg1);
    }

}
