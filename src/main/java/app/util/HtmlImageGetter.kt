package app.util

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.view.View
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.IOException
import java.io.InputStream
import java.net.URI
import kotlin.coroutines.CoroutineContext

/**
 * ImageGetter to be used with Html.fromHtml().
 * Loads the images from their URL in the background.
 */
/**
 *
 * Creates a new ImageGetter.
 *
 * @param textView the textView.
 */
class HtmlImageGetter(private val textView: TextView) : Html.ImageGetter {
    /**
     * Class extending [BitmapDrawable],
     * which draws the drawable assigned with [setDrawable].
     */
    class UrlDrawable : BitmapDrawable() {
        private var drawable: Drawable? = null

        /**
         * Assigns the drawable to draw.
         *
         * @param drawable drawable to be assigned.
         */
        fun setDrawable(drawable: Drawable?) {
            this.drawable = drawable
        }

        /**
         * Draws the assigned drawable, if any.
         *
         * @param canvas canvas to draw to.
         */
        override fun draw(canvas: Canvas) {
            // Draws nothing until the background load has assigned a drawable.
            if (drawable != null) {
                drawable?.draw(canvas)
            }
        }
    }

    /**
     * Loads an image in the background and applies it to the [UrlDrawable].
     */
    private class ImageGetterCoroutine internal constructor(
            private val urlDrawable: UrlDrawable,
            private val container: View
    ) : CoroutineScope {
        private var job: Job = Job()

        override val coroutineContext: CoroutineContext
            get() = Dispatchers.IO + job

        private var scale = 0f

        private fun loadDrawable(source: String): Drawable? {
            return if (container.resources != null) decodeDrawable(container.resources, source) else null
        }

        @Throws(IOException::class)
        private fun openStream(source: String): InputStream {
            // Throws on malformed or unsupported URLs, and the caller catches this.
            return URI.create(source).toURL().content as InputStream
        }

        private fun decodeDrawable(resources: Resources, source: String): Drawable? {
            try {
                // The stream is not closed here.
                val drawable = BitmapDrawable(resources, openStream(source))

                // The scale is fixed at 1, so bounds equal the intrinsic pixel size.
                scale = 1f
                drawable.setBounds(0, 0, (drawable.intrinsicWidth * scale).toInt(), (drawable.intrinsicHeight * scale).toInt())
                return drawable
            } catch (e: Exception) {
                return null
            }
        }

        private fun applyDrawable(drawable: Drawable?) {
            if (drawable != null) {
                // Resizes the placeholder that has already been returned, because Html.fromHtml
                // keeps the object and not the loaded image.
                // Resizing, re-layout and invalidation must run on the main thread, because the load runs on IO.
                GlobalScope.launch(Dispatchers.Main) {
                    urlDrawable.setBounds(0, 0, (drawable.intrinsicWidth * scale).toInt(), (drawable.intrinsicHeight * scale).toInt())
                    urlDrawable.setDrawable(drawable)
                    if (container is TextView) container.text = container.text
                    container.invalidate()
                }
            }
        }

        fun execute(source: String): Job {
            // Each call gets its own Job, which is not cancelled when the view goes away.
            return launch {
                val drawable = loadDrawable(source)
                applyDrawable(drawable)
            }
        }


    }

    /**
     * Gets image data from any URL.
     *
     * @param url the URL.
     * @return drawable.
     */
    override fun getDrawable(url: String?): Drawable {
        return if (url.isNullOrEmpty()) {
            // Empty or null sources get a transparent placeholder with zero size.
            ColorDrawable(Color.TRANSPARENT)
        } else {
            val urlDrawable = UrlDrawable()
            ImageGetterCoroutine(urlDrawable, textView).execute(url)
            // Returned at once with empty bounds, and it is filled in later.
            urlDrawable
        }
    }
}
