/*
 * Abstract binding base that holds a bindable Buddy and a BuddyBeginnerViewModel but no view
 * references, so a concrete subclass must implement the binding pass that reads these two fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.buddy.beginner.BuddyBeginnerViewModel;
import com.velsazo.mijnstucommapp.models.buddy.Buddy;

public abstract class BuddyBeginnerBinding4 extends ViewDataBinding {
    @Bindable
    protected Buddy mBuddy;
    @Bindable
    protected BuddyBeginnerViewModel mViewModel;

    protected BuddyBeginnerBinding4(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
