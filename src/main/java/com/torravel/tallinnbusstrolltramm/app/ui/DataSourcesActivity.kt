/*
 * Shows a static screen whose whole content comes from the data-sources layout, inflated through
 * view binding, with no logic beyond display.
 */
package com.torravel.tallinnbusstrolltramm.app.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.torravel.tallinnbusstrolltramm.databinding.ActivityDataSourcesBinding

class DataSourcesActivity : AppCompatActivity() {

    private lateinit var binding: ActivityDataSourcesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDataSourcesBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    companion object {

        /**
         * Builds an explicit intent with no extras, so the screen receives no input from its
         * caller.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, DataSourcesActivity::class.java))
        }
    }
}
