/*
 * Wraps an expandable timetable event card whose contentLayout includes a transparent header
 * overlay layout with its own binding, held in the content field. This binding has no data of its
 * own. Pending state, invalidation, the lifecycle owner and rebinding are all passed on to the
 * included binding, and a change it reports marks bit 0x1 here so a rebind follows.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

import net.cachapa.expandablelayout.ExpandableLayout;

public class TimetableEventCardLayoutBinding extends ExpandableSectionBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;
    private final RelativeLayout rootLayout;
    private final LinearLayout contentLayout;

    /**
     * True if this binding or the included one still has work, so callers wait for both.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        return content.hasPendingBindings();
    }

    /**
     * Invalidates the included binding too, since executeBindings here only runs that binding's
     * pending work.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }

        content.invalidateAll();
        this.requestRebind();
    }

    /**
     * Slot 0 is the included binding, registered through setContainedBinding in the constructor.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeHeaderBinding((ExpandableLayoutBinding)object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Forwarded so that LiveData inside the included layout is observed with the same lifecycle
     * owner.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);

        this.content.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Nothing is computed locally; executeBindingsOn runs the included binding's own pass.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }

        executeBindingsOn(content);
    }

    public TimetableEventCardLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds));
    }

    /**
     * The superclass receives the id-only views at indices 3 to 8 and the included binding at
     * index 2; the single local field slot serves that included binding.
     */
    private TimetableEventCardLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (View) bindings[6], (ExpandableLayout) bindings[3], (RecyclerView) bindings[8], (CardView) bindings[7], (RelativeLayout) bindings[5], (NestedScrollViewWithTransparentHeader) bindings[4], (ExpandableLayoutBinding) bindings[2]);
        this.dirtyFlags = -1L;
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag((Object) null);
        // Registering the include makes its changes arrive in onFieldChange as slot 0.
        setContainedBinding(this.content);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * fieldId 0 means the included binding as a whole changed; marking bit 0x1 makes the base
     * class schedule a rebind.
     */
    private boolean onChangeHeaderBinding(ExpandableLayoutBinding binding, int fieldId) {
        boolean changed;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }

            changed = true;
        } else {
            changed = false;
        }

        return changed;
    }

    static {
        // The array has nine entries in all. setIncludes places the overlay layout inside the view
        // at index 1 and stores its binding at index 2, and the id entries below fill indices 3 to
        // 8.
        includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        TimetableEventCardLayoutBinding.includedLayouts.setIncludes(1,new String[]{"timetable_card_transparent_header_overlay"}, new int[]{2}, new int[]{R.layout.timetable_card_transparent_header_overlay});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.velsazo.mijncheapp.R.id.expandable_transparent_layout_for_white_background,3);
        viewsWithIds.put(com.velsazo.mijncheapp.R.id.timetable_event_card_nested_scrollview,4);
        viewsWithIds.put(com.velsazo.mijncheapp.R.id.timetable_card_and_background_container,5);
        viewsWithIds.put(com.velsazo.mijncheapp.R.id.background_mimicker,6);
        viewsWithIds.put(com.velsazo.mijncheapp.R.id.timetable_card,7);
        viewsWithIds.put(com.velsazo.mijncheapp.R.id.rv_timetable_event_card_layout,8);
    }
}
