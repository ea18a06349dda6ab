/*
 * Shows a single image in a screen of its own. The caller passes raw image bytes to start(), which
 * stores them in the launch intent under a private key. onCreate reads them back and has Glide
 * decode them as a bitmap into the layout's image view.
 */
package com.torravel.univ.lib.ui.stoproutestimes

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.torravel.univ.databinding.ActivityRealTimeImageBinding
import com.bumptech.glide.Glide

class UnivRealTimesImageActivity : AppCompatActivity() {

    private lateinit var binding: ActivityRealTimeImageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityRealTimeImageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The non-null assertion throws if the extra is missing, so this screen must be opened
        // through start().
        val realTimeImageBytes = intent.getByteArrayExtra(REAL_TIME_IMAGE_EXTRA)!!
        Glide.with(this)
            .asBitmap()
            .load(realTimeImageBytes)
            .into(binding.image)
    }

    companion object {
        private const val REAL_TIME_IMAGE_EXTRA = "REAL_TIME_IMAGE_EXTRA"
        fun start(context: Context, realTimeImageBytes: ByteArray) {
            val intent = Intent(context, UnivRealTimesImageActivity::class.java)
            intent.putExtra(REAL_TIME_IMAGE_EXTRA, realTimeImageBytes)
            context.startActivity(intent)
        }
    }
}
