/*
 * Binds one settings row, described by a ConfigModule, to an icon, a switch, a title and a
 * subtitle; the SettingsViewModel decides from the item what each view shows. A tap on the row
 * passes the item to onSettingsItemClick, and a switch change passes the new checked state to
 * setImageDownloadEnabled. The view model's currentThemeName LiveData is observed in local field
 * slot 0 and becomes the subtitle text. The item checks, icon tint and title are worked out again
 * when the item, the view model or a full rebind marks them dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.settings.main.SettingsViewModel;
import com.velsazo.mijnstucommapp.models.config.ConfigModule;

import app.bindingadapters.BindingAdapters;
import listeners.CheckChangeHandler;
import listeners.ClickListenerCallbackWithView;

public class SettingsItemBinding2 extends SettingsItemBinding implements ClickListenerCallbackWithView.ClickHandlerWithView, CheckChangeHandler.CheckChangeListener {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * With no id map, every view reaches slots 0 to 4 of the bindings array through its binding
     * tag.
     */
    private static final SparseIntArray VIEW_IDS = null;

    private final RelativeLayout rootLayout;

    // Dirty bits: 0x1 theme name, 0x2 config, 0x4 view model, 0x8 full rebind.
    private long dirtyFlags = -1L;

    private final View.OnClickListener clickListener;
    private final CompoundButton.OnCheckedChangeListener checkChangeListener;

    public SettingsItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    private SettingsItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves local field slot 0 for the theme name LiveData.
        super(bindingComponent, root, 1
                , (ImageView) bindings[1], (SwitchCompat) bindings[4], (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView.setTag(null);
        this.toggleView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        this.clickListener = new listeners.ClickListenerCallbackWithView(this, 1);
        // Callback 1 is the row click and callback 2 the switch change; both listeners are
        // attached only on a full rebind.
        this.checkChangeListener = new listeners.CheckChangeHandler(this, 2);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitle((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitle(MutableLiveData<java.lang.String> Title, int fieldId) {
        // A theme name change sets bit 0x1, which through mask 0xd only refreshes the subtitle
        // text.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false; a value of the wrong type fails its cast with
        // ClassCastException.
        if (23 == variableId) {
            setConfigModule((com.velsazo.mijnstucommapp.models.config.ConfigModule) variable);
        } else if (58 == variableId) {
            setViewModel((com.velsazo.mijnstucommapp.controller.screens.settings.main.SettingsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setConfigModule(com.velsazo.mijnstucommapp.models.config.ConfigModule ConfigModule) {
        // Bit 0x2 is in mask 0xe, so a new item redoes every item check and resets the icon,
        // switch, title and subtitle visibility.
        this.config = ConfigModule;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    public void setViewModel(com.velsazo.mijnstucommapp.controller.screens.settings.main.SettingsViewModel ViewModel) {
        // Bit 0x4 is in masks 0xe, 0xc and 0xd, so a new view model redoes every value and
        // registers the theme name LiveData again.
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public final void onClick(int _internalCallbackNum, android.view.View callbackArg0) {
        com.velsazo.mijnstucommapp.models.config.ConfigModule config = this.config;
        com.velsazo.mijnstucommapp.controller.screens.settings.main.SettingsViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;


        // With no view model set, a tap does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onSettingsItemClick(config);
        }
    }

    @Override
    public final void onCheckedChanged(int _internalCallbackNum, android.widget.CompoundButton callbackArg0, boolean callbackArg1) {
        com.velsazo.mijnstucommapp.controller.screens.settings.main.SettingsViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // callbackArg1 is the switch's new checked state.
            viewModel.setImageDownloadEnabled(callbackArg1);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits together lets a change that arrives during this pass
            // set new bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.velsazo.mijnstucommapp.models.config.ConfigModule config = this.config;
        LiveData<java.lang.String> viewModelCurrentThemeName = null;
        boolean viewModelIsDarkModeItem = false;
        int toggleViewVisibility = 0;
        int subtitleViewVisibility = 0;
        com.velsazo.mijnstucommapp.controller.screens.settings.main.SettingsViewModel viewModel = this.viewModel;
        int itemStringResId = 0;
        boolean viewModelIsImageDownloadEnabled = false;
        boolean viewModelIsImageDownloadItem = false;
        int itemIconResId = 0;
        boolean hasItemStringRes = false;
        boolean iconVisible = false;
        int iconTint = 0;
        java.lang.String currentThemeName = null;

        if ((dirtyFlags & 0xfL) != 0) {

                if ((dirtyFlags & 0xeL) != 0) {
                    // With no view model, every item check stays false and both resource ids stay
                    // 0, so the icon, switch and subtitle are hidden and the title falls back to
                    // the empty string.
                    if (viewModel != null) {
                        // read viewModel.isDarkModeItem(config)
                        viewModelIsDarkModeItem = viewModel.isDarkModeItem(config);
                        // read viewModel.getItemStringResId(config)
                        itemStringResId = viewModel.getItemStringResId(config);
                        // read viewModel.isImageDownloadEnabled(config)
                        viewModelIsImageDownloadEnabled = viewModel.isImageDownloadEnabled(config);
                        // read viewModel.isImageDownloadItem(config)
                        viewModelIsImageDownloadItem = viewModel.isImageDownloadItem(config);
                        // read viewModel.getItemIconResId(config)
                        itemIconResId = viewModel.getItemIconResId(config);
                    }

                    if (viewModelIsDarkModeItem) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                    if ((dirtyFlags & 0xeL) != 0) {
                        if (viewModelIsImageDownloadItem) {
                            dirtyFlags |= 0x20L;
                        } else {
                            dirtyFlags |= 0x10L;
                        }
                    }

                    // Only the dark mode item shows its subtitle, and only the image download item
                    // shows its switch.
                    subtitleViewVisibility = viewModelIsDarkModeItem ? View.VISIBLE : View.GONE;
                    hasItemStringRes = itemStringResId != 0;
                    toggleViewVisibility = viewModelIsImageDownloadItem ? View.VISIBLE : View.GONE;
                    // An icon resource id of 0 means the item has no icon, and the icon view is
                    // hidden.
                    iconVisible = itemIconResId != 0;

                    // 0x200: the title comes from the item's string resource
                    if ((dirtyFlags & 0xeL) != 0) {
                        if (hasItemStringRes) {
                            dirtyFlags |= 0x200L;
                        } else {
                            dirtyFlags |= 0x100L;
                        }
                    }
                }

            // Mask 0xc is view model or full rebind; the tint stays 0 when there is no view model.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                iconTint = viewModel.getIconColor();
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelCurrentThemeName = viewModel.currentThemeName;
                }
                // Each pass registers slot 0 again, so a new view model moves the observation to
                // its theme name LiveData, and null stops it.
                updateLiveDataRegistration(0, viewModelCurrentThemeName);
                if (viewModelCurrentThemeName != null) {
                    currentThemeName = viewModelCurrentThemeName.getValue();
                }
            }

        }
        // Example: itemStringResId 0 gives hasItemStringRes false and no 0x200 bit, so the title
        // becomes the R.string.empty text; a non-zero id is looked up with getString.
        java.lang.String titleViewTitleValueConfigTitleStringResIdConfigTitleRes = (dirtyFlags & 0x200L) != 0 ? getRoot().getContext().getString(itemStringResId) : null;
        if ((dirtyFlags & 0xeL) != 0) {
            if (!hasItemStringRes) {
                titleViewTitleValueConfigTitleStringResIdConfigTitleRes = this.titleView.getResources().getString(R.string.empty);
            }
        } else {
            // Outside mask 0xe the title is never applied, so this value goes unused.
            titleViewTitleValueConfigTitleStringResIdConfigTitleRes = null;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
            // The switch gets the check listener with no inverse listener, so the checked state
            // goes back to the view model only through setImageDownloadEnabled.
            CompoundButtonBindingAdapter.setListeners(this.toggleView, checkChangeListener, null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            BindingAdapters.setVisible(this.iconView, iconVisible);
            BindingAdapters.setImageRes(this.iconView, itemIconResId);
            this.toggleView.setVisibility(toggleViewVisibility);
            // The check listener is already attached here, so when the value differs from the
            // switch, the switch's change listener fires and reports it to
            // setImageDownloadEnabled.
            CompoundButtonBindingAdapter.setChecked(this.toggleView, viewModelIsImageDownloadEnabled);
            TextViewBindingAdapter.setText(this.titleView, titleViewTitleValueConfigTitleStringResIdConfigTitleRes);
            this.subtitleView.setVisibility(subtitleViewVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.setImageTint(this.iconView, iconTint);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A null theme name leaves the subtitle text empty.
            TextViewBindingAdapter.setText(this.subtitleView, currentThemeName);
        }

    }

}
