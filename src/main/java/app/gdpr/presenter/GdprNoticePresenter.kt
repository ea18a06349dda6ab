/*
 * Presenter for the GDPR notice screen that only logs a notice-shown analytics event when built;
 * its view adds nothing to BaseView.
 */
package app.gdpr.presenter

import com.alrofen.transit.shared.mvp.presenter.BasePresenter
import domain.GdprUseCase
import app.log.Analytics

class GdprNoticePresenter(
        private val view: NoticeView, private val gdprUseCase: GdprUseCase,
        private val urlPrivacyPolicy: String) : BasePresenter(view) {

    init {
        Analytics.instance.logEvent("gdpr_show_notice")
    }

    interface NoticeView : BasePresenter.BaseView {

    }


}
