/*
 * Holds two nullable Float bindables, a minimum and a maximum, for a layout that exposes no views
 * as fields. The abstract setters are the only public way to supply them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FloatFieldsBinding extends ViewDataBinding {

    @Bindable
    protected Float minValue;

    @Bindable
    protected Float maxValue;

    protected FloatFieldsBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setMinValue(@Nullable Float minValue);

    public abstract void setMaxValue(@Nullable Float maxValue);

}
