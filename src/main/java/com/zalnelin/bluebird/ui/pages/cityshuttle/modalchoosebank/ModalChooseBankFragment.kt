package com.zalnelin.bluebird.ui.pages.cityshuttle.modalchoosebank

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.belnolin.my.sdk.foundation.utils.extension.applyUI
import com.belnolin.my.sdk.shuttle.feature.bank.bottomsheet.MSTBankBottomSheet
import com.belnolin.my.sdk.shuttle.feature.bank.params.SearchBankParam
import com.belnolin.my.sdk.shuttle.feature.bank.widget.bank.MSTBankData
import com.belnolin.my.sdk.shuttle.feature.bank.widget.banks.MSTBanksWidget
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ModalChooseBankFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.useContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class ModalChooseBankFragment : BaseFragment() {
    val viewModel by viewModel<ModalChooseBankViewModel>()
    val args by navArgs<ModalChooseBankFragmentArgs>()
    lateinit var binding: ModalChooseBankFragmentBinding
    private lateinit var chooseBankAdapter: ModalChooseBankAdapter

    companion object {
        fun newInstance(param: ModalChooseBankParam) = ModalChooseBankFragment().apply {
            // Stores the param in the same arguments bundle that navArgs reads, so instances built
            // here and by navigation both find it.
            arguments = ModalChooseBankFragmentArgs(param).toBundle()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.modal_choose_bank_fragment,
            container,
            false
        )
        // Lets the layout's bound LiveData update while this fragment is active.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.uiLiveData.observeNonNull(viewLifecycleOwner, ::renderUI)
        viewModel.bankListLiveData.observeNonNull(viewLifecycleOwner, ::updateData)
        // Only hides the list; it is shown again when the next bank list arrives in updateData.
        viewModel.onBankListEmpty.observeAction(viewLifecycleOwner) {
            binding.recyclerview.isVisible = false
        }
        binding.viewModelBinding = viewModel
    }

    override fun initPage() = useContext {
        super.initPage()
        chooseBankAdapter = ModalChooseBankAdapter(::onBankSelected)
        binding.recyclerview.run {
            layoutManager = LinearLayoutManager(it)
            adapter = chooseBankAdapter
        }
        binding.search.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {

            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs a search on every keystroke with the trimmed text, so a keyword of only
                // spaces is sent as an empty string.
                onKeywordChanges(s.toString().trim())
            }
        })
        viewModel.renderUI(selectedBank = args.param.selectedBank)
    }

    private fun onKeywordChanges(keyword: String) = useContext {
        viewModel.getBankList(SearchBankParam(keyword, args.param.selectedBank))
    }

    fun onBankSelected(data: MSTBankData) {
        // The selection is passed back before the sheet closes.
        args.param.onSelectedItem(data)
        dismissBottomSheetWidget()
    }

    fun renderUI(ui: MSTBankBottomSheet) = binding.apply {
        title.applyUI(ui.title)
        ui.search.applyWidgetUI(search::applyUI, {}, search::applyUI, {})
    }

    fun updateData(bankData: MSTBanksWidget) = with(binding.recyclerview) {
        // The empty-list action hides this list, so each new result must show it again, or results
        // after an empty search would stay hidden.
        this.isVisible = true
        chooseBankAdapter.setData(bankData.ui.items)
    }
}
