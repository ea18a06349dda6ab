/*
 * Shows the support and suggestions screen and turns taps into contact actions. A ContactViewModel
 * is built through Koin with one argument, whether WhatsApp is installed. It publishes a UI model
 * that decides which contact card is visible, and it emits contact events. Taps call view-model
 * methods, the resulting events come back through events, and each event triggers one outward
 * action: a share, an email or an opened web page.
 */
package com.torravel.tallinnbusstrolltramm.app.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelLazy
import app.args.ArgsFactory
import app.util.isPackageInstalled
import app.util.openUrl
import app.util.shareByEmail
import app.util.shareWhatsApp
import app.util.show
import app.util.hide
import account.ContactEvent
import account.ContactViewModel
import account.SupportUiModel
import com.torravel.tallinnbusstrolltramm.R
import com.torravel.tallinnbusstrolltramm.databinding.ActivitySupportBinding
import event.EventObserver
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class SupportActivity : AppCompatActivity() {

  private lateinit var binding: ActivitySupportBinding
  /**
   * The parameters lambda is passed along unevaluated, so the package check runs when the view
   * model is created. It does not run on each access.
   */
  private val viewModel: ContactViewModel by ViewModelLazy(
    ContactViewModel::class,
    ViewModelStoreGetter(this),
    SupportViewModelFactory(this, parameters = {
      // Get the value of isWhatsappInstalled
      ArgsFactory.of(isPackageInstalled(packageName = "com.whatsapp"))
    }, scope = getKoinScope())
  )

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Inflate layout binding
    binding = ActivitySupportBinding.inflate(layoutInflater)
    setContentView(binding.root)
    // The toolbar must become the action bar before supportActionBar is read below. Otherwise that
    // value is null and the up button and title settings are skipped.
    setSupportActionBar(binding.toolbar)
    supportActionBar?.run {
      setDisplayHomeAsUpEnabled(true)
      setDisplayShowHomeEnabled(true)
      setTitle(getString(R.string.shared_support_and_suggestions))
    }

    // Collect ViewState
    viewModel.supportState.observe(this) {
      it.updateCardVisibility()
    }
    // Collect Events
    viewModel.events.observe(this, EventObserver {
      // Phone starts a WhatsApp share to a fixed number, and Email opens a prefilled email with
      // the support subject. WhatsApp and Sms each open a web page.
      when (it) {
        ContactEvent.Phone -> shareWhatsApp("34600000000")
        ContactEvent.Email -> shareByEmail("support@transit-app.example", getString(R.string.app_support_email_subject))
        ContactEvent.WhatsApp -> openUrl(url = "https://elron.ee")
        ContactEvent.Sms -> openUrl(url = "https://www.tlt.ee/")
      }
    })

    // The chain from tap to action runs like this: whatsappFab calls openPhone, which yields
    // Phone. emailFab calls openEmail, which yields Email. elronChip calls openWhatsApp, and
    // tltChip calls openSms.
    binding.whatsappFab.setOnClickListener(::onWhatsappClicked)
    binding.emailFab.setOnClickListener(::onEmailClicked)
    binding.elronChip.setOnClickListener(::onFeedbackClicked)
    binding.tltChip.setOnClickListener(::onTermsClicked)
  }

  /**
   * Closes the screen when the home icon of the Toolbar is clicked.
   */
  override fun onOptionsItemSelected(item: MenuItem): Boolean = when {
    item.itemId == android.R.id.home -> {
      finish()
      true
    }
    else -> super.onOptionsItemSelected(item)
  }

  /**
   * Update the card visibility depending on whatsappAvailable property.
   */
  private fun SupportUiModel.updateCardVisibility() {
    // Exactly one of the two cards is visible. When the value is true, the WhatsApp card shows and
    // the email card hides; when it is false, the reverse happens.
    if (isWhatsappAvailable) {
      binding.supportWhatsappCard.show()
      binding.supportEmailCard.hide()
    } else {
      binding.supportWhatsappCard.hide()
      binding.supportEmailCard.show()
    }
  }

  private fun onWhatsappClicked(view: View) {
    viewModel.openPhone()
  }

  private fun onEmailClicked(view: View) {
    viewModel.openEmail()
  }

  private fun onFeedbackClicked(view: View) {
    viewModel.openWhatsApp()
  }

  private fun onTermsClicked(view: View) {
    viewModel.openSms()
  }

  /**
   * Starts this Activity.
   */
  companion object {

    fun start(context: Context) {
      context.startActivity(Intent(context, SupportActivity::class.java))
    }
  }
}
