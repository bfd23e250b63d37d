// Stand-in for Description of MPAndroidChart (not served by Maven Central): the app only clears a
// chart's description, so the type has no members.
package com.github.mikephil.charting.components;

public class Description {
}
