/*
 * Holds the views of a main navigation layout for subclasses to bind: a bottom navigation bar, a
 * coordinator layout and the binding of an included toolbar layout.
 */
package app.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainNavigationBinding extends ViewDataBinding {
    public final BottomNavigationView bottomNavigation;

    public final CoordinatorLayout coordinatorLayout;

    public final SimpleCardBinding toolbarLayout;

    /**
     * The navigationView argument becomes bottomNavigation; all three fields are final and set
     * only here.
     */
    protected MainNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BottomNavigationView navigationView, CoordinatorLayout coordinatorLayout,
        SimpleCardBinding toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavigation = navigationView;
        this.coordinatorLayout = coordinatorLayout;
        this.toolbarLayout = toolbarLayout;
    }
}
