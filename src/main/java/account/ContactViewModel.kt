/*
 * Publishes whether WhatsApp support is offered and turns each contact button press into a
 * one-shot event. The support state is fixed once from the constructor flag. Each open call posts
 * a new Event wrapping the matching ContactEvent, so observers get every press, even repeated
 * ones.
 */
package account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import event.Event

class ContactViewModel(private val isWhatsappAvailable: Boolean) : ViewModel() {

    private val mutableSupportState = MutableLiveData<SupportUiModel>()

    private val mutableEvents = MutableLiveData<Event<ContactEvent>>()

    val events: LiveData<Event<ContactEvent>> get() = mutableEvents

    val supportState: LiveData<SupportUiModel> get() = mutableSupportState

    /**
     * Set during construction so an observer gets a value as soon as it subscribes. Both branches
     * only copy the flag into the model.
     */
    init {
        if (isWhatsappAvailable) {
            mutableSupportState.value = SupportUiModel(true)
        } else {
            mutableSupportState.value = SupportUiModel(false)
        }
    }

    fun openWhatsApp() {
        mutableEvents.value = Event(ContactEvent.WhatsApp)
    }

    fun openEmail() {
        mutableEvents.value = Event(ContactEvent.Email)
    }

    fun openSms() {
        mutableEvents.value = Event(ContactEvent.Sms)
    }

    fun openPhone() {
        mutableEvents.value = Event(ContactEvent.Phone)
    }
}
