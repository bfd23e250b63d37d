/*
 * Binds one selectable row of dynamic content. setContent, setViewModel and setIsSelected each
 * store a value, set a dirty bit and request a rebind. executeBindings then writes the content
 * title, shows or hides the image, and switches the title color based on the stored boolean. It
 * also attaches a click listener that passes the content to the view model's selectDynamicContent.
 * Nothing is observed, so the row changes only when a setter is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.velsazo.mijnstucommapp.controller.screens.dynamiccontent.DynamicContentViewModel;
import com.velsazo.mijnstucommapp.models.content.DynamicContent;
import listeners.ClickListenerCallbackWithView;

public class DynamicContentBinding2 extends DynamicContentBinding implements ClickListenerCallbackWithView.ClickHandlerWithView {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bits: 0x1 content, 0x2 view model, 0x4 the boolean kept in isLoading, 0x8 full refresh; they
     * are read and cleared under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    private final RelativeLayout container;
    private final View.OnClickListener clickListener;

    public DynamicContentBinding2(DataBindingComponent component,
            View root) {
        this(component, root, mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }
    private DynamicContentBinding2(DataBindingComponent component, View root, Object[] bindings) {
        // Zero observable slots means nothing here is watched for changes, which matches the empty
        // switch in onFieldChange.
        super(component, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.image.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Source id 1 is the only one, so onClick does not switch on it.
        this.clickListener = new ClickListenerCallbackWithView(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 23, 58 and 43 map to the three setters; any other id returns false.
        if (23 == variableId) {
            setContent((DynamicContent) variable);
        }
        else if (58 == variableId) {
            setViewModel((DynamicContentViewModel) variable);
        }
        else if (43 == variableId) {
            setIsSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContent(DynamicContent Content) {
        this.content = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public void setIsSelected(Boolean IsSelected) {
        // The value is stored in the isLoading field, which executeBindings reads to pick the
        // image visibility and the text color.
        this.isLoading = IsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public void setViewModel(DynamicContentViewModel ViewModel) {
        // No mask in executeBindings tests 0x2; the view model is read only when the row is
        // clicked.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velsazo.mijnstucommapp.models.content.DynamicContent content = this.content;
        java.lang.Boolean isLoading = this.isLoading;
        java.lang.String contentGetTitle = null;
        int textViewTextColor = 0;
        boolean isLoadingValue = false;
        int textViewAndroidColorDropdownDialogTitleTextColor = 0;
        int imageVisibility = 0;

        // The title is re-read when the content changes or on a full refresh; a null content
        // leaves the title null.
        if ((dirtyFlags & 0x9L) != 0) {

                if (content != null) {
                    // read content.getTitle()
                    contentGetTitle = content.getTitle();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // read ViewDataBinding.safeUnbox(isLoading)
            isLoadingValue = ViewDataBinding.safeUnbox(isLoading);
            if((dirtyFlags & 0xcL) != 0) {
                if(isLoadingValue) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


            // read ViewDataBinding.safeUnbox(isLoading) ? View.VISIBLE : View.GONE
            imageVisibility = isLoadingValue ? View.VISIBLE : View.GONE;
            // read ViewDataBinding.safeUnbox(isLoading) ? @color/dropdown_dialog_selected_color : @color/dropdown_dialog_title_text_color
            textViewAndroidColorDropdownDialogTitleTextColor = isLoadingValue ? com.velsazo.mijncheapp.R.color.dropdown_dialog_selected_color : com.velsazo.mijncheapp.R.color.dropdown_dialog_title_text_color;

            // Turns the chosen color resource id into a color int using the text view's context.
            textViewTextColor = ViewDataBinding.getColorFromResource(this.textView, textViewAndroidColorDropdownDialogTitleTextColor);
        }

        if ((dirtyFlags & 0xcL) != 0) {

            this.image.setVisibility(imageVisibility);
            this.textView.setTextColor(textViewTextColor);
        }
        // The listener never changes, so it is set only on a full refresh.
        if ((dirtyFlags & 0x8L) != 0) {

            this.container.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.textView, contentGetTitle);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // content
        com.velsazo.mijnstucommapp.models.content.DynamicContent content = this.content;
        // viewModel
        com.velsazo.mijnstucommapp.controller.screens.dynamiccontent.DynamicContentViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.selectDynamicContent(content)


        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Without a view model the click does nothing; the content is passed as is, even when
        // null.
        if (viewModelJavaLangObjectNull) {



            viewModel.selectDynamicContent(content);
        }
    }
}
