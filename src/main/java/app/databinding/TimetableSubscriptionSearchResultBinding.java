/*
 * Base binding for a timetable subscription search result card. It exposes the card and its icon,
 * holds a search result and a view model, and inflates from
 * timetable_subscription_search_result_item through static factories.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.timetable.subscriptions_search.TimetableSubscriptionSearchViewModel;
import com.velsazo.mijnstucommapp.models.timetable.SearchResult;

public abstract class TimetableSubscriptionSearchResultBinding extends ViewDataBinding {

    public final CardView card;
    public final ImageView icon;

    /**
     * The ImageView argument is stored as icon.
     */
    protected TimetableSubscriptionSearchResultBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CardView card, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.icon = imageView;
    }

    /**
     * Subclasses implement this method, and the searchResult field below is its slot.
     */
    public abstract void setSearchResult(SearchResult searchResult);

    @Nullable
    protected SearchResult searchResult;
    @Nullable
    protected TimetableSubscriptionSearchViewModel viewModel;

    @NonNull
    public static TimetableSubscriptionSearchResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TimetableSubscriptionSearchResultBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // inflateInternal returns a generic binding, and the return type here relies on this
        // layout producing this binding class.
        return ViewDataBinding
                .inflateInternal(inflater, R.layout.timetable_subscription_search_result_item, root,
                        attachToRoot, component);
    }

}
