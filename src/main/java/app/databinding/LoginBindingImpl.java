/*
 * Binds the login screen's views to a LoginViewModel and sends user input back to it. Colours,
 * flags and LiveData values flow into buttons, fields and containers; clicks, keyboard back and
 * done events and typed text flow back into the view model. setViewModel, invalidateAll and
 * onFieldChange each OR a bit into mDirtyFlags and ask for a rebind. executeBindings later takes
 * and clears those bits and updates only the views whose bits are set. Typed text returns through
 * the two InverseBindingListener fields into the view model's MutableLiveData, which marks the
 * matching bit again.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.bindingadapters.BindingAdapters;
import listeners.ClickListenerCallback;
import listeners.ClickListenerCallbackWithView;

import com.velsazo.mijnstucommapp.controller.screens.login.LoginViewModel;
import com.velsazo.mijnstucommapp.controller.screens.login.UserType;
import com.velsazo.mijnstucommapp.views.EditTextBackEvent;

/**
 * Implements both click handler interfaces so one object receives the view-carrying clicks (source
 * ids 4 to 6) and the Runnable events (source ids 1 to 3), each routed by id in the matching
 * onClick.
 */
public class LoginBindingImpl extends LoginBinding7 implements ClickListenerCallbackWithView.ClickHandlerWithView, ClickListenerCallback.ClickHandler {

