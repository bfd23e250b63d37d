/*
 * Drives a support card from a single view model. An observed isEmpty LiveData switches the card
 * between two layouts. When empty, the subtitle and button show and the title is GONE; otherwise
 * the reverse holds, and the image's top margin changes with it. The view model's colors tint the
 * image and the button, and the button's click calls onAddTicketClicked. executeBindings registers
 * the LiveData as local field 0, and each emission reaches onFieldChange, which sets the dirty bit
 * that causes a rebind. The views are kept in this class's own private fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.student_support.overview.TorvaLinOverviewViewModel;

import app.bindingadapters.BindingAdapters;
import androidx.databinding.adapters.Converters;
import listeners.ClickListenerCallbackWithView;

/**
 * Binds the support card to a TorvaLinOverviewViewModel. Bit 0x1 marks a change in the
 * observed isEmpty LiveData, 0x2 a new view model and 0x4 the one-time setup that attaches the
 * click listener.
 */
public class TorvaLinCardBinding2 extends TorvaLinCardBinding implements ClickListenerCallbackWithView.ClickHandlerWithView {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;
    private final android.view.View.OnClickListener mCallback;

    private final CardView cardView;
    private final ImageView imageView;
    private final TextView titleView;
    private final TextView subtitleView;
    private final Button actionButton;

