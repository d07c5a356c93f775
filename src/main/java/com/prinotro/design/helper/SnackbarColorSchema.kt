package com.prinotro.design.helper

import androidx.annotation.ColorRes
import com.prinotro.design.R

/**
 * Background and text colours of a snackbar made by SnackbarHelper.
 */
enum class SnackbarColorSchema(@ColorRes val background: Int, @ColorRes val text: Int) {
    DEFAULT(R.color.ds_snackbar_default, R.color.ds_snackbar_text_light),
    LOGIN(R.color.ds_snackbar_login, R.color.ds_snackbar_text_dark),
    SUCCESS(R.color.ds_snackbar_success, R.color.ds_snackbar_text_light)
}
