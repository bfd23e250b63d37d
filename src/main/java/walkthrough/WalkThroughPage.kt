/*
 * A plain mutable holder: title and description start null and imageRes starts at 0.
 */
package walkthrough

import androidx.annotation.DrawableRes

/** One walkthrough slide: title, description and image. */
class WalkThroughPage {
    var title: String? = null
    var description: String? = null
    @DrawableRes
    var imageRes: Int = 0
}
