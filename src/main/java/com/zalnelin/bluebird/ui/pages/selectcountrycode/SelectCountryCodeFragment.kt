/*
 * Shows a searchable list of dial codes, pre-selects the entry whose dial code matches a string
 * resource, and hands the tapped entry back through a fragment result before leaving the screen.
 * onCreateView inflates the binding, and onViewCreated passes it to mainView, which builds the
 * adapter, toolbar, list and keyword watcher. On each edit to the keyword, the full list is
 * reloaded from CountryCodeUtils and the adapter's items are replaced in place. The nullable
 * adapter field is the state shared between setup and filtering.
 */
package com.zalnelin.bluebird.ui.pages.selectcountrycode

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.SelectCountryCodeFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.utils.CountryCodeModel
import com.zalnelin.bluebird.utils.CountryCodeUtils
import com.zalnelin.bluebird.utils.extension.useContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class SelectCountryCodeFragment : BasePage() {

    lateinit var binding: SelectCountryCodeFragmentBinding
    val viewModel by viewModel<SelectCountryCodeViewModel>()
    private var countryCodesAdapter: SelectCountryCodeAdapter? = null

    fun getCountryCodes(context: Context) = CountryCodeUtils.getCountryCodes(context)

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        this.binding = DataBindingUtil.inflate(
                inflater,
                R.layout.select_country_code_fragment,
                container,
                false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainView(binding, viewModel)
    }

    fun mainView(
            binding: SelectCountryCodeFragmentBinding,
            model: SelectCountryCodeViewModel
    ) = useContext { context ->
        val countryCodes = getCountryCodes(context).toMutableList()
        // If no entry matches the default dial code, setup stops here: no adapter, toolbar, list
        // or keyword watcher is set up, and filtering later does nothing.
        val defaultCountryCode = countryCodes.find { it.dialCode == getString(R.string.country_codes_default_code) } ?: return@useContext

        // The adapter gets a mutable copy, so later filtering can clear and refill it without
        // touching the source list.
        countryCodesAdapter = SelectCountryCodeAdapter(
                selectedCountryCode = defaultCountryCode,
                countryCodes = countryCodes,
                onItemSelected = ::onCountryCodeSelected
        )

        this.binding.viewModel = model

        binding.toolbar
                .initialize(this)
                .setActionButtonEnable(true, R.drawable.ic_24dp_close)
                .setTitle(getString(R.string.select_country_code_title))
                .setDivider(true)
                .setNavigationOnClickListener {
                    onBackPressed()
                }

        binding.rvCountries.adapter = countryCodesAdapter
        binding.rvCountries.layoutManager = LinearLayoutManager(context)
        val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
            ContextCompat.getDrawable(context, R.drawable.divider_pale_grey)?.let {
                setDrawable(it)
            }
        }
        binding.rvCountries.addItemDecoration(divider)

        binding.etKeyword.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Runs on every edit; trimming means a keyword of only spaces counts as blank and
                // restores the full list.
                onKeywordChanges(s.toString().trim())
            }

            override fun afterTextChanged(s: Editable) {}

            override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
            ) {
            }
        })
    }

    private fun onKeywordChanges(keyword: String) = useContext { context ->
        val countryCodes = getCountryCodes(context)
        // Matching is by prefix and ignores case; for example, "ind" keeps "India" and "Indonesia"
        // but not a name with "ind" only in the middle.
        val filteredCountryCodes = if (keyword.isBlank()) countryCodes else {
            countryCodes
                    .filter { it.countryName.startsWith(keyword, true) }
        }

        // The existing list is cleared and refilled rather than replaced, so the adapter keeps the
        // same list object; with a null adapter nothing happens.
        countryCodesAdapter?.countryCodes?.apply {
            clear()
            addAll(filteredCountryCodes)
        }
        countryCodesAdapter?.notifyDataSetChanged()
    }

    fun onCountryCodeSelected(countryCodeModel: CountryCodeModel) {
        requireActivity().supportFragmentManager.apply {
            // The same string serves as request key and bundle key, so the receiving listener must
            // register under it.
            setFragmentResult(
                    "RESULT_COUNTRY_CODE_MODEL",
                    bundleOf("RESULT_COUNTRY_CODE_MODEL" to countryCodeModel)
            )
        }
        // The result is set before popping, so it is already stored when the previous destination
        // is shown again.
        findNavController().popBackStack()
    }

    companion object
}
