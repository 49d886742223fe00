/*
 * Loads images into an ImageView with Glide through overloads that all end in one of two full
 * builders, loadImage or loadImageAutoScale. Shorter overloads fill in a null placeholder or error
 * and a fresh RequestOptions. The no-cache variants pass false for disk caching, and
 * loadImageNoCache also writes DiskCacheStrategy.NONE into the options. The applyImageUI helpers
 * load src and default from an MFDImageUI, then hand the same UI to applyUI for the rest of its
 * styling. The onImageLoaded callback gets true on success and false on failure.
 */
package com.zalnelin.bluebird.utils.extension

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.utils.extension.applyUI
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

/**
 * A null ui leaves the view untouched, and the view is returned either way so calls can be
 * chained. Here default becomes the error image, with no placeholder.
 */
fun ImageView.applyImageUI(ui: MFDImageUI?): ImageView {
    ui?.let {
        loadImage(it.src, it.default)
        applyUI(it)
    }
    return this
}

fun ImageView.applyImageUINoCache(ui: MFDImageUI?): ImageView {
    ui?.let {
        // Disk caching is switched off, and default serves only as the error image.
        loadImageNoAnyCache(it.src, null, it.default)
        applyUI(it)
    }
    return this
}

fun ImageView.loadImage(
    model: Any?,
    options: RequestOptions = RequestOptions(),
    onImageLoaded: (Boolean) -> Unit = {}
) {
    loadImage(model, null, null, options, true, onImageLoaded)
}

fun ImageView.loadImage(
    model: Any?,
    error: Any?,
    options: RequestOptions = RequestOptions(),
    onImageLoaded: (Boolean) -> Unit = {}
) {
    loadImage(model, null, error, options, true, onImageLoaded)
}

fun ImageView.loadImage(
    model: Any?,
    placeholder: Any?,
    error: Any?,
    options: RequestOptions = RequestOptions(),
    isEnableDiskCache: Boolean = true,
    onImageLoaded: (Boolean) -> Unit = {}
) {
    // Only an Int resource id or a Drawable is applied as placeholder or error. Any other type,
    // including null, is ignored, and whatever options already held stays in place.
    when (placeholder) {
        is Int -> options.placeholder(placeholder)
        is Drawable -> options.placeholder(placeholder)
    }
    when (error) {
        is Int -> options.error(error)
        is Drawable -> options.error(error)
    }

    // diskCacheStrategy is set before apply(options), so a strategy already carried by options
    // overrides the one picked from isEnableDiskCache.
    val cacheStrategy = if (isEnableDiskCache) DiskCacheStrategy.AUTOMATIC else DiskCacheStrategy.NONE
    Glide.with(context)
        .load(model)
        .diskCacheStrategy(cacheStrategy)
        .apply(options)
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                // Returning false lets Glide show the error drawable. onImageLoaded receives false
                // on failure.
                onImageLoaded(false)
                return false
            }
            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                onImageLoaded(true)
                // Returning false lets Glide set the loaded drawable into this view itself.
                return false
            }
        })
        .into(this)
}

fun ImageView.loadImageNoCache(
    url: Any,
    options: RequestOptions = RequestOptions(),
    onImageLoaded: (Boolean) -> Unit = {}
) {
    loadImageNoCache(url, null, null, options, onImageLoaded)
}

fun ImageView.loadImageNoCache(
    url: Any,
    error: Any?,
    options: RequestOptions = RequestOptions()
) {
    // No callback is forwarded here, so onImageLoaded falls back to the no-op default.
    loadImageNoCache(url, null, error, options)
}

fun ImageView.loadImageNoCache(
    url: Any,
    placeHolder: Any?,
    error: Any? = null,
    options: RequestOptions = RequestOptions(),
    onImageLoaded: (Boolean) -> Unit = {}
) {
    // Disk caching is off here. Because options is applied last, this value wins over any strategy
    // the caller's options carried.
    options.diskCacheStrategy(DiskCacheStrategy.NONE)
    loadImage(url, placeHolder, error, options, false, onImageLoaded)
}

fun ImageView.loadImageAutoScale(
    any: Any,
    placeholder: Any?,
    error: Any?,
    options: RequestOptions = RequestOptions(),
    isEnableDiskCache: Boolean = true,
    onImageLoaded: (Boolean) -> Unit = {}
) {
    when (placeholder) {
        is Int -> options.placeholder(placeholder)
        is Drawable -> options.placeholder(placeholder)
    }
    when (error) {
        is Int -> options.error(error)
        is Drawable -> options.error(error)
    }

    val cacheStrategy = if (isEnableDiskCache) DiskCacheStrategy.AUTOMATIC else DiskCacheStrategy.NONE
    Glide.with(context)
        .load(any)
        .diskCacheStrategy(cacheStrategy)
        .apply(options)
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                onImageLoaded(false)
                return false
            }
            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // A square drawable is cropped to fill the view, and any other shape is fitted
                // whole: 200x200 gives CENTER_CROP, 300x200 gives FIT_CENTER. A drawable with no
                // intrinsic size reports -1 for both sides, so it also gets CENTER_CROP. The scale
                // type is set before onImageLoaded runs.
                this@loadImageAutoScale.scaleType = if (resource.intrinsicWidth == resource.intrinsicHeight) {
                    ImageView.ScaleType.CENTER_CROP
                } else {
                    ImageView.ScaleType.FIT_CENTER
                }
                onImageLoaded(true)
                return false
            }
        })
        .into(this)
}

fun ImageView.loadImageNoAnyCache(
    any: Any,
    placeholder: Any?,
    error: Any?,
    options: RequestOptions = RequestOptions(),
    onImageLoaded: (Boolean) -> Unit = {}
) {
    // Unlike loadImageNoCache, options is left as given, so a disk strategy inside it still
    // overrides the NONE picked from isEnableDiskCache.
    loadImage(any, placeholder, error, options, false, onImageLoaded)
}
