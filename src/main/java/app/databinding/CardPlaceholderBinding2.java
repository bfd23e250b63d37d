/*
 * Binds a card placeholder layout that has no variables or expressions. The constructor maps the
 * root LinearLayout, a CardView and a title TextView into binding slots. After that, the binding
 * cycle only sets and clears a single dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijncheapp.R;

public class CardPlaceholderBinding2 extends TorvaLinPlaceholderBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 and 2 are located by view id. Slot 0 holds the root LinearLayout, which the private
    // constructor casts into the container field.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.card_placeholder, 1);
    sViewsWithIds.put(R.id.card_placeholder_title, 2);
  }

  private final LinearLayout container;

  private long mDirtyFlags = -1L;

  public CardPlaceholderBinding2(DataBindingComponent bindingComponent, View root) {
    // The array size of 3 covers slots 0 to 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private CardPlaceholderBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.container = (android.widget.LinearLayout) bindings[0];
    // Clearing the tag after mapping leaves the view's tag free for other uses.
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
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
  public boolean setVariable(int variableId, Object variable)  {
    // Every variable id is reported as set, and the passed value is discarded.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole binding pass; afterwards hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
}
