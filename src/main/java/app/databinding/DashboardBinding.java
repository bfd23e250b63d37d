/*
 * Binds the dashboard layout: the constructor passes the binding component, root view and
 * observed-field count to ViewDataBinding and keeps the avatar image as a public final field,
 * while the view model sits in a protected field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.dashboard.DashboardViewModel;

public abstract class DashboardBinding extends ViewDataBinding {

    public final ImageView avatarImage;
    protected DashboardViewModel viewModel;

    protected DashboardBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView avatarImage
            , TextView textView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
    }


}
