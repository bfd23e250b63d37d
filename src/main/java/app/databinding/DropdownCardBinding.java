/*
 * Typed binding for the dropdown_card layout, exposing its icon and three linear-layout containers
 * as public final fields. Callers create it through inflate: the three-argument overload supplies
 * DataBindingUtil's default component and hands off to the four-argument overload, which inflates
 * R.layout.dropdown_card through ViewDataBinding and casts the result. It holds no view model or
 * data variables, so it only gives typed access to the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijncheapp.R;

public abstract class DropdownCardBinding extends ViewDataBinding {

    public final ImageView iconImage;
    public final LinearLayout firstContainer;
    public final LinearLayout secondContainer;

    public final LinearLayout contentContainer;

    protected DropdownCardBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView iconImage
            , LinearLayout firstContainer
            , LinearLayout secondContainer
            , LinearLayout contentContainer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.contentContainer = contentContainer;
    }


    public static DropdownCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static DropdownCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (DropdownCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dropdown_card, root, attachToRoot, component);
    }

}
