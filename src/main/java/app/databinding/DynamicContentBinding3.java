/*
 * Base binding for a dynamic content screen with a header, dropdown card, scroll view, progress
 * bar, list and pull-to-refresh wrapper, plus slots for a view model and the displayed content. A
 * subclass supplies the views by position and implements setContent. getContent and
 * getPbDynamicContent expose the content slot and the progress bar field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijnstucommapp.controller.screens.dynamiccontent.DynamicContentViewModel;
import com.velsazo.mijnstucommapp.models.content.DynamicContent;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.DropdownCard;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;
import com.velsazo.mijnstucommapp.views.RecyclerViewWithTransparentHeader;

public abstract class DynamicContentBinding3 extends ViewDataBinding {

    public final CustomHeader header;
    public final DropdownCard dropdownCard;
    public final NestedScrollViewWithTransparentHeader scrollView;
    public final ProgressBar progressBar;
    public final RecyclerViewWithTransparentHeader recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Returns null until content has been assigned.
     */
    public DynamicContent getContent() { return content; }
    public ProgressBar getPbDynamicContent() { return progressBar; }

    protected DynamicContentBinding3(Object _bindingComponent, View _root, int _localFieldCount,
            CustomHeader header, DropdownCard dropdownCard, ImageView imageView,
            NestedScrollViewWithTransparentHeader scrollView, ProgressBar progressBar,
            RecyclerViewWithTransparentHeader recyclerView,
            SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.dropdownCard = dropdownCard;
        this.scrollView = scrollView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    /**
     * The content field below is what getContent reads, so an implementation must assign it for
     * the getter to reflect the new value.
     */
    public abstract void setContent(DynamicContent content);

    /**
     * Both slots are nullable and start null. Nothing in this class assigns viewModel, so only a
     * subclass can set it.
     */
    @Nullable
    protected DynamicContentViewModel viewModel;
    @Nullable
    protected DynamicContent content;

}
