package app.dialog

import android.widget.CheckBox
import com.afollestad.materialdialogs.MaterialDialog as AppDialog

/**
 * Throws IllegalStateException whenever the chain ends in null.
 */
fun AppDialog.getCheckBoxPrompt(): CheckBox = view
  .buttonsLayout
  ?.checkBoxPrompt
  ?: error("The dialog does not have an attached buttons layout.")
