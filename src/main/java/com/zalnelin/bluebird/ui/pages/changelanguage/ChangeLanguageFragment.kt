/*
 * Shows a language picker whose rows are added by hand to a linear layout rather than through a
 * list adapter. onViewCreated calls mainView, which hooks up the view model's change event and
 * adds one ChangeLanguageViewHolder row for each entry in languages. Tapping a row runs
 * onLanguageSelected, which stores the locale, tells the view model and the SDK, and then reports
 * to onAction. When the view model's change event fires, the sheet is dismissed and MainActivity
 * is recreated.
 */
package com.zalnelin.bluebird.ui.pages.changelanguage

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.belnolin.my.sdk.MDK
import com.belnolin.my.sdk.foundation.domain.common.MFDLanguage
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ChangeLanguageFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.ui.MainActivity
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.useContext
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangeLanguageFragment : BaseFragment() {

    /**
     * Set by newInstance; an instance created any other way keeps this no-op.
     */
    internal var onAction: (Boolean) -> Unit = {}

    val viewModel: ChangeLanguageViewModel by viewModel()
    lateinit var binding: ChangeLanguageFragmentBinding

    /**
     * Lazy because getString needs the fragment to be attached; it is first read in mainView,
     * after the view exists. The order of this list sets the order of the rows.
     */
    val languages: List<ChangeLanguageItem> by lazy {
        listOf(
            ChangeLanguageItem(
                "in",
                R.drawable.ic_indonesian_flag,
                getString(R.string.language_options_language_bahasa)
            ),
            ChangeLanguageItem(
                "en",
                R.drawable.ic_english_flag,
                getString(R.string.language_options_language_english)
            )
        )
    }

    companion object {
        fun newInstance(onAction: (Boolean) -> Unit) =
            ChangeLanguageFragment().also {
                it.onAction = onAction
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.change_language_fragment,
            container,
            false
        )
        // Lets LiveData expressions in the layout update, following the fragment's own lifecycle
        // rather than the view's.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainView(binding, viewModel)
    }

    fun mainView(binding: ChangeLanguageFragmentBinding, model: ChangeLanguageViewModel) {
        useContext { usableContext ->
            this.binding.viewModel = model.apply {
                onChangeLanguageLiveData.observeAction(viewLifecycleOwner) {
                    dismissBottomSheetWidget()

                    // The extras are removed before recreate because the recreated activity
                    // receives the same intent, so it would otherwise see them again; recreation
                    // only happens when the host is a MainActivity.
                    activity?.intent?.removeExtra("ARG_SUCCESS_LOGOUT")
                    activity?.intent?.removeExtra("ARG_SUCCESS_LANGUAGE")

                    (activity as? MainActivity)?.recreate()
                }
            }

            binding.tvTitle.text = getString(R.string.onboarding_choose_language)

            // Clears earlier rows so that calling mainView again does not duplicate them.
            binding.llLanguages.removeAllViews()
            // Each row calls back into this fragment both for clicks and for its selected state.
            languages.forEach { language ->
                ChangeLanguageViewHolder.newInstance(
                    binding.llLanguages, {
                        onLanguageSelected(it, usableContext)
                    }, {
                        isLanguageSelected(it, usableContext)
                    }).apply {
                    binding.llLanguages.addView(this.binding.root)
                    bind(language)
                }
            }
        }
    }

    /**
     * Reads the stored app language, passing "in" as the second argument. The item counts as
     * selected when the Indonesian checks on both codes agree or the English checks on both codes
     * agree.
     */
    fun isLanguageSelected(languageItem: ChangeLanguageItem, usableContext: Context): Boolean {
        val lang = LocaleHelper.retrieveAppLanguage(usableContext, "in")
        val isSelected =
            (LocaleHelper.isIndonesian(languageItem.language) == LocaleHelper.isIndonesian(lang)) || (LocaleHelper.isEnglish(
                languageItem.language
            ) == LocaleHelper.isEnglish(lang))
        return isSelected
    }

    fun onLanguageSelected(languageItem: ChangeLanguageItem, usableContext: Context) {
        // Stored first: the request's Accept-Language header is set from the stored language.
        LocaleHelper.setLocale(usableContext, languageItem.language)

        viewModel.onChangeLanguage(languageItem.language)
        storeMDKLanguage(languageItem.language)

        // True only for the exact code "in"; any other code, including "id", passes false.
        val isSuccessSetLanguage = (languageItem.language == "in")
        onAction(isSuccessSetLanguage)
    }

    /**
     * Bluebird-SDK Use MFDLanguage to get the data relative or not to the selected language
     *
     * @param language language code, "in" or "id" for Indonesian, anything else for English
     */
    fun storeMDKLanguage(language: String) {
        val mfdLanguage = when (language) {
            "in", "id" -> MFDLanguage.ID
            else -> MFDLanguage.EN
        }

        // Runs in the fragment's lifecycleScope, so the SDK call is cancelled if the fragment is
        // destroyed first, and it may still be running when onLanguageSelected goes on to call
        // onAction.
        lifecycleScope.launch {
            MDK.setLanguage(mfdLanguage)
        }
    }
}
