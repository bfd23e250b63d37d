/*
 * Binds one News item and a NewsViewModel to a card layout. Each setter stores its variable, sets
 * a dirty bit and requests a rebind; executeBindings later clears the bits and writes only the
 * views tied to them. Bit 0x1 (news) drives the image, date, summary and title, bit 0x2
 * (viewModel) drives summary and container visibility from the view model's news config, and bit
 * 0x4 (invalidateAll) covers both and also attaches the click listener. Bits 0x8 to 0x100 are
 * added only inside one executeBindings pass to record which side of a conditional was chosen. A
 * click on the item container reaches onClick, which hands the current News to the view model.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.appcompat.content.res.AppCompatResources;
import app.bindingadapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import listeners.ClickListenerCallbackWithView;
import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.config.ConfigProviderNews;
import com.velsazo.mijnstucommapp.controller.screens.news.NewsViewModel;
import com.velsazo.mijnstucommapp.models.news.News;

/**
 * Implements the click-handler interface so the one listener built in the constructor can forward
 * clicks here with source id 1.
 */
public class NewsItemBinding2  extends NewsOverviewItemBinding implements ClickListenerCallbackWithView.ClickHandlerWithView {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the container's layout id to binding slot 7, so mapBindings finds that view by id
     * instead of by binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.news_item_container, 7);
    }
    // views
    @NonNull
    private final LinearLayout newsItemContainer;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    // dirty flags: 0x1 news, 0x2 viewModel, 0x4 invalidate all
    private long mDirtyFlags = -1L;

    public NewsItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for an 8-slot array, indices 0 to 7, holding the views found under
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NewsItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding registers, which is why
        // onFieldChange has nothing to handle. Each slot is cast to the view type the superclass
        // expects, so the layout must put those view kinds at those indices.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            );
        // Clearing the tags drops the binding markers that mapBindings used to locate these views.
        this.card.setTag(null);
        this.newsItemContainer = (android.widget.LinearLayout) bindings[1];
        this.newsItemContainer.setTag(null);
        this.image.setTag(null);
        this.date.setTag(null);
        this.summary.setTag(null);
        this.title.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickListenerCallbackWithView(this, 1);
        // Marks everything pending so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the -1 start value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 on its own is enough because both the news mask 0x5
                // and the view-model mask 0x6 include it.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 28 and 58 are the generated ids of the news and viewModel variables; any other id leaves
        // the binding unchanged and returns false.
        if (28 == variableId) {
            setNews((News) variable);
        }
        else if (58 == variableId) {
            setViewModel((NewsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNews(@Nullable News News) {
        // The field is written before the dirty bit is set, so the pass that consumes the bit
        // reads the new News.
        this.mNews = News;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        // requestRebind schedules executeBindings rather than running it at once, so several
        // setter calls in a row fold into a single pass.
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable NewsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable field is ever registered, so there is no field change to react
        // to.
        return false;
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // viewModelNews
        News viewModelNews = this.mNews;
        // viewModel
        NewsViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.onNewsClicked(News)



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model the click is dropped; a null News is still passed on when a view
        // model exists.
        if (viewModelJavaLangObjectNull) {


            viewModel.onNewsClicked(viewModelNews);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter that runs during this pass
            // marks a fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModelNews
        News viewModelNews = this.mNews;
        // viewModel
        NewsViewModel viewModel = this.mViewModel;
        // viewModelNewsSubTitle
        java.lang.String viewModelNewsSubTitle = null;
        // viewModelNewsTitle
        java.lang.String viewModelNewsTitle = null;
        // viewModelNewsImageUrl
        java.lang.String viewModelNewsImageUrl = null;
        // viewModelNewsDatePublished
        java.lang.String viewModelNewsDatePublished = null;
        // TextUtils.isEmpty(News.subTitle)
        boolean viewModelNewsSubTitleEmpty = false;
        // !TextUtils.isEmpty(News.datePublished)
        boolean viewModelNewsDatePublishedNotEmpty = false;
        // viewModelNewsConfig
        ConfigProviderNews viewModelNewsConfig = null;
        // viewModelSectionConfig
        ConfigProviderNews viewModelSectionConfig = null;
        // viewModelShowNews
        boolean viewModelShowNews = false;
        // viewModelShowNewsSection
        boolean viewModelShowNewsSection = false;
        // viewModelVisibilityViewVISIBLEViewGONE
        int viewModelVisibilityViewVISIBLEViewGONE = 0;
        // viewModelVisibilityViewVISIBLEViewGONE1
        int viewModelVisibilityViewVISIBLEViewGONE1 = 0;
        // viewModelNewsDescription
        java.lang.String viewModelNewsDescription = null;
        // viewModelNewsSubTitle, read again when it is not empty
        java.lang.String viewModelNewsSubTitle1 = null;
        // subTitle if present, description otherwise
        java.lang.String viewModelNewsSubTitleOrDescription = null;

        // Mask 0x5 means a News change or invalidate-all. With a null News every string stays
        // null, so the date is hidden and the summary receives the null description.
        if ((dirtyFlags & 0x5L) != 0) {
                if (viewModelNews != null) {
                    // read News.subTitle
                    viewModelNewsSubTitle = viewModelNews.getSubTitle();
                    // read News.title
                    viewModelNewsTitle = viewModelNews.getTitle();
                    // read News.imageUrl
                    viewModelNewsImageUrl = viewModelNews.getImageUrl();
                    // read News.datePublished
                    viewModelNewsDatePublished = viewModelNews.getDatePublished();
                }


                viewModelNewsSubTitleEmpty = TextUtils.isEmpty(viewModelNewsSubTitle);
                boolean viewModelNewsDatePublishedEmpty = TextUtils.isEmpty(viewModelNewsDatePublished);
                // 0x10 selects the description and 0x8 the subtitle; these bits only steer the two
                // reads further down in this same call.
                if((dirtyFlags & 0x5L) != 0) {
                    if(viewModelNewsSubTitleEmpty) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                viewModelNewsDatePublishedNotEmpty = !viewModelNewsDatePublishedEmpty;
        }

        // Mask 0x6 means a view-model change or invalidate-all. With no view model both show flags
        // stay false, so summary and container become GONE.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.newsConfig
                    viewModelNewsConfig = viewModel.getNewsConfig();
                    // read ViewModel.newsConfig
                    viewModelSectionConfig = viewModel.getNewsConfig();
                }

            if (viewModel != null) {
                // read ViewModel.shouldShowNews(ViewModel.newsConfig)
                viewModelShowNews = viewModel.shouldShowNews(viewModelNewsConfig);
                // read ViewModel.shouldShowNewsSection(ViewModel.newsConfig)
                viewModelShowNewsSection = viewModel.shouldShowNewsSection(viewModelSectionConfig);
            }


            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelShowNews) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelShowNewsSection) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // read (ViewModel.shouldShowNews(ViewModel.newsConfig)) ? (View.VISIBLE : View.GONE)
            viewModelVisibilityViewVISIBLEViewGONE = (viewModelShowNews) ? android.view.View.VISIBLE : android.view.View.GONE;
            // read (ViewModel.shouldShowNewsSection(ViewModel.newsConfig)) ? (View.VISIBLE : View.GONE)
            viewModelVisibilityViewVISIBLEViewGONE1 = (viewModelShowNewsSection) ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // Only the chosen source is read. A subtitle "Intro" sets 0x8, the description getter is
        // never called and the summary shows "Intro"; an empty subtitle sets 0x10 and the
        // description is shown instead.
        if ((dirtyFlags & 0x10L) != 0 && viewModelNews != null) {
            // read News.description
            viewModelNewsDescription = viewModelNews.getDescription();
        }
        if ((dirtyFlags & 0x8L) != 0 && viewModelNews != null) {
            // read News.subTitle
            viewModelNewsSubTitle1 = viewModelNews.getSubTitle();
        }
        if ((dirtyFlags & 0x5L) != 0) {
            viewModelNewsSubTitleOrDescription = viewModelNewsSubTitleEmpty ? viewModelNewsDescription : viewModelNewsSubTitle1;
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener goes on the inner container, not on the card root.
            this.newsItemContainer.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            BindingAdapters.loadImageWithCorners(this.image, viewModelNewsImageUrl, AppCompatResources.getDrawable(this.image.getContext(), R.drawable.ic_news_overview_placeholder), Boolean.TRUE, null);
            BindingAdapters.setFormattedText(this.date, viewModelNewsDatePublished);
            BindingAdapters.setVisible(this.date, viewModelNewsDatePublishedNotEmpty);
            BindingAdapters.setHtmlText(this.summary, viewModelNewsSubTitleOrDescription, false, true, null);
            TextViewBindingAdapter.setText(this.title, viewModelNewsTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Summary visibility follows shouldShowNewsSection while the container follows
            // shouldShowNews, so the summary can be hidden inside a visible container.
            this.summary.setVisibility(viewModelVisibilityViewVISIBLEViewGONE1);
            this.container.setVisibility(viewModelVisibilityViewVISIBLEViewGONE);
        }
    }
}
