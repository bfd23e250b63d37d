/*
 * Declares the abstract binding base for a placeholder card layout; it declares no fields, and its
 * constructor forwards the component, root and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class TorvaLinPlaceholderBinding extends ViewDataBinding {

    protected TorvaLinPlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CardView card, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
