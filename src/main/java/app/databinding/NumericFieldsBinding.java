/*
 * Holds ten nullable bindables for a layout that exposes no views as fields: one Boolean flag,
 * four Integers and five Doubles. Each value has an abstract setter, so a concrete subclass
 * decides how it reaches the layout. The setters are declared in a different order from the
 * fields, so they match the fields by name only.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class NumericFieldsBinding extends ViewDataBinding {

    /**
     * Boxed types let each value be null before its setter runs, which a plain boolean, int or
     * double could not express.
     */
    @Bindable
    protected Boolean flag;

    @Bindable
    protected Integer intValue1;

    @Bindable
    protected Double doubleValue1;

    @Bindable
    protected Integer intValue2;

    @Bindable
    protected Double doubleValue2;

    @Bindable
    protected Double doubleValue3;

    @Bindable
    protected Integer intValue3;

    @Bindable
    protected Double doubleValue4;

    @Bindable
    protected Integer intValue4;

    @Bindable
    protected Double doubleValue5;

    protected NumericFieldsBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setIntValue1(@Nullable Integer intValue1);

    public abstract void setDoubleValue1(@Nullable Double doubleValue1);

    public abstract void setIntValue2(@Nullable Integer intValue2);

    public abstract void setDoubleValue2(@Nullable Double doubleValue2);

    public abstract void setDoubleValue3(@Nullable Double doubleValue3);

    public abstract void setIntValue3(@Nullable Integer intValue3);

    public abstract void setDoubleValue4(@Nullable Double doubleValue4);

    public abstract void setIntValue4(@Nullable Integer intValue4);

    public abstract void setFlag(@Nullable Boolean flag);

    public abstract void setDoubleValue5(@Nullable Double doubleValue5);

}
