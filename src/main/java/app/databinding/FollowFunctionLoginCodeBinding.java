/*
 * Binding for a layout whose child views are not referenced, carrying only a login code string.
 * Callers inflate it with the static helpers and then pass the code through setLoginCode.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijncheapp.R;

public abstract class FollowFunctionLoginCodeBinding extends ViewDataBinding {

    /**
     * Protected and without a getter, so only subclasses can read it.
     */
    protected String loginCode;

    protected FollowFunctionLoginCodeBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The only public way to supply the code; the concrete subclass decides how it is stored.
     */
    public abstract void setLoginCode(String loginCode);

    public static FollowFunctionLoginCodeBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FollowFunctionLoginCodeBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates the layout resource follow_function_image_view_login_code, whose name does not
        // match the class name.
        return ViewDataBinding.inflateInternal(inflater, R.layout.follow_function_image_view_login_code, root, attachToRoot, component);
    }
}
