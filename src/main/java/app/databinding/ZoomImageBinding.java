/*
 * Binds a full-screen zoomable image with a close button: the text value is loaded into the
 * ZoomImageView, and the close button's top margin comes from the NavigationViewModel. Setters
 * mark dirty bits (0x1 text, 0x2 view model, 0x4 full rebind) and request a rebind;
 * executeBindings updates only the views whose inputs changed. Tapping close calls onRefresh on
 * whichever model is set at that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.views.ZoomImageView;

import app.bindingadapters.BindingAdapters;
import app.bindingadapters.NavigationViewModel;
import listeners.ClickListenerCallbackWithView;

public class ZoomImageBinding extends SearchFieldBinding implements ClickListenerCallbackWithView.ClickHandlerWithView  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;
    /**
     * The bound views are held in this class, because the superclass constructor receives none of
     * them.
     */
    private final CoordinatorLayout rootLayout;
    private final ZoomImageView zoomImage;
    private final ImageView closeButton;
    private final View.OnClickListener closeListener;

    public ZoomImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ZoomImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.zoomImage = (ZoomImageView) bindings[1];
        this.zoomImage.setTag(null);
        this.closeButton = (ImageView) bindings[2];
        this.closeButton.setTag(null);
        setRootTag(root);
        // The only click callback; onClick does not check its source id.
        this.closeListener = new ClickListenerCallbackWithView(this, 1);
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
                // 0x4 alone is enough for a full pass, because every mask in executeBindings
                // includes it.
                mDirtyFlags = 0x4L;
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
        // 23 and 58 are the ids of text and view model; any other id returns false.
        if (23 == variableId) {
            setText((String) variable);
        }
        else if (58 == variableId) {
            setViewModel((NavigationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(String Text) {
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public void setViewModel(NavigationViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        NavigationViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Without a model, a tap on close does nothing.
        if (viewModelJavaLangObjectNull) {
            viewModel.onRefresh();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String Text = this.text;
        NavigationViewModel viewModel = this.viewModel;
        int closeButtonMarginTop = 0;

        // 0x6 is the model bit plus full rebind; with no model the margin stays 0.
        if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    closeButtonMarginTop = viewModel.getDimensionWithStatusBar(R.dimen.zero_dp);
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The text is the image source, and every other argument is null. Changing only the
            // model (0x2) does not reload the image, because 0x2 & 0x5 is zero.
            BindingAdapters.loadImageWithCorners(this.zoomImage, Text, null, null, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setMarginTop(this.closeButton, closeButtonMarginTop);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The close listener is attached only on the full rebind.
            this.closeButton.setOnClickListener(this.closeListener);
        }
    }

}
