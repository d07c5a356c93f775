/*
 * Fills one event card from an Event row: its id, status label and colour, extra-session count,
 * name, place, next date and blurred poster. It then wires the card's click to the given action.
 * The work runs against the card's context, which supplies strings, colours and the blur
 * transformation.
 */
package com.prinotro.event.eventList.view

import androidx.recyclerview.widget.RecyclerView

import com.prinotro.backstage.base.helpers.FormatDate
import com.prinotro.backstage.base.helpers.changeDateFormat
import com.prinotro.backstage.base.helpers.pluralFormat
import com.prinotro.backstage.base.util.ResourcesHelper
import com.prinotro.database.event.entity.Event
import com.prinotro.design.helper.setVisible
import com.prinotro.event.R
import com.prinotro.event.databinding.ListItemEventCardBinding
import com.prinotro.event.menu.view.BLUR_SAMPLING
import com.prinotro.event.shared.model.EventStatus
import com.squareup.picasso.Picasso

import jp.wasabeef.picasso.transformations.BlurTransformation

class EventVH(private val binding: ListItemEventCardBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val DEFAULT_RADIUS = 50
    }

    fun bindItem(event: Event, onClickAction: (Event) -> Unit) {
        binding.root.context.also { context ->

            context.getString(R.string.event_id_with_prefix, event.id)
                .also(binding.txtEventId::setText)

            // A null status becomes an empty string before lookup, and the attributes give a
            // string resource for the label and a colour resource.
            with(EventStatus.getAttributes(event.status.orEmpty())) {
                val slugStatus = context.getString(this.slug).uppercase()
                binding.eventStatus.text = slugStatus
                (event.totalSessions - 1).pluralFormat(context, R.string.sessions_plural).also {
                    binding.txtEventSessions.text = if (event.totalSessions > 1) it else ""
                }
                // Visibility follows whether a next session date exists, not the session count.
                binding.txtEventSessions.setVisible(!event.nextSessionDate.isNullOrEmpty())
            }

            event.name.also(binding.txtEventName::setText)
            event.place.also {
                binding.txtEventAddress.text = it
            }

            // With no next session date the text is set to null and the view is left empty.
            binding.txtEventDate.text = event.nextSessionDate?.changeDateFormat(newDateFormat = FormatDate.DEFAULT)
            binding.txtEventAddress.setVisible(!event.place.isNullOrEmpty())

            // The status attributes are looked up a second time here to get the background colour.
            binding.eventStatusLayout.setBackgroundColor(
                ResourcesHelper(context).getColorHelper(EventStatus.getAttributes(event.status.orEmpty()).color)
            )

            // The stable key joins event id and poster, so Picasso caches by that pair instead of
            // the URL alone.
            Picasso.get().load(event.defaultPoster).also { request ->
                "${event.id}-${event.defaultPoster}".also(request::stableKey)
                request.placeholder(R.drawable.default_poster_white)
                    .transform(BlurTransformation(context, DEFAULT_RADIUS, BLUR_SAMPLING))
                    .into(binding.imgEventPoster)
            }

            setOnClickAction(event, onClickAction)
        }
    }

    /**
     * The listener is replaced on every bind, so a recycled card always reports the event it
     * currently shows.
     */
    private fun setOnClickAction(event: Event, onClickAction: (Event) -> Unit) {
        binding.root.setOnClickListener { onClickAction(event) }
    }
}
