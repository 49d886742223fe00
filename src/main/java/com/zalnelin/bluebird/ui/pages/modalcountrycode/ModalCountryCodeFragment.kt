/*
 * Shows a searchable list of country dial codes, marks the code passed in through the navigation
 * args as selected, and returns the user's pick to the activity. The view model's country LiveData
 * holds the full list. The observer and the keyword watcher both push lists into the adapter
 * through updateCountries, which replaces the adapter's contents in place. Filtering always starts
 * from the LiveData value, so clearing the search restores every country. Choosing a row posts a
 * fragment result and closes the bottom sheet.
 */
package com.zalnelin.bluebird.ui.pages.modalcountrycode

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ModalCountryCodeFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.ui.pages.selectcountrycode.SelectCountryCodeAdapter
import com.zalnelin.bluebird.utils.CountryCodeModel
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.useContext
import com.zalnelin.bluebird.utils.observeNonNull
import com.zalnelin.bluebird.utils.extension.observeNonNull
import org.koin.androidx.viewmodel.ext.android.viewModel

class ModalCountryCodeFragment : BaseFragment() {

    val viewModel by viewModel<ModalCountryCodeViewModel>()
    val args: ModalCountryCodeFragmentArgs by navArgs()

    lateinit var binding: ModalCountryCodeFragmentBinding

    private var countryCodesAdapter: SelectCountryCodeAdapter? = null

    companion object {
        /**
         * Stores the param in the same Bundle format that navArgs reads back, so a fragment
         * created here gets its args the same way as one created through navigation.
         */
        fun newInstance(param: ModalCountryCodeParam): ModalCountryCodeFragment {
            val fragment = ModalCountryCodeFragment()
            fragment.arguments = ModalCountryCodeFragmentArgs(param).toBundle()
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.modal_country_code_fragment, container, false)
        // Lets data-bound expressions in the layout observe LiveData and update themselves.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun initObserver() {
        super.initObserver()
        binding.run {
            viewModel.let {
                observeNonNull(it.countriesLiveData, viewLifecycleOwner) { countries ->
                    updateCountries(countries)
                }
                viewModelBinding = it
            }
        }
    }

    /**
     * Replaces the adapter's list contents with a copy of countries and redraws every row; while
     * the adapter is still null, neither the list nor the notification is touched.
     */
    fun updateCountries(countries: List<CountryCodeModel>) {
        countryCodesAdapter?.run {
            countryCodes?.run {
                clear()
                addAll(countries.toMutableList())
            }
        }
        countryCodesAdapter?.notifyDataSetChanged()
    }

    override fun initPage() = useContext { usableContext ->
        super.initPage()
        // The data request starts before the adapter is assigned; if a list reaches
        // updateCountries in that gap, it is ignored until the next update.
        viewModel.getCountries()
        // Starts with an empty list; rows appear only once updateCountries fills it.
        countryCodesAdapter = SelectCountryCodeAdapter(
            args.param.selectedCountryCode,
            arrayListOf()
        ) { countryCodeModel -> onCountryCodeSelected(countryCodeModel) }
        binding.run {
            rvCountries.adapter = countryCodesAdapter
            rvCountries.layoutManager = LinearLayoutManager(usableContext)
            val divider = DividerItemDecoration(
                usableContext,
                DividerItemDecoration.VERTICAL
            )
            val drawable = ContextCompat.getDrawable(
                usableContext,
                R.drawable.divider_pale_grey
            )
            // If the drawable can't be loaded, the decoration keeps its default divider.
            drawable?.let { dividerDrawable ->
                divider.setDrawable(dividerDrawable)
            }
            rvCountries.addItemDecoration(divider)
            etKeyword.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Trims every edit so leading or trailing spaces don't break the prefix match.
                    onKeywordChanges(s.toString().trim())
                }
            })
        }
    }

    private fun onKeywordChanges(keyword: String) = useContext { usableContext ->
        val countries = viewModel.countriesLiveData.value.orEmpty()
        val filteredCountries = when {
            keyword.isBlank() -> {
                countries
            }
            else -> {
                arrayListOf<CountryCodeModel>().apply {
                    countries.forEach { countryCodeModel ->
                        val languageId = LocaleHelper.retrieveAppLanguage(
                            usableContext,
                            "in"
                        )
                        // Only "en" selects the English name; any other language value is matched
                        // against countryNameId.
                        val languageEn = languageId == "en"
                        // Keep the country if its localized name or its dial code starts with the keyword
                        (when {
                            languageEn -> countryCodeModel.countryNameEn.startsWith(
                                prefix = keyword,
                                ignoreCase = true
                            )
                            else -> countryCodeModel.countryNameId.startsWith(
                                prefix = keyword,
                                ignoreCase = true
                            )
                        } || countryCodeModel.dialCode.startsWith(
                            prefix = setDialCodeWithoutPlus(keyword),
                            ignoreCase = true
                        )).run {
                            this.takeIf { startWith -> startWith }?.run {
                                add(countryCodeModel)
                            }
                        }
                    }
                }
            }
        }
        updateCountries(filteredCountries)
    }

    private fun onCountryCodeSelected(countryCodeModel: CountryCodeModel) {
        // The result is posted on the activity's fragment manager under
        // "RESULT_COUNTRY_CODE_MODEL", so a listener must register there with that key; the bundle
        // stores the CountryCodeModel under the same key.
        requireActivity().supportFragmentManager.setFragmentResult(
            "RESULT_COUNTRY_CODE_MODEL",
            bundleOf(Pair("RESULT_COUNTRY_CODE_MODEL", countryCodeModel))
        )
        dismissBottomSheetWidget()
    }

    /**
     * Prefixes "+" unless it is already there: "62" becomes "+62" and "+62" stays as it is, so the
     * dial code check always compares against a plus-prefixed keyword.
     */
    fun setDialCodeWithoutPlus(dialCode: String): String {
        return if (dialCode.startsWith("+")) dialCode else "+$dialCode"
    }
}
