/*
 * Shows a help modal with a fixed phone number and a call button. The button passes that same
 * number to the callback carried in the navigation argument, then calls onBackPressed. The
 * argument reaches the fragment through the bundle that newInstance builds, or through navigation,
 * and navArgs decodes it lazily.
 */
package com.zalnelin.bluebird.ui.pages.modalprofilehelp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ModalProfileHelpFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment

class ModalProfileHelpFragment : BaseFragment() {

    lateinit var binding: ModalProfileHelpFragmentBinding

    /**
     * Decoded from the fragment's arguments on first access, so arguments must already be set, as
     * newInstance does.
     */
    val args: ModalProfileHelpFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.modal_profile_help_fragment, container, false)
        return binding.root
    }

    override fun initPage() {
        super.initPage()
        binding.tvPhoneNumber.text = "(021) 5550100"
        binding.btnCall.setOnClickListener {
            // The callback runs before onBackPressed and receives the same literal that
            // tvPhoneNumber displays.
            args.param.onCallClicked("(021) 5550100")
            onBackPressed()
        }
    }

    companion object {
        fun newInstance(param: ModalProfileHelpParam) =
            ModalProfileHelpFragment()
                .apply {
                    // toBundle stores the param under the key "param", where fromBundle later
                    // looks for it when args is first read.
                    arguments = ModalProfileHelpFragmentArgs(param).toBundle()
                }
    }
}
