/*
 * Binds a placeholder card: an icon with a tint, a title whose colour follows an enabled flag, and
 * a container whose height is set explicitly. Six setters each mark one dirty bit (0x1 enabled,
 * 0x2 colour, 0x4 icon, 0x8 ratio, 0x10 count, 0x20 title) and request a rebind; 0x40 stands for a
 * full rebind. executeBindings derives each view value from its inputs, falls back to resource
 * values when an input is null, and writes only the views whose bits are set.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijncheapp.R;

import app.bindingadapters.BindingAdapters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PlaceholderCardBinding extends CardPlaceholderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // card_placeholder has an id but no bound value; it is found at index 4 and passed to the
        // superclass as the card view.
        sViewsWithIds.put(R.id.card_placeholder, 4);
    }
    private long mDirtyFlags = -1L;
    /**
     * The root LinearLayout, held here so its binding tag can be cleared.
     */
    private final LinearLayout rootLayout;

    public PlaceholderCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PlaceholderCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[4]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (View) bindings[1]
            );
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
                // 0x40 alone is enough for a full pass, because every mask in executeBindings
                // includes it.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each id maps to one setter; unknown ids return false.
        if (24 == variableId) {
            setEnabledFlag((Boolean) variable);
        }
        else if (32 == variableId) {
            setColorRes((Integer) variable);
        }
        else if (33 == variableId) {
            setIcon((Drawable) variable);
        }
        else if (57 == variableId) {
            setRatio((Float) variable);
        }
        else if (35 == variableId) {
            setCount((Integer) variable);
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
    public void setEnabledFlag(Boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setColorRes(Integer ColorRes) {
        this.colorResId = ColorRes;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setIcon(Drawable Icon) {
        this.icon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setCount(Integer Count) {
        this.count = Count;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setRatio(Float Ratio) {
        this.ratio = Ratio;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean Enabled = this.enabled;
        float containerHeight = 0f;
        Integer ColorRes = this.colorResId;
        Drawable Icon = this.icon;
        Float Ratio = this.ratio;
        Integer Count = this.count;
        int countInt3 = 0;
        boolean countIntBoolean = false;
        String Title = this.title;
        int viewTitleColor = 0;
        int viewTintColor = 0;
        boolean ratioIsNull = false;
        boolean colorResIdNotNull = false;
        String countText = null;
        String titleText = null;
        // 0x41 is the enabled bit plus full rebind. A null flag unboxes to false, so the title
        // uses text_gray unless enabled is true, in which case it uses placeholder_title_color.
        if ((dirtyFlags & 0x41L) != 0) {
            boolean enabledValue = ViewDataBinding.safeUnbox(Enabled);
            if ((dirtyFlags & 0x41L) != 0) {
                if (enabledValue) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
            viewTitleColor = (enabledValue) ? (ViewDataBinding.getColorFromResource(titleView, R.color.placeholder_title_color)) : (ViewDataBinding.getColorFromResource(titleView, R.color.text_gray));
        }
        // A non-null colorRes goes to the tint as it is, with no resource lookup; only a null
        // value falls back to the resolved primary_color.
        if ((dirtyFlags & 0x42L) != 0) {
                colorResIdNotNull = (ColorRes) != (null);
            if ((dirtyFlags & 0x42L) != 0) {
                if (colorResIdNotNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
                viewTintColor = (colorResIdNotNull) ? (ColorRes) : (ViewDataBinding.getColorFromResource(iconView, R.color.primary_color));
        }
        // A null ratio uses the header overlay dimension, in pixels, as the height; otherwise the
        // Float itself becomes the height.
        if ((dirtyFlags & 0x48L) != 0) {
                ratioIsNull = (Ratio) == (null);
            if ((dirtyFlags & 0x48L) != 0) {
                if (ratioIsNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                containerHeight = (ratioIsNull) ? (container.getResources().getDimension(R.dimen.header_large_transparent_header_overlay)) : (Ratio);
        }
        // Count and title share the 0x70 mask because the text shown depends on both: a count of 0
        // or null keeps the title, and a positive count replaces it.
        if ((dirtyFlags & 0x70L) != 0) {
                countInt3 = (ViewDataBinding.safeUnbox(Count));
                countIntBoolean = (countInt3) > (0);
            if ((dirtyFlags & 0x70L) != 0) {
                if (countIntBoolean) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // a positive count is a string resource shown instead of the title
        if ((dirtyFlags & 0x400L) != 0) {
            // Bit 0x400 exists only in this local copy of the mask and is set a few lines above in
            // the same pass, so the string lookup runs only for a positive count.
            countText = getRoot().getContext().getString(countInt3);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // For example, a null count with a title set shows the title, while a positive string
            // id as count shows that string whatever the title is.
            titleText = (countIntBoolean) ? (countText) : (Title);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // A null icon clears the image.
            ImageViewBindingAdapter.setImageDrawable(this.iconView, Icon);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            BindingAdapters.setImageTint(this.iconView, viewTintColor);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.titleView.setTextColor(viewTitleColor);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            BindingAdapters.setHeight(this.container, containerHeight);
        }
    }

}
