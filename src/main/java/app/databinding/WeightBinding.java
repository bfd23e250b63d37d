/*
 * Binds two Float variables to a pair of LinearLayouts: the min value becomes the weight sum of
 * the outer container and the max value the layout weight of the inner view, through
 * BindingAdapters.setLinearWeight. Nothing is observed; setMaxValue sets bit 0x1, setMinValue bit
 * 0x2 and invalidateAll bit 0x4, and executeBindings applies each value only when its own bit or
 * 0x4 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindingadapters.BindingAdapters;

public class WeightBinding extends FloatFieldsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout container;

    private final android.widget.LinearLayout weightedView;

    // dirty flag
    private long dirtyFlags = -1;

    public WeightBinding(DataBindingComponent bindingComponent, android.view.View root) {
        // Two slots: the outer container at 0 and the weighted child at 1, both read by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private WeightBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 0 means this binding observes no fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
        );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.weightedView = (android.widget.LinearLayout) bindings[1];
        this.weightedView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object data) {
        boolean variableSet = true;
        // Id 60 sets the max value and 26 the min value, matching the ids their setters pass to
        // notifyPropertyChanged; other ids return false.
        if (60 == variableId) {
            setMaxValue((Float) data);
        } else if (26 == variableId) {
            setMinValue((Float) data);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMinValue(Float minValue) {

        this.minValue = minValue;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setMaxValue(Float maxValue) {

        this.maxValue = maxValue;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings({"StringAndStringBufferCanBeConcatenated"})
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // local variables
        java.lang.Float maxValue = this.maxValue;
        java.lang.Float minValue = this.minValue;
        float safeUnboxMaxValue = 0;
        float safeUnboxMinValue = 0;

        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox turns a null Float into 0f, so a missing max value gives the child a
            // weight of 0.
            safeUnboxMaxValue = ViewDataBinding.safeUnbox(maxValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            safeUnboxMinValue = ViewDataBinding.safeUnbox(minValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A min value of 0, including a null one, makes LinearLayout compute the weight sum
            // from its children's weights instead.
            this.container.setWeightSum(safeUnboxMinValue);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setLinearWeight(this.weightedView, safeUnboxMaxValue);
        }
    }
}
