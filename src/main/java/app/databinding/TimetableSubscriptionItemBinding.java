/*
 * Binds one option row of the timetable subscription wizard. The title shows the KeyValue key.
 * When the view model's queryLiveData value equals the KeyValue value, the title turns blue and
 * the icon shows. The setters set dirty bits and request a rebind. executeBindings observes
 * queryLiveData, so a later change of it arrives through onFieldChange, sets bit 0x1 and triggers
 * another bind. mDirtyFlags is guarded by synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.velsazo.mijncheapp.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TimetableSubscriptionItemBinding extends TimetableSubscriptionWizardListItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Collects three views under root: index 0 is the RelativeLayout root, 1 the title and 2 the
     * icon.
     */
    public TimetableSubscriptionItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TimetableSubscriptionItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 1 reserves a single observer slot, slot 0, which executeBindings fills with
        // queryLiveData.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.root.setTag(null);
        this.title.setTag(null);
        this.icon.setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer runs before this constructor body even though it is declared
        // below, so 0x8 from invalidateAll is the value left afterwards.
        invalidateAll();
    }

    // dirty bits: 0x1 viewModel.queryLiveData, 0x2 keyValue, 0x4 viewModel, 0x8 rebind all
    private long mDirtyFlags = -1L;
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
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * LiveData updates arrive with field id 0, which marks bit 0x1 and reports true; any other id
     * is ignored.
     */
    private boolean onChangeModelResult(androidx.lifecycle.MutableLiveData<java.lang.String> ModelResult, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Slot 0 is the only observed field, so every other local id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelResult((androidx.lifecycle.MutableLiveData<java.lang.String>) observable, fieldId);
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 61 maps to keyValue and 58 to the view model; any other id returns false.
        boolean variableSet = true;
        if (61 == variableId) {
            setKeyValue((com.velsazo.mijnstucommapp.models.timetable.KeyValue) variable);
        }
        else if (58 == variableId) {
            setViewModel((com.velsazo.mijnstucommapp.controller.screens.timetable.subscription_wizard.TimetableSubscriptionWizardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velsazo.mijnstucommapp.controller.screens.timetable.subscription_wizard.TimetableSubscriptionWizardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public void setKeyValue(@Nullable com.velsazo.mijnstucommapp.models.timetable.KeyValue KeyValue) {
        this.mKeyValue = KeyValue;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change during the bind sets a new
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String keyValueKey = null;
        com.velsazo.mijnstucommapp.models.timetable.KeyValue keyValue = mKeyValue;
        com.velsazo.mijnstucommapp.controller.screens.timetable.subscription_wizard.TimetableSubscriptionWizardViewModel viewModel = mViewModel;
        java.lang.String viewModelQueryLiveDataGetValue = null;
        int viewModelQueryLiveDataValueKeyValueValueAndroidViewVISIBLEAndroidViewINVISIBLE = 0;
        int viewModelQueryLiveDataValueKeyValueValueTextColor = 0;
        LiveData<java.lang.String> viewModelQueryLiveData = null;
        java.lang.String keyValueValue = null;
        boolean viewModelQueryLiveDataValueKeyValueValue = false;

        // 0xf is every input bit, so any change recomputes the match. Only 0xa, keyValue or
        // rebind-all, recomputes the title text.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xaL) != 0) {
                // read keyValue.getKey()
                keyValueKey = ((keyValue) != null) ? keyValue.getKey() : null;
            }
                if (keyValue != null) {
                    // read keyValue.getValue()
                    keyValueValue = keyValue.getValue();
                }
                if (viewModel != null) {
                    // read viewModel.queryLiveData
                    viewModelQueryLiveData = viewModel.queryLiveData;
                }
                // Registering on each pass moves the observer to the current view model's
                // LiveData; a null argument drops the registration.
                updateLiveDataRegistration(0, viewModelQueryLiveData);

                if (viewModelQueryLiveData != null) {
                    // read viewModel.queryLiveData.getValue()
                    viewModelQueryLiveDataGetValue = viewModelQueryLiveData.getValue();
                }
                // A null query leaves the match false. A null KeyValue value with a non-null query
                // also gives false, since String.equals(null) is false.
                if (viewModelQueryLiveDataGetValue != null) {
                    // read viewModel.queryLiveData.getValue().equals(keyValue.getValue())
                    viewModelQueryLiveDataValueKeyValueValue = viewModelQueryLiveDataGetValue.equals(keyValueValue);
                }
            if((dirtyFlags & 0xfL) != 0) {
                if(viewModelQueryLiveDataValueKeyValueValue) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

                // Example: query "X" and value "X" give default_blue text and a visible icon. Any
                // mismatch gives black text and INVISIBLE, which keeps the icon's space in the
                // layout.
                viewModelQueryLiveDataValueKeyValueValueTextColor = viewModelQueryLiveDataValueKeyValueValue ? ViewDataBinding.getColorFromResource(this.title, R.color.default_blue) : ViewDataBinding.getColorFromResource(this.title, R.color.card_content_text_color_black);
                viewModelQueryLiveDataValueKeyValueValueAndroidViewVISIBLEAndroidViewINVISIBLE = viewModelQueryLiveDataValueKeyValueValue ? View.VISIBLE : View.INVISIBLE;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.title, keyValueKey);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Colour and icon visibility are written on every pass, because every input bit lies
            // inside 0xf.
            this.title.setTextColor(viewModelQueryLiveDataValueKeyValueValueTextColor);
            this.icon.setVisibility(viewModelQueryLiveDataValueKeyValueValueAndroidViewVISIBLEAndroidViewINVISIBLE);
        }
    }
}
