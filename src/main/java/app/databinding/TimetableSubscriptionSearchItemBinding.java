/*
 * Binds one selectable row of a subscription search list: a text label, an image and a clickable
 * root. Three plain variables each set a dirty bit and request a rebind: the search text, a flag
 * set through setSearchLoading, and the view model. Nothing is observed, so there are no LiveData
 * slots. executeBindings shows the image and the selected color when the flag is true and sets the
 * text. It also attaches one click listener that passes the row's current text to the view model's
 * selectSearchType.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.timetable.subscriptions_search.TimetableSubscriptionSearchViewModel;

public class TimetableSubscriptionSearchItemBinding extends TimetableSubscriptionSearchBinding4 implements listeners.ClickListenerCallbackWithView.ClickHandlerWithView {

    /**
     * Reads the text and the view model when the click happens, so a row whose text was changed
     * reports its latest value. With no view model the click is ignored.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        String valueLocal = query;
        TimetableSubscriptionSearchViewModel viewModelLocal = viewModel;
        if (viewModelLocal != null) {
            viewModelLocal.selectSearchType(valueLocal);
        }
    }

    /**
     * Root view at binding index 0, held here so it can receive the click listener.
     */
    private final RelativeLayout rootLayout;

    private final View.OnClickListener mCallback1;

    private static final ViewDataBinding.IncludedLayouts STATIC_HOLDER_INCLUDES = null;

    private static final SparseIntArray viewIdToKeyMap = null;

    /**
     * Bits: 0x1 is the text, 0x2 the view model, 0x4 the selected flag and 0x8 a full
     * invalidation.
     */
    private long dirtyFlags = -1L;

    public TimetableSubscriptionSearchItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three bindings: the root at 0, the text at 1 and the image at 2. The id map is null
        // because every view used here is tagged.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, STATIC_HOLDER_INCLUDES, viewIdToKeyMap));
    }

    private TimetableSubscriptionSearchItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[1]);
        image.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        text.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new listeners.ClickListenerCallbackWithView(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * No observable fields are registered (the count passed to the parent is 0), so no change
     * callback can schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (23 == variableId) {
            setSearchText((String) variable);
        } else if (58 == variableId) {
            setViewModel((TimetableSubscriptionSearchViewModel) variable);
        } else if (43 == variableId) {
            setSearchLoading((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSearchText(String searchText) {
        this.query = searchText;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    /**
     * The Boolean goes into the field selected. Null is accepted and is read later as false.
     */
    public void setSearchLoading(Boolean searchLoading) {
        this.selected = searchLoading;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    /**
     * 0x2 is in no mask that executeBindings tests, so a new view model changes no view; onClick
     * uses it on the next tap.
     */
    public void setViewModel(TimetableSubscriptionSearchViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsSnapshot = 0;
        synchronized (this) {
            dirtyFlagsSnapshot = dirtyFlags;
            dirtyFlags = 0;
        }
        String queryValue = this.query;
        Boolean selectedValue = this.selected;
        int iconVisibility = View.VISIBLE;
        int textColor = 0;
        // 0xc covers the selected bit and full invalidation. Example: setSearchLoading(null) sets
        // 0x4, safeUnbox gives false, so the image becomes GONE and the text gets the title color.
        if ((dirtyFlagsSnapshot & 0xcL) != 0) {
            boolean isSelected = ViewDataBinding.safeUnbox(selectedValue);
            if ((dirtyFlagsSnapshot & 0xcL) != 0) {
                if (isSelected) {
                    dirtyFlagsSnapshot |= 0x20L;
                    dirtyFlagsSnapshot |= 0x80L;
                } else {
                    dirtyFlagsSnapshot |= 0x10L;
                    dirtyFlagsSnapshot |= 0x40L;
                }
            }
            iconVisibility = isSelected ? View.VISIBLE : View.GONE;
            textColor = isSelected ? getColorFromResource(text, R.color.dropdown_dialog_selected_color) : getColorFromResource(text, R.color.dropdown_dialog_title_text_color);
        }
        if ((dirtyFlagsSnapshot & 0xcL) != 0) {
            image.setVisibility(iconVisibility);
            text.setTextColor(textColor);
        }
        // The listener object never changes, so it is attached only on full invalidation.
        if ((dirtyFlagsSnapshot & 0x8L) != 0) {
            rootLayout.setOnClickListener(this.mCallback1);
        }
        // 0x9 re-sets the text after setSearchText or a full invalidation.
        if ((dirtyFlagsSnapshot & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(text, queryValue);
        }
    }

}
