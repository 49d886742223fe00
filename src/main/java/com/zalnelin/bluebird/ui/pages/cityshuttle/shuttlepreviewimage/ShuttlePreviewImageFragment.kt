/*
 * Shows the images of a shuttle schedule as a swipeable full-size pager, with a horizontal
 * thumbnail strip and a position counter. initPage builds the thumbnail strip, sets the toolbar
 * title and passes the schedule detail from the navigation argument to the view model.
 * initObserver watches the view model's imagePreviewList, and each list it receives rebuilds the
 * pager, resets the counter to the first image and reloads the thumbnails. Swiping a page and
 * tapping a thumbnail both keep the counter, the pager and the thumbnail highlight in step.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.shuttlepreviewimage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.belnolin.my.sdk.shuttle.feature.schedule.widget.scheduledetail.MSTScheduleDetailImagesUI
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ShuttlePreviewImageFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.utils.observeNonNull
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.removeOverScroll
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ShuttlePreviewImageFragment : BasePage() {

    val viewModel: ShuttlePreviewImageViewModel by viewModel()
    /**
     * Read from the fragment arguments through fromBundle on first access; param.position picks
     * the thumbnail that is shown first.
     */
    val args: ShuttlePreviewImageFragmentArgs by navArgs()
    /**
     * Assigned in onCreateView, and every other method reads it, so none of them may run before
     * the view is created.
     */
    lateinit var binding: ShuttlePreviewImageFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.shuttle_preview_image_fragment, container, false)
        // Lets LiveData bound in the layout refresh with this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun initObserver() {
        super.initObserver()
        binding.apply {
            with(viewModel) {
                // Each non-null list replaces the pager adapter and restarts the counter and
                // thumbnail highlight at index 0.
                imagePreviewList.observeNonNull(viewLifecycleOwner) {
                    setupSlider(it)
                    countImage(0, it.size)
                    updateThumbnail(it)
                }
                // Hands the view model to the layout's data-binding variable.
                viewModelBinding = this
            }
        }
    }

    override fun initPage() {
        super.initPage()
        binding.apply {
            // initial thumbnail
            val thumbnailAdapter =
                ShuttleThumbnailAdapter { selected ->
                    val totalImage = viewModel.imagePreviewList.value?.size.orZero()
                    countImage(selected, totalImage)
                    // Animates to the page, which also fires onPageSelected in setupSlider, and
                    // that recounts and re-highlights the thumbnail a second time.
                    viewPager.setCurrentItem(selected, true)
                }
            recyclerViewThumbnails.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            recyclerViewThumbnails.adapter = thumbnailAdapter
            // Scrolls the strip to the image the caller opened.
            recyclerViewThumbnails.scrollToPosition(args.param.position)
            // Marks that thumbnail selected 50 ms later on the main thread, after the adapter and
            // the scroll request above are already in place.
            CoroutineScope(Dispatchers.Main).launch {
                delay(50)
                thumbnailAdapter.setInitSelected(args.param.position)
            }

            toolbarNavIcon.setOnClickListener {
                onBackPressed()
            }
            toolbarTitle.text = args.param.scheduleDetail?.ui?.title?.text.orEmpty()
            viewModel.setImageList(args.param.scheduleDetail)
        }
    }

    fun setupSlider(imgList: List<MSTScheduleDetailImagesUI>) {
        val pagerAdapter = ShuttlePreviewImagePagerAdapter(imgList)
        binding.viewPager.adapter = pagerAdapter
        // The callback captures this imgList, so the counter total and the thumbnails follow the
        // list the pager was built from.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                countImage(position, imgList.size)
                updateThumbnail(imgList, position)
                super.onPageSelected(position)
            }
        })
        binding.viewPager.removeOverScroll()
    }

    /**
     * The counter is 1-based: position 2 with totalImage 5 passes 3 and 5 into the label.
     */
    fun countImage(position: Int, totalImage: Int) {
        binding.tvCounterImage.text = getString(
            R.string.shuttle_fleet_count_preview_image_label,
            position + 1,
            totalImage
        )
    }

    fun updateThumbnail(data: List<MSTScheduleDetailImagesUI>, selectedPosition: Int = 0) {
        // Safe cast: if the strip has no ShuttleThumbnailAdapter, adapter is null and both calls
        // below are skipped.
        val adapter = binding.recyclerViewThumbnails.adapter as? ShuttleThumbnailAdapter
        adapter?.setData(data)
        adapter?.onThumbnailSelected(selectedPosition)
    }
}
