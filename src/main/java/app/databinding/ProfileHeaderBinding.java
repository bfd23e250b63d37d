/*
 * Declares the abstract binding for a profile header with name, subtitle and avatar views and one
 * bindable DetailItem slot that a subclass fills.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.bindingadapters.DetailItem;

public abstract class ProfileHeaderBinding extends ViewDataBinding {

    protected ProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nameView, TextView subtitleView, ImageView avatarView) {
        super(_bindingComponent, _root, _localFieldCount);

        // Declare Views!
        this.nameView = nameView;
        this.subtitleView = subtitleView;
        this.avatarView = avatarView;
    }

    @Bindable
    protected DetailItem detailItem;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final ImageView avatarView;

    /**
     * Takes a DetailItem, the same type as the detailItem field, and may receive null.
     */
    public abstract void setProfileImage(@Nullable DetailItem profileImage);

}
