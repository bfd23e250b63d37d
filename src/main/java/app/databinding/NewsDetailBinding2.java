/*
 * Binds the news detail screen. A News model drives the title, subtitle, description, date, main
 * image and the two round icons, while a NewsViewModel drives header colours, tints and heights.
 * Setting either variable ORs its bit into mDirtyFlags (0x1 for news, 0x2 for the view model) and
 * requests a rebind; invalidateAll sets 0x4, which passes both the 0x5 and 0x6 masks.
 * executeBindings snapshots and clears the flags under the lock, computes values only for the
 * groups whose bits are set, and then applies them. Clicks come in through four
 * ClickListenerCallbackWithView instances, and onClick routes their ids 1 to 4 to the view model.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.databinding.ViewDataBinding;

import com.velsazo.mijncheapp.R;
import app.bindingadapters.BindingAdapters;

public class NewsDetailBinding2 extends NewsDetailBinding implements listeners.ClickListenerCallbackWithView.ClickHandlerWithView {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These views have an id but no expression; mapBindings puts them in slots 14 to 16 of a
        // 17-slot array, and the super call reads them from there.
        sViewsWithIds.put(R.id.news_detail_nested_scrollview, 14);
        sViewsWithIds.put(R.id.news_detail_card, 15);
        sViewsWithIds.put(R.id.news_detail_item_container, 16);
    }
    private long mDirtyFlags = -1L;
    private final android.widget.ImageView leftIcon;
    private final android.widget.RelativeLayout leftContainer;
    private final android.widget.ImageView rightIcon;
    /**
     * Each callback carries the source id (1 to 4) that onClick switches on. executeBindings, not
     * the field name, decides which view each one is attached to.
     */
    private final android.view.View.OnClickListener mCallbackLeftIcon;
    private final android.view.View.OnClickListener mCallbackLeftContainer;
    private final android.view.View.OnClickListener mCallbackRightIcon;
    private final android.view.View.OnClickListener mCallbackRightContainer;

    public NewsDetailBinding2(androidx.databinding.DataBindingComponent bindings, android.view.View root) {
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 17, sIncludes, sViewsWithIds));
    }
    private NewsDetailBinding2(androidx.databinding.DataBindingComponent bindings, android.view.View root, Object[] bindingComponents) {
        super(bindings, root, 0
                , (android.widget.RelativeLayout) bindingComponents[0]
                , (androidx.cardview.widget.CardView) bindingComponents[15]
                , (android.widget.RelativeLayout) bindingComponents[3]
                , (android.widget.ImageView) bindingComponents[5]
                , (android.widget.RelativeLayout) bindingComponents[1]
                , (android.widget.ImageView) bindingComponents[8]
                , (android.widget.ImageView) bindingComponents[2]
                , (android.widget.LinearLayout) bindingComponents[16]
                , (android.widget.TextView) bindingComponents[13]
                , (android.widget.TextView) bindingComponents[11]
                , (android.widget.TextView) bindingComponents[12]
                , (android.widget.TextView) bindingComponents[10]
                , (com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader) bindingComponents[14]
                , (android.view.View) bindingComponents[9]
        );
        // Views that are not passed to the superclass are kept here. Clearing each tag removes the
        // marker that the layout used so mapBindings could find the view.
        this.leftIcon = (android.widget.ImageView) bindingComponents[4];
        this.leftIcon.setTag(null);
        this.leftContainer = (android.widget.RelativeLayout) bindingComponents[6];
        this.leftContainer.setTag(null);
        this.rightIcon = (android.widget.ImageView) bindingComponents[7];
        this.rightIcon.setTag(null);
        this.captionLayout.setTag(null);
        this.secondImage.setTag(null);
        this.contentLayout.setTag(null);
        this.firstImage.setTag(null);
        this.imageView.setTag(null);
        this.authorView.setTag(null);
        this.dateView.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        this.headerLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackLeftIcon = new listeners.ClickListenerCallbackWithView(this, 1);
        mCallbackLeftContainer = new listeners.ClickListenerCallbackWithView(this, 2);
        mCallbackRightIcon = new listeners.ClickListenerCallbackWithView(this, 3);
        mCallbackRightContainer = new listeners.ClickListenerCallbackWithView(this, 4);
        // This call must come after the callbacks are created, because the full rebind it triggers
        // attaches them as listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit: it satisfies the 0x5 news mask, the 0x6 view model
                // mask and the listener block, so one pass rebinds every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Ids 28 and 58 select news and viewModel; any other id leaves the state untouched and
            // returns false.
            if (28 == variableId) {
                setNews((com.velsazo.mijnstucommapp.models.news.News) variable);
            }
            else if (58 == variableId) {
                setViewModel((com.velsazo.mijnstucommapp.controller.screens.news.NewsViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setNews(com.velsazo.mijnstucommapp.models.news.News News) {
        // The field is written before the flag is set, so the rebind that follows reads the new
        // value. notifyPropertyChanged(28) tells observers of this binding that news changed.
        this.news = News;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    /**
     * Same pattern as setNews, with bit 0x2 and property id 58.
     */
    public void setViewModel(com.velsazo.mijnstucommapp.controller.screens.news.NewsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // news
        com.velsazo.mijnstucommapp.models.news.News news = this.news;
        // viewModel
        com.velsazo.mijnstucommapp.controller.screens.news.NewsViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Fields are copied to locals first. Without a view model a click does nothing, and a null
        // news is passed on as it is.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // Id 1 opens the full-screen image, id 2 refreshes, and ids 3 and 4 both select the
            // news item.
            switch(sourceId) {
                case 1: {
                    // viewModel.openFullscreenImage(news)
                    viewModel.openFullscreenImage(news);
                    break;
                }
                case 2: {
                    // viewModel.onRefresh()
                    com.velsazo.mijnstucommapp.controller.screens.news.NewsViewModel viewModel2 = ((com.velsazo.mijnstucommapp.controller.screens.news.NewsViewModel) (viewModel));
                    viewModel2.onRefresh();
                    break;
                }
                case 3: {
                    // viewModel.selectNews(news)
                    viewModel.selectNews(news);
                    break;
                }
                case 4: {
                    // viewModel.selectNews(news)
                    viewModel.selectNews(news);
                    break;
                }
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter called during this pass
            // sets fresh bits and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String newsDescription = null;
        java.lang.String newsTitle = null;
        java.lang.String newsSubTitle = null;
        com.velsazo.mijnstucommapp.models.news.News news = this.news;
        java.lang.String newsGetSubTitle = null;
        int newsSubTitleIsEmptyViewGONEViewVISIBLE = 0;
        boolean newsImageUrlIsEmptyBoolean = false;
        int newsImageUrlIsEmptyBooleanFalseViewGONEViewVISIBLE = 0;
        boolean newsSubTitleIsEmpty = false;
        java.lang.String newsGetImageUrl = null;
        boolean newsImageUrlIsEmpty = false;
        com.velsazo.mijnstucommapp.controller.screens.news.NewsViewModel viewModel = this.viewModel;
        int tintColorRes = 0;
        int dimensionSizeBackgroundHeaderContentAheadAlias = 0;
        int viewModelTintColor26ColorAlphaContextGetContextGetColorViewModel = 0;
        int textColorRes = 0;
        boolean newsGetImageUrlBooleanFalse = false;
        int dimensionSizeBackgroundHeaderContentAhead2 = 0;
        int tintColor = 0;
        int dimensionSizeBackground = 0;
        android.graphics.drawable.Drawable leftIconDrawable = null;
        android.graphics.drawable.Drawable rightIconDrawable = null;

        // News group, run for bit 0x1 or 0x4. A null news leaves every string null: the subtitle
        // is then empty and GONE, and the texts are cleared.
        if ((dirtyFlags & 0x5L) != 0) {


            if (news != null) {
                // read news.subTitle
                newsGetSubTitle = news.getSubTitle();
                // read news.imageUrl
                newsGetImageUrl = news.getImageUrl();
                // read news.description
                newsDescription = news.getDescription();
                // read news.title
                newsTitle = news.getTitle();
                // read news.subTitle
                newsSubTitle = news.getSubTitle();
            }


            // read TextUtils.isEmpty(news.subTitle)
            newsSubTitleIsEmpty = TextUtils.isEmpty(newsGetSubTitle);
            // read news.imageUrl != null
            newsGetImageUrlBooleanFalse = newsGetImageUrl != null;
            if ((dirtyFlags & 0x5L) != 0) {
                if (newsSubTitleIsEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // 0x400 marks a non-null image URL and gates the negation step further down; 0x200
            // leaves the icon flag false.
            if ((dirtyFlags & 0x5L) != 0) {
                if (newsGetImageUrlBooleanFalse) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


            // read news.imageUrl.isEmpty()
            newsImageUrlIsEmpty = (newsGetImageUrl != null) ? newsGetImageUrl.isEmpty() : false;
            if ((dirtyFlags & 0x5L) != 0) {
                if (newsImageUrlIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


            // read TextUtils.isEmpty(news.subTitle) ? View.GONE : View.VISIBLE
            newsSubTitleIsEmptyViewGONEViewVISIBLE = ((newsSubTitleIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read news.imageUrl.isEmpty() ? View.GONE : View.VISIBLE
            newsImageUrlIsEmptyBooleanFalseViewGONEViewVISIBLE = ((newsImageUrlIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // View model group, run for 0x2 or 0x4. With a null view model every value stays 0. The
        // faded text colour is textColorRes with alpha 77 of 255, about 30 percent opacity, and it
        // is computed whether or not viewModel is null.
        if ((dirtyFlags & 0x6L) != 0) {



            if (viewModel != null) {
                // read viewModel.getHeaderBackgroundColor()
                tintColorRes = viewModel.getHeaderBackgroundColor();
                // read viewModel.getTextColorRes()
                textColorRes = viewModel.getTextColorRes();
                // read viewModel.getDimensionSize(R.dimen.header_default_transparent_header_overlay)
                dimensionSizeBackgroundHeaderContentAheadAlias = viewModel.getDimensionWithStatusBar(R.dimen.header_default_transparent_header_overlay);
                // read viewModel.getDimensionSize(R.dimen.icon_minimum_touch_dimensions)
                dimensionSizeBackground = app.util.ResourcesUtils.getDimensionPixels(R.dimen.icon_minimum_touch_dimensions);
                // read viewModel.getDimensionSize(R.dimen.header_height_default)
                dimensionSizeBackgroundHeaderContentAhead2 = app.util.ResourcesUtils.getDimensionPixels(R.dimen.header_height_default);
                // read viewModel.getIconColor()
                tintColor = viewModel.getIconColor();
            }
                // read ColorUtils.setAlphaComponent(ContextCompat.getColor(getRoot().getContext(), viewModel.getTextColorRes()), 77)
                viewModelTintColor26ColorAlphaContextGetContextGetColorViewModel = androidx.core.graphics.ColorUtils.setAlphaComponent(androidx.core.content.ContextCompat.getColor(getRoot().getContext(), textColorRes), 77);
        }
        // Only for a non-null URL (0x400) is the icon flag the inverse of isEmpty; otherwise it
        // keeps its default of false.
        if ((dirtyFlags & 0x400L) != 0) {
            // read !news.imageUrl.isEmpty()
            newsImageUrlIsEmptyBoolean = !newsImageUrlIsEmpty;
        }
        // Net effect: both icons get the ic_circle drawable only for a non-null, non-empty URL.
        // For example, a URL of abc gives the circle, while null or an empty string sets no
        // drawable.
        if ((dirtyFlags & 0x5L) != 0) {
            // read news.imageUrl != null ? !news.imageUrl.isEmpty() : false
            if (!newsGetImageUrlBooleanFalse) {
                newsImageUrlIsEmptyBoolean = false;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (newsImageUrlIsEmptyBoolean) {
                        dirtyFlags |= 0x10L | 0x1000L;
                }
                else {
                        dirtyFlags |= 0x8L | 0x800L;
                }
            }

            leftIconDrawable = (newsImageUrlIsEmptyBoolean ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.leftIcon.getContext(), R.drawable.ic_circle) : null);
            rightIconDrawable = (newsImageUrlIsEmptyBoolean ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.rightIcon.getContext(), R.drawable.ic_circle) : null);
        }
        // Listeners are attached only on a full rebind, because the callback objects never change:
        // contentLayout gets id 1, leftIcon id 2, leftContainer id 3 and rightIcon id 4.
        if ((dirtyFlags & 0x4L) != 0) {

            this.leftIcon.setOnClickListener(mCallbackLeftContainer);
            this.leftContainer.setOnClickListener(mCallbackRightIcon);
            this.rightIcon.setOnClickListener(mCallbackRightContainer);
            this.contentLayout.setOnClickListener(mCallbackLeftIcon);
        }
        // Applies the news values. The description goes to authorView as HTML, and
        // NewsDetailFragment.bindDateText builds the date text from the whole news object.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.leftIcon, leftIconDrawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.rightIcon, rightIconDrawable);
            this.imageView.setVisibility(newsImageUrlIsEmptyBooleanFalseViewGONEViewVISIBLE);
            BindingAdapters.loadImageWithCorners(this.imageView, newsGetImageUrl, null, null, null);
            BindingAdapters.setHtmlText(this.authorView, newsDescription, false, false, null);
            com.velsazo.mijnstucommapp.controller.screens.news.newsdetail.NewsDetailFragment.bindDateText(this.dateView, news);
            this.subtitleView.setVisibility(newsSubTitleIsEmptyViewGONEViewVISIBLE);
            BindingAdapters.setHtmlText(this.subtitleView, newsSubTitle, false, false, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, newsTitle);
        }
        // Applies the view model values. Both round icons are tinted with the faded text colour,
        // the two images with the icon colour, contentLayout gets the header colour as its
        // background and a minimum height, and captionLayout and dividerView get fixed heights.
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdapters.setImageTint(this.leftIcon, viewModelTintColor26ColorAlphaContextGetContextGetColorViewModel);
            BindingAdapters.setImageTint(this.rightIcon, viewModelTintColor26ColorAlphaContextGetContextGetColorViewModel);
            BindingAdapters.setHeight(this.captionLayout, dimensionSizeBackground);
            BindingAdapters.setImageTint(this.secondImage, tintColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.contentLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(tintColorRes));
            BindingAdapters.setMinimumHeight(this.contentLayout, dimensionSizeBackgroundHeaderContentAhead2);
            BindingAdapters.setImageTint(this.firstImage, tintColor);
            BindingAdapters.setHeight(this.dividerView, dimensionSizeBackgroundHeaderContentAheadAlias);
        }
    }
}
