/*
 * Styles MPAndroidChart line charts and feeds them integer series. Both showChartData overloads go
 * through showData to showDataList. showDataList turns each (values, color) pair into a
 * LineDataSet whose x is the list index, and setXLabels maps those indices back to label strings
 * before the chart is redrawn. Zero values print as blank, both on the left axis and on data
 * points. clearData drops the values and the label formatter.
 */
package com.prinotro.backstage.base.helpers

import android.graphics.Typeface
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.prinotro.backstage.base.R

fun LineChart.setupPrinotroDefaults() {

    this.isSoundEffectsEnabled = false
    this.description.isEnabled = false

    this.xAxis.position = XAxis.XAxisPosition.BOTTOM
    this.xAxis.setDrawGridLines(false)
    this.xAxis.setDrawAxisLine(false)
    this.xAxis.typeface = Typeface.DEFAULT_BOLD
    this.xAxis.textSize = 14f
    this.xAxis.granularity = 1f

    this.axisLeft.setDrawAxisLine(false)
    this.axisLeft.setDrawGridLines(false)
    this.axisLeft.spaceTop = 10f
    this.axisLeft.spaceBottom = 5f
    this.axisLeft.typeface = Typeface.DEFAULT_BOLD
    this.axisLeft.textSize = 14f
    this.axisLeft.granularity = 1f
    this.axisLeft.axisMinimum = 0f
    this.axisLeft.valueFormatter = object : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            // Blanking zero hides the label at the forced axis minimum of 0.
            return if (value == 0f) "" else "%.0f".format(value)
        }
    }

    this.axisRight.isEnabled = false
    this.axisRight.granularity = 1f

    this.legend.isEnabled = false

    this.setExtraBottomOffset(10f)
    this.setExtraLeftOffset(4f)
    this.setExtraRightOffset(25f)

    this.setTouchEnabled(false)
    this.setDrawGridBackground(false)

    this.setNoDataText(this.context.getString (R.string.no_chart_data))
}

fun LineDataSet.setDefaults(lineColor: Int) {
    setDrawCircles(true)
    setDrawCircleHole(false)

    color = lineColor
    fillColor = lineColor
    circleColor = lineColor
    lineWidth = 3f
    circleRadius = 3f
    valueTextSize = 14f
    mode = LineDataSet.Mode.LINEAR
    axisDependency = YAxis.AxisDependency.LEFT
}

fun LineChart.showData(xLabels: List<String>, data: List<Int>, showValues: Boolean = true) {
    showDataList(xLabels, listOf(Pair(data, context.resources.getColor(R.color.primary))), showValues)
}

fun LineChart.showDataList(xLabels: List<String>, dataList: List<Pair<List<Int>, Int>>, showValues: Boolean = true) {
    // Entry x is the position in the list, so series of different lengths all start at x 0 and
    // line up against the same xLabels.
    val sets = dataList.map { (data, color) ->
        val entries: List<Entry> = data.mapIndexed { index, value ->
            Entry(index.toFloat(), value.toFloat())
        }

        with(LineDataSet(entries, "")) {
            setDefaults(color)
            setIntFormatter()
            this
        }
    }

    setXLabels(xLabels)
    this.data = LineData(sets).apply {
        setDrawValues(showValues)
    }
    this.notifyDataSetChanged()
    this.invalidate()
}

fun LineChart.setXLabels(xVals: List<String>) {
    // Padding before the first point grows with the number of labels: 20 labels give a spaceMin of
    // 1.0.
    xAxis.spaceMin = (xVals.size * 0.05).toFloat()
    xAxis.valueFormatter = object : ValueFormatter() {
        override fun getAxisLabel(value: Float, axis: AxisBase?): String = try {
            // Indices outside xVals, such as points from a series longer than the labels, get an
            // empty label; value.toInt() truncates, so 2.7 reads label 2.
            when (value.toInt() in xVals.indices) {
                true -> xVals[value.toInt()]
                false -> ""
            }
        } catch (e: Throwable) {
            ""
        }
    }
}

fun LineDataSet.setIntFormatter() {
    valueFormatter = object : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            return if (value == 0f) "" else "%.0f".format(value)
        }
    }
}

fun LineChart.showChartData(data: Map<Int, List<Int>>) {
    // Sorting by key orders the days ascending, and each point's y is the size of that day's list;
    // for example, {3: [a, b], 1: [c]} gives labels "1" and "3" with values 1 and 2.
    with(data.toSortedMap()) {
        val xVals = keys.toList().map { day -> day.toString() }
        val yVals = entries.map { (_, data) -> data.size }

        showData(xVals, yVals)
        // The qualified this reaches the chart, because inside with the receiver is the sorted
        // map.
        this@showChartData.show()
    }
}

fun LineChart.showChartData(x: List<String>, y: List<Int>) {

    showData(x, y)
    show()
}

fun LineChart.clearData() {

    data?.clearValues()
    xAxis.valueFormatter = null

    notifyDataSetChanged()

    clear()
}
