// Stand-in for ExpandableLayout (net.cachapa.expandablelayout, not served by Maven Central): a
// frame that shows its content when expanded and hides it when collapsed, without animation.
package net.cachapa.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ExpandableLayout extends FrameLayout {
    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignores animate; the library animates the change when true.
     */
    public void expand(boolean animate) {
        setVisibility(VISIBLE);
    }

    public void collapse(boolean animate) {
        setVisibility(GONE);
    }
}
