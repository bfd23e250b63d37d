/*
 * Base binding for one timetable subscription row with an icon and a title. The subscription and
 * the timetable settings view model are kept in protected fields for subclasses to assign and
 * bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.timetable.settings.TimetableSettingsViewModel;
import com.velsazo.mijnstucommapp.models.timetable.Subscription;

public abstract class TimetableSubscriptionBinding2 extends ViewDataBinding {
    public final ImageView iconView;

    public final TextView titleView;

    protected Subscription subscription;

    protected TimetableSettingsViewModel viewModel;

    protected TimetableSubscriptionBinding2(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView iconView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
    }
}
