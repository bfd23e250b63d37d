/*
 * Shows one enrollment progress item as a card with a title, description, action text with a link,
 * a status label and a tinted status icon, using a registration view model for the status wording
 * and color. Each setter stores its value, ORs one bit into the shared dirty mask under the object
 * lock and requests a rebind. executeBindings then reads and clears the mask in one step and
 * refreshes only the views whose inputs changed. Card taps reach onClick, which passes the stored
 * Runnable to the view model's runAction. The constructor must map the views and call
 * invalidateAll before any binding runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.bindingadapters.BindingAdapters;
import listeners.ClickListenerCallbackWithView;
import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.registration.RegistrationViewModel;
import com.velsazo.mijnstucommapp.models.registration.EnrollmentProgressItem;
import com.velsazo.mijnstucommapp.views.DashDividerLine;

public class EnrollmentProgressBinding3 extends RegistrationItemBinding implements ClickListenerCallbackWithView.ClickHandlerWithView {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no bound expressions to their slots in the bindings array.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * A single listener is attached to the card and passes source id 1 back to onClick.
     */
    private final View.OnClickListener mCallback;
    // Bits: 1 = runnable, 2 = item, 4 = view model, 8 = full rebind
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 6 to 8 hold views found by id. Slots 0 to 5 are the views found by their binding
        // tags and written in executeBindings.
        sparseIntArray.put(R.id.inner_constraint, 6);
        sViewsWithIds.put(R.id.iv_progress_chevron, 7);
        sViewsWithIds.put(R.id.iv_dotted_line_under, 8);
    }

    public EnrollmentProgressBinding3(DataBindingComponent bindingComponent, View root) {
        // 9 is the size of the bindings array: six tagged views plus the three views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private EnrollmentProgressBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which matches onFieldChange returning
        // false.
        super(bindingComponent, root, 0, (CardView) bindings[0], (ConstraintLayout) bindings[6], (DashDividerLine) bindings[8], (ImageView) bindings[7], (ImageView) bindings[1], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);
        // Setting -1 makes every bit dirty until invalidateAll narrows the mask to the full-rebind
        // bit 8.
        this.mDirtyFlags = -1;
        // Clears the binding tags that mapBindings used to find these views.
        this.card.setTag(null);
        this.statusIcon.setTag(null);
        this.detailText.setTag(null);
        this.descriptionText.setTag(null);
        this.statusText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // The id 1 passed here comes back as sourceId in onClick.
        this.mCallback = new ClickListenerCallbackWithView(this, 1);
        // Queues the first full pass, which also attaches mCallback to the card.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (39 == variableId) {
            setClickHandler((Runnable) variable);
        } else if (23 == variableId) {
            setItem((EnrollmentProgressItem) variable);
        } else if (58 != variableId) {
            return false;
        } else {
            setViewModel((RegistrationViewModel) variable);
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. Bit 8 falls inside masks 14 and 10, so a full pass
            // refreshes every section.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public void setItem(EnrollmentProgressItem Item) {
        // The field is written outside the lock, and executeBindings reads it only after taking
        // the mask.
        this.mItem = Item;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(Runnable ClickHandler) {
        this.mRunnable = ClickHandler;
        synchronized (this) {
            // Bit 1 is in none of the masks 14, 10 or 8, so a new handler starts no view update.
            // onClick reads the field when the tap happens.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setViewModel(RegistrationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 4 reruns only the status section (mask 14) and leaves the title, description and
            // action text alone.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Both fields are read at tap time, so the latest handler and view model are used. With no
        // view model the tap does nothing.
        Runnable runnable = this.mRunnable;
        RegistrationViewModel registrationViewModel = this.mViewModel;
        boolean viewModelNotNull = registrationViewModel != null;
        if (viewModelNotNull) {
            registrationViewModel.runAction(runnable);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the mask together means a setter that runs during binding marks
            // the next pass, and its change is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        EnrollmentProgressItem item = this.mItem;
        RegistrationViewModel viewModel = this.mViewModel;
        String itemTitle = null;
        String itemAction = null;
        String itemExternalUrl = null;
        String itemDescription = null;
        String statusText = null;
        int statusTextRes = 0;
        int statusColor = 0;
        EnrollmentProgressItem.Status itemStatus = null;
        // 14 means the item, the view model or a full rebind changed.
        if ((14 & dirtyFlags) != 0) {
            // On a change to the view model alone (mask 4), these strings stay null. The section
            // that sets them is also skipped, so the text views keep their old text.
            if ((dirtyFlags & 10) != 0 && item != null) {
                itemExternalUrl = item.getExternalUrl();
                itemTitle = item.getTitle();
                itemDescription = item.getDescription();
                itemAction = item.getActionText();
            }
            // The status is read on any of the three bits because both the item and the view model
            // feed the status label.
            if (item != null) {
                itemStatus = item.getStatus();
            }
            if (viewModel != null) {
                // The view model turns the status, which is null when there is no item, into
                // resource ids for the label and color.
                statusTextRes = viewModel.getStatusText(itemStatus);
                statusColor = viewModel.getStatusColor(itemStatus);
            }
            // Turns the string resource id into text using the root view's context.
            statusText = getRoot().getContext().getString(statusTextRes);
            // Resolve the color resource to an actual color value
            statusColor = ContextCompat.getColor(getRoot().getContext(), statusColor);
        }
        if ((8 & dirtyFlags) != 0) {
            // The listener is attached only on a full pass. It reads the fields at tap time, so
            // later setter calls do not need to attach it again.
            this.card.setOnClickListener(this.mCallback);
        }
        if ((dirtyFlags & 14) != 0) {
            // By this point statusColor holds a resolved color value, not a resource id.
            BindingAdapters.setImageTint(this.statusIcon, statusColor);
            TextViewBindingAdapter.setText(this.statusText, statusText);
        }
        if ((dirtyFlags & 10) != 0) {
            // detailText receives both the action text and the external URL from the item.
            TextViewBindingAdapter.setText(this.detailText, itemAction);
            BindingAdapters.setClickableUrl(this.detailText, itemExternalUrl);
            TextViewBindingAdapter.setText(this.descriptionText, itemDescription);
            TextViewBindingAdapter.setText(this.titleText, itemTitle);
        }
    }
}
