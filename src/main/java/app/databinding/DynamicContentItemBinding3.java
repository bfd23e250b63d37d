/*
 * Binds a DynamicContentItem and an Integer position to a text container holding a title and a
 * body TextView. Each setter stores its value, ORs its own dirty bit and schedules a rebind: 0x1
 * for the content item, 0x2 for the position, and 0x4 from invalidateAll, which forces everything.
 * executeBindings snapshots and clears the flags, then updates only the views whose inputs
 * changed. Title and body each show their text and are hidden when that text is null or empty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindingadapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.velsazo.mijnstucommapp.models.content.DynamicContentItem;
import android.text.TextUtils;

public class DynamicContentItemBinding3 extends DynamicContentTextBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * With no id map, every view in slots 0 to 2 is found through its binding tag.
   */
  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  public DynamicContentItemBinding3(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private DynamicContentItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.textContainer.setTag(null);
    this.bodyView.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is outside both the content bit and the position bit, so it selects the masks 0x5
        // and 0x6 together and refreshes every view.
        mDirtyFlags = 0x4L;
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
    boolean variableSet = true;
    // Ids 7 and 31 are the same ids that setContentItem and setPosition pass to
    // notifyPropertyChanged. Any other id returns false so the caller knows it was not consumed.
    if (7 == variableId) {
      setContentItem((com.velsazo.mijnstucommapp.models.content.DynamicContentItem) variable);
    }
    else if (31 == variableId) {
      setPosition((java.lang.Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setContentItem(DynamicContentItem contentItem) {
    this.mContentItem = contentItem;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public void setPosition(Integer position) {
    this.mPosition = position;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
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
      // Copying and zeroing the flags under the lock means a setter running during this pass
      // re-marks its bit for the next pass instead of losing it.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final DynamicContentItem contentItem = this.mContentItem;
    final Integer position = this.mPosition;
    String contentItemTitle = null;
    String contentItemContent = null;
    boolean contentItemTitleHasText = false;
    boolean contentItemContentHasText = false;
    int androidxDatabindingViewDataBindingSafeUnboxPosition = 0;

    // 0x5 matches a content item change or a full invalidation. For example, a lone setPosition(3)
    // leaves only 0x2 set, so the texts are skipped and only the margin is updated.
    if ((dirtyFlags & 0x5L) != 0) {
      if (contentItem != null) {
        contentItemTitle = contentItem.getTitle();
        contentItemContent = contentItem.getContent();
      }
      // A null content item leaves both strings null, so both views are hidden.
      contentItemTitleHasText = !TextUtils.isEmpty(contentItemTitle);
      contentItemContentHasText = !TextUtils.isEmpty(contentItemContent);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // safeUnbox turns a null position into 0 instead of throwing, so a missing position still
      // sets a top margin of 0.
      androidxDatabindingViewDataBindingSafeUnboxPosition = ViewDataBinding.safeUnbox(position);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      BindingAdapters.setMarginTop(this.textContainer, androidxDatabindingViewDataBindingSafeUnboxPosition);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.bodyView, contentItemContent);
      BindingAdapters.setVisible(this.bodyView, contentItemContentHasText);
      TextViewBindingAdapter.setText(this.titleView, contentItemTitle);
      BindingAdapters.setVisible(this.titleView, contentItemTitleHasText);
    }
  }
}
