/*
 * Abstract data-binding base for a simple card, exposing the relative layout passed as
 * simpleCardRelativeLayout through the relativeLayout field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleCardBinding extends ViewDataBinding {
    public final RelativeLayout relativeLayout;

    protected SimpleCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView simpleCardImageView, RelativeLayout simpleCardRelativeLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.relativeLayout = simpleCardRelativeLayout;
    }
}
