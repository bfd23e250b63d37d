/*
 * Binds a dropdown card layout that has no variables or bound expressions. The constructor maps
 * four views into the superclass, and executeBindings only clears the dirty flag. Every variable
 * id is reported as accepted, and no fields are observed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijncheapp.R;

public class DropdownCardBinding2 extends DropdownCardBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Three untagged views take slots 1 to 3; the root layout at slot 0 is found through its tag.
    sViewsWithIds.put(R.id.ll_dropdown_card_items, 1);
    sViewsWithIds.put(R.id.iv_dropdown_card_icon, 2);
    sViewsWithIds.put(R.id.ll_dropdown_card_lines, 3);
  }

  private long dirtyFlags = -1L;

  public DropdownCardBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private DropdownCardBinding2(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // 0 local fields, so onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (LinearLayout) bindings[0]
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[3]
        );
    this.firstContainer.setTag(null);
    setRootTag(root);
    // invalidate all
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
      // 1L is the only flag bit; hasPendingBindings stays true until executeBindings clears it.
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every id yields true, and the value is not stored anywhere.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // There is nothing to write to views, so clearing the flags under the lock is all that ends
      // the pending state.
      this.dirtyFlags = 0;
    }
  }
}
