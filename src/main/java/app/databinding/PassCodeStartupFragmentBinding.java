/*
 * Binds a passcode screen to a PassCodeStartupViewModel. The view model supplies the icon tint and
 * a text watcher for the passcode field. Its errorActive LiveData, observed in slot 0, shows or
 * hides the title. dirtyFlags keeps one bit per source: 0x1 errorActive, 0x2 view model and 0x4
 * full refresh. Setters and LiveData changes set bits and request a rebind, and executeBindings
 * clears them and reapplies the views they affect. Three click listeners report ids to onClick,
 * which forwards them to the view model, and typed text reaches the view model through
 * PassCodeTextWatcher.
 */
package app.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.passcode.passcode_enter.PassCodeStartupViewModel;

import app.bindingadapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import listeners.ClickListenerCallbackWithView;
import livedata.ObservableBooleanValue;

public class PassCodeStartupFragmentBinding extends PassCodeStartupBinding implements ClickListenerCallbackWithView.ClickHandlerWithView {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These ids only help mapBindings find views. They fill slots 7 to 13, and those views get
        // no data here.
        sViewsWithIds.put(R.id.ll_pass_code_container, 7);
        sViewsWithIds.put(R.id.ll_pass_code_circles, 8);
        sViewsWithIds.put(R.id.pass_code_circle_1, 9);
        sViewsWithIds.put(R.id.pass_code_circle_2, 10);
        sViewsWithIds.put(R.id.pass_code_circle_3, 11);
        sViewsWithIds.put(R.id.pass_code_circle_4, 12);
        sViewsWithIds.put(R.id.passcode_login_edit_text_container, 13);
    }

    /**
     * Created on the first pass that has a view model and reused afterwards. Later passes only
     * point it at the current view model.
     */
    private PassCodeTextWatcher passCodeListener;
    private final LinearLayout loginButton;
    private final ImageView iconView;
    private final View.OnClickListener onResetClickListener;
    private final View.OnClickListener onSubmitClickListener;
    private final View.OnClickListener onForgotClickListener;

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x4.
     */
    private long dirtyFlags = -1L;

    public PassCodeStartupFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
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
    public void invalidateAll() {
        // Sets only 0x4. Every apply mask below contains it, so a full refresh reapplies
        // everything and attaches the click listeners.
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * The object here is whatever was registered in slot 0, which is viewModel.errorActive.
     * fieldId 0 means its value changed.
     */
    private boolean onChangeIsPending(ObservableBooleanValue<Boolean> viewModelIsPending, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIsPending((ObservableBooleanValue<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean variableSet = true;
        // 58 is the only variable this layout has, and any other id returns false.
        if (58 == variableId) {
            setViewModel((PassCodeStartupViewModel) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    public void setViewModel(PassCodeStartupViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PassCodeStartupViewModel viewModel = this.viewModel;
        int viewModelGetDimenPixels = 0;
        // 0x7 covers every input bit, so errorActive is re-read and slot 0 re-registered on any
        // change. After a new view model this drops the old LiveData.
        long errorActiveFlags = dirtyFlags & 0x7L;
        PassCodeTextWatcher passCodeWatcher;
        int errorVisibility;
        int viewModelGetIconTint;

        if (errorActiveFlags != 0) {
            // read viewModel.errorActive
            LiveData<Boolean> viewModelErrorActive;
            if (viewModel != null) {
                viewModelErrorActive = viewModel.errorActive;
            } else {
                viewModelErrorActive = null;
            }
            updateLiveDataRegistration(0, viewModelErrorActive);
            boolean viewModelErrorActiveGetValue = ViewDataBinding.safeUnbox(viewModelErrorActive != null ? viewModelErrorActive.getValue() : null);
            if (errorActiveFlags != 0) {
                if (viewModelErrorActiveGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // A true value makes the title VISIBLE. A false or null value makes it GONE.
            if (viewModelErrorActiveGetValue) {
                errorVisibility = View.VISIBLE;
            } else {
                errorVisibility = View.GONE;
            }

            // Values derived from the view model are computed only for bit 0x2 or a full refresh.
            // With flags 0x1 alone they stay null or 0, and the 0x6 block below is skipped anyway.
            if (((dirtyFlags & 0x6L) != 0) && (viewModel != null)) {
                viewModelGetIconTint = viewModel.getIconColor();
                // The margin comes from a static helper rather than the view model, but it is read
                // only when a view model is set. With a null view model the logo's top margin is
                // set to 0.
                viewModelGetDimenPixels = app.util.ResourcesUtils.getDimensionPixels(R.dimen.card_content_margin_bottom_large);
                if (this.passCodeListener == null) {
                    this.passCodeListener = new PassCodeTextWatcher();
                }
                // bind stores the view model in the shared watcher and returns that same instance,
                // so the field always gets one watcher object.
                passCodeWatcher = this.passCodeListener.bind(viewModel);
            } else {
                passCodeWatcher = null;
                viewModelGetIconTint = 0;
            }
        } else {
            passCodeWatcher = null;
            viewModelGetIconTint = 0;
            // Reached only when no bit is set. In that case none of the apply steps below run.
            errorVisibility = View.VISIBLE;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // card sends id 2 (showCard), loginButton sends id 3 (hideCard), and the root
            // pinContainer sends id 1 (showLogoutDialog).
            this.card.setOnClickListener(onForgotClickListener);
            this.loginButton.setOnClickListener(onSubmitClickListener);
            this.pinContainer.setOnClickListener(onResetClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Only the after-text callback is supplied. When the view model is null,
            // passCodeWatcher is null and the field gets no watcher that calls a view model.
            TextViewBindingAdapter.setTextWatcher(this.passCodeField, (null), (null), passCodeWatcher, null);
            BindingAdapters.setMarginTop(this.logo, viewModelGetDimenPixels);
            BindingAdapters.setImageTint(this.iconView, viewModelGetIconTint);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Applied for any bit. For example, errorActive turning true sets only 0x1, and this
            // visibility is the only view updated.
            this.title.setVisibility(errorVisibility);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        // sourceId is the id each ClickListenerCallbackWithView was built with. The clicked view
        // is not used.
        switch (sourceId) {
            case 1: {
            PassCodeStartupViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                // viewModel.showLogoutDialog()
                viewModel.showLogoutDialog();
            }
            break;
            }
            case 2: {
            PassCodeStartupViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                // viewModel.showCard()
                viewModel.showCard();
            }
            break;
            }
            case 3: {
            PassCodeStartupViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                // viewModel.hideCard()
                viewModel.hideCard();
            }
            break;
            }
        }
    }

    private PassCodeStartupFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed slots, used by errorActive. Slot 0 of the mapBindings
        // array is the RelativeLayout root, which is also the view that opens the logout dialog.
        super(bindingComponent, root, 1
            , (CardView) bindings[2]
            , (EditText) bindings[6]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[7]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (ImageView) bindings[11]
            , (ImageView) bindings[12]
            , (LinearLayout) bindings[13]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[3]
            );
        this.card.setTag(null);
        this.passCodeField.setTag(null);
        this.logo.setTag(null);
        this.loginButton = (LinearLayout) bindings[4];
        this.loginButton.setTag(null);
        this.iconView = (ImageView) bindings[5];
        this.iconView.setTag(null);
        this.pinContainer.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // The listeners must exist before invalidateAll, because the first pass under 0x4 attaches
        // them.
        onResetClickListener = new ClickListenerCallbackWithView(this, 1);
        onSubmitClickListener = new ClickListenerCallbackWithView(this, 3);
        onForgotClickListener = new ClickListenerCallbackWithView(this, 2);
        invalidateAll();
    }

    /**
     * Adapts TextViewBindingAdapter's after-text callback to the view model. Being static, it
     * holds no reference to the binding.
     */
    public static class PassCodeTextWatcher implements TextViewBindingAdapter.AfterTextChanged {

        private PassCodeStartupViewModel viewModel;

        public PassCodeTextWatcher bind(PassCodeStartupViewModel value) {
            this.viewModel = value;
            // Returns null for a null view model, so a caller would pass no watcher rather than
            // one with nothing to call.
            return (value == null) ? null : this;
        }

        /**
         * In this binding, bind is only called with a non-null view model, and the watcher reaches
         * the field only after such a call, so viewModel is set whenever text arrives.
         */
        @Override
        public void afterTextChanged(Editable editable) {
            // viewModel.onPassCodeInput(editable)
            viewModel.onPassCodeInput(editable);
        }
    }
}