    public TorvaLinCardBinding2(
            DataBindingComponent bindingComponent,
            View root
    ) {
        // mapBindings fills five slots from root: the CardView, the image, the title, the subtitle
        // and the button, in that order.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        5,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }

    private TorvaLinCardBinding2(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The count 1 reserves one observable slot, which executeBindings uses as local field 0
        // for the LiveData.
        super(bindingComponent, root, 1);
        cardView = (CardView) bindings[0];
        cardView.setTag(null);
        imageView = (ImageView) bindings[1];
        imageView.setTag(null);
        titleView = (TextView) bindings[2];
        titleView.setTag(null);
        subtitleView = (TextView) bindings[3];
        subtitleView.setTag(null);
        actionButton = (Button) bindings[4];
        actionButton.setTag(null);
        setRootTag(root);
        // The callback is created before invalidateAll, because the first bind attaches it to the
        // button.
        mCallback = new ClickListenerCallbackWithView(this, 1);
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
            // 0x4 falls inside the masks 0x7, 0x6 and 0x4, so the first bind registers the
            // LiveData, reads the colors and attaches the listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only slot registered, so any other id returns false and triggers no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLiveData((androidx.lifecycle.MutableLiveData<Boolean>) object
                        , fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLiveData(androidx.lifecycle.MutableLiveData<Boolean> ViewModelLiveData, int fieldId) {
        // fieldId 0 is the whole-value change a LiveData emits. It sets bit 0x1 and returns true
        // so a rebind follows, and other field ids are ignored.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 58, the view model, is accepted. Any other id returns false.
        if (58 == variableId) {
            setViewModel((com.velsazo.mijnstucommapp.controller.screens.student_support.overview.TorvaLinOverviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.velsazo.mijnstucommapp.controller.screens.student_support.overview.TorvaLinOverviewViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public final void onClick(int callbackId, android.view.View arg0) {
        // localize variables for thread safety
        // viewModel
        com.velsazo.mijnstucommapp.controller.screens.student_support.overview.TorvaLinOverviewViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no view model the button click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onAddTicketClicked();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The bits are copied and zeroed under the lock, so a LiveData emission arriving
            // during this bind keeps its bit for the next pass.
            mDirtyFlags = 0;
        }
        // field currentViewModelLiveData
        LiveData<Boolean> currentViewModelLiveData = null;
        // field currentViewModelIsEmpty
        Boolean currentViewModelIsEmpty = null;
        // field viewModel
        com.velsazo.mijnstucommapp.controller.screens.student_support.overview.TorvaLinOverviewViewModel viewModel = this.viewModel;
        // field viewModelAddButtonColor
        int viewModelAddButtonColor = 0;
        // field imageViewImageTint
        int imageViewImageTint = 0;
        // field viewModelIsEmptyValue
        boolean viewModelIsEmptyValue = false;
        // field methodResultimageViewGetResourcesGetDimensionMethodResult
        float methodResultimageViewGetResourcesGetDimensionMethodResult = 0f;
        // field methodResultVisibility
        int methodResultVisibility = 0;
        // field methodResultVisibility1
        int methodResultVisibility1 = 0;

        // 0x7 means the LiveData emitted, the view model changed or the refresh is pending, and
        // all three call for the empty state to be recomputed.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.isEmpty
                currentViewModelLiveData = viewModel.isEmpty();
            }
            // The registration runs on every such pass, even with a null view model. It replaces
            // the previously observed LiveData, so an earlier view model's isEmpty stops updating
            // this card.
            updateLiveDataRegistration(0, currentViewModelLiveData);


            if (currentViewModelLiveData != null) {
                // read viewModel.isEmpty.getValue()
                currentViewModelIsEmpty = currentViewModelLiveData.getValue();
            }


            // read safeUnbox(viewModel.isEmpty.getValue())
            viewModelIsEmptyValue = ViewDataBinding.safeUnbox(currentViewModelIsEmpty);
            // safeUnbox maps a null value, from a missing view model or an unset LiveData, to
            // false. The card then shows the title, hides the subtitle and button, and uses
            // card_content_margin_top_large.
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelIsEmptyValue) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }
            // The bits from 0x8 to 0x100 only record branches, and the later masks never test
            // them.
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelIsEmptyValue) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // read imageView.getResources()
            android.content.res.Resources imageViewGetResources = imageView.getResources();
            // read imageView.getResources().getDimension(viewModelIsEmptyValue ? R.dimen.card_content_vertical_margin : R.dimen.card_content_margin_top_large)
            methodResultimageViewGetResourcesGetDimensionMethodResult = imageViewGetResources.getDimension(viewModelIsEmptyValue ? R.dimen.card_content_vertical_margin : R.dimen.card_content_margin_top_large);
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelIsEmptyValue) {
                    // read viewModelIsEmptyValue ? View.VISIBLE : View.GONE
                    methodResultVisibility = View.VISIBLE;
                }
                else {
                    // read viewModelIsEmptyValue ? View.VISIBLE : View.GONE
                    methodResultVisibility = View.GONE;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelIsEmptyValue) {
                    // read viewModelIsEmptyValue ? View.GONE : View.VISIBLE
                    methodResultVisibility1 = View.GONE;
                }
                else {
                    // read viewModelIsEmptyValue ? View.GONE : View.VISIBLE
                    methodResultVisibility1 = View.VISIBLE;
                }
            }
            // The colors depend only on the view model. 0x6 is the view model bit or the refresh
            // bit, so a LiveData emission (0x1) does not reread them. Without a view model both
            // stay 0.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getAddButtonColor()
                    viewModelAddButtonColor = viewModel.getAddButtonColor();
                    // read viewModel.getIconColor()
                    imageViewImageTint = viewModel.getIconColor();
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The title uses the inverse visibility, while the subtitle and button share the
            // empty-state visibility.
            BindingAdapters.setMarginTop(this.imageView, methodResultimageViewGetResourcesGetDimensionMethodResult);
            this.titleView.setVisibility(methodResultVisibility1);
            this.subtitleView.setVisibility(methodResultVisibility);
            this.actionButton.setVisibility(methodResultVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setImageTint(this.imageView, imageViewImageTint);
            // setBackgroundTintList exists only from API 21, so on older devices the button keeps
            // its existing background tint.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.actionButton.setBackgroundTintList(Converters.convertColorToColorStateList(viewModelAddButtonColor));
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The click listener is attached once, on the full refresh.
            this.actionButton.setOnClickListener(mCallback);
        }
    }
}
