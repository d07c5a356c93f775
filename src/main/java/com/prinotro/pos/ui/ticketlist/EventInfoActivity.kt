/*
 * Shows one event's name and its HTML description as a modal screen. The event comes from the
 * Parcelable extra "event", so setupData must run first, because setupViewModel and setupText both
 * read it. The description is fetched by id through EventInfoVM and set later from a callback.
 */
package com.prinotro.pos.ui.ticketlist

import android.os.Bundle
import android.text.Html
import androidx.lifecycle.ViewModelProvider
import com.prinotro.backstage.base.base.BaseActivity
import com.prinotro.backstage.base.helpers.setupActivity
import com.prinotro.database.event.entity.Event
import com.prinotro.pos.R
import com.prinotro.pos.databinding.FragmentEventInfoBinding
import com.prinotro.pos.viewModel.EventInfoVM

class EventInfoActivity : BaseActivity() {

    private lateinit var binding: FragmentEventInfoBinding
    private lateinit var viewModel: EventInfoVM
    private var event: Event? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = FragmentEventInfoBinding.inflate(layoutInflater)
        setupActivity(binding.root)

        // Slides this screen in, and the 0 gives the screen underneath no exit animation.
        overridePendingTransition(R.anim.transition_modal_enter, 0)

        setupData()
        setupViewModel()
        setupText()
    }

    private fun setupData() {
        event = intent.getParcelableExtra("event")

        if (event == null) {
            finish()
        }
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(EventInfoVM::class.java)

        // Only the third callback acts, rendering the description it receives with Html.fromHtml;
        // an absent event sends an empty id.
        viewModel.getEventInfo(
            event?.id ?: "",
            { },
            { description -> binding.txtDescription.text = Html.fromHtml(description) },
            { },
            { },
            { }
        )
    }

    private fun setupText() {
        binding.txtEventName.text = event?.name ?: ""
    }

    override fun finish() {
        super.finish()
        // Overriding finish gives every close path the exit slide.
        overridePendingTransition(0, R.anim.transition_modal_exit)
    }

}
