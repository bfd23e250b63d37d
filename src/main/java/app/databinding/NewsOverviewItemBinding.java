/*
 * Abstract binding for one news item. It keeps a card, an image, title, date and summary texts and
 * a container, plus bindable News and NewsViewModel. Its static inflate methods build the concrete
 * binding from the news_overview_item layout. The shorter overload delegates to the deprecated
 * one, passing the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.news.NewsViewModel;
import com.velsazo.mijnstucommapp.models.news.News;

public abstract class NewsOverviewItemBinding extends ViewDataBinding {
    @NonNull
    public final CardView card;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView date;
    @NonNull
    public final TextView summary;
    @NonNull
    public final RelativeLayout container;
    @Bindable
    protected News mNews;
    @Bindable
    protected NewsViewModel mViewModel;

    protected NewsOverviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView card, LinearLayout contentLayout, ImageView image, TextView title, TextView date,
        TextView summary, RelativeLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.image = image;
        this.title = title;
        this.date = date;
        this.summary = summary;
        this.container = container;
    }

    /**
     * Both setters are abstract, so the concrete binding decides how a News or view model
     * assignment reaches the views, and each must accept null.
     */
    public abstract void setNews(@Nullable News news);

    public abstract void setViewModel(@Nullable NewsViewModel viewModel);

    /**
     * Passes the process-wide default DataBindingComponent from DataBindingUtil, which is null if
     * none was ever set.
     */
    @NonNull
    public static NewsOverviewItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewsOverviewItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object _bindingComponent) {
        // As with LayoutInflater, the inflated view is added to root only when attachToRoot is
        // true, and root may be null. The cast holds only if the binding class for
        // news_overview_item is this type.
        return (NewsOverviewItemBinding)ViewDataBinding.<NewsOverviewItemBinding>inflateInternal(inflater, R.layout.news_overview_item, root, attachToRoot, _bindingComponent);
    }
}
