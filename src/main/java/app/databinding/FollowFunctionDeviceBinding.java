/*
 * Abstract data-binding base for a follow-function device card, holding the device and overview
 * view model for subclasses and one image view for callers.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.followfunction.overview.FollowFunctionOverviewViewModel;
import com.velsazo.mijnstucommapp.models.external.ExternalDevice;

public abstract class FollowFunctionDeviceBinding extends ViewDataBinding {
    public final ImageView imageView;

    protected ExternalDevice device;

    protected FollowFunctionOverviewViewModel viewModel;

    protected FollowFunctionDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout deviceRelativeLayout, CardView deviceCard,
            ImageView followFunctionSettingsImageView, ImageView smartDevicesImageView,
            ImageView statusLabelImageView) {
        super(_bindingComponent, _root, _localFieldCount);
        // The public imageView field refers to the follow-function settings image view passed in,
        // not the smart-devices or status-label image views.
        this.imageView = followFunctionSettingsImageView;
    }
}
