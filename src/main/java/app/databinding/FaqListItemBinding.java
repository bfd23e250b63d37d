/*
 * Binds an FAQ list card, with an icon, a question text and an answer text, to a
 * DynamicContentItem, a click Runnable and the FaqViewModel. Instances come from the inflate
 * methods, which load R.layout.faq_list_item. The item, the click action and the view model are
 * then supplied through the abstract setters.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.faq.FaqViewModel;
import com.velsazo.mijnstucommapp.models.content.DynamicContentItem;
import com.velsazo.mijnstucommapp.views.DashDividerLine;

public abstract class FaqListItemBinding extends ViewDataBinding {

    @NonNull
    public final CardView card;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView questionView;

    @NonNull
    public final TextView answerView;

    /**
     * Held as a plain Runnable that takes no arguments; it stays null until a subclass assigns it.
     */
    @Bindable
    protected Runnable clickAction;

    @Bindable
    protected DynamicContentItem item;

    @Bindable
    protected FaqViewModel viewModel;


    /**
     * Both getters return the stored fields unchanged, so each returns null until its value has
     * been assigned.
     */
    public DynamicContentItem getItem() { return item; }
    public FaqViewModel getViewModel() { return viewModel; }

    protected FaqListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              CardView card, DashDividerLine divider, ImageView iconView,
                                              TextView questionView, TextView answerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.iconView = iconView;
        this.questionView = questionView;
        this.answerView = answerView;
    }

    public abstract void setItem(@Nullable DynamicContentItem item);

    public abstract void setClickListener(@Nullable Runnable clickListener);

    public abstract void setViewModel(@Nullable FaqViewModel viewModel);

    /**
     * Takes the default binding component from DataBindingUtil and hands everything else to the
     * overload below.
     */
    @NonNull
    public static FaqListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root,
                                                          boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, the inflated card is not added to root, and root only supplies
     * layout parameters. This suits a list adapter, which adds each row itself.
     */
    @NonNull
    @Deprecated
    public static FaqListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root,
                                                          boolean attachToRoot,
                                                          @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.faq_list_item,
                root,
                attachToRoot,
                bindingComponent
        );
    }
}
