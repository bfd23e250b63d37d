/*
 * Binds one dashboard result row. A Result and a DashboardViewModel are set as variables; each
 * setter marks its bit in pendingDirtyFlags and requests a rebind. executeBindings then asks the
 * view model, with its results configuration, for the row's tint, texts and subtitle visibility.
 * No LiveData is observed, so values change only through the setters. A click on the footer layout
 * opens the current result's detail through the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.config.ConfigProviderResults;
import com.velsazo.mijnstucommapp.controller.screens.dashboard.DashboardViewModel;
import com.velsazo.mijnstucommapp.models.results.Result;

import app.bindingadapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import listeners.ClickListenerCallbackWithView;

/**
 * Implements the click handler so the listener created with action id 1 returns clicks to onClick.
 */
public class DashboardResultBinding extends DashboardBinding4 implements ClickListenerCallbackWithView.ClickHandlerWithView {

    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    private static final SparseIntArray VIEWS_WITH_IDS;
    // Bits of the bindings that still have to be evaluated
    private long pendingDirtyFlags;
    private final View.OnClickListener clickListener;

    static {
        INCLUDED_LAYOUTS = null;
        // Eight view slots; the view with id test3 is found by its id and placed in slot 7.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.test3, 7);
    }

    public DashboardResultBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    private DashboardResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 LiveData slots, so onFieldChange is never given anything to act on.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (RelativeLayout) bindings[7]
                , (LinearLayout) bindings[0]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
        );
        // -1 marks everything dirty during setup; invalidateAll then replaces it with 0x4.
        this.pendingDirtyFlags = -1L;
        this.image.setTag(null);
        this.contentLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        this.clickListener = new ClickListenerCallbackWithView(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // With no child binding, only this binding's own bits count.
            if (this.pendingDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone runs every block in executeBindings, since each mask includes it, and it
            // also attaches the click listener.
            this.pendingDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean valueResolved = false;
        // 23 is the result variable and 58 the view model; any other id is reported as not
        // handled.
        if (23 == variableId) {
            setResult((Result) variable);
            valueResolved = true;
        } else if (58 == variableId) {
            setViewModel((DashboardViewModel) variable);
            valueResolved = true;
        }
        return valueResolved;
    }

    public void setResult(Result result) {
        this.resultValue = result;
        synchronized (this) {
            this.pendingDirtyFlags |= 1;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    public void setViewModel(DashboardViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.pendingDirtyFlags |= 2;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public final void onClick(int actionId, View clickedView) {
        // Reads the result at click time, and a null result is still passed on; without a view
        // model the click does nothing. clickedView is not used.
        Result result = this.resultValue;
        DashboardViewModel viewModel = this.viewModel;
        boolean ListenerUtil_0 = viewModel != null;
        if (ListenerUtil_0) {
            viewModel.openResultDetail(result);
        }
    }

    @Override
    protected void executeBindings() {
        int valueTextVisibility = 0;
        int subtitleTextVisibility = 0;
        String valueTextFormatResultMarkInt = null;
        String subtitleTextTextWithSubtitle = null;
        int imageImageTintMetricsGetMarkColor = 0;
        String titleTextGetTitle = null;
        long dirtyFlags = 0;
        Result result = null;
        DashboardViewModel viewModelDashboardViewModel = null;
        String longNameForResult1 = null;
        String getMark = null;
        String titleTextTextWithSubtitle = null;
        boolean hasSubtitle = false;
        boolean hasSubtitle2 = false;
        synchronized (this) {
            dirtyFlags = this.pendingDirtyFlags;
            this.pendingDirtyFlags = 0;
        }
        result = this.resultValue;
        viewModelDashboardViewModel = this.viewModel;
        // 0x7 means any change. The long name is read only for result or full changes (0x5), while
        // the mark, config and texts are recomputed for every change because they depend on both
        // result and model.
        if ((dirtyFlags & 0x7L) != 0L) {
            if ((dirtyFlags & 0x5L) != 0L) {
                if (result != null) {
                    longNameForResult1 = result.getLongName();
                }
            }
            if (result != null) {
                getMark = result.getMark();
            }
            ConfigProviderResults resultsConfig_1 = null;
            if (viewModelDashboardViewModel != null) {
                resultsConfig_1 = viewModelDashboardViewModel.getResultsConfig();
            }
            if (viewModelDashboardViewModel != null) {
                // Without a view model these stay 0 and null, so the tint becomes 0 and the texts
                // are set to null.
                imageImageTintMetricsGetMarkColor = viewModelDashboardViewModel.getMarkColor(getMark, resultsConfig_1);
                titleTextGetTitle = viewModelDashboardViewModel.getTitle(result, resultsConfig_1);
                titleTextTextWithSubtitle = viewModelDashboardViewModel.getSubtitleText(1, result, resultsConfig_1);
                subtitleTextTextWithSubtitle = viewModelDashboardViewModel.getSubtitleText(0, result, resultsConfig_1);
                valueTextFormatResultMarkInt = viewModelDashboardViewModel.formatMark(getMark, resultsConfig_1);
            }
            // Subtitle visibility depends only on the model and its config, so it is skipped when
            // only the result changed (0x1).
            if ((dirtyFlags & 0x6L) != 0L) {
                if (viewModelDashboardViewModel != null) {
                    hasSubtitle = viewModelDashboardViewModel.hasSubtitleText(0, resultsConfig_1);
                    hasSubtitle2 = viewModelDashboardViewModel.hasSubtitleText(1, resultsConfig_1);
                }
                if ((dirtyFlags & 0x6L) != 0L) {
                    if (hasSubtitle) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0L) {
                    if (hasSubtitle2) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }
                // 0 is View.VISIBLE and 8 is View.GONE; for example, hasSubtitleText(0, ...)
                // returning false hides subtitleText.
                subtitleTextVisibility = hasSubtitle ? 0 : 8;
                valueTextVisibility = hasSubtitle2 ? 0 : 8;
            }
        }
        if ((dirtyFlags & 0x7L) != 0L) {
            BindingAdapters.setImageTint(this.image, imageImageTintMetricsGetMarkColor);
            BindingAdapters.setDescription(this.footerLayout, titleTextGetTitle);
            TextViewBindingAdapter.setText(this.titleText, valueTextFormatResultMarkInt);
            TextViewBindingAdapter.setText(this.subtitleText, subtitleTextTextWithSubtitle);
            TextViewBindingAdapter.setText(this.valueText, titleTextTextWithSubtitle);
        }
        if ((dirtyFlags & 0x4L) != 0L) {
            // The click listener and selectable background are set only on a full refresh, because
            // a rebind after setResult or setViewModel does not include 0x4.
            this.footerLayout.setOnClickListener(this.clickListener);
            BindingAdapters.setSelectableBackground(this.footerLayout, true);
        }
        if ((dirtyFlags & 0x6L) != 0L) {
            this.subtitleText.setVisibility(subtitleTextVisibility);
            this.valueText.setVisibility(valueTextVisibility);
        }
        if ((dirtyFlags & 0x5L) != 0L) {
            // The date text shows the result's long name and is updated only for result or full
            // changes.
            TextViewBindingAdapter.setText(this.dateText, longNameForResult1);
        }
    }
}
