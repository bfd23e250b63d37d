/*
 * Abstract base binding for the timetable subscription search card. It exposes the card's search
 * field and dropdown card, and holds the search view model for subclasses to bind. The static
 * inflate methods inflate that card's layout through the data binding framework and cast the
 * result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.timetable.subscriptions_search.TimetableSubscriptionSearchViewModel;
import com.velsazo.mijnstucommapp.views.DropdownCard;

public abstract class TimetableSearchCardBinding extends ViewDataBinding {
    public final EditText searchField;

    public final DropdownCard dropdownCard;

    /**
     * Starts out null; subclasses read it when they bind.
     */
    protected TimetableSubscriptionSearchViewModel viewModel;

    protected TimetableSearchCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText searchField, RelativeLayout visibilityContainer, DropdownCard dropdownCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchField = searchField;
        this.dropdownCard = dropdownCard;
    }

    public static TimetableSearchCardBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which is null unless one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TimetableSearchCardBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout against root, attaching it only when attachToRoot is
        // true, and returns the binding made for it; the cast requires that binding to be a
        // subclass of this type.
        return (TimetableSearchCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.timetable_subscription_search_search_card, root, attachToRoot, component);
    }

}
