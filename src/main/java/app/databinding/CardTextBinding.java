/*
 * Binds one string into a TextView inside a CardView; a subclass implements setText, and the
 * protected text field is available to it for the bound value.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardTextBinding extends ViewDataBinding {

    public final CardView card;

    public final TextView textView;


    protected CardTextBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView card, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.textView = textView;
    }

    public abstract void setText(String text);

    protected String text;

}
