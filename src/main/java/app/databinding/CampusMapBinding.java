/*
 * Gives screen code direct handles to a campus map layout's views: a custom header, a card holding
 * a logo with title and subtitle texts, a PDFView that shows the map, and a divider. The class is
 * abstract with a protected constructor, so a concrete subclass supplies these views and
 * implements the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.velsazo.mijnstucommapp.controller.screens.campus_map.CampusMapViewModel;
import com.velsazo.mijnstucommapp.views.CustomHeader;

public abstract class CampusMapBinding extends ViewDataBinding {

    public final CustomHeader header;

    public final CardView card;

    public final ImageView logo;

    public final TextView titleText;

    public final TextView subtitleText;

    public final PDFView mapView;

    public final View divider;


    protected CampusMapBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomHeader header, CardView card, ImageView container, ImageView logo, ImageView divider, TextView titleText, TextView subtitleText, PDFView mapView, View divider2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.card = card;
        this.logo = logo;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.mapView = mapView;
        this.divider = divider2;
    }

    /**
     * Protected and never assigned in this class; a subclass sets it and reads it when binding.
     */
    protected CampusMapViewModel mModel;

}
