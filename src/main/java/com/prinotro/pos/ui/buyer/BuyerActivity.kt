/*
 * Collects an optional buyer email for a sale and then moves on to the payment screen. onCreate
 * inflates the layout, reads the event and PaymentInfo from the launching intent, then wires the
 * toolbar and the next-step button. getData has to run before setupToolbar and setupListeners,
 * because both use the lateinit fields it fills. The same info object that arrived is changed and
 * forwarded through SalesRouter.
 */
package com.prinotro.pos.ui.buyer

import android.os.Bundle

import com.prinotro.backstage.base.base.BaseActivity
import com.prinotro.backstage.base.helpers.setupActivity
import com.prinotro.backstage.base.util.KeyboardHelper
import com.prinotro.database.event.entity.Event
import com.prinotro.pos.databinding.ActivityPosBuyerBinding
import com.prinotro.pos.model.PaymentInfo
import com.prinotro.pos.router.SalesRouter

class BuyerActivity : BaseActivity() {

    private lateinit var binding: ActivityPosBuyerBinding
    private val router = SalesRouter(this)

    private lateinit var event: Event
    private lateinit var info: PaymentInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPosBuyerBinding.inflate(layoutInflater)

        setupActivity(binding.root)
        getData()
        setupToolbar()
        setupListeners()
    }

    private fun getData() {
        event = intent.getParcelableExtra<Event>("event") ?: return
        info = intent.getParcelableExtra<PaymentInfo>("info") ?: return
    }

    private fun setupToolbar() {
        binding.toolbar.setEvent(event)
        binding.toolbar.setPadding(binding.view)
        binding.toolbar.setOnClickListener { router.openEventDetails(event) }
    }

    private fun setupListeners() {
        // Tapping the background hides the keyboard opened for the email field.
        binding.view.setOnClickListener { KeyboardHelper.dismiss(this, binding.txtEmail.editText) }
        setupButton()
    }

    private fun setupButton() {
        binding.btnNextStep.setOnClickListener {
            // Empty text is stored as null, so buyer is null rather than blank when no email was
            // typed.
            info.buyer = binding.txtEmail.textDS.takeIf { s -> s.isNotEmpty() }
            router.showPayment(event, info)
        }
    }

    /**
     * While any fragment is attached, back pops the fragment back stack; only with none does it
     * leave the activity.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.fragments.isEmpty()) {
            super.onBackPressed()
            return
        }

        supportFragmentManager.popBackStack()
    }
}
