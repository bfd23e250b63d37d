/*
 * Abstract data-binding base for a card header: it holds the card, icon and title views and
 * declares setters that a concrete subclass implements to feed the header's icon, subtitle, title
 * resource and colour.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class CardHeaderBinding extends ViewDataBinding {

  @NonNull
  public final androidx.cardview.widget.CardView cardView;
  @NonNull
  public final android.widget.ImageView iconView;
  @NonNull
  public final android.widget.TextView titleView;

  /**
   * Boxed types let each variable hold null to mean unset; mEnabled has no setter in this class.
   */
  protected android.graphics.drawable.Drawable mIcon;
  protected java.lang.String mSubtitle;
  protected java.lang.Integer mTitleRes;
  protected java.lang.Integer mColorRes;
  protected java.lang.Boolean mEnabled;

  protected CardHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.cardview.widget.CardView cardView, android.widget.ImageView iconView,
      android.widget.TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.iconView = iconView;
    this.titleView = titleView;
  }

  public abstract void setIcon(@Nullable android.graphics.drawable.Drawable Icon);

  public abstract void setSubtitle(@Nullable java.lang.String Subtitle);

  /**
   * The title arrives as a boxed resource id rather than text, and it may be null.
   */
  public abstract void setTitleRes(@Nullable java.lang.Integer TitleRes);

  public abstract void setColor(@Nullable java.lang.Integer Color);
}
