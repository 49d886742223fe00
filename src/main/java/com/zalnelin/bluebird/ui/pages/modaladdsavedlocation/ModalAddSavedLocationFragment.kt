/*
 * Lets the user name a place and save it as a favorite, with optional notes to the driver.
 * initPage builds the name input widget and hands the initial name, the place name and address,
 * the isNew flag and the notes to the view model, while initObserver subscribes to the view
 * model's error, loading, tag and saved-location data. Names of existing saved locations collect
 * in listNameSaved, and each edit of the name field is matched against them, ignoring case and
 * outer spaces, to show a warning and set the save button's state. Saving sends the typed name and
 * a copy of the place holding the notes; on success the favorite goes back through the param's
 * onSuccess, a snackbar shows and the sheet is dismissed.
 */
package com.zalnelin.bluebird.ui.pages.modaladdsavedlocation

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.belnolin.my.sdk.account.favorite_place.domain.model.MACAddFavoritePlace
import com.belnolin.my.sdk.account.favorite_place.domain.model.MACFavoritePlace
import com.belnolin.my.sdk.place.common.domain.model.MPLFavorite
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ModalAddSavedLocationFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.ui.widgets.InputTextViewWidget
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.showNotesToDriverModal
import com.zalnelin.bluebird.utils.extension.showSuccessSnackbar
import org.koin.androidx.viewmodel.ext.android.viewModel

class ModalAddSavedLocationFragment : BaseFragment() {

    companion object {
        /**
         * Puts the param into the arguments bundle through the generated args class, so the
         * navArgs delegate can read it the same way as after navigation.
         */
        fun newInstance(param: ModalAddSavedLocationParam) =
            ModalAddSavedLocationFragment().apply {
                arguments = ModalAddSavedLocationFragmentArgs(param = param).toBundle()
            }
    }

    /**
     * Assigned in onCreateView; reading it earlier throws because it is lateinit.
     */
    lateinit var binding: ModalAddSavedLocationFragmentBinding
    val viewModel: ModalAddSavedLocationViewModel by viewModel()
    val args: ModalAddSavedLocationFragmentArgs by navArgs()

    /**
     * Created in initPage; the text listener and onTagSaveChangeListener both rely on it.
     */
    private lateinit var tagSavedLocation: InputTextViewWidget

