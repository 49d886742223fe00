/*
 * Fragment that inflates the modal_immediate_order_timeout layout through data binding and returns
 * its root as its view; newInstance builds it with no arguments.
 */
package com.zalnelin.bluebird.ui.pages.ordertimeout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ModalImmediateOrderTimeoutBinding
import com.zalnelin.bluebird.ui.BaseFragment

class ModalImmediateOrderTimeout : BaseFragment() {

    companion object {
        fun newInstance(): ModalImmediateOrderTimeout {
            return ModalImmediateOrderTimeout()
        }
    }

    /**
     * Assigned in onCreateView, so reading it before then throws.
     */
    lateinit var binding: ModalImmediateOrderTimeoutBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.modal_immediate_order_timeout,
            container,
            false
        )
        // Lets LiveData used in the layout's binding expressions update the views while this
        // fragment is active.
        binding.lifecycleOwner = this
        return binding.root
    }

}
