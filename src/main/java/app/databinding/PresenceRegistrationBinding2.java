/*
 * Binds a PresenceRegistrationViewModel to the presence registration screen: header views with an
 * icon, a state image, status and hint texts, an action button and a swipe-to-refresh layout.
 * setViewModel sets bit 0x100, invalidateAll sets 0x200, and each of the eight observed LiveData
 * values sets its own bit, 0x1 to 0x80, through onFieldChange. executeBindings clears the pending
 * bits, re-registers every LiveData whose bit or a view-model bit is set, and writes only the
 * views tied to those bits. Three callbacks built in the constructor carry source ids 1 (refresh),
 * 2 (header icon) and 3 (action button) back into onRefresh and onClick, which read mViewModel at
 * the moment of the event.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.appcompat.content.res.AppCompatResources;
import app.bindingadapters.BindingAdapters;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import app.bindingadapters.NavigationViewModel;
import listeners.ClickListenerCallbackWithView;
import listeners.RefreshListener;
import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.presence_registration.PresenceRegistrationState;
import com.velsazo.mijnstucommapp.controller.screens.presence_registration.PresenceRegistrationViewModel;

/**
 * Implements both callback interfaces so the generated listener objects can forward refreshes and
 * clicks here with their source ids.
 */
public class PresenceRegistrationBinding2 extends PresenceRegistrationBinding implements   RefreshListener.Listener, ClickListenerCallbackWithView.ClickHandlerWithView {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 10 and 11 are found by id rather than by binding tag. They are passed to the
        // superclass, but nothing in this class writes to them.
        sViewsWithIds.put(R.id.cl_presence_registration, 10);
        sViewsWithIds.put(R.id.cv_presence_registration_card, 11);
    }
    // views
    @NonNull
    private final android.view.View headerView;
    @NonNull
    private final android.widget.ImageView iconView;
    @NonNull
    private final TextView titleView;
    // variables
    @Nullable
    private final SwipeRefreshLayout.OnRefreshListener refreshCallback;
    @Nullable
    private final android.view.View.OnClickListener iconClickCallback;
    @Nullable
    private final android.view.View.OnClickListener cardClickCallback;

    /**
     * -1 marks every bit dirty until invalidateAll in the constructor replaces it with 0x200.
     */
    private long mDirtyFlags = -1L;

    public PresenceRegistrationBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests a 12-slot array, indices 0 to 11, from mapBindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PresenceRegistrationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 reserves local field ids 0 to 7, matching the onFieldChange cases and the first
        // argument of each updateLiveDataRegistration call in executeBindings.
        super(bindingComponent, root, 8
            , (android.widget.Button) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.registerButton.setTag(null);
        this.image.setTag(null);
        // The header view, icon view and title view exist only in this subclass and are taken from
        // slots 2 to 4.
        this.headerView = (android.view.View) bindings[2];
        this.headerView.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[3];
        this.iconView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[4];
        this.titleView.setTag(null);
        this.frame.setTag(null);
        this.container.setTag(null);
        this.refreshLayout.setTag(null);
        this.hintText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // listeners
        refreshCallback = new RefreshListener(this, 1);
        iconClickCallback = new ClickListenerCallbackWithView(this, 2);
        cardClickCallback = new ClickListenerCallbackWithView(this, 3);
        invalidateAll();
    }

    /**
     * Each onChange helper reacts only to fieldId 0, a change of its LiveData's whole value. It
     * sets its own dirty bit and returns true so the base class schedules a rebind; any other
     * field id returns false.
     */
    private boolean onChangeViewModelOfflineCached(MutableLiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelStateIcon(LiveData<Integer> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelActionBackground(LiveData<Drawable> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelActionText(LiveData<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelDetailText(LiveData<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelStatusText(LiveData<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelRefreshing(MutableLiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelActionVisible(LiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 alone suffices because every read mask in executeBindings includes it, and
                // it is also the bit that attaches the three listeners.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        // Local field id n maps to dirty bit 1 << n. For example, id 3, the LiveData from
        // getStateTitleResId, sets 0x8. The casts rely on executeBindings registering each
        // LiveData under the matching id; an unknown id returns false.
        switch (localFieldId) {
            case 0 : {

                return onChangeViewModelActionBackground((LiveData<Drawable>) object, fieldId);
            }
            case 1 : {

                return onChangeViewModelRefreshing((MutableLiveData<Boolean>) object, fieldId);
            }
            case 2 : {

                return onChangeViewModelOfflineCached((MutableLiveData<Boolean>) object, fieldId);
            }
            case 3 : {

                return onChangeViewModelStateIcon((LiveData<Integer>) object, fieldId);
            }
            case 4 : {

                return onChangeViewModelStatusText((LiveData<String>) object, fieldId);
            }
            case 5 : {

                return onChangeViewModelActionText((LiveData<String>) object, fieldId);
            }
            case 6 : {

                return onChangeViewModelActionVisible((LiveData<Boolean>) object, fieldId);
            }
            case 7 : {

                return onChangeViewModelDetailText((LiveData<String>) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 58 is the only variable id accepted here; any other returns false.
        if (58 == variableId) {
            setViewModel((PresenceRegistrationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x100 makes the next pass re-read and re-register every LiveData of the new view model
     * and recompute the header values, but it does not reattach the listeners.
     */
    public void setViewModel(@Nullable PresenceRegistrationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public final void onRefresh(int sourceId ) {
        // viewModel
        PresenceRegistrationViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.dismissLoading()



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A swipe refresh calls dismissLoading; with no view model nothing happens.
        if (viewModelJavaLangObjectNull) {


            viewModel.dismissLoading();
        }
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // Source 2, the header icon, takes the else branch. Source 3, the action button, passes
        // the current state value to onStateActionClick. Any other id does nothing.
        if (!(sourceId == 2)) {
            if (sourceId == 3) {
                // androidx.lifecycle.LiveData<PresenceRegistrationState>
                androidx.lifecycle.LiveData<PresenceRegistrationState> viewModelState = null;
                // PresenceRegistrationState
                PresenceRegistrationState viewModelStateJavaLangObjectNullViewModelStateD = null;
                // viewModel
                PresenceRegistrationViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.state != null
                boolean viewModelStateJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);

                // The state LiveData's current value may be null and is passed on unchanged.
                if (viewModelJavaLangObjectNull) {
                    // androidx.lifecycle.LiveData<PresenceRegistrationState> viewModel.state
                    viewModelState = viewModel.state;



                    // viewModel.state != null
                    viewModelStateJavaLangObjectNull = (viewModelState) != (null);
                    if (viewModelStateJavaLangObjectNull) {


                        // viewModel.state.getValue()
                        viewModelStateJavaLangObjectNullViewModelStateD = (viewModelState.getValue());

                        viewModel.onStateActionClick(viewModelStateJavaLangObjectNullViewModelStateD);
                    }
                }
            }
        }
        else {
            // viewModelOfflineCachedBoolean
            boolean viewModelOfflineCachedBoolean = false;
            // viewModelOfflineCached
            androidx.lifecycle.LiveData<java.lang.Boolean> viewModelOfflineCached = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull_1 = false;
            // viewModel.onRefresh()
            NavigationViewModel viewModel_1 = this.mViewModel;
            // viewModel.fragmentOpenedViaBottomBar != null
            boolean viewModelOfflineCachedJavaLangObjectNull = false;

            viewModelJavaLangObjectNull_1 = (viewModel_1) != (null);
            // The icon click acts only when the view model and its fragmentOpenedViaBottomBar
            // LiveData both exist. A true value, which executeBindings shows as the presence icon
            // with no description, makes the click do nothing; false or unset shows the back
            // chevron, and the click calls onRefresh.
            if (viewModelJavaLangObjectNull_1) {

                viewModelOfflineCached = viewModel_1.fragmentOpenedViaBottomBar;
                viewModelOfflineCachedJavaLangObjectNull = (viewModelOfflineCached) != (null);
                if (viewModelOfflineCachedJavaLangObjectNull) {

                    // onRefresh is called only when offlineCached currently holds false or no value.
                    viewModelOfflineCachedBoolean = safeUnbox(viewModelOfflineCached.getValue());

                    if (!viewModelOfflineCachedBoolean) {
                        viewModel_1.onRefresh();
                    }
                }
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a LiveData change or setter during
            // this pass marks a new rebind rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        PresenceRegistrationViewModel viewModel = this.mViewModel;
        boolean viewModelActionEnabled;
        int viewModelBackgroundColor;
        int viewModelHeaderHeight;
        int viewModelIconContentDescription;
        boolean viewModelStateIconSet;
        boolean viewModelDetailTextVisible;
        Drawable viewModelIconDrawable;
        String viewModelActionText;
        Drawable viewModelActionBackground;
        boolean viewModelActionVisible;
        int viewModelTextColor;
        String viewModelStatusText;
        boolean viewModelRefreshing;
        int viewModelStateIcon;
        String viewModelDetailText;

        // 0x3ff covers every bit a caller can set, 0x1 to 0x200; bits from 0x400 upward are added
        // only inside this call. Each value below is recomputed only when its own LiveData bit,
        // 0x100 or 0x200 is set. Otherwise it gets a default, and the write section skips the
        // matching views.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // Header colors, the button's enabled state and the header height come from plain
            // getters, not LiveData, so only a new view model or invalidateAll refreshes them.
            // With no view model they become 0 and false, and setHeight then receives 0.
            if ((dirtyFlags & 0x300L) != 0 && viewModel != null) {
                viewModelActionEnabled = viewModel.isStateRefreshable();
                viewModelBackgroundColor = viewModel.getHeaderBackgroundColor();
                viewModelHeaderHeight = app.util.ResourcesUtils.getDimensionPixels(R.dimen.header_height_large);
                viewModelTextColor = viewModel.getHeaderTextColor();
            } else {
                viewModelActionEnabled = false;
                viewModelBackgroundColor = 0;
                viewModelHeaderHeight = 0;
                viewModelTextColor = 0;
            }
            if ((dirtyFlags & 0x301L) != 0) {
                LiveData<Drawable> viewModelActionBackgroundData;
                if (viewModel != null) {
                    viewModelActionBackgroundData = viewModel.getStateIconLiveData();
                } else {
                    viewModelActionBackgroundData = null;
                }
                // Registering under id 0 replaces whatever was observed at that id, so after a
                // view model change the old LiveData stops triggering rebinds; null simply drops
                // the registration.
                updateLiveDataRegistration(0, viewModelActionBackgroundData);
                if (viewModelActionBackgroundData != null) {
                    viewModelActionBackground = viewModelActionBackgroundData.getValue();
                } else {
                    viewModelActionBackground = null;
                }
            } else {
                viewModelActionBackground = null;
            }
            // The loading LiveData sits at id 1; safeUnbox turns a null value into false, which
            // stops the spinner.
            if ((dirtyFlags & 0x302L) != 0) {
                LiveData<Boolean> viewModelRefreshingData;
                if (viewModel != null) {
                    viewModelRefreshingData = viewModel.loading;
                } else {
                    viewModelRefreshingData = null;
                }
                updateLiveDataRegistration(1, viewModelRefreshingData);
                viewModelRefreshing = safeUnbox(viewModelRefreshingData != null ? viewModelRefreshingData.getValue() : null);
            } else {
                viewModelRefreshing = false;
            }
            // fragmentOpenedViaBottomBar, at id 2, chooses the header icon and its accessibility
            // description.
            if ((dirtyFlags & 0x304L) != 0) {
                LiveData<Boolean> viewModelOfflineCachedData;
                if (viewModel != null) {
                    viewModelOfflineCachedData = viewModel.fragmentOpenedViaBottomBar;
                } else {
                    viewModelOfflineCachedData = null;
                }
                updateLiveDataRegistration(2, viewModelOfflineCachedData);
                boolean viewModelOfflineCached = safeUnbox(viewModelOfflineCachedData != null ? viewModelOfflineCachedData.getValue() : null);
                if ((dirtyFlags & 0x304L) != 0) {
                    if (viewModelOfflineCached) {
                        dirtyFlags |= 0x2000L | 0x8000L;
                    } else {
                        dirtyFlags |= 0x1000L | 0x4000L;
                    }
                }
                // true gives the presence icon with description 0, meaning none; false or no value
                // gives a back chevron with the back-description string.
                viewModelIconDrawable = AppCompatResources.getDrawable(iconView.getContext(),
                        viewModelOfflineCached ? R.drawable.ic_presence_registration : R.drawable.ic_chevron_left);
                viewModelIconContentDescription = viewModelOfflineCached ? 0 : R.string.access_content_description_icon_back;
            } else {
                viewModelIconContentDescription = 0;
                viewModelIconDrawable = null;
            }
            // The resource id from getStateTitleResId, at id 3, picks the state image, not the
            // button text.
            if ((dirtyFlags & 0x308L) != 0) {
                LiveData<Integer> viewModelStateIconData;
                if (viewModel != null) {
                    viewModelStateIconData = viewModel.getStateTitleResId();
                } else {
                    viewModelStateIconData = null;
                }
                updateLiveDataRegistration(3, viewModelStateIconData);
                viewModelStateIcon = safeUnbox(viewModelStateIconData != null ? viewModelStateIconData.getValue() : null);
                // An id of 0, which is also what safeUnbox returns for null, counts as no state
                // icon. 0x800 is set only for a non-zero id, so the drawable lookup below never
                // receives 0.
                viewModelStateIconSet = viewModelStateIcon != 0;
                if ((dirtyFlags & 0x308L) != 0) {
                    if (viewModelStateIconSet) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
            } else {
                viewModelStateIcon = 0;
                viewModelStateIconSet = false;
            }
            // getDisplayText, at id 4, feeds the status text.
            if ((dirtyFlags & 0x310L) != 0) {
                LiveData<String> viewModelStatusTextData;
                if (viewModel != null) {
                    viewModelStatusTextData = viewModel.getDisplayText();
                } else {
                    viewModelStatusTextData = null;
                }
                updateLiveDataRegistration(4, viewModelStatusTextData);
                if (viewModelStatusTextData != null) {
                    viewModelStatusText = viewModelStatusTextData.getValue();
                } else {
                    viewModelStatusText = null;
                }
            } else {
                viewModelStatusText = null;
            }
            // The button label comes from getStateTitleLiveData at id 5, separately from the
            // resource id read above.
            if ((dirtyFlags & 0x320L) != 0) {
                LiveData<String> viewModelActionTextData;
                if (viewModel != null) {
                    viewModelActionTextData = viewModel.getStateTitleLiveData();
                } else {
                    viewModelActionTextData = null;
                }
                updateLiveDataRegistration(5, viewModelActionTextData);
                if (viewModelActionTextData != null) {
                    viewModelActionText = viewModelActionTextData.getValue();
                } else {
                    viewModelActionText = null;
                }
            } else {
                viewModelActionText = null;
            }
            // isStateButtonVisible, at id 6, drives the button's visibility; a null value unboxes
            // to false and hides it.
            if ((dirtyFlags & 0x340L) != 0) {
                LiveData<Boolean> viewModelActionVisibleData;
                if (viewModel != null) {
                    viewModelActionVisibleData = viewModel.isStateButtonVisible();
                } else {
                    viewModelActionVisibleData = null;
                }
                updateLiveDataRegistration(6, viewModelActionVisibleData);
                viewModelActionVisible = safeUnbox(viewModelActionVisibleData != null ? viewModelActionVisibleData.getValue() : null);
            } else {
                viewModelActionVisible = false;
            }
            // getStateMessageLiveData, at id 7, feeds the hint text. The hint is visible only when
            // the message is neither null nor empty.
            if ((dirtyFlags & 0x380L) != 0) {
                LiveData<String> viewModelDetailTextData;
                if (viewModel != null) {
                    viewModelDetailTextData = viewModel.getStateMessageLiveData();
                } else {
                    viewModelDetailTextData = null;
                }
                updateLiveDataRegistration(7, viewModelDetailTextData);
                if (viewModelDetailTextData != null) {
                    viewModelDetailText = viewModelDetailTextData.getValue();
                } else {
                    viewModelDetailText = null;
                }
                viewModelDetailTextVisible = !TextUtils.isEmpty(viewModelDetailText);
            } else {
                viewModelDetailText = null;
                viewModelDetailTextVisible = false;
            }
        } else {
            // With no caller bit set, every value takes its default. The write section tests the
            // same masks, so none of these defaults reach a view.
            viewModelDetailText = null;
            viewModelTextColor = 0;
            viewModelStateIconSet = false;
            viewModelActionEnabled = false;
            viewModelBackgroundColor = 0;
            viewModelStateIcon = 0;
            viewModelHeaderHeight = 0;
            viewModelActionVisible = false;
            viewModelIconContentDescription = 0;
            viewModelRefreshing = false;
            viewModelActionBackground = null;
            viewModelActionText = null;
            viewModelIconDrawable = null;
            viewModelStatusText = null;
            viewModelDetailTextVisible = false;
        }
        Drawable viewModelStateIconDrawable;
        // The drawable is looked up in the root view's context only when 0x800 was set above, that
        // is, only for a non-zero state resource id.
        if ((dirtyFlags & 0x800L) != 0) {
            viewModelStateIconDrawable = ContextCompat.getDrawable(getRoot().getContext(), viewModelStateIcon);
        } else {
            viewModelStateIconDrawable = null;
        }
        // stateIconFlags keeps only the bits that can change the state image; it gates both the
        // reset below and the image write.
        long stateIconFlags = dirtyFlags & 0x308L;
        // no state icon resource means no drawable
        if (stateIconFlags == 0 || !viewModelStateIconSet) {
            viewModelStateIconDrawable = null;
        }
        // batch finished
        if ((dirtyFlags & 0x301L) != 0) {
            // The button background is the Drawable held by getStateIconLiveData at id 0.
            ViewBindingAdapter.setBackground(this.registerButton, viewModelActionBackground);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // The header view and the container get the same color converted to a drawable, and
            // the icon tint and title text share one color; both colors are 0 when there is no
            // view model.
            this.registerButton.setEnabled(viewModelActionEnabled);
            ViewBindingAdapter.setBackground(this.headerView, Converters.convertColorToDrawable(viewModelBackgroundColor));
            BindingAdapters.setImageTint(this.iconView, viewModelTextColor);
            this.titleView.setTextColor(viewModelTextColor);
            BindingAdapters.setHeight(this.frame, viewModelHeaderHeight);
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(viewModelBackgroundColor));
        }
        // The listeners are attached only on invalidateAll, which the constructor triggers. A
        // later view model change does not need them reattached, because the callbacks read
        // mViewModel when an event arrives.
        if ((dirtyFlags & 0x200L) != 0) {
            this.registerButton.setOnClickListener(cardClickCallback);
            this.iconView.setOnClickListener(iconClickCallback);
            this.refreshLayout.setOnRefreshListener(refreshCallback);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            TextViewBindingAdapter.setText(this.registerButton, viewModelActionText);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            BindingAdapters.setVisible(this.registerButton, viewModelActionVisible);
        }
        // The image is written whenever its bits are set, even with null, so an earlier image is
        // cleared when the resource id drops to 0.
        if (stateIconFlags != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.image, viewModelStateIconDrawable);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, viewModelIconDrawable);
            BindingAdapters.setClickableDescription(this.iconView, viewModelIconContentDescription);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // The spinner follows the loading value; a user swipe then goes through onRefresh to
            // dismissLoading.
            this.refreshLayout.setRefreshing(viewModelRefreshing);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            TextViewBindingAdapter.setText(this.hintText, viewModelDetailText);
            BindingAdapters.setVisible(this.hintText, viewModelDetailTextVisible);
        }
        // The status text is written only when bit 0x10, 0x100 or 0x200 is set; a null value from
        // getDisplayText is passed to the view as is.
        if ((dirtyFlags & 0x310L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, viewModelStatusText);
        }
    }
}
