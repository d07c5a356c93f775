/*
 * Extension that fills an MPAndroidChart PieChart from parallel value and colour lists. It hides
 * every label, the legend, the description and touch input, then either animates or just redraws.
 */
package com.prinotro.backstage.base.helpers

import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry

fun PieChart.setup(
        values: List<Float>,
        colors: List<Int>,
        isAnimated: Boolean = true,
        durationX: Int = 300,
        durationY: Int = 300
) {
    val entries = ArrayList<PieEntry>(values.count())

    // Each value becomes one slice, with its index passed as the second PieEntry argument.
    values.forEachIndexed { i, value ->
        entries.add(PieEntry(value, i.toFloat()))
    }

    val dataSet = PieDataSet(entries, "").apply {
        setColors(colors)
    }

    data = PieData(dataSet).apply {
        setDrawValues(false)
    }

    setTouchEnabled(false)
    setDrawSliceText(false)
    setUsePercentValues(false)
    description.isEnabled = false
    legend.isEnabled = false

    // A redraw is needed after replacing data. Animating triggers one, so invalidate is used only
    // when animation is off.
    if (isAnimated) {
        animateXY(durationX, durationY)
    } else {
        invalidate()
    }
}
