/*
 * Binds a card header with an icon and a title from five optional inputs: a selected flag, a title
 * resource, a color, a subtitle string and an icon drawable. Each setter stores its value, sets
 * its own dirty bit (0x1 selected, 0x2 title resource, 0x4 color, 0x8 subtitle, 0x10 icon, with
 * 0x20 a full refresh) and requests a rebind. executeBindings derives the title text color, the
 * title text and the icon tint from those values and writes only the views whose masks are hit.
 * Because of this, the title text is rewritten when either the title resource or the subtitle
 * changes.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindingadapters.BindingAdapters;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velsazo.mijncheapp.R;

public class TitleIconCardBinding extends CardHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public TitleIconCardBinding(final DataBindingComponent bindingComponent, final View root) {
        // Three slots: the card at 0, the icon at 1 and the title at 2; all of them carry
        // expressions, so no id table is needed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TitleIconCardBinding(
        final DataBindingComponent bindingComponent,
        final View root,
        final Object[] bindings
    ) {
        super(bindingComponent, root, 0, (CardView) bindings[0], (ImageView) bindings[1], (TextView) bindings[2]);
        this.cardView.setTag(null);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask below (0x21, 0x2a, 0x24 and 0x30), so a full refresh
            // writes every view.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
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
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Each id maps to one setter; a value of the wrong type fails the cast with
        // ClassCastException, and a null is passed on to the setter.
        if (24 == variableId) {
            setSelected((Boolean) variable);
        } else if (35 == variableId) {
            setTitleRes((Integer) variable);
        } else if (32 == variableId) {
            setColor((Integer) variable);
        } else if (34 == variableId) {
            setSubtitle((String) variable);
        } else if (33 == variableId) {
            setIcon((Drawable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setColor(final Integer Color) {
        // The value is used as a finished color, not a resource, because executeBindings hands it
        // straight to the tint when it is not null.
        this.mColorRes = Color;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setIcon(final Drawable Icon) {
        this.mIcon = Icon;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(final String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setTitleRes(final Integer TitleRes) {
        this.mTitleRes = TitleRes;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    public void setSelected(final Boolean Selected) {
        // Stores the value in mEnabled under id 24; the flag chooses the title text color.
        this.mEnabled = Selected;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean enabled = mEnabled;
        Integer titleRes = mTitleRes;
        Integer colorRes = mColorRes;
        String subtitle = mSubtitle;
        Drawable icon = mIcon;
        boolean colorJavaLangObjectNull = false;
        int constructorParam2Color;
        if ((dirtyFlags & 0x21L) != 0) {
            // A null flag counts as false, which gives the gray text color.
            boolean enabledSafeUnbox = ViewDataBinding.safeUnbox(enabled);
            if ((dirtyFlags & 0x21L) != 0) {
                if (enabledSafeUnbox) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            constructorParam2Color = ViewDataBinding.getColorFromResource(this.titleView,
                    enabledSafeUnbox ? R.color.placeholder_title_color : R.color.text_gray);
        } else {
            constructorParam2Color = 0;
        }
        int titleResSafeUnboxInt;
        boolean titleResSafeUnboxIntGreaterThan0;
        if ((dirtyFlags & 0x2aL) != 0) {
            // A null resource unboxes to 0, which is not positive, so the subtitle is shown
            // instead.
            titleResSafeUnboxInt = ViewDataBinding.safeUnbox(titleRes);
            titleResSafeUnboxIntGreaterThan0 = titleResSafeUnboxInt > 0;
            if ((dirtyFlags & 0x2aL) != 0) {
                if (titleResSafeUnboxIntGreaterThan0) {
                    // 0x80 marks a positive resource, and the getString call below runs only when
                    // it is set, so a resource of 0 never reaches getString.
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        } else {
            titleResSafeUnboxInt = 0;
            titleResSafeUnboxIntGreaterThan0 = false;
        }
        if ((dirtyFlags & 0x24L) != 0) {
            colorJavaLangObjectNull = (colorRes) != (null);
            if ((dirtyFlags & 0x24L) != 0) {
                if (colorJavaLangObjectNull) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        }
        // color != null ? color : @color/primary_color
        Integer color = (dirtyFlags & 0x24L) != 0
                ? Integer.valueOf(colorJavaLangObjectNull ? colorRes.intValue()
                        : ViewDataBinding.getColorFromResource(this.iconView, R.color.primary_color))
                : null;
        // Example: titleRes 0 with the subtitle "Rooms" shows "Rooms", while a positive titleRes
        // shows that resource's text and ignores the subtitle. In every other case titleResString
        // stays null.
        String titleResString = (dirtyFlags & 0x80L) != 0
                ? getRoot().getContext().getString(titleResSafeUnboxInt) : null;
        // a positive title resource takes precedence over the subtitle text
        String titleString;
        if ((dirtyFlags & 0x2aL) != 0) {
            titleString = titleResSafeUnboxIntGreaterThan0 ? titleResString : subtitle;
        } else {
            titleString = null;
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The drawable is set when the icon changed or on a full refresh; a null icon clears
            // the image.
            ImageViewBindingAdapter.setImageDrawable(this.iconView, icon);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // The tint follows only color changes (or a full refresh), so replacing the icon keeps
            // the current tint.
            BindingAdapters.setImageTint(this.iconView, color);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // If only other inputs changed, constructorParam2Color is 0 but is never written,
            // because this write uses the same 0x21 guard that computed it.
            this.titleView.setTextColor(constructorParam2Color);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleString);
        }
    }
}
