/*
 * Configures Glide for the app. Images are cached on disk in the app's internal cache directory
 * under a fixed folder name, and each request gets a default signature built from the current
 * time.
 */
package com.torravel.tallinnbusstrolltramm.app.di

import android.content.Context
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.signature.ObjectKey
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory

class CustomAppGlideModule : AppGlideModule() {

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        builder
            .setDiskCache(
                InternalCacheDiskCacheFactory(
                    context,
                    "glideCache",
                    GLIDE_CACHE_SIZE
                )
            )
            .setDefaultRequestOptions(
                RequestOptions()
                    .signature(ObjectKey(System.currentTimeMillis()))
            )
    }

    companion object {
        /**
         * The disk cache limit is 5 × 1024 × 1024 = 5,242,880 bytes.
         */
        private const val GLIDE_CACHE_SIZE = 5 * 1024 * 1024L
    }
}
