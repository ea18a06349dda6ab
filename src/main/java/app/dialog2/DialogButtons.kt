/*
 * Reports whether a possibly null button layout shows any visible button or a visible check-box
 * prompt; null gives false.
 */
package app.dialog2

import app.views.isCheckPromptVisible
import com.afollestad.materialdialogs.internal.button.DialogActionButtonLayout

fun DialogActionButtonLayout?.hasButtonsOrPrompt(): Boolean {
    if (this == null) {
        return false
    }
    return visibleButtons.isNotEmpty() || checkBoxPrompt.isCheckPromptVisible()
}
