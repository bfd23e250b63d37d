/*
 * Base binding for one survey row. It keeps the title text view and holds a survey and a survey
 * overview view model, which start null and are assigned by a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.survey.overview.SurveyOverviewViewModel;
import com.velsazo.mijnstucommapp.models.survey.Survey;

public abstract class SurveyOverviewItemBinding extends ViewDataBinding {

    public final TextView titleText;

    protected SurveyOverviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageView, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

    @Nullable
    protected Survey survey;
    @Nullable
    protected SurveyOverviewViewModel viewModel;

}
