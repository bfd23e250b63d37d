/*
 * Concrete binding for a timetable subscription search result row. Setting the search result or
 * the view model marks a dirty bit and requests a rebind. executeBindings later takes and clears
 * those bits under the object lock and writes only the views they affect: the name text, the
 * action icon supplied by the view model, and, on a full rebind, the container's click listener. A
 * click on the container goes through onClick to the view model together with the current search
 * result.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import listeners.ClickListenerCallbackWithView;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SearchResultItemBinding extends TimetableSubscriptionSearchResultBinding implements ClickListenerCallbackWithView.ClickHandlerWithView {

    /**
     * Both are null because the layout has no includes and no id-only views, so mapBindings relies
     * on binding tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Dirty bits are 0x1 for the search result, 0x2 for the view model and 0x4 for a full rebind.
     * Bits 0x8 and 0x10 are set only in executeBindings' local copy, marking a missing or a
     * present action icon. The field starts with all bits set until the constructor's
     * invalidateAll replaces it.
     */
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout container;
    @NonNull
    private final android.widget.TextView nameView;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    public SearchResultItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The four slots are 0 for the card, 1 for the container, 2 for the name text and 3 for
        // the icon, matching the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SearchResultItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[3]
            );
        this.card.setTag(null);
        this.icon.setTag(null);
        this.container = (android.widget.RelativeLayout) bindings[1];
        this.container.setTag(null);
        this.nameView = (android.widget.TextView) bindings[2];
        this.nameView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickListenerCallbackWithView(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: pending per-variable bits are dropped because
                // every write mask in executeBindings includes 0x4.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 40 and 58 are the same ids passed to notifyPropertyChanged for searchResult and
        // viewModel; any other id returns false, so the caller knows it was not handled.
        boolean variableSet = true;
        if (40 == variableId) {
            setSearchResult((com.velsazo.mijnstucommapp.models.timetable.SearchResult) variable);
        }
        else if (58 == variableId) {
            setViewModel((com.velsazo.mijnstucommapp.controller.screens.timetable.subscriptions_search.TimetableSubscriptionSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchResult(@Nullable com.velsazo.mijnstucommapp.models.timetable.SearchResult SearchResult) {
        // The field is written before the bit is set under the lock, so a pass that sees the bit
        // also sees the new value.
        this.searchResult = SearchResult;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.velsazo.mijnstucommapp.controller.screens.timetable.subscriptions_search.TimetableSubscriptionSearchViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and there is nothing to react
        // to.
        return false;
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // searchResult
        com.velsazo.mijnstucommapp.models.timetable.SearchResult searchResult = this.searchResult;
        // viewModel
        com.velsazo.mijnstucommapp.controller.screens.timetable.subscriptions_search.TimetableSubscriptionSearchViewModel viewModel = this.viewModel;

        // A null view model drops the click, while a null search result is still passed on.
        if (viewModel != null) {
            viewModel.onResultClicked(searchResult);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field searchResult
        com.velsazo.mijnstucommapp.models.timetable.SearchResult searchResult = this.searchResult;
        // field viewModel
        com.velsazo.mijnstucommapp.controller.screens.timetable.subscriptions_search.TimetableSubscriptionSearchViewModel viewModel = this.viewModel;
        // field actionIconRes
        int actionIconRes = 0;
        boolean hasActionIcon;
        // field searchResult.getName
        java.lang.String searchResultGetName;
        // Any of the three input bits recomputes both the name and the icon; the name is read only
        // when the search result or a full rebind is involved.
        if ((dirtyFlags & 0x7L) != 0) {
            // read searchResult != null ? searchResult.getName : null
            searchResultGetName = (dirtyFlags & 0x5L) != 0 && searchResult != null ? searchResult.getName() : null;
            // read viewModel.getActionIconRes
            actionIconRes = ViewDataBinding.safeUnbox(viewModel != null ? viewModel.getActionIconRes(searchResult) : null);
            // read actionIconRes != 0
            hasActionIcon = (actionIconRes) != (0);
            // Example: a view model returning 0, or a null view model or result that unboxes to 0,
            // gives hasActionIcon false and bit 0x8. A non-zero resource sets 0x10, so the
            // drawable is loaded below.
            if ((dirtyFlags & 0x7L) != 0) {
                if (hasActionIcon) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        else {
            searchResultGetName = null;
            hasActionIcon = false;
        }
        // The drawable is fetched only when bit 0x10 was set in this pass, which skips the
        // resource lookup when no icon is shown.
        Drawable actionIcon = (dirtyFlags & 0x10L) != 0 ? ContextCompat.getDrawable(getRoot().getContext(), actionIconRes) : null;
        // no icon when the view model gives no resource
        Drawable actionIconDrawable = (dirtyFlags & 0x7L) != 0 && hasActionIcon ? actionIcon : null;
        if ((dirtyFlags & 0x7L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.icon, actionIconDrawable);
        }
        // Only a full rebind, such as the one from the constructor, attaches the listener, and the
        // same listener object is reused each time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.container.setOnClickListener(clickListener);
        }
        // Setting only the view model leaves the name text untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, searchResultGetName);
        }
    }
}
