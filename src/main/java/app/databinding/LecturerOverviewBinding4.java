/*
 * Shows a single string in a card's TextView, taken from the text variable. setVariable accepts
 * both the text (id 23) and the view model (id 58) variables. setText marks a bit and requests a
 * rebind, and executeBindings then writes the string.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.velsazo.mijnstucommapp.controller.screens.lecturer_info.overview.LecturerOverviewViewModel;

public class LecturerOverviewBinding4 extends CardTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Both slots, the card at 0 and the text view at 1, are bound views, so no id map is needed.
     */
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * 0x1 marks new text and 0x4 an invalidation. The constructor's invalidateAll turns the
     * initial -1 into 0x4.
     */
    private long mDirtyFlags = -1L;

    public LecturerOverviewBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String text = this.text;

        // 0x5 covers a text change or an invalidation. TextViewBindingAdapter.setText leaves the
        // view alone when the new text equals the current one.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.textView, text);
        }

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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 23 is the text and 58 the view model. Any other id returns false.
        if (23 == variableId) {
            setText((String) variable);
        }
        else
        if (58 == variableId) {
            setViewModel((LecturerOverviewViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is in the 0x5 mask, so the next pass rewrites the text.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private LecturerOverviewBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observed fields. The text is a plain String, so the view changes only
        // through setText or invalidateAll.
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (TextView) bindings[1]
            );
        this.card.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // invalidate all
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setViewModel(LecturerOverviewViewModel viewModel) {
    }

    @Override
    public void setText(String text) {
        this.text = text;
        synchronized(this) {
            // 0x1 is in the mask, so the text view gets the new string on the next pass. A null
            // string goes to the adapter as it is.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
}
