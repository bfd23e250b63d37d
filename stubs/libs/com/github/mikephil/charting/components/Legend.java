// Stand-in for Legend of MPAndroidChart (not served by Maven Central): the stand-in PieChart draws
// no legend, so this only keeps the switch the app sets.
package com.github.mikephil.charting.components;

public class Legend {
    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
