/*
 * Binds one notification setting to a row holding a SwitchCompat: the switch shows the setting's
 * name as its text and its enabled flag as its checked state, and a click on the row calls the
 * view model's toggleSetting with the bound setting. The setters mark 0x1 (setting) or 0x2
 * (viewModel) and request a rebind, and invalidateAll() marks 0x4 for the first pass. The click
 * handler reads both variables when the click happens, so a new viewModel needs no view update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import listeners.ClickListenerCallbackWithView;
import com.velsazo.mijnstucommapp.controller.screens.settings.notifications.NotificationSettingsViewModel;
import com.velsazo.mijnstucommapp.models.notifications.NotificationSetting;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public class ItemNotificationSettingBinding extends NotificationSettingsBinding  implements ClickListenerCallbackWithView.ClickHandlerWithView {

    /**
     * No includes and no id lookups: mapBindings fills 2 slots, 0 for the row container and 1 for
     * the switch.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    /**
     * Row click listener, built with this binding as its handler and attached once in the initial
     * bind.
     */
    private final View.OnClickListener clickCallback;
    private final RelativeLayout container;

    /**
     * Starts as all bits set so the binding counts as pending until invalidateAll() replaces it with the
     * initial-bind bit.
     */
    private long dirtyFlags = -1;

    public ItemNotificationSettingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    private ItemNotificationSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (SwitchCompat) bindings[1]
        );
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.toggleSwitch.setTag(null);
        setRootTag(root);
        this.clickCallback = new ClickListenerCallbackWithView(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * @return true if any dirty flag is still set, false otherwise
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces every bit with 0x4, the initial-bind bit that attaches the click listener
            // and, through mask 0x5, binds the setting.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (23 == variableId) {
            setNotificationSetting((NotificationSetting) variable);
        }
        else if (58 == variableId) {
            setViewModel((NotificationSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNotificationSetting(NotificationSetting NotificationSetting) {
        this.notificationSetting = NotificationSetting;
        synchronized(this) {
            // 0x1 falls inside mask 0x5, so a new setting rebinds the switch's text and checked
            // state.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    public void setViewModel(NotificationSettingsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // No mask in executeBindings() tests 0x2; the click path reads this.viewModel
            // directly.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    /**
     * Both fields are read when the click happens, so toggleSetting receives whatever setting is
     * bound at that moment, possibly null; without a viewModel the click does nothing.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // notificationSetting
        NotificationSetting notificationSetting = this.notificationSetting;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        NotificationSettingsViewModel viewModel = this.viewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.toggleSetting(notificationSetting);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // notificationSetting
        NotificationSetting notificationSetting = this.notificationSetting;
        // notificationSetting.name
        java.lang.String notificationSettingName = null;
        // notificationSetting.enabled
        boolean notificationSettingEnabled = false;

        // A null setting leaves the name null and enabled false, so the switch is bound with a
        // null name and unchecked.
        if ((dirtyFlags & 0x5L) != 0) {


                if (notificationSetting != null) {
                    // read notificationSetting.name
                    notificationSettingName = notificationSetting.getName();
                    // read notificationSetting.enabled
                    notificationSettingEnabled = notificationSetting.getEnabled();
                }
        }
        // 0x4 is set only by invalidateAll(), so the listener is attached once per full
        // invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.container.setOnClickListener(clickCallback);
        }
        // The checked state and the text are applied together whenever the setting changes or on
        // the initial bind.
        if ((dirtyFlags & 0x5L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.toggleSwitch, notificationSettingEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toggleSwitch, notificationSettingName);
        }
    }

}
