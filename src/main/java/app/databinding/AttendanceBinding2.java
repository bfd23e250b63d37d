/*
 * Binds ten values onto a card of four text views and one indicator view: each boxed value handed
 * in is stored, marked with its own dirty bit, and applied on the next binding pass. Integer
 * values are color resource ids resolved to background drawables, Double values become text
 * weights through a shared binding adapter, the Boolean toggles the indicator, and one Double is
 * truncated to a marker position for a layout listener. Setters and executeBindings share
 * mDirtyFlags under the object's lock; setters only record changes, and the pass reads and clears
 * them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.bindingadapters.BindingAdapters;

import com.velsazo.mijnstucommapp.controller.screens.attendance.AttendanceFragment;

public class AttendanceBinding2 extends NumericFieldsBinding {

    /**
     * No included layouts and no id lookup table, so mapBindings finds the six views by their
     * binding tags alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final androidx.cardview.widget.CardView cardView;
    private final android.widget.TextView presentCountView;
    private final android.widget.TextView absentCountView;
    private final android.widget.TextView lateCountView;
    private final android.widget.TextView excusedCountView;
    private final android.view.View indicatorView;
    /**
     * Bits 0x1 to 0x200 each belong to one setter and 0x400 means refresh everything; the -1 start
     * value is replaced by invalidateAll at the end of the constructor.
     */
    private long mDirtyFlags = -1L;

    public AttendanceBinding2(DataBindingComponent bindingComponent, View root) {
        // Six is the number of tagged views, and the array order fixes which view each field below
        // receives.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AttendanceBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are registered, which is why onFieldChange has nothing to
        // react to and returns false.
        super(bindingComponent, root, 0
            );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.presentCountView = (android.widget.TextView) bindings[1];
        this.presentCountView.setTag(null);
        this.absentCountView = (android.widget.TextView) bindings[2];
        this.absentCountView.setTag(null);
        this.lateCountView = (android.widget.TextView) bindings[3];
        this.lateCountView.setTag(null);
        this.excusedCountView = (android.widget.TextView) bindings[4];
        this.excusedCountView.setTag(null);
        this.indicatorView = (android.view.View) bindings[5];
        this.indicatorView.setTag(null);
        setRootTag(root);
        // Queues the first full pass, so every view is filled once even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any setter or invalidateAll until the pass that clears the flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x400 is part of every mask in executeBindings, so this one bit makes the next pass
            // refresh all views from the current values.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each binding variable id maps to one setter; an unknown id returns false so the caller
        // can tell the variable is not in this layout, and a value of the wrong boxed type throws
        // ClassCastException at the cast.
        if (41 == variableId) {
            setIntValue3((java.lang.Integer) variable);
        } else if (12 == variableId) {
            setIntValue1((java.lang.Integer) variable);
        } else if (42 == variableId) {
            setDoubleValue4((java.lang.Double) variable);
        } else if (16 == variableId) {
            setDoubleValue2((java.lang.Double) variable);
        } else if (55 == variableId) {
            setDoubleValue5((java.lang.Double) variable);
        } else if (15 == variableId) {
            setIntValue2((java.lang.Integer) variable);
        } else if (54 == variableId) {
            setIntValue4((java.lang.Integer) variable);
        } else if (46 == variableId) {
            setFlag((java.lang.Boolean) variable);
        } else if (27 == variableId) {
            setDoubleValue3((java.lang.Double) variable);
        } else if (13 == variableId) {
            setDoubleValue1((java.lang.Double) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIntValue1(@Nullable java.lang.Integer IntValue1) {
        // Each setter stores its value, ORs its own bit into mDirtyFlags under the lock, then
        // notifies property observers of the variable id and requests a rebind; several setter
        // calls before the pass coalesce into one pass. This one fills intValue3, which
        // executeBindings uses for presentCountView's background.
        this.intValue3 = IntValue1;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setDoubleValue1(@Nullable java.lang.Double DoubleValue1) {
        // Fills doubleValue5, the text weight of presentCountView.
        this.doubleValue5 = DoubleValue1;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setIntValue2(@Nullable java.lang.Integer IntValue2) {
        this.intValue2 = IntValue2;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setDoubleValue2(@Nullable java.lang.Double DoubleValue2) {
        // Fills doubleValue3, the text weight of excusedCountView.
        this.doubleValue3 = DoubleValue2;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setDoubleValue3(@Nullable java.lang.Double DoubleValue3) {
        // Fills doubleValue4, which becomes the marker position passed to the indicator's layout
        // listener.
        this.doubleValue4 = DoubleValue3;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setIntValue3(@Nullable java.lang.Integer IntValue3) {
        // Fills intValue4, the background color of absentCountView.
        this.intValue4 = IntValue3;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setDoubleValue4(@Nullable java.lang.Double DoubleValue4) {
        // Fills doubleValue1, the text weight of absentCountView.
        this.doubleValue1 = DoubleValue4;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setFlag(@Nullable java.lang.Boolean Flag) {
        this.flag = Flag;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setIntValue4(@Nullable java.lang.Integer IntValue4) {
        // Fills intValue1, the background color of lateCountView.
        this.intValue1 = IntValue4;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setDoubleValue5(@Nullable java.lang.Double DoubleValue5) {
        // Fills doubleValue2, the text weight of lateCountView.
        this.doubleValue2 = DoubleValue5;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter called during this pass marks
            // fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.Integer intValue4 = this.intValue4;
        java.lang.Integer intValue3 = this.intValue3;
        java.lang.Double doubleValue1 = this.doubleValue1;
        java.lang.Double doubleValue3 = this.doubleValue3;
        java.lang.Double doubleValue2 = this.doubleValue2;
        java.lang.Integer intValue2 = this.intValue2;
        java.lang.Integer intValue1 = this.intValue1;
        java.lang.Boolean flag = this.flag;
        java.lang.Double doubleValue4 = this.doubleValue4;
        java.lang.Double doubleValue5 = this.doubleValue5;
        int markerPosition = 0;

        // the Integer values are color resources, resolved to colors here
        long intValue4DirtyFlags = dirtyFlags & 0x401L;
        int intValue4Color;
        if (intValue4DirtyFlags != 0) {
            // safeUnbox turns null into 0 and that value goes to getColor as a resource id, so a
            // color value is expected to hold a real color resource whenever its bit is set.
            int intValue4Res = ViewDataBinding.safeUnbox(intValue4);
            // Colors are resolved against the root view's context, so theme or configuration in
            // that context decides the final color.
            intValue4Color = ContextCompat.getColor(getRoot().getContext(), intValue4Res);
        } else {
            intValue4Color = 0;
        }
        long intValue3DirtyFlags = dirtyFlags & 0x402L;
        int intValue3Color;
        if (intValue3DirtyFlags != 0) {
            int intValue3Res = ViewDataBinding.safeUnbox(intValue3);
            intValue3Color = ContextCompat.getColor(getRoot().getContext(), intValue3Res);
        } else {
            intValue3Color = 0;
        }
        long doubleValue1DirtyFlags = dirtyFlags & 0x404L;
        // Values whose mask is 0 fall back to 0.0, 0 or false, but they are never applied, because
        // each view update below checks the same mask.
        double doubleValue1Unboxed = doubleValue1DirtyFlags != 0 ? ViewDataBinding.safeUnbox(doubleValue1) : 0.0;
        long doubleValue3DirtyFlags = dirtyFlags & 0x408L;
        double doubleValue3Unboxed = doubleValue3DirtyFlags != 0 ? ViewDataBinding.safeUnbox(doubleValue3) : 0.0;
        long doubleValue2DirtyFlags = dirtyFlags & 0x410L;
        double doubleValue2Unboxed = doubleValue2DirtyFlags != 0 ? ViewDataBinding.safeUnbox(doubleValue2) : 0.0;
        long intValue2DirtyFlags = dirtyFlags & 0x420L;
        int intValue2Color;
        if (intValue2DirtyFlags != 0) {
            int intValue2Res = ViewDataBinding.safeUnbox(intValue2);
            intValue2Color = ContextCompat.getColor(getRoot().getContext(), intValue2Res);
        } else {
            intValue2Color = 0;
        }
        long intValue1DirtyFlags = dirtyFlags & 0x440L;
        int intValue1Color;
        if (intValue1DirtyFlags != 0) {
            int intValue1Res = ViewDataBinding.safeUnbox(intValue1);
            intValue1Color = ContextCompat.getColor(getRoot().getContext(), intValue1Res);
        } else {
            intValue1Color = 0;
        }
        long flagDirtyFlags = dirtyFlags & 0x480L;
        boolean flagUnboxed = flagDirtyFlags != 0 ? ViewDataBinding.safeUnbox(flag) : false;
        long doubleValue4DirtyFlags = dirtyFlags & 0x500L;
        if (doubleValue4DirtyFlags != 0) {
            // The cast truncates toward zero: 3.9 gives 3 and -1.5 gives -1.
            markerPosition = (int) ViewDataBinding.safeUnbox(doubleValue4);
        }
        long doubleValue5DirtyFlags = dirtyFlags & 0x600L;
        double doubleValue5Unboxed = doubleValue5DirtyFlags != 0 ? ViewDataBinding.safeUnbox(doubleValue5) : 0.0;

        // Only views whose mask is non-zero are touched, so a pass after a single setter changes
        // exactly one view property.
        if (doubleValue5DirtyFlags != 0) {

            BindingAdapters.setTextWeightValue(this.presentCountView, doubleValue5Unboxed);
        }
        if (intValue3DirtyFlags != 0) {

            // The resolved color is wrapped in a drawable because the background adapter takes a
            // Drawable, not a color int.
            ViewBindingAdapter.setBackground(this.presentCountView, Converters.convertColorToDrawable(intValue3Color));
        }
        if (doubleValue1DirtyFlags != 0) {

            BindingAdapters.setTextWeightValue(this.absentCountView, doubleValue1Unboxed);
        }
        if (intValue4DirtyFlags != 0) {

            ViewBindingAdapter.setBackground(this.absentCountView, Converters.convertColorToDrawable(intValue4Color));
        }
        if (doubleValue2DirtyFlags != 0) {

            BindingAdapters.setTextWeightValue(this.lateCountView, doubleValue2Unboxed);
        }
        if (intValue1DirtyFlags != 0) {

            ViewBindingAdapter.setBackground(this.lateCountView, Converters.convertColorToDrawable(intValue1Color));
        }
        if (doubleValue3DirtyFlags != 0) {

            BindingAdapters.setTextWeightValue(this.excusedCountView, doubleValue3Unboxed);
        }
        if (intValue2DirtyFlags != 0) {

            ViewBindingAdapter.setBackground(this.excusedCountView, Converters.convertColorToDrawable(intValue2Color));
        }
        if (flagDirtyFlags != 0) {

            BindingAdapters.setVisible(this.indicatorView, flagUnboxed);
        }
        if (doubleValue4DirtyFlags != 0) {

            // Runs again each time the position value changes or a full rebind happens, so the
            // listener call is repeated on every such pass.
            AttendanceFragment.attachMarkerLayoutListener(this.indicatorView, markerPosition);
        }
    }
}
