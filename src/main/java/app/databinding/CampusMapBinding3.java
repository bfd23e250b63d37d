/*
 * Abstract base binding for a campus map screen. It holds a map image and a floor label, which a
 * subclass supplies through the constructor, plus three bindable values.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.campus_map.CampusMapViewModel;
import com.velsazo.mijnstucommapp.models.campus_map.Floor;

public abstract class CampusMapBinding3 extends ViewDataBinding {


    @NonNull
    public final ImageView mapImage;

    @NonNull
    public final TextView floorLabel;

    /**
     * Bindable inputs with no setters here. They start null and are assigned outside this class.
     */
    protected Floor floor;
    protected CampusMapViewModel viewModel;
    protected Boolean visible;

    protected CampusMapBinding3(Object bindingComponent, View root, int localFieldCount, ImageView mapImage, TextView floorLabel) {
        super(bindingComponent, root, localFieldCount);
        this.mapImage = mapImage;
        this.floorLabel = floorLabel;
    }
}
