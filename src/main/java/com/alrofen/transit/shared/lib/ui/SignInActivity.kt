package com.alrofen.transit.shared.lib.ui

import android.accounts.AccountManager
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.dependencies.FirebaseAuthenticator
import auth.Authenticator
import com.alrofen.transit.shared.mvp.domain.entities.auth.GoogleUserAccountInfo
import org.koin.android.ext.android.get

/**
 * Lets the user pick one of the device's Google accounts and answers [FirebaseAuthenticator]'s pending
 * sign-in: the picked account, or none when the picker is cancelled.
 */
class SignInActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val authenticator = get<Authenticator>() as FirebaseAuthenticator
        val accounts = AccountManager.get(this).getAccountsByType("com.google").map { it.name }
        AlertDialog.Builder(this)
            .setItems(accounts.toTypedArray()) { _, which ->
                val email = accounts[which]
                // The account's email stands as its ID token.
                authenticator.deliverSelectedAccount(GoogleUserAccountInfo(email, email, null, email.substringBefore('@')))
                finish()
            }
            .setOnCancelListener {
                authenticator.clearSignInListener()
                finish()
            }
            .show()
    }
}
