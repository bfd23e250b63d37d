/*
 * Abstract binding for a header card that carries a nullable text value. Subclasses implement
 * setText, and the static inflate methods create an instance from the
 * exam_registration_overview_list_header layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijncheapp.R;

public abstract class DralaRioHeaderBinding extends ViewDataBinding {

    public final CardView card;

    /**
     * Returns the text field as it stands, which is null until something assigns it.
     */
    public String getText() { return text; }

    protected DralaRioHeaderBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CardView card, RelativeLayout relativeLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
    }

    public abstract void setText(String text);

    @Nullable
    protected String text;

    @NonNull
    public static DralaRioHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component from DataBindingUtil, then delegates to the
        // four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DralaRioHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding. When attachToRoot is true
        // and root is non-null, the view is added to that parent.
        return ViewDataBinding
                .inflateInternal(inflater, R.layout.exam_registration_overview_list_header, root,
                        attachToRoot, component);
    }

}
