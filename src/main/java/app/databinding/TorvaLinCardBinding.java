/*
 * Base binding for a student support card that has no view fields and binds only a
 * TorvaLinOverviewViewModel through the abstract setViewModel. The static inflate methods build it
 * from a fixed card layout, and the shorter form passes DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.student_support.overview.TorvaLinOverviewViewModel;

public abstract class TorvaLinCardBinding extends ViewDataBinding {
    /**
     * No body for setViewModel is given here, so only subclasses can store the model.
     */
    protected TorvaLinOverviewViewModel viewModel;

    protected TorvaLinCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(TorvaLinOverviewViewModel viewModel);

    /**
     * Delegates to the four-argument form with the default binding component, for callers without
     * a custom one.
     */
    public static TorvaLinCardBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * This method receives DataBindingComponent instance as type Object instead of 
    * type DataBindingComponent.
    */
    @Deprecated
    public static TorvaLinCardBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // Always inflates R.layout.student_support_overview_ask_questions_card as a
        // TorvaLinCardBinding.
        return ViewDataBinding.<TorvaLinCardBinding>inflateInternal(inflater, R.layout.student_support_overview_ask_questions_card, root, attachToRoot, component);
    }
}
