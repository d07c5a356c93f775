/*
 * Lets an operator choose how a sale is paid, step by step. The operator first picks a payment
 * type, then a card brand if the type has brands, then an installment count if it has
 * installments. Each pick resets the steps after it, and the next button is enabled only when the
 * last step the type needs is done. Pressing next copies the choices into the PaymentInfo from the
 * intent and routes to the review screen with the event.
 */
package com.prinotro.pos.ui.payment

import android.os.Bundle
import androidx.core.view.isVisible
import com.prinotro.backstage.base.base.BaseActivity
import com.prinotro.backstage.base.helpers.UserPermissionHelper
import com.prinotro.backstage.base.helpers.setupActivity
import com.prinotro.backstage.base.model.PaymentType
import com.prinotro.database.event.entity.Event
import com.prinotro.pos.databinding.ActivityPosPaymentBinding
import com.prinotro.pos.model.PaymentCardBrand
import com.prinotro.pos.model.PaymentInfo
import com.prinotro.pos.router.SalesRouter

class PaymentActivity : BaseActivity() {

    private val binding by lazy { ActivityPosPaymentBinding.inflate(layoutInflater )}
    private lateinit var event: Event
    private lateinit var permissions: UserPermissionHelper
    private lateinit var info: PaymentInfo

    private val typesAdapter by lazy { PaymentTypesAdapter(this) { type ->
        setupWithType(type)
    } }
    private val brandsAdapter = PaymentBrandsAdapter { brand ->
        setupWithBrand(brand)
    }
    private val installmentsAdapter by lazy { PaymentInstallmentsAdapter(this) { installments ->
        setupWithInstallments(installments)
    } }

    private var selectedType: PaymentType? = null
    private var selectedBrand: PaymentCardBrand? = null
    private var selectedInstallments: Int? = null
    private val router = SalesRouter(this)
    /**
     * Guards the next button against a second tap opening another review. onResume sets it back so
     * the operator can proceed again after returning to this screen.
     */
    private var goToNext = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupActivity(binding.root)
        getData()
        setupToolbar()
        setupButton()
        setupLists()
        reset()
    }

    override fun onResume() {
        super.onResume()
        goToNext = true
    }

    private fun getData() {
        // Both "event" and "info" are required, because an early return leaves the later lateinit
        // fields unset and the setup steps that follow read them.
        event = intent.getParcelableExtra("event") ?: return
        info = intent.getParcelableExtra("info") ?: return
        permissions = UserPermissionHelper(this, event.staff)
    }

    private fun setupToolbar() = with(binding) {
        toolbar.event = event
        toolbar.setPadding(view)

        toolbar.setOnClickListener {
            router.openEventDetails(event)
        }
    }

    private fun setupLists() = with(binding) {
        // The full type list is offered only when canSellFreepass is true; otherwise only the
        // operator types are listed.
        val types = if (permissions.canSellFreepass) PaymentType.allTypes else PaymentType.operatorTypes
        typesAdapter.setTypes(types)
        listTypes.adapter = typesAdapter
        listBrands.adapter = brandsAdapter
        listInstallments.adapter = installmentsAdapter
    }

    private fun openBrandList(type: PaymentType) = with(binding) {
        // Any branded type other than CREDIT gets the debit brand list.
        val brands = if (type == PaymentType.CREDIT) {
            PaymentCardBrand.creditBrands
        } else {
            PaymentCardBrand.debitBrands
        }

        brandsAdapter.load(brands)
        listBrands.isVisible = true
        txtBrands.isVisible = true
    }

    private fun openInstallments() = with(binding) {
        installmentsAdapter.clear()
        listInstallments.isVisible = true
        txtInstallments.isVisible = true
    }

    private fun closeBrandList() = with(binding) {
        listBrands.isVisible = false
        txtBrands.isVisible = false
    }

    private fun closeInstallments() = with(binding) {
        listInstallments.isVisible = false
        txtInstallments.isVisible = false
    }

    private fun reset() {
        closeBrandList()
        closeInstallments()
        disableNextStep()
    }

    private fun disableNextStep() = with(binding) {
        btnNextStep.isEnabled = false
    }

    private fun enableNextStep() = with(binding) {
        btnNextStep.isEnabled = true
    }

    private fun setupWithType(type: PaymentType) {
        selectedType = type
        // Earlier brand and installment picks are dropped so that a changed type never carries
        // them into the review.
        selectedBrand = null
        selectedInstallments = null
        reset()

        // Brand comes before installments. A type with both opens only the brand list here, and
        // setupWithBrand opens the installments once a brand is chosen.
        if (type.hasBrand) {
            openBrandList(type)
            return
        }

        if (type.hasInstallments) {
            openInstallments()
            return
        }

        enableNextStep()
    }

    private fun setupWithBrand(brand: PaymentCardBrand) {
        // Disabled first, so that changing the brand on a type with installments waits for a new
        // installment choice. A tap with no type selected is ignored.
        disableNextStep()
        val type = selectedType ?: return
        selectedBrand = brand

        if (type.hasInstallments) {
            openInstallments()
            return
        }

        enableNextStep()
    }

    private fun setupWithInstallments(item: Int) {
        selectedInstallments = item
        enableNextStep()
    }

    private fun setupButton() = with(binding) {
        btnNextStep.setOnClickListener {
            if (!goToNext) return@setOnClickListener
            goToNext = false
            // Missing choices get defaults: no type becomes OTHER and no installment count becomes
            // 1, so a debit payment with no installments is sent with installments = 1.
            info.paymentType = selectedType ?: PaymentType.OTHER
            info.brand = selectedBrand
            info.installments = selectedInstallments ?: 1
            router.showReview(event, info)
        }
    }

    override fun onBackPressed() {
        // While fragments are shown, back pops the fragment back stack instead of leaving the
        // activity.
        if (supportFragmentManager.fragments.isNullOrEmpty()) {
            super.onBackPressed()
            return
        }

        supportFragmentManager.popBackStack()
    }

}
