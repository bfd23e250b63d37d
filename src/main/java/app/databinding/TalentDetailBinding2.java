/*
 * Binds a talent-match detail screen to a Match and a TalentDetailViewModel, including two nested
 * tab bindings whose root visibility follows the view model's selected index. Setting either
 * variable, or a change in any of four observed LiveData values, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then reads the accumulated bits, updates only the views that
 * depend on them, and flushes both tab bindings. The view model, match, lifecycle owner and
 * invalidation are all forwarded to the tab bindings. Button and header clicks reach the view
 * model through numbered callbacks handled by the two onClick overloads.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.velsazo.mijnstucommapp.controller.screens.talent.detail.TalentDetailViewModel;
import com.velsazo.mijnstucommapp.models.talent.Company;
import com.velsazo.mijnstucommapp.models.talent.Match;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

import app.bindingadapters.BindingAdapters;
import app.bindingadapters.NavigationViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import listeners.ClickListenerCallback;
import listeners.ClickListenerCallbackWithView;

/**
 * Implements both click-handler interfaces so the three listener objects built in the constructor
 * can call back into the two onClick overloads, which tell sources apart by the integer each
 * listener was created with.
 */
public class TalentDetailBinding2 extends TalentDetailBinding implements ClickListenerCallbackWithView.ClickHandlerWithView, ClickListenerCallback.ClickHandler {

    /**
     * Describes which layouts are included and where, so mapBindings can create the nested
     * bindings in the right slots.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // the two tab subviews are included into the content layout (index 3)
    static {
        // Sized 16 to match the binding array length passed to mapBindings, giving slots 0 to 15.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // Slots 11 and 12 of the bindings array receive the function-tab and company-tab bindings,
        // in that order.
        sIncludes.setIncludes(3, new String[] {"talent_detail_subview_tab_function", "talent_detail_subview_tab_company"},
                new int[] {11, 12},
                new int[] {com.velsazo.mijncheapp.R.layout.talent_detail_subview_tab_function,
                        com.velsazo.mijncheapp.R.layout.talent_detail_subview_tab_company});
        // Views that have plain ids and no binding expression are found by id and stored in slots
        // 13 to 15 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.velsazo.mijncheapp.R.id.nsvwth_talent_detail, 13);
        sViewsWithIds.put(com.velsazo.mijncheapp.R.id.ti_talent_detail_function, 14);
        sViewsWithIds.put(com.velsazo.mijncheapp.R.id.ti_talent_detail_company, 15);
    }
    // views
    private final RelativeLayout rootLayout;
    private final CustomHeader header;
    private final View divider;
    private final LinearLayout contentLayout;
    /**
     * Nested binding for the function tab; it receives this binding's viewModel and match, and its
     * root is shown only when the selected index is 0.
     */
    private final TalentMatchBinding functionTab;
    /**
     * Nested binding for the company tab; its root is shown only when the selected index is 1.
     */
    private final TalentDetailBinding3 companyTab;
    // listeners
    private final View.OnClickListener backClickListener;
    /**
     * Bound as the header's left-icon action; onClick(int) ignores its source id and calls
     * onRefresh.
     */
    private final Runnable refreshRunnable;
    /**
     * Set on secondaryButton; its source id 2 makes onClick call applyForVacancy with the match's
     * apply URL.
     */
    private final View.OnClickListener applyClickListener;

