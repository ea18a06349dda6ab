package com.alrofen.transit.shared.lib.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Patterns

class EmailIntentBuilder private constructor(private val context: Context) {

    /**
     * Linked sets drop duplicate addresses and keep the order in which they were added to the URI.
     */
    private val toRecipients = linkedSetOf<String>()
    private val ccRecipients = linkedSetOf<String>()
    private val bccRecipients = linkedSetOf<String>()
    private var subject: String? = null
    private var body: String? = null

    companion object {
        fun create(context: Context) = EmailIntentBuilder(context)

        fun encodeAddress(recipient: String) = recipient.run {
            val localPart = substring(0, lastIndexOf('@'))
            val domainPart = substring(lastIndexOf('@') + 1)
            Uri.encode(localPart) + '@' + Uri.encode(domainPart)
        }

        /**
         * Order matters. CRLF becomes LF first, then any lone CR becomes LF, then every LF becomes
         * CRLF. So "a\rb\r\nc" becomes "a\r\nb\r\nc" and no break is doubled.
         */
        fun normalizeLineEndings(text: String) = text
            .replace("\r\n", "\n")
            .replace('\r', '\n')
            .replace("\n", "\r\n")

    }

    /**
     * Throws IllegalArgumentException if `email` is not a valid email address.
     *
     * @see android.util.Patterns.EMAIL_ADDRESS
     */
    private fun validateEmail(email: String) {
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches())
            throw IllegalArgumentException(
                    "Argument is not a valid email address " +
                            "(according to Patterns.EMAIL_ADDRESS)")
    }

    /**
     * Throws IllegalArgumentException if `string` contains either '\r' or '\n'.
     */
    private fun checkNoLineBreaks(string: String) {
        if(string.contains('\r') || string.contains('\n'))
            throw IllegalArgumentException("Argument must not contain line breaks")
    }

    /**
     * Appends a '?' or a '&' followed by `field` and `value` to operate as named parameter.
     *
     * If `value` is `null`, nothing will be appended.
     *
     * @return true if the URI has query parameters afterwards.
     */
    private fun appendParameter(
            mailto: StringBuilder,
            field: String,
            value: String?,
            hasQueryParameters: Boolean): Boolean {
        return if(value == null)
            hasQueryParameters
        else {
            mailto.append(if(hasQueryParameters) '&' else '?')
            mailto.append(field)
            mailto.append('=')
            // Encoding the value keeps a '&' or '=' in it from splitting the parameter.
            mailto.append(Uri.encode(value))
            true
        }
    }

    /**
     * Appends a '?' or a '&' followed by `field` and recipients to operate as named parameter.
     *
     * If `recipients` is empty, nothing will be appended.
     *
     * @return true if the URI has query parameters afterwards.
     */
    private fun appendRecipients(
            mailto: StringBuilder,
            field: String,
            recipients: Set<String>,
            hasQueryParameters: Boolean) : Boolean {
        return if(recipients.isEmpty())
            hasQueryParameters
        else {
            mailto.append(if(hasQueryParameters) '&' else '?')
            mailto.append(field)
            mailto.append('=')
            appendAddresses(mailto, recipients)
            true
        }
    }

    private fun appendAddresses(builder: StringBuilder, addresses: Set<String>) {
        if(addresses.isEmpty())
            return

        // Every address gets a trailing comma and the last one is cut off. The empty check above
        // keeps setLength from going negative.
        addresses.forEach {
            builder.append(encodeAddress(it))
            builder.append(',')
        }

        // Remove trailing ','.
        builder.setLength(builder.length - 1)
    }

    private fun buildUri(): Uri {
        val mailto = StringBuilder(1024)
        mailto.append("mailto:")

        // To-addresses form the path before '?'. The other fields are query parameters, where the
        // first gets '?' and the rest get '&'.
        appendAddresses(mailto, toRecipients)

        @Suppress("UNUSED_VALUE", "UNUSED_EXPRESSION")
        var hasQueryParameters = false

        hasQueryParameters = appendRecipients(mailto, "cc", ccRecipients, hasQueryParameters)
        hasQueryParameters = appendRecipients(mailto, "bcc", bccRecipients, hasQueryParameters)

        hasQueryParameters = appendParameter(mailto, "subject", subject, hasQueryParameters)
        hasQueryParameters = appendParameter(mailto, "body", body, hasQueryParameters)

        return Uri.parse(mailto.toString())
    }

    /**
     * Create an [Intent] which can be used to start an E-Mail application.
     *
     * All data is passed in the mailto [Uri].
     */
    fun toIntent(): Intent = Intent(Intent.ACTION_SENDTO, buildUri())

    /**
     * Must not contain line breaks.
     *
     * @throws IllegalArgumentException if `subject` contains either '\r' or '\n'
     */
    fun setSubject(subject: String) = apply {
        this.checkNoLineBreaks(subject)
        this.subject = subject
    }

    /**
     * The value must be a valid email address according to [android.util.Patterns.EMAIL_ADDRESS].
     */
    fun addTo(to: String) = apply {
        // Validation throws before the add, so an invalid address is never stored.
        this.validateEmail(to)
        toRecipients.add(to)
    }

    /**
     * The value is normalized to contain only "\r\n".
     */
    fun setBody(body: String) = apply {
        this.body = EmailIntentBuilder.normalizeLineEndings(body)
    }
}
