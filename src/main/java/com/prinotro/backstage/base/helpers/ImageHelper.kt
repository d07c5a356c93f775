/*
 * Bitmap extension helpers that decode a content Uri through ContentResolver, scale without
 * filtering, encode as Base64 JPEG text, render a View into a Bitmap, and turn a bitmap upside
 * down.
 */
package com.prinotro.backstage.base.helpers

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.net.Uri
import android.util.Base64
import android.view.View
import java.io.ByteArrayOutputStream

fun Uri.toImage(context: Context): Bitmap {
    return context.contentResolver.openInputStream(this).use { BitmapFactory.decodeStream(it) }
}

fun Bitmap.resize(width: Int, height: Int): Bitmap {
    return Bitmap.createScaledBitmap(this, width, height, false)
}

fun Bitmap.toBase64(): String {
    val baos = ByteArrayOutputStream()
    compress(Bitmap.CompressFormat.JPEG, 100, baos)
    return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)
}

fun View.getBitmapFromView(size: Int, height: Int, flipImage: Boolean): Bitmap {
    val widthSpec = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
    measure(widthSpec, height)
    val bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    // Filling with white before drawing makes the transparent parts of the view come out white in
    // the bitmap.
    canvas.drawColor(Color.WHITE)
    layout(0, 0, measuredWidth, measuredHeight)
    draw(canvas)
    return if (flipImage) bitmap.flipBitmap() else bitmap
}

fun Bitmap.flipBitmap(): Bitmap {
    val matrix = Matrix()
    // Scaling by -1 on both axes about the center rotates the image 180 degrees rather than
    // mirroring it; for example, a 100x50 bitmap pivots at (50, 25).
    matrix.postScale(-1f, -1f, (width / 2.toFloat()), (height / 2.toFloat()))
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
}
