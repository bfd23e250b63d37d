/*
 * Connects the beta-tester screen's views to a BetaTesterViewModel through the Android data
 * binding library. The constructor places the inflated views into an eight-slot array and passes
 * the named ones to the base binding. It then wires two click callbacks and marks everything
 * dirty. setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock and touches only the views those
 * bits cover, and clicks come back through the two onClick methods to the current view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindingadapters.BindingAdapters;
import app.bindingadapters.NavigationViewModel;
import com.google.android.material.button.MaterialButton;
import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.beta_tester.BetaTesterViewModel;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import listeners.ClickListenerCallback;
import listeners.ClickListenerCallbackWithView;

public class BetaTesterBinding2 extends BetaTesterBinding implements ClickListenerCallback.ClickHandler,
        ClickListenerCallbackWithView.ClickHandlerWithView {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no binding expressions to slots 4–7 so that mapBindings can
     * still place them in the array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final Runnable headerRunnable;
    @Nullable
    private final View.OnClickListener onClickListener;
    /**
     * Bit 0x1 means the view model changed and 0x2 means a full rebind. All reads and writes
     * happen inside synchronized(this).
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sv_container, 4);
        sViewsWithIds.put(R.id.cv_beta_tester, 5);
        sViewsWithIds.put(R.id.ll_cv_container, 6);
        sViewsWithIds.put(R.id.text_title, 7);
    }

    public BetaTesterBinding2(@NonNull DataBindingComponent bindingComponent,
                              @NonNull View root) {
        // Slot 0 holds the root ConstraintLayout, slots 1–3 hold the header, the divider and the
        // submit button, and slots 4–7 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes,
                sViewsWithIds));
    }

    private BetaTesterBinding2(DataBindingComponent bindingComponent,
                               View root,
                               Object[] bindings) {
        // The 0 says this binding observes no fields, which matches onFieldChange ignoring every
        // id.
        super(bindingComponent, root, 0,
                (MaterialButton) bindings[3],
                (CustomHeader) bindings[1],
                (CardView) bindings[5],
                (LinearLayout) bindings[6],
                (ScrollView) bindings[4],
                (TextView) bindings[7],
                (View) bindings[2]);

        mDirtyFlags = -1L;
        // Clears the tags that mapBindings used to find these views.
        submitButton.setTag(null);
        header.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        divider.setTag(null);
        setRootTag(root);

        // Each callback is built with this binding as its handler and with its own id: 1 for the
        // header runnable and 2 for the submit button listener.
        headerRunnable = new ClickListenerCallback(this, 1);
        onClickListener = new ClickListenerCallbackWithView(this, 2);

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
            // Plain assignment, not OR: bit 0x1 is dropped, but every mask in executeBindings that
            // tests 0x1 also tests 0x2, so nothing is lost.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The same id that setViewModel passes to notifyPropertyChanged, so setting it by id or
        // directly has the same effect.
        if (58 == variableId) {
            setViewModel((BetaTesterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable BetaTesterViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public final void onClick(int viewId, android.view.View callbackArg_0) {
        BetaTesterViewModel ViewModel = this.viewModel;
        // A click that arrives before any view model is set does nothing.
        boolean viewModelJavaLangObjectNull = (ViewModel) != null;
        if (viewModelJavaLangObjectNull) {
            ViewModel.openBetaTestPage();
        }
    }

    @Override
    public final void onClick(int sourceId) {
        NavigationViewModel ViewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = (ViewModel) != null;
        if (viewModelJavaLangObjectNull) {
            ViewModel.onRefresh();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the bits under the lock, so a change that arrives during this pass
            // sets fresh bits and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelEndPaddingR1Dimenheader_default_2_lines_transparent_header_overlay = 0;
        NavigationViewModel viewModel = this.viewModel;
        // Example: after setViewModel only, the flags are 0x1, so the height is read. With a null
        // view model the height stays 0.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
                // read viewModel.getDimensionWithStatusBar(R.dimen.header_default_2_lines_transparent_header_overlay)
                viewModelEndPaddingR1Dimenheader_default_2_lines_transparent_header_overlay = viewModel
                        .getDimensionWithStatusBar(R.dimen.header_default_2_lines_transparent_header_overlay);
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            this.submitButton.setOnClickListener(onClickListener);
            CustomHeader.bindLeftIconClickRunnable(header, headerRunnable);
            header.setIconLeft(R.drawable.ic_chevron_left);
            CustomHeader.bindLeftIconDescription(header, R.string.access_content_description_icon_back);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs whenever either bit is set, so the divider's height is reset to 0 if the view
            // model becomes null.
            BindingAdapters.setHeight(this.divider, viewModelEndPaddingR1Dimenheader_default_2_lines_transparent_header_overlay);
        }
    }

}
