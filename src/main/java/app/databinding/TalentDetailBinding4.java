/*
 * Binds a Match onto a vertical layout of text views: its job offer type, company size,
 * publication date, start date and HTML description. The constructor maps six tagged views into
 * fields and then invalidates everything. setMatch stores the object, sets its dirty bit and
 * requests a rebind. executeBindings then takes and clears the mask under the lock, and it reads
 * and writes the views only when the match bit or the full-invalidate bit is set. A view model is
 * accepted through setVariable but never stored, so only the match drives these views.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindingadapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velsazo.mijnstucommapp.controller.screens.talent.detail.TalentDetailViewModel;
import com.velsazo.mijnstucommapp.models.talent.Company;
import com.velsazo.mijnstucommapp.models.talent.Match;

public class TalentDetailBinding4 extends TalentMatchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final TextView jobOfferTypeView;
    @NonNull
    private final TextView companySizeView;
    @NonNull
    private final TextView datePublishedView;
    @NonNull
    private final TextView dateStartView;

    public TalentDetailBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the root's tagged views into an array of 6 slots; with no includes
        // and no id map, slots 0 to 4 become this class's views and slot 5 goes to the superclass
        // as nameText.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TalentDetailBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (TextView) bindings[5]
        );
        this.containerLayout = (LinearLayout) bindings[0];
        // Each view's tag is cleared once it has been mapped, so the tag used for lookup does not
        // stay on the view.
        this.containerLayout.setTag(null);
        this.jobOfferTypeView = (TextView) bindings[1];
        this.jobOfferTypeView.setTag(null);
        this.companySizeView = (TextView) bindings[2];
        this.companySizeView.setTag(null);
        this.datePublishedView = (TextView) bindings[3];
        this.datePublishedView.setTag(null);
        this.dateStartView = (TextView) bindings[4];
        this.dateStartView.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // The first rebind runs even before any match is set, so every text view starts out
        // cleared and the description view starts out hidden.
        invalidateAll();
    }

    /**
     * Bit 0x1 means the match changed and 0x4 means a full invalidate; the constructor replaces
     * the all-ones start value through invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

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
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set here, but executeBindings tests the mask 0x5, so a full
                // invalidate still rewrites every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 25 and 58 are the variable ids for match and viewModel; any other id returns false, so
        // the caller knows that variable is not part of this layout.
        if (25 == variableId) {
            setMatch((Match) variable);
        }
        else if (58 == variableId) {
            setViewModel((TalentDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMatch(@Nullable Match Match) {
        this.match = Match;
        synchronized(this) {
            // The bit is set before the rebind is requested, so the pending executeBindings sees
            // the change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable TalentDetailViewModel ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId
    ) {
        // The superclass was given 0 observable fields, so no field change ever reaches this
        // binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and reset inside the lock, so a setMatch that arrives while
            // binding runs sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field match
        Match match = this.match;
        // field match.description
        String matchSafeDescription = null;
        // field match.dateStart
        String matchDuration = null;
        // field TextUtils.isEmpty(match.description)
        boolean matchEmpty = false;
        // field match.datePublished
        String matchDatePublishedFormatted = null;
        // field match.jobOfferType
        String matchJobOfferType = null;
        // field match.company
        Company matchCompany = null;
        // field match.company.size
        String matchCompanySize = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null match every value stays null, so all text views are cleared and the
                // description view is hidden.
                if (match != null) {
                    // read match.description
                    matchSafeDescription = match.getDescription();
                    // read match.dateStart
                    matchDuration = match.getDateStart();
                    // read match.datePublished
                    matchDatePublishedFormatted = match.getDatePublished();
                    // read match.jobOfferType
                    matchJobOfferType = match.getJobOfferType();
                    // read match.company
                    matchCompany = match.getCompany();
                }


                // read TextUtils.isEmpty(match.description)
                matchEmpty = TextUtils.isEmpty(matchSafeDescription);


                if (matchCompany != null) {
                    // read match.company.size
                    matchCompanySize = matchCompany.getSize();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.jobOfferTypeView, matchJobOfferType);
            TextViewBindingAdapter.setText(this.companySizeView, matchCompanySize);
            BindingAdapters.setFormattedTextSecondary(this.datePublishedView, matchDatePublishedFormatted);
            BindingAdapters.setFormattedTextSecondary(this.dateStartView, matchDuration);
            // The description is rendered as HTML into nameText, which is visible only when that
            // description has text.
            BindingAdapters.setVisible(this.nameText, !matchEmpty);
            BindingAdapters.setHtmlText(this.nameText, matchSafeDescription, false, false, null);
        }
    }
}
