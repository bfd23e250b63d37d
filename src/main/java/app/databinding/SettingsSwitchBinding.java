/*
 * Binds one theme-choice row in settings. The label shows the title of the given ThemeType, the
 * icon and label colour reflect whether this row's switch is on, and a click on the row asks the
 * SettingsViewModel to apply that ThemeType. Setters store their variable, set a dirty bit (1
 * theme type, 2 view model, 4 switch state) and request a rebind. invalidateAll() sets bit 8, and
 * executeBindings() updates only the views whose masks meet the taken bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.settings.main.SettingsViewModel;

import listeners.ClickListenerCallbackWithView;
import app.util.DarkModeUtils;

public class SettingsSwitchBinding extends SettingsBinding implements ClickListenerCallbackWithView.ClickHandlerWithView {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Click callback for the whole row. onClick(int, View) does not check its id 1 and treats
     * every click the same way.
     */
    @NonNull
    private final View.OnClickListener clickListener;
    /**
     * Starts at -1 so every bit is set before the constructor calls invalidateAll(), and the first pass must
     * bind everything.
     */
    private long dirtyFlags = -1;

    public SettingsSwitchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three bound views: slot 0 the root layout, 1 the label and 2 the icon. No view is looked
        // up by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SettingsSwitchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // 0 observable local fields, so nothing is registered for change callbacks and
        // onFieldChange() always returns false.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[1]);
        this.icon.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        this.clickListener = new ClickListenerCallbackWithView(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 lies in both masks 9 and 12. A full rebind therefore refreshes the label text,
            // label colour and icon, and attaches the click listener.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 23, 58 and 43 select the theme type, the view model and the switch state. Any other
        // id returns false.
        if (23 == variableId) {
            setPresenter((DarkModeUtils.ThemeType) variable);
        } else if (58 == variableId) {
            setViewModel((SettingsViewModel) variable);
        } else if (43 == variableId) {
            setSwitchOn((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setPresenter(@Nullable DarkModeUtils.ThemeType listener) {
        // Bit 1 is in mask 9, so a new theme type has its title re-read on the next pass.
        this.listener = listener;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    public void setSwitchOn(@Nullable Boolean switchOn) {
        // Bit 4 is in mask 12, which refreshes the icon visibility and the label colour.
        this.isEnabled = switchOn;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    public void setViewModel(@Nullable SettingsViewModel viewModel) {
        // In this binding the view model is read only when the row is clicked.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public final void onClick(int view, android.view.View callbackArg_0) {
        // Reads both fields at click time, so the click uses whatever theme type and view model
        // are set then. The theme type is passed on as is, even when null. With no view model the
        // click does nothing.
        DarkModeUtils.ThemeType viewModelPresenter = this.listener;
        SettingsViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
            viewModel.applyThemeType(viewModelPresenter);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int iconColorTintResId = 0;
        int labelTextColorResId = 0;
        DarkModeUtils.ThemeType listener = this.listener;
        int labelTextRes = 0;
        Boolean switchOn = this.isEnabled;
        boolean switchOnBoolean = false;

        // Mask 9 means the theme type changed or a full rebind was requested. The title is a
        // string resource id taken from the theme type.
        if ((dirtyFlags & 9) != 0 && listener != null) {
            labelTextRes = listener.getTitleRes();
        }
        if ((dirtyFlags & 12) != 0) {
            // A null switch state unboxes to false, so the row shows as off until a value is set.
            switchOnBoolean = ViewDataBinding.safeUnbox(switchOn);
            if ((dirtyFlags & 12) != 0) {
                if (switchOnBoolean) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            if ((dirtyFlags & 12) != 0) {
                if (switchOnBoolean) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            // Example: with the switch on, the label uses the selected colour and the icon gets 0
            // (View.VISIBLE). With it off, the label uses the title text colour and the icon gets
            // 8 (View.GONE).
            labelTextColorResId = getColorFromResource(this.label, switchOnBoolean ? R.color.dropdown_dialog_selected_color : R.color.dropdown_dialog_title_text_color);
            iconColorTintResId = switchOnBoolean ? 0 : 8;
        }
        if ((dirtyFlags & 12) != 0) {
            this.icon.setVisibility(iconColorTintResId);
            this.label.setTextColor(labelTextColorResId);
        }
        if ((dirtyFlags & 8) != 0) {
            // Attached only on a full rebind (bit 8). The listener object is final, so ordinary
            // data changes need not reattach it.
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 9) != 0) {
            this.label.setText(labelTextRes);
        }
    }

}
