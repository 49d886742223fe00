/*
 * Shows the saved favourite locations in a drag-and-drop list so the user can reorder them, then
 * sends the new order when they save. initPage sets up the insets, toolbar, list and buttons, then
 * asks the view model to load the locations. initObserver routes the loaded list into
 * updateSavedLocation. While a row is dragged, onDragged hides the divider drawn on the third row.
 * On drop, showDivider rebuilds the items so only the third one carries a divider, and only when
 * there are more than three. Saving maps the adapter's current order to favourite ids and hands
 * loading and completion callbacks to MACFavoritePlaceReorder.
 */
package com.zalnelin.bluebird.ui.pages.favoritelocationsortpage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeRecyclerView
import com.ernestoyaquello.dragdropswiperecyclerview.listener.OnItemDragListener
import com.belnolin.my.sdk.account.favorite_place.presentation.page.favorite_location_reorder.MACFavoritePlaceReorder
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.FavoriteLocationSortPageFragmentBinding
import com.zalnelin.bluebird.domain.location.models.ReArrangeSavedLocation
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.ui.pages.modalrearrangelocation.ModalRearrangeLocationFragment
import com.zalnelin.bluebird.ui.pages.modalrearrangelocation.ModalRearrangeLocationParam
import com.zalnelin.bluebird.utils.observeNonNull
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.showBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.showSnackBar
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class FavoriteLocationSortPageFragment : BaseFragment() {

    val viewModel: FavoriteLocationSortPageViewModel by viewModel()
    private val args by navArgs<FavoriteLocationSortPageFragmentArgs>()

    lateinit var binding: FavoriteLocationSortPageFragmentBinding
    private lateinit var adapter: FavoriteLocationSortPageAdapter

    /**
     * Dragging hides the divider at position 2 because that row may be moving away. Dropping
     * recomputes every item's divider flag from the adapter's new order.
     */
    private val onItemDragListener = object : OnItemDragListener<ReArrangeSavedLocation> {
        override fun onItemDragged(
            previousPosition: Int,
            newPosition: Int,
            item: ReArrangeSavedLocation
        ) {
            onDragged()
        }

        override fun onItemDropped(
            previousPosition: Int,
            newPosition: Int,
            item: ReArrangeSavedLocation
        ) {
            showDivider()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.favorite_location_sort_page_fragment,
                container,
                false
            )
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.apply {
            savedLocationLiveData.observeNonNull(viewLifecycleOwner, ::updateSavedLocation)
            snackBar.observeNonNull(viewLifecycleOwner, this@FavoriteLocationSortPageFragment::showSnackBar)

            // The layout's view model variable is assigned here rather than in onCreateView, so
            // binding expressions that use it only take effect once initObserver has run.
            binding.viewModelBinding = this
        }
    }

    override fun initPage() {
        super.initPage()
        // Pad the root with the system bar insets
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
            WindowInsetsCompat.CONSUMED
        }
        binding.toolbar.initialize(this)
            .setTitle(resources.getString(R.string.account_content_saved_location))
            .setActionButtonEnable(true)
            .setDivider(true)
            .setNavigationOnClickListener { onBackPressed() }

        binding.rvSortLocation.apply {
            layoutManager = LinearLayoutManager(this@FavoriteLocationSortPageFragment.context)
            // The adapter starts empty and is also kept in the lateinit field, which
            // updateSavedLocation and showDivider dereference. This setup must therefore happen
            // before any locations arrive. The adapter's own callback reuses onDragged to hide the
            // third row's divider.
            adapter = FavoriteLocationSortPageAdapter(listOf()) {
                onDragged()
            }.also {
                this@FavoriteLocationSortPageFragment.adapter = it
            }
            orientation =
                DragDropSwipeRecyclerView.ListOrientation.VERTICAL_LIST_WITH_VERTICAL_DRAGGING

            // Disabling both swipe directions leaves long-press dragging as the only gesture, so
            // rows can be reordered but never swiped away.
            disableSwipeDirection(DragDropSwipeRecyclerView.ListOrientation.DirectionFlag.RIGHT)
            disableSwipeDirection(DragDropSwipeRecyclerView.ListOrientation.DirectionFlag.LEFT)

            setDragListener(onItemDragListener)
            longPressToStartDragging = true
        }

        binding.iconHelp.setOnClickListener {
            showBottomSheetReArrange()
        }

        binding.btnCancel.setOnClickListener {
            onBackPressed()
        }

        binding.btnSave.setOnClickListener {
            onButtonSaveClick()
        }

        // The load is requested last, after the adapter field has been assigned.
        viewModel.getSavedLocation()
    }

    fun onButtonSaveClick() {
        // The order is read back from whatever the adapter currently holds, which reflects the
        // user's drags. If the cast fails, an empty list is sent instead.
        val list = (binding.rvSortLocation.adapter as? FavoriteLocationSortPageAdapter)?.dataSet ?: emptyList()
        viewLifecycleOwner.lifecycleScope.launch {
            // A row with no favourite place or no id still contributes an entry through orEmpty,
            // so the id list has one entry per row. The last callback receives a message, shows it
            // as a toast and leaves the page.
            MACFavoritePlaceReorder.onButtonSaveClick(
                list.map { it.favoritePlace?.takeFavoriteId().orEmpty() },
                { showLoadingWidget(true) },
                { hideLoadingWidget() },
                {
                    viewModel.showToast(it)
                    onBackPressed()
                }
            )
        }
    }

    fun updateSavedLocation(savedLocations: List<ReArrangeSavedLocation>) {

        // showDivider copies this list, sets the divider flags and notifies the adapter. The
        // notify that follows redraws the adapter a second time.
        adapter.dataSet = savedLocations

        showDivider()

        adapter.notifyDataSetChanged()
    }

    fun showDivider() {
        // Example: with 5 items, all flags are cleared, then index 2 gets isShowDivider = true, so
        // only the third row shows a divider. With exactly 3 items, none do. Both initItems and
        // dataSet receive the same rebuilt list.
        val savedLocations = adapter.dataSet.toMutableList()

        if (savedLocations.isNotEmpty()) {
            savedLocations.forEachIndexed { index, savedLocation ->
                savedLocations[index] = savedLocation.copy(isShowDivider = false)
            }
            if (savedLocations.size > 3) {
                savedLocations[2] = savedLocations[2].copy(isShowDivider = true)
            }
            adapter.initItems = savedLocations
            adapter.dataSet = savedLocations
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * This only changes the view currently bound at position 2 and leaves the data untouched. If
     * that row is not laid out, nothing happens. The next drop calls showDivider, which restores
     * the flags from the data.
     */
    fun onDragged() {
        val viewHolder =
            binding.rvSortLocation.findViewHolderForAdapterPosition(2) as FavoriteLocationSortPageAdapter.ViewHolder?
        viewHolder?.itemView?.findViewById<ConstraintLayout>(R.id.divider)?.isVisible = false
    }

    fun showBottomSheetReArrange() {
        val modal = ModalRearrangeLocationFragment.newInstance(ModalRearrangeLocationParam())
        showBottomSheetWidget(modal, false, true)
    }

    companion object
}
