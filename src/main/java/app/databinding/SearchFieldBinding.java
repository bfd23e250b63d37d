/*
 * Holds a nullable search text and a NavigationViewModel as bindables for a layout that exposes no
 * views as fields. The text has a getter and an abstract setter, while only subclasses set the
 * view model.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.bindingadapters.NavigationViewModel;

public abstract class SearchFieldBinding extends ViewDataBinding {

    @Bindable
    protected String text;

    @Bindable
    protected NavigationViewModel viewModel;

    public String getText() { return text; }

    protected SearchFieldBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setText(@Nullable String text);

}
