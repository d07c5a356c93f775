package com.prinotro.design.ui.editText

import com.prinotro.design.helper.isValidCNPJ
import com.prinotro.design.helper.isValidCPF
import com.prinotro.design.helper.unmask

/**
 * Input masks of DSEditText, chosen in layouts by app:dsFormatType (none, cpf, cpfCnpj, in this
 * order). In a mask each '#' takes one digit; a field with several masks uses the first one that
 * holds all the digits typed.
 */
enum class TextFormatType(private val masks: List<String>) {
    NONE(emptyList()),
    CPF(listOf("###.###.###-##")),
    CPF_CNPJ(listOf("###.###.###-##", "##.###.###/####-##"));

    /**
     * Length of the longest masked text, e.g. 14 for "000.000.000-00".
     */
    val maxCharFormatted: Int
        get() = masks.lastOrNull()?.length ?: 0

    /**
     * "12345678909" becomes "123.456.789-09" for CPF; separators appear only before a digit, so
     * "1234" becomes "123.4". NONE returns the text unchanged.
     */
    fun format(text: String): String {
        if (masks.isEmpty()) return text

        val digits = text.unmask()
        val mask = masks.firstOrNull { mask -> mask.count { it == '#' } >= digits.length } ?: masks.last()
        val formatted = StringBuilder()
        var index = 0

        for (char in mask) {
            if (index == digits.length) break
            formatted.append(if (char == '#') digits[index++] else char)
        }
        return formatted.toString()
    }

    fun isValid(text: String): Boolean = when (this) {
        NONE -> true
        CPF -> text.isValidCPF()
        CPF_CNPJ -> text.isValidCPF() || text.isValidCNPJ()
    }
}
