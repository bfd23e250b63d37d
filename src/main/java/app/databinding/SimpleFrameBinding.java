/*
 * Binding base holding a single FrameLayout, passed in once through the constructor, for layouts
 * whose only named view is that frame.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleFrameBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frame;

    protected SimpleFrameBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout frame) {
        super(bindingComponent, root, localFieldCount);
        this.frame = frame;
    }
}
