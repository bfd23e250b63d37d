/*
 * Starts rotation animations on two gear images and pulse animations on two more when the layout
 * is bound. The gear timing comes from integer resources. There are no bound variables. The only
 * state is one dirty bit, set by invalidateAll, so the animations start again only on another
 * invalidateAll.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindingadapters.BindingAdapters;
import com.velsazo.mijncheapp.R;

public class GearAnimationBinding extends MediaItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    // Bit 1 = full rebind
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 5 to 8 are views found by id. Slots 0 to 4 are the tagged views used below.
        sparseIntArray.put(R.id.rl_graphics_area, 5);
        sViewsWithIds.put(R.id.iv_warning, 6);
        sViewsWithIds.put(R.id.tv_dialog_title, 7);
        sViewsWithIds.put(R.id.tv_dialog_description, 8);
    }

    public GearAnimationBinding(DataBindingComponent bindingComponent, View root) {
        // 9 slots: five tagged views plus four views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private GearAnimationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[3], (ImageView) bindings[2], (ImageView) bindings[4], (ImageView) bindings[6], (ConstraintLayout) bindings[0], (FrameLayout) bindings[5], (TextView) bindings[8], (TextView) bindings[7]);
        this.mDirtyFlags = -1;
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.thirdImage.setTag(null);
        this.fourthImage.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing the value, because this layout declares no
        // variables to set.
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only bit, so any pending work means a full pass.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears the mask under the lock so that an invalidateAll during this pass
            // queues another one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Resources rootResources;
        int gearRightDuration;
        int gearLeftOffset;
        int gearRightOffset;
        // Resources are read only on a dirty pass. When the bit is clear all three values become
        // 0, but the animation block below is skipped as well.
        if ((dirtyFlags & 1) != 0 && (rootResources = getRoot().getContext().getResources()) != null) {
            gearRightDuration = rootResources.getInteger(R.integer.fullscreen_animation_duration_gear_right);
            gearLeftOffset = rootResources.getInteger(R.integer.fullscreen_animation_offset_gear_left);
            gearRightOffset = rootResources.getInteger(R.integer.fullscreen_animation_offset_gear_right);
        } else {
            gearRightOffset = 0;
            gearRightDuration = 0;
            gearLeftOffset = 0;
        }
        if ((dirtyFlags & 1) != 0) {
            // Both gears use the rotate animation and differ only in their resource values: the
            // first passes 0 and the left offset, the second passes the right duration and the
            // right offset.
            BindingAdapters.playAnimation(this.firstImage, R.anim.rotate, 0, gearLeftOffset);
            BindingAdapters.playAnimation(this.secondImage, R.anim.rotate, gearRightDuration, gearRightOffset);
            // The two pulsing images pass 0 for both numeric arguments.
            BindingAdapters.playAnimation(this.thirdImage, R.anim.pulse, 0, 0);
            BindingAdapters.playAnimation(this.fourthImage, R.anim.pulse, 0, 0);
        }
    }
}
