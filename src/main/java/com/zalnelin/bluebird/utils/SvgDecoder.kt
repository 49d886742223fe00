/*
 * Glide decoder that turns any input stream into a parsed AndroidSVG document, for use with the
 * matching drawable transcoder.
 */
package com.zalnelin.bluebird.utils

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException

import java.io.IOException
import java.io.InputStream

class SvgDecoder : ResourceDecoder<InputStream, SVG> {
    /**
     * Accepts every stream, so registering it for a non-SVG source only fails later, at parse
     * time.
     */
    override fun handles(source: InputStream, options: Options): Boolean = true

    override fun decode(
        source: InputStream,
        width: Int,
        height: Int,
        options: Options
    ): Resource<SVG>? {
        return try {
            val svg = SVG.getFromInputStream(source)
            SimpleResource(svg)
        } catch (ex: SVGParseException) {
            // Wrapping the parse error in IOException matches the decode contract, so Glide treats
            // it as a load failure.
            throw IOException("Cannot load SVG from stream", ex)
        }
    }
}
