/*
 * Binds one floor row: the title text comes from the view model resolving the floor's title to a
 * string resource, and a click on the row asks the view model to select the row's building and
 * floor. Each setter stores a value, sets its bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears the flags under the lock and updates only the views whose
 * inputs changed. Bits are 0x1 floor, 0x2 building, 0x4 view model and 0x8 full invalidation,
 * which also attaches the click listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.campus_map.CampusMapViewModel;
import com.velsazo.mijnstucommapp.models.campus_map.Building;
import com.velsazo.mijnstucommapp.models.campus_map.Floor;
import com.velsazo.mijnstucommapp.views.DashDividerLine;

import listeners.ClickListenerCallbackWithView;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CampusMapFloorBindingImpl extends CampusMapFloorBinding2 implements
        ClickListenerCallbackWithView.ClickHandlerWithView {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so hasPendingBindings is true before the constructor's
     * invalidateAll narrows the flags to 0x8.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps the divider's view id to slot 2 of the bindings array, because that view is found
        // by id rather than by a binding tag.
        sViewsWithIds.put(R.id.iv_dotted_line_under, 2);
    }

    public CampusMapFloorBindingImpl(@NonNull final DataBindingComponent bindingComponent,
            @NonNull final View root) {
        // Three slots: 0 is the root row, 1 the title and 2 the divider. The private constructor
        // casts them by these positions.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CampusMapFloorBindingImpl(final DataBindingComponent bindingComponent,
            final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (DashDividerLine) bindings[2], (LinearLayout) bindings[0],
                (TextView) bindings[1]);
        // Clears the tags that mapBindings used to find these views before the root is tagged with
        // this binding.
        this.floorItem.setTag(null);
        this.floorTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListenerCallbackWithView(this, 1);
        // Must come after mCallback1 is created, because the 0x8 pass of executeBindings attaches
        // that listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than OR-ing into them. 0x8 alone matches both masks in
            // executeBindings, so the title is refreshed and the listener is set again.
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
        // These are the same ids each setter passes to notifyPropertyChanged. An unknown id
        // changes nothing and returns false, so the caller can tell the value was not applied.
        if (14 == variableId) {
            setFloor((Floor) variable);
        } else if (4 == variableId) {
            setBuilding((Building) variable);
        } else if (58 == variableId) {
            setViewModel((CampusMapViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The building is only read in onClick, so its bit 0x2 lies outside the 0xd mask. Setting it
     * alone gives dirty 0x2, and 0x2 & 0xd = 0, so no view changes.
     */
    public void setBuilding(@Nullable final Building Building) {
        this.building = Building;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void setFloor(@Nullable final Floor Floor) {
        this.floor = Floor;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public void setViewModel(@Nullable final CampusMapViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object,
            final int fieldId) {
        return false;
    }

    /**
     * Reads the fields at click time, so the click uses whatever building and floor are current.
     * With no view model the click does nothing; a null building or floor is passed on as is.
     */
    @Override
    public final void onClick(final int sourceId, final View callbackArg_0) {
        // localize variables for thread safety
        final Floor floor1 = floor;
        final Building building1 = building;
        final CampusMapViewModel viewModel1 = viewModel;

        final boolean viewModelNotNull = viewModel1 != null;
        if (viewModelNotNull) {

            viewModel1.selectBuilding(building1, floor1);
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
        final Floor floor1 = floor;
        String floorTitle = null;
        String string = null;
        final CampusMapViewModel viewModel1 = viewModel;

        // 0xd is 0x8 | 0x4 | 0x1, because the title depends only on the floor and the view model.
        // For example, setFloor gives dirty 0x1; 0x1 & 0xd is nonzero, so the text is recomputed.
        if ((dirtyFlags & 0xdL) != 0) {


            if (floor1 != null) {
                // read floor.title
                floorTitle = floor1.getTitle();
            }
            // read viewModel.resolveStringId(floor.title)
            final int viewModelResolveStringIdFloorTitle = viewModel1 != null ? viewModel1
                    .resolveStringId(floorTitle) : 0;

            // With no view model the id is 0, which getString cannot resolve, so the text stays
            // unset then.
            if (viewModelResolveStringIdFloorTitle != 0) {
                string = this.getRoot().getContext().getString(viewModelResolveStringIdFloorTitle);
            }
        }
        // Only a full invalidation attaches the listener. Variable changes leave it in place,
        // since onClick reads the current fields anyway.
        if ((dirtyFlags & 0x8L) != 0) {

            this.floorItem.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs under the same mask as the lookup above, so string is never stale: it is either
            // freshly resolved or null.
            TextViewBindingAdapter.setText(this.floorTitle, string);
        }
    }

    private final View.OnClickListener mCallback1;
}
