package com.prinotro.sdk.errors

/**
 * An error of the API, read from an error body {"code", "message", "title"?, "category"?}, or
 * built locally. Missing texts take the default texts of PrinotroErrors in the current language.
 */
class APIError(
    val code: Int,
    val message: String,
    val title: String,
    val category: String
) {

    class Builder {
        private var code: Int = 0
        private var message: String? = null
        private var title: String? = null
        private var category: String? = null

        fun setCode(code: Int): Builder {
            this.code = code
            return this
        }

        fun setMessage(message: String): Builder {
            this.message = message
            return this
        }

        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        fun setCategory(category: String): Builder {
            this.category = category
            return this
        }

        fun build(): APIError = APIError(
            code,
            message ?: PrinotroErrors.defaultMessage,
            title ?: PrinotroErrors.defaultTitle,
            category ?: PrinotroErrors.API_CATEGORY
        )
    }

    companion object {
        /**
         * The unexpected error, in the current language.
         */
        val default: APIError
            get() = Builder().build()
    }
}
