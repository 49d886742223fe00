/*
 * Shows the call-center cities passed in through navigation arguments as a list that can be
 * searched by prefix, and acts on the city the user picks. onCreateView inflates the binding, and
 * onViewCreated then calls mainView, which wires the toolbar, the RecyclerView and a text watcher.
 * Each change to the keyword text calls onKeywordChanges, which refills the adapter's list from
 * the full list held in args. A pick goes to onCallCenterCitySelected: logged-in users get the
 * param's onSelect callback and a back press, and other users go to the contact center flow.
 */
package com.zalnelin.bluebird.ui.pages.selectcity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.cachestorage.ContactCentersCache
import com.zalnelin.bluebird.data.common.models.CallCenterCity
import com.zalnelin.bluebird.databinding.SelectCityFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.pages.contactcenter.ContactCenterParam
import com.zalnelin.bluebird.ui.pages.onboarding.OnBoardingFragmentDirections
import com.zalnelin.bluebird.utils.extension.hideKeyboard
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.safeNavigate
import com.zalnelin.bluebird.utils.extension.showErrorSnackbar
import com.zalnelin.bluebird.utils.extension.useContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class SelectCityFragment : BasePage() {

    /**
     * Resolved through Koin and attached to the layout's binding in mainView.
     */
    val viewModel by viewModel<SelectCityViewModel>()
    val args by navArgs<SelectCityFragmentArgs>()

    /**
     * Built on first use from a mutable copy of the argument list, so onKeywordChanges can clear
     * and refill it while args.param.callCenterCities stays whole as the source for every filter.
     */
    val searchResultsAdapter by lazy {
        SelectCitySearchResultsAdapter(
            callCenterCities = args.param.callCenterCities.toMutableList(),
            onItemSelected = this::onCallCenterCitySelected,
            selectedItem = args.param.selectedItem
        )
    }

    /**
     * Assigned in onCreateView; reading it before that throws an
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SelectCityFragmentBinding

    companion object {
        /**
         * Puts param into arguments under the same "param" key that navArgs reads back through
         * SelectCityFragmentArgs.fromBundle.
         */
        fun newInstance(param: SelectCityParam) = SelectCityFragment().apply {
            arguments = SelectCityFragmentArgs(param).toBundle()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.select_city_fragment, container, false)
        // Lets LiveData bound in the layout follow this fragment's lifecycle.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mainView(binding, viewModel)
    }

    /**
     * When called from onViewCreated, the binding parameter and this.binding are the same object.
     */
    fun mainView(binding: SelectCityFragmentBinding, model: SelectCityViewModel) {
        useContext { context ->
            this.binding.viewModel = model

            binding.toolbar.initialize(this)
                .setTitle(getString(R.string.select_city_title))
                .setActionButtonEnable(true)
                .setDivider(true)
                .setNavigationOnClickListener { onBackPressed() }

            with(binding.rvSearchResults) {
                adapter = searchResultsAdapter
                layoutManager = LinearLayoutManager(context)
                addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                    ContextCompat.getDrawable(context, R.drawable.divider_pale_grey)?.let { setDrawable(it) }
                })
            }

            binding.etKeyword.addTextChangedListener(object: TextWatcher {
                override fun afterTextChanged(s: Editable) { }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }

                // Every keystroke refilters the full list from scratch rather than narrowing the
                // previous result.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    onKeywordChanges(binding.etKeyword.text.toString())
                }
            })

            // Opens the list at the previously selected city, found with CallCenterCity's equals,
            // so that city is in view.
            val scrollTo = args.param.callCenterCities.indexOf(args.param.selectedItem).orZero()
            binding.rvSearchResults.scrollToPosition(scrollTo)
        }
    }

    fun onCallCenterCitySelected(callCenterCity: CallCenterCity) {
        hideKeyboard()

        // Users who are not logged in leave through the contact center flow, and onSelect is not
        // called for them.
        if (args.param.isNotLoggedIn) {
            actionToContactCenters(callCenterCity)
        } else {
            args.param.onSelect(callCenterCity)
            onBackPressed()
        }
    }

    fun onKeywordChanges(keyword: String) {
        // A blank keyword, whether empty or only spaces, restores the full list. Any other keyword
        // keeps the areas that start with it, ignoring case: "ban" keeps "Bandung" but not
        // "Surabaya".
        val filtered = if (keyword.isNotBlank()) {
            args.param.callCenterCities.filter { it.area.startsWith(keyword, true) }
        } else {
            args.param.callCenterCities
        }

        with(searchResultsAdapter) {
            callCenterCities.clear()
            callCenterCities.addAll(filtered)
            // The whole list is replaced, so every row is rebound.
            notifyDataSetChanged()
        }

        // The results list and the empty view are always shown in turn: exactly one of them is
        // visible.
        binding.rvSearchResults.isVisible = filtered.isNotEmpty()

        // The handler is attached on each keyword change, not in mainView.
        binding.btnJakartaContactCenter.setOnClickListener { onJakartaContactCenterClicked() }
        binding.clEmptySearchResultView.isVisible = filtered.isEmpty()
    }

    fun onJakartaContactCenterClicked() {
        // Looks for the default city by matching the string resource against the area, ignoring
        // case; if none matches, an error snackbar is shown instead of a selection.
        val jakartaContactCenterCity = args.param.callCenterCities.firstOrNull {
            it.area.equals(getString(R.string.contact_center_city_default), true)
        }

        if (jakartaContactCenterCity != null) {
            onCallCenterCitySelected(jakartaContactCenterCity)
        } else {
            val message = getString(R.string.select_city_missing_jakarta_contact_center)
            showErrorSnackbar(message)
        }
    }

    fun actionToContactCenters(callCenterCity: CallCenterCity) {
        // The city is stored in ContactCentersCache before this page is popped, and the phone
        // number destination is navigated to before the contact center one.
        ContactCentersCache.setSelectedCallCenterCity(callCenterCity)
        onBackPressed()

        val param = ContactCenterParam(isNotLoggedIn = true)
        val directionSelectCity = SelectCityFragmentDirections.actionToContactCenterFragment(param)
        val directionPhoneNumber = OnBoardingFragmentDirections.actionToPhoneNumberFragment()

        findNavController().safeNavigate(directionPhoneNumber)
        findNavController().navigateSlideHorizontal(directionSelectCity)
    }
}
