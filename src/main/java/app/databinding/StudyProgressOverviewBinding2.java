/*
 * Base binding for a study progress row with an icon and title, subtitle and value texts. It holds
 * a study progress record, a Boolean flag and a view model for a subclass to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.studyprogress.main.StudyProgressOverviewViewModel;
import com.velsazo.mijnstucommapp.models.studyprogress.StudyProgress;

public abstract class StudyProgressOverviewBinding2 extends ViewDataBinding {

    public final ImageView icon;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;

    protected StudyProgressOverviewBinding2(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView icon, TextView titleText, TextView subtitleText,
            TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    @Nullable
    protected StudyProgress studyProgress;
    /**
     * A boxed Boolean, so it has three states: true, false, and null before assignment. Unboxing
     * it while it is null would throw.
     */
    @Nullable
    protected Boolean flag;
    @Nullable
    protected StudyProgressOverviewViewModel viewModel;

}
