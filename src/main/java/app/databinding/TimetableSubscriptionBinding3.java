/*
 * Binds a timetable subscription row. The subscription's name fills the title, and the view model
 * decides whether the icon shows and whether it is a chevron or a delete icon. A tap calls
 * onSubscriptionClicked and a long press calls onRemoveClick, whose boolean result is returned.
 * Bit 0x1 marks a new subscription, 0x2 a new view model and 0x4 the full refresh that attaches
 * both listeners and the accessibility labels. executeBindings clears the bits under the lock and
 * uses them to choose which views to update.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.timetable.settings.TimetableSettingsViewModel;
import com.velsazo.mijnstucommapp.models.timetable.Subscription;

import androidx.appcompat.content.res.AppCompatResources;
import app.bindingadapters.BindingAdapters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import listeners.ClickListenerCallbackWithView;
import listeners.LongClickListenerImpl;

public class TimetableSubscriptionBinding3 extends TimetableSubscriptionBinding2 implements LongClickListenerImpl.LongClickCallback, ClickListenerCallbackWithView.ClickHandlerWithView {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;
    /**
     * mCallback101 handles long presses and mCallback taps. The ids 1 and 2 given to them are
     * passed back, but neither handler checks its id.
     */
    private final android.view.View.OnLongClickListener mCallback101;
    private final android.view.View.OnClickListener mCallback;

    private final RelativeLayout rootLayout;

    public TimetableSubscriptionBinding3(
            DataBindingComponent bindingComponent,
            View root
    ) {
        // Three tagged views fill the slots. Slot 0 is the root RelativeLayout, slot 1 the
        // TextView and slot 2 the ImageView.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        3,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }

    private TimetableSubscriptionBinding3(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[1]);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        iconView.setTag(null);
        titleView.setTag(null);
        setRootTag(root);
        // Both callbacks exist before invalidateAll, so the first bind attaches non-null
        // listeners.
        mCallback101 = new LongClickListenerImpl(this, 1);
        mCallback = new ClickListenerCallbackWithView(this, 2);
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
            // 0x4 falls inside the masks 0x7, 0x5 and 0x4, so the first bind sets the title, the
            // icon and both listeners.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 23 selects the subscription and id 58 the view model. Other ids return false.
        if (23 == variableId) {
            setSubscription((com.velsazo.mijnstucommapp.models.timetable.Subscription) variable);
        }
        else if (58 == variableId) {
            setViewModel((com.velsazo.mijnstucommapp.controller.screens.timetable.settings.TimetableSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSubscription(com.velsazo.mijnstucommapp.models.timetable.Subscription Subscription) {
        this.subscription = Subscription;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    public void setViewModel(com.velsazo.mijnstucommapp.controller.screens.timetable.settings.TimetableSettingsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public final boolean onLongClick(int callbackId, android.view.View arg0) {
        // localize variables for thread safety
        // subscription
        com.velsazo.mijnstucommapp.models.timetable.Subscription subscription = this.subscription;
        // viewModel
        com.velsazo.mijnstucommapp.controller.screens.timetable.settings.TimetableSettingsViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.onRemoveClick(subscription)
        boolean viewModelOnRemoveClickSubscriptionBoolean = false;


        // With a view model, the long press returns whatever onRemoveClick reports. Without one it
        // returns false, and a null subscription is passed on unchanged.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelOnRemoveClickSubscriptionBoolean = viewModel.onRemoveClick(subscription);
            return viewModelOnRemoveClickSubscriptionBoolean;
        }
        return false;
    }

    @Override
    public final void onClick(int callbackId, android.view.View arg0) {
        // localize variables for thread safety
        // subscription
        com.velsazo.mijnstucommapp.models.timetable.Subscription subscription = this.subscription;
        // viewModel
        com.velsazo.mijnstucommapp.controller.screens.timetable.settings.TimetableSettingsViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no view model the tap is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onSubscriptionClicked(subscription);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The bits are zeroed under the lock, so changes made while this bind runs stay
            // pending for the next pass.
            mDirtyFlags = 0;
        }
        // field subscription
        com.velsazo.mijnstucommapp.models.timetable.Subscription subscription = this.subscription;
        // field viewModel
        com.velsazo.mijnstucommapp.controller.screens.timetable.settings.TimetableSettingsViewModel viewModel = this.viewModel;
        // field subscriptionName
        java.lang.String subscriptionName = null;
        // field viewModelHasSubscriptionActions
        boolean viewModelHasSubscriptionActions = false;
        // field viewModelHasSubscriptionOptions
        boolean viewModelHasSubscriptionOptions = false;
        // field iconViewDrawable
        Drawable iconViewDrawable = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // The name depends only on the subscription. 0x5 is the subscription bit or the
            // refresh bit, so a view-model-only change skips this read and the title update below.
            if ((dirtyFlags & 0x5L) != 0) {


                if (subscription != null) {
                    // read subscription.name
                    subscriptionName = subscription.getName();
                }
            }


            // Without a view model both flags stay false. The icon then becomes the delete
            // drawable, and setVisible receives false.
            if (viewModel != null) {
                // read viewModel.hasSubscriptionActions(subscription)
                viewModelHasSubscriptionActions = viewModel.hasSubscriptionActions(subscription);
                // read viewModel.hasSubscriptionOptions(subscription)
                viewModelHasSubscriptionOptions = viewModel.hasSubscriptionOptions(subscription);
            }
            // The bits 0x8 and 0x10 only record the branch, and no later mask tests them.
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelHasSubscriptionOptions) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            // read getDrawable(iconView.getContext(), viewModelHasSubscriptionOptions ? R.drawable.ic_chevron_right : R.drawable.ic_delete)
            iconViewDrawable = AppCompatResources.getDrawable(iconView.getContext(), viewModelHasSubscriptionOptions ? R.drawable.ic_chevron_right : R.drawable.ic_delete);
        }
        // Both listeners and the two accessibility labels, one for tap and one for long press, are
        // set once on the full refresh.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnLongClickListener(this.mCallback101);
            this.rootLayout.setOnClickListener(mCallback);
            BindingAdapters.setAccessibilityActions(this.rootLayout, R.string.timetable_subscription_item_access_click, R.string.timetable_subscription_item_access_long_click);
        }
        // The icon is redone on any change. For example, options false with actions true gives the
        // delete icon with setVisible(true), while options true gives the chevron.
        if ((dirtyFlags & 0x7L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, iconViewDrawable);
            BindingAdapters.setVisible(this.iconView, viewModelHasSubscriptionActions);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, subscriptionName);
        }
    }
}
