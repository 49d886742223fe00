/*
 * Shows the tier-upgrade loyalty modal. It inflates a data-bound layout and binds the view model
 * into it. When the see-benefit button is clicked, it calls dismissBottomSheetWidget and then runs
 * the caller's callback carried in the navigation argument. Callers build the fragment through
 * newInstance, which packs the param into the arguments bundle that navArgs later reads back.
 */
package com.zalnelin.bluebird.ui.pages.modaltierupgradeloyalty

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ModalTierUpgradeLoyaltyFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import org.koin.androidx.viewmodel.ext.android.viewModel

class ModalTierUpgradeLoyaltyFragment : BaseFragment() {

    val viewModel: ModalTierUpgradeLoyaltyViewModel by viewModel()

    lateinit var binding: ModalTierUpgradeLoyaltyFragmentBinding

    /**
     * Read lazily from arguments; fromBundle throws if the param key is absent.
     */
    val args: ModalTierUpgradeLoyaltyFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.modal_tier_upgrade_loyalty_fragment,
                container,
                false
            )
        // Ties data-binding updates to this fragment's lifecycle.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun initObserver() {
        super.initObserver()
        // Uses the lateinit binding, so this must run after onCreateView or the access throws.
        binding.viewModelBinding = viewModel
    }

    override fun initPage() {
        super.initPage()

        binding.btnSeeBenefit.setOnClickListener {
            this@ModalTierUpgradeLoyaltyFragment.dismissBottomSheetWidget()
            // Skipped when the param is null; after the param is restored from a parcel the
            // callback is the empty default.
            args.param?.onButtonClicked?.invoke()
        }
    }

    companion object {
        fun newInstance(param: ModalTierUpgradeLoyaltyParam) = ModalTierUpgradeLoyaltyFragment().apply {
            arguments = ModalTierUpgradeLoyaltyFragmentArgs(param).toBundle()
        }
    }
}
