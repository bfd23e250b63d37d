/*
 * Binds one option row of a timetable subscription wizard: the title text shows the
 * TimetableOption's name, and tapping the toggle asks the TimetableSubscriptionWizardViewModel to
 * toggle that option. Nothing is observed; setOption, setViewModel and invalidateAll set bits 1, 2
 * and 4 in dirtyFlags and request a rebind, and executeBindings applies only the steps those bits
 * select.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.timetable.subscription_wizard.TimetableSubscriptionWizardViewModel;
import com.velsazo.mijnstucommapp.models.timetable.TimetableOption;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class TimetableOptionBinding extends TimetableSubscriptionWizardBinding implements listeners.ClickListenerCallbackWithView.ClickHandlerWithView {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // callbacks
    @Nullable
    private final View.OnClickListener optionClickListener;
    // views
    @NonNull
    private final RelativeLayout optionContainer;
    // dirty flags, one bit per variable
    private long dirtyFlags = -1;

    public TimetableOptionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TimetableOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange returns false for every call.
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (SwitchCompat) bindings[2]);
        // views
        this.optionContainer = (RelativeLayout) bindings[0];
        this.optionContainer.setTag(null);
        this.titleView.setTag(null);
        this.toggle.setTag(null);
        // rebind
        this.setRootTag(root);
        // callbacks
        this.optionClickListener = new listeners.ClickListenerCallbackWithView(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full-rebind bit: it alone binds the click listener, and together with
            // bit 1 it redraws the title.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 56 is the option variable and 58 the view model, the ids their setters notify; any other
        // id returns false.
        if (56 == variableId) {
            setOption((TimetableOption) variable);
        } else if (58 == variableId) {
            setViewModel((TimetableSubscriptionWizardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOption(@Nullable TimetableOption option) {
        this.option = option;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable TimetableSubscriptionWizardViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 falls in neither mask in executeBindings, so a new view model changes no view;
            // onClick picks it up at tap time.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public final void onClick(int _internal_callbackModifiedViewId, View view) {
        // Both values are read when the tap happens, so the toggle acts on the current option and
        // model; with no model the tap does nothing, while a null option is still passed to
        // toggleOption.
        TimetableOption option = this.option;
        TimetableSubscriptionWizardViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.toggleOption(option);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String optionName = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TimetableOption option = this.option;
        // Mask 5 covers bit 1 (option set) and bit 4 (full pass); example: after setOption with a
        // null option, optionName stays null and the title text is set to null.
        if ((dirtyFlags & 5) != 0 && option != null) {
            optionName = option.getName();
        }
        if ((dirtyFlags & 5) != 0)
            TextViewBindingAdapter.setText(this.titleView, optionName);
        if ((dirtyFlags & 4) != 0)
            this.toggle.setOnClickListener(this.optionClickListener);
    }
}
