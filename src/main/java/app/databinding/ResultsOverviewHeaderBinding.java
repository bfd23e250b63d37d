/*
 * Declares the abstract binding for the list header of a results overview, holding a card, its
 * container, and bindable date and view model values. The static inflate methods build it from the
 * results_overview_list_header layout. The subclass implements setDate, and getDate and
 * getCardView read back the stored date and the card.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.results.overview.ResultsOverviewViewModel;

import org.joda.time.DateTime;

public abstract class ResultsOverviewHeaderBinding extends ViewDataBinding {

    /**
     * Returns the Joda-Time DateTime held in the date field, which is null until a date has been
     * set.
     */
    public DateTime getDate() { return date; }

    public CardView getCardView() { return card; }

    protected ResultsOverviewHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView card, RelativeLayout container) {

        super(_bindingComponent, _root, _localFieldCount);

        // Declare Views!
        this.card = card;
        this.container = container;
    }

    @Bindable
    protected DateTime date;
    @NonNull
    public final CardView card;
    @Bindable
    protected ResultsOverviewViewModel viewModel;
    @NonNull
    public final RelativeLayout container;

    public abstract void setDate(@Nullable DateTime date);

    @NonNull
    public static ResultsOverviewHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with DataBindingUtil's default binding
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ResultsOverviewHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                       boolean attachToRoot, @Nullable Object component) {
        // The layout id decides which binding class inflateInternal returns, and the cast relies
        // on it being a subclass of this type.
        return (ResultsOverviewHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.results_overview_list_header, root, attachToRoot, component);
    }

}
