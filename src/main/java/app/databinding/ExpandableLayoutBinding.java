/*
 * Minimal base binding over a layout with a LinearLayout and an ExpandableLayout. It exposes no
 * view fields or variables and only passes the component, root and observed-field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import net.cachapa.expandablelayout.ExpandableLayout;

public abstract class ExpandableLayoutBinding extends ViewDataBinding {

    protected ExpandableLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout linearLayout, ExpandableLayout expandableLayout) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
