/*
 * Describes one serializable detail row whose title and subtitle come as text or string resource
 * ids, with an image resource, HTML and auto-link options and an icon colour that follows dark
 * mode.
 */
package app.bindingadapters

import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import app.util.DarkModeUtils
import com.velsazo.mijnstucommapp.config.ConfigProviderColors
import com.velsazo.mijnstucommapp.config.ConfigProviderDarkMode
import java.io.Serializable

data class DetailItem(var title: String? = null,
          var titleId: Int = 0,
                      var subTitle: String? = null,
          var subTitleId: Int = 0,
          var imgRes: Int = 0,
          var formatHtml:Boolean = false,
                      var autoLink:Int = 0): Serializable{
  /**
   * Each secondary constructor leaves whatever it doesn't take at the default: null text, zero ids
   * and image, HTML off, autoLink 0.
   */
  constructor(@StringRes titleId: Int) : this(null, titleId, null, 0, 0, false, 0)
  constructor(title:String?,subTitle:String?,imgRes:Int) : this(title, 0,subTitle,0,imgRes,false,0)
  constructor(@StringRes titleId: Int, subTitle:String?,imgRes:Int) : this(null, titleId,subTitle,0,imgRes,false,0)
  constructor(@StringRes titleId: Int, subTitle:String?,imgRes:Int,autoLink:Int) : this(null,titleId,subTitle,0,imgRes,false,autoLink)
  constructor(@StringRes titleId: Int, subTitle:String?,imgRes:Int,formatHtml:Boolean) : this(null, titleId,subTitle,0,imgRes,formatHtml,0)
  /**
   * Computed on every read, so it follows dark mode changes; because it sits outside the primary
   * constructor, equals, copy and serialization ignore it.
   */
  @get:ColorInt
  val iconColor: Int
    get() = if (DarkModeUtils.isDarkModeActive()) ConfigProviderDarkMode().getIconColor() else ConfigProviderColors().iconColor
}
