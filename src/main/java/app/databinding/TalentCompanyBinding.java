/*
 * Binds a company section of a talent detail screen from a Match and a TalentDetailViewModel. It
 * shows the company description as HTML and hides the website row when the company has no website.
 * It also fills two included item_generic_detail bindings with DetailItems built by the view
 * model. Lifecycle owner, invalidation, pending-binding checks and execution are all forwarded to
 * those includes, so they behave as part of this binding. No LiveData is observed; rebinds come
 * only from setMatch, setViewModel or invalidateAll. A click on the website container opens the
 * company website through the view model.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.talent.detail.TalentDetailViewModel;
import com.velsazo.mijnstucommapp.models.talent.Company;
import com.velsazo.mijnstucommapp.models.talent.Match;

import app.bindingadapters.BindingAdapters;
import app.bindingadapters.DetailItem;
import listeners.ClickListenerCallbackWithView;

public class TalentCompanyBinding extends TalentDetailBinding3 implements ClickListenerCallbackWithView.ClickHandlerWithView {

    /**
     * Slot 0 (the root) includes item_generic_detail as binding 4, and slot 2 (the website
     * container) includes it as binding 3. mIncludeEmail therefore sits inside the container that
     * is hidden when no website is set.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener mWebsiteClickListener;
    /**
     * Bit 1 means a match was set, bit 2 a view model, and bit 4 a full rebind; 8 and 16 are set
     * only on the local copy in executeBindings.
     */
    private long mDirtyFlags;
    private final ProfileHeaderBinding mIncludeEmail;
    private final ProfileHeaderBinding mIncludeWebsite;
    private final LinearLayout mRootLayout;
    private final LinearLayout mWebsiteContainer;

    public TalentCompanyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TalentCompanyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[5], (TextView) bindings[1]);
        this.mDirtyFlags = -1;
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mIncludeWebsite = (ProfileHeaderBinding) bindings[4];
        setContainedBinding(this.mIncludeWebsite);
        this.mWebsiteContainer = (LinearLayout) bindings[2];
        this.mWebsiteContainer.setTag(null);
        this.mIncludeEmail = (ProfileHeaderBinding) bindings[3];
        setContainedBinding(this.mIncludeEmail);
        this.talentDetailTextView.setTag(null);
        setRootTag(root);
        this.mWebsiteClickListener = new ClickListenerCallbackWithView(this, 1);
        invalidateAll();
    }

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"item_generic_detail"}, new int[]{4}, new int[]{R.layout.item_generic_detail});
        sIncludes.setIncludes(2, new String[]{"item_generic_detail"}, new int[]{3}, new int[]{R.layout.item_generic_detail});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.dynamic_content_item_url_chevron, 5);
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included bindings use the same lifecycle owner as this one.
        this.mIncludeEmail.setLifecycleOwner(lifecycleOwner);
        this.mIncludeWebsite.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 4 is set, but masks 5 and 7 both contain 4, so a full rebind also
            // recomputes the description, website row and detail items. The includes are
            // invalidated as well because they keep their own flags.
            this.mDirtyFlags = 4;
        }
        this.mIncludeEmail.invalidateAll();
        this.mIncludeWebsite.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts too, since executeBindings runs the includes after
        // its own views.
        if (this.mIncludeEmail.hasPendingBindings()) {
            return true;
        }
        return this.mIncludeWebsite.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // 25 routes to setMatch and 58 to setViewModel, the same ids their setters announce; other
        // ids return false.
        if (25 == variableId) {
            setMatch((Match) object);
            return true;
        } else if (58 != variableId) {
            return false;
        } else {
            setViewModel((TalentDetailViewModel) object);
            return true;
        }
    }

    @Override
    public void setMatch(Match match) {
        this.match = match;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setViewModel(TalentDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are registered, so nothing here triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int websiteVisibility = 0;
        String description = null;
        Company descriptionText3 = null;
        String address = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Match companyObject = this.match;
        TalentDetailViewModel websiteUrl = this.viewModel;
        DetailItem finalCompanyEmail = null;
        DetailItem finalCompanyAddress = null;

        boolean nullCheckAddress = false;
        boolean nullCheckWebsiteUrl = false;
        // Worked case: setMatch alone gives 1, which matches masks 5 and 7. The description,
        // website visibility and both detail items are recomputed, while the click listener (mask
        // 4) is left alone.
        if ((dirtyFlags & 7) != 0) {
            if ((dirtyFlags & 5) != 0) {
                if (companyObject != null) {
                    descriptionText3 = companyObject.getCompany();
                }
                // A null match or company leaves description and website null. TextUtils.isEmpty
                // treats null as empty, so the detail text and the website row are both hidden.
                if (descriptionText3 != null) {
                    description = descriptionText3.getDescription();
                    address = descriptionText3.getWebsite();
                }
                nullCheckAddress = !TextUtils.isEmpty(description);
                nullCheckWebsiteUrl = !TextUtils.isEmpty(address);
                if ((dirtyFlags & 5) != 0) {
                    dirtyFlags |= nullCheckWebsiteUrl ? 16 : 8;
                }
                // An empty or missing website gives 8 (GONE) for the container; any text gives 0
                // (VISIBLE).
                if (nullCheckWebsiteUrl) {
                    websiteVisibility = 0;
                } else {
                    websiteVisibility = 8;
                }
            }
            // The items are rebuilt on any change, including a view model change alone. With a
            // null view model both items stay null and the includes are bound with null.
            if (websiteUrl != null) {
                finalCompanyEmail = websiteUrl.getWebsiteInfo(companyObject);
                finalCompanyAddress = websiteUrl.getLocationInfo(companyObject);
            }
        }
        if ((dirtyFlags & 7) != 0) {
            // The item from getLocationInfo goes to mIncludeWebsite, and the item from
            // getWebsiteInfo goes to mIncludeEmail inside the website container.
            this.mIncludeWebsite.setProfileImage(finalCompanyAddress);
            this.mIncludeEmail.setProfileImage(finalCompanyEmail);
        }
        if ((dirtyFlags & 4) != 0) {
            this.mWebsiteContainer.setOnClickListener(this.mWebsiteClickListener);
            BindingAdapters.setSelectableBackground(this.mWebsiteContainer, true);
        }
        if ((dirtyFlags & 5) != 0) {
            this.mWebsiteContainer.setVisibility(websiteVisibility);
            BindingAdapters.setVisible(this.talentDetailTextView, nullCheckAddress);
            // This runs even when description is null; in that case setVisible above has hidden
            // the text view.
            BindingAdapters.setHtmlText(this.talentDetailTextView, description, false, false, null);
        }
        // The includes execute on every pass, even when none of this binding's bits were set, so
        // their own pending changes are applied here.
        ViewDataBinding.executeBindingsOn(this.mIncludeEmail);
        ViewDataBinding.executeBindingsOn(this.mIncludeWebsite);
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Opens the website only when the view model, match and company are all present. The
        // website string itself is handed to openUrl as is.
        boolean companyNotNull;
        Match companyobject = this.match;
        TalentDetailViewModel websiteUrl = this.viewModel;
        boolean webUrlNotNull = false;
        boolean webUrlNotNull2 = websiteUrl != null;
        if (webUrlNotNull2) {

            if (companyobject != null) {
                webUrlNotNull = true;
            }
            if (webUrlNotNull) {
                Company company = companyobject.getCompany();
                companyNotNull = company != null;
                if (companyNotNull) {
                    websiteUrl.openUrl(company.getWebsite());
                }
            }
        }
    }
}
