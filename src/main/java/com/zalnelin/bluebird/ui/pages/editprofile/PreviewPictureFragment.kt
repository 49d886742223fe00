/*
 * Shows a preview of a profile picture and closes when tapped. newInstance stores an optional file
 * on the instance. Once the view exists, renderProfilePhoto loads that file, or the current user's
 * profileImage value when no file was given.
 */
package com.zalnelin.bluebird.ui.pages.editprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.PreviewPictureFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.extension.dismissDialogWidget
import com.zalnelin.bluebird.utils.extension.loadImage
import java.io.File

class PreviewPictureFragment : BaseFragment() {

  /**
   * Assigned in onCreateView, so renderProfilePhoto and renderProfilePhotoFromFile must only run
   * after the view has been created.
   */
  lateinit var binding: PreviewPictureFragmentBinding
  @JvmField
  var imageFile: File? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = DataBindingUtil.inflate(
        inflater,
        R.layout.preview_picture_fragment,
        container, false
    )

    binding.lifecycleOwner = this

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    mainView(binding)
  }

  fun mainView(binding: PreviewPictureFragmentBinding) {
    renderProfilePhoto()

    // A tap anywhere on the preview container calls dismissDialogWidget.
    binding.clPreviewImageProfile.setOnClickListener {
      dismissDialogWidget()
    }
  }

  fun renderProfilePhoto() {
    if (imageFile == null) {
      binding.ivImageProfile.loadImage(UserUtil.getUser()?.profileImage.toString())
    } else {
      imageFile?.let {
        renderProfilePhotoFromFile(it)
      }
    }
  }

  companion object {

    /**
     * The file is set directly on the new instance's imageFile field, not placed in the fragment's
     * arguments Bundle.
     */
    fun newInstance(file: File?): PreviewPictureFragment =
      PreviewPictureFragment().apply {
        imageFile = file
      }
  }

  fun renderProfilePhotoFromFile(imageFile: File) {
    binding.ivImageProfile.loadImage(imageFile)
  }
}
