/*
 * Returns the action button for a WhichButton by its index, and throws IllegalStateException when
 * the dialog view has no buttons layout.
 */
package dialogs

import com.afollestad.materialdialogs.internal.button.DialogActionButton
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton

fun MaterialDialog.getActionButton(which: WhichButton): DialogActionButton {
    return view.buttonsLayout?.actionButtons?.get(which.index) ?: throw IllegalStateException("The dialog does not have an attached buttons layout.")
}
