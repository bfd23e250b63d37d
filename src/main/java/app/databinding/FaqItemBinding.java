/*
 * Binds a FAQ card: the item's title and content go to two text views, and a tap on the card runs
 * the click Runnable through the FaqViewModel. Setters record dirty bits (0x1 click Runnable, 0x2
 * item, 0x4 view model, 0x8 full rebind) and request a rebind, but executeBindings acts only on
 * the item and full-rebind bits. The Runnable and the model are read straight from the fields when
 * the card is tapped.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.faq.FaqViewModel;
import com.velsazo.mijnstucommapp.models.content.DynamicContentItem;
import com.velsazo.mijnstucommapp.views.DashDividerLine;

import app.bindingadapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import listeners.ClickListenerCallbackWithView;

public class FaqItemBinding extends FaqListItemBinding implements ClickListenerCallbackWithView.ClickHandlerWithView  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The chevron and the dotted line have ids but no bound values; mapBindings places them at
        // indexes 3 and 4 so they can be passed to the superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_faq_item_chevron, 3);
        sViewsWithIds.put(R.id.iv_dotted_line_under, 4);
    }
    private long mDirtyFlags = -1L;
    private final View.OnClickListener clickListener2;

    public FaqItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FaqItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (DashDividerLine) bindings[4]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.card.setTag(null);
        this.questionView.setTag(null);
        this.answerView.setTag(null);
        setRootTag(root);
        // The only click callback; onClick does not check its source id.
        this.clickListener2 = new ClickListenerCallbackWithView(this, 1);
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
                // 0x8 alone is enough for a full pass, because both masks in executeBindings
                // include it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 39, 23 and 58 are the ids of the click Runnable, item and view model; any other id
        // returns false.
        if (39 == variableId) {
            setClickListener((Runnable) variable);
        }
        else if (23 == variableId) {
            setItem((DynamicContentItem) variable);
        }
        else if (58 == variableId) {
            setViewModel((FaqViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(DynamicContentItem Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setClickListener(Runnable ClickListener) {
        this.clickAction = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setViewModel(FaqViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Both fields are read at tap time, so a Runnable or model set after the last rebind still
        // takes effect. With no model the tap does nothing; the Runnable is handed over even when
        // it is null.
        Runnable clickListener = this.clickAction;
        FaqViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.executeRunnable(clickListener);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DynamicContentItem Item = this.item;
        String itemContent = null;
        String itemJavaLangStringTitle = null;

        // 0xa is the item bit plus full rebind. A null item leaves both strings null, which clears
        // both text views.
        if ((dirtyFlags & 0xaL) != 0) {
                if (Item != null) {
                    itemJavaLangStringTitle = Item.getTitle();
                    itemContent = Item.getContent();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The card listener is attached only on the full rebind.
            this.card.setOnClickListener(this.clickListener2);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // questionView receives the item's content as HTML, and answerView the plain title.
            BindingAdapters.setHtmlText(this.questionView, itemContent, false, false, null);
            TextViewBindingAdapter.setText(this.answerView, itemJavaLangStringTitle);
        }
    }

}
