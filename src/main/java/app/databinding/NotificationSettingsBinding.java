/*
 * Binds a notification-setting row: the constructor passes the binding component, root view and
 * observed-field count to ViewDataBinding and keeps the toggle switch as its only public field.
 * The settings view model and the NotificationSetting being shown sit in protected fields for
 * subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.settings.notifications.NotificationSettingsViewModel;
import com.velsazo.mijnstucommapp.models.notifications.NotificationSetting;

public abstract class NotificationSettingsBinding extends ViewDataBinding {

    protected NotificationSettingsViewModel viewModel;
    protected NotificationSetting notificationSetting;

    public final SwitchCompat toggleSwitch;

    protected NotificationSettingsBinding(Object bindingComponent, View root, int localFieldCount
            , SwitchCompat toggleSwitch
    ) {
        super(bindingComponent, root, localFieldCount);
        this.toggleSwitch = toggleSwitch;
    }

}
