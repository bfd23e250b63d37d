/*
 * Declares the abstract binding for a news detail screen. It holds header, content and caption
 * layouts, a header image and two further images, and title, subtitle, date and author texts. It
 * also keeps a scroll view with a transparent header and a divider, together with bindable view
 * model and news slots. getNews reads the news slot directly, while setNews is left abstract for
 * the concrete subclass to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.news.NewsViewModel;
import com.velsazo.mijnstucommapp.models.news.News;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

public abstract class NewsDetailBinding extends ViewDataBinding {

    /**
     * These getters give role-based names to the imageView and scrollView fields and return the
     * very same objects.
     */
    public ImageView getHeaderImage() { return imageView; }
    public NestedScrollViewWithTransparentHeader getTransparentHeader() { return scrollView; }

    protected NewsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout headerLayout, CardView card
            , RelativeLayout contentLayout, ImageView imageView, RelativeLayout captionLayout, ImageView firstImage
            , ImageView secondImage, LinearLayout container, TextView titleView, TextView subtitleView
            , TextView dateView, TextView authorView, NestedScrollViewWithTransparentHeader scrollView
            , View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.captionLayout = captionLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.dateView = dateView;
        this.authorView = authorView;
        this.scrollView = scrollView;
        this.dividerView = dividerView;
    }

    @Bindable
    protected NewsViewModel viewModel;
    @Bindable
    protected News news;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RelativeLayout captionLayout;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView dateView;
    @NonNull
    public final TextView authorView;
    @NonNull
    public final NestedScrollViewWithTransparentHeader scrollView;
    @NonNull
    public final View dividerView;

    /**
     * Returns the stored item as is; the field starts as null and setNews accepts null, so a null
     * result is possible.
     */
    public News getNews() {
        return news;
    }

    public abstract void setNews(@Nullable News news);

}
