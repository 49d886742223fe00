/*
 * Bottom sheet fragment that lists strings held by ModalCovidViewModel and closes through
 * dismissBottomSheetWidget when its OK button is pressed. onCreateView inflates the data-binding
 * layout, then onViewCreated hands the binding and view model to mainView, which registers the
 * success observer, builds the adapter and layout manager, and sets the button listener. The rows
 * are filled only when the view model's successGetContent emits, at which point the adapter
 * receives a copy of model.listContent.
 */
package com.zalnelin.bluebird.ui.pages.modalcovid

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ModalCovidFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.useContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class ModalCovidFragment : BaseFragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ModalCovidFragmentBinding
    /**
     * Assigned in mainView; the success observer reads it when it runs.
     */
    lateinit var modalCovidAdapter: ModalCovidAdapter

    private var listItem = mutableListOf<String>()

    val viewModel: ModalCovidViewModel by viewModel()
    private val args: ModalCovidFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.modal_covid_fragment, container, false
        )
        // Lets LiveData bound in the layout update with this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainView(binding, viewModel)
    }

    fun mainView(binding: ModalCovidFragmentBinding, model: ModalCovidViewModel) {
        // All wiring runs inside the block given to useContext, and the context it supplies builds
        // the layout manager.
        useContext { usableContext ->
            model.successGetContent.observeAction(viewLifecycleOwner) {
                modalCovidAdapter.setData(model.listContent)
            }

            // Uses the fragment's field rather than the parameter; from onViewCreated both are the
            // same binding.
            this@ModalCovidFragment.binding.setViewModel(model)
            modalCovidAdapter = ModalCovidAdapter()
            binding.listContent.layoutManager = LinearLayoutManager(usableContext)
            binding.listContent.adapter = modalCovidAdapter
            binding.btnOke.setOnClickListener { dismissBottomSheetWidget() }
        }
    }
}
