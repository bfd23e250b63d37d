// Stand-in for PieDataSet of MPAndroidChart (not served by Maven Central): the slices and their
// colours, one colour per slice in order.
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Colours stay null until setColors, where the library starts with a default colour.
 */
public class PieDataSet {
    private final List<PieEntry> entries;
    private int[] colors;

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries;
    }

    public List<PieEntry> getEntries() {
        return entries;
    }

    public int[] getColors() {
        return colors;
    }

    public void setColors(int... colors) {
        this.colors = colors;
    }

    // the stand-in PieChart draws no values
    public void setDrawValues(boolean enabled) {
    }
}
