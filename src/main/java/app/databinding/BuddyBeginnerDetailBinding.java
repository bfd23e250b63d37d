/*
 * Holds typed references to the views of a buddy detail screen: a button, header, image, list,
 * divider and text. It also keeps slots for the Buddy shown and its view model, so screen code can
 * reach these views without lookups. A concrete subclass passes the views into the constructor and
 * implements setBuddy; this class only stores what it is given.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.controller.screens.buddy.beginner.BuddyBeginnerViewModel;
import com.velsazo.mijnstucommapp.models.buddy.Buddy;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

public abstract class BuddyBeginnerDetailBinding extends ViewDataBinding  {

    @NonNull
    public final Button button;

    @NonNull
    public final CustomHeader header;

    @NonNull
    public final ImageView image;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView text;

    /**
     * Protected so subclasses can read the bound Buddy and view model when they rebind; nothing in
     * this class assigns either, so both start as null.
     */
    protected Buddy mBuddy;
    protected BuddyBeginnerViewModel mViewModel;

    protected BuddyBeginnerDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button button
        , CustomHeader header
        , ImageView image
        , ImageView leftImage
        , LinearLayout dataContainer
        , NestedScrollViewWithTransparentHeader scrollView
        , RecyclerView list
        , View divider
        , TextView text
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.header = header;
        this.image = image;
        this.list = list;
        this.divider = divider;
        this.text = text;
    }

    /**
     * Abstract, so the concrete binding decides how a new Buddy, including null, reaches the
     * views.
     */
    public abstract void setBuddy(@Nullable Buddy Buddy);

}
