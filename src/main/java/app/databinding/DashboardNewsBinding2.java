/*
 * Declares the abstract binding base for a news entry: it keeps the title, date and source text
 * views given to its constructor, plus two bindable slots, a dashboard view model and a news item,
 * which a subclass fills.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.dashboard.DashboardViewModel;
import com.velsazo.mijnstucommapp.models.news.News;

public abstract class DashboardNewsBinding2 extends ViewDataBinding {

    protected DashboardNewsBinding2(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, TextView titleView, TextView dateView, TextView sourceView) {

        super(_bindingComponent, _root, _localFieldCount);

        // Declare Views!
        this.titleView = titleView;
        this.dateView = dateView;
        this.sourceView = sourceView;
    }

    /**
     * Neither bindable field has a setter in this class, so only a subclass can store a model or
     * news item.
     */
    @Bindable
    protected DashboardViewModel viewModel;
    @Bindable
    protected News news;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView dateView;
    @NonNull
    public final TextView sourceView;

}
