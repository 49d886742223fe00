/*
 * Describes the three navigation actions that leave the history detail screen, going to the photo
 * modal, receipt and contact center destinations. Each action pairs a resource action id with its
 * param. Every read of arguments builds a new Bundle holding that param under the key "param".
 * Callers get actions through the companion factories, which return the plain NavDirections type.
 */
package com.zalnelin.bluebird.ui.pages.historydetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.ui.pages.contactcenter.ContactCenterParam
import com.zalnelin.bluebird.ui.pages.modalphotodetail.ModalPhotoDetailParam
import com.zalnelin.bluebird.ui.pages.receipt.ReceiptParam
import java.io.Serializable

/**
 * With a private constructor the outer class is never instantiated, so it serves only as a
 * namespace for the action classes and their factories.
 */
class HistoryDetailFragmentDirections private constructor() {
  /**
   * As a data class, two actions holding equal params are equal and share a hash code.
   */
  data class ActionToModalPhotoDetail(
    val param: ModalPhotoDetailParam
  ) : NavDirections {
    override val actionId: Int = R.id.actionToModalPhotoDetail

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
      val result = Bundle()
      // The interface check runs on the declared param class, not on the instance, so the branch
      // is fixed per param type. A type that implements neither interface fails with
      // UnsupportedOperationException when arguments is read, not when the action is built.
      if (Parcelable::class.java.isAssignableFrom(ModalPhotoDetailParam::class.java)) {
        result.putParcelable("param", this.param as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ModalPhotoDetailParam::class.java)) {
        result.putSerializable("param", this.param as Serializable)
      } else {
        throw UnsupportedOperationException(ModalPhotoDetailParam::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  data class ActionToReceiptFragment(
    val param: ReceiptParam
  ) : NavDirections {
    override val actionId: Int = R.id.actionToReceiptFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(ReceiptParam::class.java)) {
        result.putParcelable("param", this.param as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ReceiptParam::class.java)) {
        result.putSerializable("param", this.param as Serializable)
      } else {
        throw UnsupportedOperationException(ReceiptParam::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  data class ActionToContactCenterFragment(
    val param: ContactCenterParam
  ) : NavDirections {
    override val actionId: Int = R.id.actionToContactCenterFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(ContactCenterParam::class.java)) {
        result.putParcelable("param", this.param as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ContactCenterParam::class.java)) {
        result.putSerializable("param", this.param as Serializable)
      } else {
        throw UnsupportedOperationException(ContactCenterParam::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    /**
     * The factories return NavDirections rather than the concrete class, so callers depend only on
     * actionId and arguments.
     */
    fun actionToModalPhotoDetail(param: ModalPhotoDetailParam): NavDirections =
        ActionToModalPhotoDetail(param)

    fun actionToReceiptFragment(param: ReceiptParam): NavDirections = ActionToReceiptFragment(param)

    fun actionToContactCenterFragment(param: ContactCenterParam): NavDirections =
        ActionToContactCenterFragment(param)
  }
}
