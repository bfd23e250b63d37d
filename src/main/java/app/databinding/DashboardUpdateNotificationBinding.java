/*
 * Abstract data-binding base for the dashboard update notification card. It exposes the close
 * button and declares a view-model setter for subclasses. The static inflate pair creates an
 * instance from the dashboard_update_notification_card layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.dashboard.DashboardViewModel;

public abstract class DashboardUpdateNotificationBinding extends ViewDataBinding {
    public final ImageButton closeNotificationImageView;

    protected DashboardViewModel viewModel;

    protected DashboardUpdateNotificationBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageButton closeNotificationImageView,
            ImageView updateAvailableIconImageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeNotificationImageView = closeNotificationImageView;
    }

    public abstract void setViewModel(DashboardViewModel viewModel);

    /**
     * Uses the process-wide default binding component from DataBindingUtil and delegates to the
     * four-argument overload.
     */
    public static DashboardUpdateNotificationBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DashboardUpdateNotificationBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // inflateInternal inflates the layout and returns its binding, which is cast to this type.
        // When attachToRoot is false, root only supplies layout parameters.
        return (DashboardUpdateNotificationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dashboard_update_notification_card, root, attachToRoot, _bindingComponent);
    }
}
