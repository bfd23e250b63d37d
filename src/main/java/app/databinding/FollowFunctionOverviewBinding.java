/*
 * Declares the view model variable for a FollowFunction overview layout but keeps no view fields;
 * the header TextView passed to the constructor is not stored, so views are reached through the
 * binding root.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.followfunction.overview.FollowFunctionOverviewViewModel;

public abstract class FollowFunctionOverviewBinding extends ViewDataBinding {


    protected FollowFunctionOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView headerText) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(FollowFunctionOverviewViewModel viewModel);

    protected FollowFunctionOverviewViewModel viewModel;

}
