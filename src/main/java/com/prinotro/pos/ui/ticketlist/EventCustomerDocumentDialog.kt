/*
 * Bottom dialog that collects a customer's document and name and reports them through
 * EventCustomerDocumentDialogListener. Text watchers on both fields re-run isValidDocument on
 * every change; that check both enables the save button and shows or hides the CPF error label.
 * The foreigner checkbox switches the document field between CPF mode (numeric, formatted) and
 * passport mode (free text, up to 30 characters). Saving calls onConfirmDocument, and any other
 * dismissal calls onCancelDialog. Afterwards resetDialog returns the fields to CPF mode so the
 * same instance can be shown again.
 */
package com.prinotro.pos.ui.ticketlist

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.Window
import com.prinotro.design.helper.ResourcesHelper
import com.prinotro.design.helper.isValidCPF
import com.prinotro.design.helper.setInvisible
import com.prinotro.design.ui.editText.TextFormatType
import com.prinotro.pos.R
import com.prinotro.pos.databinding.DialogEventCustomerDocumentBinding

class EventCustomerDocumentDialog(context: Context, private val listener: EventCustomerDocumentDialogListener) : Dialog(context) {

    private val resourcesHelper: ResourcesHelper = ResourcesHelper(context)

    private lateinit var binding: DialogEventCustomerDocumentBinding
    /**
     * This is set only by the save button and lets dismiss tell a confirmation from a cancel.
     */
    private var completeAction = false
    private var isForeign = false

    init {
        binding = DialogEventCustomerDocumentBinding.inflate(layoutInflater)
        val backgroundColor = ColorDrawable(resourcesHelper.getColorHelper(R.color.transparent))

        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        window?.setBackgroundDrawable(backgroundColor)
        window?.attributes?.windowAnimations = R.style.BottomUpDialogAnimation
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.txtDocument.setWatcher {
            // Save needs a valid document and a name longer than two characters: "Al" keeps it
            // disabled, "Ana" enables it.
            binding.btnSave.isEnabled = isValidDocument() && binding.txtName.text.length > 2
        }

        binding.txtName.editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS

        binding.txtName.setWatcher { name ->
            binding.btnSave.isEnabled = isValidDocument() && name.length > 2
        }

        // The flag is set before dismiss so onCancelDialog is skipped; resetDialog runs afterwards
        // and clears it for the next showing.
        binding.btnSave.setOnClickListener {
            completeAction = true
            listener.onConfirmDocument(binding.txtDocument.text, binding.txtName.text, isForeign)
            dismiss()
            resetDialog()
        }

        binding.btnBack.setOnClickListener {
            dismiss()
            resetDialog()
        }

        // The checkbox is the only thing that changes isForeign, and it also drives the document
        // field's hint, input type, length limit and formatting.
        binding.checkboxForeigner.setOnCheckedChangeListener { _, isChecked ->
            isForeign = isChecked

            val hint = if (isForeign) R.string.document_dialog_passport_field else R.string.document_dialog_cpf_field
            val inputType = if (isForeign) InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS else InputType.TYPE_CLASS_NUMBER

            binding.txtDocument.setHint(context.getString(hint))
            binding.txtDocument.editText.inputType = inputType
            if (!isForeign) binding.txtDocument.setOriginalTextFormatType()
            if (isForeign) binding.txtDocument.editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(30))
            if (isForeign) binding.txtDocument.resetFormatType()
        }
    }

    private fun isValidDocument(): Boolean {
        val document: String = binding.txtDocument.text

        val validCpf: Boolean = document.isNotEmpty() && document.isValidCPF()
        val validPassport: Boolean = document.isNotEmpty()

        // The field is flagged wrong only in CPF mode once the text reaches the full formatted CPF
        // length, so partially typed numbers show no error.
        binding.txtDocument.isWrong = !isForeign && document.length == TextFormatType.CPF.maxCharFormatted && !validCpf
        binding.lblCpfWrong.setInvisible(!binding.txtDocument.isWrong)

        // In passport mode any non-empty text counts as valid.
        return if (isForeign) validPassport else validCpf
    }

    override fun dismiss() {
        // Every dismissal without a prior save, including the back button, notifies the listener
        // of a cancel.
        if (!completeAction) listener.onCancelDialog()

        super.dismiss()
    }

    private fun resetDialog() {
        binding.txtDocument.clearText()
        binding.txtName.clearText()
        binding.txtDocument.clearFocus()
        binding.txtName.clearFocus()
        binding.txtName.setTextDS("", resetContentDescription = true)
        // Unchecking fires the checkbox listener only if the box was checked, which restores the
        // CPF hint and formatting.
        binding.checkboxForeigner.isChecked = false
        completeAction = false
    }

    interface EventCustomerDocumentDialogListener {

        fun onConfirmDocument(document: String, name: String, isForeign: Boolean)

        fun onCancelDialog()
    }
}
