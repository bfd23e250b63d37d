/*
 * Binds a what's-new screen to a WhatsNewViewModel using three dirty bits: 0x1 for the highlight
 * list LiveData, 0x2 for setViewModel and 0x4 for invalidateAll. executeBindings reads the header
 * colours and the highlight list from the model. It then tints the image and text, paints the
 * container background and submits the list to the RecyclerView, and it attaches the button's
 * click listener only on the setup bit. A button click calls the model's onFinished.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.bindingadapters.BindingAdapters;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.velsazo.mijnstucommapp.controller.screens.whats_new.WhatsNewActivity;
import com.velsazo.mijnstucommapp.controller.screens.whats_new.WhatsNewViewModel;
import com.velsazo.mijnstucommapp.models.whats_new.FeatureHighlight;

import java.util.List;

/**
 * Implements the with-view click callback so the single button listener built in the constructor
 * reports back here.
 */
@SuppressWarnings("unchecked")
public class WhatsNewBinding2 extends WhatsNewBinding implements listeners.ClickListenerCallbackWithView.ClickHandlerWithView {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts and no id-only views, so mapBindings fills the five slots from bound
        // views alone.
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final ConstraintLayout container;
    @NonNull
    private final View.OnClickListener clickListener;
    /**
     * Starts at -1, but the constructor's invalidateAll leaves only 0x4.
     */
    private long dirtyFlags = -1;

    public WhatsNewBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * Slots: 0 container, 1 text, 2 list, 3 button, 4 image. The 1 passed to the base class is the
     * single LiveData id, handled by onFeatureListChanged.
     */
    private WhatsNewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (Button) bindings[3], (ImageView) bindings[4], (RecyclerView) bindings[2], (TextView) bindings[1]);
        this.button.setTag(null);
        this.image.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.recyclerView.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        this.clickListener = new listeners.ClickListenerCallbackWithView(this, 1);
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
            // Setting only 0x4 still reaches every mask in executeBindings (0x4, 0x6 and 0x7), so
            // the next pass writes everything and attaches the click listener.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldID, Object object, int fieldID) {
        switch (localFieldID) {
            case 0:
                return onFeatureListChanged((androidx.lifecycle.MutableLiveData) object, fieldID);
        }
        return false;
    }

    /**
     * Only variable id 58, the id setViewModel also notifies, is accepted. Other ids return false,
     * and a wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (58 == variableId) {
            setViewModel((WhatsNewViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x1 reaches only the list block (mask 0x7), not the colour writes (mask 0x6).
     */
    private boolean onFeatureListChanged(androidx.lifecycle.MutableLiveData<List<FeatureHighlight>> featureList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 makes the next pass re-read both colours and re-fetch the list from the new model.
     */
    public void setViewModel(@Nullable WhatsNewViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. The colours are plain getters, so they
        // refresh only on a new model or invalidateAll, while the list is re-fetched and
        // resubmitted on any bit.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelBackgroundColor = 0;
        int viewModelTintColor = 0;
        Drawable viewModelBackgroundColorBindingAdaptersColorDeltaViewModelBackgroundColor = null;
        List<FeatureHighlight> featureListGetValue = null;
        WhatsNewViewModel viewModel = this.viewModel;
        LiveData<List<FeatureHighlight>> featureList = null;
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getHeaderBackgroundColor()
                    viewModelBackgroundColor = viewModel.getHeaderBackgroundColor();
                    // read viewModel.getHeaderTextColor()
                    viewModelTintColor = viewModel.getHeaderTextColor();
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    // convertColorToDrawable turns the colour int into a drawable for the
                    // container background. With a null model the colour stays 0 and is still
                    // converted.
                    viewModelBackgroundColorBindingAdaptersColorDeltaViewModelBackgroundColor = Converters.convertColorToDrawable(viewModelBackgroundColor);
                }
            }
            if (viewModel != null) {
                featureList = viewModel.getHighlights();
            }
            // Registering under id 0 routes list changes to onFeatureListChanged. A null model
            // passes null, which drops the observer.
            updateLiveDataRegistration(0, featureList);
            if (featureList != null) {
                // read featureList.getValue()
                featureListGetValue = featureList.getValue();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.button.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The header text colour doubles as the image tint.
            BindingAdapters.setImageTint(this.image, viewModelTintColor);
            ViewBindingAdapter.setBackground(this.container, viewModelBackgroundColorBindingAdaptersColorDeltaViewModelBackgroundColor);
            this.textView.setTextColor(viewModelTintColor);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null list is passed on unchanged when the model or its value is null.
            WhatsNewActivity.submitHighlights(this.recyclerView, featureListGetValue);
        }
    }

    /**
     * The only listener has source id 1, so the id and the view are ignored. A null model makes
     * the click a no-op.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        WhatsNewViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = (viewModel != null);
        if (viewModelNotNull) {
            viewModel.onFinished();
        }
    }
}
