/*
 * Binds the walkthrough screen: it locates the views, routes button clicks to the
 * WalkThroughViewModel, and copies the model's colors, padding and last-slide state into the
 * views. Setters and LiveData callbacks only set bits in dirtyFlags: 0x1 for a last-slide change,
 * 0x2 for a new view model and 0x4 for a full rebind. executeBindings later applies them in one
 * pass. Until setViewModel runs, clicks are ignored and colors and padding bind as 0.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.walkthrough.WalkThroughViewModel;
import listeners.ClickListenerCallbackWithView;

/**
 * Acts as its own click handler: both listeners created in the constructor call onClick with their
 * id.
 */
public class WalkThroughBinding2 extends WalkThroughBinding implements ClickListenerCallbackWithView.ClickHandlerWithView {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Tells mapBindings which bindings slot each listed view id fills: the page indicator 3, the
     * view pager 4 and the buttons container 5; slots 0 to 2 are not listed here.
     */
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.walkthrough_page_indicator, 3);
        viewsWithIds.put(R.id.walkthrough_viewpager, 4);
        viewsWithIds.put(R.id.walkthrough_buttons_container, 5);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.TextView nextButton;
    // click listeners
    private final android.view.View.OnClickListener skipClickListener;
    /**
     * Ids 1 and 2 are the sourceId values onClick switches on; executeBindings attaches id 1 to
     * nextPageButton and id 2 to nextButton.
     */
    private final android.view.View.OnClickListener nextClickListener;
    // state
    private long dirtyFlags = -1L;

    public WalkThroughBinding2(DataBindingComponent bindingComponent, View root) {
        // Requests 6 slots, one for each index 0 to 5 read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private WalkThroughBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed slots; slot 0 holds the last-slide LiveData.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.velsazo.mijnstucommapp.controller.screens.walkthrough.WalkThroughPageIndicator) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
        );
        // Clears the tag of each mapped view, here and for rootLayout and nextButton below.
        this.nextPageButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nextButton = (android.widget.TextView) bindings[2];
        this.nextButton.setTag(null);
        setRootTag(root);
        // listeners
        skipClickListener = new ClickListenerCallbackWithView(this, 1);
        nextClickListener = new ClickListenerCallbackWithView(this, 2);
        // Marks everything pending, so the first pass attaches the listeners and reads every
        // value.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: 0x4 alone passes all three masks in executeBindings (0x4,
                // 0x6, 0x7), so the full pass runs.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed; any other id returns false and changes no flags.
        switch (localFieldId) {
            case 0 :
                return onNextEnabledChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onNextEnabledChanged(LiveData<Boolean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // 0x1 passes the 0x7 mask but not 0x6, so a last-slide change updates visibility
                // and button text without rereading colors or padding; a fieldId other than 0
                // leaves the flags as they are.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 58 is the generated id of the view model variable
        if (58 == variableId) {
            // A variable of the wrong type for id 58 makes this cast throw ClassCastException;
            // other ids return false and change nothing.
            setViewModel((WalkThroughViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(WalkThroughViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x2 passes the 0x6 and 0x7 masks but not 0x4, so colors, padding and slide state are
            // reread while the listeners stay as they were.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                WalkThroughViewModel viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Listener id 1 belongs to nextPageButton, so its clicks call skipWalkThrough;
                // with no view model the click is dropped, and case 2 does the same for nextButton
                // and nextSlide.
                if (viewModelJavaLangObjectNull) {



                    viewModel.skipWalkThrough();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                WalkThroughViewModel viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.nextSlide();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under one lock, so a change arriving during this pass sets
            // fresh bits and brings another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field currentViewModel.isLastSlideLiveData()?
        boolean currentViewModelIsLastSlideLiveDataGet = false;
        // field currentViewModel.getBackgroundColor()
        int currentViewModelGetBackgroundColor = 0;
        // field currentViewModelTextColor
        int currentViewModelTextColor = 0;
        // field currentViewModelIsLastSlideLiveData
        androidx.lifecycle.LiveData<java.lang.Boolean> currentViewModelIsLastSlideLiveData = null;
        // field currentViewModelPadding
        int currentViewModelPadding = 0;
        // field view_visibility
        int viewVisibility = 0;
        // field currentViewModel.isLastSlideLiveData().getValue()
        java.lang.Boolean currentViewModelIsLastSlideLiveDataGetValue = null;
        // field button_text
        java.lang.String buttonText = null;
        // viewModel
        WalkThroughViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {


            // Runs on a new view model or a full rebind only; with a null view model these values
            // stay 0, giving a fully transparent text color and no padding.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read currentViewModel.getHeaderBackgroundColor()
                        currentViewModelGetBackgroundColor = viewModel.getHeaderBackgroundColor();
                        // read currentViewModel.getDimensionWithStatusBar(R.dimen.zero_dp)
                        currentViewModelPadding = viewModel.getDimensionWithStatusBar(R.dimen.zero_dp);
                        // read currentViewModel.getHeaderTextColor()
                        currentViewModelTextColor = viewModel.getHeaderTextColor();
                    }
            }
            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read currentViewModel.isLastSlideLiveData()
                        currentViewModelIsLastSlideLiveData = viewModel.isLastSlideLiveData();
                    }
                    // Moves observation to the current LiveData, or to none when the view model is
                    // null; later value changes return through onFieldChange as local field 0.
                    updateLiveDataRegistration(0, currentViewModelIsLastSlideLiveData);


                    // A null LiveData or a null value unboxes to false, which keeps nextPageButton
                    // visible and the next_slide text.
                    if (currentViewModelIsLastSlideLiveData != null) {
                        // read currentViewModel.isLastSlideLiveData().getValue()
                        currentViewModelIsLastSlideLiveDataGetValue = currentViewModelIsLastSlideLiveData.getValue();
                    }
                    // read ViewDataBinding.safeUnbox(currentViewModel.isLastSlideLiveData().getValue())
                    currentViewModelIsLastSlideLiveDataGet = ViewDataBinding.safeUnbox(currentViewModelIsLastSlideLiveDataGetValue);
                if((dirtyFlags & 0x7L) != 0) {
                    if(currentViewModelIsLastSlideLiveDataGet) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read ViewDataBinding.safeUnbox(currentViewModel.isLastSlideLiveData().getValue()) ? View.GONE : View.VISIBLE
                    viewVisibility = (currentViewModelIsLastSlideLiveDataGet) ? (8) : (0);



                // Example: true gives visibility 8 (GONE) to nextPageButton and the continue_slide
                // string to nextButton; false gives 0 (VISIBLE) and next_slide.
                if((dirtyFlags & 0x7L) != 0) {
                    if(currentViewModelIsLastSlideLiveDataGet) {



                                // read ViewDataBinding.safeUnbox(currentViewModel.isLastSlideLiveData().getValue()) ? @string/continue_slide : @string/next_slide
                                buttonText = ((currentViewModelIsLastSlideLiveDataGet) ? (nextButton.getResources().getString(R.string.continue_slide)) : (nextButton.getResources().getString(R.string.next_slide)));
                    }
                    else {



                                // read ViewDataBinding.safeUnbox(currentViewModel.isLastSlideLiveData().getValue()) ? @string/continue_slide : @string/next_slide
                                buttonText = ((currentViewModelIsLastSlideLiveDataGet) ? (nextButton.getResources().getString(R.string.continue_slide)) : (nextButton.getResources().getString(R.string.next_slide)));
                    }
                }
            }
        }
        // Listeners are attached only in a full pass, which the constructor's invalidateAll
        // triggers; setViewModel alone does not reattach them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.nextPageButton.setOnClickListener(skipClickListener);
            this.nextButton.setOnClickListener(nextClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.nextPageButton.setTextColor(currentViewModelTextColor);
            // Sets the same padding on all four sides of the root layout, and the background is
            // then painted from the color through a ColorDrawable.
            ViewBindingAdapter.setPadding(this.rootLayout, currentViewModelPadding);
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(currentViewModelGetBackgroundColor));
            this.nextButton.setTextColor(currentViewModelTextColor);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.nextPageButton.setVisibility(viewVisibility);
            TextViewBindingAdapter.setText(this.nextButton, buttonText);
        }
    }
}
