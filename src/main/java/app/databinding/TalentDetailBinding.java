/*
 * Keeps final references to a detail layout's primary and secondary buttons, title, image, two
 * text views and tab layout. It also carries a match value, exposed through getMatch and set
 * through the abstract setMatch. The view model field has no accessor here and is left to
 * subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.velsazo.mijnstucommapp.controller.screens.talent.detail.TalentDetailViewModel;
import com.velsazo.mijnstucommapp.models.talent.Match;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

public abstract class TalentDetailBinding extends ViewDataBinding {

    public final MaterialButton primaryButton;

    public final MaterialButton secondaryButton;

    public final TextView titleText;

    public final ImageView imageView;

    public final TextView textView1;

    public final TextView textView2;

    public final TabLayout tabLayout;

    /**
     * Written only through a subclass's setMatch; this class never writes it.
     */
    protected Match mMatch;

    protected TalentDetailViewModel mViewModel;

    /**
     * Returns mMatch as last stored, or null if no subclass has set it yet.
     */
    public Match getMatch() { return mMatch; }

    protected TalentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton primaryButton, MaterialButton secondaryButton,
            NestedScrollViewWithTransparentHeader header, TextView titleText, ImageView imageView,
            TextView textView1, TextView textView2, TabItem tabItem,
            TabItem tabItem2, TabLayout tabLayout) {
        // The base binding is initialised before the view fields are assigned; its local field
        // count tells it how many observable fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.imageView = imageView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.tabLayout = tabLayout;
    }

    public abstract void setMatch(Match match);
}
