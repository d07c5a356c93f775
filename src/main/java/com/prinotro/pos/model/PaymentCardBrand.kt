/*
 * Maps each card brand to an id, a title string and an image, and resolves a brand from a numeric
 * id or from free text.
 */
package com.prinotro.pos.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.prinotro.pos.R

enum class PaymentCardBrand(
    val id: Int,
    @StringRes val title: Int,
    @DrawableRes val image: Int?,
    val value: String,
    val otherValues: List<String> = listOf()
) {

    /**
     * OTHER has no image and is in neither brand list, so it serves only as a fallback.
     */
    OTHER(0, R.string.card_brand_other, null, "other"),
    MASTERCARD(1, R.string.card_brand_mastercard, R.drawable.img_card_master, "mastercard", listOf("maestro", "master")),
    VISA(2, R.string.card_brand_visa, R.drawable.img_card_visa, "visa", listOf("visa credito", "visa electron")),
    ELO(3, R.string.card_brand_elo, R.drawable.img_card_elo, "elo"),
    AMEX(4, R.string.card_brand_amex, R.drawable.img_card_amex, "amex"),
    DINERS(5, R.string.card_brand_diners, R.drawable.img_card_diners, "diners"),
    DISCOVER(6, R.string.card_brand_discover, R.drawable.img_card_discover, "discover"),
    HIPERCARD(7, R.string.card_brand_hipercard, R.drawable.img_card_hipercard, "hipercard", listOf("hiper"));

    companion object {
        val debitBrands = listOf(
            MASTERCARD,
            VISA,
            ELO
        )

        /**
         * The three debit brands come first, so name lookups test them first; DISCOVER is in
         * neither list.
         */
        val creditBrands = debitBrands + listOf(
            AMEX,
            DINERS,
            HIPERCARD
        )

        /**
         * Returns null for the ids of OTHER and DISCOVER, since only creditBrands is searched.
         */
        fun getBrand(
            id: Int
        ): PaymentCardBrand? = creditBrands.firstOrNull { it.id == id }

        /**
         * Searches every constant, so id 6 gives DISCOVER and any unknown id gives OTHER.
         */
        fun getBrandInAll(
            id: Int
        ): PaymentCardBrand = values().firstOrNull { it.id == id } ?: OTHER

        fun getBrandCard(
            name: String
        ): PaymentCardBrand {

            // The first match in list order wins, matching is a case-insensitive substring test,
            // and a brand's value is tried before its otherValues; "Visa Electron" matches VISA on
            // "visa", and DISCOVER is never returned.
            creditBrands.forEach { brand ->

                if (name.contains(brand.value, true)) {
                    return brand
                }

                brand.otherValues.forEach { otherValue ->
                    if (name.contains(otherValue, true)) {
                        return brand
                    }
                }
            }

            return OTHER
        }

    }

}
