/*
 * Binds one timetable row. It takes the Row's week date, asks the view model for a LiveData day
 * color for that date, and tints the main layout with it through
 * TimetableOverviewFragment.setBackgroundTint. A new row, a new view model, a new color value and
 * a full rebind all run this same single path, because each sets a bit inside mask 15.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.timetable.TimetableOverviewFragment;
import com.velsazo.mijnstucommapp.controller.screens.timetable.TimetableOverviewViewModel;

import org.joda.time.DateTime;

import app.timetable.model.Row;

public class TimetableItemsBinding extends TimetableOverviewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 means the color LiveData changed, bit 2 that a row was set, bit 4 that a view model
     * was set, and bit 8 a full rebind.
     */
    private long mDirtyFlags;

    public TimetableItemsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TimetableItemsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (LinearLayout) bindings[2], (LinearLayout) bindings[1], (RelativeLayout) bindings[0]);
        this.mDirtyFlags = -1;
        this.mainLinearLayout.setTag(null);
        this.rowRelativeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.ll_items_container, 2);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
     * Called for slot 0, which holds the color LiveData. Field id 0 marks bit 1 and returns true
     * to ask for a rebind.
     */
    private boolean onItemCountChanged(LiveData<Integer> liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // 38 routes to setSchedule and 58 to setViewModel, matching the ids those setters
        // announce; anything else returns false.
        if (38 == variableId) {
            setSchedule((Row) object);
        } else if (58 != variableId) {
            return false;
        } else {
            setViewModel((TimetableOverviewViewModel) object);
        }
        return true;
    }

    @Override
    public void setSchedule(Row schedule) {
        this.mItem = schedule;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setViewModel(TimetableOverviewViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onItemCountChanged((LiveData) object, fieldId);
    }

    @Override
    protected void executeBindings() {
        long j;
        DateTime date = null;
        synchronized (this) {
            j = this.mDirtyFlags;

            this.mDirtyFlags = 0;
        }
        Row schedule = this.mItem;
        TimetableOverviewViewModel viewModel = this.mViewModel;

        int tintColor = 0;
        // Any bit rebuilds everything. Even a color change (j = 1) calls getDayColorForDate again
        // and re-registers slot 0 with whatever LiveData it returns.
        if ((j & 15) != 0) {

            LiveData<Integer> liveData = null;
            if (schedule != null) {
                date = schedule.getWeekDate();
            }
            if (viewModel != null) {
                // Called with a null date when no row is set.
                liveData = viewModel.getDayColorForDate(date);
            }
            updateLiveDataRegistration(0, liveData);

            // safeUnbox maps a null LiveData or a null value to 0, which is then passed on as the
            // tint.
            tintColor = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
        }

        if ((j & 15) != 0) {
            TimetableOverviewFragment.setBackgroundTint(this.mainLinearLayout, tintColor);
        }
    }
}
