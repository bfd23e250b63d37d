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
import androidx.databinding.e_2;
import androidx.databinding.g_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.u_2;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.login.LoginViewModel;
import com.velsazo.mijnstucommapp.views.EditTextBackEvent;

import app.adapters.TextBindingAdapters;
import app.adapters.TintBindingAdapters;
import app.bindingadapters.BindingAdapters;
import app.callback.ClickListenerCallback;
import app.callback.ClickListenerCallbackWithView;

/**
 * Login screen binding: two-way text fields, a loading toggle between the form and the progress
 * bar, theme colours, and click and keyboard actions that call LoginViewModel.
 */
public class LoginBinding3 extends LoginBinding2 implements ClickListenerCallbackWithView.ClickHandlerWithView, ClickListenerCallback.ClickHandler {

    @Nullable
    private static final ViewDataBinding.i_2 sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 10 is the background layout, which has an id but no expressions; it comes after the
        // bound slots 0 to 9.
        sViewsWithIds.put(R.id.rl_login_background, 10);
    }

    @NonNull
    private final Runnable usernameEditorAction;
    @NonNull
    private final Runnable passwordEditorAction;
    @NonNull
    private final Runnable submitEditorAction;
    @NonNull
    private final View.OnClickListener backClick;
    @NonNull
    private final View.OnClickListener forgotPasswordClick;
    @NonNull
    private final View.OnClickListener loginClick;
    /**
     * Runs when the username field's text changes. Note that it writes the text into
     * loginPassword.
     */
    @NonNull
    private g_2 usernameFieldTextAttrChanged = new g_2() {
        @Override
        public void a() {

            String callbackArg_0 = TextBindingAdapters.getText(usernameField);

            LoginViewModel viewModel = LoginBinding3.this.viewModel;
            boolean viewModelNotNull = viewModel != null;

            if (viewModelNotNull) {
                // Nothing is written while the view model or its field is null, so any text typed
                // then is not stored.
                u_2<String> loginPasswordAdapter = viewModel.loginPassword;
                boolean loginPasswordAdapterNotNull = loginPasswordAdapter != null;
                if (loginPasswordAdapterNotNull) {
                    loginPasswordAdapter.m(callbackArg_0);
                }
            }


        }
    };
    /**
     * Mirror of the username listener: password text is written into loginUserName.
     */
    @NonNull
    private g_2 passwordFieldTextAttrChanged = new g_2() {
        @Override
        public void a() {

            String callbackArg_0 = TextBindingAdapters.getText(passwordField);

            LoginViewModel viewModel = LoginBinding3.this.viewModel;
            boolean viewModelNotNull = viewModel != null;

            if (viewModelNotNull) {
                u_2<String> loginUserNameAdapter = viewModel.loginUserName;
                boolean loginUserNameAdapterNotNull = loginUserNameAdapter != null;
                if (loginUserNameAdapterNotNull) {
                    loginUserNameAdapter.m(callbackArg_0);
                }
            }


        }
    };
    /**
     * Bits: 1 is loginUserName, 2 loading, 4 loginPassword, 8 the view model, 16 the one-time bind
     * of listeners.
     */
    private long dirtyFlags = -1;

    public LoginBinding3(@NonNull e_2 bindingComponent, @NonNull View root) {
        // 11 slots: the ten bound views 0 to 9 plus the background at 10.
        this(bindingComponent, root, J(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private LoginBinding3(@NonNull e_2 bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 3, (Button) bindings[7], (Button) bindings[8], (ImageButton) bindings[9], (EditTextBackEvent) bindings[6], (EditTextBackEvent) bindings[4], (ImageView) bindings[5], (ImageView) bindings[3], (LinearLayout) bindings[2], (ProgressBar) bindings[1], (CardView) bindings[0], (RelativeLayout) bindings[10]);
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
        V(root);
        // These ids are the view ids switched on in onClick (4 to 6) and onAction (1 to 3).
        // Changing one means changing the matching case.
        this.forgotPasswordClick = new ClickListenerCallbackWithView(this, 5);
        this.submitEditorAction = new ClickListenerCallback(this, 3);
        this.usernameEditorAction = new ClickListenerCallback(this, 1);
        this.backClick = new ClickListenerCallbackWithView(this, 6);
        this.loginClick = new ClickListenerCallbackWithView(this, 4);
        this.passwordEditorAction = new ClickListenerCallback(this, 2);
        G();
    }

    @Override
    public boolean E() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void G() {
        synchronized (this) {
            // Bit 16 alone gates listener and text watcher setup, so G() must set it or the fields
            // never push edits back.
            this.dirtyFlags = 16;
        }
        O();
    }

    @Override
    protected boolean K(int localFieldId, @Nullable Object object, int fieldId) {
        // Local ids: 0 is bound to loginUserName, 1 to loading and 2 to loginPassword in t(). The
        // handler names follow other fields, so go by the ids.
        switch (localFieldId) {
            case 0:
                return onPasswordChanged((u_2<String>) object, fieldId);
            case 1:
                return onEnabledChanged((u_2<Boolean>) object, fieldId);
            case 2:
                return onUsernameChanged((u_2<String>) object, fieldId);
        }
        return false;
    }

    private boolean onPasswordChanged(@NonNull final u_2<String> object, final int fieldId) {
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

    private boolean onEnabledChanged(@NonNull final u_2<Boolean> object, final int fieldId) {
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

    private boolean onUsernameChanged(@NonNull final u_2<String> object, final int fieldId) {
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
    public boolean W(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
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
        l(58);
        super.O();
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
            // Id 5 is the listener attached to registerButton; it clears the login fields.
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
    public final void onAction(int view) {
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
    protected void t() {
        long dirtyFlags;
        synchronized (this) {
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
        int loginIconColorResId = 0;
        LiveData<Boolean> loadingAdapter = null;
        int loginButtonColorResId = 0;
        LoginViewModel viewModel = this.viewModel;
        int loginTextButtonColorResId = 0;
        int helpBtnColorResId = 0;
        int registerTextButtonColorResId = 0;
        // 31 covers every bit. Each inner mask is the field bit ORed with 8 (view model) and 16
        // (initial bind), e.g. 25 = 1|8|16.
        if ((dirtyFlags & 31L) != 0) {


            if ((dirtyFlags & 24L) != 0) {
                if (viewModel != null) {
                    loginTextButtonColorResId = viewModel.getLoginButtonTextColor();
                    showHelpBtnBool = viewModel.isHelpButtonVisible();
                    loginIconColorResId = viewModel.getIconColor();
                    loginButtonColorResId = viewModel.getLoginButtonColor();
                    helpBtnColorResId = viewModel.getHelpButtonColor();
                    registerTextButtonColorResId = viewModel.getRegisterButtonTextColor();
                }
            }
            if ((dirtyFlags & 25L) != 0) {

                if (viewModel != null) {
                    loginUserNameAdapter = viewModel.loginUserName;
                } else {
                    loginUserNameAdapter = null;
                }
                Y(0, loginUserNameAdapter);

                if (loginUserNameAdapter != null) {
                    loginUserNameValue = loginUserNameAdapter.d();
                }
            }
            if ((dirtyFlags & 26L) != 0) {

                if (viewModel != null) {
                    loadingAdapter = viewModel.loading;
                }
                Y(1, loadingAdapter);

                loadingBool = ViewDataBinding.S(loadingAdapter != null ? loadingAdapter.d() : null);
                // The form is the inverse of loading: when loading is null it counts as false, so
                // the form shows and the progress bar is off.
                notLoadingBool = ViewDataBinding.S(!loadingBool);
            }
            if ((dirtyFlags & 28L) != 0) {

                if (viewModel != null) {
                    loginPasswordAdapter = viewModel.loginPassword;
                }
                Y(2, loginPasswordAdapter);

                if (loginPasswordAdapter != null) {
                    loginPasswordValue = loginPasswordAdapter.d();
                }
            }
        }
        if ((dirtyFlags & 24L) != 0) {
            this.loginButton.setTextColor(loginTextButtonColorResId);
            this.registerButton.setTextColor(registerTextButtonColorResId);
            BindingAdapters.setVisible(this.helpButton, showHelpBtnBool);
            BindingAdapters.setImageTint(this.logo, loginIconColorResId);
            BindingAdapters.setImageTint(this.icon, loginIconColorResId);
            // Tint lists on a button background and an ImageButton image are set only on API 21
            // and above; older devices keep the layout's tint.
            if (A() >= 21) {
                this.loginButton.setBackgroundTintList(TintBindingAdapters.toColorStateList(loginButtonColorResId));
                this.helpButton.setImageTintList(TintBindingAdapters.toColorStateList(helpBtnColorResId));
            }
        }
        if ((dirtyFlags & 16L) != 0) {
            this.loginButton.setOnClickListener(this.loginClick);
            this.registerButton.setOnClickListener(this.forgotPasswordClick);
            this.helpButton.setOnClickListener(this.backClick);

            EditTextBackEvent.setOnBackPressedAction(this.usernameField, this.passwordEditorAction);
            EditTextBackEvent.setOnDoneAction(this.usernameField, this.submitEditorAction);
            g_2 usernameFieldTextAttrChanged = this.usernameFieldTextAttrChanged;
            // The text watcher is installed once; it is what calls the listeners above on every
            // edit.
            TextBindingAdapters.setTextWatcher(this.usernameField, null, null, null, usernameFieldTextAttrChanged);

            EditTextBackEvent.setOnBackPressedAction(this.passwordField, this.usernameEditorAction);
            g_2 passwordFieldTextAttrChanged = this.passwordFieldTextAttrChanged;
            TextBindingAdapters.setTextWatcher(this.passwordField, null, null, null, passwordFieldTextAttrChanged);
        }
        if ((dirtyFlags & 28L) != 0) {
            // The username field shows loginPassword and the password field shows loginUserName.
            // This matches the listeners above, so each field round-trips through the same
            // LiveData.
            TextBindingAdapters.setText(this.usernameField, loginPasswordValue);
        }
        if ((dirtyFlags & 25L) != 0) {
            TextBindingAdapters.setText(this.passwordField, loginUserNameValue);
        }
        if ((dirtyFlags & 26L) != 0) {
            BindingAdapters.setVisible(this.form, notLoadingBool);
            BindingAdapters.setProgressAnimated(this.progressBar, loadingBool);
        }
    }


}