    /**
     * Holds saved-location names. It is only appended to, and repeated names do not change the
     * result of the any() matches run on it.
     */
    private val listNameSaved: MutableList<String> = mutableListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.modal_add_saved_location_fragment, container, false,
        )
        // Lets binding expressions that read LiveData on viewModelBinding refresh with this
        // fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.apply {
            genericErrorLiveData.observeNonNull(this@ModalAddSavedLocationFragment, this@ModalAddSavedLocationFragment::handleGenericError)
            networkErrorLiveData.observeNonNull(this@ModalAddSavedLocationFragment, this@ModalAddSavedLocationFragment::handleNetworkError)
            loadingWidgetLiveData.observeNonNull(this@ModalAddSavedLocationFragment, this@ModalAddSavedLocationFragment::handleLoadingWidget)
            // Inside apply the view model is the innermost receiver, so this observes the view
            // model's tag LiveData, not the widget, and rechecks the button on every change.
            tagSavedLocation.observe(viewLifecycleOwner) {
                handleButton()
            }

            // Each emission appends its names to listNameSaved.
            savedLocationLiveData.observeNonNull(viewLifecycleOwner){
                listSavedLocation(it)
            }
        }
        binding.viewModelBinding = viewModel
    }

    override fun initPage() {
        super.initPage()

        tagSavedLocation = InputTextViewWidget(requireContext(), binding.itvTagSavedLocation).apply widget@{
            title().text = getString(R.string.saved_list_nama_lokasi)
            value().apply {
                hint = getString(R.string.saved_list_driver_notes_hint)
                // Only gaining focus changes the style; losing focus leaves it as it is.
                onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        this@widget.showFocusedStatePrimaryLine()
                    }
                }
                addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // Every edit pushes the text to the view model and refreshes the duplicate
                        // warning.
                        onTagSaveChangeListener(s)
                    }
                })
            }
        }

        // A null isNew becomes false and a null noteToDriver becomes an empty string.
        viewModel.initPage(
            tagSavedLocation.value().text.toString(),
            args.param.placeModel.takeName(),
            args.param.placeModel.takeAddress(),
            args.param.isNew.orFalse(),
            args.param.noteToDriver ?:"",
        )

        binding.notesToDriverWidget.setOnClickListener {
            showNotesToDriverModal(
                value = viewModel.notesToDriver.value ?: "",
                placeName = args.param.placeModel.takeName(),
                placeAddress = args.param.placeModel.takeAddress(),
                type = viewModel.placeType.value,
            ) {
                setNotesToDriver(it)
            }
        }

        binding.btnSimpan.setOnClickListener {
            val notesToDriverString = viewModel.notesToDriver.value ?: ""
            val notesToDriver = MPLFavorite(id = "", driverNotes = notesToDriverString)
            val tagSaveString = tagSavedLocation.value().text.toString()
            // This is a copy of the place with its favorite replaced. The typed name goes into
            // the tag, and the favorite id is left empty.
            val place = args.param.placeModel.copy(favorite = notesToDriver)
            val param = MACAddFavoritePlace(
                tag = tagSaveString, place = place
            )
            // The snackbar and dismiss run even when the response has no favorite; only onSuccess
            // is skipped then.
            viewModel.addSavedLocation(param){
                val favorite = it.result.takePlace().takeFavorite()
                if (favorite != null){
                    args.param.onSuccess(favorite)
                }
                showSuccessSnackbar(getString(R.string.saved_list_success_added))
                dismissBottomSheetWidget()
            }
        }


        // Focusing the field fires the focus listener, so it starts in the focused style.
        tagSavedLocation.value().requestFocus()
    }

    /**
     * With saved names ["Home"], typing " home " trims and matches ignoring case, so the field
     * shows the warning and the title turns tomato; any non-matching text clears the error and
     * restores the primary colour.
     */
    private fun onTagSaveChangeListener(text: CharSequence?) {
        viewModel.tagSavedLocation.value = text.toString()
        val isInNameSavedLocation = viewModel.tagSavedLocation.value?.let {
            containsAnyOfIgnoreCaseTag(it, listNameSaved)
        }.orFalse()
        if (isInNameSavedLocation) {
            tagSavedLocation.showErrorState(getString(R.string.modal_add_save_location_warning_text))
            tagSavedLocation.title().setTextColor(ContextCompat.getColor(requireContext(), R.color.tomato))
        }else{
            tagSavedLocation.showErrorState(null)
            tagSavedLocation.title()
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.primary))
        }
    }

    /**
     * An empty string still replaces the notes but shows no snackbar.
     */
    internal fun setNotesToDriver(notesToDriver: String) {
        viewModel.notesToDriver.value = notesToDriver
        if (notesToDriver.isNotEmpty()) {
            showSuccessSnackbar(getString(R.string.order_notes_to_driver_added))
        }
    }

    /**
     * Enabled only when the tag is not empty, the landmark is not empty, and the tag matches no
     * saved name. For example, tag "Office" with an empty landmark leaves it disabled. The !! is
     * only reached after the emptiness check has passed, because && stops at the first false.
     */
    private fun handleButton() {
        binding.btnSimpan.isEnabled = (
                !(viewModel.tagSavedLocation.value?.let {
                    containsAnyOfIgnoreCaseTag(
                        it,
                        listNameSaved
                    )
                } ?: false) &&
                        !viewModel.tagSavedLocation.value.isNullOrEmpty() &&
                        !viewModel.landmarkSavedLocation.value.isNullOrEmpty() &&
                        !containsAnyOfIgnoreCaseTag(viewModel.tagSavedLocation.value!!, listNameSaved)
                )
    }

    /**
     * Same trimmed, case-insensitive match as below, but against each place's favorite name.
     */
    fun containsAnyOfIgnoreCase(text: String, keywords: List<MACFavoritePlace>): Boolean {
        return keywords.any { text.trim().equals(it.takeFavoriteName().trim(), ignoreCase = true) }
    }

    private fun containsAnyOfIgnoreCaseTag(text: String, keywords: List<String>): Boolean {
        return keywords.any { text.trim().equals(it.trim(), ignoreCase = true) }
    }

    /**
     * Returns the fragment's own list, which now also holds the new names.
     */
    internal fun listSavedLocation(savedLocations: List<MACFavoritePlace>): List<String>{
        savedLocations.forEach { it ->
            listNameSaved.add(it.takeFavoriteName().toString())
        }
        return listNameSaved
    }


}
