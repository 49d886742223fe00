/*
 * Builds the sustainability fund page from a view model that supplies the fee and the subscription
 * status, plus the locally stored user. initPage wires the scroll and toolbar listeners, binds two
 * fixed contribution widgets, and fills a list with default content. It then asks the view model
 * for the fee. While that request loads, the action widget shows a loading state. When loading
 * ends, the widget is rebound so its text picks up the fetched fee and status. Toggling the
 * widget's switch sends the new choice to the view model and refreshes the banner, the widget and
 * a snackbar. The binding exists only between onCreateView and onDestroyView.
 */
package com.zalnelin.bluebird.ui.pages.sustainabilityfund

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.user.models.User
import com.zalnelin.bluebird.databinding.SustainabilityFundFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.widgets.SustainabilityActionBarWidget
import com.zalnelin.bluebird.ui.widgets.SustainabilityContributionBarWidget
import com.zalnelin.bluebird.utils.ContentSustainabilityUtils
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.showNeutralSnackbar
import com.zalnelin.bluebird.utils.extension.showSnackBar
import com.zalnelin.bluebird.utils.extension.showSuccessSnackbar
import com.zalnelin.bluebird.utils.extension.toRupiah
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.math.abs

class SustainabilityFundFragment :
        BasePage() {

    companion object {

    }

    private var _binding: SustainabilityFundFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so every method that touches
     * views must run inside that window.
     */
    private val binding get() = _binding!!

    private val viewModel: SustainabilityFundViewModel by viewModel()
    private val args: SustainabilityFundFragmentArgs by navArgs()

    private lateinit var sustainabilityAdapter: SustainabilityAdapter

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment attaches the returned root view itself.
        _binding = DataBindingUtil.inflate(inflater, R.layout.sustainability_fund_fragment, container, false)
        // Lets LiveData expressions in the layout update only while the view lifecycle is active.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references once the view is gone; any later use of binding will throw.
        _binding = null
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.snackBar.observeNonNull(viewLifecycleOwner) {
            showSnackBar(it)
        }

        // A false value means the fee request has finished, so the action widget is re-rendered
        // with the fetched fee and status instead of the values shown before loading.
        viewModel.sustainabilityFundLoading.observe(viewLifecycleOwner) {
            binding.sustainabilityActionWidget.showLoading(it)
            if (!it) renderSustainabilityFundWidget()
        }

        // Hands the view model to the layout's data-binding variable so layout expressions can
        // read it.
        binding.setViewModelBinding(viewModel)
    }

    override fun initPage() {
        super.initPage()
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        // The first branch matches when the bar is fully collapsed, e.g. range 200 and offset -200
        // gives 0, and only then is the divider shown. The order of checks matters: when the range
        // is 0 and the offset is 0, the first branch wins and the divider shows. Every branch sets
        // both elevations to 0.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            when {
                abs(verticalOffset) - appBarLayout.totalScrollRange == 0 -> {
                    binding.dividerTopModal.visibility = View.VISIBLE
                    binding.toolbar.elevation = 0f
                    binding.appBarLayout.elevation = 0f
                }
                verticalOffset == 0 -> {
                    binding.dividerTopModal.visibility = View.GONE
                    binding.toolbar.elevation = 0f
                    binding.appBarLayout.elevation = 0f
                }
                else -> {
                    binding.dividerTopModal.visibility = View.GONE
                    binding.toolbar.elevation = 0f
                    binding.appBarLayout.elevation = 0f
                }
            }
        })

        // Every condition sets both elevations to 0, so the page keeps a flat toolbar whatever the
        // scroll direction or position.
        binding.nstContent.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY > oldScrollY) {
                binding.toolbar.elevation = 0f
                binding.appBarLayout.elevation = 0f
            }
            if (scrollY < oldScrollY) {
                binding.toolbar.elevation = 0f
                binding.appBarLayout.elevation = 0f
            }
            if (scrollY == 0) {
                binding.toolbar.elevation = 0f
                binding.appBarLayout.elevation = 0f
            }
            // Reaching the bottom means the first child's bottom edge fits within the visible
            // height plus the scroll offset; this assumes the scroll view has a child.
            if (v.getChildAt(0).bottom <= v.height + scrollY) {
                binding.toolbar.elevation = 0f
                binding.appBarLayout.elevation = 0f
            }
        })

        // Renders the action widget right away with the view model's current fee and status,
        // before the fetch in the last step completes.
        setupSwitchButton()

        val widget1Title = getString(R.string.sustainability_movement_contribution_bar_widget_1_title)
        val widget1Description = getString(R.string.sustainability_movement_contribution_bar_widget_1_description)
        binding.sustainability1ContributionWidget.onBind(SustainabilityContributionBarWidget.SustainabilityContributionBarData(
                title = widget1Title,
                description = widget1Description,
                iconRes = R.drawable.ic_mingcute_leaf_1_fill))

        val widget2Title = getString(R.string.sustainability_movement_contribution_bar_widget_2_title)
        val widget2Description = getString(R.string.sustainability_movement_contribution_bar_widget_2_description)
        binding.sustainability2ContributionWidget.onBind(SustainabilityContributionBarWidget.SustainabilityContributionBarData(
                title = widget2Title,
                description = widget2Description,
                iconRes = R.drawable.img_sustainability_fund))

        sustainabilityAdapter = SustainabilityAdapter()

        // When no user is stored, tvName is left unchanged.
        UserUtil.getUser()?.let { user ->
            refreshUI(user)
        }

        binding.listContent.apply {
            layoutManager =  LinearLayoutManager(context)
            adapter = sustainabilityAdapter
        }

        sustainabilityAdapter.setData(ContentSustainabilityUtils.getDefaultContentSustainability(context))

        // Starts the fee fetch; the loading observer re-renders the widget when it completes.
        viewModel.getFeeSustainabilityFund()
    }

    private fun setupSwitchButton() {
        renderSustainabilityFundWidget()
        // The view model is updated first, then the banner, the widget and the snackbar follow
        // isChecked. The rebound widget's isSubscribe is read back from
        // getSustainabilityFundStatus, not taken from isChecked.
        binding.sustainabilityActionWidget.setOnSwitchCheckedListener { _, isChecked ->
            viewModel.updateSubscribeSustainabilityFund(isChecked)
            getSustainabilityFundBannerDescription(isChecked)
            updateSustainabilityFundWidget(isChecked)
            showSnackBar(isChecked)
        }
    }

    private fun renderSustainabilityFundWidget() {
        val title = getString(R.string.sustainability_movement_action_bar_widget_title)
        val description = getString(R.string.sustainability_movement_action_bar_widget_description)
        // The description resource is formatted with the fee converted by toRupiah. This bind is
        // then replaced by updateSustainabilityFundWidget below.
        binding.sustainabilityActionWidget.onBind(SustainabilityActionBarWidget.SustainabilityActionBarData(
                title = title,
                description = description.format(viewModel.feeSustainabilityFund.toRupiah()),
                iconRes = R.drawable.ic_mingcute_hand_or_leaf_fill,
                isSubscribe = viewModel.getSustainabilityFundStatus()
        ))
        getSustainabilityFundBannerDescription(viewModel.getSustainabilityFundStatus())

        // Rebinds the widget with the description chosen by subscription state, which replaces the
        // text bound just above.
        updateSustainabilityFundWidget(viewModel.getSustainabilityFundStatus())
    }

    private fun updateSustainabilityFundWidget(isChecked: Boolean) {
        val title = getString(R.string.sustainability_movement_action_bar_widget_title)
        val description = getSustainabilityFundWidgetDescription(isChecked)
        binding.sustainabilityActionWidget.onBind(SustainabilityActionBarWidget.SustainabilityActionBarData(
                title = title,
                description = description.format(),
                iconRes = R.drawable.ic_mingcute_hand_or_leaf_fill,
                isSubscribe = viewModel.getSustainabilityFundStatus()
        ))
    }

    /**
     * Chooses the checked or unchecked resource by state and passes the rupiah fee to either one
     * as a format argument.
     */
    private fun getSustainabilityFundWidgetDescription(isChecked: Boolean): String {
        return when (isChecked) {
            true -> getString(R.string.sustainability_movement_action_bar_widget_description_has_checked, viewModel.feeSustainabilityFund.toRupiah())
            false -> getString(R.string.sustainability_movement_action_bar_widget_description, viewModel.feeSustainabilityFund.toRupiah())
        }
    }

    /**
     * Sets the banner text to the checked or unchecked resource, depending on the state.
     */
    private fun getSustainabilityFundBannerDescription(isChecked: Boolean){
        binding.tvDesc.text = when (isChecked) {
            true -> getString(R.string.sustainability_movement_banner_description_has_checked)
            false -> getString(R.string.sustainability_movement_banner_description)
        }
    }

    /**
     * Activation shows a success snackbar and deactivation a neutral one. This overload takes a
     * Boolean, which keeps it apart from the imported showSnackBar extension.
     */
    private fun showSnackBar(isChecked: Boolean) {
        when (isChecked) {
            true -> {
                showSuccessSnackbar(getString(R.string.sustainability_activation_message))
            }
            false -> {
                showNeutralSnackbar(getString(R.string.sustainability_deactivation_message))
            }
        }
    }

    private fun refreshUI(user: User) {
        // The user's name fills the banner title resource's format argument.
        binding.tvName.text = getString(R.string.sustainability_movement_banner_title, user.name)
    }
}
