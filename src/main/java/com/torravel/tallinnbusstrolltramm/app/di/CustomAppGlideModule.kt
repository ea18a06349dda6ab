package com.torravel.tallinnbusstrolltramm.app.di

import android.content.Context
import b5.g_2
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.module.AppGlideModule
import e5.b_2
import n4.f_2

class CustomAppGlideModule : AppGlideModule() {

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        builder
            .d(
                f_2(
                    context,
                    "glideCache",
                    GLIDE_CACHE_SIZE
                )
            )
            .b(
                g_2()
                    .l0(b_2(System.currentTimeMillis()))
            )
    }

    companion object {
        /**
         * 5 * 1024 * 1024 = 5,242,880 bytes (5 MiB); the L suffix keeps the product a Long.
         */
        private const val GLIDE_CACHE_SIZE = 5 * 1024 * 1024L
    }
}
