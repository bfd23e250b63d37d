/*
 * Binds a talent match row. The match's title fills the title view, the view model supplies the
 * subtitle text and a fallback logo drawable, the company's logo URL is loaded into the icon, and
 * a tap passes the match to onMatchClicked. Setters store their value, OR in bit 0x1 (match) or
 * 0x2 (view model) and request a rebind, while invalidateAll sets 0x4 for a full refresh.
 * executeBindings clears the bits under the lock and uses masks to choose which views to touch.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.talent.overview.TalentOverviewViewModel;
import com.velsazo.mijnstucommapp.models.talent.Company;
import com.velsazo.mijnstucommapp.models.talent.Match;

import app.bindingadapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import listeners.ClickListenerCallbackWithView;

public class TalentMatchBinding2 extends TalentMatchItemBinding implements ClickListenerCallbackWithView.ClickHandlerWithView {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;
    private final android.view.View.OnClickListener mCallback;

    private final LinearLayout rootLayout;

    public TalentMatchBinding2(
            DataBindingComponent bindingComponent,
            View root
    ) {
        // mapBindings fills four slots from root, and slot 0 is the root LinearLayout kept by this
        // class.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        4,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }

    private TalentMatchBinding2(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The icon is slot 1, the title slot 2 and the subtitle slot 3.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        iconView.setTag(null);
        subtitleView.setTag(null);
        titleView.setTag(null);
        setRootTag(root);
        // The callback must exist before invalidateAll, because the first bind attaches it to the
        // root layout.
        mCallback = new ClickListenerCallbackWithView(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside the masks 0x7, 0x5 and 0x4, so the first bind sets the title,
            // subtitle, icon, click listener and selectable background.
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
        // Id 23 selects the match and id 58 the view model. Other ids return false.
        if (23 == variableId) {
            setMatch((com.velsazo.mijnstucommapp.models.talent.Match) variable);
        }
        else if (58 == variableId) {
            setViewModel((com.velsazo.mijnstucommapp.controller.screens.talent.overview.TalentOverviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMatch(com.velsazo.mijnstucommapp.models.talent.Match Match) {
        this.match = Match;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    public void setViewModel(com.velsazo.mijnstucommapp.controller.screens.talent.overview.TalentOverviewViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public final void onClick(int callbackId, android.view.View arg0) {
        // localize variables for thread safety
        // match
        com.velsazo.mijnstucommapp.models.talent.Match match = this.match;
        // viewModel
        com.velsazo.mijnstucommapp.controller.screens.talent.overview.TalentOverviewViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no view model the tap is ignored, while a null match is still passed to
        // onMatchClicked.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onMatchClicked(match);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The bits are zeroed under the lock, so changes made while this bind runs stay
            // pending for the next pass.
            mDirtyFlags = 0;
        }
        // field company
        Company company = null;
        // field iconViewImage
        Drawable iconViewImage = null;
        // field viewModel
        com.velsazo.mijnstucommapp.controller.screens.talent.overview.TalentOverviewViewModel viewModel = this.viewModel;
        // field match
        com.velsazo.mijnstucommapp.models.talent.Match match = this.match;
        // field companyLogoUrl
        java.lang.String companyLogoUrl = null;
        // field titleName
        java.lang.String titleName = null;
        // field subtitleViewText
        java.lang.String subtitleViewText = null;

        // 0x7 means the match, the view model or the refresh changed. The subtitle and icon depend
        // on both match and view model, so a change to either recomputes them.
        if ((dirtyFlags & 0x7L) != 0) {
            // The title depends only on the match. 0x5 is the match bit or the refresh bit, so a
            // view-model-only change (0x2) skips both this read and the title update below.
            if ((dirtyFlags & 0x5L) != 0) {


                if (match != null) {
                    // read match.title
                    titleName = match.getTitle();
                }
            }


            // read match.company
            company = match != null ? match.getCompany() : null;


            // Without a view model the drawable and subtitle stay null, so the subtitle text is
            // cleared.
            if (viewModel != null) {
                // read viewModel.createCompanyLogo(match)
                iconViewImage = viewModel.createCompanyLogo(match);
                // read viewModel.getSubtitle(match)
                subtitleViewText = viewModel.getSubtitle(match);
            }


            // A null match or a null company leaves the URL null, and loadImage then receives a
            // null URL along with the view model's drawable.
            if (company != null) {
                // read company.logoUrl
                companyLogoUrl = company.getLogoUrl();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(mCallback);
            // The listener and the selectable background are applied once, on the full refresh.
            BindingAdapters.setSelectableBackground(this.rootLayout, true);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.loadImage(this.iconView, companyLogoUrl, iconViewImage);
            TextViewBindingAdapter.setText(this.subtitleView, subtitleViewText);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleName);
        }
    }
}
