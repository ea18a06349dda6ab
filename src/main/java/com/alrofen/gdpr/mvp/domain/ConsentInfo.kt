/*
 * Consent flags with a date string; the second omits app consent.
 */
package com.alrofen.gdpr.mvp.domain

data class ConsentInfo(val appConsent: Boolean, val thirdPartyConsent: Boolean, val date: String)

data class ConsentInfo2(val thirdPartyConsent: Boolean, val date: String)
