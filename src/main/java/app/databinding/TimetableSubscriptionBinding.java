/*
 * Concrete binding for a timetable subscription row. It shows the subscription name in a label and
 * its enabled state in a switch, disables the switch while the view model's loading LiveData holds
 * true, and routes taps on the row or the switch to the view model. Bits in dirtyFlags record
 * which inputs changed, and executeBindings clears them and updates only the affected views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import listeners.ClickListenerCallbackWithView;

import com.velsazo.mijnstucommapp.controller.screens.timetable.settings.TimetableSettingsViewModel;
import com.velsazo.mijnstucommapp.models.timetable.Subscription;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public class TimetableSubscriptionBinding extends SubscriptionBinding implements ClickListenerCallbackWithView.ClickHandlerWithView {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * There are no id lookups or includes; the three views are found by their binding tags.
     */
    private static final SparseIntArray viewsWithIds = null;

    // Change flags
    private long dirtyFlags = -1;

    // Views
    private final RelativeLayout rootLayout;

    // Click listeners
    private final View.OnClickListener enableClickListener;
    private final View.OnClickListener rowClickListener;

    public TimetableSubscriptionBinding(final DataBindingComponent bindingComponent, final View view) {
        // Slot 0 is the root row, slot 1 the label and slot 2 the switch.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, includedLayouts, viewsWithIds));
    }

    private TimetableSubscriptionBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // Declares one observed field, id 0, which is the view model's loading LiveData.
        super(bindingComponent, view, 1
                , (SwitchCompat) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toggle.setTag(null);
        this.label.setTag(null);
        setRootTag(view);
        // The switch uses callback id 2 and the row id 1; both lead to the same view model call in
        // onClick.
        this.enableClickListener = new ClickListenerCallbackWithView(this, 2);
        this.rowClickListener = new ClickListenerCallbackWithView(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits are 0x1 loading, 0x2 subscription, 0x4 view model and 0x8 full invalidation;
            // the constructor replaces the initial -1 with 0x8.
            dirtyFlags = 0x8L;
        }
        requestRebind();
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
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field 0 is the loading LiveData; only a whole-value change (fieldId 0) marks bit
        // 0x1 and asks the base class to rebind.
        switch (localFieldId) {
            case 0 :
                return onEnabledChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onEnabledChanged(LiveData<Boolean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable)  {
        boolean variableSet = true;
        // Id 23 sets the subscription and id 58 the view model; other ids return false.
        if (23 == variableId) {
            setSubscription((Subscription) variable);
        }
        else if (58 == variableId) {
            setViewModel((TimetableSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSubscription(final Subscription Subscription) {
        this.mSubscription = Subscription;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public void setViewModel(final TimetableSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean toggleEnabled = false;
        String subscriptionName = null;
        Boolean togglesDisabledValue = null;
        Subscription subscription = mSubscription;
        TimetableSettingsViewModel viewModel = mViewModel;
        boolean subscriptionEnabled = false;

        // Mask 0xa: the name and checked state depend only on the subscription, so a view model or
        // loading change leaves them alone. A null subscription gives an unchecked switch and a
        // null label.
        if ((dirtyFlags & 0xaL) != 0) {
            if (subscription != null) {
                subscriptionEnabled = subscription.getEnabled();
                subscriptionName = subscription.getName();
            }
        }
        // Mask 0xd leaves out the subscription bit because the enabled state depends only on the
        // view model and its loading value; re-registering follows a new view model's LiveData.
        if ((dirtyFlags & 0xdL) != 0) {
                LiveData<Boolean> togglesDisabled = (viewModel != null) ? viewModel.loading : null;
                updateLiveDataRegistration(0, togglesDisabled);
                if (togglesDisabled != null) {
                    togglesDisabledValue = togglesDisabled.getValue();
                }
                // The inner safeUnbox turns null into false, so an unset loading value enables the
                // switch; for example, loading true gives toggleEnabled false.
                toggleEnabled = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(togglesDisabledValue));
        }
        // Both click listeners are attached once per full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            this.rootLayout.setOnClickListener(this.rowClickListener);
            this.toggle.setOnClickListener(this.enableClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.toggle.setEnabled(toggleEnabled);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Sets the switch from the model's enabled flag whenever the subscription changes, so
            // after a rebind the model decides the shown state.
            CompoundButtonBindingAdapter.setChecked(this.toggle, subscriptionEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, subscriptionName);
        }
    }
    @Override
    public final void onClick(int callbackId, View sourceView) {
        // Row and switch taps do the same thing: when a view model is set, they pass the current
        // subscription, possibly null, to toggleSubscription.
        switch(callbackId) {
            case 1: {
                Subscription subscription = mSubscription;
                TimetableSettingsViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if(viewModelJavaLangObjectNull) {
                   viewModel.toggleSubscription(subscription);
                }
                break;
            }
            case 2: {
                Subscription subscription = mSubscription;
                TimetableSettingsViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if(viewModelJavaLangObjectNull) {
                   viewModel.toggleSubscription(subscription);
                }
                break;
            }
        }
    }
}
