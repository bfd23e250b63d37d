/*
 * Each getter creates its typeface on the first call, from "fonts/" plus a file name held in a
 * string resource. Later calls return the cached instance.
 */
package app.util

import android.graphics.Typeface

import com.velsazo.mijncheapp.R

object FontUtils : AppContextHolder() {

    @JvmStatic
    fun getRegularTypeface(): Typeface? {
        if (regularTypeface == null) {
            regularTypeface = Typeface.createFromAsset(appContext.getAssets(), "fonts/" + ResourcesUtils.getStringOrEmpty(R.string.robotoslab_regular))
        }
        return regularTypeface
    }

    @JvmStatic
    fun getLightTypeface(): Typeface? {
        if (lightTypeface == null) {
            lightTypeface = Typeface.createFromAsset(appContext.assets, "fonts/" + ResourcesUtils.getStringOrEmpty(R.string.robotoslab_light))
        }
        return lightTypeface
    }

    /**
     * These fields stay null until the matching getter first runs, and nothing here clears them.
     */
    private var regularTypeface: Typeface? = null
    private var lightTypeface: Typeface? = null
}
