/*
 * Second Glide step after SvgDecoder: it renders the parsed SVG once into a Picture and wraps it
 * as a drawable.
 */
package com.zalnelin.bluebird.utils

import android.graphics.drawable.PictureDrawable

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.caverock.androidsvg.SVG

class SvgDrawableTranscoder : ResourceTranscoder<SVG, PictureDrawable> {

    override fun transcode(toTranscode: Resource<SVG>, options: Options): Resource<PictureDrawable>? {
        val svg = toTranscode.get()
        // Recording happens at the SVG's own size; the options are not consulted.
        val picture = svg.renderToPicture()
        val drawable = PictureDrawable(picture)

        return SimpleResource(drawable)
    }
}
