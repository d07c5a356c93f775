package com.prinotro.design.ui.image

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.squareup.picasso.Picasso

/**
 * An image loaded from a URL.
 */
class DSImage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    /**
     * Loads url, cached under cacheKey; an empty url clears the image.
     */
    fun setImage(url: String, cacheKey: String) {
        if (url.isBlank()) {
            setImageDrawable(null)
            return
        }
        Picasso.get().load(url).stableKey(cacheKey).into(this)
    }
}
