/*
 * Runs the feedback form page. It asks the view model for categories in the page language and
 * lists them in a selectable adapter seeded with the categories preselected in the navigation
 * argument. It also forwards name edits and submit taps to the view model, then reacts to its live
 * data. One selection flag decides whether submit and the notes area are available. A successful
 * submit shows a snackbar and replaces the main page with a fresh one opened on HOME. `binding` is
 * lateinit, so it must be assigned in onCreateView before initPage or initObserver touch it.
 */
package com.zalnelin.bluebird.ui.pages.feedback

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.feedback.models.FeedbackCategories
import com.zalnelin.bluebird.databinding.FeedbackFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.pages.main.MainParam
import com.zalnelin.bluebird.utils.constant.type.NavigationEnum
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.safeNavigate
import com.zalnelin.bluebird.utils.extension.showSuccessSnackbar
import com.zalnelin.bluebird.utils.extension.useContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class FeedbackFragment : BasePage() {

    lateinit var binding: FeedbackFragmentBinding
    val viewModel: FeedbackViewModel by viewModel()
    /**
     * Starting counter value, written into counterChar as text each time the page is set up.
     */
    private val maxChar = "120"
    /**
     * Lazily parsed through FeedbackFragmentArgs.fromBundle, so first access throws if the "param"
     * argument is absent or null.
     */
    val args: FeedbackFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.feedback_fragment, container, false)
        // Lets data-binding expressions in the layout observe LiveData and refresh views with this
        // fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun initPage() = useContext { context ->
        super.initPage()
        with(binding) {
            // Categories come back asynchronously through getFeedbackCategoriesLiveData, handled
            // by handleGetFeedbackCategories.
            viewModel.getCategories(fragmentLanguage)
            viewModel.counterChar.value = maxChar
            toolbar.initialize(this@FeedbackFragment)
                .setTitle(getString(R.string.feedback_fragment_title_toolbar))
                .setActionButtonEnable(true)
                .setDivider(false)
                .setNavigationOnClickListener { onBackPressed() }

            etInputName.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) = Unit

                override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) = Unit

                // Sends the whole current field text, read from the view rather than from the
                // changed sequence, on every keystroke.
                override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.doOnTextChanged(etInputName.text.toString())
                }
            })

            // On each tap the caller's optional callback from the navigation argument runs first,
            // then the view model records the item and its position.
            rvFeedback.adapter = FeedbackAdapter(args.param.selectedCategories,
                onItemSelectedListener = { item, position ->
                    args.param.onItemSelected?.invoke(item)
                    viewModel.setFeedbackSelected(item, position)
                }
            )

            // The tap only starts submission in the view model; completion is reported through
            // onSubmitDataFeedbackLiveData.
            btnSubmitFeedback.setOnClickListener { viewModel.setDataBeforeSubmitFeedback() }
        }
    }

    override fun initObserver() {
        super.initObserver()
        binding.run {
            with(viewModel) {
                getFeedbackCategoriesLiveData.observe(this@FeedbackFragment, ::handleGetFeedbackCategories)
                // observeNonNull ignores null emissions, so the submit controls change only on an
                // actual true or false.
                onSetSelectedFeedbackLiveData.observeNonNull(this@FeedbackFragment, ::handleSetSelectedFeedback)
                onSubmitDataFeedbackLiveData.observeAction(this@FeedbackFragment, ::handleSuccessSubmit)
            }
            setViewModelBinding(viewModel)
        }
    }

    /**
     * The safe cast makes this a no-op when the list's adapter is not a FeedbackAdapter.
     */
    fun handleGetFeedbackCategories(data: List<FeedbackCategories>) {
        (binding.rvFeedback.adapter as? FeedbackAdapter)?.setData(data)
    }

    /**
     * A single flag drives three views: submit is enabled and the notes area shown only while a
     * category is selected.
     */
    fun handleSetSelectedFeedback(isSelected: Boolean) {
        with(binding) {
            btnSubmitFeedback.isEnabled = isSelected
            tvMore.isVisible = isSelected
            containerAdditionalNotes.isVisible = isSelected
        }
    }

    fun handleSuccessSubmit() {
        showSuccessSnackbar(getString(R.string.feedback_message_success_give_feedback))
        // Popping inclusively removes the existing mainFragment and everything above it, this page
        // included. Back from the new main page therefore returns to neither.
        val popUpToMainXML = NavOptions.Builder()
            .setPopUpTo(R.id.mainFragment, true)
            .build()

        val toMainXML = FeedbackFragmentDirections.actionToMainFragment(
            MainParam(
                navigation = NavigationEnum.HOME
            )
        )
        findNavController().safeNavigate(toMainXML, popUpToMainXML)
    }

    companion object
}
