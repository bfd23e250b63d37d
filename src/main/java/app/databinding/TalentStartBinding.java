/*
 * Base binding for a talent start screen with a single image view and a nullable view model slot,
 * both supplied or set by a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.talent.start.TalentStartViewModel;

public abstract class TalentStartBinding extends ViewDataBinding {

    public final ImageView image;

    protected TalentStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }

    @Nullable
    protected TalentStartViewModel viewModel;

}
