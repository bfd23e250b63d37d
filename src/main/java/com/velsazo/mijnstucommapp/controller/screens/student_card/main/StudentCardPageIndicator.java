/*
 * Draws a row of dots, one per scrollable page, with the selected page's dot in the configured
 * highlight colour and the rest grey. setAmountOfPages defers building the dots to the next global
 * layout, when the view has a width. setHighlightedIndicator recolours the existing dots and can
 * be called at any time.
 */
package com.velsazo.mijnstucommapp.controller.screens.student_card.main;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.config.ConfigProviderColors;

import app.util.GeneralUtils;

/**
 * Shows indicators for the pages the user can scroll to
 */
public class StudentCardPageIndicator extends LinearLayout {

    /**
     * Field initialisers run after the LinearLayout constructor, so getContext() is already set
     * here.
     */
    private final int highlightColor = new ConfigProviderColors().getPageIndexIndicatorColor();
    private final int inactiveColor = ContextCompat.getColor(getContext(), R.color.gray777);
    /**
     * Diameter of each dot, used both for the layout params and for the oval drawable.
     */
    private final int indicatorSize = GeneralUtils.dpToPx(10);

    public StudentCardPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAmountOfPages(int pageAmount) {
        // Zero or one page adds no dots and leaves any existing ones unchanged.
        if (pageAmount < 2) {
            return;
        }

        final int marginBetweenIndicators = GeneralUtils.dpToPx(10);

        //Using globalLayout to check if the parent
        // has been measured (width > 0) and when all child views have been measured.
        ViewTreeObserver observer = getViewTreeObserver();
        if (observer.isAlive()) {
            final StudentCardPageIndicator indicator = this;
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    //Removing this listener immediately to avoid being called more than once
                    indicator.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    // At zero width no dots are built, and since the listener is already removed,
                    // no retry follows.
                    if (getWidth() > 0) {
                        // Old dots are cleared first so that repeated calls do not stack.
                        indicator.removeAllViews();
                        LayoutInflater inflater = LayoutInflater.from(getContext());
                        for (int i = 0; i < pageAmount; i++) {
                            LinearLayout.LayoutParams params = new LayoutParams(indicatorSize, indicatorSize);
                            View v = inflater.inflate(R.layout.page_indicator_student_card, null);
                            v.setLayoutParams(params);
                            // Every dot but the last gets a right margin; with three pages, the
                            // first two get 10dp and the last gets 0. The params object is already
                            // attached, so margins set after setLayoutParams still apply.
                            params.setMargins(0, 0, (i < pageAmount - 1) ? marginBetweenIndicators : 0, 0);
                            v.requestLayout();
                            indicator.addView(v);
                        }
                        setHighlightedIndicator(0);
                    }
                }
            });
        }
    }

    public void setHighlightedIndicator(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            // Each dot's root view must be a LinearLayout, or this cast throws.
            LinearLayout indicator = (LinearLayout) this.getChildAt(i);
            ShapeDrawable drawBackgroundDrawable = new ShapeDrawable(new OvalShape());
            drawBackgroundDrawable.setIntrinsicHeight(indicatorSize);
            drawBackgroundDrawable.setIntrinsicWidth(indicatorSize);
            drawBackgroundDrawable.getPaint()
                    .setColor(index == i ? highlightColor : inactiveColor);
            indicator.setBackground(drawBackgroundDrawable);
        }
    }
}
