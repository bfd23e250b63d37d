/*
 * Draws a two-slice ring chart of completed study progress. setStudyProgressCompleted turns a
 * ratio string into a completed slice and a remainder slice, then the private setup method styles
 * the data set, configures the chart and assigns the data. The two slice colors are resolved once,
 * when the view is constructed.
 */
package com.velsazo.mijnstucommapp.controller.screens.studyprogress.detail

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import app.util.NumberFormatter
import com.velsazo.mijncheapp.R

class StudyProgressDetailPieChart(context: Context?, attrs: AttributeSet?) : PieChart (context, attrs){
	
	//Retrieve the colors and set them
	private val greenColor = ResourcesCompat.getColor(resources, R.color.study_progress_pie_chart_green, null)
	private val whiteColor = ResourcesCompat.getColor(resources, R.color.white, null)
	
	/**
		Set up the Study Progress detail pie chart
	 */
	
	private fun setUpStudyProgressDetailPieChart(pieEntries: List<PieEntry>) {
		//add stylings to the dataset
		val pieDataSet = PieDataSet(pieEntries, "").apply {
			// Colors go to entries in order, so the completed slice is green and the remainder is
			// white.
			setColors(greenColor, whiteColor)
			setDrawValues(false)
		}
		
		//Set the data
		val pieData = PieData(pieDataSet)
		
		//Hide the legend
		legend.isEnabled = false
		
		// Hole radius is a percentage of the chart radius, so only a thin outer ring stays
		// visible.
		holeRadius = 79f
		setHardwareAccelerationEnabled(true)
		maxAngle = 400f
		setUsePercentValues(true)
		setTouchEnabled(false)
		setHoleColor(ContextCompat.getColor(context, R.color.bg_light_gray))
		setDrawEntryLabels(false)
		description = null
		data = pieData
		
		//Invalidate gui
		invalidate()
		notifyDataSetChanged()
	}
	
	fun setStudyProgressCompleted(studyProgressCompleted: String?) {
	
		// The ratio is scaled to a percentage: a ratio of 0.75 gives slices of 75 and 25.
		val completed = NumberFormatter.parseFloat(studyProgressCompleted!!) * 100
		val pieEntries= mutableListOf(
			PieEntry(completed),
			PieEntry(100 - completed)
		)
		setUpStudyProgressDetailPieChart(pieEntries)
	}
	
	
	companion object {
	}
}
