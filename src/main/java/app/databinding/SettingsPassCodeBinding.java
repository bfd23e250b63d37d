/*
 * Holds the views of the passcode settings screen: a container, an options container, two switches
 * and a divider. It also keeps the PassCodeEvent bound as settings and the view model. setSettings
 * is abstract, so a subclass handles rebinding whenever the settings value changes.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.passcode.passcode_settings.SettingsPassCodeViewModel;

import passcode.PassCodeEvent;

public abstract class SettingsPassCodeBinding extends ViewDataBinding  {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final RelativeLayout optionsContainer;

    /**
     * firstSwitch and secondSwitch are separate final fields, and nothing in this class links
     * their states.
     */
    @NonNull
    public final SwitchCompat firstSwitch;

    @NonNull
    public final SwitchCompat secondSwitch;

    @NonNull
    public final View divider;

    /**
     * Typed as PassCodeEvent but bound under the name settings; it is the value that setSettings
     * receives.
     */
    protected PassCodeEvent mSettings;
    protected SettingsPassCodeViewModel mViewModel;

    protected SettingsPassCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView lockIcon
        , LinearLayout container
        , RelativeLayout optionsContainer
        , CardView topContainer
        , LinearLayout scrollViewContent
        , SwitchCompat firstSwitch
        , SwitchCompat secondSwitch
        , View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.optionsContainer = optionsContainer;
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
        this.divider = divider;
    }

    public abstract void setSettings(@Nullable PassCodeEvent Settings);

}
