/*
 * Concrete binding for the talent start screen, which includes a full-screen placeholder card
 * binding. After the view model is set through setViewModel, executeBindings registers three of
 * its LiveData values in observer slots 0 to 2: the error flag, the loading flag and the error
 * message. Each later change sets that slot's dirty bit and triggers another pass. Each pass takes
 * and clears the bits under the lock, recomputes only the groups whose bits are set, writes
 * visibility, colours, the icon and its description and the placeholder title, and then flushes
 * the included placeholder binding. Clicks on the icon and on the action button reach onClick with
 * source ids 1 and 2.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import listeners.ClickListenerCallbackWithView;
import androidx.appcompat.content.res.AppCompatResources;
import app.bindingadapters.BindingAdapters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import com.velsazo.mijncheapp.R;

public class TalentStartBinding2 extends TalentStartBinding implements ClickListenerCallbackWithView.ClickHandlerWithView {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are eight slots; the root (slot 0) includes card_placeholder_full_screen, whose
        // binding lands in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"card_placeholder_full_screen"},
            new int[] {7},
            new int[] {R.layout.card_placeholder_full_screen});
        sViewsWithIds = null;
    }
    /**
     * Dirty bits are 0x1 for the error LiveData, 0x2 for the loading LiveData, 0x4 for the
     * error-message LiveData, 0x8 for the view model and 0x10 for a full rebind. The higher bits,
     * from 0x20 to 0x4000, are branch markers set in executeBindings' local copy, and only 0x1000
     * is read afterwards.
     */
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout root;
    @NonNull
    private final CardPlaceholderBinding cardPlaceholder;
    @NonNull
    private final android.view.View backgroundView;
    @NonNull
    private final android.widget.ImageView iconView;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final androidx.cardview.widget.CardView cardView;
    @NonNull
    private final android.widget.Button actionButton;
    // listeners
    private final android.view.View.OnClickListener chevronClickListener;
    private final android.view.View.OnClickListener talentClickListener;

    public TalentStartBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slots are 0 root, 1 image, 2 background, 3 icon, 4 title, 5 card, 6 action button
        // and 7 the included placeholder.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TalentStartBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable local fields, one for each LiveData slot dispatched in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            );
        this.image.setTag(null);
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.cardPlaceholder = (CardPlaceholderBinding) bindings[7];
        setContainedBinding(this.cardPlaceholder);
        this.backgroundView = (android.view.View) bindings[2];
        this.backgroundView.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[3];
        this.iconView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[4];
        this.titleView.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[5];
        this.cardView.setTag(null);
        this.actionButton = (android.widget.Button) bindings[6];
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        this.chevronClickListener = new ClickListenerCallbackWithView(this, 2);
        this.talentClickListener = new ClickListenerCallbackWithView(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full-rebind bit, which every mask in
                // executeBindings includes.
                dirtyFlags = 0x10L;
        }
        // The included placeholder keeps its own dirty flags, so it must be invalidated as well.
        cardPlaceholder.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts.
        if (cardPlaceholder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the placeholder's own LiveData observers follow the same lifecycle.
        cardPlaceholder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 58, the id passed to notifyPropertyChanged for the view model, is handled; any
        // other id returns false.
        if (58 == variableId) {
            setViewModel((com.velsazo.mijnstucommapp.controller.screens.talent.start.TalentStartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.velsazo.mijnstucommapp.controller.screens.talent.start.TalentStartViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 on its own re-reads every LiveData and colour, because each group's mask
            // includes it.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateLiveDataRegistration calls: 0 is hasError(), 1 is
        // fragmentOpenedViaBottomBar and 2 is getErrorMessage(). Returning true tells the
        // framework that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeHasError((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeIsLoading((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeUnreadCount((LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHasError(LiveData<Boolean> ViewModelHasError, int fieldId) {
        // A LiveData change is reported with field id 0, so only that id marks the bit and other
        // ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsLoading(MutableLiveData<Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUnreadCount(LiveData<Integer> ViewModelUnreadCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                com.velsazo.mijnstucommapp.controller.screens.talent.start.TalentStartViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // The click reads the same LiveData that drives the icon below. A null value
                    // unboxes to false, so onRefresh still runs, while a null LiveData skips the
                    // call.
                    LiveData<Boolean> viewModelIsLoading = viewModel.fragmentOpenedViaBottomBar;
                    // the icon only navigates back while not loading
                    if (viewModelIsLoading != null && !ViewDataBinding.safeUnbox(viewModelIsLoading.getValue())) {
                        viewModel.onRefresh();
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.velsazo.mijnstucommapp.controller.screens.talent.start.TalentStartViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Only a null view model suppresses this click.
                    viewModel.navigateToTalent();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the bits are taken and cleared under the lock, changes that arrive during
            // this pass set new bits and cause another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.velsazo.mijnstucommapp.controller.screens.talent.start.TalentStartViewModel viewModel = this.viewModel;
        // visibility of the header image and the card
        int viewVisibleError8Gone;
        // visibility of the placeholder and the background
        int viewVisibleError2Visible;
        // Each local defaults to 0 or null when its group is skipped; the matching view writes
        // below use the same masks, so those defaults are never applied.
        int colorRes;
        int colorInt;
        android.graphics.drawable.Drawable drawableUtilsGetDrawableIconRes;
        int iconRes;
        int viewModelGetErrorMessageInt0;
        boolean hasErrorMessage;

        // Each group below runs when its own LiveData bit, the view model bit or the full-rebind
        // bit is set, and 0x1f is the union of all of them.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {
                LiveData<Boolean> viewModelHasError = null;
                if (viewModel != null) {
                    // read hasError
                    viewModelHasError = viewModel.hasError();
                }
                // Re-registering on each pass moves the observer to the current view model's
                // LiveData, and null drops the observation for slot 0.
                updateLiveDataRegistration(0, viewModelHasError);
                boolean hasError = ViewDataBinding.safeUnbox(viewModelHasError != null ? viewModelHasError.getValue() : null);
                if ((dirtyFlags & 0x19L) != 0) {
                    if (hasError) {
                            dirtyFlags |= 0x40L | 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x20L | 0x2000L;
                    }
                }
                // Example: hasError true hides the header image and the card and shows the
                // placeholder and the background, and false does the reverse. A null value unboxes
                // to false.
                viewVisibleError8Gone = hasError ? android.view.View.GONE : android.view.View.VISIBLE;
                viewVisibleError2Visible = hasError ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            else {
                viewVisibleError8Gone = 0;
                viewVisibleError2Visible = 0;
            }

            // The colours come from plain getters, not LiveData, so they refresh only on a new
            // view model or a full rebind.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                colorRes = viewModel.getIconColor();
                colorInt = viewModel.getHeaderTextColor();
            }
            else {
                colorRes = 0;
                colorInt = 0;
            }

            if ((dirtyFlags & 0x1aL) != 0) {
                MutableLiveData<Boolean> viewModelIsLoading = null;
                if (viewModel != null) {
                    // read isLoading
                    viewModelIsLoading = viewModel.fragmentOpenedViaBottomBar;
                }
                updateLiveDataRegistration(1, viewModelIsLoading);
                boolean isLoading = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (isLoading) {
                            dirtyFlags |= 0x100L | 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L | 0x200L;
                    }
                }
                Context context = iconView.getContext();
                // True shows the talent icon with no content description (0), and false shows the
                // back chevron with the back description.
                drawableUtilsGetDrawableIconRes = isLoading ? AppCompatResources.getDrawable(context, R.drawable.ic_talent) : AppCompatResources.getDrawable(context, R.drawable.ic_chevron_left);
                iconRes = isLoading ? 0 : R.string.access_content_description_icon_back;
            }
            else {
                drawableUtilsGetDrawableIconRes = null;
                iconRes = 0;
            }

            // This is the error-message group; its result feeds only the placeholder title.
            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData<Integer> viewModelErrorMessage = null;
                if (viewModel != null) {
                    // read errorMessage
                    viewModelErrorMessage = viewModel.getErrorMessage();
                }
                updateLiveDataRegistration(2, viewModelErrorMessage);
                // The LiveData carries a string resource id, and a null value unboxes to 0,
                // meaning no message.
                viewModelGetErrorMessageInt0 = ViewDataBinding.safeUnbox(viewModelErrorMessage != null ? viewModelErrorMessage.getValue() : null);
                // read errorMessage != 0
                hasErrorMessage = viewModelGetErrorMessageInt0 != 0;
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (hasErrorMessage) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }
            else {
                viewModelGetErrorMessageInt0 = 0;
                hasErrorMessage = false;
            }
        }
        else {
            viewVisibleError8Gone = 0;
            viewVisibleError2Visible = 0;
            colorRes = 0;
            colorInt = 0;
            drawableUtilsGetDrawableIconRes = null;
            iconRes = 0;
            viewModelGetErrorMessageInt0 = 0;
            hasErrorMessage = false;
        }
        // getString runs only when bit 0x1000 was set in this pass, so a zero id is never
        // resolved.
        java.lang.String errorText = (dirtyFlags & 0x1000L) != 0 ? getRoot().getContext().getString(viewModelGetErrorMessageInt0) : null;
        // without an error message the title falls back to the empty string resource
        java.lang.String titleText = (dirtyFlags & 0x1cL) != 0 ? (hasErrorMessage ? errorText : getRoot().getContext().getString(R.string.empty)) : null;
        if ((dirtyFlags & 0x19L) != 0) {
            this.image.setVisibility(viewVisibleError8Gone);
            // The placeholder and the background share one visibility, always the opposite of the
            // image and the card.
            this.cardPlaceholder.getRoot().setVisibility(viewVisibleError2Visible);
            this.backgroundView.setVisibility(viewVisibleError2Visible);
            this.cardView.setVisibility(viewVisibleError8Gone);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // colorRes goes to the placeholder as a resource id, while colorInt is applied
            // directly as the icon tint and the text colour.
            this.cardPlaceholder.setColorRes(colorRes);
            BindingAdapters.setImageTint(this.iconView, colorInt);
            this.titleView.setTextColor(colorInt);
        }
        // These are set only on a full rebind: the placeholder's fixed icon and disabled state,
        // and both click listeners.
        if ((dirtyFlags & 0x10L) != 0) {
            this.cardPlaceholder.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_talent));
            this.cardPlaceholder.setEnabledFlag(Boolean.FALSE);
            this.iconView.setOnClickListener(talentClickListener);
            this.actionButton.setOnClickListener(chevronClickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.cardPlaceholder.setTitle(titleText);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, drawableUtilsGetDrawableIconRes);
            BindingAdapters.setClickableDescription(this.iconView, iconRes);
        }
        // Runs the included binding's pending work in this same pass, after its setters above have
        // marked it dirty.
        executeBindingsOn(cardPlaceholder);
    }
}
