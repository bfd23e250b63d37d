/*
 * Binds one enrollment card: the pie chart and name follow the progress, the status text is what
 * the formatter produces for that progress, and a click on the root row hands the progress to the
 * dashboard view model. Each setter sets one bit in mDirtyFlags (0x1 formatter, 0x2 progress, 0x4
 * view model) and requests a rebind. executeBindings swaps the flags to zero under the lock and
 * updates only the views whose bits are set. Bit 0x8, set by invalidateAll, refreshes everything
 * and attaches the click listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.dashboard.DashboardViewModel;
import com.velsazo.mijnstucommapp.controller.screens.dashboard.viewholders.EnrollmentProgressPieChart;
import com.velsazo.mijnstucommapp.models.registration.EnrollmentProgress;

import listeners.ClickListenerCallbackWithView;
import app.enrollment.progress.EnrollmentStatusMapper;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class EnrollmentProgressCardBindingImpl extends EnrollmentProgressCardBinding implements
        ClickListenerCallbackWithView.ClickHandlerWithView {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout statusItems;

    static {
        // Slots 4 to 6 hold views found by id rather than by binding tag, and executeBindings
        // writes no values to them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_study_progress_points, 4);
        sViewsWithIds.put(R.id.iv_enrollment_progress_icon, 5);
        sViewsWithIds.put(R.id.ll_dashboard_enrollment_progress_status_items, 6);
    }

    public EnrollmentProgressCardBindingImpl(@NonNull final DataBindingComponent bindingComponent,
            @NonNull final View root) {
        // Seven slots: 0 root, 1 pie chart, 2 name, 3 status, then the three id-mapped views.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private EnrollmentProgressCardBindingImpl(final DataBindingComponent bindingComponent,
            final View root, final Object[] bindings) {
        // The casts pair slot numbers with the base constructor's parameters, so slot 6 becomes
        // statusItemsLayout and slot 2 becomes nameText.
        super(bindingComponent, root, 0, (EnrollmentProgressPieChart) bindings[1],
                (ImageView) bindings[5], (LinearLayout) bindings[6],
                (RelativeLayout) bindings[4], (TextView) bindings[2],
                (TextView) bindings[3]);
        this.pieChart.setTag(null);
        this.statusItems = (LinearLayout) bindings[0];
        this.statusItems.setTag(null);
        this.nameText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListenerCallbackWithView(this, 1);
        // Runs after mCallback1 exists, so the first full bind can attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 0x8, which falls inside every mask in executeBindings.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Unmatched ids return false and change nothing.
        if (59 == variableId) {
            setFormatter((app.enrollment.progress.EnrollmentStatusMapper) variable);
        } else if (8 == variableId) {
            setProgress((EnrollmentProgress) variable);
        } else if (58 == variableId) {
            setViewModel((DashboardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProgress(@Nullable final EnrollmentProgress Progress) {
        this.progress = Progress;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * The view model bit 0x4 lies outside every mask in executeBindings, so setting it alone
     * changes no view. onClick reads the field directly instead.
     */
    @Override
    public void setViewModel(@Nullable final DashboardViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void setFormatter(@Nullable final EnrollmentStatusMapper Formatter) {
        this.formatter = Formatter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object,
            final int fieldId) {
        return false;
    }

    /**
     * Reads the current progress when clicked. Nothing happens without a view model, and a null
     * progress is passed through unchanged.
     */
    @Override
    public final void onClick(final int sourceId, final View callbackArg_0) {
        // localize variables for thread safety
        final EnrollmentProgress progress1 = progress;
        final DashboardViewModel viewModel1 = viewModel;

        final boolean viewModelNotNull = viewModel1 != null;
        if (viewModelNotNull) {
            viewModel1.openEnrollmentDetail(progress1);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        final EnrollmentStatusMapper formatter1 = formatter;
        final EnrollmentProgress progress1 = progress;
        String formatterGetStatusText = null;
        String progressName = null;

        // 0xb is 0x8 | 0x2 | 0x1, because the status text needs both the formatter and the
        // progress. For example, after setFormatter alone dirty is 0x1: 0x1 & 0xb is nonzero, so
        // the text is recomputed. But 0x1 & 0xa is zero, so the name is neither read nor set.
        if ((dirtyFlags & 0xbL) != 0) {

            // This nested check skips reading the name when only the formatter changed.
            // progressName is applied only in the 0xa block below, so a skipped read never reaches
            // the view.
            if ((dirtyFlags & 0xaL) != 0) {
                if (progress1 != null) {
                    // read progress.name
                    progressName = progress1.getName();
                }
            }

            // read formatter.getStatusText(progress)
            formatterGetStatusText =
                    formatter1 != null ? formatter1.getStatusText(progress1) : null;
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The pie chart receives the progress even when it is null. What happens then depends
            // on populatePieChart.
            EnrollmentProgressPieChart.populatePieChart(this.pieChart, progress1);
            TextViewBindingAdapter.setText(this.nameText, progressName);
        }
        // Only a full invalidation attaches the listener, and the constructor's invalidateAll
        // makes that happen at least once.
        if ((dirtyFlags & 0x8L) != 0) {

            this.statusItems.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.statusText, formatterGetStatusText);
        }
    }

    private final View.OnClickListener mCallback1;
}
