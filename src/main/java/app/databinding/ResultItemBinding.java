/*
 * Binds one result row to a Result and a ResultsOverviewViewModel. executeBindings asks the view
 * model, using the config provider it exposes, for the mark color, the formatted mark, a title and
 * two subtitle texts for the result. It also asks whether each subtitle slot is shown; the Result
 * itself supplies only its long name. Setters mark dirty bits and request a rebind, nothing is
 * observed, and a click passes the result to openResultDetail.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindingadapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.velsazo.mijnstucommapp.config.ConfigProviderResults;
import com.velsazo.mijnstucommapp.controller.screens.results.overview.ResultsOverviewViewModel;
import com.velsazo.mijnstucommapp.models.results.Result;
import listeners.ClickListenerCallbackWithView;

public class ResultItemBinding extends ResultsListItemBinding implements ClickListenerCallbackWithView.ClickHandlerWithView {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bits: 0x1 result, 0x2 view model, 0x4 full refresh; the higher bits are derived during
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout resultContainer;
    private final View.OnClickListener clickListener;

    public ResultItemBinding(DataBindingComponent component,
            View root) {
        // Seven views: the card root at slot 0, the container at slot 1, and the icon and four
        // text views at slots 2 to 6.
        this(component, root, mapBindings(component, root, 7, sIncludes, sViewsWithIds));
    }
    private ResultItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
            , (CardView) bindings[0]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            );
        this.cardView.setTag(null);
        this.iconView.setTag(null);
        this.resultContainer = (LinearLayout) bindings[1];
        this.resultContainer.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.dateView.setTag(null);
        this.statusView.setTag(null);
        setRootTag(root);
        // Source id 1 is the only one, so onClick handles it without a switch.
        this.clickListener = new ClickListenerCallbackWithView(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 23 sets the result and id 58 the view model; any other id returns false.
        if (23 == variableId) {
            setResult((Result) variable);
        }
        else if (58 == variableId) {
            setViewModel((ResultsOverviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResult(Result Result) {
        this.result = Result;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public void setViewModel(ResultsOverviewViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velsazo.mijnstucommapp.models.results.Result result = this.result;
        com.velsazo.mijnstucommapp.controller.screens.results.overview.ResultsOverviewViewModel viewModel = this.viewModel;
        int viewModelMarkColor = 0;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelFormatMark = null;
        java.lang.String viewModelSubtitleText0 = null;
        java.lang.String viewModelSubtitleText1 = null;
        java.lang.String resultLongName = null;
        int subtitleViewVisibility = 0;
        int dateViewVisibility = 0;

        // 0x7 matches any change. The view-model lookups below take both the result and the view
        // model, so a change to either one reruns them.
        if ((dirtyFlags & 0x7L) != 0) {

            // The long name depends only on the result, so a view model change alone skips it.
            if ((dirtyFlags & 0x5L) != 0) {

                if (result != null) {
                    // read result.getLongName()
                    resultLongName = result.getLongName();
                }
            }

            java.lang.String resultMark = null;
            ConfigProviderResults viewModelConfigProvider = null;
            if (result != null) {
                // read result.getMark()
                resultMark = result.getMark();
            }
            // The config provider comes from the view model and is passed into every lookup below.
            // With a null view model all lookups are skipped, and the color stays 0 and the texts
            // null.
            if (viewModel != null) {
                // read viewModel.getConfigProvider()
                viewModelConfigProvider = viewModel.getConfigProvider();
            }
            // result may be null here, and it is passed as is to the view model's methods.
            if (viewModel != null) {
                // read viewModel.getMarkColor(result.getMark(), viewModel.getConfigProvider())
                viewModelMarkColor = viewModel.getMarkColor(resultMark, viewModelConfigProvider);
                // read viewModel.getTitle(result, viewModel.getConfigProvider())
                viewModelTitle = viewModel.getTitle(result, viewModelConfigProvider);
                // read viewModel.getSubtitleText(1, result, viewModel.getConfigProvider())
                viewModelSubtitleText1 = viewModel.getSubtitleText(1, result, viewModelConfigProvider);
                // read viewModel.getSubtitleText(0, result, viewModel.getConfigProvider())
                viewModelSubtitleText0 = viewModel.getSubtitleText(0, result, viewModelConfigProvider);
                // read viewModel.formatMark(result.getMark(), viewModel.getConfigProvider())
                viewModelFormatMark = viewModel.formatMark(resultMark, viewModelConfigProvider);
            }
            // Subtitle visibility depends only on the view model and its config, not on the
            // result, so a new result alone does not recompute it.
            if ((dirtyFlags & 0x6L) != 0) {
                boolean viewModelHasSubtitleText0 = false;
                boolean viewModelHasSubtitleText1 = false;

                if (viewModel != null) {
                    // read viewModel.hasSubtitleText(0, viewModel.getConfigProvider())
                    viewModelHasSubtitleText0 = viewModel.hasSubtitleText(0, viewModelConfigProvider);
                    // read viewModel.hasSubtitleText(1, viewModel.getConfigProvider())
                    viewModelHasSubtitleText1 = viewModel.hasSubtitleText(1, viewModelConfigProvider);
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelHasSubtitleText0) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelHasSubtitleText1) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // Example: with no view model both flags stay false, so the subtitle and date
                // views are both GONE.
                subtitleViewVisibility = (viewModelHasSubtitleText0) ? (View.VISIBLE) : (View.GONE);
                dateViewVisibility = (viewModelHasSubtitleText1) ? (View.VISIBLE) : (View.GONE);
            }
        }

        // titleView shows the formatted mark, while the title string is passed to
        // BindingAdapters.setDescription for the container.
        if ((dirtyFlags & 0x7L) != 0) {

            BindingAdapters.setImageTint(this.iconView, viewModelMarkColor);
            BindingAdapters.setDescription(this.resultContainer, viewModelTitle);
            TextViewBindingAdapter.setText(this.titleView, viewModelFormatMark);
            TextViewBindingAdapter.setText(this.subtitleView, viewModelSubtitleText0);
            TextViewBindingAdapter.setText(this.dateView, viewModelSubtitleText1);
        }
        // The listener and the selectable background never change, so they are set only on a full
        // refresh.
        if ((dirtyFlags & 0x4L) != 0) {

            this.resultContainer.setOnClickListener(this.clickListener);
            BindingAdapters.setSelectableBackground(this.resultContainer, true);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.subtitleView.setVisibility(subtitleViewVisibility);
            this.dateView.setVisibility(dateViewVisibility);
        }
        // statusView shows the result's long name and is refreshed on a result change or a full
        // refresh.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.statusView, resultLongName);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // result
        com.velsazo.mijnstucommapp.models.results.Result result = this.result;
        // viewModel
        com.velsazo.mijnstucommapp.controller.screens.results.overview.ResultsOverviewViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.openResultDetail(result)


        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Without a view model the click is ignored; the result is passed as is, even when null.
        if (viewModelJavaLangObjectNull) {



            viewModel.openResultDetail(result);
        }
    }
}
