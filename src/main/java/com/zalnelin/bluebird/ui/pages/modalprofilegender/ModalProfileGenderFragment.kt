/*
 * Shows a modal where the user picks male or female and then returns that choice through the
 * argument's onUpdated callback. The choice is kept in genderSelected. It starts from the
 * argument's gender when one is given, and each tap on a card replaces it. After every change,
 * updateUI redraws both cards from genderSelected, so the highlight always follows that field.
 * Choose does nothing until a gender is selected, while Cancel closes the modal without calling
 * back.
 */
package com.zalnelin.bluebird.ui.pages.modalprofilegender

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.user.models.UserGender
import com.zalnelin.bluebird.databinding.ModalProfileGenderFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment

class ModalProfileGenderFragment : BaseFragment() {

    val args: ModalProfileGenderFragmentArgs by navArgs()
    lateinit var binding: ModalProfileGenderFragmentBinding

    /**
     * Null means nothing is chosen yet. In that state both cards show the unselected background
     * and Choose is ignored.
     */
    private var genderSelected: UserGender? = null

    companion object {

        fun newInstance(param: ModalProfileGenderParam) =
            ModalProfileGenderFragment().apply {
                arguments = ModalProfileGenderFragmentArgs(param).toBundle()
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.modal_profile_gender_fragment,
            container,
            false
        )
        return binding.root
    }

    override fun initPage() {
        super.initPage()
        binding.run {
            args.param.run {

                // A preset gender is applied before the listeners are attached, so the modal opens
                // with that card already highlighted.
                gender?.let {
                    genderSelected = it
                    updateUI()
                }

                cardMale.setOnClickListener {
                    genderSelected = UserGender.MALE
                    updateUI()
                }
                cardFemale.setOnClickListener {
                    genderSelected = UserGender.FEMALE
                    updateUI()
                }

                btnCancel.setOnClickListener { onBackPressed() }
                // With genderSelected still null the tap is ignored and the modal stays open.
                // Otherwise the callback runs first and the modal closes after it.
                btnChoose.setOnClickListener {
                    genderSelected?.let {
                        onUpdated.invoke(it)
                        onBackPressed()
                    }
                }
            }
        }
    }

    /**
     * Both drawables are loaded on every call, and each card is compared on its own. For example,
     * with FEMALE selected, the male card gets the ice-blue background and the female card gets
     * the primary one. requireContext means this must only run while the fragment is attached.
     */
    fun updateUI() {
        val selectedBackground = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.bg_rounded_iceblue_corners_primary
        )
        val unselectedBackground = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.bg_rounded_all_corners_ice_blue
        )

        binding.run {
            containerMale.background = if (genderSelected == UserGender.MALE) {
                selectedBackground
            } else {
                unselectedBackground
            }
            containerFemale.background = if (genderSelected == UserGender.FEMALE) {
                selectedBackground
            } else {
                unselectedBackground
            }
        }
    }
}
