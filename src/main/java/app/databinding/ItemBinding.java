/*
 * Binds a DetailItem to a row with a name TextView, a subtitle TextView and an avatar ImageView.
 * setProfileImage stores the item and sets bit 0x1, and invalidateAll sets 0x2. executeBindings
 * derives branch bits from the item: 0x4 or 0x8 for whether there is a subtitle id, 0x10 or 0x20
 * for whether there is a title id, and 0x40 or 0x80 for whether HTML formatting applies. These
 * bits choose which lookups actually run, so a resource string is loaded only when its id is
 * non-zero. The row's views are then updated in a single block.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindingadapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.bindingadapters.DetailItem;

public class ItemBinding extends ProfileHeaderBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private final LinearLayout container;

  private long mDirtyFlags = -1L;

  public ItemBinding(DataBindingComponent bindingComponent, View root) {
    // Four slots: 0 is the root LinearLayout and 1 to 3 are the avatar, name and subtitle views,
    // all found through binding tags since the id map is null.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        );
    this.subtitleView.setTag(null);
    this.nameView.setTag(null);
    this.avatarView.setTag(null);
    this.container = (android.widget.LinearLayout) bindings[0];
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    // Id 23 is the id that setProfileImage passes to notifyPropertyChanged.
    if (23 == variableId) {
      setProfileImage((DetailItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setProfileImage(DetailItem detailItem) {
    this.detailItem = detailItem;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(23);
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final DetailItem detailItem = this.detailItem;
    int detailItemGetTitleId = 0;
    int detailItemGetAutoLink = 0;
    int detailItemGetIconColor = 0;
    int detailItemGetImgRes = 0;
    int detailItemGetSubTitleId = 0;
    boolean detailItemIsFormatHtml = false;
    boolean hasTitleId = false;
    boolean hasSubTitleId = false;
    boolean hasImgRes = false;

    if ((dirtyFlags & 0x3L) != 0) {
      // A null item leaves every id at 0 and HTML off, so both texts come out null and the avatar
      // is hidden.
      if (detailItem != null) {
        detailItemGetTitleId = detailItem.getTitleId();
        detailItemGetAutoLink = detailItem.getAutoLink();
        detailItemGetIconColor = detailItem.getIconColor();
        detailItemGetImgRes = detailItem.getImgRes();
        detailItemGetSubTitleId = detailItem.getSubTitleId();
        detailItemIsFormatHtml = detailItem.getFormatHtml();
      }
      // Branch bits live only in the local copy and select the lookups below. For example, with a
      // non-zero titleId, a subTitleId of 0 and HTML on, the bits 0x20, 0x4 and 0x80 are set: the
      // title comes from resources, and the subtitle comes from getSubTitle and is also passed as
      // HTML.
      dirtyFlags |= detailItemIsFormatHtml ? 0x80L : 0x40L;
      hasTitleId = detailItemGetTitleId != 0;
      hasImgRes = detailItemGetImgRes != 0;
      hasSubTitleId = detailItemGetSubTitleId != 0;
      dirtyFlags |= hasTitleId ? 0x20L : 0x10L;
      dirtyFlags |= hasSubTitleId ? 0x8L : 0x4L;
    }
    // Text resource ids take precedence over the plain title and subtitle
    String detailItemGetTitle = (dirtyFlags & 0x10L) != 0 && detailItem != null ? detailItem.getTitle() : null;
    // Context.getString runs only when the matching id is non-zero, so an id of 0 is never looked
    // up.
    String subTitleFromId = (dirtyFlags & 0x8L) != 0 ? getRoot().getContext().getString(detailItemGetSubTitleId) : null;
    String titleFromId = (dirtyFlags & 0x20L) != 0 ? getRoot().getContext().getString(detailItemGetTitleId) : null;
    String detailItemGetSubTitle = null;
    // The plain subtitle is needed both when there is no subtitle id (0x4) and when HTML is on
    // (0x80), because the HTML text always comes from getSubTitle, never from the resource.
    if ((dirtyFlags & 0x84L) != 0 && detailItem != null) {
      detailItemGetSubTitle = detailItem.getSubTitle();
    }
    String subTitle = null;
    String title = null;
    String htmlSubTitle = null;
    if ((dirtyFlags & 0x3L) != 0) {
      subTitle = hasSubTitleId ? subTitleFromId : detailItemGetSubTitle;
      title = hasTitleId ? titleFromId : detailItemGetTitle;
      // The HTML subtitle is null when formatting is off.
      htmlSubTitle = detailItemIsFormatHtml ? detailItemGetSubTitle : null;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The autolink mask is set before the text because TextView applies autolinking when text is
      // set.
      this.subtitleView.setAutoLinkMask(detailItemGetAutoLink);
      TextViewBindingAdapter.setText(this.subtitleView, subTitle);
      // This runs after the plain setText, so the HTML adapter receives the subtitle last.
      BindingAdapters.setHtmlText(this.subtitleView, htmlSubTitle, false, false, null);
      TextViewBindingAdapter.setText(this.nameView, title);
      BindingAdapters.setVisible(this.avatarView, hasImgRes);
      BindingAdapters.setImageRes(this.avatarView, detailItemGetImgRes);
      BindingAdapters.setImageTint(this.avatarView, detailItemGetIconColor);
    }
  }
}
