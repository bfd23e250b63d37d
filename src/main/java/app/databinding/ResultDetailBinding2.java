/*
 * Binds a result detail screen to a Result and a view model. The setters and the LiveData change
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock, reads just the values whose bits are set, and pushes them to
 * the views. Bits 0x1, 0x2 and 0x4 stand for the three observed LiveData slots, 0x8 for the
 * result, 0x10 for the view model and 0x20 for a full invalidation. onClick forwards a click to
 * the view model's onRefresh when a view model is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindingadapters.NavigationViewModel;

import com.velsazo.mijncheapp.R;
import app.bindingadapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ResultDetailBinding2 extends ResultDetailBinding implements listeners.ClickListenerCallback.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have no binding expression but still need a field are mapped from their
        // resource id to a fixed slot in the bindings array, and slots 12 to 14 are handed to the
        // superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nsvwth_result_detail, 12);
        sViewsWithIds.put(R.id.ll_result_detail_items, 13);
        sViewsWithIds.put(R.id.result_detail_teachers_card_title_container, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final com.velsazo.mijnstucommapp.views.CustomHeader header;
    @NonNull
    private final android.widget.ImageView heroImage;
    @NonNull
    private final androidx.cardview.widget.CardView coursesCard;
    @NonNull
    private final androidx.cardview.widget.CardView teachersCard;
    @NonNull
    private final android.widget.LinearLayout detailItemsContainer;
    // listeners
    @Nullable
    private final java.lang.Runnable headerBackListener;

    public ResultDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the layout once and fills a 15-slot array, indices 0 to 14, which the
        // private constructor then casts into typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ResultDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observer slots and matches local field ids 0 to 2 handled in
        // onFieldChange; each array index must line up with the layout's tagged views and the
        // sViewsWithIds entries.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Each setTag(null) clears the tag that mapBindings used to find that view.
        this.iconView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.header = (com.velsazo.mijnstucommapp.views.CustomHeader) bindings[1];
        this.header.setTag(null);
        this.heroImage = (android.widget.ImageView) bindings[10];
        this.heroImage.setTag(null);
        this.detailItemsContainer = (android.widget.LinearLayout) bindings[3];
        this.detailItemsContainer.setTag(null);
        this.teachersCard = (androidx.cardview.widget.CardView) bindings[7];
        this.teachersCard.setTag(null);
        this.coursesCard = (androidx.cardview.widget.CardView) bindings[9];
        this.coursesCard.setTag(null);
        this.listView.setTag(null);
        this.detailsView.setTag(null);
        this.divider.setTag(null);
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        // Attaches this binding to the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        headerBackListener = new listeners.ClickListenerCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 is part of every mask tested in executeBindings,
                // so this one bit recomputes all values, and only this bit rebinds the header
                // icon.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags, and again after any
            // setter call or observed LiveData change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 37 and 58 are the only variables this layout accepts, and any other id returns false
        // so the caller knows nothing was set; a value of the wrong type fails with
        // ClassCastException.
        if (37 == variableId) {
            setResult((com.velsazo.mijnstucommapp.models.results.Result) variable);
        }
        else if (58 == variableId) {
            setViewModel((com.velsazo.mijnstucommapp.controller.screens.results.detail.ResultDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResult(@Nullable com.velsazo.mijnstucommapp.models.results.Result Result) {
        // The field is stored before bit 0x8 is set, so the scheduled rebind reads the new result;
        // that bit selects the mark, the long name and the mark-derived values in executeBindings.
        this.result = Result;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // notifyPropertyChanged lets observers of this binding learn of the change, and
        // requestRebind then schedules executeBindings instead of running it at once.
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.velsazo.mijnstucommapp.controller.screens.results.detail.ResultDetailViewModel viewModel) {
        // Bit 0x10 is in every mask that depends on the view model (0x30, 0x31, 0x32, 0x34, 0x38),
        // so a new view model re-reads all its LiveData, dimensions and colours and re-registers
        // the observers.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for the card visibility
        // flag, 1 for staff members and 2 for detail items; an unknown slot returns false and
        // triggers nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelStaffMembers((androidx.lifecycle.LiveData<java.util.List<com.velsazo.mijnstucommapp.models.staffmembers.StaffMember>>) object, fieldId);
            case 2 :
                return onChangeModelTeachers((androidx.lifecycle.LiveData<java.util.List<app.bindingadapters.DetailItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ModelLoading, int fieldId) {
        // Only field id 0 counts as a change; it sets bit 0x1, and returning true tells the
        // framework to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelStaffMembers(androidx.lifecycle.LiveData<java.util.List<com.velsazo.mijnstucommapp.models.staffmembers.StaffMember>> ModelStaffMembers, int fieldId) {
        // Follows the same rule as slot 0 but marks bit 0x2, so only the lecturer list is re-read.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTeachers(androidx.lifecycle.LiveData<java.util.List<app.bindingadapters.DetailItem>> ModelTeachers, int fieldId) {
        // Marks bit 0x4, so only the detail item list is re-read and set on the list view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen together under the lock, so a change that arrives
            // while the views are updated sets fresh bits and gets its own rebind instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String resultMark = null;
        com.velsazo.mijnstucommapp.models.results.Result result = this.result;
        int modelContentVisibility = 0;
        androidx.lifecycle.LiveData<java.util.List<app.bindingadapters.DetailItem>> modelTeachers = null;
        int modelTeachersHeight = 0;
        androidx.lifecycle.LiveData<java.util.List<com.velsazo.mijnstucommapp.models.staffmembers.StaffMember>> modelStaffMembers = null;
        com.velsazo.mijnstucommapp.controller.screens.results.detail.ResultDetailViewModel viewModel = this.viewModel;
        java.util.List<com.velsazo.mijnstucommapp.models.staffmembers.StaffMember> modelStaffMembersValue = null;
        int modelHeaderIconColor = 0;
        int resultMarkInt0 = 0;
        java.lang.String resultMarkInt0Com = null;
        java.lang.String resultLongName = null;
        com.velsazo.mijnstucommapp.config.ConfigProviderResults modelMarkConfig = null;
        java.lang.String modelMarkResultDescription = null;
        java.util.List<app.bindingadapters.DetailItem> modelTeachersValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelContent = null;
        boolean modelContentBoolean = false;

        // Mask 0x38 means the result, the view model or a full invalidation; with a null result
        // the mark and the long name stay null.
        if ((dirtyFlags & 0x38L) != 0) {
                if (result != null) {
                    // read result.mark
                    resultMark = result.getMark();
                }

                // The long name needs only the result or a full invalidation (0x28), so a view
                // model change on its own skips it.
                if (((dirtyFlags & 0x28L) != 0) && (result != null)) {
                    // read result.longName
                    resultLongName = result.getLongName();
                }
        }
        // 0x3f covers any of the six dirty bits, and the inner masks then pick the values that
        // actually need reading. For example, a lone setResult gives 0x08, which passes only the
        // 0x38 and 0x28 tests, so the mark colour, mark text, description and long name are
        // recomputed and nothing else is.
        if ((dirtyFlags & 0x3fL) != 0) {

                if (((dirtyFlags & 0x31L) != 0)) {
                    // read viewModel.showContent
                    modelContent = (viewModel != null) ? viewModel.getShowLecturersCard() : null;
                    // Registers the LiveData in slot 0 so its later changes come back through
                    // onFieldChange; with a null view model the slot gets null.
                    updateLiveDataRegistration(0, modelContent);


                    // read viewModel.showContent.getValue()
                    modelContentBoolean = androidx.databinding.ViewDataBinding.safeUnbox((modelContent != null) ? modelContent.getValue() : null);
                if((dirtyFlags & 0x31L) != 0) {
                    if(modelContentBoolean) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read viewModel.showContent.getValue() ? View.VISIBLE : View.GONE
                    modelContentVisibility = (modelContentBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                }
                if (((dirtyFlags & 0x34L) != 0)) {
                    // read viewModel.detailItems
                    modelTeachers = (viewModel != null) ? viewModel.getDetailItems() : null;
                    // Slot 2 must match case 2 in onFieldChange, which sets bit 0x4, the bit read
                    // by the 0x34 mask here.
                    updateLiveDataRegistration(2, modelTeachers);


                    // read viewModel.detailItems.getValue()
                    modelTeachersValue = (modelTeachers != null) ? modelTeachers.getValue() : null;
                }
                if (((dirtyFlags & 0x32L) != 0)) {
                    // read viewModel.staffMembers
                    modelStaffMembers = (viewModel != null) ? viewModel.getLecturers() : null;
                    // Slot 1 pairs with onChangeModelStaffMembers and bit 0x2.
                    updateLiveDataRegistration(1, modelStaffMembers);


                    // read viewModel.staffMembers.getValue()
                    modelStaffMembersValue = (modelStaffMembers != null) ? modelStaffMembers.getValue() : null;
                }
                if (((dirtyFlags & 0x30L) != 0)) {
                    // read viewModel.getDimensionPixelSize(header overlay)
                    modelTeachersHeight = (viewModel != null) ? viewModel.getDimensionWithStatusBar(R.dimen.header_default_transparent_header_overlay) : 0;
                    // read viewModel.getHeaderIconColor()
                    modelHeaderIconColor = (viewModel != null) ? viewModel.getIconColor() : 0;
                }

                if (((dirtyFlags & 0x38L) != 0)) {
                        // Without a view model the colour stays 0 and the formatted mark stays
                        // null, so the icon tint and the title are set to those defaults.
                        if (viewModel != null) {
                            // The config is fetched first because both the colour and the text for
                            // the mark are derived from it together with the raw mark string.
                            modelMarkConfig = viewModel.getResultsConfig();
                            // read viewModel.getMarkDescription(result)
                            modelMarkResultDescription = viewModel.getMarkAndLongName(result);
                            // read the color and text for result.getMark()
                            resultMarkInt0 = viewModel.getMarkColor(resultMark, modelMarkConfig);
                            resultMarkInt0Com = viewModel.formatMark(resultMark, modelMarkConfig);
                        }
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Each view update below repeats the mask of the values it uses, so a view is touched
            // only when one of its inputs changed.
            BindingAdapters.setImageTint(this.iconView, resultMarkInt0);
            BindingAdapters.setDescription(this.detailItemsContainer, modelMarkResultDescription);
            TextViewBindingAdapter.setText(this.titleView, resultMarkInt0Com);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Runs only on a full invalidation, since the back runnable and its accessibility
            // description are fixed at construction.
            com.velsazo.mijnstucommapp.views.CustomHeader.bindLeftIconClickRunnable(this.header, headerBackListener);
            com.velsazo.mijnstucommapp.views.CustomHeader.bindLeftIconDescription(this.header, com.velsazo.mijncheapp.R.string.access_content_description_icon_back);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            BindingAdapters.setImageTint(this.heroImage, modelHeaderIconColor);
            BindingAdapters.setHeight(this.divider, modelTeachersHeight);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The same visibility value drives the teachers card through the fragment's adapter
            // and the courses card directly, so the two cards change together.
            com.velsazo.mijnstucommapp.controller.screens.results.detail.ResultDetailFragment.setCardHeight(this.teachersCard, modelContentVisibility);
            this.coursesCard.setVisibility(modelContentVisibility);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            BindingAdapters.setItems(this.listView, modelTeachersValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            com.velsazo.mijnstucommapp.controller.screens.results.detail.ResultDetailFragment.setLecturers(this.detailsView, modelStaffMembersValue);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.valueView, resultLongName);
        }
    }
    // callback impls
    @Override
    public final void onClick(int callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        NavigationViewModel viewModel = this.viewModel;



        // The click argument is never read: any click reaches onRefresh when a view model is set
        // and does nothing otherwise.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onRefresh();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
