/*
 * Binds a single timetable search result row, a title and an icon, to the SearchResult shown and
 * the subscription wizard view model. Both setters are abstract, so the concrete binding stores
 * the values and updates the row.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.timetable.subscription_wizard.TimetableSubscriptionWizardViewModel;
import com.velsazo.mijnstucommapp.models.timetable.SearchResult;

public abstract class TimetableSearchResultBinding extends ViewDataBinding  {

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView icon;

    /**
     * Protected and unassigned here, and no getter is declared, so only subclasses read these
     * fields.
     */
    protected SearchResult mResult;
    protected TimetableSubscriptionWizardViewModel mViewModel;

    protected TimetableSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView title
        , ImageView icon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.icon = icon;
    }

    public abstract void setViewModel(@Nullable TimetableSubscriptionWizardViewModel ViewModel);

    public abstract void setResult(@Nullable SearchResult Result);

}
