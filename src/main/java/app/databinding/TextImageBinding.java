/*
 * Declares the abstract binding base for a title, subtitle and icon row; it declares no fields,
 * and its constructor forwards the component, root and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextImageBinding extends ViewDataBinding {

    protected TextImageBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, TextView subtitleView, ImageView iconView) {

        super(_bindingComponent, _root, _localFieldCount);
    }

}
