package dialogs

import com.afollestad.materialdialogs.internal.button.DialogActionButton
import p1.c_2
import p1.m_2

/**
 * Throws IllegalStateException instead of returning null when the buttons layout or its action
 * buttons are absent.
 */
fun c_2.getActionButton(which: m_2): DialogActionButton {
    return g().buttonsLayout?.actionButtons?.get(which.b()) ?: throw IllegalStateException("The dialog does not have an attached buttons layout.")
}
