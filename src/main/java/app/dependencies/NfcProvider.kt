/*
 * Wraps the device's default NFC adapter, looked up from the context only on first access.
 */
package app.dependencies

import android.content.Context
import android.nfc.NfcAdapter
import services.NfcService

class NfcProvider(val context: Context) : NfcService {
    private val nfcAdapter by lazy {
        NfcAdapter.getDefaultAdapter(context)
    }

}
