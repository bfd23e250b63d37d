/*
 * Binds a LoginViewModel to the login screen: it shows or hides four included login layouts and
 * the form container, sets the position of an environment spinner, and sends slider clicks, slider
 * completion and spinner selection back into the view model. Setters, LiveData observers and
 * nested bindings record pending work as bits in dirtyFlags under the object's lock.
 * executeBindings() takes and clears those bits, reads only the values whose masks are dirty,
 * re-registers the observed LiveData and applies the results to views. Each nested binding gets
 * the same view model and lifecycle owner, and is executed at the end of every pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.bindingadapters.BindingAdapters;
import listeners.ClickListenerCallback;
import listeners.ClickListenerCallbackWithView;
import listeners.ItemSelectedHandler;
import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.login.Environment;
import com.velsazo.mijnstucommapp.controller.screens.login.LoginType;
import com.velsazo.mijnstucommapp.controller.screens.login.LoginViewModel;
import com.velsazo.mijnstucommapp.views.LoginBackgroundSliderView;

/**
 * The three listener objects built in the constructor each receive this binding as their handler,
 * which is why it implements all three callback interfaces.
 */
public class ActivityLoginBinding extends LoginBinding6 implements ClickListenerCallback.ClickHandler, ItemSelectedHandler.ItemSelectedListener, ClickListenerCallbackWithView.ClickHandlerWithView {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        // Ten slots in all: the four included layouts sit inside the view in slot 2 and map to
        // slots 5 to 8, and the logo ImageView is found by id into slot 9. The private constructor
        // casts each slot to a fixed type, so these indices must stay in step with it.
        includes = new ViewDataBinding.IncludedLayouts(10);
        includes.setIncludes(2, new String[]{"activity_login_ldap", "activity_login_sso", "activity_login_demo", "activity_login_external"},
                new int[]{5, 6, 7, 8}, new int[]{R.layout.activity_login_ldap, R.layout.activity_login_sso,
                        R.layout.activity_login_demo, R.layout.activity_login_external});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_login_logo, 9);
    }
    /**
     * Set as the background slider's click listener in the initial bind; built with this binding
     * as its ClickHandlerWithView.
     */
    private final View.OnClickListener itemSelectedCallback;
    /**
     * Given to the background slider as its finished runnable in the initial bind; built with this
     * binding as its ClickHandler.
     */
    private final Runnable sliderRunnable;
    /**
     * Item-selected listener for the spinner, built with this binding as its ItemSelectedListener.
     */
    private final androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected bindingCallback;
    /**
     * Bits 0x1 to 0x100 mark the nine observed local fields (ids 0 to 8 in order), 0x200 marks a
     * new viewModel and 0x400 a full invalidation. Starting at -1 makes hasPendingBindings() true
     * before invalidateAll() runs.
     */
    private long dirtyFlags = -1;
    /**
     * Inflation entry point: mapBindings fills the ten-slot array that the private constructor
     * unpacks.
     */
    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    /**
     * Reports pending work if this binding has dirty bits or any of the four nested bindings does;
     * the lock covers only the read of this binding's own flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (usernameField.hasPendingBindings()) {
            return true;
        }
        if (loginFieldsGroup.hasPendingBindings()) {
            return true;
        }
        if (passwordField.hasPendingBindings()) {
            return true;
        }
        if (loginButtonField.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // After this, invalidateAll() also resets each nested binding so that all of them rebind together.
            dirtyFlags = 0x400L;
        }
        usernameField.invalidateAll();
        loginFieldsGroup.invalidateAll();
        passwordField.invalidateAll();
        loginButtonField.invalidateAll();
        // requestRebind() comes after the nested invalidations, so the pass it schedules sees the
        // 0x400 bit and dirty nested bindings together.
        requestRebind();
    }

    /**
     * Called when an observed LiveData or nested binding reports a change. The local field id
     * picks the handler, and a true return records the change so a rebind follows. Ids outside 0
     * to 8 return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLoginEnabled((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeDemo((LoginBinding) object, fieldId);
            case 2:
                // The local field ids 0 to 8 must match the ids passed to
                // updateLiveDataRegistration in executeBindings(): 0 external, 2 environment, 4 login type, 5
                // demo, 7 SSO.
                return onChangeSelectedIndex((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 3:
                return onChangeLdap((LoginBinding4) object, fieldId);
            case 4:
                return onChangeLoginType((androidx.lifecycle.MutableLiveData<LoginType>) object, fieldId);
            case 5:
                return onChangeProgressVisible((LiveData<Boolean>) object, fieldId);
            case 6:
                return onChangeSso((LoginBinding7) object, fieldId);
            case 7:
                return onChangeDemoEnabled((LiveData<Boolean>) object, fieldId);
            case 8:
                return onChangeExternal((LoginBinding2) object, fieldId);
        }
        return false;
    }

    /**
     * Every onChange handler below follows one rule: only fieldId 0, the whole observed object
     * changing, sets its bit and returns true, and any other fieldId is ignored. Here 0x8 marks
     * the nested binding in slot 5, a bit that no mask in executeBindings() tests, so its effect
     * is to start a pass whose closing executeBindingsOn calls run the nested bindings.
     */
    private boolean onChangeLdap(LoginBinding4 Ldap, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x2 marks the nested binding in slot 7 (field 1); like 0x8, 0x40 and 0x100, no mask in
     * executeBindings() tests it.
     */
    private boolean onChangeDemo(LoginBinding demo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x100 marks the nested binding in slot 8 (field 8).
     */
    private boolean onChangeExternal(LoginBinding2 External, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x40 marks the nested binding in slot 6 (field 6).
     */
    private boolean onChangeSso(LoginBinding7 sso, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x4 marks the environment LiveData registered as field 2; it drives the 0x604
     * spinner-position update.
     */
    private boolean onChangeSelectedIndex(androidx.lifecycle.MutableLiveData<Integer> SelectedIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x10 marks the loginType LiveData (field 4); it drives the 0x610 update of the form
     * container and the username field's visibility.
     */
    private boolean onChangeLoginType(androidx.lifecycle.MutableLiveData<LoginType> LoginType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x20 marks the getStudentLoginVisible() LiveData (field 5); it drives the 0x620 visibility
     * of the password field.
     */
    private boolean onChangeProgressVisible(LiveData<Boolean> progressVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x1 marks the getExternalLoginVisible() LiveData, registered as field 0; it drives the 0x601
     * visibility of the login button field.
     */
    private boolean onChangeLoginEnabled(LiveData<Boolean> loginEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x80 marks the getSsoLoginEnabled() LiveData (field 7); it drives the 0x680 visibility of
     * the login fields group.
     */
    private boolean onChangeDemoEnabled(LiveData<Boolean> demoEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Passes the owner on to the four nested bindings so that their LiveData observers follow the
     * same lifecycle as this binding's.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.usernameField.setLifecycleOwner(lifecycleOwner);
        this.loginFieldsGroup.setLifecycleOwner(lifecycleOwner);
        this.passwordField.setLifecycleOwner(lifecycleOwner);
        this.loginButtonField.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only variable id 58 (viewModel) is accepted; any other id returns false so the caller knows
     * it was not set here.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (58 == variableId) {
            setViewModel((LoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(LoginViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x200 combines with 0x400 into the 0x600 masks in executeBindings(), so a new viewModel re-reads
            // every LiveData.
            dirtyFlags |= 0x200;
        }
        // Observers of this binding learn that variable 58 changed, and the rebind request then
        // runs executeBindings() with the 0x200 bit set.
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    /**
     * Runs for every ClickHandlerWithView event, whatever the sourceId; with no viewModel the
     * click does nothing.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        LoginViewModel viewModel = this.viewModel;


        final boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.clearPendingEvent();
        }
    }

    /**
     * The selected position (_internalCallbackIndex1) goes to onEnvironmentChanged; the row id and
     * views are ignored, and nothing happens without a viewModel.
     */
    @Override
    public final void onItemSelected(int _internalCallbackModelIndex, AdapterView _internalCallbackOnOnItemSelected, View _internalCallbackOnOnItemSelected1, int _internalCallbackIndex1, long _internalCallbackIndex2) {
        LoginViewModel viewModel = this.viewModel;


        final boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onEnvironmentChanged(_internalCallbackIndex1);
        }
    }

    /**
     * ClickHandler entry point used with the slider-finished runnable; with a viewModel it calls
     * initLoginType(), otherwise it does nothing.
     */
    @Override
    public final void onClick(int _internalCallbackNumberOfSequence) {
        LoginViewModel viewModel = this.viewModel;


        final boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.initLoginType();
        }
    }

    /**
     * The snapshot is taken and cleared under the lock, so changes that arrive during the pass set
     * fresh bits for the next one. Every value mask includes 0x600, so a new viewModel or a full
     * invalidation recomputes everything. Each LiveData read also re-registers it under its field
     * id, which moves the observer to the current viewModel's LiveData or drops it when that is
     * null.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        LoginViewModel viewModel = this.viewModel;
        // 0x400 is set by invalidateAll() for the initial bind
        long initialBindFlags = dirtyFlags & 0x400L;
        if (initialBindFlags != 0 && initialBindFlags != 0) {
            dirtyFlags |= 0x20000L;
        }
        // visibility of the external login include
        int externalLoginVisibility;
        // bottom margin of the included login layouts
        int loginMarginBottom;
        // visibility of the LDAP login include
        int ldapLoginVisibility;
        // visibility of the demo login include
        int demoLoginVisibility;
        // selected position of the environment spinner
        int selectedEnvironmentPosition;
        // visibility of the SSO login include
        int ssoLoginVisibility;
        // form is shown unless the login type is DEMO
        boolean formContainerVisible;
        // 0x6b5 is the union of all the value masks below; when none of them hits, the locals fall
        // back to 0 or false and stay unused, because the view updates further down test the same
        // masks.
        if ((dirtyFlags & 0x6b5L) != 0) {
            if ((dirtyFlags & 0x601L) != 0) {
                LiveData<Boolean> viewModelShowExternalLogin;
                if (viewModel != null) {
                    // read viewModel.getExternalLoginVisible()
                    viewModelShowExternalLogin = viewModel.getExternalLoginVisible();
                } else {
                    viewModelShowExternalLogin = null;
                }
                updateLiveDataRegistration(0, viewModelShowExternalLogin);
                // safeUnbox turns a null LiveData or a null value into false, so missing data
                // leaves the layout GONE.
                boolean showExternalLogin = ViewDataBinding.safeUnbox(viewModelShowExternalLogin != null ? viewModelShowExternalLogin.getValue() : null);
                if ((dirtyFlags & 0x601L) != 0) {
                    if (showExternalLogin) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                externalLoginVisibility = showExternalLogin ? View.VISIBLE : View.GONE;
            } else {
                // This 0 is never applied: the visibility update further down uses the same 0x601
                // mask as this branch.
                externalLoginVisibility = 0;
            }
            if ((dirtyFlags & 0x604L) != 0) {
                LiveData<Integer> viewModelSelectedEnvironment;
                if (viewModel != null) {
                    // read viewModel.getEnvironment()
                    viewModelSelectedEnvironment = viewModel.getEnvironment();
                } else {
                    viewModelSelectedEnvironment = null;
                }
                updateLiveDataRegistration(2, viewModelSelectedEnvironment);
                // A null environment LiveData or value unboxes to position 0, the first spinner
                // entry.
                selectedEnvironmentPosition = ViewDataBinding.safeUnbox(viewModelSelectedEnvironment != null ? viewModelSelectedEnvironment.getValue() : null);
            } else {
                selectedEnvironmentPosition = 0;
            }
            // The activity_vertical_margin dimension is used only when a viewModel is set. For
            // example, setViewModel(null) marks 0x200, the margin comes out as 0, and the three
            // included roots below get no bottom margin.
            loginMarginBottom = (dirtyFlags & 0x600L) != 0 && viewModel != null
                    ? app.util.ResourcesUtils.getDimensionPixels(R.dimen.activity_vertical_margin)
                    : 0;
            if ((dirtyFlags & 0x610L) != 0) {
                LiveData<LoginType> viewModelLoginType;
                if (viewModel != null) {
                    // read viewModel.loginType
                    viewModelLoginType = viewModel.loginType;
                } else {
                    viewModelLoginType = null;
                }
                updateLiveDataRegistration(4, viewModelLoginType);
                LoginType loginType;
                if (viewModelLoginType != null) {
                    loginType = viewModelLoginType.getValue();
                } else {
                    loginType = null;
                }
                LoginType loginTypeLdap = LoginType.LDAP;
                // The form starts visible and only LoginType.DEMO hides it, so a null loginType
                // keeps the form shown while the username field root, shown only for LDAP, is
                // GONE.
                formContainerVisible = true;
                boolean isLdapLogin = loginType == loginTypeLdap;
                if (loginType == LoginType.DEMO) {
                    formContainerVisible = false;
                }
                if ((dirtyFlags & 0x610L) != 0) {
                    if (isLdapLogin) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                ldapLoginVisibility = isLdapLogin ? View.VISIBLE : View.GONE;
            } else {
                ldapLoginVisibility = 0;
                // This false is never applied, since the form update also requires the 0x610 mask.
                formContainerVisible = false;
            }
            if ((dirtyFlags & 0x620L) != 0) {
                LiveData<Boolean> viewModelShowDemoLogin;
                if (viewModel != null) {
                    // read viewModel.getStudentLoginVisible()
                    viewModelShowDemoLogin = viewModel.getStudentLoginVisible();
                } else {
                    viewModelShowDemoLogin = null;
                }
                updateLiveDataRegistration(5, viewModelShowDemoLogin);
                boolean showDemoLogin = ViewDataBinding.safeUnbox(viewModelShowDemoLogin != null ? viewModelShowDemoLogin.getValue() : null);
                if ((dirtyFlags & 0x620L) != 0) {
                    if (showDemoLogin) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                demoLoginVisibility = showDemoLogin ? View.VISIBLE : View.GONE;
            } else {
                demoLoginVisibility = 0;
            }
            if ((dirtyFlags & 0x680L) != 0) {
                LiveData<Boolean> viewModelShowSsoLogin;
                if (viewModel != null) {
                    // read viewModel.getSsoLoginEnabled()
                    viewModelShowSsoLogin = viewModel.getSsoLoginEnabled();
                } else {
                    viewModelShowSsoLogin = null;
                }
                updateLiveDataRegistration(7, viewModelShowSsoLogin);
                boolean showSsoLogin = ViewDataBinding.safeUnbox(viewModelShowSsoLogin != null ? viewModelShowSsoLogin.getValue() : null);
                if ((dirtyFlags & 0x680L) != 0) {
                    if (showSsoLogin) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                ssoLoginVisibility = showSsoLogin ? View.VISIBLE : View.GONE;
            } else {
                ssoLoginVisibility = 0;
            }
        } else {
            ldapLoginVisibility = 0;
            formContainerVisible = false;
            externalLoginVisibility = 0;
            loginMarginBottom = 0;
            ssoLoginVisibility = 0;
            selectedEnvironmentPosition = 0;
            demoLoginVisibility = 0;
        }

        // Both views are updated together because both values come from the same loginType read.
        if ((dirtyFlags & 0x610L) != 0) {

            BindingAdapters.setVisible(this.formContainer, formContainerVisible);
            this.usernameField.getRoot().setVisibility(ldapLoginVisibility);
        }
        // Initial-bind setup: the slider listener, the slider runnable, the spinner entries and
        // the spinner listener are attached once per full invalidation. The spinner is set to GONE
        // here, and this binding never makes it visible again.
        if ((dirtyFlags & 0x400L) != 0) {

            this.backgroundSlider.setOnClickListener(itemSelectedCallback);
            LoginBackgroundSliderView.bindOnBackgroundSliderFinishedRunnable(this.backgroundSlider, sliderRunnable);
            androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.schoolSpinner, Environment.getLabels());
            this.schoolSpinner.setVisibility(View.GONE);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.schoolSpinner, bindingCallback, null, null);
        }
        // Runs on a new viewModel or a full invalidation. It applies one bottom margin to three
        // included roots (not passwordField) and hands the viewModel to all four nested bindings.
        if ((dirtyFlags & 0x600L) != 0) {

            View usernameFieldRoot = this.usernameField.getRoot();
            float loginMarginBottomValue = loginMarginBottom;
            BindingAdapters.setMarginBottom(usernameFieldRoot, loginMarginBottomValue);
            this.usernameField.setViewModel(viewModel);
            this.passwordField.setViewModel(viewModel);
            BindingAdapters.setMarginBottom(this.loginButtonField.getRoot(), loginMarginBottomValue);
            this.loginButtonField.setViewModel(viewModel);
            BindingAdapters.setMarginBottom(this.loginFieldsGroup.getRoot(), loginMarginBottomValue);
            this.loginFieldsGroup.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            this.passwordField.getRoot().setVisibility(demoLoginVisibility);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            this.loginButtonField.getRoot().setVisibility(externalLoginVisibility);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            this.loginFieldsGroup.getRoot().setVisibility(ssoLoginVisibility);
        }
        // This comes after the 0x400 block, so on the initial bind the spinner already holds
        // Environment.getLabels() when the position is selected.
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.schoolSpinner, selectedEnvironmentPosition);
        }
        // The nested bindings run last, after they have received the viewModel, so they bind
        // against the current one in the same pass.
        executeBindingsOn(this.usernameField);
        executeBindingsOn(this.loginFieldsGroup);
        executeBindingsOn(this.passwordField);
        executeBindingsOn(this.loginButtonField);
    }

    /**
     * 9 is the number of observed local fields and matches the cases in onFieldChange; the four
     * LoginBindingN slots hold the included layouts.
     */
    private ActivityLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
                , (RelativeLayout) bindings[0]
                , (ImageView) bindings[9]
                , (LinearLayout) bindings[3]
                , (LoginBackgroundSliderView) bindings[1]
                , (LoginBinding4) bindings[5]
                , (LoginBinding) bindings[7]
                , (LoginBinding2) bindings[8]
                , (LoginBinding7) bindings[6]
                , (RelativeLayout) bindings[2]
                , (Spinner) bindings[4]
        );
        // Clearing the tags removes the layout's binding markers from these views, and setRootTag
        // then tags the root with this binding.
        this.rootLayout.setTag(null);
        this.formContainer.setTag(null);
        this.backgroundSlider.setTag(null);
        // setContainedBinding links each included binding to this one as its parent.
        setContainedBinding(this.usernameField);
        setContainedBinding(this.passwordField);
        setContainedBinding(this.loginButtonField);
        setContainedBinding(this.loginFieldsGroup);
        this.spinnerContainer.setTag(null);
        this.schoolSpinner.setTag(null);
        setRootTag(root);
        // The listeners are created before invalidateAll() because the initial bind attaches them
        // to the slider and the spinner.
        this.sliderRunnable = new ClickListenerCallback(this, 2);
        this.bindingCallback = new ItemSelectedHandler(this, 3);
        this.itemSelectedCallback = new ClickListenerCallbackWithView(this, 1);
        invalidateAll();
    }

}
