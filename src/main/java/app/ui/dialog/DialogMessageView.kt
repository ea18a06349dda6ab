/*
 * Sets a dialog message on a TextView. Unless a multiplier was set first, setMessage applies one
 * from e_2.n with 1.1f passed alongside. Non-null text wins, parsed as HTML when isHtml is set;
 * otherwise text comes from e_2.r with the resource id.
 */
package app.ui.dialog

import android.text.Html
import android.widget.TextView
import p1.c_2
import p1.f_2
import z1.e_2

class DialogMessageView(private val dialog: c_2, private val messageTextView: TextView) {

    private var isHtml = false
    private var lineSpacingApplied = false

    fun setLineSpacingMultiplier(multiplier: Float) = apply {
        // The flag stops setMessage from overriding a multiplier the caller chose.
        lineSpacingApplied = true
        messageTextView.setLineSpacing(0f, multiplier)
    }

    fun setMessage(res: Int?, text: CharSequence?) {
        if (!lineSpacingApplied) {
            val context = dialog.h()
            setLineSpacingMultiplier(e_2.n(context, f_2.n, 1.1f))
        }

        val formattedText = formatMessage(text, isHtml)
        messageTextView.run { this.text = formattedText ?: e_2.r(dialog, res, isHtml = isHtml) }
    }

    private fun formatMessage(text: CharSequence?, isHtml: Boolean): CharSequence? =
        if (text == null) null else if (isHtml) Html.fromHtml(text.toString()) else text
}
