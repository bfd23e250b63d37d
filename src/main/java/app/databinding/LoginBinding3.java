/*
 * Binds the login screen's views to a LoginViewModel. It pushes view-model colours, help-button
 * visibility, loading state and two text LiveData values into the views, and sends edits, clicks
 * and editor events back. Setters and LiveData change callbacks record what changed as bits in
 * dirtyFlags and request a rebind. executeBindings() later takes and clears those bits and touches
 * only the views whose masks overlap them. Bit 1 tracks loginUserName, 2 loading, 4 loginPassword,
 * 8 the view model and 16 a full rebind. The two onClick methods receive the numbered callbacks
 * built in the constructor and forward each to a view-model action, doing nothing while no view
 * model is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.login.LoginViewModel;
import com.velsazo.mijnstucommapp.views.EditTextBackEvent;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.bindingadapters.BindingAdapters;
import listeners.ClickListenerCallback;
import listeners.ClickListenerCallbackWithView;

public class LoginBinding3 extends LoginBinding2 implements ClickListenerCallbackWithView.ClickHandlerWithView, ClickListenerCallback.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The background layout has no binding expression, so it is found by id and stored at slot
        // 10 of the bindings array, after the tagged views at slots 0 to 9.
        sViewsWithIds.put(R.id.rl_login_background, 10);
    }

    /**
     * Editor-event callbacks. The id each is built with in the constructor matches a case of
     * onClick(int): usernameEditorAction is 1, passwordEditorAction 2 and submitEditorAction 3.
     */
    @NonNull
    private final Runnable usernameEditorAction;
    @NonNull
    private final Runnable passwordEditorAction;
    @NonNull
    private final Runnable submitEditorAction;
    /**
     * View click callbacks whose ids match cases of onClick(int, View): loginClick is 4,
     * forgotPasswordClick 5 and backClick 6.
     */
    @NonNull
    private final View.OnClickListener backClick;
    @NonNull
    private final View.OnClickListener forgotPasswordClick;
    @NonNull
    private final View.OnClickListener loginClick;
    /**
     * Inverse binding for usernameField. On each text change it copies the field's text into
     * viewModel.loginPassword, the same LiveData that executeBindings() writes into usernameField,
     * so the field and that LiveData follow each other both ways.
     */
    @NonNull
    private InverseBindingListener usernameFieldTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {

            String callbackArg_0 = TextViewBindingAdapter.getTextString(usernameField);

            LoginViewModel viewModel = LoginBinding3.this.viewModel;
            boolean viewModelNotNull = viewModel != null;

            // With no view model or no LiveData, the typed text is dropped and only the view keeps
            // it.
            if (viewModelNotNull) {
                MutableLiveData<String> loginPasswordAdapter = viewModel.loginPassword;
                boolean loginPasswordAdapterNotNull = loginPasswordAdapter != null;
                if (loginPasswordAdapterNotNull) {
                    loginPasswordAdapter.setValue(callbackArg_0);
                }
            }


        }
    };
    /**
     * Inverse binding for passwordField, paired with loginUserName, which executeBindings() writes
     * into passwordField.
     */
    @NonNull
    private InverseBindingListener passwordFieldTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {

            String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordField);

            LoginViewModel viewModel = LoginBinding3.this.viewModel;
            boolean viewModelNotNull = viewModel != null;

            if (viewModelNotNull) {
                MutableLiveData<String> loginUserNameAdapter = viewModel.loginUserName;
                boolean loginUserNameAdapterNotNull = loginUserNameAdapter != null;
                if (loginUserNameAdapterNotNull) {
                    loginUserNameAdapter.setValue(callbackArg_0);
                }
            }


        }
    };
    /**
     * Starts with all bits set, but the constructor's invalidateAll() replaces it with 16 before
     * any binding pass runs.
     */
    private long dirtyFlags = -1;

    public LoginBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout holds 11 bound views. mapBindings collects them into an array whose slots the
        // private constructor casts to each view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private LoginBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // 3 is the number of observable local fields (ids 0 to 2) this binding can register. The
        // casts fix which slot is which view: for example, slot 0 is the card, 1 the progress bar
        // and 10 the background layout.
        super(bindingComponent, root, 3, (Button) bindings[7], (Button) bindings[8], (ImageButton) bindings[9], (EditTextBackEvent) bindings[6], (EditTextBackEvent) bindings[4], (ImageView) bindings[5], (ImageView) bindings[3], (LinearLayout) bindings[2], (ProgressBar) bindings[1], (CardView) bindings[0], (RelativeLayout) bindings[10]);
        // Clearing each tag removes the marker mapBindings used to locate the view.
        this.loginButton.setTag(null);
        this.registerButton.setTag(null);
        this.helpButton.setTag(null);
        this.usernameField.setTag(null);
        this.passwordField.setTag(null);
        this.logo.setTag(null);
        this.icon.setTag(null);
        this.form.setTag(null);
        this.progressBar.setTag(null);
        this.card.setTag(null);
        setRootTag(root);
        // Each id must match an onClick switch case. An id with no case makes its callback do
        // nothing.
        this.forgotPasswordClick = new ClickListenerCallbackWithView(this, 5);
        this.submitEditorAction = new ClickListenerCallback(this, 3);
        this.usernameEditorAction = new ClickListenerCallback(this, 1);
        this.backClick = new ClickListenerCallbackWithView(this, 6);
        this.loginClick = new ClickListenerCallbackWithView(this, 4);
        this.passwordEditorAction = new ClickListenerCallback(this, 2);
        // Sets bit 16 and requests a rebind, so the first executeBindings() attaches the listeners
        // and fills every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings() still has work to do.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone gates listener and text watcher setup, so invalidateAll() must set it or the fields
            // never push edits back.
            this.dirtyFlags = 16;
        }
        // Example: dirtyFlags 16 meets every mask used in executeBindings(). 16 & 24, 16 & 25, 16
        // & 26 and 16 & 28 are all non-zero, so every view is refreshed.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Local ids: 0 is bound to loginUserName, 1 to loading and 2 to loginPassword in executeBindings(). The
        // handler names follow other fields, so go by the ids.
        switch (localFieldId) {
            case 0:
                // fieldId 0 is the whole-value change a LiveData reports. Other field ids return
                // false, so no rebind is requested for them.
                return onPasswordChanged((MutableLiveData<String>) object, fieldId);
            case 1:
                return onEnabledChanged((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onUsernameChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Marks bit 1, which executeBindings() reads through mask 25 to refresh passwordField from
     * loginUserName.
     */
    private boolean onPasswordChanged(@NonNull final MutableLiveData<String> object, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Marks bit 2, which executeBindings() reads through mask 26 to toggle the form and the
     * progress bar.
     */
    private boolean onEnabledChanged(@NonNull final MutableLiveData<Boolean> object, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Marks bit 4, which executeBindings() reads through mask 28 to refresh usernameField from
     * loginPassword.
     */
    private boolean onUsernameChanged(@NonNull final MutableLiveData<String> object, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 58 is the id of the viewModel variable. Any other id returns false, telling the caller
        // this binding has no such variable.
        if (58 == variableId) {
            setViewModel((LoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public final void onClick(int view, android.view.View callbackArg_0) {
        switch (view) {
            case 4: {
                LoginViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.onLoginButtonClicked();
                }
                break;
            }
            case 6: {
                LoginViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.openLoginHelp();
                }
                break;
            }
            case 5: {
                LoginViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.clearLoginFields();
                }
                break;
            }
        }
    }

    @Override
    public final void onClick(int view) {
        switch (view) {
            case 1: {
                LoginViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.clearPendingEvent();
                }
                break;
            }
            case 2: {
                LoginViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.clearPendingEvent();
                }
                break;
            }
            case 3: {
                LoginViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.onLoginButtonClicked();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears the bits under the lock. A change that arrives during the pass sets
            // new bits and triggers a later pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean loadingBool = false;
        boolean notLoadingBool = false;
        String loginPasswordValue = null;
        String loginUserNameValue = null;
        boolean showHelpBtnBool = false;
        LiveData<String> loginPasswordAdapter = null;
        LiveData<String> loginUserNameAdapter;
        // Defaults used when the view model is null: colours 0, help button hidden, not loading,
        // and null text.
        int loginIconColorResId = 0;
        LiveData<Boolean> loadingAdapter = null;
        int loginButtonColorResId = 0;
        LoginViewModel viewModel = this.viewModel;
        int loginTextButtonColorResId = 0;
        int helpBtnColorResId = 0;
        int registerTextButtonColorResId = 0;
        // 31 covers all five bits. Every later mask lies inside 31, so when this test fails none
        // of the view updates below run either.
        if ((dirtyFlags & 31L) != 0) {


            // Mask 24 means the view model changed or a full rebind was requested. The colours and
            // the help flag are plain values read here, not observed.
            if ((dirtyFlags & 24L) != 0) {
                if (viewModel != null) {
                    loginTextButtonColorResId = viewModel.getLoginButtonTextColor();
                    showHelpBtnBool = viewModel.hasLoginHelpUrl();
                    loginIconColorResId = viewModel.getIconColor();
                    loginButtonColorResId = viewModel.getLoginButtonColor();
                    helpBtnColorResId = viewModel.getFaqButtonColor();
                    registerTextButtonColorResId = viewModel.getStudentToggleColor();
                }
            }
            if ((dirtyFlags & 25L) != 0) {

                if (viewModel != null) {
                    loginUserNameAdapter = viewModel.loginUserName;
                } else {
                    loginUserNameAdapter = null;
                }
                // Ties local field 0 to the current LiveData so that later changes arrive in
                // onFieldChange. Without a view model, null is passed and no LiveData is tied to
                // that id.
                updateLiveDataRegistration(0, loginUserNameAdapter);

                if (loginUserNameAdapter != null) {
                    loginUserNameValue = loginUserNameAdapter.getValue();
                }
            }
            if ((dirtyFlags & 26L) != 0) {

                if (viewModel != null) {
                    loadingAdapter = viewModel.loading;
                }
                updateLiveDataRegistration(1, loadingAdapter);

                // safeUnbox turns a null Boolean into false, so an unset loading value counts as
                // not loading. Example: loading holds null, so loadingBool is false and
                // notLoadingBool is true.
                loadingBool = ViewDataBinding.safeUnbox(loadingAdapter != null ? loadingAdapter.getValue() : null);
                notLoadingBool = ViewDataBinding.safeUnbox(!loadingBool);
            }
            if ((dirtyFlags & 28L) != 0) {

                if (viewModel != null) {
                    loginPasswordAdapter = viewModel.loginPassword;
                }
                updateLiveDataRegistration(2, loginPasswordAdapter);

                if (loginPasswordAdapter != null) {
                    loginPasswordValue = loginPasswordAdapter.getValue();
                }
            }
        }
        if ((dirtyFlags & 24L) != 0) {
            this.loginButton.setTextColor(loginTextButtonColorResId);
            this.registerButton.setTextColor(registerTextButtonColorResId);
            BindingAdapters.setVisible(this.helpButton, showHelpBtnBool);
            BindingAdapters.setImageTint(this.logo, loginIconColorResId);
            BindingAdapters.setImageTint(this.icon, loginIconColorResId);
            // Background and image tint lists exist on views only from API 21. On older devices
            // the login button background and help icon keep their layout colours.
            if (getBuildSdkInt() >= 21) {
                this.loginButton.setBackgroundTintList(Converters.convertColorToColorStateList(loginButtonColorResId));
                this.helpButton.setImageTintList(Converters.convertColorToColorStateList(helpBtnColorResId));
            }
        }
        if ((dirtyFlags & 16L) != 0) {
            // registerButton gets the clear-fields callback (id 5) and helpButton the open-help
            // callback (id 6).
            this.loginButton.setOnClickListener(this.loginClick);
            this.registerButton.setOnClickListener(this.forgotPasswordClick);
            this.helpButton.setOnClickListener(this.backClick);

            // Back on usernameField fires passwordEditorAction (id 2) and done fires
            // submitEditorAction (id 3). Back on passwordField fires usernameEditorAction (id 1).
            EditTextBackEvent.bindOnBackEventRunnable(this.usernameField, this.passwordEditorAction);
            EditTextBackEvent.bindOnDoneEventRunnable(this.usernameField, this.submitEditorAction);
            InverseBindingListener usernameFieldTextAttrChanged = this.usernameFieldTextAttrChanged;
            // The three null arguments leave out the before, on and after text callbacks, so only
            // the inverse listener reacts to edits.
            TextViewBindingAdapter.setTextWatcher(this.usernameField, null, null, null, usernameFieldTextAttrChanged);

            EditTextBackEvent.bindOnBackEventRunnable(this.passwordField, this.usernameEditorAction);
            InverseBindingListener passwordFieldTextAttrChanged = this.passwordFieldTextAttrChanged;
            TextViewBindingAdapter.setTextWatcher(this.passwordField, null, null, null, passwordFieldTextAttrChanged);
        }
        if ((dirtyFlags & 28L) != 0) {
            // usernameField shows loginPassword's value, the LiveData its own watcher writes to.
            TextViewBindingAdapter.setText(this.usernameField, loginPasswordValue);
        }
        if ((dirtyFlags & 25L) != 0) {
            // passwordField shows loginUserName's value, the LiveData its own watcher writes to.
            TextViewBindingAdapter.setText(this.passwordField, loginUserNameValue);
        }
        if ((dirtyFlags & 26L) != 0) {
            // Both views are driven by the same loading value: the form is made visible when not
            // loading, and the progress bar is animated while loading.
            BindingAdapters.setVisible(this.form, notLoadingBool);
            BindingAdapters.setProgressAnimated(this.progressBar, loadingBool);
        }
    }


}
