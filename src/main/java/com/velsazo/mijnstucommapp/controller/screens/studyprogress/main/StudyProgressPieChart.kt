/*
 * Draws three kinds of ring chart on one PieChart subclass. Each public method builds four entries
 * in the order filled part, gap, remainder, gap. setChartData then colours them green, gap colour,
 * uncompleted colour and gap colour by position. Because percent values are on, each slice's size
 * is relative to the sum of all four entries. The methods differ only in how they derive the
 * filled value, the remainder and the gap width, and in the hole size they pass.
 */
package com.velsazo.mijnstucommapp.controller.screens.studyprogress.main

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.velsazo.mijncheapp.R
import java.util.ArrayList

class StudyProgressPieChart(context: Context?, attrs: AttributeSet?) : PieChart(context, attrs) {

    private val greenColor = ResourcesCompat.getColor(resources, R.color.study_progress_pie_chart_green, null)
    private val uncompletedColor = ResourcesCompat.getColor(resources, R.color.study_progress_pie_chart_uncompleted, null)
    private val whiteSpaceColor = ResourcesCompat.getColor(resources, R.color.study_progress_pie_chart_white_space, null)

    fun showPercentageChart(percentage: Float, maxPercentage: Float) {
        // At or above the maximum, the completed slice becomes 100 and the remainder 0. Below it,
        // both are shares of 100. Example: 30 of 60 gives 50 completed and 50 remaining.
        val percentageProgress = if (percentage == maxPercentage || percentage > maxPercentage) 100f
        else percentage / maxPercentage * 100

        val percentageNotCompleted = if (percentage == maxPercentage || percentage > maxPercentage) 0f
        else (maxPercentage - percentage) / maxPercentage * 100

        // The gap slices are 1 only below the maximum and 0 otherwise. The halving applies only
        // when the filled slice works out to exactly 100.
        val whiteSpace = if (percentage < maxPercentage) 1f else 0f
        val whiteSpaceNegated = if (percentageProgress == 100f) whiteSpace / 2 else whiteSpace

        val entries = ArrayList<PieEntry>()
        entries.add(PieEntry(percentageProgress))
        entries.add(PieEntry(whiteSpaceNegated))
        entries.add(PieEntry(percentageNotCompleted))
        entries.add(PieEntry(whiteSpaceNegated))
        setChartData(entries, 77f)
    }

    fun showProgressChart(achievedPoints: Float, totalPoints: Float) {
        // The gaps are one percent of the total. Example: 30 of 60 points gives the entries 30,
        // 0.6, 30, 0.6.
        val oneProcentOfTotalPoints = (totalPoints * 0.01).toFloat()

        var pointsAchieved = achievedPoints
        var pointsTotal = totalPoints
        var oneProcentOfTotalPoints2 = oneProcentOfTotalPoints

        // With zero achieved out of zero total, a full ring of 100 with no gaps is drawn instead
        // of an empty chart.
        if (achievedPoints == 0f && achievedPoints == totalPoints) {
            pointsAchieved = 100f
            pointsTotal = 100f
            oneProcentOfTotalPoints2 = 0f
        } else if (achievedPoints >= totalPoints) {
            pointsTotal = achievedPoints
            oneProcentOfTotalPoints2 = 0f
        }

        val entries = ArrayList<PieEntry>()
        entries.add(PieEntry(pointsAchieved))
        entries.add(PieEntry(oneProcentOfTotalPoints2))
        entries.add(PieEntry(pointsTotal - pointsAchieved))
        entries.add(PieEntry(oneProcentOfTotalPoints2))
        setChartData(entries, 74f)
    }

    fun setStudyProgressAverage(studyProgress: Float) {
        val entries = ArrayList<PieEntry>()

        // Averages use a scale of 10, so the remainder is 10 minus the value, and a perfect 10
        // gets a narrower gap. Example: 7.5 gives 7.5, 0.1, 2.5, 0.1.
        val margin = if (studyProgress == 10.0f) 0.05f else 0.1f

        entries.add(PieEntry(studyProgress))
        entries.add(PieEntry(margin))
        entries.add(PieEntry(10 - studyProgress))
        entries.add(PieEntry(margin))
        setChartData(entries, 77f)
    }

    // Entries are expected as: value, gap, remainder, gap
    private fun setChartData(entries: List<PieEntry?>?, holeSize: Float) {
        val dataSet = PieDataSet(entries, "")
        // Colours are applied to entries by position, so the order in which entries are built
        // decides which slice is green.
        dataSet.setColors(
            greenColor,
            whiteSpaceColor,
            uncompletedColor,
            whiteSpaceColor
        )
        dataSet.setDrawValues(false)

        val data = PieData(dataSet)
        legend.setEnabled(false)

        setHoleRadius(holeSize)
        setHardwareAccelerationEnabled(true)

        setMaxAngle(400f)
        setUsePercentValues(true)
        setTouchEnabled(false)

        setBackgroundColor(ContextCompat.getColor(context, R.color.card_background))
        setHoleColor(ContextCompat.getColor(context, R.color.card_background))

        setDrawEntryLabels(false)
        description = null
        setData(data)

        invalidate()
        notifyDataSetChanged()
    }
}
