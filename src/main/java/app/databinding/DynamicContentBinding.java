/*
 * Abstract binding for the dynamic content layout, holding its image and text views plus the
 * content, view model and loading-flag variables that a subclass binds.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.dynamiccontent.DynamicContentViewModel;
import com.velsazo.mijnstucommapp.models.content.DynamicContent;

public abstract class DynamicContentBinding extends ViewDataBinding {

    public final ImageView image;
    public final TextView textView;
    protected DynamicContent content;
    protected DynamicContentViewModel viewModel;
    protected Boolean isLoading;

    /**
     * The view arguments are stored as given; the base class receives the component, the root view
     * and the count of observed fields.
     */
    protected DynamicContentBinding(final Object bindingComponent, final View root, final int localFieldCount
        , final ImageView image
        , final TextView textView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.textView = textView;
    }
}
