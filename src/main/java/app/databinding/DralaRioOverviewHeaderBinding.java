/*
 * Binds one string variable to the title TextView of a header card. setText stores the value,
 * marks dirty bit 0x1 and requests a rebind. executeBindings later takes and clears the flags
 * under the lock, then writes the text when bit 0x1 or the invalidate-all bit 0x2 is set. No
 * observable fields are tracked (onFieldChange always returns false), so only setter calls or
 * invalidateAll lead to an update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velsazo.mijncheapp.R;

public class DralaRioOverviewHeaderBinding extends DralaRioHeaderBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    private final TextView titleText;
    private long dirtyFlags;

    public DralaRioOverviewHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 3-slot array: slot 0 is the card, slot 1 the title text, and slot 2
        // the RelativeLayout found through VIEW_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    private DralaRioOverviewHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0,
                (CardView) objects[0],
                (RelativeLayout) objects[2]);
        // -1 marks every bit dirty until invalidateAll below narrows the flags to the single
        // invalidate-all bit.
        this.dirtyFlags = -1L;
        this.card.setTag(null);
        this.titleText = (TextView) objects[1];
        this.titleText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is inside executeBindings' mask 0x3, so a full invalidation rewrites the
            // title even when setText was never called; in that case it writes null.
            this.dirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observed, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // 23 is the id for the text variable; any other id returns false so the caller knows it
        // was not handled here.
        if (23 == variableId) {
            setText((String) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setText(String value) {
        this.text = value;
        synchronized (this) {
            this.dirtyFlags |= 0x1;
        }
        this.notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            // Copying and clearing under the lock means a setText that arrives during the bind
            // sets a fresh bit and schedules another pass instead of being lost.
            this.dirtyFlags = 0;
        }
        String labelText = this.text;

        if ((flags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, labelText);
        }
    }

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.rl_exam_registration_overview_header, 2);
    }
}
