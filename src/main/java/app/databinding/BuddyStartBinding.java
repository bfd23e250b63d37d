/*
 * Abstract data-binding base for a buddy start layout; it holds a BuddyStartViewModel reference
 * for subclasses and forwards the binding component, root view and local field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.buddy.master.start.BuddyStartViewModel;

public abstract class BuddyStartBinding extends ViewDataBinding {
    protected BuddyStartViewModel buddyViewModel;

    protected BuddyStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView helpImageView) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
