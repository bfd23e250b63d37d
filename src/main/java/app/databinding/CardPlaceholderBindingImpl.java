/*
 * Binds six nullable variables of a placeholder card to its icon, icon tint, title text and
 * colour, and divider height. Each setter stores its value, sets its own bit (selected 0x1, count
 * 0x2, icon 0x4, ratio 0x8, accent 0x10, title 0x20) and schedules a pass. executeBindings copies
 * and clears the flags. It then computes derived values in blocks whose masks pair a variable bit
 * with the full-rebind bit 0x40, and writes each view under the same mask. Bits from 0x80 to
 * 0x4000 record branch choices only in the local copy. Example: setTitle("A") with no accent value
 * leaves flags at 0x20. Only mask 0x70 passes, the accent unboxes to 0, bit 0x200 is set, and the
 * label shows "A".
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.bindingadapters.BindingAdapters;
import com.velsazo.mijncheapp.R;

/**
 * Binds the placeholder card's selected state, count, icon, ratio, accent colour and title.
 */
public class CardPlaceholderBindingImpl extends ContentCardBinding  {

  /**
   * Null means no included layouts are passed to mapBindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @NonNull
  private static final SparseIntArray viewIdsToIndex;
  static {
    viewIdsToIndex = new SparseIntArray();
    // Index 4 is the card; indices 0 to 3 are found by tag, so 5 slots are mapped in all.
    viewIdsToIndex.put(R.id.card_placeholder, 4);
  }

  /**
   * Starts with every bit set, so everything counts as pending before the first invalidateAll.
   */
  private long mDirtyFlags = -1L;

