/*
 * Fills the event menu toolbar from an Event: the title, the prefixed id, a status label with its
 * background color, and a blurred poster loaded by Picasso.
 */
package com.prinotro.event.menu.view

import com.prinotro.backstage.base.util.ResourcesHelper
import com.prinotro.database.event.entity.Event
import com.prinotro.event.R
import com.prinotro.event.databinding.ToolbarMenuEventBinding
import com.prinotro.event.shared.model.EventStatus
import com.squareup.picasso.Picasso

import java.util.Locale

import jp.wasabeef.picasso.transformations.BlurTransformation

/**
 * Blur strength and sampling passed to BlurTransformation; a sampling of 1 blurs the bitmap at
 * full size without downscaling first.
 */
const val BLUR_RADIUS = 50
const val BLUR_SAMPLING = 1

fun ToolbarMenuEventBinding.setupToolbar(event: Event) {
    val context = root.context

    val eventId = context.getString(R.string.event_id_with_prefix, event.id)

    // Pair of capitalized status label and its background color
    val status = EventStatus.getAttributes(event.status).let {
        // Only the first character is title-cased with the root locale, so a slug string "active"
        // becomes "Active" and an empty string stays empty.
        context.getString(it.slug).replaceFirstChar { char ->
            if (char.isLowerCase()) char.titlecase(Locale.ROOT) else char.toString()
        } to ResourcesHelper(context)
            .getColorHelper(it.color)
    }

    run {
        txtEventTitle.text = event.name
        txtEventId.text = eventId
        txtEventStatus.text = status.first
        eventStatus.setBackgroundColor(status.second)

        val transformation = BlurTransformation(context, BLUR_RADIUS, BLUR_SAMPLING)

        // The stable key combines event id and poster URL, so a changed poster for the same event
        // gets a fresh cache entry; the placeholder shows while loading.
        Picasso.get()
            .load(event.defaultPoster)
            .stableKey("${event.id}-${event.defaultPoster}")
            .placeholder(R.drawable.default_poster_white)
            .transform(transformation)
            .into(imgPoster)
    }
}
