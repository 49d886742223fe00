/*
 * Builds the developer mode screen: it inflates a data-binding layout, attaches the Koin-provided
 * view model to it, and sets up the toolbar and a switch whose starting state is read from
 * DeveloperMode. newInstance packs a DeveloperModeParam into the fragment arguments, which navArgs
 * reads back lazily.
 */
package com.zalnelin.bluebird.ui.pages.developermode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.developer.models.DeveloperMode
import com.zalnelin.bluebird.databinding.DeveloperModeFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeveloperModeFragment : BasePage() {

    val viewModel: DeveloperModeViewModel by viewModel()
    /**
     * Assigned in onCreateView, and both initObserver and initPage read it, so they must run after
     * the view is created or the lateinit access throws.
     */
    lateinit var binding: DeveloperModeFragmentBinding
    /**
     * Parsed on first access through DeveloperModeFragmentArgs.fromBundle, which throws if the
     * "param" argument is absent.
     */
    private val args: DeveloperModeFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment machinery adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.developer_mode_fragment, container, false)
        // Lets LiveData expressions in the layout follow this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun initObserver() {
        super.initObserver()
        binding.viewModelBinding = viewModel
    }

    override fun initPage() {
        super.initPage()

        binding.run {
            toolbar.initialize(this@DeveloperModeFragment)
                .setTitle("DeveloperMode")
                .setActionButtonEnable(true)
                .setDivider(false)
                .setNavigationOnClickListener { onBackPressed() }
            // The switch starts out showing the stored flag.
            odrdSwitch.isChecked = DeveloperMode.get().isODRDEnabled()
            odrdSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    DeveloperMode.get()
                }
            }
        }
    }

    companion object {
        fun newInstance(param: DeveloperModeParam) =
            DeveloperModeFragment().apply {
                // Uses the same "param" key that fromBundle reads, so creation here and creation
                // by navigation give the same arguments.
                arguments = DeveloperModeFragmentArgs(param).toBundle()
            }
    }
}
