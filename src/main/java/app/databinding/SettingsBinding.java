/*
 * Holds the icon and label of a settings row with three protected binding values: the settings
 * view model, a DarkModeUtils.ThemeType stored under the name listener, and a boxed isEnabled flag
 * that may be null. No setters are declared here, so a subclass assigns them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.settings.main.SettingsViewModel;
import app.util.DarkModeUtils;

public abstract class SettingsBinding extends ViewDataBinding {

    public final ImageView icon;

    public final TextView label;


    protected SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
    }

    protected SettingsViewModel viewModel;

    protected DarkModeUtils.ThemeType listener;

    protected Boolean isEnabled;

}
