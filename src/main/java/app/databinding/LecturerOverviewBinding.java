/*
 * Holds final references to a search text field and a tab layout from one inflated layout. It also
 * keeps a view model slot for subclasses of this abstract data binding.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.velsazo.mijnstucommapp.controller.screens.lecturer_info.overview.LecturerOverviewViewModel;

public abstract class LecturerOverviewBinding extends ViewDataBinding {

    public final EditText searchField;

    public final TabLayout tabLayout;

    /**
     * Stays null unless a subclass assigns it.
     */
    protected LecturerOverviewViewModel viewModel;

    protected LecturerOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText searchField, RelativeLayout layout,
            TabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchField = searchField;
        this.tabLayout = tabLayout;
    }
}
