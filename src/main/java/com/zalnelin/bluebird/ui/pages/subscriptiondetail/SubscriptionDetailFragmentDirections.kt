/*
 * Builds the navigation actions that lead away from the subscription detail screen, each pairing a
 * destination action id with a Bundle of arguments. Callers use the companion factory functions,
 * which return one of the nested data classes typed only as NavDirections, so a NavController can
 * read actionId and arguments. Parameter objects go under the key "param", through putParcelable
 * when the class implements Parcelable and putSerializable otherwise. The wallet payment actions
 * put an optional URL string under "finishUrl". The Bundle is rebuilt on every read of arguments,
 * so it reflects the action object's values at that moment.
 */
package com.zalnelin.bluebird.ui.pages.subscriptiondetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.ui.pages.addccpayment.AddCCPaymentParam
import com.zalnelin.bluebird.ui.pages.main.MainParam
import com.zalnelin.bluebird.ui.pages.receiptsubscription.ReceiptSubscriptionParam
import java.io.Serializable

/**
 * The private constructor stops this outer type from being created; only its nested classes and
 * companion factories are used.
 */
class SubscriptionDetailFragmentDirections private constructor() {

  /**
   * The card payment parameter is optional, and it defaults to null so the action can be built
   * without one.
   */
  data class ActionToAddCCPaymentFragment(
    val param: AddCCPaymentParam? = null
  ) : NavDirections {
    override val actionId: Int = R.id.actionToAddCCPaymentFragment

    @Suppress("CHECKSTYLE.InlineGetter")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a class that implements both is stored
        // with putParcelable. A null param is still stored as a null value under "param" by
        // whichever branch runs. If AddCCPaymentParam implements neither interface, no branch runs
        // and the Bundle comes back without a "param" entry.
        if (Parcelable::class.java.isAssignableFrom(AddCCPaymentParam::class.java)) {
          result.putParcelable("param", this.param as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AddCCPaymentParam::class.java))
            {
          result.putSerializable("param", this.param as Serializable?)
        }

        return result
      }
  }

  /**
   * The four wallet actions share this shape and differ only in their action id.
   */
  data class ActionToAddPaymentDanaFragment(
    val finishUrl: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.actionToAddPaymentDanaFragment

    @Suppress("CHECKSTYLE.InlineGetter")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null finishUrl is still put under the key, so the receiving screen finds "finishUrl"
        // mapped to null.
        result.putString("finishUrl", this.finishUrl)
        return result
      }
  }

  data class ActionToAddPaymentGopayFragment(
    val finishUrl: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.actionToAddPaymentGopayFragment

    @Suppress("CHECKSTYLE.InlineGetter")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("finishUrl", this.finishUrl)
        return result
      }
  }

  data class ActionToAddPaymentShopeepayFragment(
    val finishUrl: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.actionToAddPaymentShopeepayFragment

    @Suppress("CHECKSTYLE.InlineGetter")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("finishUrl", this.finishUrl)
        return result
      }
  }

  data class ActionToAddPaymentLinkajaFragment(
    val finishUrl: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.actionToAddPaymentLinkajaFragment

    @Suppress("CHECKSTYLE.InlineGetter")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("finishUrl", this.finishUrl)
        return result
      }
  }

  data class ActionToMainFragment(
    val param: MainParam
  ) : NavDirections {
    override val actionId: Int = R.id.actionToMainFragment

    @Suppress("CHECKSTYLE.InlineGetter")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Here param is non-null, so the casts are to non-null types. If MainParam implements
        // neither interface, reading arguments throws UnsupportedOperationException instead of
        // returning a Bundle.
        if (Parcelable::class.java.isAssignableFrom(MainParam::class.java)) {
          result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MainParam::class.java)) {
          result.putSerializable("param", this.param as Serializable)
        } else {
          throw UnsupportedOperationException(MainParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * This action follows the same rules as ActionToMainFragment, applied to
   * ReceiptSubscriptionParam.
   */
  data class ActionToReceiptSubscriptionFragment(
    val param: ReceiptSubscriptionParam
  ) : NavDirections {
    override val actionId: Int = R.id.actionToReceiptSubscriptionFragment

    @Suppress("CHECKSTYLE.InlineGetter")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ReceiptSubscriptionParam::class.java)) {
          result.putParcelable("param", this.param as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ReceiptSubscriptionParam::class.java)) {
          result.putSerializable("param", this.param as Serializable)
        } else {
          throw UnsupportedOperationException(ReceiptSubscriptionParam::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
      }
  }

  /**
   * The wallet factories default finishUrl to null. actionToAddCCPaymentFragment has no default,
   * so callers must pass an argument, which may be null.
   */
  companion object {
    fun actionToReceiptSubscriptionFragment(param: ReceiptSubscriptionParam): NavDirections =
        ActionToReceiptSubscriptionFragment(param)

    fun actionToAddCCPaymentFragment(param: AddCCPaymentParam?): NavDirections =
        ActionToAddCCPaymentFragment(param)

    fun actionToAddPaymentDanaFragment(finishUrl: String? = null): NavDirections =
        ActionToAddPaymentDanaFragment(finishUrl)

    fun actionToAddPaymentGopayFragment(finishUrl: String? = null): NavDirections =
        ActionToAddPaymentGopayFragment(finishUrl)

    fun actionToAddPaymentShopeepayFragment(finishUrl: String? = null): NavDirections =
        ActionToAddPaymentShopeepayFragment(finishUrl)

    fun actionToAddPaymentLinkajaFragment(finishUrl: String? = null): NavDirections =
        ActionToAddPaymentLinkajaFragment(finishUrl)

    fun actionToMainFragment(param: MainParam): NavDirections = ActionToMainFragment(param)
  }
}
