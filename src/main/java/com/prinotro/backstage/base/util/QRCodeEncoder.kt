/*
 * Encodes text into a bit matrix with ZXing's writer and paints it into an ARGB bitmap, with set
 * bits black and the rest white.
 */
package com.prinotro.backstage.base.util

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException

/**
 * Draws data of the text type as a square barcode of the given format (a BarcodeFormat name) and
 * side in pixels.
 */
class QRCodeEncoder(
    private val data: String,
    bundle: Bundle?,
    type: String,
    format: String,
    private val dimension: Int
) {
    /**
     * An unknown format name throws IllegalArgumentException when the object is built.
     */
    private val format: BarcodeFormat = BarcodeFormat.valueOf(format)

    @Throws(WriterException::class)
    fun encodeAsBitmap(): Bitmap? {
        // UTF-8 lets text beyond ASCII be encoded.
        val hints = mapOf(EncodeHintType.CHARACTER_SET to "UTF-8")
        // Throws WriterException when the data can't be encoded in this format.
        val matrix = MultiFormatWriter().encode(data, format, dimension, dimension, hints)
        val width = matrix.width
        val height = matrix.height
        // Pixels are filled row by row: in a width of 5, index 7 reads column 2 of row 1.
        val pixels = IntArray(width * height) { index ->
            if (matrix[index % width, index / width]) Color.BLACK else Color.WHITE
        }
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
            setPixels(pixels, 0, width, 0, 0, width, height)
        }
    }
}
