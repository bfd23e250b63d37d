/*
 * Binds one check-in space item, a card and an image, to the SpaceRegistration it shows and the
 * overview view model. The getters return the stored values, and the abstract setters leave
 * storing and rebinding to the concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.check_in.overview.CheckInOverviewViewModel;
import com.velsazo.mijnstucommapp.models.check_in.SpaceRegistration;

public abstract class CheckInSpaceItemBinding extends ViewDataBinding  {

    @NonNull
    public final CardView card;

    @NonNull
    public final ImageView image;

    protected SpaceRegistration mSpaceRegistration;
    protected CheckInOverviewViewModel mViewModel;

    /**
     * Returns null until a subclass assigns the field, because this class never sets it;
     * getViewModel below behaves the same way.
     */
    public SpaceRegistration getSpaceRegistration() { return mSpaceRegistration; }

    public CheckInOverviewViewModel getViewModel() { return mViewModel; }

    protected CheckInSpaceItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView card
        , ImageView image
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.image = image;
    }

    public abstract void setSpaceRegistration(@Nullable SpaceRegistration SpaceRegistration);

    public abstract void setViewModel(@Nullable CheckInOverviewViewModel ViewModel);

}