    /**
     * Null because the layout pulls in no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression; mapBindings places each at the index given
     * here in the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Click listener for the primary button, carrying source id 4 into onClick(int, View).
     */
    @Nullable
    private final View.OnClickListener mCallback3;
    /**
     * Click listener for the secondary button, carrying source id 5.
     */
    @Nullable
    private final View.OnClickListener mCallback6;
    /**
     * Click listener for the back button, carrying source id 6.
     */
    @Nullable
    private final View.OnClickListener mCallback9;
    /**
     * Run on a back event in the username field, carrying source id 1 into onClick(int).
     */
    @Nullable
    private final Runnable mCallback5;
    /**
     * Run on a back event in the password field, carrying source id 2.
     */
    @Nullable
    private final Runnable mCallback7;
    /**
     * Run on the done action of the password field, carrying source id 3.
     */
    @Nullable
    private final Runnable mCallback8;
    // views
    @NonNull
    private final TextView labelText;
    /**
     * Shown only for EXTERNAL_USER, together with labelText and parentContainer, since all three
     * take one visibility value.
     */
    @NonNull
    private final LinearLayout studentContainer;
    @NonNull
    private final LinearLayout parentContainer;
    // Inverse Binding Event Handlers
    private InverseBindingListener passwordWatcher = new InverseBindingListener() {
        // Runs on every edit of the password field and copies its text into
        // viewModel.loginPassword. With no view model or no loginPassword set, the typed text
        // stays only in the field and nothing is stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.loginPassword.getValue()
            String passwordValue = TextViewBindingAdapter.getTextString(passwordField);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            LoginViewModel viewModel = LoginBindingImpl.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.loginPassword != null
                boolean viewModelLoginPasswordJavaLangObjectNull = false;
                // viewModel.loginPassword.setValue(passwordValue)
                MutableLiveData<String> viewModelLoginPassword = viewModel.loginPassword;

                viewModelLoginPasswordJavaLangObjectNull = (viewModelLoginPassword) != (null);
                if (viewModelLoginPasswordJavaLangObjectNull) {
                    // LiveData.setValue must run on the main thread, which holds here because text
                    // watchers fire there. It also marks this binding dirty through local field 2;
                    // the later setText call leaves the field alone when its text already matches,
                    // so no edit loop forms.
                    viewModelLoginPassword.setValue(passwordValue);
                }
            }
        }
    };

    private InverseBindingListener usernameWatcher = new InverseBindingListener() {
        // Mirror of passwordWatcher for the username field: each edit is copied into
        // viewModel.loginUserName, or dropped when no view model or LiveData is set.
        @Override
        public void onChange() {
            // Inverse of viewModel.loginUserName.getValue()
            String userNameValue = TextViewBindingAdapter.getTextString(usernameField);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            LoginViewModel viewModel = LoginBindingImpl.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.loginUserName != null
                boolean viewModelLoginUserNameJavaLangObjectNull = false;
                // viewModel.loginUserName.setValue(userNameValue)
                MutableLiveData<String> viewModelLoginUserName = viewModel.loginUserName;

                viewModelLoginUserNameJavaLangObjectNull = (viewModelLoginUserName) != (null);
                if (viewModelLoginUserNameJavaLangObjectNull) {
                    // Comes back through onChangeUsernameData, which sets bit 0x1 and schedules a
                    // rebind of the username text.
                    viewModelLoginUserName.setValue(userNameValue);
                }
            }
        }
    };
    // Stateful
    private long mDirtyFlags = -1L;

    static {
        // The layout has no includes, and only the SSO card view is mapped without an expression,
        // at index 12.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.velsazo.mijncheapp.R.id.cv_login_sso, 12);
    }

    /**
     * mapBindings walks the inflated tree and fills a 13-slot array: tagged views sit at indices 0
     * to 11 and the card view from sViewsWithIds at 12.
     */
    public LoginBindingImpl(@NonNull DataBindingComponent
                                    bindingComponent, @NonNull
                                    View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private LoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData fields this binding observes, matching local ids 0 to 3
        // in onFieldChange. Each cast must match the view type at that index in the layout.
        super(bindingComponent, root, 4
        , (Button) bindings[8]
        , (Button) bindings[10]
        , (ImageButton) bindings[11]
        , (CardView) bindings[12]
        , (EditTextBackEvent) bindings[7]
        , (EditTextBackEvent) bindings[4]
        , (ImageView) bindings[6]
        , (ImageView) bindings[3]
        , (ProgressBar) bindings[9]
        , (RelativeLayout) bindings[0]
        );
        // Clears the binding tags that mapBindings used to locate the views, so those tags no
        // longer hold binding markers.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.backButton.setTag(null);
        this.passwordField.setTag(null);
        this.usernameField.setTag(null);
        this.logo.setTag(null);
        this.background.setTag(null);
        this.labelText = (TextView) bindings[1];
        this.labelText.setTag(null);
        this.studentContainer = (LinearLayout) bindings[2];
        this.studentContainer.setTag(null);
        this.parentContainer = (LinearLayout) bindings[5];
        this.parentContainer.setTag(null);
        this.progressBar.setTag(null);
        this.container.setTag(null);
        // Links this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback3 = new ClickListenerCallbackWithView(this, 4);
        // The ids passed to the callbacks are the sourceId values the onClick switches receive:
        // mCallback3, 6 and 9 carry 4, 5 and 6 into onClick(int, View); mCallback5, 7 and 8 carry
        // 1, 2 and 3 into onClick(int).
        mCallback6 = new ClickListenerCallbackWithView(this, 5);
        mCallback9 = new ClickListenerCallbackWithView(this, 6);
        mCallback5 = new ClickListenerCallback(this, 1);
        mCallback7 = new ClickListenerCallback(this, 2);
        mCallback8 = new ClickListenerCallback(this, 3);
        // Replaces the initial -1 with 0x20. That bit lies inside every mask tested in
        // executeBindings, so the first pass binds every view and attaches all listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locked because setters and LiveData observers set bits while executeBindings reads and
        // clears them, possibly from another thread.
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
            // Assigns rather than ORs. 0x20 alone is enough because every mask in executeBindings
            // includes it, and it is the only bit that reattaches the click listeners and text
            // watchers.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateLiveDataRegistration calls in executeBindings: 0
        // loginUserName, 1 loading, 2 loginPassword, 3 userType. Their handlers set bits 0x1, 0x2,
        // 0x4 and 0x8. Returning true makes the base class schedule a rebind; an unknown id
        // returns false and changes nothing.
        switch (localFieldId) {
            case 0:
                return onChangeUsernameData((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeBooleanData((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangePasswordData((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeUserTypeData((MutableLiveData<UserType>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeUsernameData(MutableLiveData<String> UsernameData, int fieldId) {
        // fieldId 0 is the whole-value change that a LiveData observer reports; any other id is
        // ignored and schedules no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBooleanData(MutableLiveData<Boolean> BooleanData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePasswordData(MutableLiveData<String> PasswordData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUserTypeData(MutableLiveData<UserType> UserTypeData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than the view model's returns false, telling the caller this layout has no
        // such variable.
        boolean variableSet = true;
        // 58 is the view model variable id
        if (58 == variableId) {
            setViewModel((LoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        // Bit 0x10 is inside every value mask (0x30, 0x31, 0x32, 0x34, 0x38) but not the listener
        // mask 0x20. A new view model therefore refreshes every value-driven view and re-registers
        // the LiveData observers against the new instance, without reattaching listeners.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits under the lock, so a change arriving during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field currentViewModelLoginUserNameGet
        String currentViewModelLoginUserNameGet = null;
        // field currentViewModelLoginPasswordGet
        String currentViewModelLoginPasswordGet = null;
        // field currentViewModelUserTypeGet
        UserType currentViewModelUserTypeGet = null;
        // field viewModelGetExternalToggleColor
        int viewModelGetExternalToggleColor = 0;
        // field viewModelGetLoginButtonColor
        int viewModelGetLoginButtonColor = 0;
        // field viewModelGetFaqButtonColor
        int viewModelGetFaqButtonColor = 0;
        // field viewModel
        LoginViewModel viewModel = this.viewModel;
        // field currentViewModelLoadingGetJavaLangBooleanFalseViewProgressBarVISIBLEViewProgressBarGONE
        int currentViewModelLoadingGetJavaLangBooleanFalseViewProgressBarVISIBLEViewProgressBarGONE = 0;
        // field primaryButtonEnabled
        boolean primaryButtonEnabled = false;
        // field viewModelIsExternalAccessEnabled
        boolean viewModelIsExternalAccessEnabled = false;
        // field viewModelGetLoginButtonTextColor
        int viewModelGetLoginButtonTextColor = 0;
        String resourcesGetStringViewStringLoginTextButton = null;
        // field viewModelHasLoginHelpUrl
        boolean viewModelHasLoginHelpUrl = false;
        // field currentViewModelUserTypeGetEXTERNALUSERViewLabelTextVISIBLEViewLabelTextGONE
        int currentViewModelUserTypeGetEXTERNALUSERViewLabelTextVISIBLEViewLabelTextGONE = 0;
        // field currentViewModelUserTypeGetEXTERNALUSERResourcesGetStringViewStringLoginStudentButtonTextResourcesGetStringViewStringLoginParentButtonText
        String currentViewModelUserTypeGetEXTERNALUSERResourcesGetStringViewStringLoginStudentButtonTextResourcesGetStringViewStringLoginParentButtonText = null;
        // field viewModelGetLogoColor
        int viewModelGetLogoColor = 0;

        // 0x3f is the union of bits 0x1 to 0x20. When none is set, all reads are skipped and every
        // apply step below is skipped too, since their masks are subsets of it.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Plain getters are re-read only for the view model or full-invalidate bits. With no
            // view model the colours stay 0 and both booleans false, so the secondary and back
            // buttons are handed false visibility.
            if (((dirtyFlags & 0x30L) != 0)
                    && (viewModel != null)) {
                // read viewModel.getExternalToggleColor()
                viewModelGetExternalToggleColor = viewModel.getExternalToggleColor();
                // read viewModel.getLoginButtonColor()
                viewModelGetLoginButtonColor = viewModel.getLoginButtonColor();
                // read viewModel.getFaqButtonColor()
                viewModelGetFaqButtonColor = viewModel.getFaqButtonColor();
                // read viewModel.isExternalAccessEnabled()
                viewModelIsExternalAccessEnabled = viewModel.isExternalAccessEnabled();
                // read viewModel.getLoginButtonTextColor()
                viewModelGetLoginButtonTextColor = viewModel.getLoginButtonTextColor();
                // read viewModel.hasLoginHelpUrl()
                viewModelHasLoginHelpUrl = viewModel.hasLoginHelpUrl();
                // read viewModel.getIconColor()
                viewModelGetLogoColor = viewModel.getIconColor();
            }
            // Runs when loginUserName changed, the view model changed or all bindings were
            // invalidated.
            if ((dirtyFlags & 0x31L) != 0) {
                // read viewModel.loginUserName
                LiveData<String> viewModelLoginUserName = null;

                if (viewModel != null) {
                    // read viewModel.loginUserName
                    viewModelLoginUserName = viewModel.loginUserName;
                }


                // Points local field 0 at the current LiveData. Passing null when no view model is
                // set drops any earlier registration, so a replaced view model's LiveData no
                // longer marks this binding dirty.
                updateLiveDataRegistration(0, viewModelLoginUserName);


                if (viewModelLoginUserName != null) {
                    // read viewModel.loginUserName.getValue()
                    currentViewModelLoginUserNameGet = viewModelLoginUserName.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                // read viewModel.loading
                LiveData<Boolean> viewModelLoading = null;
                // read viewModel.loading.getValue()
                Boolean viewModelLoadingGetJavaLangBoolean = null;

                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.loading;
                }


                updateLiveDataRegistration(1, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingGetJavaLangBoolean = viewModelLoading.getValue();
                }


                // safeUnbox turns null into false, so an unset loading value gives the idle state:
                // progress bar GONE, button enabled and titled.
                boolean currentViewModelLoadingGetJavaLangBooleanFalse = ViewDataBinding.safeUnbox(
                        viewModelLoadingGetJavaLangBoolean);
                if ((dirtyFlags & 0x32L) != 0) {
                    if (currentViewModelLoadingGetJavaLangBooleanFalse) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                    }
                }


                // read viewModel.loading.getValue() ? View.VISIBLE : View.GONE
                currentViewModelLoadingGetJavaLangBooleanFalseViewProgressBarVISIBLEViewProgressBarGONE = ((currentViewModelLoadingGetJavaLangBooleanFalse) ? (View.VISIBLE) : (View.GONE));
                // the login button has no text while loading
                if (!currentViewModelLoadingGetJavaLangBooleanFalse) {
                    resourcesGetStringViewStringLoginTextButton = this.primaryButton.getResources().getString(com.velsazo.mijncheapp.R.string.login_text_button);
                }
                // Example: with loading true the text stays null, the button is disabled and the
                // progress bar is VISIBLE. With loading false the button gets the login text, is
                // enabled and the progress bar is GONE.
                primaryButtonEnabled = ViewDataBinding.safeUnbox(!currentViewModelLoadingGetJavaLangBooleanFalse);
            }
            // Runs when loginPassword, the view model or the full-invalidate bit changed, and
            // re-registers local field 2.
            if ((dirtyFlags & 0x34L) != 0) {
                // read viewModel.loginPassword
                LiveData<String> viewModelLoginPassword = null;

                if (viewModel != null) {
                    // read viewModel.loginPassword
                    viewModelLoginPassword = viewModel.loginPassword;
                }


                updateLiveDataRegistration(2, viewModelLoginPassword);


                if (viewModelLoginPassword != null) {
                    // read viewModel.loginPassword.getValue()
                    currentViewModelLoginPasswordGet = viewModelLoginPassword.getValue();
                }
            }
            // Runs when userType, the view model or the full-invalidate bit changed, and
            // re-registers local field 3.
            if ((dirtyFlags & 0x38L) != 0) {
                // read viewModel.userType
                LiveData<UserType> viewModelUserType = null;

                if (viewModel != null) {
                    // read viewModel.userType
                    viewModelUserType = viewModel.userType;
                }


                updateLiveDataRegistration(3, viewModelUserType);


                // A null userType is not EXTERNAL_USER, so no type behaves like a non-external
                // user: label and both containers GONE, and the secondary button shows the parent
                // text.
                if (viewModelUserType != null) {
                    // read viewModel.userType.getValue()
                    currentViewModelUserTypeGet = viewModelUserType.getValue();
                }


                // read currentViewModelUserTypeGet == EXTERNAL_USER
                boolean currentViewModelUserTypeGetEXTERNALUSER = (currentViewModelUserTypeGet) == (UserType.EXTERNAL_USER);
                if ((dirtyFlags & 0x38L) != 0) {
                    if (currentViewModelUserTypeGetEXTERNALUSER) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                    }
                }


                // read currentViewModelUserTypeGet == EXTERNAL_USER ? View.VISIBLE : View.GONE
                currentViewModelUserTypeGetEXTERNALUSERViewLabelTextVISIBLEViewLabelTextGONE = ((currentViewModelUserTypeGetEXTERNALUSER) ? (View.VISIBLE) : (View.GONE));
                // read currentViewModelUserTypeGet == EXTERNAL_USER ? @string/login_student_button_text : @string/login_parent_button_text
                currentViewModelUserTypeGetEXTERNALUSERResourcesGetStringViewStringLoginStudentButtonTextResourcesGetStringViewStringLoginParentButtonText = this.secondaryButton.getResources()
                        .getString(currentViewModelUserTypeGetEXTERNALUSER ? com.velsazo.mijncheapp.R.string.login_student_button_text
                        : com.velsazo.mijncheapp.R.string.login_parent_button_text);
            }
        }

        // Bit 0x20 comes only from invalidateAll, so listeners and text watchers are attached on
        // the first pass and after a full invalidate, not on each value change.
        if ((dirtyFlags & 0x20L) != 0) {
            this.primaryButton.setOnClickListener(mCallback3);
            this.secondaryButton.setOnClickListener(mCallback6);
            this.backButton.setOnClickListener(mCallback9);
            EditTextBackEvent.bindOnBackEventRunnable(this.passwordField, mCallback7);
            EditTextBackEvent.bindOnDoneEventRunnable(this.passwordField, mCallback8);
            // Passing null for the before, on and after hooks leaves only the inverse listener,
            // which writes the text back to the view model on each edit.
            TextViewBindingAdapter.setTextWatcher(this.passwordField, null, null, null, passwordWatcher);
            EditTextBackEvent.bindOnBackEventRunnable(this.usernameField, mCallback5);
            TextViewBindingAdapter.setTextWatcher(this.usernameField, null, null, null, usernameWatcher);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // api target 21
            if (getBuildSdkInt() >= 21) {

                // Tint lists are set only on API 21 and above; on older versions these two tints
                // are left untouched, while the text colours and visibility below still apply.
                this.primaryButton.setBackgroundTintList(Converters.convertColorToColorStateList( viewModelGetLoginButtonColor));
                this.backButton.setImageTintList(Converters.convertColorToColorStateList( viewModelGetFaqButtonColor));
            }
            this.primaryButton.setTextColor( viewModelGetLoginButtonTextColor);
            this.secondaryButton.setTextColor( viewModelGetExternalToggleColor);
            BindingAdapters.setVisible( this.secondaryButton, viewModelIsExternalAccessEnabled);
            BindingAdapters.setVisible( this.backButton, viewModelHasLoginHelpUrl);
            // The logo and the background image are both tinted with the same icon colour.
            BindingAdapters.setImageTint( this.logo,  viewModelGetLogoColor);
            BindingAdapters.setImageTint( this.background,  viewModelGetLogoColor);
        }
        // Applies the loading state computed above: button text, enabled flag and progress bar
        // visibility together.
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.primaryButton, resourcesGetStringViewStringLoginTextButton);
            this.primaryButton.setEnabled(primaryButtonEnabled);
            this.progressBar.setVisibility(currentViewModelLoadingGetJavaLangBooleanFalseViewProgressBarVISIBLEViewProgressBarGONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.secondaryButton, currentViewModelUserTypeGetEXTERNALUSERResourcesGetStringViewStringLoginStudentButtonTextResourcesGetStringViewStringLoginParentButtonText);
            // One value drives the label and both containers, so they always appear or disappear
            // together.
            this.labelText.setVisibility(currentViewModelUserTypeGetEXTERNALUSERViewLabelTextVISIBLEViewLabelTextGONE);
            this.studentContainer.setVisibility(currentViewModelUserTypeGetEXTERNALUSERViewLabelTextVISIBLEViewLabelTextGONE);
            this.parentContainer.setVisibility(currentViewModelUserTypeGetEXTERNALUSERViewLabelTextVISIBLEViewLabelTextGONE);
        }
        // setText skips the call when the field already shows this text, so writing back a value
        // the user just typed neither moves the cursor nor fires the watcher again.
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.passwordField, currentViewModelLoginPasswordGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.usernameField, currentViewModelLoginUserNameGet);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {

        switch(sourceId) {
            // Primary button: starts the login through the view model.
            case 4:
                {
                    // viewModel
                    LoginViewModel viewModel = this.viewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;

                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        viewModel.onLoginButtonClicked();
                    }
                    break;
                }
            // Secondary button: clears the entered login fields.
            case 5:
                {
                    // viewModel
                    LoginViewModel viewModel = this.viewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;

                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        viewModel.clearLoginFields();
                    }
                    break;
                }
            // Back button: opens the login help, a button bound visible from hasLoginHelpUrl.
            case 6:
                {
                    // viewModel
                    LoginViewModel viewModel = this.viewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;

                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        viewModel.openLoginHelp();
                    }
                    break;
                }
        }
    }

    @Override
    public final void onClick(int sourceId) {

        switch(sourceId) {
            // Back event in the username field.
            case 1:
                {
                    // viewModel
                    LoginViewModel viewModel = this.viewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;

                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        viewModel.clearPendingEvent();
                    }
                    break;
                }
            // Back event in the password field, handled the same way as in the username field.
            case 2:
                {
                    // viewModel
                    LoginViewModel viewModel = this.viewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;

                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        viewModel.clearPendingEvent();
                    }
                    break;
                }
            // Done action on the password field triggers the same view model call as the primary
            // button.
            case 3:
                {
                    // viewModel
                    LoginViewModel viewModel = this.viewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;

                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        viewModel.onLoginButtonClicked();
                    }
                    break;
                }
        }
    }
}
