package com.prinotro.design.helper

private val NON_DIGITS = Regex("\\D")

/**
 * Keeps only the digits: "123.456.789-09" becomes "12345678909".
 */
fun String.unmask(): String = replace(NON_DIGITS, "")

/**
 * Checks the two CPF check digits, masked or not. Eleven equal digits are rejected.
 */
fun String.isValidCPF(): Boolean {
    val digits = unmask().map { it - '0' }
    if (digits.size != 11 || digits.distinct().size == 1) return false

    return digits[9] == checkDigit(digits.subList(0, 9), (10 downTo 2).toList()) &&
        digits[10] == checkDigit(digits.subList(0, 10), (11 downTo 2).toList())
}

/**
 * Checks the two CNPJ check digits, masked or not. Fourteen equal digits are rejected.
 */
internal fun String.isValidCNPJ(): Boolean {
    val digits = unmask().map { it - '0' }
    if (digits.size != 14 || digits.distinct().size == 1) return false

    val weights = listOf(6, 5, 4, 3, 2, 9, 8, 7, 6, 5, 4, 3, 2)
    return digits[12] == checkDigit(digits.subList(0, 12), weights.drop(1)) &&
        digits[13] == checkDigit(digits.subList(0, 13), weights)
}

/**
 * Modulo 11 check digit: a remainder below 2 gives 0, any other r gives 11 - r.
 */
private fun checkDigit(digits: List<Int>, weights: List<Int>): Int {
    val remainder = digits.zip(weights) { digit, weight -> digit * weight }.sum() % 11
    return if (remainder < 2) 0 else 11 - remainder
}
