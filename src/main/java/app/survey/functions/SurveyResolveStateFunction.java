package app.survey.functions;

import com.velsazo.mijnstucommapp.controller.screens.survey.questions.SurveyViewModel;


import java9.util.function.BiFunction;
import java9.util.function.Function;

/**
 * Binds one view model to its resolveState, which takes the two incoming flags.
 */
public final class SurveyResolveStateFunction implements BiFunction {
    public final SurveyViewModel viewModel;

    public SurveyResolveStateFunction(SurveyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public BiFunction andThen(Function after) {
        return BiFunction.super.andThen(after);
    }

    @Override
    public final Object apply(Object arg0, Object arg1) {
        // Both arguments are unboxed Booleans; non-Boolean input throws ClassCastException before
        // resolveState is called.
        return viewModel.resolveState((Boolean) arg0, (Boolean) arg1);
    }

}
