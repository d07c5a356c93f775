/*
 * Fills one guest row of a RecyclerView from a Guest and recolors it when it is selected or
 * deselected, using one of two row layouts picked by view type. Exactly one of the two bindings is
 * non-null for the holder's lifetime, so every safe call on the other one does nothing. loadData
 * writes the row, sets button visibility from the optional permissions, and wires the click
 * handlers. The handlers either call back into the `actions` field or copy the ticket code.
 * setSelected changes only colors and alpha, so it can be called before or after loadData.
 */
package com.prinotro.entrance.ui.viewHolder

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.prinotro.backstage.base.helpers.FormatDate
import com.prinotro.backstage.base.helpers.UserPermissionHelper
import com.prinotro.backstage.base.helpers.changeDateFormat
import com.prinotro.backstage.base.helpers.cropTicketCode
import com.prinotro.design.helper.setVisible
import com.prinotro.entrance.R
import com.prinotro.entrance.databinding.RowEntranceGuestItemBinding
import com.prinotro.entrance.databinding.RowEntranceGuestItemExternalBinding
import com.prinotro.entrance.model.entity.Guest
import com.prinotro.entrance.ui.guestlist.GuestListActions
import com.prinotro.backstage.base.R as BaseR

class GuestVH (
    private val context: Context,
    val view: View,
    viewType: Int
) : RecyclerView.ViewHolder(view) {

    /**
     * Must be assigned before the user taps the options or transfer button, because the listeners
     * set in loadData read it only at click time.
     */
    lateinit var actions: GuestListActions
    /**
     * Holds the guest from the latest loadData call and stays null until the first bind.
     */
    var data: Guest? = null
    // View type 2 uses the external ticket layout
    private val binding = if (viewType != 2) RowEntranceGuestItemBinding.bind(view) else null
    /**
     * View type 2 binds only the external layout, while every other type binds only the regular
     * one.
     */
    private val externalBinding = if (viewType == 2) RowEntranceGuestItemExternalBinding.bind(view) else null

    /**
     * Holders are recycled, so each bind resets visibility, margins and listeners rather than
     * relying on earlier state.
     */
    fun loadData(guest: Guest, permissions: UserPermissionHelper? = null) {
        data = guest

        // External guests get only item and code, and no copy listener; if the holder was not
        // created with view type 2, nothing is written.
        if (guest.external) {
            externalBinding?.txtItemExternal?.text = guest.typeItem
            externalBinding?.txtCodeExternal?.text = guest.ticketCode
            return
        }

        // With null permissions, both buttons stay hidden.
        val showOptionsBtn = permissions?.let { it.canSeeTransactionDetails } ?: false
        val showTransferBtn = permissions?.let { it.canSeeTransferHistory && guest.transferred } ?: false
        // The options button also needs a non-empty transaction id, so a permitted user with ""
        // sees no button.
        binding?.btnOptions?.let { it.setVisible(showOptionsBtn && guest.transactionId.length > 0) }
        binding?.btnTransfer?.let { it.setVisible(showTransferBtn) }
        binding?.txtHolderName?.text = guest.holderName
        binding?.txtHolderEmail?.text = guest.holderEmail

        // A null or empty buyer document both fall back to the placeholder text.
        val document = (guest.buyerDocument ?: "").let {
            it.ifEmpty { context.getString(R.string.ticket_without_buyer_document) }
        }
        binding?.txtBuyerDocument?.text = document
        binding?.txtGroup?.text = guest.typeGroup
        binding?.txtItem?.text = guest.typeItem

        // The full code is shown only when canSeeTicketCode is true; null permissions also give
        // the cropped code, and the copy listener copies exactly what is displayed.
        val ticketCode = permissions?.let { if (it.canSeeTicketCode) guest.ticketCode else guest.ticketCode.cropTicketCode(guest.external) }
            ?: guest.ticketCode.cropTicketCode(guest.external)
        binding?.txtCode?.text = ticketCode
        binding?.layoutItemCode?.setOnClickListener {
            copyCode(ticketCode)
        }

        // The end margin leaves room for the transfer button when it is visible and is set back to
        // 0 otherwise.
        val endMargin = if (showTransferBtn) context.resources.getDimension(BaseR.dimen.spacing_x8).toInt() else 0
        // The cast assumes the code layout sits in a LinearLayout; any other parent's params would
        // throw here.
        val layoutParams = binding?.layoutItemCode?.layoutParams as LinearLayout.LayoutParams?
        layoutParams?.setMargins(0, 0, endMargin, 0)
        binding?.layoutItemCode?.layoutParams = layoutParams

        // The lambdas capture this bind's guest, so rebinding replaces them with ones for the new
        // guest.
        binding?.btnOptions?.setOnClickListener { actions.openTransactionDetails(guest) }
        binding?.btnTransfer?.setOnClickListener { actions.openTransferHistory(guest) }

        binding?.txtRefundInfo?.setVisible(guest.refunded)
        // Non-refunded rows stop here, leaving any earlier refund text hidden.
        if (!guest.refunded) return

        // The stored refund timestamp is parsed twice, once into the date part and once into the
        // short time.
        val refundDateFmt = guest.refundDate?.changeDateFormat(
            currentDateFormat = FormatDate.TIMESTAMP_WITHOUT_T,
            newDateFormat = FormatDate.DATE
        )
        val refundTimeFmt = guest.refundDate?.changeDateFormat(
            currentDateFormat = FormatDate.TIMESTAMP_WITHOUT_T,
            newDateFormat = FormatDate.SHORT_TIME
        )
        // The message template receives the date first and the time second.
        val refundStr = context.getString(R.string.ticket_refunded_message).format(refundDateFmt, refundTimeFmt)
        binding?.txtRefundInfo?.text = refundStr
    }

    /**
     * `external` should match the holder's view type, since only the matching binding is non-null.
     * Selected rows get a primary background and white text and icons, with the secondary text
     * dimmed to 0.7 alpha.
     */
    fun setSelected(selected: Boolean, external: Boolean) {
        var backgroundColor = ContextCompat.getColor(context, BaseR.color.white)
        var colorIcon = ContextCompat.getColor(context, BaseR.color.primary)
        var colorText = ContextCompat.getColor(context, BaseR.color.dark_font_color)
        var colorTextItem = ContextCompat.getColor(context, BaseR.color.regent_gray)
        if (selected) {
            backgroundColor = ContextCompat.getColor(context, BaseR.color.primary)
            colorText = ContextCompat.getColor(context, BaseR.color.white)
            colorTextItem = ContextCompat.getColor(context, BaseR.color.white)
            colorIcon = ContextCompat.getColor(context, BaseR.color.white)
        }

        val alphaCode = if (selected) 0.7f else 1f
        if (external) {
            // External icons use their own grey when unselected instead of the primary color.
            val tintIcon = if (selected) ContextCompat.getColor(context, BaseR.color.white) else ContextCompat.getColor(context, BaseR.color.santas_gray)
            externalBinding?.imgExternal?.setColorFilter(tintIcon)
            externalBinding?.cardExternal?.setBackgroundColor(backgroundColor)
            externalBinding?.txtItemExternal?.setTextColor(colorText)
            externalBinding?.txtCodeExternal?.setTextColor(colorTextItem)
            externalBinding?.txtCodeExternal?.alpha = alphaCode
        } else {
            binding?.card?.setBackgroundColor(backgroundColor)
            binding?.btnOptions?.setColorFilter(colorIcon)
            binding?.btnTransfer?.setColorFilter(colorIcon)
            binding?.txtItem?.setTextColor(colorText)
            binding?.txtHolderName?.setTextColor(colorText)
            binding?.txtHolderEmail?.setTextColor(colorTextItem)
            binding?.txtHolderEmail?.alpha = alphaCode
            binding?.txtGroup?.setTextColor(colorText)
        }
    }

    /**
     * The clip is labeled "ticket code". If the clipboard service is unavailable nothing is
     * copied, but the toast still appears.
     */
    private fun copyCode(code: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clip = ClipData.newPlainText("ticket code", code)
        clipboard?.setPrimaryClip(clip)
        Toast.makeText(context, context.getString(R.string.ticket_code_copied), Toast.LENGTH_SHORT).show()
    }

}
