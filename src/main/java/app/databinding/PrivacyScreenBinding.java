/*
 * Binds a screen's views to a PrivacyViewModel: the header, the swipe-refresh layout, the scroll
 * view, the progress bar, a subtitle text and an included placeholder card. Setters and LiveData
 * change handlers only OR bits into mDirtyFlags and request a rebind. executeBindings later takes
 * those bits under the lock, re-reads only the view-model values whose bits are set, re-registers
 * the LiveData it reads and pushes the results to the views. The constructor maps the views,
 * attaches the included placeholder binding and then calls invalidateAll, which also triggers a
 * one-time wiring of the refresh and header-icon callbacks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.appcompat.content.res.AppCompatResources;
import app.bindingadapters.BindingAdapters;
import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.settings.privacy.PrivacyViewModel;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;
import listeners.ClickListenerCallback;
import listeners.RefreshListener;

/**
 * The binding is itself the target of both wrapped callbacks. Each handler below reads
 * this.viewModel at the moment it fires, so swapping the view model needs no re-wiring.
 */
public class PrivacyScreenBinding extends PrivacySettingsBinding implements RefreshListener.Listener, ClickListenerCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine binding slots; slot 1, the content layout, hosts the included
        // card_placeholder_full_screen layout, whose binding lands in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[]{"card_placeholder_full_screen"}, new int[]{7}, new int[]{R.layout.card_placeholder_full_screen});
        sViewsWithIds = new SparseIntArray();
        // The detail card has no binding expression, so it is looked up by id into slot 8 and only
        // handed to the superclass, with no tag clearing.
        sViewsWithIds.put(R.id.privacy_detail_card, 8);
    }

    // views
    private final RelativeLayout contentLayout;
    /**
     * Child binding of the included layout; this binding must forward invalidation, lifecycle
     * owner, pending checks and execution to it by hand.
     */
    private final CardPlaceholderBinding cardPlaceholder;
    private final View headerOverlay;
    private final TextView subtitleText;
    // OnRefreshListener
    private final SwipeRefreshLayout.OnRefreshListener mCallback1;
    // Runnable
    private final Runnable mCallback4;

    public PrivacyScreenBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated hierarchy and fills a nine-element array whose indexes
        // match the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private PrivacyScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable local field slots, matching cases 0 to 7 in onFieldChange
        // and the ids passed to updateLiveDataRegistration.
        super(bindingComponent, root, 8
                , (CustomHeader) bindings[2]
                , (NestedScrollViewWithTransparentHeader) bindings[4]
                , (ProgressBar) bindings[3]
                , (CardView) bindings[8]
                , (SwipeRefreshLayout) bindings[0]
        );
        // Clears the tags that were used to find each bound view during mapping.
        this.header.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.cardPlaceholder = (CardPlaceholderBinding) bindings[7];
        // Registers the placeholder as a child so that this binding's lifecycle and rebinds reach
        // it.
        setContainedBinding(this.cardPlaceholder);
        this.headerOverlay = (View) bindings[5];
        this.headerOverlay.setTag(null);
        this.subtitleText = (TextView) bindings[6];
        this.subtitleText.setTag(null);
        this.scrollView.setTag(null);
        this.progressBar.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // OnRefreshListener
        this.mCallback1 = new RefreshListener(this, 1);
        // Runnable
        this.mCallback4 = new ClickListenerCallback(this, 2);
        // Must run after cardPlaceholder is assigned, because invalidateAll also invalidates the
        // child binding.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bits are replaced by 0x200. Every mask in
            // executeBindings except the one at the one-time block also contains 0x200, so a full
            // invalidation re-reads everything and re-runs the one-time setup.
            mDirtyFlags = 0x200L;
        }
        this.cardPlaceholder.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        // Pending work in the included placeholder counts as pending for the whole screen.
        if (cardPlaceholder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 58 is the variable id for the view model; any other id is refused with false so the
        // caller knows this layout has no such variable.
        if (58 == variableId) {
            setViewModel((PrivacyViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    public void setViewModel(PrivacyViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x100 appears in every value mask, so a new view model makes the next bind re-read
            // and re-register every LiveData from it. The one-time block at 0x200 is not repeated.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so that the placeholder's LiveData observers follow the same
        // lifecycle.
        this.cardPlaceholder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id is the slot given to updateLiveDataRegistration. Slot 5 holds the
        // description text shown in subtitleText, slot 6 the string-resource LiveData for the
        // placeholder title, slot 7 a second read of the description text, and slot 2 the LiveData
        // derived from it for the progress bar.
        switch (localFieldId) {
            case 0 :
                return onChangeModelHasSection((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeModelHasContent((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeModelHasInfo((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeModelLoading((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeModelRefreshing((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeModelTitle((LiveData<String>) object, fieldId);
            case 6 :
                return onChangeModelPageIndex((LiveData<Integer>) object, fieldId);
            case 7 :
                return onChangeModelSubtitle((LiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler follows one pattern: only fieldId 0 sets the slot's bit and returns true; any
     * other id returns false and leaves the flags untouched. The bits 0x1 to 0x80 follow slots 0
     * to 7 and are matched by the masks in executeBindings.
     */
    private boolean onChangeModelHasSection(LiveData<Boolean> ViewModelHasSection, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelHasContent(LiveData<Boolean> ViewModelHasContent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelHasInfo(LiveData<Boolean> ViewModelHasInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLoading(LiveData<Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelRefreshing(MutableLiveData<Boolean> ViewModelRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitle(LiveData<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPageIndex(LiveData<Integer> ViewModelPageIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSubtitle(LiveData<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags under the lock means a change that arrives during
            // this pass sets fresh bits for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PrivacyViewModel viewModel = this.viewModel;
        int viewModelHeaderHeight = 0;
        int viewModelHeaderIcon = 0;
        int viewModelHeaderIconMargin = 0;
        boolean viewModelHasSectionGetValue = false;
        boolean viewModelHasContentGetValue = false;
        boolean viewModelRefreshingGetValue = false;
        String viewModelSubtitleGetValue = null;
        String viewModelTitleGetValue = null;
        boolean viewModelAnimateViewForTitleGetValue = false;

        // 0x3ff covers all ten bits, so any dirty bit enters the value-reading section.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // Header sizes and colour come only from a non-null view model; with a null view model
            // the zeros stay and are still applied at the 0x300 block below.
            if ((dirtyFlags & 0x300L) != 0 && viewModel != null) {
                    viewModelHeaderHeight = viewModel.getDimensionWithStatusBar(R.dimen.header_large_transparent_header_overlay);
                    viewModelHeaderIcon = viewModel.getIconColor();
                    viewModelHeaderIconMargin = viewModel.getDimensionWithStatusBar(R.dimen.zero_dp);
            }
            // 0x30b joins the loading slot 3 with the two LiveData that depend on its value, slots
            // 0 and 1, since both are requested with that value.
            if ((dirtyFlags & 0x30bL) != 0) {
                    LiveData<Boolean> viewModelLoading = null;
                    if (viewModel != null) {
                        viewModelLoading = viewModel.isDescriptionEmpty();
                    }
                    // Observes this LiveData under slot 3; a later emission comes back through
                    // onFieldChange and sets 0x8.
                    updateLiveDataRegistration(3, viewModelLoading);

                    // safeUnbox turns a null LiveData or a null value into false.
                    boolean viewModelLoadingGetValue = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
                // The two states are requested with opposite arguments. With a loading value of
                // true, slot 0 comes from getLoadingState(false) and drives the scroll view, while
                // slot 1 comes from getLoadingState(true) and drives the placeholder.
                if ((dirtyFlags & 0x309L) != 0) {
                        LiveData<Boolean> viewModelHasSection = null;
                        if (viewModel != null) {
                            viewModelHasSection = viewModel.getLoadingState(!viewModelLoadingGetValue);
                        }
                        updateLiveDataRegistration(0, viewModelHasSection);

                        // Keeps false unless this block ran with a non-null value; the result is
                        // applied only under the same 0x309 mask.
                        viewModelHasSectionGetValue = ViewDataBinding.safeUnbox(viewModelHasSection != null ? viewModelHasSection.getValue() : null);
                }
                if ((dirtyFlags & 0x30aL) != 0) {
                        LiveData<Boolean> viewModelHasContent = null;
                        if (viewModel != null) {
                            viewModelHasContent = viewModel.getLoadingState(viewModelLoadingGetValue);
                        }
                        updateLiveDataRegistration(1, viewModelHasContent);

                        viewModelHasContentGetValue = ViewDataBinding.safeUnbox(viewModelHasContent != null ? viewModelHasContent.getValue() : null);
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                    MutableLiveData<Boolean> viewModelRefreshing = null;
                    if (viewModel != null) {
                        // Reads the public field directly, so refreshing follows that
                        // MutableLiveData rather than a getter.
                        viewModelRefreshing = viewModel.loading;
                    }
                    updateLiveDataRegistration(4, viewModelRefreshing);

                    // Null becomes false, which stops the refresh spinner at 351.
                    viewModelRefreshingGetValue = ViewDataBinding.safeUnbox(viewModelRefreshing != null ? viewModelRefreshing.getValue() : null);
            }
            if ((dirtyFlags & 0x320L) != 0) {
                    LiveData<String> viewModelSubtitle = null;
                    if (viewModel != null) {
                        viewModelSubtitle = viewModel.getDescriptionText();
                    }
                    updateLiveDataRegistration(5, viewModelSubtitle);

                    // Without the view model or its LiveData the subtitle stays null and
                    // setHtmlText receives null.
                    if (viewModelSubtitle != null) {
                        viewModelSubtitleGetValue = viewModelSubtitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                    LiveData<Integer> viewModelPageIndex = null;
                    if (viewModel != null) {
                        viewModelPageIndex = viewModel.getStateText();
                    }
                    updateLiveDataRegistration(6, viewModelPageIndex);

                    // the value is a string resource id
                    int viewModelPageIndexGetValue = ViewDataBinding.safeUnbox(viewModelPageIndex != null ? viewModelPageIndex.getValue() : null);
                    // 0 yields a null title instead of a resource lookup. For example, a value of
                    // 0 gives setTitle(null), and any other value is resolved as a string resource
                    // id.
                    viewModelTitleGetValue = (viewModelPageIndexGetValue != 0) ? getRoot().getContext().getString(viewModelPageIndexGetValue) : null;
            }
            // 0x384 covers slot 7 (0x80) and slot 2 (0x4). A description change rebuilds the
            // getEmptyState LiveData from the new text and re-registers it, while an emission from
            // slot 2 alone re-reads it.
            if ((dirtyFlags & 0x384L) != 0) {
                    LiveData<String> viewModelSubtitle1 = null;
                    if (viewModel != null) {
                        viewModelSubtitle1 = viewModel.getDescriptionText();
                    }
                    updateLiveDataRegistration(7, viewModelSubtitle1);

                    String viewModelSubtitle1GetValue = viewModelSubtitle1 != null ? viewModelSubtitle1.getValue() : null;

                    LiveData<Boolean> viewModelAnimateViewForTitle = null;
                    if (viewModel != null) {
                        viewModelAnimateViewForTitle = viewModel.getEmptyState(viewModelSubtitle1GetValue);
                    }
                    // Slot 2's LiveData instance depends on the description value, so it is
                    // re-registered each time this block runs.
                    updateLiveDataRegistration(2, viewModelAnimateViewForTitle);

                    viewModelAnimateViewForTitleGetValue = ViewDataBinding.safeUnbox(viewModelAnimateViewForTitle != null ? viewModelAnimateViewForTitle.getValue() : null);
            }
        }
        // one-time setup after invalidateAll
        if ((dirtyFlags & 0x200L) != 0) {
                CustomHeader.bindLeftIconClickRunnable(this.header, this.mCallback4);
                CustomHeader.bindLeftIconDescription(this.header, R.string.access_content_description_icon_back);
                this.cardPlaceholder.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_website));
                this.swipeRefresh.setOnRefreshListener(this.mCallback1);
        }
        // Runs on a new view model too, applying the header values or the zero defaults when the
        // view model is null.
        if ((dirtyFlags & 0x300L) != 0) {
                BindingAdapters.setMarginTop(this.cardPlaceholder.getRoot(), viewModelHeaderIconMargin);
                this.cardPlaceholder.setColorRes(viewModelHeaderIcon);
                BindingAdapters.setHeight(this.headerOverlay, viewModelHeaderHeight);
        }
        if ((dirtyFlags & 0x340L) != 0) {
                this.cardPlaceholder.setTitle(viewModelTitleGetValue);
        }
        // The placeholder's visibility and the scroll view's (at 344) come from getLoadingState
        // called with opposite arguments.
        if ((dirtyFlags & 0x30aL) != 0) {
                BindingAdapters.setVisible(this.cardPlaceholder.getRoot(), viewModelHasContentGetValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {
                // The subtitle is rendered as HTML with no link callback, unlike the placeholder
                // title, which is plain text.
                BindingAdapters.setHtmlText(this.subtitleText, viewModelSubtitleGetValue, false, false, (Runnable) null);
        }
        if ((dirtyFlags & 0x309L) != 0) {
                BindingAdapters.setVisible(this.scrollView, viewModelHasSectionGetValue);
        }
        if ((dirtyFlags & 0x384L) != 0) {
                // Driven by slot 2, the state derived from the description text, not by the
                // loading flag.
                BindingAdapters.setProgressAnimated(this.progressBar, viewModelAnimateViewForTitleGetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {
                this.swipeRefresh.setRefreshing(viewModelRefreshingGetValue);
        }
        // Runs the placeholder's pending bindings now, so the title, colour, margin and icon set
        // above show in the same pass.
        ViewDataBinding.executeBindingsOn(this.cardPlaceholder);
    }
    // callback impls
    @Override
    public final void onRefresh(int sourceId) {
        PrivacyViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Does nothing with a null view model; otherwise the swipe-layout refresh calls
        // dismissLoading.
        if (viewModelJavaLangObjectNull) {


            viewModel.dismissLoading();
        }
    }
    @Override
    public final void onClick(int sourceId) {
        PrivacyViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The header's left icon runnable lands here and, with a non-null view model, calls its
        // onRefresh.
        if (viewModelJavaLangObjectNull) {


            viewModel.onRefresh();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
