package com.prinotro.design.ui.editText

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.prinotro.design.R
import com.prinotro.design.helper.TextWatcherMin

/**
 * A text field that masks its input by its format type (app:dsFormatType) and shows a wrong
 * value in the error colour. Layouts set android:hint, android:inputType and android:imeOptions
 * on it as on an EditText.
 */
class DSEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val input = AppCompatEditText(context)
    val editText: EditText = input

    private val originalFormatType: TextFormatType
    private var formatType: TextFormatType
    private var formatting = false
    private var watcher: ((String) -> Unit)? = null
    private var focusListener: ((Boolean) -> Unit)? = null

    /**
     * The text as shown, mask included.
     */
    val text: String
        get() = editText.text?.toString().orEmpty()

    /**
     * The value typed, as shown (a masked CPF keeps its 14 characters, which callers tell apart).
     */
    val textDS: String
        get() = text

    var hint: CharSequence?
        get() = editText.hint
        set(value) {
            editText.hint = value
        }

    /**
     * Set by the screen, or, for a masked field, when it loses focus or gets a text by setTextDS:
     * a non-empty value that its format rejects (e.g. a CPF with wrong check digits) is wrong.
     */
    var isWrong: Boolean = false
        set(value) {
            field = value
            input.supportBackgroundTintList =
                if (value) ColorStateList.valueOf(ContextCompat.getColor(context, R.color.ds_error)) else null
        }

    init {
        orientation = VERTICAL
        addView(input, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.DSEditText)
        editText.hint = attributes.getText(R.styleable.DSEditText_android_hint)
        val inputType = attributes.getInt(R.styleable.DSEditText_android_inputType, -1)
        if (inputType != -1) editText.inputType = inputType
        editText.imeOptions = attributes.getInt(R.styleable.DSEditText_android_imeOptions, editText.imeOptions)
        originalFormatType = TextFormatType.values()[attributes.getInt(R.styleable.DSEditText_dsFormatType, 0)]
        attributes.recycle()
        formatType = originalFormatType

        editText.addTextChangedListener(object : TextWatcherMin() {
            override fun afterTextChanged(s: Editable) {
                if (formatting) return

                val formatted = formatType.format(s.toString())
                if (formatted != s.toString()) {
                    formatting = true
                    // a number field's key listener also filters the text, and would drop the mask's dots and dashes
                    val filters = s.filters
                    s.filters = emptyArray()
                    s.replace(0, s.length, formatted)
                    s.filters = filters
                    formatting = false
                }
                watcher?.invoke(s.toString())
            }
        })

        editText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) validate()
            focusListener?.invoke(hasFocus)
        }
    }

    /**
     * The same as the isWrong property, for callers that ask it as a function.
     */
    @JvmName("hasWrongValue")
    fun isWrong(): Boolean = isWrong

    fun setHint(hint: String) {
        this.hint = hint
    }

    /**
     * Sets the text, masked by the format type. resetContentDescription also gives the field
     * back its hint as content description.
     */
    fun setTextDS(text: String?, resetContentDescription: Boolean = false) {
        editText.setText(formatType.format(text.orEmpty()))
        editText.setSelection(editText.length())
        validate()
        if (resetContentDescription) editText.contentDescription = hint
    }

    fun clearText() {
        editText.text?.clear()
        isWrong = false
    }

    /**
     * Drops the mask, e.g. while a document field takes a passport number.
     */
    fun resetFormatType() {
        formatType = TextFormatType.NONE
    }

    /**
     * Brings back the mask given in the layout and applies it to the current text.
     */
    fun setOriginalTextFormatType() {
        formatType = originalFormatType
        setTextDS(text)
    }

    /**
     * Called with the shown text after each change.
     */
    fun setWatcher(watcher: (String) -> Unit) {
        this.watcher = watcher
    }

    /**
     * Called on the keyboard's action key (android:imeOptions).
     */
    fun setActionListener(action: () -> Unit) {
        editText.setOnEditorActionListener { _, _, event ->
            if (event == null || event.action == KeyEvent.ACTION_DOWN) action()
            false
        }
    }

    fun setFocusChangeListener(listener: (Boolean) -> Unit) {
        focusListener = listener
    }

    private fun validate() {
        if (formatType == TextFormatType.NONE) return
        isWrong = text.isNotEmpty() && !formatType.isValid(text)
    }
}
