/*
 * Binds a list row that shows an image and two text views. The row has no layout variables, so
 * binding only resolves the views into the superclass fields and keeps a dirty-flag word that
 * invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;

import androidx.databinding.ViewDataBinding;

import com.velsazo.mijncheapp.R;

/**
 * Databinding file for List Items
 */
public class DetailListRowBinding extends TextImageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the image, title and detail view ids to slots 1 to 3 of the array that mapBindings
     * fills; slot 0 holds the root layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_detail_image, 1);
        sViewsWithIds.put(R.id.detail_list_row_title, 2);
        sViewsWithIds.put(R.id.detail_list_row_detail, 3);
    }
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout rootLayout;

    public DetailListRowBinding(androidx.databinding.DataBindingComponent bindings, android.view.View root) {
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 4, sIncludes, sViewsWithIds));
    }
    private DetailListRowBinding(androidx.databinding.DataBindingComponent bindings, android.view.View root, Object[] bindingComponents) {
        super(bindings, root, 0
                , (android.widget.TextView) bindingComponents[3]
                , (android.widget.TextView) bindingComponents[2]
                , (android.widget.ImageView) bindingComponents[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindingComponents[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