    /**
     * mapBindings walks the inflated tree under root and returns a 16-slot array holding the
     * tagged views, the included tab bindings and the id-mapped views, which the private
     * constructor unpacks by slot.
     */
    public TalentDetailBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private TalentDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 tells the base class how many LiveData slots this binding observes, matching
        // registration ids 0 to 3 in executeBindings; the casts hand the base class its view
        // fields by slot.
        super(bindingComponent, root, 4
                , (MaterialButton) bindings[9]
                , (MaterialButton) bindings[8]
                , (NestedScrollViewWithTransparentHeader) bindings[13]
                , (TextView) bindings[7]
                , (ImageView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TabItem) bindings[15]
                , (TabItem) bindings[14]
                , (TabLayout) bindings[10]
                );
        // Clearing the tags that mapBindings used to find each view frees them; the root instead
        // carries the binding itself through setRootTag.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.header = (CustomHeader) bindings[1];
        this.header.setTag(null);
        this.divider = (View) bindings[2];
        this.divider.setTag(null);
        this.contentLayout = (LinearLayout) bindings[3];
        this.contentLayout.setTag(null);
        this.functionTab = (TalentMatchBinding) bindings[11];
        // Registering the included binding as contained makes it a child of this one, so its
        // rebinds are driven through this binding.
        setContainedBinding(this.functionTab);
        this.companyTab = (TalentDetailBinding3) bindings[12];
        setContainedBinding(this.companyTab);
        this.titleText.setTag(null);
        this.imageView.setTag(null);
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        this.tabLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.backClickListener = new ClickListenerCallbackWithView(this, 3);
        this.refreshRunnable = new ClickListenerCallback(this, 1);
        this.applyClickListener = new ClickListenerCallbackWithView(this, 2);
        // Comes last, after every field is assigned, because it sets the full-rebind bit and
        // touches both tab bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 is the full-rebind bit, and every block in executeBindings tests a mask that
            // includes it, so the next pass refreshes every view and binds the listeners. The
            // other bits are 0x1 logo, 0x2 contact type 0, 0x4 selected index, 0x8 direct contact,
            // 0x10 match and 0x20 view model. Assigning rather than OR-ing drops them, and 0x40
            // alone still triggers every block.
            mDirtyFlags = 0x40L;
        }
        // The tab bindings keep their own dirty state, so each is invalidated separately.
        functionTab.invalidateAll();
        companyTab.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or either tab binding still has changes not yet
     * applied.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (functionTab.hasPendingBindings()) {
            return true;
        }
        if (companyTab.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Forwarded so that the tab bindings' LiveData observers use the same lifecycle owner as this
     * binding.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        functionTab.setLifecycleOwner(lifecycleOwner);
        companyTab.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed LiveData emits; localFieldId is the slot given to
     * updateLiveDataRegistration, so slot 1 carries the hasContactType(0) value and slot 3 the
     * hasDirectContact value. Returning true schedules a rebind, and unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelLogo((LiveData<Drawable>) object, fieldId);
            case 1 :
                return onChangeModelBackVisible((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeModelTabIndex((MutableLiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeModelApplyVisible((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes arrive with field id 0; any other id is ignored and no rebind is requested.
     * The three handlers below follow the same pattern, each setting its own bit.
     */
    private boolean onChangeModelLogo(LiveData<Drawable> ModelLogo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelBackVisible(LiveData<Boolean> ModelBackVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTabIndex(MutableLiveData<Integer> ModelTabIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelApplyVisible(LiveData<Boolean> ModelApplyVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * 25 and 58 are the same ids that setMatch and setViewModel report through
     * notifyPropertyChanged. Any other id returns false, telling the caller this layout does not
     * use that variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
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

    /**
     * Storing the match sets bit 0x10, which reruns the 0x71 and 0x50 blocks: the texts, the tab
     * matches and the logo image.
     */
    @Override
    public void setMatch(Match Match) {
        this.mMatch = Match;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Lets observers of this binding learn that the match variable changed.
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    /**
     * Bit 0x20 appears in every data block's mask except 0x50, because every LiveData registration
     * and most computed values come from the view model.
     */
    public void setViewModel(TalentDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    /**
     * Reads each dependency only when one of its bits is dirty, computes values into locals, then
     * writes only the affected views and finally flushes both tab bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means changes arriving while binding runs set fresh
        // bits and trigger a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelTitleColor = 0;
        int viewModelHeaderHeight = 0;
        String matchLocation = null;
        String matchCompanyName = null;
        String matchCompanyLogoUrl = null;
        Drawable modelLogoValue = null;
        String matchTitle = null;
        Company matchCompany = null;
        int viewModelCompanyTabVisible = 0;
        Match match = this.mMatch;
        int viewModelFunctionTabVisible = 0;
        TalentDetailViewModel viewModel = this.mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelApplyVisible = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelBackVisible = false;
        int viewModelPrimaryVisible = 0;
        int androidxDatabindingViewDataBindingSafeUnboxModelTabIndex = 0;
        LiveData<Integer> modelTabIndex = null;
        LiveData<Drawable> modelLogo = null;
        LiveData<Boolean> modelApplyVisible = null;
        LiveData<Boolean> modelBackVisible = null;
        int viewModelSecondaryVisible = 0;

        // bind data
        if ((dirtyFlags & 0x71L) != 0) {
            // read match != null ? match.location : null
            matchLocation = (match != null) ? match.getLocation() : null;
            // read match.title
            matchTitle = (match != null) ? match.getTitle() : null;
            // read match != null ? match.company : null
            matchCompany = (match != null) ? match.getCompany() : null;
            // read match.company != null ? match.company.logoUrl : null
            matchCompanyLogoUrl = (matchCompany != null) ? matchCompany.getLogoUrl() : null;
            // read match.company != null ? match.company.name : null
            matchCompanyName = (matchCompany != null) ? matchCompany.getName() : null;

            // With no view model the LiveData stays null, and the registration below drops any
            // earlier observer in slot 0.
            if (viewModel != null) {
                // read viewModel.companyLogo
                modelLogo = viewModel.getCompanyLogo();
            }
            // Observes the logo, so a new drawable sets bit 0x1 and reruns this block and the
            // image load.
            updateLiveDataRegistration(0, modelLogo);


            // The drawable can stay null here; it is passed to loadImage together with the
            // company's logo URL.
            if (modelLogo != null) {
                // read viewModel.companyLogo.get()
                modelLogoValue = modelLogo.getValue();
            }
        }
        // Mask 0x62 means a full rebind, a view model change, or an emission in slot 1.
        if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasContactType(0)
                    modelApplyVisible = viewModel.getHasContactType(0);
                }
                updateLiveDataRegistration(1, modelApplyVisible);


                // safeUnbox turns a null Boolean into false; for example, true gives 0
                // (View.VISIBLE) for secondaryButton, while false or null gives 8 (View.GONE).
                if (modelApplyVisible != null) {
                    // read viewModel.hasContactType(0).get()
                    androidxDatabindingViewDataBindingSafeUnboxModelApplyVisible = safeUnbox(modelApplyVisible.getValue());
                }
            if((dirtyFlags & 0x62L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxModelApplyVisible) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read viewModel.hasContactType(0) ? 0 : 8
                viewModelSecondaryVisible = ((androidxDatabindingViewDataBindingSafeUnboxModelApplyVisible) ? (0) : (8));
        }
        // Mask 0x64 covers the selected index in slot 2. For example, index 1 gives companyTab 0
        // (VISIBLE) and functionTab 8 (GONE), index 0 does the reverse, and any other value, such
        // as 2, hides both.
        if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.selectedIndex
                    modelTabIndex = viewModel.getSelectedIndex();
                }
                updateLiveDataRegistration(2, modelTabIndex);


                // A null index unboxes to 0, so the function tab shows when the LiveData has no
                // value.
                if (modelTabIndex != null) {
                    // read viewModel.selectedIndex.get()
                    androidxDatabindingViewDataBindingSafeUnboxModelTabIndex = safeUnbox(modelTabIndex.getValue());
                }
            // read viewModel.selectedIndex.get() == 1
            boolean viewModelSelectedIndexGet1 = (androidxDatabindingViewDataBindingSafeUnboxModelTabIndex) == (1);
            // read viewModel.selectedIndex.get() == 0
            boolean viewModelSelectedIndexGet0 = (androidxDatabindingViewDataBindingSafeUnboxModelTabIndex) == (0);
            if((dirtyFlags & 0x64L) != 0) {
                if(viewModelSelectedIndexGet1) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x64L) != 0) {
                if(viewModelSelectedIndexGet0) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // read viewModel.selectedIndex.get() == 1 ? 0 : 8
                viewModelCompanyTabVisible = ((viewModelSelectedIndexGet1) ? (0) : (8));
                // read viewModel.selectedIndex.get() == 0 ? 0 : 8
                viewModelFunctionTabVisible = ((viewModelSelectedIndexGet0) ? (0) : (8));
        }
        // Mask 0x68 covers hasDirectContact in slot 3, which drives primaryButton: true shows it
        // (0), while false or null hides it (8).
        if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasDirectContact
                    modelBackVisible = viewModel.getHasDirectContact();
                }
                updateLiveDataRegistration(3, modelBackVisible);


                if (modelBackVisible != null) {
                    // read viewModel.hasDirectContact.get()
                    androidxDatabindingViewDataBindingSafeUnboxModelBackVisible = safeUnbox(modelBackVisible.getValue());
                }
            if((dirtyFlags & 0x68L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxModelBackVisible) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
                // read viewModel.hasDirectContact.get() ? 0 : 8
                viewModelPrimaryVisible = ((androidxDatabindingViewDataBindingSafeUnboxModelBackVisible) ? (0) : (8));
        }
        // Depends only on the view model object itself; both values fall back to 0 when there is
        // none.
        if ((dirtyFlags & 0x60L) != 0) {

                // read viewModel.getTabIndexIndicatorColor()
                viewModelTitleColor = ((viewModel) != null) ? (viewModel.getTabIndexIndicatorColor()) : (0);
                // read viewModel.getDimension(header overlay)
                viewModelHeaderHeight = ((viewModel) != null) ? (viewModel.getDimensionWithStatusBar(com.velsazo.mijncheapp.R.dimen.header_default_transparent_header_overlay)) : (0);
        }

        // Each view-writing block reuses the mask of the reading block that computed its value.
        if ((dirtyFlags & 0x62L) != 0) {

            this.secondaryButton.setVisibility(viewModelSecondaryVisible);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.primaryButton.setVisibility(viewModelPrimaryVisible);
        }
        // The listener objects never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x40L) != 0) {

            this.primaryButton.setOnClickListener(backClickListener);
            this.secondaryButton.setOnClickListener(applyClickListener);
            CustomHeader.bindLeftIconClickRunnable(this.header, refreshRunnable);
            CustomHeader.bindLeftIconDescription(this.header, com.velsazo.mijncheapp.R.string.access_content_description_icon_back);
        }
        // A view model change pushes the same instance into both tab bindings and resizes the
        // divider to the header overlay height.
        if ((dirtyFlags & 0x60L) != 0) {

            BindingAdapters.setHeight(this.divider, viewModelHeaderHeight);
            this.functionTab.setViewModel(viewModel);
            this.companyTab.setViewModel(viewModel);
            BindingAdapters.setTabIndicatorColor(this.tabLayout, viewModelTitleColor);
        }
        // Only a match change or a full rebind rewrites the texts: titleText gets the location,
        // textView1 the company name and textView2 the title.
        if ((dirtyFlags & 0x50L) != 0) {

            this.functionTab.setMatch(match);
            this.companyTab.setMatch(match);
            TextViewBindingAdapter.setText(this.titleText, matchLocation);
            TextViewBindingAdapter.setText(this.textView1, matchCompanyName);
            TextViewBindingAdapter.setText(this.textView2, matchTitle);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.functionTab.getRoot().setVisibility(viewModelFunctionTabVisible);
            this.companyTab.getRoot().setVisibility(viewModelCompanyTabVisible);
        }
        // Uses 0x71 so the image reloads on a match change, a view model change or a logo
        // emission, combining the URL and the drawable.
        if ((dirtyFlags & 0x71L) != 0) {

            BindingAdapters.loadImage(this.imageView, matchCompanyLogoUrl, modelLogoValue);
        }
        // Runs after the tabs receive their viewModel and match above, so their pending bindings
        // apply in the same pass.
        executeBindingsOn(this.functionTab);
        executeBindingsOn(this.companyTab);
    }
    // Listeners
    @Override
    public final void onClick(int _nSourceType, View callbackArg_0) {
        // match
        Match match = this.mMatch;
        // viewModel
        TalentDetailViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        // match != null
        boolean matchJavaLangObjectNull = false;



        // Source 2 needs both a view model and a match; if either is null, the click does nothing.
        if (_nSourceType == 2) {
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // match != null
            matchJavaLangObjectNull = (match) != (null);
            if (viewModelJavaLangObjectNull && matchJavaLangObjectNull) {
                // match.applyUrl
                String matchApplyUrl = match.getApplyUrl();
                viewModel.applyForVacancy(matchApplyUrl);
            }
        }
        else if (_nSourceType == 3) {
            // viewModel != null
            viewModelJavaLangObjectNull1 = (viewModel) != (null);
            // Source 3 needs only the view model; any other source id falls through with no
            // effect.
            if (viewModelJavaLangObjectNull1) {

                viewModel.onContactMeClicked();
            }
        }
    }
    /**
     * Reads mViewModel as a NavigationViewModel and does nothing when it is null.
     */
    @Override
    public final void onClick(int _nSourceType) {
        // viewModel
        NavigationViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onRefresh();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
