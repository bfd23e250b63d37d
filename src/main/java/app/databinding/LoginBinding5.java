/*
 * Binds a login layout to a LoginViewModel. Values are pulled from the view model's LiveData and
 * plain getters into the mapped views, and edits to the username and password fields are pushed
 * back into its LiveData. Changes are kept as bits in mDirtyFlags. invalidateAll, setViewModel and
 * the LiveData observers (through onFieldChange) set them, and executeBindings consumes them,
 * refreshing only the views whose mask overlaps the set bits. Clicks, the password field's done
 * key and both fields' back events arrive as numbered callbacks in the two onClick methods, which
 * forward them to the view model read at that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.bindingadapters.BindingAdapters;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.login.LoginViewModel;
import com.velsazo.mijnstucommapp.controller.screens.login.UserType;

public class LoginBinding5 extends LoginBinding4 implements listeners.ClickListenerCallback.ClickHandler, listeners.ClickListenerCallbackWithView.ClickHandlerWithView {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * mapBindings fills a 13-slot array from the layout. The views listed here are located by
     * resource id and stored at the given index, so slots 11 and 12 reach the constructor as the
     * RelativeLayout and the LinearLayout passed in those positions.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rl_login_background, 11);
        sViewsWithIds.put(R.id.et_login_username_parent, 12);
    }

    /**
     * Slot 3 is not passed to the superclass, so this class keeps the view itself. Its visibility
     * follows the user type in executeBindings.
     */
    private final TextView mboundView3;
    /**
     * Each callback wraps this binding with a fixed id. They are built once in the constructor and
     * attached to the views only in the 0x20 block of executeBindings.
     */
    private final Runnable mCallback6;
    private final android.view.View.OnClickListener mCallback7;
    private final Runnable mCallback4;
    private final Runnable mCallback5;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback9;
    // writes the password field's text back into viewModel.loginPassword
    private androidx.databinding.InverseBindingListener passwordewandroidText = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change of passwordInput, through the text watcher attached in
            // executeBindings. The text is read as a String. If viewModel or its loginPassword is
            // null, the edit is dropped without error.
            java.lang.String passwordText = TextViewBindingAdapter.getTextString(LoginBinding5.this.passwordInput);
            LoginViewModel viewModel = LoginBinding5.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLoginPassword = viewModel.loginPassword;
                boolean viewModelLoginPasswordJavaLangObjectNull = (viewModelLoginPassword) != (null);
                if (viewModelLoginPasswordJavaLangObjectNull) {
                    // setValue(...) is invoked on the LiveData holding the password field's text.
                    viewModelLoginPassword.setValue(passwordText);
                }
            }
        }
    };
    // writes the username field's text back into viewModel.loginUserName
    private androidx.databinding.InverseBindingListener usernameewandroidText = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Example: typing until the field reads "ab" sets loginUserName to "ab". That raises
            // bit 0x1 through onFieldChange, and the next pass passes "ab" to
            // TextViewBindingAdapter.setText, which leaves the field alone when the text already
            // matches. The echo therefore does not move the cursor or fire this listener again.
            // setValue rather than postValue fits here because text watchers run on the main
            // thread.
            java.lang.String usernameText = TextViewBindingAdapter.getTextString(LoginBinding5.this.userNameInput);
            LoginViewModel viewModel = LoginBinding5.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLoginUserName = viewModel.loginUserName;
                boolean viewModelLoginUserNameJavaLangObjectNull = (viewModelLoginUserName) != (null);
                if (viewModelLoginUserNameJavaLangObjectNull) {
                    viewModelLoginUserName.setValue(usernameText);
                }
            }
        }
    };

    /**
     * mapBindings walks root and fills 13 slots. The private constructor then casts each slot to
     * its view type.
     */
    public LoginBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private LoginBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed-field slots, matching local field ids 0 to 3 in
        // onFieldChange and updateLiveDataRegistration. Each cast must match the view type in the
        // layout; a mismatch fails here with a ClassCastException.
        super(bindingComponent, root, 4
                , (android.widget.Button) bindings[8]
                , (android.widget.Button) bindings[9]
                , (android.widget.ImageButton) bindings[10]
                , (com.velsazo.mijnstucommapp.views.EditTextBackEvent) bindings[7]
                , (com.velsazo.mijnstucommapp.views.EditTextBackEvent) bindings[5]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.ProgressBar) bindings[1]
                , (androidx.cardview.widget.CardView) bindings[0]
                , (android.widget.RelativeLayout) bindings[11]
        );
        // Clears the tags that mapBindings used to locate the bound views.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.helpButton.setTag(null);
        this.passwordInput.setTag(null);
        this.userNameInput.setTag(null);
        this.logo.setTag(null);
        this.icon.setTag(null);
        this.passwordContainer.setTag(null);
        this.progressBar.setTag(null);
        this.card.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Ties this binding to the root view so it can be looked up from there.
        setRootTag(root);
        // Callback ids: 1 username back, 2 password back, 3 password done, 4 primaryButton, 5
        // helpButton, 6 secondaryButton.
        mCallback6 = new listeners.ClickListenerCallback(this, 3);
        mCallback7 = new listeners.ClickListenerCallbackWithView(this, 4);
        mCallback4 = new listeners.ClickListenerCallback(this, 1);
        mCallback5 = new listeners.ClickListenerCallback(this, 2);
        mCallback8 = new listeners.ClickListenerCallbackWithView(this, 5);
        mCallback9 = new listeners.ClickListenerCallbackWithView(this, 6);
        // The field initializer of mDirtyFlags has already run when this body executes, because it
        // runs right after the superclass constructor returns. invalidateAll replaces that
        // all-ones value with 0x20 and requests the first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelUsername((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3:
                return onChangeViewModelLoginType((androidx.lifecycle.MutableLiveData<com.velsazo.mijnstucommapp.controller.screens.login.UserType>) object, fieldId);
        }
        return false;
    }

    /**
     * Each onChange method sets its bit only for fieldId 0, which is what a LiveData observer
     * reports. Any other fieldId leaves the flags unchanged and returns false, so no rebind
     * follows.
     */
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPassword(androidx.lifecycle.MutableLiveData<String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 drives the secondary button's text, the password hint and mboundView3's visibility.
     */
    private boolean onChangeViewModelLoginType(androidx.lifecycle.MutableLiveData<com.velsazo.mijnstucommapp.controller.screens.login.UserType> ViewModelLoginType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1 refreshes only userNameInput's text.
     */
    private boolean onChangeViewModelUsername(androidx.lifecycle.MutableLiveData<String> ViewModelUsername, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (58 == variableId) {
            setViewModel((com.velsazo.mijnstucommapp.controller.screens.login.LoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.velsazo.mijnstucommapp.controller.screens.login.LoginViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public final void onClick(int callbackId, android.view.View callbackArg_0) {
        boolean viewModelJavaLangObjectNull;

        switch (callbackId) {
            // primaryButton, id 4, starts login, the same action as the password field's done
            // key.
            case 4: {
                LoginViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onLoginButtonClicked();
                }
                break;
            }
            // helpButton, id 5, opens login help.
            case 5: {
                LoginViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openLoginHelp();
                }
                break;
            }
            // secondaryButton, id 6, clears the fields and switches between the student and the parent form.
            case 6: {
                LoginViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.clearLoginFields();
                }
                break;
            }
        }
    }

    @Override
    public final void onClick(int callbackId) {
        boolean viewModelJavaLangObjectNull;

        switch (callbackId) {
            case 1: {
                LoginViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.clearPendingEvent();
                }
                break;
            }
            case 2: {
                LoginViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.clearPendingEvent();
                }
                break;
            }
            case 3: {
                LoginViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onLoginButtonClicked();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means bits set by another thread during
        // this pass are kept for the next pass rather than lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velsazo.mijnstucommapp.controller.screens.login.LoginViewModel viewModel = this.viewModel;
        int viewModelLoginButtonColor;
        int viewModelFaqButtonColor;
        boolean viewModelExternalAccessEnabled;
        int viewModelLoginButtonTextColor;
        boolean viewModelLoginHelpUrl;
        int viewModelIconTint;
        String viewModelLoginUserNameGetValue;
        boolean viewModelLoadingValue;
        boolean viewModelNotLoading;
        String viewModelLoginPasswordGetValue;
        String passwordEdittextHint;
        String submitButtonText;
        int mboundView3Visibility;

        // 0x3f covers all six input bits, and every view mask below lies inside it. When none is
        // set, no view is touched, and the defaults in the outer else branch are never applied.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Colors, the two visibility flags and the icon tint come from plain getters, not
            // LiveData. They refresh only on setViewModel (0x10) or invalidateAll (0x20), so a
            // later change inside the view model shows only after one of those. With a null view
            // model the colors fall back to 0, and false goes to both setVisible calls.
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                viewModelLoginButtonColor = viewModel.getLoginButtonColor();
                viewModelFaqButtonColor = viewModel.getFaqButtonColor();
                viewModelExternalAccessEnabled = viewModel.isExternalAccessEnabled();
                viewModelLoginButtonTextColor = viewModel.getLoginButtonTextColor();
                viewModelLoginHelpUrl = viewModel.hasLoginHelpUrl();
                viewModelIconTint = viewModel.getIconColor();
            } else {
                viewModelLoginButtonColor = 0;
                viewModelFaqButtonColor = 0;
                viewModelExternalAccessEnabled = false;
                viewModelLoginButtonTextColor = 0;
                viewModelLoginHelpUrl = false;
                viewModelIconTint = 0;
            }
            // 0x31 is the username bit 0x1 plus 0x10 and 0x20. Example: after setViewModel the
            // flags are 0x10, and 0x10 & 0x31 is nonzero, so the username is re-read and
            // re-observed.
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData viewModelLoginUserName = null;
                if (viewModel != null) {
                    viewModelLoginUserName = viewModel.loginUserName;
                }
                // Moves observer slot 0 to the current LiveData. A null argument unregisters the
                // slot, so a removed view model stops feeding this binding.
                updateLiveDataRegistration(0, viewModelLoginUserName);
                if (viewModelLoginUserName != null) {
                    viewModelLoginUserNameGetValue = (String) viewModelLoginUserName.getValue();
                } else {
                    viewModelLoginUserNameGetValue = null;
                }
            } else {
                viewModelLoginUserNameGetValue = null;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData viewModelLoading = null;
                if (viewModel != null) {
                    viewModelLoading = viewModel.loading;
                }
                updateLiveDataRegistration(1, viewModelLoading);
                // safeUnbox turns a null LiveData or a null value into false, so the default state
                // is "not loading".
                viewModelLoadingValue = ViewDataBinding.safeUnbox(viewModelLoading != null ? (Boolean) viewModelLoading.getValue() : null);
                // The inverse of loading, used for passwordContainer's visibility.
                viewModelNotLoading = ViewDataBinding.safeUnbox(!viewModelLoadingValue);
            } else {
                viewModelLoadingValue = false;
                viewModelNotLoading = false;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData viewModelLoginPassword = null;
                if (viewModel != null) {
                    viewModelLoginPassword = viewModel.loginPassword;
                }
                updateLiveDataRegistration(2, viewModelLoginPassword);
                if (viewModelLoginPassword != null) {
                    viewModelLoginPasswordGetValue = (String) viewModelLoginPassword.getValue();
                } else {
                    viewModelLoginPasswordGetValue = null;
                }
            } else {
                viewModelLoginPasswordGetValue = null;
            }
            // 0x38 is the userType bit 0x8 plus 0x10 and 0x20.
            long loginTypeFlags = dirtyFlags & 0x38L;
            if (loginTypeFlags != 0) {
                LiveData viewModelLoginType = null;
                if (viewModel != null) {
                    viewModelLoginType = viewModel.userType;
                }
                updateLiveDataRegistration(3, viewModelLoginType);
                // Only the exact EXTERNAL_USER value counts. A null LiveData or a null value gives
                // false, the same as any other user type.
                boolean externalUser = (viewModelLoginType != null ? (UserType) viewModelLoginType.getValue() : null)
                        == UserType.EXTERNAL_USER;
                if (loginTypeFlags != 0) {
                    if (externalUser) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                    }
                }
                // Example: EXTERNAL_USER gives mboundView3 VISIBLE, the
                // login_password_hint_external hint and login_student_button_text on
                // secondaryButton. Any other value gives GONE, password_hint and
                // login_parent_button_text. The strings are looked up on every pass that covers
                // 0x38.
                mboundView3Visibility = externalUser ? View.VISIBLE : View.GONE;
                passwordEdittextHint = externalUser ? passwordInput.getResources().getString(R.string.login_password_hint_external)
                        : passwordInput.getResources().getString(R.string.password_hint);
                submitButtonText = secondaryButton.getResources()
                        .getString(externalUser ? R.string.login_student_button_text : R.string.login_parent_button_text);
            } else {
                // These placeholders are never applied, because the matching view block checks the
                // same 0x38 bits that are clear here.
                passwordEdittextHint = null;
                submitButtonText = null;
                mboundView3Visibility = 0;
            }
        } else {
            viewModelExternalAccessEnabled = false;
            viewModelLoginHelpUrl = false;
            viewModelFaqButtonColor = 0;
            passwordEdittextHint = null;
            submitButtonText = null;
            viewModelLoginPasswordGetValue = null;
            mboundView3Visibility = 0;
            viewModelLoginButtonTextColor = 0;
            viewModelNotLoading = false;
            viewModelLoadingValue = false;
            viewModelIconTint = 0;
            viewModelLoginButtonColor = 0;
            viewModelLoginUserNameGetValue = null;
        }

        // Only invalidateAll sets 0x20, so the click listeners, back and done runnables and text
        // watchers are attached on the pass after construction and not again on setViewModel.
        if ((dirtyFlags & 0x20L) != 0) {
            this.primaryButton.setOnClickListener(mCallback7);
            this.secondaryButton.setOnClickListener(mCallback9);
            this.helpButton.setOnClickListener(mCallback8);
            com.velsazo.mijnstucommapp.views.EditTextBackEvent.bindOnBackEventRunnable(this.passwordInput, mCallback5);
            com.velsazo.mijnstucommapp.views.EditTextBackEvent.bindOnDoneEventRunnable(this.passwordInput, mCallback6);
            // The last argument is the text-change hook, so each edit of passwordInput runs
            // passwordewandroidText.onChange. The before, on and after watchers are null.
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null
                    , passwordewandroidText);
            com.velsazo.mijnstucommapp.views.EditTextBackEvent.bindOnBackEventRunnable(this.userNameInput, mCallback4);
            TextViewBindingAdapter.setTextWatcher(this.userNameInput, null, null, null
                    , usernameewandroidText);
        }
        // The three values were computed above under the same 0x38 mask.
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.secondaryButton, submitButtonText);
            this.passwordInput.setHint(passwordEdittextHint);
            this.mboundView3.setVisibility(mboundView3Visibility);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.passwordInput, viewModelLoginPasswordGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.userNameInput, viewModelLoginUserNameGetValue);
        }
        // Like the colors above, these are applied only when the view model or the whole binding
        // changed.
        if ((dirtyFlags & 0x30L) != 0) {
            this.primaryButton.setTextColor(viewModelLoginButtonTextColor);
            BindingAdapters.setVisible(this.secondaryButton, viewModelExternalAccessEnabled);
            BindingAdapters.setVisible(this.helpButton, viewModelLoginHelpUrl);
            BindingAdapters.setImageTint(this.logo, viewModelIconTint);
            BindingAdapters.setImageTint(this.icon, viewModelIconTint);
            // setBackgroundTintList and setImageTintList exist only from API 21, so on older
            // devices the button color and the help icon tint are not applied.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.primaryButton.setBackgroundTintList(Converters.convertColorToColorStateList(viewModelLoginButtonColor));
                this.helpButton.setImageTintList(Converters.convertColorToColorStateList(viewModelFaqButtonColor));
            }
        }
        // Both views follow one loading value: passwordContainer gets its inverse and progressBar
        // the value itself.
        if ((dirtyFlags & 0x32L) != 0) {
            BindingAdapters.setVisible(this.passwordContainer, viewModelNotLoading);
            BindingAdapters.setProgressAnimated(this.progressBar, viewModelLoadingValue);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
