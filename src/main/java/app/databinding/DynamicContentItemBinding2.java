/*
 * Binds one image item of dynamic content: the item's content string is handed to
 * BindingAdapters.loadImageWithCorners for the image view, and the position value becomes the
 * root's top padding. No LiveData is observed, so only setItem, setPosition and invalidateAll mark
 * work, using bits 0x2, 0x8 and 0x10 in mDirtyFlags. executeBindings updates the image when 0x12
 * matches and the padding when 0x18 matches.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.controller.screens.dynamiccontent.DynamicContentViewModel;
import com.velsazo.mijnstucommapp.models.content.DynamicContentItem;

public class DynamicContentItemBinding2 extends DynamicContentItemImageBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIdsToIndex;
  static {
    viewIdsToIndex = null;
  }

  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public DynamicContentItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: 0 is the root layout and 1 is the image; there are no includes and no views found
    // only by id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIdsToIndex));
  }
  private DynamicContentItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means nothing is observed, which is why onFieldChange returns false.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        );
    this.image.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 passes both masks 0x12 and 0x18, so the first pass sets both the image and the
        // padding.
        mDirtyFlags = 0x10L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (45 == variableId) {
      setExpanded((Boolean) variable);
    }
    else if (7 == variableId) {
      setItem((DynamicContentItem) variable);
    }
    else if (58 == variableId) {
      setViewModel((DynamicContentViewModel) variable);
    }
    else if (31 == variableId) {
      setPosition((java.lang.Integer) variable);
    }
    else {
      variableSet = false;
    }
    // Returns false for any id it does not handle.
    return variableSet;
  }

  public void setExpanded(@Nullable Boolean expanded) {
  }
  @Override
  public void setItem(@Nullable DynamicContentItem item) {
    this.item = item;
    synchronized(this) {
      // Only the image depends on the item, so bit 0x2 reruns image loading and leaves the padding
      // alone.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable DynamicContentViewModel viewModel) {
  }
  @Override
  public void setPosition(@Nullable Integer position) {
    this.position = position;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taken and cleared under the lock, so setter calls made during binding trigger a new pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DynamicContentItem item = this.item;
    java.lang.Integer position = this.position;
    int positionInt0 = 0;
    java.lang.String imageContent = null;

    if ((dirtyFlags & 0x12L) != 0) {

            if (item != null) {
                imageContent = item.getContent();
            }
    }
    if ((dirtyFlags & 0x18L) != 0) {

            // A null position unboxes to 0. Example: setPosition(null) sets 0x8, the mask 0x18
            // matches, and the top padding becomes 0.
            positionInt0 = ViewDataBinding.safeUnbox(position);
    }
    if ((dirtyFlags & 0x12L) != 0) {
        // With no item, null content is passed; the other three arguments are always null here.
        BindingAdapters.loadImageWithCorners(image, imageContent, null, null, null);
    }
    if ((dirtyFlags & 0x18L) != 0) {
        androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.rootLayout, positionInt0);
    }
  }
}
