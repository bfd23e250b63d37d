/*
 * Base for the binding of one floor row in a campus map list. It keeps the row container and the
 * title view, and holds the building, floor and view model that a subclass reads when binding and
 * on click.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.campus_map.CampusMapViewModel;
import com.velsazo.mijnstucommapp.models.campus_map.Building;
import com.velsazo.mijnstucommapp.models.campus_map.Floor;
import com.velsazo.mijnstucommapp.views.DashDividerLine;

public abstract class CampusMapFloorBinding2 extends ViewDataBinding {

    public final LinearLayout floorItem;
    public final TextView floorTitle;

    protected CampusMapFloorBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            DashDividerLine dashDividerLine, LinearLayout floorItem, TextView floorTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.floorItem = floorItem;
        this.floorTitle = floorTitle;
    }

    /**
     * All three slots start null and are filled only by subclass setters.
     */
    @Nullable
    protected Building building;
    @Nullable
    protected Floor floor;
    @Nullable
    protected CampusMapViewModel viewModel;

}
