/*
 * Hosts the purchases screen: it sets a layout that holds a container view, then places a new
 * PurchasesWithSyncFragment into that container in one committed transaction.
 */
package com.torravel.purchases.lib.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import purchases.ui.PurchasesWithSyncFragment
import purchasesres.IdResources
import purchasesres.LayoutResources

class PurchasesActivity : AppCompatActivity() {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutResources.activity_purchases)

        supportFragmentManager.beginTransaction()
            .apply {
                // replace removes any fragment already in the container first. This runs on every
                // onCreate, so after the activity is recreated the restored fragment is swapped
                // for a fresh one.
                replace(IdResources.container, PurchasesWithSyncFragment.newInstance())
            }
            .commit()
    }
}
