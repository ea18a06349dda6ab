/*
 * Returns the check-box prompt from a dialog's buttons layout, or throws IllegalStateException
 * when the buttons layout is absent.
 */
package app.dialog

import android.widget.CheckBox
import com.afollestad.materialdialogs.MaterialDialog

fun MaterialDialog.getCheckBoxPrompt(): CheckBox = view
  .buttonsLayout
  ?.checkBoxPrompt
  ?: error("The dialog does not have an attached buttons layout.")
