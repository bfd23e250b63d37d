/*
 * Binds a lecturer detail screen to a LecturerDetailViewModel. Each input that can change owns a
 * bit in mDirtyFlags, and executeBindings later reads the view model and the observed lecturer
 * LiveData. It pushes the results into the header, the button rows, the detail list and an
 * included list-item binding. Setters and LiveData callbacks only set bits and schedule a rebind;
 * the view work happens in one pass that snapshots and clears those bits. Clicks come back through
 * onClick, which forwards to the current view model by source id, and the included binding is kept
 * in step for invalidation, lifecycle owner and pending-work checks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.lecturer_info.detail.LecturerDetailViewModel;
import com.velsazo.mijnstucommapp.models.staffmembers.StaffMember;
import com.velsazo.mijnstucommapp.views.CustomHeader;

import java.util.List;

import app.bindingadapters.BindingAdapters;
import app.bindingadapters.DetailItem;
import listeners.ClickListenerCallback;

public class LecturerInfoBinding extends LecturerDetailBinding implements ClickListenerCallback.ClickHandler {

    /**
     * Ten binding slots; slot 2 hosts the included list-item layout, whose binding lands in slot
     * 8.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final app.databinding.StaffMemberBinding2 listItemBinding; // represents include tag R.layout.lecturer_info_list_item
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout emailContainer;
    @NonNull
    private final LinearLayout phoneContainer;
    @NonNull
    private final Button emailButton;
    @NonNull
    private final Button phoneButton;
    @NonNull
    private final CustomHeader header;
    @NonNull
    private final LinearLayout lecturerInfoContainer;
    @NonNull
    private final Runnable backClickListener;
    /**
     * Bit 0x1 means the lecturer LiveData changed, 0x2 means a new view model and 0x4 means a full
     * rebind; executeBindings tests combinations of these as masks.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes.setIncludes(2, new String[]{"lecturer_info_list_item"}, new int[]{8}, new int[]{R.layout.lecturer_info_list_item});
        sViewsWithIds = new SparseIntArray();
        // A view found by id rather than by binding tag, placed in slot 9 and handed to the
        // superclass as a TextView.
        sViewsWithIds.put(R.id.tv_lecturer_error_message, 9);
    }

    public LecturerInfoBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the inflated tree and fills a ten-entry array indexed by slot, which
        // the private constructor then unpacks.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private LecturerInfoBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 is the number of locally observed fields; only field id 0, the lecturer LiveData,
        // is used.
        super(bindingComponent, view, 1
                , (RecyclerView) bindings[7]
                , (TextView) bindings[9]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.rootLayout.setTag(null);
        this.header = (CustomHeader) bindings[1];
        this.header.setTag(null);
        this.lecturerInfoContainer = (LinearLayout) bindings[2];
        this.lecturerInfoContainer.setTag(null);
        this.listItemBinding = (app.databinding.StaffMemberBinding2) bindings[8];
        // Registering the include lets the framework treat its binding as part of this one.
        this.setContainedBinding(this.listItemBinding);
        this.emailContainer = (LinearLayout) bindings[3];
        this.emailContainer.setTag(null);
        this.phoneContainer = (LinearLayout) bindings[4];
        this.phoneContainer.setTag(null);
        this.emailButton = (Button) bindings[5];
        this.emailButton.setTag(null);
        this.phoneButton = (Button) bindings[6];
        this.phoneButton.setTag(null);
        this.list.setTag(null);
        this.setRootTag(view);
        // listeners
        this.backClickListener = new ClickListenerCallback(this, 1);
        // Runs last so every field above is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag read is locked because setters and LiveData callbacks write mDirtyFlags under
        // the same monitor; the included binding is checked after the lock is released.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (listItemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x4 is part of both masks 0x6 and 0x7 in executeBindings,
            // so it alone recomputes every value and also installs the one-time listeners.
            mDirtyFlags = 0x4L;
        }
        listItemBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included binding observe its own LiveData with the same
        // lifecycle.
        listItemBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered, so any other id is reported as no change.
        switch (localFieldId) {
            case 0:
                return onChangeStaffMember((androidx.lifecycle.MutableLiveData<StaffMember>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeStaffMember(androidx.lifecycle.MutableLiveData<StaffMember> viewModelLecturer, int fieldId) {
        // Field id 0 is what a LiveData observer reports for a whole-value change; setting bit 0x1
        // makes the next pass re-read lecturer.getValue().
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
        // 58 is the id of the viewModel variable
        if (58 == variableId) {
            setViewModel((LecturerDetailViewModel) variable);
        } else {
            // Returning false tells the caller this binding has no variable with that id.
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable LecturerDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        // Only schedules a pass; the views change when executeBindings runs.
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId) {
        // Copying the field once keeps the null check and the call on the same object; with no
        // view model the click is dropped.
        final LecturerDetailViewModel viewModel = mViewModel;
        if (viewModel != null) {
            if (sourceId == 2) viewModel.onCallClicked();
            else if (sourceId == 3) viewModel.onEmailClicked();
            else viewModel.onRefresh();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change arriving during this pass sets fresh
            // bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        @Nullable final LecturerDetailViewModel viewModel = mViewModel;
        boolean showEmailbutton = false;
        List<DetailItem> viewModelShowDetailList = null;
        boolean showPhonebutton = false;
        StaffMember staffMember = null;
        boolean showBothButtons = false;
        boolean viewModelIsUnavailable = false;
        int marginEndButtonOne = 0;
        int marginStartButtonTwo = 0;

        // Example: after invalidateAll, dirtyFlags is 0x4; 0x4 & 0x7 and 0x4 & 0x6 are both
        // nonzero, so the view model is read and the lecturer LiveData is registered.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.canEmail()
                    showEmailbutton = viewModel.canEmail();
                    // read viewModel.getDetailItems()
                    viewModelShowDetailList = viewModel.getDetailItems();
                    // read viewModel.canCall()
                    showPhonebutton = viewModel.canCall();
                    // read viewModel.isAbsent()
                    viewModelIsUnavailable = viewModel.isAbsent();
                }

                if ((dirtyFlags & 0x6L) != 0) {
                    if (showEmailbutton) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (showPhonebutton) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // These are dimension resource ids, resolved to pixels further down; for example,
                // canEmail false gives marginEndButtonOne = zero_dp.
                marginEndButtonOne = showEmailbutton ? R.dimen.lecturer_info_half_margin_between_buttons : R.dimen.zero_dp;
                marginStartButtonTwo = showPhonebutton ? R.dimen.lecturer_info_half_margin_between_buttons : R.dimen.zero_dp;
            }

            LiveData<StaffMember> viewModelLecturer = null;
            if (viewModel != null) {
                // read viewModel.lecturer
                viewModelLecturer = viewModel.lecturer;
            }
            // Replaces any earlier observer in slot 0; a null argument just drops the
            // registration, so a missing view model is tolerated.
            updateLiveDataRegistration(0, viewModelLecturer);

            if (viewModelLecturer != null) {
                // read viewModel.lecturer.getValue()
                staffMember = viewModelLecturer.getValue();
            }
        }

        // True when canEmail or canCall is true. Outside mask 0x6 it stays false, but the
        // phone-container update below is gated by that same mask, so the default is never
        // written.
        showBothButtons = (dirtyFlags & 0x6L) != 0 ? (showEmailbutton ? true : showPhonebutton) : false;
        // Runs only on a full rebind, so the listeners and the back-icon description are installed
        // once rather than on every change.
        if ((dirtyFlags & 0x4L) != 0) {
            CustomHeader.bindLeftIconClickRunnable(this.header, backClickListener);
            // binding_5 is the call button (shown by canCall), binding_6 the e-mail button (canEmail)
            this.emailButton.setOnClickListener(v -> onClick(2));
            this.phoneButton.setOnClickListener(v -> onClick(3));
            CustomHeader.bindLeftIconDescription(this.header, R.string.access_content_description_icon_back);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // staffMember may be null when there is no view model or the LiveData holds no value;
            // it is still passed on to the include.
            this.listItemBinding.setStaffMember(staffMember);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.listItemBinding.setContact(viewModel);
            BindingAdapters.setVisible(this.emailContainer, viewModelIsUnavailable);
            BindingAdapters.setVisible(this.phoneContainer, showBothButtons);
            BindingAdapters.setMarginEnd2(this.emailButton, getRoot().getResources().getDimension(marginEndButtonOne));
            BindingAdapters.setVisible(this.emailButton, showPhonebutton);
            BindingAdapters.setMarginStart2(this.phoneButton, getRoot().getResources().getDimension(marginStartButtonTwo));
            BindingAdapters.setVisible(this.phoneButton, showEmailbutton);
            BindingAdapters.setItems(this.list, viewModelShowDetailList);
        }
        // Runs the included binding's pending work now, within this pass, instead of waiting for
        // its own scheduled rebind.
        executeBindingsOn(listItemBinding);
    }
}
