/*
 * Closed set of contact channels that the contact screen can be asked to open.
 */
package account

sealed class ContactEvent {
    object Phone : ContactEvent()
    object Email : ContactEvent()
    object Sms : ContactEvent()
    object WhatsApp : ContactEvent()
}
