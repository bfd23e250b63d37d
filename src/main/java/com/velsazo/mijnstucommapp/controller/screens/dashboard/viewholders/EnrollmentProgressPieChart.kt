package com.velsazo.mijnstucommapp.controller.screens.dashboard.viewholders

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.models.registration.EnrollmentProgress

/**
 * EnrollmentProgressPieChart shows the progress towards finishing an enrollment
 */
class EnrollmentProgressPieChart(context: Context, attributeSet: AttributeSet) : PieChart(context, attributeSet) {
    private val greenColor = ResourcesCompat.getColor(resources, R.color.study_progress_pie_chart_green, null)
    private val uncompletedColor = ResourcesCompat.getColor(resources, R.color.study_progress_pie_chart_uncompleted, null)
    private val whiteSpaceColor = ResourcesCompat.getColor(resources, R.color.study_progress_pie_chart_white_space, null)

    companion object {
        /**
         * Create the piechart values and sets the chart up.
         *
         * @param pieChart The chart that displays the progress.
         * @param enrollmentProgress The values an enrollment has passed.
         */
        @JvmStatic
        fun populatePieChart(pieChart: EnrollmentProgressPieChart, enrollmentProgress: EnrollmentProgress) {
            var totalProgress = enrollmentProgress.enrollmentProgressItems.size
            val currentProgress = enrollmentProgress.amountItemsCompleted

            val values = ArrayList<PieEntry>()

            // Each cap is a thin separator slice of 1% of the item count, so with 10 items each
            // cap has the value 0.1 beside slices that sum to 10.
            var topCap = (totalProgress * 0.01).toFloat()
            var bottomCap = (totalProgress * 0.01).toFloat()

            when {
                currentProgress == 0 -> {
                    // this is a special case to force the chart to display uncompleted color
                    totalProgress = 100
                    topCap = 0F
                    bottomCap = 0F
                }

                currentProgress >= totalProgress -> {
                    // this is a special case to force the chart to display completed color
                    totalProgress = currentProgress
                    topCap = 0F
                    bottomCap = 0F
                }
            }

            // Entry order must match the color order in setupPieChart: completed, bottom cap,
            // uncompleted, top cap.
            values.add(PieEntry(currentProgress.toFloat()))
            values.add(PieEntry(bottomCap))
            values.add(PieEntry((totalProgress - currentProgress).toFloat()))
            values.add(PieEntry(topCap))

            pieChart.setupPieChart(values)
        }
    }

    /**
     * Sets the EnrollmentPieChart up after the view is created.
     *
     * @param entries The pieChart entries.
     */
    fun setupPieChart(entries: List<PieEntry>) {
        // set color of values
        val dataSet = PieDataSet(entries, "")
        // Colors are applied by position, one per entry from populatePieChart.
        dataSet.setColors(greenColor, whiteSpaceColor, uncompletedColor, whiteSpaceColor)
        // don't show values in the chart
        dataSet.setDrawValues(false)

        val data = PieData(dataSet)

        // set chart legend
        val legend: Legend = this.legend
        legend.isEnabled = false

        this.holeRadius = 85F                   // arc size of chart
        this.setHardwareAccelerationEnabled(true)       // chart rendered on gpu
        // A max angle above 360 draws the ring past a full circle; changing it changes how the
        // slices line up.
        maxAngle = 400F
        setUsePercentValues(true)                       // percentage of the total
        setTouchEnabled(false)                           // no touch interaction
        setBackgroundColor(ContextCompat.getColor(this.context, R.color.transparent))
        setHoleColor(ContextCompat.getColor(this.context, R.color.transparent))  // no hole color

        this.setDrawEntryLabels(false)                          // don't show any labels on the chart

        description = null
        this.data = data

        invalidate()
        // notifyDataSetChanged() is called after invalidate(), so it runs once the new data is set.
        notifyDataSetChanged()
    }
}
