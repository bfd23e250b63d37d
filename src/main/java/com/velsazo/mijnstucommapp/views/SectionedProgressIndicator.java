/*
 * Draws progress as a horizontal row of bars, one per segment of a separator-delimited list of
 * segment sizes. Progress is poured into the segments from left to right, filling each one before
 * moving to the next. The constructor reads the separator, starting progress and structure from
 * XML attributes. Each setter stores its value and rebuilds the whole row, so the last call
 * decides what is shown.
 */
package com.velsazo.mijnstucommapp.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.velsazo.mijncheapp.R;

import app.databinding.FloatFieldsBinding;

import java9.util.J8Arrays;

import app.util.CrashReporter;


public class SectionedProgressIndicator extends LinearLayout {

    public static final String TAG = SectionedProgressIndicator.class.getSimpleName();
    private int progress;
    private String fillStructure;
    private String separator;

    public SectionedProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.sectionedProgressIndicatorStyleable, 0, 0);
        // Attribute indices: 0 = separator, 1 = fill structure, 2 = progress
        this.separator = (a.hasValue(R.styleable.sectionedProgressIndicatorStyleable_indicatorDelimiter)) ? a.getString(R.styleable.sectionedProgressIndicatorStyleable_indicatorDelimiter) : ",";
        // Progress defaults to 0 when the attribute is absent. The structure stays null when
        // unset, and rebuildIndicators then draws nothing until setFillStructure supplies a value.
        this.progress = a.getInt(R.styleable.sectionedProgressIndicatorStyleable_indicatorProgress, 0);
        this.fillStructure = a.getString(R.styleable.sectionedProgressIndicatorStyleable_indicatorFillStructure);
        rebuildIndicators();
    }

    private int[] parseStructure(String structure) {
        if (structure != null && !structure.isEmpty()) try {
            // String.split treats the separator as a regular expression. A gap such as "3,,2" or a
            // stray space yields a piece that Integer.valueOf rejects, which sends the whole
            // structure to the fallback below.
            return J8Arrays.stream(structure.split(this.separator)).mapToInt(Integer::valueOf).toArray();
        } catch (NumberFormatException e) {
            CrashReporter.logError(TAG + "_setFillStructure: Non parseable string: " + structure, new NumberFormatException());
        }
        // Default structure when none or an unparseable one is given
        return new int[]{3, 2, 2, 1};
    }

    private void rebuildIndicators() {
        if (this.fillStructure != null) {
            float progressNumber = this.progress;
            // Clearing first stops repeated rebuilds from appending a second row after the old
            // one.
            removeAllViews();
            int[] fillIntValues = parseStructure(this.fillStructure);

            // Example: structure "3,2,2,1" with progress 4. The first bar gets 3, leaving 1. The
            // second gets 1, leaving 0. The third and fourth get 0.
            for (int val : fillIntValues) {
                float maxValue = val;
                // Inflated without attaching so that each bar can be configured before addView
                // places it.
                FloatFieldsBinding progressBar = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.page_progress_bar, this, false);
                progressBar.setMinValue(maxValue);
                if (maxValue <= progressNumber) {
                    progressBar.setMaxValue(maxValue);
                    progressNumber -= maxValue;
                } else {
                    // Reached once progress is used up. It is also reached for every bar when
                    // progress starts negative, so all bars then show 0.
                    if (progressNumber <= 0) progressBar.setMaxValue(0f);
                    else {
                        progressBar.setMaxValue(progressNumber);
                        progressNumber = 0;
                    }
                }
                addView(progressBar.getRoot());
            }
        }
    }

    /**
     * A null argument keeps the previous structure but still rebuilds the row.
     */
    public void setFillStructure(String structure) {
        if (structure != null) {
            this.fillStructure = structure;
        }
        rebuildIndicators();
    }

    public void setProgress(int amount) {
        // The value is not clamped. Any amount at or above the sum of all segments fills every bar
        // completely.
        this.progress = amount;
        rebuildIndicators();
    }
}
