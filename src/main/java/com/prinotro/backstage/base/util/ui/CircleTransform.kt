/*
 * A Picasso transformation that crops the bitmap to a centred square, then paints it through a
 * shader into a circle on a new bitmap.
 */
package com.prinotro.backstage.base.util.ui

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.squareup.picasso.Transformation

/**
 * Crops the picture to the largest centred circle.
 */
class CircleTransform : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        val size = minOf(source.width, source.height)
        // Example: a 400x300 bitmap gives size 300, cropped from x 50.
        val squared = Bitmap.createBitmap(source, (source.width - size) / 2, (source.height - size) / 2, size, size)
        // createBitmap returns the source itself when the crop covers all of it, so in that case
        // the source is kept for the shader.
        if (squared != source) source.recycle()

        val output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        val radius = size / 2f
        Canvas(output).drawCircle(radius, radius, radius, paint)
        // Releases the square, which is the source itself when nothing was cropped, so the source
        // is always recycled before returning, as Picasso expects.
        squared.recycle()
        return output
    }

    override fun key(): String = "circle"
}
