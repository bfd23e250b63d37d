/*
 * Binds the login form layout to a LoginViewModel. It maps 18 views, hands them to the
 * LoginBinding superclass, and turns view-model state into text colors, button tint and
 * enablement, and progress and form visibility. Two LiveData values are observed through slots 0
 * and 1: viewModel.loading and the value returned by getDemoProfileComplete. A change to either
 * only sets a dirty bit and returns true so that a rebind runs. executeBindings reads and clears
 * the bits under the lock, then updates only the views tied to the bits that are set. Clicks on
 * the login button and toggles of staySignedIn are routed back through onClick and
 * onCheckedChanged to the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.login.LoginViewModel;

import app.bindingadapters.BindingAdapters;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import listeners.CheckChangeHandler;
import listeners.ClickListenerCallbackWithView;

public class LoginFormBinding extends LoginBinding implements CheckChangeHandler.CheckChangeListener, ClickListenerCallbackWithView.ClickHandlerWithView {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array that mapBindings fills. The slot numbers must match the
     * casts in the private constructor; for example, login_card_input at 8 becomes the CardView
     * argument.
     */
    private static final SparseIntArray sViewsWithIds;
    private final android.widget.CompoundButton.OnCheckedChangeListener mCheckedChangeListener;
    private final View.OnClickListener mClickListener;
    /**
     * Bit 1 means the loading LiveData changed, bit 2 that the slot-1 LiveData changed, bit 4 that
     * the view model was replaced, and bit 8 that a full rebind was requested. The values 16 to
     * 512 are set only on the local copy inside executeBindings.
     */
    private long mDirtyFlags;

    public LoginFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private LoginFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (Button) bindings[4], (Guideline) bindings[10], (Guideline) bindings[9], (LinearLayout) bindings[7], (CardView) bindings[8], (ProgressBar) bindings[6], (ConstraintLayout) bindings[1], (SwitchCompat) bindings[3], (ScrollView) bindings[0], (TextInputEditText) bindings[15], (TextInputEditText) bindings[13], (TextInputEditText) bindings[17], (TextInputLayout) bindings[14], (TextInputLayout) bindings[12], (TextInputLayout) bindings[16], (TextView) bindings[11], (TextView) bindings[2], (TextView) bindings[5]);
        // The value -1 sets every bit until invalidateAll, called last here, narrows it to 8.
        this.mDirtyFlags = -1;
        this.loginButton.setTag(null);
        this.progressBar.setTag(null);
        this.svContainer.setTag(null);
        this.staySignedIn.setTag(null);
        this.rlLogin.setTag(null);
        this.textView.setTag(null);
        this.textView2.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 are passed back to onCheckedChanged and onClick, which ignore them
        // because each handler has a single source.
        this.mCheckedChangeListener = new CheckChangeHandler(this, 1);
        this.mClickListener = new ClickListenerCallbackWithView(this, 2);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.ll_activity_form_cardview, 7);
        sViewsWithIds.put(R.id.login_card_input, 8);
        sViewsWithIds.put(R.id.guideline_start, 9);
        sViewsWithIds.put(R.id.guideline_end, 10);
        sViewsWithIds.put(R.id.tv_page_subtitle_activity_form_cardview, 11);
        sViewsWithIds.put(R.id.til_first_name, 12);
        sViewsWithIds.put(R.id.tie_full_name, 13);
        sViewsWithIds.put(R.id.til_email, 14);
        sViewsWithIds.put(R.id.tie_email, 15);
        sViewsWithIds.put(R.id.til_phone, 16);
        sViewsWithIds.put(R.id.tie_phone, 17);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 8 is set, yet every section of executeBindings tests a mask containing 8
            // (12, 13, 14 and 15). One full rebind therefore refreshes all views and attaches the
            // listeners.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Called for LiveData slot 0. Only field id 0 is acted on: it marks bit 1 and returns true to
     * ask for a rebind, while any other field id is ignored.
     */
    private boolean onLoadingChanged(androidx.lifecycle.MutableLiveData<Boolean> MutableLiveData, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Acts the same as onLoadingChanged, but for slot 1, which executeBindings registers with the
     * LiveData from getDemoProfileComplete, and it marks bit 2.
     */
    private boolean onSubmittingChanged(androidx.lifecycle.MutableLiveData<Boolean> MutableLiveData, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // 58 is the variable id that setViewModel also announces through notifyPropertyChanged;
        // any other id is refused with false.
        if (58 != variableId) {
            return false;
        }
        setViewModel((LoginViewModel) object);
        return true;
    }

    @Override
    public void setViewModel(LoginViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by registration slot: 0 goes to the loading handler, 1 to the
        // getDemoProfileComplete handler, and anything else reports no change.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onSubmittingChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return onLoadingChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
    }

    @Override
    protected void executeBindings() {
        long j;
        // Reading and resetting happen under one lock, so a bit an observer sets afterward stays
        // for the next pass instead of being lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int loginButtonColor = 0;
        int demoCardTitleColor = 0;
        LiveData<Boolean> liveData = null;
        int formViewVisibility = 0;
        int loadingIndicatorVisibility = 0;

        boolean intern = false;
        LoginViewModel viewModel = this.viewModel;
        int job = 0;
        // Worked case: a loading change gives j = 1, so only the 13 mask matches (12 and 14 do
        // not), and just the progress bar and form visibility are refreshed.
        if ((j & 15) != 0) {
            if ((j & 12) != 0) {
                if (viewModel != null) {
                    job = viewModel.getLoginButtonTextColor();
                    demoCardTitleColor = viewModel.getDemoCardTitleColor();
                } else {
                    demoCardTitleColor = 0;
                    job = 0;
                }
            }
            // Re-registering slot 0 on each pass moves the observer to whatever loading LiveData
            // the current view model holds, or drops it when the view model is null. A null value
            // unboxes to false.
            if ((j & 13) != 0) {
                if (viewModel != null) {
                    liveData = viewModel.loading;
                }
                updateLiveDataRegistration(0, liveData);
                boolean isLoading = safeUnbox(liveData != null ? liveData.getValue() : null);
                if ((j & 13) != 0) {
                    if (isLoading) {
                        j |= 128;
                        j |= 512;
                    } else {
                        j |= 64;
                        j |= 256;
                    }
                }
                // 0 is VISIBLE and 8 is GONE: loading true shows the progress bar and hides the
                // form, and false does the reverse.
                loadingIndicatorVisibility = isLoading ? 0 : 8;
                formViewVisibility = isLoading ? 8 : 0;
            }
            // The same local is reused for slot 1. When viewModel is null it stays null here, so
            // intern unboxes to false and the button ends up disabled.
            if ((j & 14) != 0) {
                if (viewModel != null) {
                    liveData = viewModel.getDemoProfileComplete();
                }
                updateLiveDataRegistration(1, liveData);
                intern = safeUnbox(liveData != null ? liveData.getValue() : null);
                if ((j & 14) != 0) {
                    if (intern) {
                        j |= 32;
                    } else {
                        j |= 16;
                    }
                }
            }
        }

        // Bit 32 is set above only when intern is true, so getLoginButtonColor is read only for an
        // enabled button.
        if ((j & 32) != 0) {
            if (viewModel != null) {
                loginButtonColor = viewModel.getLoginButtonColor();
            }
        }
        int loginButtonColorVariable = 0;
        // Example: intern false picks R.color.disabled_gray for the tint, and setEnabled(false)
        // follows below.
        if ((j & 14) != 0) {
            if (intern) {
                loginButtonColorVariable = loginButtonColor;
            } else {
                loginButtonColorVariable = ViewDataBinding.getColorFromResource(this.loginButton, R.color.disabled_gray);
            }
        }
        if ((j & 12) != 0) {
            this.loginButton.setTextColor(job);
            this.textView.setTextColor(demoCardTitleColor);
        }
        if ((j & 14) != 0) {
            // setBackgroundTintList is called only on API 21 and above, so older builds keep the
            // default tint but still get the enabled state.
            if (getBuildSdkInt() >= 21) {
                this.loginButton.setBackgroundTintList(Converters.convertColorToColorStateList(loginButtonColorVariable));
            }
            this.loginButton.setEnabled(intern);
        }
        // Bit 8 is set only by invalidateAll, so listeners and the terms text are attached once
        // per full rebind, not on each data change.
        if ((j & 8) != 0) {
            this.loginButton.setOnClickListener(this.mClickListener);
            CompoundButtonBindingAdapter.setListeners(this.staySignedIn, mCheckedChangeListener, null);

            BindingAdapters.setHtmlText(this.textView2, this.textView2.getResources().getString(R.string.activity_form_terms_and_conditions_text), false, false, null);
        }
        if ((j & 13) != 0) {
            this.progressBar.setVisibility(loadingIndicatorVisibility);
            // This layout is the login screen's demo include, shown only for a student demo login, so
            // loading toggles its form only then (another form's attempt would bring it up).
            if (viewModel != null && LoginViewModel.isStudentDemoType(viewModel.loginType.getValue(), viewModel.userType.getValue()))
                this.llLogin.setVisibility(formViewVisibility);
        }
    }

    /**
     * Any click source forwards to onLoginButtonClicked; with no view model the click does
     * nothing.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        LoginViewModel viewModel2 = this.viewModel;
        boolean viewModelNotNull = viewModel2 != null;
        if (viewModelNotNull) {
            viewModel2.onLoginButtonClicked();
        }
    }

    /**
     * Passes the new checked state to setOptIn, and drops it while no view model is set.
     */
    @Override
    public final void onCheckedChanged(int sourceId, CompoundButton compoundButton, boolean checked) {
        LoginViewModel viewModel2 = this.viewModel;
        boolean viewModelNotNull = viewModel2 != null;
        if (viewModelNotNull) {
            viewModel2.setOptIn(checked);
        }
    }
}
