/*
 * Shows a three-step onboarding carousel where each step pairs an image with a text, and a stories
 * progress widget controls which step is shown. The widget advances every 3000 ms on its own and
 * calls back through onNext and onPrev. The fragment mirrors the widget's position in counter and
 * swaps the image and text to match. The reverse and skip areas step back and forward, and
 * pressing either one pauses the stories. The skip and start buttons both send a tracking event
 * and close the screen. initPage reads binding, so it must run after onCreateView.
 */
package com.zalnelin.bluebird.ui.pages.onboardingscan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController

import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.OnboardingScanFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.widgets.storieswidget.StoriesProgressWidgetListener
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.loadImage
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper

class OnboardingScanFragment : BasePage(), StoriesProgressWidgetListener {

    lateinit var binding: OnboardingScanFragmentBinding

    /**
     * Index into resource of the step on screen, kept between 0 and resource.size - 1 by onNext
     * and onPrev so it matches the widget's current story.
     */
    private var counter: Int = 0

    /**
     * Set on each ACTION_DOWN; for example, down at 1000 and up at 1700 gives 700 ms, which is
     * over limit, so ACTION_UP is consumed and no click fires.
     */
    var pressTime: Long = 0
    val limit: Int = 500

    private val resource = listOf(
        OnBoardingData(R.drawable.img_onboarding_qr_1, R.string.onboarding_scan_1),
        OnBoardingData(R.drawable.img_onboarding_qr_2, R.string.onboarding_scan_2),
        OnBoardingData(R.drawable.img_onboarding_qr_3, R.string.onboarding_scan_3)
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.onboarding_scan_fragment,
            container,
            false
        )
        return binding.root
    }

    override fun initPage() {
        super.initPage()
        with(binding) {
            // The first step is drawn here from counter, before the widget starts and before any
            // onNext callback arrives.
            val data = resource[counter]
            imageview.loadImage(data.image)
            description.setText(data.description)

            stories.setStoriesCount(resource.size)
            // Each step stays on screen for 3000 ms unless it is paused by a press or moved by
            // reverse or skip.
            stories.setStoryDuration(3000L)
            stories.setStoriesListener(this@OnboardingScanFragment)
            stories.startStories()

            reverse.setOnClickListener {
                stories.reverse()
            }
            reverse.setOnTouchListener(onTouchListener)

            skip.setOnClickListener {
                stories.skip()
            }
            skip.setOnTouchListener(onTouchListener)

            btnSkip.setOnClickListener {

                // Only steps 0 and 1 send an event here; on any other position the screen still
                // closes, just without tracking.
                when(stories.current()) {
                    0 -> trackingSkip1()
                    1 -> trackingSkip2()
                }

                actionToResult()
            }

            btnStart.setOnClickListener {

                // This button is only visible on the last step, because of the visibility rule in
                // onNext and onPrev.
                trackingSkip3()

                actionToResult()
            }

        }
    }

    override fun onNext() {

        with(binding) {
            try {
                // Pre-increment moves counter before the lookup, so counter 1 becomes 2 and shows
                // the third entry.
                val data = resource[++counter]
                imageview.loadImage(data.image)
                description.text = getString(data.description)

                // With three entries, counter 2 gives 2 < 2 false, so skip is hidden and start is
                // shown; any earlier step shows skip only.
                btnSkip.isVisible = counter < resource.size - 1
                btnStart.isVisible = !btnSkip.isVisible
            } catch (e: Exception) {

            }
        }

    }

    override fun onPrev() {

        // Guard keeps counter at 0 when the widget reports a step back on the first story.
        if(counter - 1 >= 0) {

            with(binding) {
                try {
                    val data = resource[--counter]
                    imageview.loadImage(data.image)
                    description.text = getString(data.description)

                    btnSkip.isVisible = counter < resource.size - 1
                    btnStart.isVisible = !btnSkip.isVisible
                } catch (e: Exception) {

                }
            }
        }

    }

    override fun onComplete() {
    }

    // Pauses the stories while pressed; a long press does not count as a click
    private val onTouchListener = object : View.OnTouchListener {
        override fun onTouch(view: View?, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    pressTime = System.currentTimeMillis()
                    binding.stories.pause()
                    return false
                }
                MotionEvent.ACTION_UP -> {
                    val now = System.currentTimeMillis()
                    binding.stories.resume()
                    // Returning true consumes the release, so the view's click listener does not
                    // run; a shorter press returns false and the click goes through.
                    return limit < now - pressTime
                }
            }
            return false
        }
    }

    fun trackingSkip1() {
        trackingEventHelper.streetHailingLearMoreStep1Click(TrackerTypeEnum.CLEVERTAP.value, TrackingEventHelper.Params())
    }

    fun trackingSkip2() {
        trackingEventHelper.streetHailingLearMoreStep2Click(TrackerTypeEnum.CLEVERTAP.value, TrackingEventHelper.Params())
    }

    fun trackingSkip3() {
        trackingEventHelper.streetHailingLearMoreStep3Click(TrackerTypeEnum.CLEVERTAP.value, TrackingEventHelper.Params())
    }

    /**
     * Popping the back stack returns to the screen that opened onboarding, and nothing is passed
     * back.
     */
    private fun actionToResult() {
        findNavController().popBackStack()
    }

    override fun onDestroy() {
        // Stories are torn down before the base class destroy so the widget stops calling back
        // into this fragment.
        binding.stories.destroy()
        super.onDestroy()
    }

    /**
     * Both fields are resource ids: a drawable for image and a string for description.
     */
    data class OnBoardingData(val image: Int, val description: Int)

    companion object
}
