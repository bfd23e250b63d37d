/*
 * Draws one dashed line through the middle of the view, either horizontal or vertical. The
 * constructor reads dash length, gap, stroke width, colour and orientation from the styled
 * attributes into a single stroke Paint, which onDraw reuses on every frame. The attributes are
 * recycled in a finally block even if reading fails. A colour of 0 falls back to a theme-dependent
 * header text colour at half alpha.
 */
package com.velsazo.mijnstucommapp.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.ColorUtils
import com.velsazo.mijnstucommapp.config.ConfigProviderColors
import com.velsazo.mijnstucommapp.config.ConfigProviderDarkMode
import com.velsazo.mijncheapp.R
import app.util.DarkModeUtils

@Suppress("CanBeVal") class DashDividerLine @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint: Paint
    private var orientation: Int

    init {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.DashDividerLine, 0, 0)
        val lineColor: Int
        try {
            val dashLength : Int = typedArray.getDimensionPixelSize(R.styleable.DashDividerLine_dashLength, 5)
            val gapLength : Int = typedArray.getDimensionPixelSize(R.styleable.DashDividerLine_dashSpace, 5)
            val strokeWidth : Int = typedArray.getDimensionPixelSize(R.styleable.DashDividerLine_dashStrokeWidth, 3)
            lineColor = typedArray.getColor(R.styleable.DashDividerLine_dashColor, 0)
            // Any value other than 0 draws the line vertically.
            orientation = typedArray.getInt(R.styleable.DashDividerLine_dashViewOrientation, HORIZONTAL)

            setLayerType(LAYER_TYPE_SOFTWARE, null)
            paint = Paint()
            paint.isAntiAlias = true
            paint.color = resolveColor(lineColor)
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth.toFloat()
            paint.pathEffect = DashPathEffect(floatArrayOf(gapLength.toFloat(), dashLength.toFloat()), 0F)
        } finally {
            typedArray.recycle()
        }
    }

    private fun resolveColor(lineColor: Int): Int {
        // The fallback applies only when the colour attribute is missing or set to 0. It takes the
        // dark-mode header text colour or the toolbar text colour, and alpha 127 makes it about
        // half transparent, so 0xFFFFFFFF becomes 0x7FFFFFFF.
        return if (lineColor == 0) {
            val headerTextColor = if (DarkModeUtils.isDarkModeActive()) {
                ConfigProviderDarkMode().getCustomHeaderTextColor()
            } else {
                ConfigProviderColors().toolbarTextColor
            }
            ColorUtils.setAlphaComponent(headerTextColor, 127)
        } else {
            lineColor
        }
    }

    override fun onDraw(canvas: Canvas) {
        // The line runs through the centre, so a view 10 px high draws at y = 5 across its full
        // width.
        if(orientation == HORIZONTAL){
            val startY = height * 0.5f
            canvas.drawLine(0F, startY, width.toFloat(), startY, paint)
        }else {
            val startX = width * 0.5F
            canvas.drawLine(startX, 0F, startX, height.toFloat(), paint)
        }
    }

    companion object {
        private const val HORIZONTAL = 0
    }
}
