/*
 * Keeps a single view, the LinearLayout received as container1, under the field name container;
 * the other image, layout and text views given to the constructor are not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LinearLayoutBinding extends ViewDataBinding {

    public final LinearLayout container;


    protected LinearLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView container, ImageView icon, LinearLayout layout, LinearLayout container1, TextView titleText, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container1;
    }

}
