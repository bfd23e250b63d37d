/*
 * Binds one enrollment progress entry to a card that holds a pie chart, a title and an icon, and
 * puts a click handler on the card. The setters for progress, loading and view model store the
 * value, set a dirty bit under the object's lock and request a rebind. executeBindings later takes
 * and clears those bits and updates only the views whose inputs changed; bit 0x8 updates every
 * view. A click on the card reaches onClick through the listener made in the constructor, and
 * passes the current progress to the view model's updateScrollPosition when loading is true.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.dashboard.viewholders.EnrollmentProgressPieChart;
import com.velsazo.mijnstucommapp.controller.screens.registration.RegistrationViewModel;
import com.velsazo.mijnstucommapp.models.registration.EnrollmentProgress;

import listeners.ClickListenerCallbackWithView;

public class EnrollmentProgressBinding2 extends RegistrationHeaderBinding implements ClickListenerCallbackWithView.ClickHandlerWithView {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps the layout ids of views that carry no binding tag to their slots in the bindings array:
     * slots 4 to 6, after the tagged slots 0 to 3.
     */
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.cl_registration_header, 4);
        VIEW_IDS.put(R.id.rl_progress_header_icon, 5);
        VIEW_IDS.put(R.id.iv_enrollment_progress_icon, 6);
    }

    // Dirty bits: 0x1 progress, 0x2 loading, 0x4 view model, 0x8 full rebind.
    private long dirtyFlags = -1L;

    private final View.OnClickListener clickListener;

    public EnrollmentProgressBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 7-slot array, tagged views by their tag index and the VIEW_IDS views
        // by their given slot; the private constructor then casts each slot to the type the
        // superclass takes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }

    private EnrollmentProgressBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[4], (CardView) bindings[0], (EnrollmentProgressPieChart) bindings[1]
                , (ImageView) bindings[6], (ImageView) bindings[3], (RelativeLayout) bindings[5]
                , (TextView) bindings[2]
        );
        // These views were found through their binding tags, and the tags are cleared once the
        // references are held.
        this.cardView.setTag(null);
        this.progressChart.setTag(null);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Callback number 1 sends the card click back to onClick on this binding.
        this.clickListener = new listeners.ClickListenerCallbackWithView(this, 1);
        // Leaves only the full-rebind bit set, so the first executeBindings pass sets every view.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout has no observed local fields, so a field change never asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown variable ids return false so the caller can tell the variable was not taken; a
        // value of the wrong type fails its cast with ClassCastException.
        if (23 == variableId) {
            setProgress((com.velsazo.mijnstucommapp.models.registration.EnrollmentProgress) variable);
        } else if (19 == variableId) {
            setLoading((java.lang.Boolean) variable);
        } else if (58 == variableId) {
            setViewModel((com.velsazo.mijnstucommapp.controller.screens.registration.RegistrationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLoading(Boolean Loading) {
        this.loading = Loading;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setProgress(EnrollmentProgress Progress) {
        // Bit 0x1 reaches only the pie chart and the title, through mask 0x9 in executeBindings.
        this.progress = Progress;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setViewModel(RegistrationViewModel ViewModel) {
        // Bit 0x4 matches no mask in executeBindings; the view model is read only by onClick.
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public final void onClick(int _internalCallbackNum, android.view.View callbackArg0) {
        com.velsazo.mijnstucommapp.models.registration.EnrollmentProgress progress = this.progress;
        java.lang.Boolean loading = this.loading;
        com.velsazo.mijnstucommapp.controller.screens.registration.RegistrationViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);

        // A null loading counts as false when the card is clicked before setLoading; the
        // null check on the view model comes second.
        if (ViewDataBinding.safeUnbox(loading) && viewModelJavaLangObjectNull) {
            viewModel.updateScrollPosition(progress);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits in one locked step means a setter that runs while views
            // are updated sets fresh bits and causes another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean loading = this.loading;
        String progressName = null;
        com.velsazo.mijnstucommapp.models.registration.EnrollmentProgress progress = this.progress;
        int iconViewVisibility = 0;

        // Mask 0x9 is progress or full rebind; with a null progress the title is set to null and
        // the chart receives null.
        if ((dirtyFlags & 0x9L) != 0 && progress != null) {
            progressName = progress.getName();
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Example: loading null unboxes to false, so the icon is set to GONE; loading true
            // leaves the visibility at 0, which is View.VISIBLE.
            boolean loadingSafeUnbox = ViewDataBinding.safeUnbox(loading);
            if ((dirtyFlags & 0xaL) != 0) {
                if (loadingSafeUnbox) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if (!loadingSafeUnbox) {
                iconViewVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The same listener instance is kept, so it is attached only on a full rebind.
            this.cardView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            com.velsazo.mijnstucommapp.controller.screens.dashboard.viewholders.EnrollmentProgressPieChart.populatePieChart(this.progressChart, progress);
            TextViewBindingAdapter.setText(this.titleView, progressName);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.iconView.setVisibility(iconViewVisibility);
        }

    }

}
