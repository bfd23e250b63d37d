/*
 * Base binding for one settings row: an icon, an on/off switch, a title and a subtitle. The
 * configuration module and the settings view model sit in protected fields, and with no setters or
 * inflate methods declared, only subclasses fill them and bind the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.settings.main.SettingsViewModel;
import com.velsazo.mijnstucommapp.models.config.ConfigModule;

public abstract class SettingsItemBinding extends ViewDataBinding {
    public final ImageView iconView;

    public final SwitchCompat toggleView;

    public final TextView titleView;

    public final TextView subtitleView;

    protected ConfigModule config;

    protected SettingsViewModel viewModel;

    protected SettingsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView iconView, SwitchCompat toggleView, TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.toggleView = toggleView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
