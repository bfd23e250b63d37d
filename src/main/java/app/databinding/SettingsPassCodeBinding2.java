/*
 * Binds the passcode settings screen to two variables: a PassCodeEvent named settings and a
 * SettingsPassCodeViewModel. Each observed LiveData, each variable and the full rebind owns one
 * dirty bit. executeBindings turns those bits into container and switch visibility, the checked
 * state of both switches and a divider height. User input flows the other way through the click
 * and check-change callbacks, which forward to the current view model by source id. No layouts are
 * included, so the pending-work check looks only at this binding's own flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.passcode.passcode_settings.SettingsPassCodeViewModel;
import com.velsazo.mijnstucommapp.views.CustomHeader;

import app.bindingadapters.BindingAdapters;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.bindingadapters.NavigationViewModel;
import passcode.PassCodeEvent;
import listeners.ClickListenerCallback;
import listeners.CheckChangeHandler;
import listeners.ClickListenerCallbackWithView;

public class SettingsPassCodeBinding2 extends SettingsPassCodeBinding implements ClickListenerCallbackWithView.ClickHandlerWithView, ClickListenerCallback.ClickHandler, CheckChangeHandler.CheckChangeListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id rather than by binding tag, placed in slots 6 to 8 and passed to the
     * superclass.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits 0x1 to 0x8 match local field ids 0 to 3, 0x10 marks new settings, 0x20 a new view model
     * and 0x40 a full rebind.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final com.velsazo.mijnstucommapp.views.CustomHeader header;
    /**
     * Container click with source id 3; onClick(int, View) ignores the id and calls editPassCode.
     */
    private final View.OnClickListener mCallback26;
    /**
     * Header left-icon action with source id 1, routed to onRefresh by onClick(int).
     */
    private final Runnable mCallback30;
    /**
     * firstSwitch listener with source id 4, the onCheckedChanged case that calls
     * updatePassCodeState.
     */
    private final CompoundButton.OnCheckedChangeListener mCallback27;
    /**
     * secondSwitch listener with source id 2, the case that calls onPassCodeToggled.
     */
    private final CompoundButton.OnCheckedChangeListener mCallback25;

    static {
        sViewsWithIds.put(R.id.settings_passcode_container, 6);
        sViewsWithIds.put(R.id.settings_passcode_card, 7);
        sViewsWithIds.put(R.id.dynamic_content_item_url_chevron, 8);
    }

    public SettingsPassCodeBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private SettingsPassCodeBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 4 is the number of locally observed fields, ids 0 to 3.
        super(bindingComponent, view, 4
                , (ImageView) bindings[8]
                , (LinearLayout) bindings[4]
                , (RelativeLayout) bindings[0]
                , (CardView) bindings[7]
                , (LinearLayout) bindings[6]
                , (SwitchCompat) bindings[5]
                , (SwitchCompat) bindings[3]
                , (View) bindings[2]
        );
        this.container.setTag(null);
        this.header = (com.velsazo.mijnstucommapp.views.CustomHeader) bindings[1];
        this.header.setTag(null);
        this.optionsContainer.setTag(null);
        this.firstSwitch.setTag(null);
        this.secondSwitch.setTag(null);
        this.divider.setTag(null);
        this.setRootTag(view);
        // listeners
        mCallback26 = new ClickListenerCallbackWithView(this, 3);
        mCallback30 = new ClickListenerCallback(this, 1);
        mCallback27 = new CheckChangeHandler(this, 4);
        mCallback25 = new CheckChangeHandler(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x40 alone; every mask tested in executeBindings includes it, so one bit
            // recomputes all values and installs the listeners.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 1 and 3 both hold settings.isEnabled(); one registration drives container visibility
        // and the other drives the second switch's checked state, each through its own bit.
        switch (localFieldId) {
            case 0:
                return onChangeTwoFactorEnabled((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeSwitchEnabled((LiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeIsLoading((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeSwitchChecked((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTwoFactorEnabled(LiveData<Boolean> SettingsTwoFactorEnabled, int fieldId) {
        // Field id 0 is the whole-value change a LiveData observer reports; other ids leave the
        // flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSwitchEnabled(LiveData<Boolean> SettingsIsEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsLoading(androidx.lifecycle.MutableLiveData<Boolean> ViewModelPassCodeEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSwitchChecked(LiveData<Boolean> SettingsIsEnabled1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 44 is the id of the settings variable, 58 the id of the viewModel variable
        if (44 == variableId) {
            setSettings((PassCodeEvent) variable);
        } else if (58 == variableId) {
            setViewModel((SettingsPassCodeViewModel) variable);
        } else {
            // Unknown ids return false so the caller knows the variable does not belong to this
            // binding.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSettings(@Nullable PassCodeEvent passCodeEvent) {
        this.mSettings = passCodeEvent;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(44);
        // Only schedules a pass; the settings LiveData are read and registered in executeBindings.
        super.requestRebind();
    }

    public void setViewModel(@Nullable SettingsPassCodeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        final SettingsPassCodeViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.editPassCode();
        }
    }

    @Override
    public final void onClick(int sourceId) {
        final NavigationViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onRefresh();
        }
    }

    @Override
    public final void onCheckedChanged(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1) {
        // callbackArg_1 is the new checked state; ids other than 2 and 4 are ignored, and so is
        // any call while no view model is set.
        switch (sourceId) {
            case 2: {
                final SettingsPassCodeViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onPassCodeToggled(callbackArg_1);
                }
            }
            break;
            case 4: {
                final SettingsPassCodeViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.updatePassCodeState(callbackArg_1);
                }
            }
            break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so updates during the pass set new bits and
            // trigger another pass.
            mDirtyFlags = 0;
        }
        int viewModelHeaderOverlayHeight = 0;
        PassCodeEvent settings = mSettings;
        SettingsPassCodeViewModel viewModel = mViewModel;
        int settingsTwoFactorEnabledVisibility = 0;
        int settingsIsEnabledVisibility = 0;
        boolean settingsIsEnabledChecked = false;
        boolean viewModelPassCodeEnabledValue = false;
        LiveData<Boolean> viewModelPassCodeEnabled = null;

        // 0x5b gathers the settings-related bits: 0x1, 0x2, 0x8, the settings variable 0x10 and
        // the full rebind 0x40.
        if ((dirtyFlags & 0x5bL) != 0) {
            if ((dirtyFlags & 0x51L) != 0) {
                LiveData<Boolean> settingsTwoFactorEnabled = null;
                if (settings != null) {
                    // read settings.isTwoFactorEnabled()
                    settingsTwoFactorEnabled = settings.isTwoFactorEnabled();
                }
                // With settings null the slot is unregistered and the value unboxes to false,
                // which hides firstSwitch.
                updateLiveDataRegistration(0, settingsTwoFactorEnabled);

                boolean twoFactorEnabled = ViewDataBinding.safeUnbox(settingsTwoFactorEnabled != null ? settingsTwoFactorEnabled.getValue() : null);
                if ((dirtyFlags & 0x51L) != 0) {
                    if (twoFactorEnabled) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // Example: isTwoFactorEnabled holding true gives View.VISIBLE; false or null gives
                // View.GONE.
                settingsTwoFactorEnabledVisibility = twoFactorEnabled ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x52L) != 0) {
                LiveData<Boolean> settingsIsEnabled = null;
                if (settings != null) {
                    // read settings.isEnabled()
                    settingsIsEnabled = settings.isEnabled();
                }
                updateLiveDataRegistration(1, settingsIsEnabled);

                boolean settingsEnabled = ViewDataBinding.safeUnbox(settingsIsEnabled != null ? settingsIsEnabled.getValue() : null);
                if ((dirtyFlags & 0x52L) != 0) {
                    if (settingsEnabled) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // The same true/false mapping for isEnabled, applied to the container.
                settingsIsEnabledVisibility = settingsEnabled ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x58L) != 0) {
                LiveData<Boolean> settingsIsEnabled1 = null;
                if (settings != null) {
                    // read settings.isEnabled()
                    settingsIsEnabled1 = settings.isEnabled();
                }
                // The second registration of isEnabled sits in slot 3, so its bit 0x8 refreshes
                // only the second switch's checked state.
                updateLiveDataRegistration(3, settingsIsEnabled1);

                settingsIsEnabledChecked = ViewDataBinding.safeUnbox(settingsIsEnabled1 != null ? settingsIsEnabled1.getValue() : null);
            }
        }
        // 0x64 gathers the view-model bits: passCodeEnabled (0x4), a new view model (0x20) and the
        // full rebind (0x40).
        if ((dirtyFlags & 0x64L) != 0) {
            // The divider height depends only on the view model object, so a passCodeEnabled
            // change alone (bit 0x4) leaves the local at 0; the divider update below is gated by
            // 0x60, so that 0 is not written.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                // read viewModel.getDimensionWithStatusBar(R.dimen.header_large_transparent_header_overlay)
                viewModelHeaderOverlayHeight = viewModel.getDimensionWithStatusBar(R.dimen.header_large_transparent_header_overlay);
            }

            if (viewModel != null) {
                // read viewModel.passCodeEnabled
                viewModelPassCodeEnabled = viewModel.passCodeEnabled;
            }
            updateLiveDataRegistration(2, viewModelPassCodeEnabled);

            viewModelPassCodeEnabledValue = ViewDataBinding.safeUnbox(viewModelPassCodeEnabled != null ? viewModelPassCodeEnabled.getValue() : null);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            this.container.setOnClickListener(mCallback26);
            CustomHeader.bindLeftIconClickRunnable(this.header, mCallback30);
            CustomHeader.bindLeftIconDescription(this.header, R.string.access_content_description_icon_back);
            // With a null InverseBindingListener the adapter installs the given listener directly,
            // so each switch reports changes only through its CheckChangeHandler.
            CompoundButtonBindingAdapter.setListeners(this.firstSwitch, mCallback27, null);
            CompoundButtonBindingAdapter.setListeners(this.secondSwitch, mCallback25, null);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            this.container.setVisibility(settingsIsEnabledVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // The adapter calls setChecked only when the state differs, so rebinding an unchanged
            // value does not fire firstSwitch's listener again.
            CompoundButtonBindingAdapter.setChecked(this.firstSwitch, viewModelPassCodeEnabledValue);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            this.firstSwitch.setVisibility(settingsTwoFactorEnabledVisibility);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.secondSwitch, settingsIsEnabledChecked);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // The divider height is the header overlay dimension as adjusted by
            // getDimensionWithStatusBar.
            BindingAdapters.setHeight(this.divider, viewModelHeaderOverlayHeight);
        }
    }
}
