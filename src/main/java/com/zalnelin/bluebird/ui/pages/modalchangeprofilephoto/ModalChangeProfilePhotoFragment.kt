/*
 * Shows a menu for changing a profile photo. The caller puts an id, a loaded-image flag and three
 * callbacks into a ModalChangeProfilePhotoParam, which travels in the fragment arguments and comes
 * back through args. initPage connects each row to one callback and calls dismissBottomSheetWidget
 * after it runs.
 */
package com.zalnelin.bluebird.ui.pages.modalchangeprofilephoto

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ModalChangeProfilePhotoFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.orFalse
import org.koin.androidx.viewmodel.ext.android.viewModel

class ModalChangeProfilePhotoFragment : BaseFragment() {

    val viewModel: ModalChangeProfilePhotoViewModel by viewModel()

    val args: ModalChangeProfilePhotoFragmentArgs by navArgs()

    /**
     * Assigned in onCreateView. initObserver and initPage both use it, so they must run after that
     * point or the lateinit access throws.
     */
    lateinit var binding: ModalChangeProfilePhotoFragmentBinding

    companion object {
        /**
         * Builds the fragment without a navigation action by writing the same "param" bundle that
         * args later reads back.
         */
        fun newInstance(param: ModalChangeProfilePhotoParam): ModalChangeProfilePhotoFragment =
            ModalChangeProfilePhotoFragment().apply {
                arguments = ModalChangeProfilePhotoFragmentArgs(param).toBundle()
            }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.modal_change_profile_photo_fragment,
            container,
            false
        )
        binding.lifecycleOwner = this
        return binding.root

    }

    override fun initObserver() {
        super.initObserver()
        this.binding.viewModelBinding = this.viewModel
    }

    override fun initPage() {
        super.initPage()

        with(binding) {

            // The delete row appears only when the param reports a loaded image.
            clDeletePhoto.visibility =
                if (args.param?.hasImageLoaded.orFalse()) View.VISIBLE else View.GONE

            clSelectFromGallery.setOnClickListener {
                // If param is null, the tap does nothing and the sheet stays open. Otherwise the
                // callback runs first and the sheet is dismissed after it.
                args.param?.onGalleryClicked?.let {
                    it.invoke()
                    dismissBottomSheetWidget()
                }
            }

            clTakePhoto.setOnClickListener {
                args.param?.onCameraClicked?.let {
                    it.invoke()
                    dismissBottomSheetWidget()
                }
            }

            clDeletePhoto.setOnClickListener {
                args.param?.onDeleteClicked?.let {
                    it.invoke()
                    dismissBottomSheetWidget()
                }
            }

        }

    }


}
