/*
 * Abstract data-binding base for the walkthrough screen. It exposes the next-page text button, the
 * page indicator and the ViewPager, all set once in the constructor, and holds the walkthrough
 * view model for subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.velsazo.mijnstucommapp.controller.screens.walkthrough.WalkThroughPageIndicator;
import com.velsazo.mijnstucommapp.controller.screens.walkthrough.WalkThroughViewModel;

public abstract class WalkThroughBinding extends ViewDataBinding {
    public final TextView nextPageButton;

    public final WalkThroughPageIndicator pageIndicator;

    public final ViewPager viewPager;

    protected WalkThroughViewModel viewModel;

    /**
     * Returns the same indicator object as the public pageIndicator field; the surrounding
     * pageIndicatorLayout is not kept.
     */
    public WalkThroughPageIndicator getIndicator() { return pageIndicator; }

    protected WalkThroughBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView nextPageButton, RelativeLayout pageIndicatorLayout,
            WalkThroughPageIndicator pageIndicator, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextPageButton = nextPageButton;
        this.pageIndicator = pageIndicator;
        this.viewPager = viewPager;
    }
}
