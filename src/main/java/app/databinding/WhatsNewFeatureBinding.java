/*
 * Shows one feature highlight: its title and description as text, an icon chosen by the view
 * model, and a tint and text color taken from the view model. The setters for the highlight and
 * the model store their value, set a dirty bit and request a rebind. executeBindings then clears
 * the bits and updates only the affected views. No LiveData is observed, so onFieldChange always
 * returns false and changes arrive only through the setters.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindingadapters.BindingAdapters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.whats_new.WhatsNewViewModel;
import com.velsazo.mijnstucommapp.models.whats_new.FeatureHighlight;

public class WhatsNewFeatureBinding extends WhatsNewBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout;

    private long mDirtyFlags;

    static {
        // There are no included layouts; only the guideline is mapped by id, into slot 4 of the
        // five binding slots.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 4);
    }

    public WhatsNewFeatureBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private WhatsNewFeatureBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the observed-field count because nothing here is observed. Slot 0 is the
        // root layout, and slots 1 to 3 hold the icon and the two text views.
        super(bindingComponent, root, 0
                , (Guideline) bindings[4]
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.icon.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // There is no included binding, so pending work depends only on this binding's own flags.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 marks a full invalidation, next to 0x1 for the highlight and 0x2 for the model;
            // every group mask below (0x7, 0x5, 0x6) includes it.
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 23 routes to setHighlight and 58 to setModel; any other id returns false.
        boolean variableSet = true;
        if (23 == variableId) {
            setHighlight((FeatureHighlight) variable);
        } else if (58 == variableId) {
            setModel((WhatsNewViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHighlight(FeatureHighlight highlight) {
        this.highlight = highlight;
        synchronized (this) {
            // 0x1 makes executeBindings refresh the texts and the icon but not the colors.
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    public void setModel(WhatsNewViewModel model) {
        this.model = model;
        synchronized (this) {
            // 0x2 makes executeBindings refresh the icon and the colors but not the texts.
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FeatureHighlight highlight = this.highlight;
        WhatsNewViewModel model = this.model;
        String description = null;
        int highlightIcon2 = 0;
        String title = null;
        int highlightHeaderTextColor2 = 0;
        Drawable whatsNewHighlightIcon = null;
        Drawable whatsNewModelHighlightIcon1DrawableModelGetHeaderTextColor3 = null;
        boolean highlightIconBoolean0 = false;
        // Example: after only setHighlight the flags are 0x1, so the text and icon are recomputed,
        // but the 0x6 color step is skipped and the earlier tint and text colors stay.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if (highlight != null) {
                    description = highlight.getDescription();
                    title = highlight.getTitle();
                }
            }
            // The icon resource is recomputed on any change because it depends on both the
            // highlight and the model; a null model yields 0.
            highlightIcon2 = model != null ? model.getHighlightIcon(highlight) : 0;
            highlightIconBoolean0 = highlightIcon2 != 0;
            if ((dirtyFlags & 0x7L) != 0) {
                // 0x10 records that a non-zero icon id exists; the drawable is loaded below only
                // then, so resource id 0 is never looked up.
                dirtyFlags |= highlightIconBoolean0 ? 0x10L : 0x8L;
            }
            if ((dirtyFlags & 0x6L) != 0 && model != null) {
                // With a null model the color stays 0, and the 0x6 step still applies that 0 to
                // the tint and both text colors.
                highlightHeaderTextColor2 = model.getHeaderTextColor();
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            whatsNewModelHighlightIcon1DrawableModelGetHeaderTextColor3 = ContextCompat.getDrawable(getRoot().getContext(), highlightIcon2);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A zero icon id leaves the drawable null, which clears any icon the view showed
            // before.
            whatsNewHighlightIcon = highlightIconBoolean0 ? whatsNewModelHighlightIcon1DrawableModelGetHeaderTextColor3 : null;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setImageTint(this.icon, highlightHeaderTextColor2);
            this.subtitle.setTextColor(highlightHeaderTextColor2);
            this.title.setTextColor(highlightHeaderTextColor2);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.icon, whatsNewHighlightIcon);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.subtitle, description);
            TextViewBindingAdapter.setText(this.title, title);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with no observed fields, no callback can mark anything dirty here.
        return false;
    }

}
