/*
 * Holds the views of the news overview: a custom header, a progress bar, the news list and a
 * swipe-to-refresh layout, plus a protected view model slot. The constructor stores each view once
 * into a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijnstucommapp.controller.screens.news.NewsViewModel;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.RecyclerViewWithTransparentHeader;

public abstract class NewsBinding extends ViewDataBinding  {

    @NonNull
    public final CustomHeader header;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerViewWithTransparentHeader newsList;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Not assigned in this class and no setter is declared here, so it stays null unless a
     * subclass sets it.
     */
    protected NewsViewModel mViewModel;

    /**
     * Alias accessor that returns the same progressBar field under a second name.
     */
    public ProgressBar getPbNewsOverview() { return progressBar; }

    protected NewsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomHeader header
        , ProgressBar progressBar
        , RecyclerViewWithTransparentHeader newsList
        , SwipeRefreshLayout swipeRefresh
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.progressBar = progressBar;
        this.newsList = newsList;
        this.swipeRefresh = swipeRefresh;
    }

}
