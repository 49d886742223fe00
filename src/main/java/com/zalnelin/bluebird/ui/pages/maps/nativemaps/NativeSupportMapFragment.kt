/*
 * Wraps the map view built by SupportMapFragment inside a TouchableMapView so touch start and
 * release on the map can be observed, while getView still returns the inner map view rather than
 * the wrapper.
 */
package com.zalnelin.bluebird.ui.pages.maps.nativemaps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.maps.SupportMapFragment

class NativeSupportMapFragment : SupportMapFragment() {

    private var mOriginalContentView: View? = null

    var mTouchView: TouchableMapView? = null

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        mOriginalContentView = super.onCreateView(inflater, parent, savedInstanceState)
        mTouchView = activity?.let { TouchableMapView(it) }
        mTouchView?.addView(mOriginalContentView)
        // With no activity, mTouchView stays null and super.onCreateView is called a second time,
        // and that view is returned without a wrapper.
        return mTouchView ?: super.onCreateView(inflater, parent, savedInstanceState)
    }

    override fun getView(): View? {
        return mOriginalContentView
    }

}
