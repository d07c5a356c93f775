package com.prinotro.backstage.base.ui

/**
 * The size a cropped picture is resized to before it goes to Flutter: a square profile picture
 * or a 3:4 event poster.
 */
enum class ImageToChange(val width: Int, val height: Int) {
    PICTURE(500, 500),
    EVENT_POSTER(600, 800)
}
