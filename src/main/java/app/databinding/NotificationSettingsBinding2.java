/*
 * Base binding for a notification settings screen that exposes its recycler view and keeps a
 * notification settings view model in a protected field for subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.controller.screens.settings.notifications.NotificationSettingsViewModel;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

public abstract class NotificationSettingsBinding2 extends ViewDataBinding {
    public final RecyclerView recyclerView;

    protected NotificationSettingsViewModel viewModel;

    /**
     * Only the recycler view is stored; the two container layouts and the scroll view are accepted
     * but not kept, so this class gives no access to them.
     */
    protected NotificationSettingsBinding2(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout bottomNavigationContainer,
        LinearLayout bottomSheetContainer, NestedScrollViewWithTransparentHeader nestedSrollView,
        RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
