/*
 * Binds the notification settings screen: a header with a left icon, a spacer whose height comes
 * from the view model, two cards with tinted icons, a recycler view of settings and an included
 * placeholder card. The view model's UI state and settings are LiveData observed in local field
 * slots 0 and 1. Their changes, the view model setter and a full rebind set dirty bits that
 * executeBindings uses to pick which reads and view updates to redo. The UI state chooses the
 * placeholder text and whether the placeholder or the cards show, and the header's left icon runs
 * onRefresh on the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.settings.notifications.NotificationSettingsFragment;
import com.velsazo.mijnstucommapp.controller.screens.settings.notifications.NotificationSettingsViewModel;
import com.velsazo.mijnstucommapp.models.notifications.NotificationSetting;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

import app.bindingadapters.BindingAdapters;
import app.bindingadapters.NavigationViewModel;
import listeners.ClickListenerCallback;

import java.util.List;

public class NotificationSettingsBinding3 extends NotificationSettingsBinding2 implements ClickListenerCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(12);
    private static final SparseIntArray VIEW_IDS;

    static {
        // The root in slot 0 holds the included placeholder, whose binding goes to slot 8; slots 9
        // to 11 are untagged views found by id.
        INCLUDES.setIncludes(0, new String[]{"card_placeholder_full_screen"}, new int[]{8},
                new int[]{com.velsazo.mijncheapp.R.layout.card_placeholder_full_screen});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.nsvwth_notifications_settings_overview, 9);
        VIEW_IDS.put(R.id.ll_container_notifications_heading_text, 10);
        VIEW_IDS.put(R.id.card_title, 11);
    }

    private final RelativeLayout rootLayout;

    // Dirty bits: 0x1 ui state, 0x2 settings, 0x4 view model, 0x8 full rebind.
    private long dirtyFlags = -1L;

    private final CardPlaceholderBinding placeholderBinding;

    private final CardView firstCard;

    private final CardView secondCard;

    private final CustomHeader header;

    private final View containerView;

    private final ImageView firstIcon;

    private final ImageView secondIcon;

    private final Runnable backClickListener;

    public NotificationSettingsBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, INCLUDES, VIEW_IDS));
    }

    private NotificationSettingsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves local field slots 0 and 1 for the UI state and settings LiveData
        // registered in executeBindings.
        super(bindingComponent, root, 2
                , (LinearLayout) bindings[11], (LinearLayout) bindings[10], (NestedScrollViewWithTransparentHeader) bindings[9]
                , (RecyclerView) bindings[7]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.placeholderBinding = (CardPlaceholderBinding) bindings[8];
        setContainedBinding(this.placeholderBinding);
        this.header = (CustomHeader) bindings[1];
        this.header.setTag(null);
        this.containerView = (View) bindings[2];
        this.containerView.setTag(null);
        this.firstCard = (CardView) bindings[3];
        this.firstCard.setTag(null);
        this.firstIcon = (ImageView) bindings[4];
        this.firstIcon.setTag(null);
        this.secondCard = (CardView) bindings[5];
        this.secondCard.setTag(null);
        this.secondIcon = (ImageView) bindings[6];
        this.secondIcon.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Callback number 1 sends the header's left-icon tap to onClick, which calls onRefresh on
        // the view model if one is set.
        this.backClickListener = new listeners.ClickListenerCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets LiveData observed by the placeholder follow the same
        // lifecycle.
        this.placeholderBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // These slot numbers match the first argument given to updateLiveDataRegistration
                // in executeBindings.
                return onChangeHeaderState((LiveData<NavigationViewModel.ConnectionState>) object, fieldId);
            case 1:
                return onChangeSettings((LiveData<List<com.velsazo.mijnstucommapp.models.notifications.NotificationSetting>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHeaderState(LiveData<NavigationViewModel.ConnectionState> HeaderState, int fieldId) {
        // Bit 0x1 redoes the UI-state reads and the visibility and title updates through mask 0xd.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSettings(LiveData<List<com.velsazo.mijnstucommapp.models.notifications.NotificationSetting>> Settings, int fieldId) {
        // Bit 0x2 redoes the settings read and the recycler update through mask 0xe.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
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
        // The placeholder is invalidated too, so its icon, title and color are all set again on
        // the next pass.
        this.placeholderBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.placeholderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (58 == variableId) {
            setViewModel((NotificationSettingsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(NotificationSettingsViewModel ViewModel) {
        // Bit 0x4 falls in masks 0xd, 0xe and 0xc, so a new view model redoes every read,
        // registers both LiveData again and sets every view value except the full-rebind ones.
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits together means a change that arrives during the pass
            // sets new bits and causes another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<NavigationViewModel.ConnectionState> viewModelUiState = null;
        LiveData<List<NotificationSetting>> viewModelSettings = null;
        String title = null;
        int errorTxtVisibility = 0;
        NotificationSettingsViewModel viewModel = this.viewModel;
        List<NotificationSetting> settings = null;
        int colorRes = 0;
        int centerVerticalNotificationCollapsed = 0;
        int sRootEndPaddingWithOverlayTransparentHeaderRootEndPadding = 0;
        NavigationViewModel.ConnectionState state = null;
        boolean isLoading = false;
        boolean isLoadingViewModelIsLoading = false;
        int errorVisibility = 0;

        // Mask 0xd is UI state, view model or full rebind; 0xe is settings, view model or full
        // rebind; 0xc is view model or full rebind.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getUiState()
                        viewModelUiState = viewModel.getUiState();
                    }
                    // Registering on each pass swaps the LiveData observed in slot 0 for the
                    // current view model's; a null view model passes null and nothing is observed
                    // there.
                    updateLiveDataRegistration(0, viewModelUiState);

                    if (viewModelUiState != null) {
                        state = viewModelUiState.getValue();
                    }


                    // Only NO_DATA chooses the unable-to-receive text; any other state, null
                    // included, gets the no-internet text.
                    isLoading = state == NavigationViewModel.ConnectionState.NO_DATA;
                    isLoadingViewModelIsLoading = state == NavigationViewModel.ConnectionState.DONT_SHOW;
                    if ((dirtyFlags & 0xdL) != 0) {
                        if (isLoading) {
                            dirtyFlags |= 0x20L;
                        } else {
                            dirtyFlags |= 0x10L;
                        }
                    }
                    if ((dirtyFlags & 0xdL) != 0) {
                        if (isLoadingViewModelIsLoading) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                        } else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                        }
                    }

                    String placeholderTextViewModelIsLoadingFragmentNotificationSettingsPlaceholderUnableToReceiveNotificationsNotificationSettingsPlaceholderNoInternet = null;
                    // Example: NO_DATA shows the placeholder with the unable-to-receive text and
                    // hides both cards; DONT_SHOW hides the placeholder and shows the cards; null
                    // shows the placeholder with the no-internet text.
                    if (isLoading) {
                        // read @string/fragment_notification_settings_placeholder_unable_to_receive_notifications
                        placeholderTextViewModelIsLoadingFragmentNotificationSettingsPlaceholderUnableToReceiveNotificationsNotificationSettingsPlaceholderNoInternet = getRoot().getResources().getString(R.string.fragment_notification_settings_placeholder_unable_to_receive_notifications);
                    } else {
                        // read @string/notification_settings_placeholder_no_internet
                        placeholderTextViewModelIsLoadingFragmentNotificationSettingsPlaceholderUnableToReceiveNotificationsNotificationSettingsPlaceholderNoInternet = getRoot().getResources().getString(R.string.notification_settings_placeholder_no_internet);
                    }

                    // the cards show only when the placeholder is hidden
                    errorTxtVisibility = isLoadingViewModelIsLoading ? View.VISIBLE : View.GONE;
                    // errorVisibility goes to the placeholder root and errorTxtVisibility to the
                    // two cards.
                    errorVisibility = isLoadingViewModelIsLoading ? View.GONE : View.VISIBLE;
                    title = placeholderTextViewModelIsLoadingFragmentNotificationSettingsPlaceholderUnableToReceiveNotificationsNotificationSettingsPlaceholderNoInternet;

            }
            if ((dirtyFlags & 0xeL) != 0) {
                settings = null;
                if (viewModel != null) {
                    // read viewModel.getSettings()
                    viewModelSettings = viewModel.getSettings();
                }
                // The settings LiveData is observed in slot 1, so a new list value sets bit 0x2
                // and refreshes the recycler view.
                updateLiveDataRegistration(1, viewModelSettings);
                if (viewModelSettings != null) {
                    settings = viewModelSettings.getValue();
                }

            }
            if ((dirtyFlags & 0xcL) != 0) {

                    // With no view model, both dimensions and the icon color stay 0 and are
                    // applied as 0.
                    if (viewModel != null) {
                        // read viewModel.getDimensionWithStatusBar(@dimen/header_large_transparent_header_overlay)
                        centerVerticalNotificationCollapsed = viewModel.getDimensionWithStatusBar(R.dimen.header_large_transparent_header_overlay);
                        // read viewModel.getIconColor()
                        colorRes = viewModel.getIconColor();
                        // read viewModel.getDimensionWithStatusBar(@dimen/zero_dp)
                        sRootEndPaddingWithOverlayTransparentHeaderRootEndPadding = viewModel.getDimensionWithStatusBar(R.dimen.zero_dp);
                    }

            }
        }

        if ((dirtyFlags & 0xcL) != 0) {
            // The placeholder's top margin uses the zero_dp dimension passed through
            // getDimensionWithStatusBar, while the spacer height uses the header overlay
            // dimension.
            BindingAdapters.setMarginTop(this.placeholderBinding.getRoot(), sRootEndPaddingWithOverlayTransparentHeaderRootEndPadding);
            this.placeholderBinding.setColorRes(colorRes);
            BindingAdapters.setHeight(this.containerView, centerVerticalNotificationCollapsed);
            BindingAdapters.setImageTint(this.firstIcon, colorRes);
            BindingAdapters.setImageTint(this.secondIcon, colorRes);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The placeholder's own pending bindings run through executeBindingsOn at the end of
            // this method, after these setters.
            this.placeholderBinding.getRoot().setVisibility(errorVisibility);
            this.placeholderBinding.setTitle(title);
            this.firstCard.setVisibility(errorTxtVisibility);
            this.secondCard.setVisibility(errorTxtVisibility);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The icon, the left-icon action and its description never change, so they are set
            // only on a full rebind.
            this.placeholderBinding.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_notification_bell));
            com.velsazo.mijnstucommapp.views.CustomHeader.bindLeftIconClickRunnable(this.header, backClickListener);
            com.velsazo.mijnstucommapp.views.CustomHeader.bindLeftIconDescription(this.header, R.string.access_content_description_icon_back);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The list is null when there is no view model or no value yet, and updateSettings
            // receives it as it is.
            com.velsazo.mijnstucommapp.controller.screens.settings.notifications.NotificationSettingsFragment.updateSettings(this.recyclerView, settings);
        }

        ViewDataBinding.executeBindingsOn(this.placeholderBinding);
    }

    @Override
    public final void onClick(int _internalCallbackNum) {
        // The view model is read once into a local, so the null check and the call use the same
        // reference.
        NavigationViewModel settingsViewModel = this.viewModel;

        boolean settingsViewModelJavaLangObjectNull = false;

        settingsViewModelJavaLangObjectNull = (settingsViewModel) != (null);
        if (settingsViewModelJavaLangObjectNull) {
            settingsViewModel.onRefresh();
        }
    }

}
