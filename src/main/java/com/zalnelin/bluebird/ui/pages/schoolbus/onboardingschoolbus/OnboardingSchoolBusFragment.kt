/*
 * Runs a three-page onboarding sequence paced by a stories progress widget and then hands control
 * back to the caller. initPage shows page 0 and starts the widget, and the widget's onNext and
 * onPrev callbacks move counter and swap the image and text. The reverse and skip areas step the
 * widget back or forward, and holding them pauses it. Both buttons pop this fragment and then run
 * the onResult callback from the navigation argument.
 */
package com.zalnelin.bluebird.ui.pages.schoolbus.onboardingschoolbus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.findNavController

import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.OnboardingSchoolBusFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.widgets.storieswidget.StoriesProgressWidgetListener
import com.zalnelin.bluebird.utils.extension.loadImage

import org.koin.androidx.viewmodel.ext.android.viewModel

class OnboardingSchoolBusFragment : BasePage(), StoriesProgressWidgetListener {

    val viewModel by viewModel<OnboardingSchoolBusViewModel>()
    lateinit var binding: OnboardingSchoolBusFragmentBinding
    /**
     * Index into resource of the page on screen; only onNext and onPrev change it after page 0.
     */
    private var counter = 0
    /**
     * Time of the last ACTION_DOWN on reverse or skip, in milliseconds.
     */
    var pressTime = 0L
    /**
     * Press length in milliseconds above which a release does not count as a tap.
     */
    val limit = 500

    private val resource = listOf(
            OnBoardingData(R.drawable.ic_illustration_welcome_school_bus, R.string.school_bus_onboarding_1),
            OnBoardingData(R.drawable.ic_illustration_school_bus_onboarding_1, R.string.school_bus_onboarding_2),
            OnBoardingData(R.drawable.ic_illustration_school_bus_onboarding_2, R.string.school_bus_onboarding_3)
    )

    // Pauses the stories while pressed; a press longer than the limit consumes the click
    private val onTouchListener = View.OnTouchListener { _, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                pressTime = System.currentTimeMillis()
                binding.stories.pause()
                // Returning false lets the view's own touch handling carry on, so a short tap can
                // still fire its click listener.
                return@OnTouchListener false
            }
            MotionEvent.ACTION_UP -> {
                val now = System.currentTimeMillis()
                binding.stories.resume()
                // A 700 ms hold gives 500 < 700, which is true, so the release is consumed and the
                // widget resumes without stepping; a 200 ms tap returns false and the click goes
                // through.
                return@OnTouchListener limit < now - pressTime
            }
        }
        return@OnTouchListener false
    }

    val args: OnboardingSchoolBusFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding =
                DataBindingUtil.inflate(
                        inflater,
                        R.layout.onboarding_school_bus_fragment,
                        container,
                        false)
        // Lets data-bound expressions in the layout follow this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun initObserver() {
        super.initObserver()
        binding.viewModelBinding = viewModel
    }

    override fun initPage() {
        super.initPage()
        // Page 0 is drawn here directly, because the callbacks only redraw when the widget moves.
        binding.imageview.loadImage(resource[counter].image)
        binding.description.setText(resource[counter].description)
        // One progress segment per resource entry, so segment index and counter stay in step.
        binding.stories.setStoriesCount(resource.size) // <- set stories
        binding.stories.setStoryDuration(3000L) // <- set a story duration
        binding.stories.setStoriesListener(this) // <- set listener
        binding.stories.startStories()
        binding.reverse.setOnClickListener { binding.stories.reverse() }
        // The touch listener runs before the click listener on the same view, which is what lets a
        // long press swallow the click.
        binding.reverse.setOnTouchListener(onTouchListener)
        binding.skip.setOnClickListener { binding.stories.skip() }
        binding.skip.setOnTouchListener(onTouchListener)
        binding.btnSkip.setOnClickListener {
            actionToResult()
        }
        binding.btnStart.setOnClickListener {
            actionToResult()
        }
    }

    /**
     * The fragment is popped before onResult runs, so the callback acts once this screen has left
     * the back stack.
     */
    private fun actionToResult() {
        findNavController().popBackStack()
        args.param.onResult.invoke()
    }

    override fun onDestroy() {
        // Releases the widget before the fragment's own teardown.
        binding.stories.destroy()
        super.onDestroy()
    }

    override fun onNext() {
        try {
            counter++
            val data = resource[counter]
            binding.imageview.loadImage(data.image)
            binding.description.text = getString(data.description)
            // With 3 pages, counter 1 gives 1 < 2, so the skip button shows; counter 2 gives 2 <
            // 2, which is false, so skip hides and start shows in its place.
            binding.btnSkip.isVisible = counter < (resource.size - 1)
            binding.btnStart.isVisible = !binding.btnSkip.isVisible
        } catch (e: Exception) {
            // do nothing
        }
    }

    override fun onPrev() {
        // On page 0 there is nothing before it, so the counter and view stay as they are.
        if (counter - 1 < 0) return
        try {
            counter--
            val data = resource[counter]
            binding.imageview.loadImage(data.image)
            binding.description.text = getString(data.description)
            binding.btnSkip.isVisible = counter < (resource.size - 1)
            binding.btnStart.isVisible = !binding.btnSkip.isVisible
        } catch (e: Exception) {
            // do nothing
        }
    }

    override fun onComplete() {

    }

    companion object
}
