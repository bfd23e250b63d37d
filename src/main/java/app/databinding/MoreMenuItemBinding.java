/*
 * Base binding for one row of a more menu. It exposes the row layout, two icons, a container, and
 * title and subtitle texts, and holds a navigation item and menu view model that a subclass binds
 * into them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.moremenu.MoreMenuViewModel;
import com.velsazo.mijnstucommapp.models.navigation.NavigationItem;

public abstract class MoreMenuItemBinding extends ViewDataBinding {

    public final ConstraintLayout itemLayout;
    public final ImageView icon;
    public final ImageView secondaryIcon;
    public final RelativeLayout container;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * All six views are stored as given, in argument order.
     */
    protected MoreMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout itemLayout, ImageView icon, ImageView secondaryIcon,
            RelativeLayout container, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLayout = itemLayout;
        this.icon = icon;
        this.secondaryIcon = secondaryIcon;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Both start null and are assigned only by subclasses.
     */
    @Nullable
    protected NavigationItem item;
    @Nullable
    protected MoreMenuViewModel viewModel;

}
