/*
 * A dialog fragment that shows the default loading layout. newInstance stores the cancellable flag
 * in the arguments bundle and sets the cancel callback on the instance. The flag is read back when
 * the view is created, and any cancel then invokes the callback.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.utils.extension.orFalse

class LoadingDialogWidget : AppCompatDialogFragment() {

    internal var onCancelled: () -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.default_loading, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        // A missing key reads as false through getBoolean's default. A missing arguments bundle
        // yields null, which orFalse receives.
        isCancelable = arguments?.getBoolean("isCancellable", false).orFalse()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCancelled()
    }

    companion object {

        fun newInstance(
            isCancellable: Boolean = false,
            onCancelled: () -> Unit = {}
        ): LoadingDialogWidget {
            val fragment = LoadingDialogWidget()
            // Only the flag goes into arguments, which Android restores when it recreates the
            // fragment. onCancelled lives only on this instance.
            fragment.arguments = bundleOf("isCancellable" to isCancellable)
            fragment.onCancelled = onCancelled

            return fragment
        }
    }
}
