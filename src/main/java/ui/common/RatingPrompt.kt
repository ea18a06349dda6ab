/*
 * Shows the app-rating question and opens the store page for the presenter through the
 * AppRatingView callbacks. initialize must run before either callback, because context, presenter
 * and the follow-up action are lateinit. The dialog's three buttons go to the presenter, and
 * closeDialog opens the listing in the store app or, failing that, in the browser.
 */
package ui.common

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.alrofen.transit.shared.R
import com.alrofen.transit.shared.mvp.presenter.AppRatingCallbacks
import com.alrofen.transit.shared.mvp.presenter.AppRatingPresenter

internal class RatingPrompt : AppRatingPresenter.AppRatingView {

    lateinit var context: Context

    lateinit var presenter: AppRatingCallbacks

    lateinit var onAskLaterAction: () -> Unit


    fun initialize(
        context: Context,
        presenter: AppRatingCallbacks,
        onAskLaterAction: () -> Unit) {

        this.context = context
        this.presenter = presenter
        this.onAskLaterAction = onAskLaterAction
    }

    override fun closeDialog() {

        // Every ".debug" is removed from the package name so debug builds open the release
        // listing. For example, "com.example.app.debug" becomes "com.example.app".
        val packageName = context.packageName.replace(".debug", "")
        val uri = Uri.parse("market://details?id=${packageName}")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT
        )

        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // When no app handles the market scheme, startActivity throws
            // ActivityNotFoundException and the same listing opens as a web URL instead.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(
                "http://play.google.com/store/apps/details?id=${context.packageName.replace(".debug", "")}")))
        }

    }

    override fun showDialog() {

        MaterialDialog(context).show {
            // The buttons also dismiss the dialog, so onDismiss runs after them too. This flag
            // keeps onRatingLater from being called a second time after a button press.
            var answered = false
            message(res = R.string.rating_question_text)
            title(res = R.string.request_rating_title)
            positiveButton(res = R.string.accept) {
                answered = true
                presenter.onRatingYes()
                onAskLaterAction()
            }
            negativeButton(res = R.string.rating_question_later) {
                answered = true
                // Here the follow-up action goes to the presenter, unlike the other two buttons,
                // which call it directly.
                presenter.onRatingLater(onAskLaterAction)
            }
            neutralButton(res = R.string.rating_question_no) {
                answered = true
                presenter.onRatingNo()
                onAskLaterAction()
            }

            // Closing the dialog without an answer goes to the same onRatingLater call as the later
            // button. Every answer also runs onAskLaterAction once, which leaves the screen.
            onDismiss {
                if (!answered) presenter.onRatingLater(onAskLaterAction)
            }
        }

    }

}