  /**
   * 5 is the size of the bindings array, slots 0 to 4.
   */
  public CardPlaceholderBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdsToIndex));
  }
  private CardPlaceholderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observed fields, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (CardView) bindings[4]
        , (ImageView) bindings[2]
        , (TextView) bindings[3]
        , (LinearLayout) bindings[0]
        , (View) bindings[1]
        );
    // Clears the tags of slots 0 to 3, which mapBindings found by tag. The card at slot 4 was
    // mapped by id.
    this.image.setTag(null);
    this.label.setTag(null);
    this.container.setTag(null);
    this.divider.setTag(null);
    // Tags the root with this binding so it can be looked up from the view later.
    setRootTag(root);
    // Schedules the first full pass, so every view gets a value even if no setter is ever called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x40 means full rebind; every block below tests a mask that includes it.
        mDirtyFlags = 64;
    }
    // Schedules executeBindings instead of running it now, so several setter calls can share one
    // pass.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero bit, including the starting -1, counts as a pending pass.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Unknown ids return false so the caller can tell the variable does not belong to this layout.
    if (24 == variableId) {
      // Casts throw ClassCastException for a value of the wrong type. Null passes through, since
      // every variable is nullable.
      setSelected((Boolean) variable);
    }
    else if (32 == variableId) {
      setCount((Integer) variable);
    }
    else if (33 == variableId) {
      setIcon((Drawable) variable);
    }
    else if (57 == variableId) {
      setRatio((Float) variable);
    }
    else if (35 == variableId) {
      setAccentColor((Integer) variable);
    }
    else if (34 == variableId) {
      setTitle((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSelected(@Nullable Boolean selected) {
    // Every setter follows this order: store the field, set its bit under the lock, notify its
    // property id, request a rebind.
    this.selected = selected;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public void setCount(@Nullable Integer count) {
    this.count = count;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(32);
    super.requestRebind();
  }

  @Override
  public void setIcon(@Nullable Drawable icon) {
    this.icon = icon;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(33);
    super.requestRebind();
  }

  @Override
  public void setTitle(@Nullable String title) {
    this.title = title;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(34);
    super.requestRebind();
  }

  @Override
  public void setAccentColor(@Nullable Integer accentColor) {
    this.accentColor = accentColor;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(35);
    super.requestRebind();
  }

  @Override
  public void setRatio(@Nullable Float ratio) {
    this.ratio = ratio;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(57);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed, so nothing here can mark the binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears under the lock, so a setter running during this pass sets a fresh bit
      // and schedules another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The fields are read once into locals, after the flags, and the whole pass uses these copies.
    java.lang.Boolean selected = this.selected;
    java.lang.Integer count = this.count;
    android.graphics.drawable.Drawable icon = this.icon;
    java.lang.Float ratio = this.ratio;
    java.lang.Integer accentColor = this.accentColor;
    java.lang.String title = this.title;

    // These defaults are never written on their own: each value is applied only under the mask
    // that computed it.
    int titleTextColor = 0;
    boolean countNotNull = false;
    boolean ratioNull = false;
    int accentColorInt0 = 0;
    boolean accentColorPositive = false;
    float headerHeight = 0f;

    // The masks pair one variable bit with 0x40, so a block runs when its variable changed or on a
    // full rebind.
    if ((dirtyFlags & 0x41L) != 0) {

        // safeUnbox turns a null Boolean into false instead of throwing.
        boolean androidxDatabindingViewDataBindingSafeUnboxSelected = ViewDataBinding.safeUnbox(selected);
        if((dirtyFlags & 0x41L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxSelected) {
                    // 0x1000 and 0x800 only record the chosen colour branch in the local copy. No
                    // block below tests them.
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }

        // Null selected unboxes to false, which gives the grey title colour.
        titleTextColor = androidxDatabindingViewDataBindingSafeUnboxSelected ? ViewDataBinding.getColorFromResource(label, R.color.placeholder_title_color) : ViewDataBinding.getColorFromResource(label, R.color.text_gray);
    }
    if ((dirtyFlags & 0x42L) != 0) {

        // Only null is tested, so a count of 0 still takes the non-null branch.
        countNotNull = (count) != (null);
        if((dirtyFlags & 0x42L) != 0) {
            if(countNotNull) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
        }
    }
    if ((dirtyFlags & 0x48L) != 0) {

        // Only null is tested here; a ratio of zero is kept and sets the overlay height to 0.
        ratioNull = (ratio) == (null);
        if((dirtyFlags & 0x48L) != 0) {
            if(ratioNull) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
    }
    if ((dirtyFlags & 0x70L) != 0) {

        // Null unboxes to 0, which is not positive, so the plain title is used.
        accentColorInt0 = ViewDataBinding.safeUnbox(accentColor);

        // Example: 0 or a negative value sets 0x200 and keeps the plain title. A positive value
        // sets 0x400 and its string replaces the title.
        accentColorPositive = (accentColorInt0) > (0);
        if((dirtyFlags & 0x70L) != 0) {
            if(accentColorPositive) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
    }
    // ratio.floatValue() is reached only when ratioNull is false, so it cannot be called on null.
    if ((dirtyFlags & 0x48L) != 0) {
        // without a ratio the default large header overlay height is used
        headerHeight = (ratioNull) ? divider.getResources().getDimension(R.dimen.header_large_transparent_header_overlay) : ratio.floatValue();
    }
    java.lang.Integer imageTint = null;
    // Never null once this block runs, because both branches give an int that is then boxed.
    if ((dirtyFlags & 0x42L) != 0) {
        // Despite its name, a non-null count is passed on as the tint colour; null falls back to
        // the primary colour.
        imageTint = java.lang.Integer.valueOf(countNotNull ? count.intValue() : ViewDataBinding.getColorFromResource(image, R.color.primary_color));
    }
    // a positive value is used as a string resource that replaces the title
    java.lang.String accentTitle = null;
    // Bit 0x400 is set above only when the accent value is positive, so getString is never called
    // with 0 or a negative value.
    if ((dirtyFlags & 0x400L) != 0) {
        // Resources.getString throws if the value is not a valid string resource id.
        accentTitle = getRoot().getContext().getString(accentColorInt0);
    }
    java.lang.String titleText = null;
    // When the accent value is positive, accentTitle was filled in this same pass, because 0x400
    // was set just above.
    if ((dirtyFlags & 0x70L) != 0) {
        // Both the accent value and the title feed the same text, so 0x70 covers bits 0x10 and
        // 0x20.
        titleText = (accentColorPositive) ? accentTitle : title;
    }
    if ((dirtyFlags & 0x44L) != 0) {
        // A null icon clears the image.
        ImageViewBindingAdapter.setImageDrawable(this.image, icon);
    }
    if ((dirtyFlags & 0x42L) != 0) {
        // Written under the same mask that computed the tint, so the value written is never the
        // null default.
        BindingAdapters.setImageTint(this.image, imageTint);
    }
    if ((dirtyFlags & 0x41L) != 0) {
        // Also runs on a full rebind, so a null selected value still gets the grey colour.
        this.label.setTextColor(titleTextColor);
    }
    if ((dirtyFlags & 0x70L) != 0) {
        // A null title with no positive accent value clears the label.
        TextViewBindingAdapter.setText(this.label, titleText);
    }
    if ((dirtyFlags & 0x48L) != 0) {
        // Either getDimension's pixel value or the raw ratio value. A ratio of 0 gives a
        // zero-height divider.
        BindingAdapters.setHeight(this.divider, headerHeight);
    }
  }
}
