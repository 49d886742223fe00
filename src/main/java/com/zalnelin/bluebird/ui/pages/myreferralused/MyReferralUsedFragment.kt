/*
 * Shows how many points the user has and the list of people who used their referral code, and lets
 * them share the code when that list is empty. onCreateView creates the binding. initObserver
 * routes each value from myReferralUsedLiveData into handleFetchingData. initPage sets up the
 * toolbar and list adapter, then asks the view model to fetch. handleFetchingData fills the views
 * from the response and casts the list adapter that initPage installed, so the adapter has to be
 * in place before data arrives.
 */
package com.zalnelin.bluebird.ui.pages.myreferralused

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import com.appsflyer.AppsFlyerLib
import com.appsflyer.share.LinkGenerator
import com.appsflyer.share.ShareInviteHelper
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.referral.response.MyReferralResponse
import com.zalnelin.bluebird.databinding.MyReferralUsedFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.GoogleAnalyticsEvent
import com.zalnelin.bluebird.utils.constant.type.TrackerEventType
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.dismissDialogWidget
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.showErrorSnackbar
import com.zalnelin.bluebird.utils.extension.useContext
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyReferralUsedFragment : BasePage() {

   val viewModel: MyReferralUsedViewModel by viewModel()
   /**
    * Assigned only in onCreateView, so initObserver and initPage throw
    * UninitializedPropertyAccessException if they run before the view is created.
    */
   lateinit var binding: MyReferralUsedFragmentBinding
   /**
    * Read lazily from the fragment arguments; fromBundle throws if the "param" key is absent.
    */
   val args: MyReferralUsedFragmentArgs by navArgs()

   override fun onCreateView(
         inflater: LayoutInflater,
         container: ViewGroup?,
         savedInstanceState: Bundle?
   ): View {
      // attachToRoot is false because the fragment manager attaches the returned view to the
      // container itself.
      binding = DataBindingUtil.inflate(
            inflater,
            R.layout.my_referral_used_fragment,
            container,
            false
      )
      // Without a lifecycle owner, LiveData bound in the layout would not update the views.
      binding.lifecycleOwner = this
      return binding.root
   }

   override fun initObserver() {
      super.initObserver()
      with(binding) {
         with(viewModel) {
            // Tied to viewLifecycleOwner so the observer is removed when the view is destroyed.
            // Each emitted value, null included, goes to handleFetchingData.
            myReferralUsedLiveData.observe(viewLifecycleOwner, ::handleFetchingData)
            // Passes the view model into the layout's binding variable so layout expressions can
            // use it.
            setViewModelBinding(this)
         }
      }
   }

   override fun initPage() {
      super.initPage()
      binding.apply {
         toolbar.initialize(this@MyReferralUsedFragment)
            .setTitle(getString(R.string.my_referral_used_title))
            .setActionButtonEnable(true)
            .setDivider(false)
            .setNavigationOnClickListener({
               val param = args.param
               // orFalse treats a null param or a null isDialogMode as false, so those cases fall
               // back to normal back navigation.
               if (param?.isDialogMode.orFalse()) {
                  dismissDialogWidget()
               } else {
                  onBackPressed()
               }
            })

         tvEZPointMessage.text = getString(R.string.my_referral_used_total_point)

         recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
         // handleFetchingData casts this adapter to MyReferralUsedAdapter to push referees into
         // it.
         recyclerView.adapter = MyReferralUsedAdapter()

         // The fetch is started after the adapter is attached, so the result always has a list to
         // fill.
         viewModel.getReferralUsed()
      }

      trackingViewCreated()
   }

   /**
    * Runs its body only inside useContext, and a null response leaves every view untouched. For a
    * totalPoint of 150, the points label reads "150 " followed by the account_content_ezpoint
    * string.
    */
   fun handleFetchingData(response: MyReferralResponse?) {
      useContext { usableContext ->
         if (response != null) {
            binding.tvEZPointFetched.text =
               "${response.totalPoint} ${getString(R.string.account_content_ezpoint)}"
            // A non-empty referee list shows the recycler. A null or empty list shows the empty
            // view with the share button instead.
            if (response.referees.isNullOrEmpty().not()) {
               binding.recyclerView.visibility = View.VISIBLE
               binding.emptyView.visibility = View.GONE
               (binding.recyclerView.adapter as MyReferralUsedAdapter?)?.apply {
                  setData(response.referees)
               }
            } else {
               binding.recyclerView.visibility = View.GONE
               binding.emptyView.visibility = View.VISIBLE
               // Re-registered on every empty response, so the click always uses the latest
               // response's referral code.
               binding.btnEmptyAction.setOnClickListener {
                  // With no referral code there is nothing to share, so the user gets an error and
                  // no link is requested.
                  if (response.referralCode.isEmpty()) {
                     showErrorSnackbar(getString(R.string.referral_program_unshared))
                  } else {
                     // Sets the app invite link id before the generator below is created.
                     AppsFlyerLib.getInstance().setAppInviteOneLink("ONELINK_ID")
                     // Shares the referral code through a chooser once the invite link is generated
                     val linkListener: LinkGenerator.ResponseListener =
                           object : LinkGenerator.ResponseListener {
                              // Builds a plain-text ACTION_SEND intent whose text is
                              // referral_program_shared, formatted with the referral code and a
                              // link that carries that code.
                              override fun onResponse(s: String) {
                                 val sendIntent = Intent()
                                 sendIntent.action = Intent.ACTION_SEND
                                 sendIntent.putExtra(
                                    Intent.EXTRA_TEXT,
                                    getString(
                                       R.string.referral_program_shared,
                                       response.referralCode,
                                       "https://invite.example/ONELINK_ID/${response.referralCode}"
                                    )
                                 )
                                 sendIntent.type = "text/plain"
                                 // A chooser with no title makes the user pick the target app on
                                 // each share.
                                 val shareIntent =
                                    Intent.createChooser(sendIntent, null)
                                 startActivity(shareIntent)
                              }

                              // Link generation failure shows the same message as a missing
                              // referral code.
                              override fun onResponseError(s: String) {
                                 showErrorSnackbar(getString(R.string.referral_program_unshared))
                              }
                           }
                     val linkGenerator: LinkGenerator =
                           ShareInviteHelper.generateInviteUrl(requireContext())
                     linkGenerator.setBaseURL("ONELINK_ID", "invite.example", activity?.packageName.orEmpty())
                     // The deep link value and the code are attached so that opening the link can
                     // carry the referral code.
                     linkGenerator.addParameter("deep_link_value", "referral_applied")
                     linkGenerator.addParameter("deep_link_sub1", response.referralCode)
                     linkGenerator.addParameter("af_sub1", response.referralCode)
                     // The campaign is the current user's id, or an empty string when there is no
                     // user.
                     linkGenerator.setCampaign(UserUtil.getUser()?.takeUserId().orEmpty())
                     linkGenerator.setChannel("app")
                     linkGenerator.addParameter("af_custom_shortlink", response.referralCode)
                     // Generation is asynchronous; the result reaches linkListener's onResponse or
                     // onResponseError.
                     linkGenerator.generateLink(usableContext, linkListener)
                  }
               }
            }
         }
      }
   }

   /**
    * Logs the referral list view twice: once to CleverTap with default params, and once to Google
    * Analytics with GA_REFERRAL_HISTORY_USED as label, category and action.
    */
   fun trackingViewCreated() {
      apply {
         trackingEventHelper.referralListView(
            trackingType = TrackerTypeEnum.CLEVERTAP.value,
            param = TrackingEventHelper.Params()
         )

         trackingEventHelper.referralListView(
            trackingType = TrackerTypeEnum.GOOGLEANALYTICS.value,
            param = TrackingEventHelper.Params(
               googleAnalyticsEvent = GoogleAnalyticsEvent(
                  label = TrackerEventType.GA_REFERRAL_HISTORY_USED.value,
                  category = TrackerEventType.GA_REFERRAL_HISTORY_USED.value,
                  action = TrackerEventType.GA_REFERRAL_HISTORY_USED.value
               )
            )
         )
      }
   }

   companion object
}
