/*
 * Binds the more-menu layout to a MoreMenuViewModel and a logout Runnable, keeping a bit mask of
 * pending changes in dirtyFlags. Setters and the observed menu-items LiveData OR bits into the
 * mask and request a rebind: 0x1 is the item list, 0x2 the logout action, 0x4 the view model and
 * 0x8 a full invalidation. executeBindings takes and clears the mask under the lock, reads the
 * view model once and updates only the views whose bit group is set. Clicks come back through the
 * two onClick methods, keyed by the source id each listener wrapper was built with, and are passed
 * to the view model or to the logout runnable.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.bindingadapters.BindingAdapters;

import com.velsazo.mijnstucommapp.controller.screens.moremenu.MoreMenuFragment;
import com.velsazo.mijnstucommapp.controller.screens.moremenu.MoreMenuViewModel;
import com.velsazo.mijnstucommapp.models.navigation.NavigationItem;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

import java.util.List;

/**
 * Implements both handler interfaces so that one instance receives callbacks from the
 * View.OnClickListener wrappers, which pass the clicked view, and from the Runnable wrappers,
 * which pass only a source id.
 */
public class MoreMenuBinding2 extends MoreMenuBinding implements listeners.ClickListenerCallbackWithView.ClickHandlerWithView, listeners.ClickListenerCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps the layout ids of views that carry no binding expressions to fixed slots 13 to 20
        // of the array that mapBindings fills; the private constructor reads those slots by the
        // same indices, so the two must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.velsazo.mijncheapp.R.id.nsvwth_more_menu, 13);
        sViewsWithIds.put(com.velsazo.mijncheapp.R.id.ll_ns_container, 14);
        sViewsWithIds.put(com.velsazo.mijncheapp.R.id.ll_fragment_container_about_section, 15);
        sViewsWithIds.put(com.velsazo.mijncheapp.R.id.ll_container_more_menu_about_heading, 16);
        sViewsWithIds.put(com.velsazo.mijncheapp.R.id.tv_card_content_header, 17);
        sViewsWithIds.put(com.velsazo.mijncheapp.R.id.button_logo_velsazo, 18);
        sViewsWithIds.put(com.velsazo.mijncheapp.R.id.idk_man, 19);
        sViewsWithIds.put(com.velsazo.mijncheapp.R.id.wtf2, 20);
    }
    // views
    private final android.view.View contentView;
    // listeners
    private final android.view.View.OnClickListener settingsClickListener;
    private final android.view.View.OnClickListener helpClickListener;
    private final android.view.View.OnClickListener feedbackClickListener;
    private final android.view.View.OnClickListener aboutClickListener;
    /**
     * Each wrapper holds this binding and a fixed source id, and onClick dispatches on that id, so
     * an id given here must match a case in the matching onClick or the click does nothing.
     */
    private final Runnable leftIconClickRunnable;
    private final Runnable reloadRunnable;
    private final android.view.View.OnClickListener headerClickListener;

    // dirty flag
    private long dirtyFlags = -1;

    public MoreMenuBinding2(DataBindingComponent bindingComponent, android.view.View root) {
        // mapBindings walks the view tree under root and returns an array of 21 slots, which must
        // cover the highest index read in the private constructor, 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private MoreMenuBinding2(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 passed to the superclass is the number of observable fields, here only the
        // menu-items LiveData that executeBindings registers at local id 0.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[10]
                , (android.widget.ImageView) bindings[18]
                , (CustomHeader) bindings[1]
                , (android.widget.TextView) bindings[9]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[14]
                , (androidx.cardview.widget.CardView) bindings[5]
                , (androidx.cardview.widget.CardView) bindings[3]
                , (NestedScrollViewWithTransparentHeader) bindings[13]
                , (android.widget.TextView) bindings[7]
                , (android.widget.RelativeLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[20]
        );
        // The tags cleared here are the markers mapBindings used to find each bound view, so the
        // views end up with no tag.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.header.setTag(null);
        this.labelView.setTag(null);
        this.iconView.setTag(null);
        // This view is bound by an expression but has no field in the superclass, so it is kept in
        // a field of this class.
        this.contentView = (android.view.View) bindings[2];
        this.contentView.setTag(null);
        this.topCard.setTag(null);
        this.bottomCard.setTag(null);
        this.badgeView.setTag(null);
        this.listLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.emptyLayout.setTag(null);
        this.footerView.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from that
        // view.
        setRootTag(root);

        // listeners
        settingsClickListener = new listeners.ClickListenerCallbackWithView(this, 3);
        helpClickListener = new listeners.ClickListenerCallbackWithView(this, 7);
        feedbackClickListener = new listeners.ClickListenerCallbackWithView(this, 4);
        aboutClickListener = new listeners.ClickListenerCallbackWithView(this, 5);
        leftIconClickRunnable = new listeners.ClickListenerCallback(this, 1);
        reloadRunnable = new listeners.ClickListenerCallback(this, 2);
        // Ids 3 to 7 reach the onClick that receives a view and ids 1 and 2 the one that does not;
        // the mapping to actions lives only in those switches, for example id 3 on
        // settingsClickListener ends in rateApp.
        headerClickListener = new listeners.ClickListenerCallbackWithView(this, 6);

        // Without this first full invalidation the 0x8 bit would never be set, and the click
        // listeners and fixed header description in executeBindings would never be attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the whole mask, which starts at -1, instead of OR-ing into it; 0x8 alone is
            // enough because every mask executeBindings tests (0xc, 0xd and 0x8) includes it.
            dirtyFlags = 0x8L;
        }
        // Only schedules a binding pass; views change later, when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setter call or list change until executeBindings copies the mask
            // and sets it back to zero.
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the menu-items LiveData registered in executeBindings; other ids are not
        // observed and return false.
        switch (localFieldId) {
            case 0:
                return onNavigationChanged((androidx.lifecycle.MutableLiveData<java.util.List<com.velsazo.mijnstucommapp.models.navigation.NavigationItem>>) object, fieldId);
        }
        return false;
    }

    private boolean onNavigationChanged(androidx.lifecycle.MutableLiveData<java.util.List<com.velsazo.mijnstucommapp.models.navigation.NavigationItem>> navigationItems, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets bit 0x1 and returns true, which asks for a rebind; any other
            // field id is ignored and triggers nothing.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object data) {
        boolean variableSet = true;
        // Id 30 routes to setLogoutAction and 58 to setViewModel, the same ids each setter passes
        // to notifyPropertyChanged; any other id returns false to report that this layout has no
        // such variable, and data of the wrong type fails with a ClassCastException at the cast.
        if (30 == variableId) {
            setLogoutAction((java.lang.Runnable) data);
        } else if (58 == variableId) {
            setViewModel((MoreMenuViewModel) data);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLogoutAction(java.lang.Runnable logoutAction) {
        // Bit 0x2 is in none of the masks executeBindings tests, so no view is rebound for it; the
        // runnable is read from this field when onClick handles source id 7.
        this.clickListener = logoutAction;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    public void setViewModel(MoreMenuViewModel viewModel) {

        // Bit 0x4 falls inside both 0xc and 0xd, so a new view model re-reads every view-model
        // property and re-registers the menu-items LiveData.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings({"StringAndStringBufferCanBeConcatenated"})
    protected void executeBindings() {
        // Copying and clearing under the lock means a change that arrives while this pass runs
        // sets fresh bits and causes another pass, instead of being wiped out.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once so the whole pass works on one view model even if setViewModel runs on another
        // thread meanwhile.
        MoreMenuViewModel viewModel = this.viewModel;

        // local variables
        String viewModelFSessionId = null;
        java.util.List<NavigationItem> viewModelNavigationItemsGetValue = null;
        int viewModelHeaderOverlay = 0;
        int viewModelIconColor = 0;
        boolean viewModelIconColorPositive = false;
        String copyrightDescription = null;
        float topCardMarginTop = 0;
        int headerIconLeft = 0;
        int headerIconLeftDescription = 0;
        int badgeViewVisibility = 0;
        int subtitleViewVisibility = 0;
        int labelViewVisibility = 0;
        int topCardVisibility = 0;
        int bottomCardVisibility = 0;
        int footerViewVisibility = 0;

        // 0xd covers the item list, the view model and full invalidation; only a mask of 0x2
        // alone, a new logout action, skips this block.
        if ((dirtyFlags & 0xdL) != 0) {

            // An item-list change alone (0x1) skips this block, so it refetches only the list and
            // leaves the other views untouched.
            if ((dirtyFlags & 0xcL) != 0) {
                boolean viewModelRateVisible = false;
                boolean viewModelHasSessionId = false;
                boolean viewModelBeta = false;
                boolean viewModelAboutEnabled = false;
                boolean viewModelIsEmpty = false;
                boolean viewModelUserActive = false;
                boolean viewModelBottomCardHidden = false;
                // With a null view model all flags stay false and the numbers stay 0, which
                // yields, among others, a GONE badge, a GONE top card, a VISIBLE bottom card,
                // header icon 0 and a null title.
                if (viewModel != null) {
                    viewModelRateVisible = viewModel.isRateAppVisible();
                    viewModelHeaderOverlay = viewModel.getDimensionWithStatusBar(com.velsazo.mijncheapp.R.dimen.header_large_transparent_header_overlay);
                    viewModelFSessionId = viewModel.sessionId;
                    viewModelHasSessionId = viewModel.isSettingsEnabled();
                    viewModelBeta = viewModel.isBetaTesterVisible();
                    viewModelAboutEnabled = viewModel.isShareAppVisible();
                    viewModelIconColor = viewModel.getIconColor();
                    viewModelIsEmpty = viewModel.isFeedbackVisible();
                    viewModelUserActive = viewModel.isAboutSectionEnabled();
                    viewModelBottomCardHidden = viewModel.isMenuEmpty();
                }

                // the bits set below only record the chosen branches; they are not read again
                if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModelRateVisible) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModelHasSessionId) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModelBeta) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModelAboutEnabled) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModelIsEmpty) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModelUserActive) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModelBottomCardHidden) {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x400000L;
                    }
                }

                badgeViewVisibility = viewModelRateVisible ? android.view.View.VISIBLE : android.view.View.GONE;
                // read getRoot().getContext().getString(R.string.app_copyright) + getRoot().getContext().getString(R.string.accessibility_comma) + viewModel.sessionId
                copyrightDescription = getRoot().getContext().getString(com.velsazo.mijncheapp.R.string.app_copyright)
                        + getRoot().getContext().getString(com.velsazo.mijncheapp.R.string.accessibility_comma) + viewModelFSessionId;
                // A disabled settings flag yields 0 for both the icon and its description, and the
                // header receives those zeros as they are.
                headerIconLeft = viewModelHasSessionId ? com.velsazo.mijncheapp.R.drawable.ic_settings : 0;
                headerIconLeftDescription = viewModelHasSessionId ? com.velsazo.mijncheapp.R.string.access_content_description_icon_settings : 0;
                footerViewVisibility = viewModelBeta ? android.view.View.VISIBLE : android.view.View.GONE;
                subtitleViewVisibility = viewModelAboutEnabled ? android.view.View.VISIBLE : android.view.View.GONE;
                // Only a nonzero color counts as set. Zero falls back to the primary color
                // further down.
                viewModelIconColorPositive = viewModelIconColor != 0;
                labelViewVisibility = viewModelIsEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
                topCardVisibility = viewModelUserActive ? android.view.View.VISIBLE : android.view.View.GONE;
                // An empty menu hides the bottom card and removes the gap above the top card;
                // otherwise the top card gets the between-cards margin.
                topCardMarginTop = viewModelBottomCardHidden
                        ? topCard.getResources().getDimension(com.velsazo.mijncheapp.R.dimen.zero_dp)
                        : topCard.getResources().getDimension(com.velsazo.mijncheapp.R.dimen.vertical_margin_between_cards);
                bottomCardVisibility = viewModelBottomCardHidden ? android.view.View.GONE : android.view.View.VISIBLE;

                if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModelIconColorPositive) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
            }

            // read viewModel.menuItems
            LiveData<java.util.List<NavigationItem>> viewModelNavigationItems = viewModel != null ? viewModel.menuItems : null;
            // Registering at local id 0 replaces any LiveData observed earlier at that id, and a
            // null value stops observing, so swapping view models never keeps two lists observed.
            updateLiveDataRegistration(0, viewModelNavigationItems);

            // read viewModel.menuItems.getValue()
            viewModelNavigationItemsGetValue = viewModelNavigationItems != null ? viewModelNavigationItems.getValue() : null;
        }
        // When the view model changed, a zero color is replaced by the primary color resource; for
        // example getIconColor returning 0 tints the icon with primary_color. Without 0xc the
        // color is set to 0, but the tint is only applied under 0xc anyway.
        if ((dirtyFlags & 0xcL) != 0) {
            // a zero icon color falls back to the primary color
            if (!viewModelIconColorPositive) {
                viewModelIconColor = ViewDataBinding.getColorFromResource(iconView, com.velsazo.mijncheapp.R.color.primary_color);
            }
        } else {
            viewModelIconColor = 0;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // All of these come from view-model properties that are read once, not observed, so
            // they update only on a new view model or a full invalidation.
            TextViewBindingAdapter.setText(titleView, viewModelFSessionId);
            subtitleView.setVisibility(subtitleViewVisibility);
            header.setIconLeft(headerIconLeft);
            CustomHeader.bindLeftIconDescription(header, headerIconLeftDescription);
            labelView.setVisibility(labelViewVisibility);
            BindingAdapters.setImageTint(iconView, viewModelIconColor);
            BindingAdapters.setHeight(contentView, viewModelHeaderOverlay);
            BindingAdapters.setMarginTop(topCard, topCardMarginTop);
            topCard.setVisibility(topCardVisibility);
            bottomCard.setVisibility(bottomCardVisibility);
            badgeView.setVisibility(badgeViewVisibility);
            BindingAdapters.setDescription(emptyLayout, copyrightDescription);
            footerView.setVisibility(footerViewVisibility);
        }
        // Runs only after invalidateAll, so listeners and the fixed logout description are
        // attached once; the listeners read the view model when clicked, so a new view model needs
        // no re-attachment.
        if ((dirtyFlags & 0x8L) != 0) {
            subtitleView.setOnClickListener(headerClickListener);
            CustomHeader.bindLeftIconClickRunnable(header, leftIconClickRunnable);
            CustomHeader.bindRightIconClickRunnable(header, reloadRunnable);
            CustomHeader.bindRightIconDescription(header, com.velsazo.mijncheapp.R.string.access_content_description_icon_logout);
            labelView.setOnClickListener(aboutClickListener);
            badgeView.setOnClickListener(settingsClickListener);
            emptyLayout.setOnClickListener(helpClickListener);
            footerView.setOnClickListener(feedbackClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Receives null when there is no view model, no menu-items LiveData or no value in it
            // yet.
            MoreMenuFragment.setMenuItems(recyclerView, viewModelNavigationItemsGetValue);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg0) {
        // viewModel
        com.velsazo.mijnstucommapp.controller.screens.moremenu.MoreMenuViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull7 = false;
        // clickListener
        java.lang.Runnable clickListener = this.clickListener;


        // Every case that uses the view model checks it for null first, so a click before
        // setViewModel does nothing; id 7 runs the logout runnable instead.
        switch (sourceId) {

            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {
                    viewModel.rateApp();
                }
                break;
            }
            case 7: {
                // clickListener != null
                clickListenerJavaLangObjectNull7 = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull7) {
                    clickListener.run();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {
                    viewModel.openBetaTester();
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {
                    viewModel.sendSupportEmail();
                }
                break;
            }
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {
                    viewModel.triggerRefresh();
                }
                break;
            }
        }
    }

    @Override
    public final void onClick(int sourceId) {
        // viewModel
        com.velsazo.mijnstucommapp.controller.screens.moremenu.MoreMenuViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull2 = false;

        // Id 1 comes from the header's left icon and id 2 from its right icon; both do nothing
        // while no view model is set.
        switch (sourceId) {

            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openSettings();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull2 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull2) {
                    viewModel.showLogoutDialog();
                }
                break;
            }
        }
    }

}
