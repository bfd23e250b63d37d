/*
 * Typed binding for one item of the notification_center_list_item layout. Callers create it
 * through the static inflate pair: the three-argument form supplies DataBindingUtil's default
 * component and delegates to the deprecated four-argument form, which inflates the layout through
 * ViewDataBinding and casts the result. Of the thirteen views handed to the constructor, it keeps
 * the icon, card and title as public final fields. Data enters through the abstract
 * setNotification and setViewModel, which subclasses implement.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.notificationcenter.NotificationCenterViewModel;
import com.velsazo.mijnstucommapp.models.notifications.Notification;

public abstract class NotificationCenterItemBinding extends ViewDataBinding {

    public final ImageView iconImage;
    public final CardView cardView;
    public final TextView titleText;

    protected NotificationCenterViewModel viewModel;
    protected Notification notification;

    protected NotificationCenterItemBinding(Object bindingComponent, View root, int localFieldCount
            , RelativeLayout contentLayout
            , RelativeLayout footerLayout
            , ImageView iconImage
            , CardView cardView
            , ImageView avatarImage
            , ImageView badgeImage
            , ImageView arrowImage
            , LinearLayout actionsContainer
            , TextView timestampText
            , TextView titleText
            , TextView messageText
            , TextView footerText
            , ImageView footerIcon
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.cardView = cardView;
        this.titleText = titleText;
    }

    public abstract void setNotification(Notification notification);

    public static NotificationCenterItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static NotificationCenterItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // attachToRoot keeps LayoutInflater's meaning: with true the inflated item is added to
        // root, with false root only supplies layout parameters.
        return (NotificationCenterItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.notification_center_list_item, root, attachToRoot, component);
    }

    public abstract void setViewModel(NotificationCenterViewModel viewModel);

}
