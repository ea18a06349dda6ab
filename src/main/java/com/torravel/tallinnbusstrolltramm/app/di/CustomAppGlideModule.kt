package com.torravel.tallinnbusstrolltramm.app.di

import android.content.Context
import com.bumptech.glide.request.RequestOptions as g_2
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.signature.ObjectKey as b_2
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory as f_2

class CustomAppGlideModule : AppGlideModule() {

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        builder
            .setDiskCache(
                f_2(
                    context,
                    "glideCache",
                    GLIDE_CACHE_SIZE
                )
            )
            .setDefaultRequestOptions(
                g_2()
                    .signature(b_2(System.currentTimeMillis()))
            )
    }

    companion object {
        /**
         * 5 * 1024 * 1024 = 5,242,880 bytes (5 MiB); the L suffix keeps the product a Long.
         */
        private const val GLIDE_CACHE_SIZE = 5 * 1024 * 1024L
    }
}
