/*
 * Singleton that adapts the static SurveyViewModel.isIntroOrThanksFor to a raw java9.util
 * BiFunction; the private constructor leaves INSTANCE as the only object.
 */
package app.survey.functions;

import com.velsazo.mijnstucommapp.controller.screens.survey.questions.SurveyViewModel;


import java9.util.function.BiFunction;
import java9.util.function.Function;

public final class SurveyIntroOrThanksFunction implements BiFunction {
    public static final SurveyIntroOrThanksFunction INSTANCE = new SurveyIntroOrThanksFunction();

    private SurveyIntroOrThanksFunction() {
    }

    @Override
    public BiFunction andThen(Function after) {
        return BiFunction.super.andThen(after);
    }

    @Override
    public final Object apply(Object arg0, Object arg1) {
        // Takes the Integer first and the ScreenState second; passing them the other way throws
        // ClassCastException.
        return SurveyViewModel.isIntroOrThanksFor((Integer) arg0, (SurveyViewModel.ScreenState) arg1);
    }

}
