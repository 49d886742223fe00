/*
 * Shows a bottom sheet that lists the default loyalty options in a RecyclerView. When an option is
 * tapped, it passes a file resource identifier for the current language (or null) to the callback
 * in the navigation argument, then closes the sheet. onCreateView inflates the data-binding layout
 * first. initObserver and initPage then use that binding to attach the view model and the adapter,
 * whose click handler is handleClicked.
 */
package com.zalnelin.bluebird.ui.pages.modaloptionwebviewloyalty

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.optionwebviewloyalty.OptionWebViewLoyaltyList
import com.zalnelin.bluebird.databinding.ModalOptionWebviewLoyaltyFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.OptionWebViewLoyaltyUtils
import com.zalnelin.bluebird.utils.constant.type.FileResourceIdentifierEnum
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.useContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class ModalOptionWebViewLoyaltyFragment : BaseFragment() {

    val viewModel: ModalOptionWebViewLoyaltyViewModel by viewModel()
    val args: ModalOptionWebViewLoyaltyFragmentArgs by navArgs()
    /**
     * Assigned in onCreateView, and reading it before then throws, so initObserver and initPage
     * must run after the view has been created.
     */
    lateinit var binding: ModalOptionWebviewLoyaltyFragmentBinding
    private lateinit var optionAdapter: ModalOptionWebViewLoyaltyAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.modal_option_webview_loyalty_fragment, container, false
        )
        // Lets LiveData bound in the layout follow this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initObserver() {
        super.initObserver()
        binding.viewModelBinding = viewModel
    }

    override fun initPage() {
        super.initPage()
        optionAdapter = ModalOptionWebViewLoyaltyAdapter(onItemClicked = ::handleClicked)
        // Inside run, this is the RecyclerView, so the layout manager is built with the list's own
        // context.
        binding.listContent.run {
            layoutManager = LinearLayoutManager(this.context)
            adapter = optionAdapter
        }
        // The list is filled once here from OptionWebViewLoyaltyUtils, and the item ids in that
        // list decide which branch of handleClicked runs.
        optionAdapter.setData(OptionWebViewLoyaltyUtils.getDefaultOptionWebViewLoyalty(context))
    }

    /**
     * Maps the tapped item's id to a file resource identifier. For ids 1, 2, 3 and 5 it picks the
     * EN enum value when the app language reads "en" and the ID value for any other language,
     * while id 4 passes null. For example, tapping id 3 with language "en" sends
     * LOYALTY_TERM_AND_CONDITION_EN.value. Nothing is invoked when param or its callback is null,
     * or for any other id.
     */
    fun handleClicked(item: OptionWebViewLoyaltyList) {
        useContext { context ->
            when (item.id) {
                1 -> {
                    args.param?.onItemClicked?.invoke(
                        if (LocaleHelper.retrieveAppLanguage(context, "in") == "en") FileResourceIdentifierEnum.LOYALTY_TIER_INFORMATION_EN.value
                        else FileResourceIdentifierEnum.LOYALTY_TIER_INFORMATION_ID.value
                    )
                }
                2 -> {
                    args.param?.onItemClicked?.invoke(
                        if (LocaleHelper.retrieveAppLanguage(context, "in") == "en") FileResourceIdentifierEnum.LOYALTY_TIER_BENEFIT_INFORMATION_EN.value
                        else FileResourceIdentifierEnum.LOYALTY_TIER_BENEFIT_INFORMATION_ID.value
                    )
                }
                3 -> {
                    args.param?.onItemClicked?.invoke(
                        if (LocaleHelper.retrieveAppLanguage(context, "in") == "en") FileResourceIdentifierEnum.LOYALTY_TERM_AND_CONDITION_EN.value
                        else FileResourceIdentifierEnum.LOYALTY_TERM_AND_CONDITION_ID.value
                    )
                }
                4 -> {
                    args.param?.onItemClicked?.invoke(null)
                }
                5 -> {
                    if (args.param?.onItemClicked != null) args.param?.onItemClicked?.invoke(
                        if (LocaleHelper.retrieveAppLanguage(context, "in") == "en") FileResourceIdentifierEnum.LOYALTY_FAQ_EN.value
                        else FileResourceIdentifierEnum.LOYALTY_FAQ_ID.value
                    )
                }
            }
        }
        // Runs after the when for every id, matched or not, so the sheet closes even when no
        // callback fired.
        dismissBottomSheetWidget()
    }

    companion object {
        /**
         * Packs param through toBundle under the "param" key, which the navArgs delegate reads
         * back.
         */
        fun newInstance(param: ModalOptionWebViewLoyaltyParam) =
            ModalOptionWebViewLoyaltyFragment().apply {
                arguments = ModalOptionWebViewLoyaltyFragmentArgs(param = param).toBundle()
            }
    }
}
