/*
 * Shows a modal that asks the user to confirm profile values passed in through its navigation
 * argument, and runs the argument's confirm callback on approval. newInstance packs a
 * ModalProfileConfirmationParam into the arguments Bundle, and args unpacks it again through
 * navArgs. onCreateView inflates the binding, and initPage fills it in, so initPage must not run
 * before the binding is assigned.
 */
package com.zalnelin.bluebird.ui.pages.modalprofileconfirmation

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ModalProfileConfirmationFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.DateUtils
import com.zalnelin.bluebird.utils.extension.useContext

class ModalProfileConfirmationFragment : BaseFragment() {

    val args: ModalProfileConfirmationFragmentArgs by navArgs()
    lateinit var binding: ModalProfileConfirmationFragmentBinding

    companion object {

        fun newInstance(param: ModalProfileConfirmationParam) =
            ModalProfileConfirmationFragment().apply {
                arguments = ModalProfileConfirmationFragmentArgs(param).toBundle()
            }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.modal_profile_confirmation_fragment, container, false
        )
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun initPage() {
        super.initPage()

        // useContext wraps the filling so the param's fields and the binding's views can be used
        // together without qualifiers.
        binding.run {
            useContext {
                args.param.run {
                    // A null gender leaves the gender group with whatever visibility the layout
                    // gives it; only a present value makes it visible.
                    gender?.let {
                        groupGender.visibility = View.VISIBLE
                        tvGenderValue.text = it
                    }

                    birthdate?.let {
                        // The stored text must match the first pattern; the row shows only month
                        // and year in the second pattern.
                        val strDate: String = DateUtils.convertDate(it, "yyyy-MM-dd'T'HH:mm:ss'Z'", "MMMM yyyy")
                        groupBirthdate.visibility = View.VISIBLE
                        tvBirthdateValue.text = strDate
                    }

                    btnCancel.setOnClickListener { onBackPressed() }
                    // The callback runs before the modal closes, so the caller's handler sees the
                    // confirmation while this page is still on the stack.
                    btnConfirm.setOnClickListener {
                        onConfirmClicked.invoke()
                        onBackPressed()
                    }
                }
            }
        }
    }
}
