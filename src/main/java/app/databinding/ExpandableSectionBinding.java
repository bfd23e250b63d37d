/*
 * Abstract base binding for an expandable section layout. The only state it keeps is the nested
 * content binding, held in a public final field so callers can reach that included layout's views
 * directly.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

import net.cachapa.expandablelayout.ExpandableLayout;

public abstract class ExpandableSectionBinding extends ViewDataBinding {
    /**
     * Binding of the included content layout, set once in the constructor.
     */
    public final ExpandableLayoutBinding content;

    protected ExpandableSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View divider, ExpandableLayout expanded, RecyclerView list, CardView layout, RelativeLayout more,
        NestedScrollViewWithTransparentHeader scrollView,
        ExpandableLayoutBinding content) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
    }

}
