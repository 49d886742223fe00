/*
 * Shows one modal whose banner, texts and visible buttons depend on which subclass of
 * ModalProfileNotCompleteParam arrives as the navigation argument. initPage branches on the
 * runtime type. The locked-info entry shows an OK button, the edit-profile entry shows cancel and
 * save, and the EzPoint entry swaps the banner and shows skip and complete-data. Each button tied
 * to an action runs that entry's callback first and then calls onBackPressed.
 */
package com.zalnelin.bluebird.ui.pages.modalprofilenotcomplete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ModalProfileNotCompleteFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment

class ModalProfileNotCompleteFragment : BaseFragment() {

    lateinit var binding: ModalProfileNotCompleteFragmentBinding

    /**
     * Decoded from the arguments bundle on first access; newInstance is what supplies that bundle.
     */
    val args: ModalProfileNotCompleteFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.modal_profile_not_complete_fragment, container, false)
        return binding.root
    }

    override fun initPage() {
        super.initPage()
        // Copied to a local val so that the when can smart-cast it and the click lambdas can call
        // subtype-specific callbacks.
        val param = args.param
        // A subtype that matches no branch leaves the layout exactly as inflated, with no
        // listeners set.
        when (param) {
            is LockedAdditionalInfoEntry -> {
                binding.tvTitle.text = getString(R.string.edit_profile_dialog_not_ready_title)
                binding.tvDesc.text = getString(R.string.edit_profile_dialog_not_ready_desc)
                // Only the chosen entry's buttons are made visible here, and every other button
                // keeps the visibility the layout gives it.
                binding.btnOk.visibility = View.VISIBLE
                binding.btnOk.setOnClickListener {
                    onBackPressed()
                }
            }
            is EditProfileEntry -> {
                // The edit-profile entry keeps the layout's own title and description and changes
                // only the buttons.
                binding.btnCancel.visibility = View.VISIBLE
                binding.btnCancel.setOnClickListener {
                    onBackPressed()
                }
                binding.btnSave.visibility = View.VISIBLE
                binding.btnSave.setOnClickListener {
                    // Save runs the callback before dismissing through onBackPressed, while cancel
                    // only dismisses.
                    param.onSaveClicked()
                    onBackPressed()
                }
            }
            is EzPointEntry -> {
                // Replaces the banner background with the EzPoint drawable, whereas the other
                // entries keep the layout's banner.
                binding.ivBanner.setBackgroundResource(R.drawable.bg_ezpoint_entry)
                binding.tvTitle.text = getString(R.string.edit_profile_dialog_not_complete_title_2)
                binding.tvDesc.text = getString(R.string.edit_profile_dialog_not_complete_desc_2)
                binding.btnSkip.visibility = View.VISIBLE
                binding.btnSkip.setOnClickListener {
                    param.onLaterClicked()
                    onBackPressed()
                }
                binding.btnCompleteData.visibility = View.VISIBLE
                binding.btnCompleteData.setOnClickListener {
                    param.onCompleteDataClicked()
                    onBackPressed()
                }
            }
        }
    }

    companion object {
        fun newInstance(param: ModalProfileNotCompleteParam) =
            ModalProfileNotCompleteFragment()
                .apply {
                    // Wraps param in the args class and stores its bundle as the fragment
                    // arguments, which args decodes again in initPage.
                    arguments = ModalProfileNotCompleteFragmentArgs(param).toBundle()
                }
    }
}
