package com.zalnelin.bluebird.userprofile.edit

import android.content.Context
import android.net.Uri
import com.mlsdev.rximagepicker.RxImagePicker
import com.mlsdev.rximagepicker.Sources
import com.zalnelin.bluebird.base.ScopedPresenter
import com.zalnelin.bluebird.domain.user.UserRepository
import com.zalnelin.bluebird.model.user.User
import com.zalnelin.bluebird.util.AppPreferences
import java.io.File
import java.util.Locale
import javax.inject.Inject

/**
 * Picks the rider's new picture (camera or gallery), kept as a file to crop into a second file,
 * and saves the rider's name, phone and picture at the gateway. A changed phone comes back with a
 * verification to finish (the screen goes on to the code), else the profile is saved as it is.
 */
class ProfilePresenter @Inject constructor(
    private val view: EditProfileContract.EditProfileView,
    private val context: Context,
    private val userRepository: UserRepository,
) : ScopedPresenter() {

    fun pickImage(source: Sources) {
        addDisposable(RxImagePicker.with(context).requestImage(source).subscribe({ uri ->
            val picked = copyToCache(uri, "avatar_source.jpg")
            if (picked == null) view.onWarning("") else view.startCrop(picked, File(context.cacheDir, "avatar.jpg"))
        }, { view.onError(it.message.orEmpty()) }))
    }

    private fun copyToCache(uri: Uri, name: String): File? {
        val file = File(context.cacheDir, name)
        val input = context.contentResolver.openInputStream(uri) ?: return null
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file
    }

    fun updateProfile(name: String, phone: String, avatar: File?) {
        call({
            userRepository.updateProfile(name, phone, null, null, null, null, null, null, avatar,
                Locale.getDefault().language, false)
        }, view::onError) { response ->
            val saved = response.data
            when {
                saved == null -> view.onWarning("")
                saved.verificationId != null -> {
                    AppPreferences.setPendingVerificationId(saved.verificationId)
                    view.onProfileUpdated(User().also {
                        it.name = saved.name
                        it.email = saved.email
                        it.phone = saved.phone
                        it.avatarUrl = saved.profileImage
                        it.isActivated = saved.isActivated ?: false
                    })
                }
                else -> view.hasPresenter()
            }
        }
    }
}
