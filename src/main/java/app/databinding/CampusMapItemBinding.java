/*
 * Binds one building row of a campus map list to its views. Each setter stores a value, sets a
 * dirty bit under the instance lock and requests a rebind; executeBindings later updates only the
 * views those bits cover. Title and subtitle text are built by asking the view model for a string
 * resource id for each building string and loading that resource from the root view's context. The
 * expanded flag shows or hides the divider and right legend, and a click on the left legend hands
 * the current retry action to the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.campus_map.CampusMapViewModel;
import com.velsazo.mijnstucommapp.models.campus_map.Building;
import listeners.ClickListenerCallbackWithView;

public class CampusMapItemBinding extends CampusMapBinding6 implements ClickListenerCallbackWithView.ClickHandlerWithView {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps layout view ids to slots 5 to 11 of the bindings array; slots 0 to 4 hold the views the
     * layout tags for binding.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_campus_map_item_main, 5);
        sViewsWithIds.put(R.id.rl_results_badge, 6);
        sViewsWithIds.put(R.id.iv_building_icon_background, 7);
        sViewsWithIds.put(R.id.iv_building_icon, 8);
        sViewsWithIds.put(R.id.ll_campus_map_building, 9);
        sViewsWithIds.put(R.id.rl_collapse_container, 10);
        sViewsWithIds.put(R.id.btn_expand, 11);
    }

    /**
     * Built once with this binding as its handler and source id 1, then attached to the left
     * legend on a full rebind.
     */
    private final View.OnClickListener mCallback1;

    // dirty flags: 0x1 retryAction, 0x2 building, 0x4 viewModel, 0x8 expanded, 0x10 full rebind
    private long mDirtyFlags = -1;

    public CampusMapItemBinding(DataBindingComponent bindingComponent, View root) {
        // The array size of 12 covers slots 0 through 11, the highest index the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private CampusMapItemBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Passes 0 local fields, so no observable is ever tracked; each slot is cast to a fixed
        // view type, so the layout must keep those view types at those slots.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[11]
            , (com.velsazo.mijnstucommapp.views.DashDividerLine) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the layout's binding tags from the five views this class updates, now that they
        // are held in fields.
        this.divider.setTag(null);
        this.legendLeft.setTag(null);
        this.legendRight.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListenerCallbackWithView(this, 1);
        // Sets the full-rebind bit so the first pass fills every view and attaches the click
        // listener; until then mDirtyFlags is -1.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the initial -1, means a rebind is still due.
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
            // Assigns rather than ORs, because every update block in executeBindings also tests
            // 0x10.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // An id that matches none of the four variables returns false, telling the caller the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (39 == variableId) {
            // The cast is unchecked, so a value of the wrong type for its id throws
            // ClassCastException.
            setRetryAction((Runnable) variable);
        }
        else if (4 == variableId) {
            setBuilding((Building) variable);
        }
        else if (58 == variableId) {
            setViewModel((CampusMapViewModel) variable);
        }
        else if (43 == variableId) {
            setExpanded((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRetryAction(Runnable RetryAction) {
        this.mRetryAction = RetryAction;
        synchronized(this) {
            // No block in executeBindings tests 0x1, so a new retry action changes no view;
            // onClick reads the field at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setBuilding(Building Building) {
        this.mBuilding = Building;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setViewModel(CampusMapViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in mask 0x16, so a new view model re-resolves both strings even when the
            // building is unchanged.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    public void setExpanded(Boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step, so bits a setter sets during this
            // pass survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velsazo.mijnstucommapp.models.campus_map.Building building = mBuilding;
        com.velsazo.mijnstucommapp.controller.screens.campus_map.CampusMapViewModel viewModel = mViewModel;
        java.lang.Boolean expanded = mExpanded;
        boolean expandedBoolean = false;
        int expandedViewVISIBLEViewGONE = 0;
        java.lang.String buildingTitle = null;
        java.lang.String buildingSubtitle = null;
        int legendViewModelResolveStringIdBuildingTitle = 0;
        int legendViewModelResolveStringIdBuildingSubtitle = 0;
        java.lang.String androidStringBuildingBuildingGetTitle = null;
        java.lang.String androidStringBuildingBuildingGetSubtitle = null;

        // Mask 0x16 is building (0x2), view model (0x4) or full rebind (0x10). For example, after
        // only setBuilding the flags are 0x2, and 0x2 & 0x16 is nonzero, so both strings are
        // rebuilt while the visibility block (0x2 & 0x18 = 0) is skipped.
        if ((dirtyFlags & 0x16L) != 0) {

                // With no building, both titles stay null and are still passed to resolveStringId.
                if (building != null) {
                    // read building.title
                    buildingTitle = building.getTitle();
                    // read building.subtitle
                    buildingSubtitle = building.getSubtitle();
                }

                // Without a view model, both resource ids keep their initial 0.
                if (viewModel != null) {
                    // read viewModel.resolveStringId(building.title)
                    legendViewModelResolveStringIdBuildingTitle = viewModel.resolveStringId(buildingTitle);
                    // read viewModel.resolveStringId(building.subtitle)
                    legendViewModelResolveStringIdBuildingSubtitle = viewModel.resolveStringId(buildingSubtitle);
                }

                androidStringBuildingBuildingGetTitle = getRoot().getContext().getString(legendViewModelResolveStringIdBuildingTitle);
                androidStringBuildingBuildingGetSubtitle = getRoot().getContext().getString(legendViewModelResolveStringIdBuildingSubtitle);
        }
        // Mask 0x18 is expanded (0x8) or full rebind (0x10).
        if ((dirtyFlags & 0x18L) != 0) {

                // read safeUnbox(expanded)
                expandedBoolean = ViewDataBinding.safeUnbox(expanded);
                if((dirtyFlags & 0x18L) != 0) {
                    if(expandedBoolean) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            // read safeUnbox(expanded) ? View.VISIBLE : View.GONE
            expandedViewVISIBLEViewGONE = ((expandedBoolean) ? (0) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {
            this.divider.setVisibility(expandedViewVISIBLEViewGONE);
            this.legendRight.setVisibility(expandedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The listener never changes, so it is attached only on a full rebind.
            this.legendLeft.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, androidStringBuildingBuildingGetTitle);
            TextViewBindingAdapter.setText(this.subtitleView, androidStringBuildingBuildingGetSubtitle);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel
        com.velsazo.mijnstucommapp.controller.screens.campus_map.CampusMapViewModel viewModel = mViewModel;
        // retryAction
        java.lang.Runnable retryAction = mRetryAction;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The view model and retry action are read at click time, so the latest ones are used;
        // without a view model the click does nothing, and sourceId and the view are ignored.
        if (viewModelJavaLangObjectNull) {



            viewModel.runAction(retryAction);
        }
    }
}
