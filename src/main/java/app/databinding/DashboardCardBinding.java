/*
 * Binds a dashboard card layout, where the view model's icon colour tints the avatar image.
 * setViewModel sets bit 0x1 and invalidateAll sets 0x2, and each then requests a rebind.
 * executeBindings reads and clears the bits under the lock, and if either bit is set it applies
 * the tint. No fields are observed, so only these calls cause an update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.dashboard.DashboardViewModel;
import app.bindingadapters.BindingAdapters;
import app.bindingadapters.NavigationViewModel;

public class DashboardCardBinding extends DashboardBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the text view is listed; the card at slot 0 and the avatar at slot 1 are found through
    // their layout tags, which gives 3 slots.
    sViewsWithIds.put(R.id.textView, 2);
  }

  private final CardView headerCard;

  private long dirtyFlags = -1L;

  public DashboardCardBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private DashboardCardBinding(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // With 0 local fields this layout observes nothing, which is why onFieldChange always returns
    // false.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        );
    this.avatarImage.setTag(null);
    this.headerCard = (CardView) bindings[0];
    this.headerCard.setTag(null);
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
      // 2L is the full-rebind bit, and the 0x3 mask in executeBindings covers both it and the
      // view-model bit.
      dirtyFlags = 2L;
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
    // variable id 58 is viewModel
    if (58 == variableId) {
      setViewModel((DashboardViewModel) variable);
    }
    else {
      // Unknown ids return false, so the caller knows the variable belongs to another layout.
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable DashboardViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(58);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // The flags are taken and cleared under the lock, so a setViewModel call during the pass
    // schedules a new one.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int viewModelIconColor = 0;
    NavigationViewModel viewModel = this.viewModel;

    if ((dirtyFlags & 0x3L) != 0) {
      // Without a view model the colour stays 0, and 0 is still passed to setImageTint.
      if (viewModel != null) {
        // read viewModel.iconColor
        viewModelIconColor = viewModel.getIconColor();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      BindingAdapters.setImageTint(this.avatarImage, viewModelIconColor);
    }
  }
}
