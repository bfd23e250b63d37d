/*
 * Binds one notification-center list item. The card's content description comes from the view
 * model's buildContentDescription(notification), and the title shows the notification's
 * description through setHtmlText. The two setters mark bits in dirtyFlags and request a rebind,
 * and executeBindings() recomputes only the values those bits touch. Nothing is observed, so
 * onFieldChange never asks for a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindingadapters.BindingAdapters;
import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.notificationcenter.NotificationCenterViewModel;
import com.velsazo.mijnstucommapp.models.notifications.Notification;

public class ItemNotificationCenterBinding extends NotificationCenterItemBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No included layouts. Eleven views are found by id into slots 3 to 13, which leaves slots 0
     * to 2 for the root layout and the two views this binding writes to.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.notification_center_card_background_delete_container, 3);
        viewsWithIds.put(R.id.notification_center_card_icon_delete, 4);
        viewsWithIds.put(R.id.notification_center_card_background_read_container, 5);
        viewsWithIds.put(R.id.notification_center_card_icon_checkmark, 6);
        viewsWithIds.put(R.id.notification_center_card_read_indication_icon, 7);
        viewsWithIds.put(R.id.tv_notification_title, 8);
        viewsWithIds.put(R.id.notification_center_card_chevron_icon, 9);
        viewsWithIds.put(R.id.tv_notification_date_received, 10);
        viewsWithIds.put(R.id.notification_type_container, 11);
        viewsWithIds.put(R.id.tv_notification_type, 12);
        viewsWithIds.put(R.id.tv_notification_type_link_icon, 13);
    }

    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1;

    /**
     * mapBindings fills 14 slots, numbered 0 to 13.
     */
    public ItemNotificationCenterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
    }

    private ItemNotificationCenterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, so this binding observes no LiveData or observable.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[3]
                , (RelativeLayout) bindings[5]
                , (ImageView) bindings[9]
                , (CardView) bindings[1]
                , (ImageView) bindings[6]
                , (ImageView) bindings[4]
                , (ImageView) bindings[7]
                , (LinearLayout) bindings[11]
                , (TextView) bindings[10]
                , (TextView) bindings[2]
                , (TextView) bindings[8]
                , (TextView) bindings[12]
                , (ImageView) bindings[13]
        );
        // The root is kept in this class rather than the superclass. Its tag, like the card's and
        // the title's, is cleared so the layout markers do not stay on the views.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the initial bind. 0x1 is notification and 0x2 is viewModel, giving the 0x7
            // and 0x5 masks in executeBindings().
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Accepts variable ids 23 (notification) and 58 (viewModel); any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (23 == variableId) {
            setNotification((Notification) variable);
        } else if (58 == variableId) {
            setViewModel((NotificationCenterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNotification(Notification notification) {
        this.notification = notification;
        synchronized (this) {
            // 0x1 feeds both the 0x5 title mask and the 0x7 content-description mask.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setViewModel(NotificationCenterViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x2 is tested only by the 0x7 mask, because the view model affects only the content
            // description.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // notification.description
        java.lang.String notificationDescription = null;
        // notification
        com.velsazo.mijnstucommapp.models.notifications.Notification notification = this.notification;
        // viewModel
        com.velsazo.mijnstucommapp.controller.screens.notificationcenter.NotificationCenterViewModel viewModel = this.viewModel;
        // viewModel.buildContentDescription(notification)
        java.lang.String viewModelBuildContentDescriptionNotification = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {


                if (notification != null) {
                    // read notification.description
                    notificationDescription = notification.getDescription();
                }
            }

            // With a null viewModel the content description stays null; with a null notification,
            // buildContentDescription is still called and receives null.
            if (viewModel != null) {
                // read viewModel.buildContentDescription(notification)
                viewModelBuildContentDescriptionNotification = viewModel.buildContentDescription(notification);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            BindingAdapters.setDescription(this.cardView, viewModelBuildContentDescriptionNotification);
        }
        // A null notification passes a null description to setHtmlText.
        if ((dirtyFlags & 0x5L) != 0) {

            BindingAdapters.setHtmlText(this.titleText, notificationDescription, false, false, null);
        }
    }

}
