/*
 * Abstract binding base with an image and a text view plus three bindable variables: a selected
 * flag, a query string and a TimetableSubscriptionSearchViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.timetable.subscriptions_search.TimetableSubscriptionSearchViewModel;

public abstract class TimetableSubscriptionSearchBinding4 extends ViewDataBinding {
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView text;
    /**
     * A boxed Boolean, so besides true and false it can be null before it is set, and unboxing it
     * directly would then throw a NullPointerException.
     */
    @Bindable
    protected Boolean selected;
    @Bindable
    protected String query;
    @Bindable
    protected TimetableSubscriptionSearchViewModel viewModel;

    protected TimetableSubscriptionSearchBinding4(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView image, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.text = text;
    }
}
