/*
 * Shows a three-page onboarding slideshow driven by a stories progress widget. initPage shows the
 * first image and text, gives the widget the page count and a 3000 ms per-page duration, and
 * starts it. The widget's onNext and onPrev callbacks move counter through resource, then swap the
 * image, the text and which bottom button is visible. Holding the reverse or skip area pauses the
 * widget until release. Either bottom button pops this fragment and then runs the onResult
 * callback from the navigation argument.
 */
package com.zalnelin.bluebird.ui.pages.onboardingeasyride

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.OnboardingEasyRideFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.widgets.storieswidget.StoriesProgressWidgetListener
import com.zalnelin.bluebird.utils.extension.loadImage
import org.koin.androidx.viewmodel.ext.android.viewModel

class OnboardingEasyRideFragment : BasePage(), StoriesProgressWidgetListener {

    lateinit var binding: OnboardingEasyRideFragmentBinding
    private val viewModel: OnboardingEasyRideViewModel by viewModel()

    /**
     * Index into resource of the page on screen, starting at 0.
     */
    private var counter = 0
    /**
     * Time in ms of the last ACTION_DOWN on reverse or skip, read on the matching ACTION_UP.
     */
    var pressTime = 0L

    /**
     * Press length in ms above which a release is consumed, so a long hold does not also fire the
     * click.
     */
    val limit = 500

    /**
     * Page order; its size of 3 is also the story count given to the widget.
     */
    private val resource: List<OnBoardingData> = listOf(
        OnBoardingData(R.drawable.onboarding_1, R.string.easy_ride_onboarding_1),
        OnBoardingData(R.drawable.onboarding_2, R.string.easy_ride_onboarding_2),
        OnBoardingData(R.drawable.onboarding_3, R.string.easy_ride_onboarding_3)
    )

    val args by navArgs<OnboardingEasyRideFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment returns the root and the framework attaches
        // it.
        binding = DataBindingUtil.inflate(inflater, R.layout.onboarding_easy_ride_fragment, container, false)
        return binding.root
    }

    override fun initPage() {
        super.initPage()
        with(binding){
            // The first page is shown before the widget starts, since onNext only fires when it
            // advances.
            imageview.loadImage(resource[counter].image)
            description.setText(resource[counter].description)

            stories.setStoriesCount(resource.size)
            stories.setStoryDuration(3000L)
            stories.setStoriesListener(this@OnboardingEasyRideFragment)
            stories.startStories()

            reverse.setOnClickListener { stories.reverse() }
            reverse.setOnTouchListener(onTouchListener)

            skip.setOnClickListener { stories.skip() }
            skip.setOnTouchListener(onTouchListener)

            // Both bottom buttons lead to the same exit.
            btnSkip.setOnClickListener {
                actionToResult()
            }

            btnStart.setOnClickListener {
                actionToResult()
            }
        }
    }

    fun actionToResult(){
        // The fragment is popped first, then the caller's callback runs.
        findNavController().popBackStack()
        args.param.onResult.invoke()
    }

    // Holding a side pauses the stories; a long press does not count as a click.
    private val onTouchListener = object: View.OnTouchListener {
        override fun onTouch(view: View?, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    pressTime = System.currentTimeMillis()
                    binding.stories.pause()
                    // Returning false leaves the gesture unconsumed, so the click listener still
                    // sees it.
                    return false
                }
                MotionEvent.ACTION_UP -> {
                    val now = System.currentTimeMillis()
                    binding.stories.resume()
                    // Held 800 ms: 500 < 800 is true, the event is consumed and no click fires;
                    // held 200 ms: false, so the tap reaches stories.reverse() or stories.skip().
                    return limit < now - pressTime
                }
            }
            return false
        }
    }

    override fun onDestroy() {
        // The widget is torn down before the fragment's own destruction.
        binding.stories.destroy()
        super.onDestroy()
    }

    override fun onNext() {
        // counter is raised before the lookup; past the last index the lookup throws and the catch
        // leaves the screen as it was.
        counter++
        try{
            val data = resource[counter]
            binding.imageview.loadImage(data.image)
            binding.description.setText(getString(data.description))
            // With size 3, counter 2 gives 2 < 2 false, so Skip hides and Start shows; earlier
            // pages show Skip only.
            binding.btnSkip.visibility = if(counter < resource.size - 1) View.VISIBLE else View.GONE
            binding.btnStart.visibility = if(binding.btnSkip.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }catch (e: Exception){ }
    }

    override fun onPrev() {
        // On the first page counter stays at 0 and nothing is redrawn.
        if((counter - 1) < 0){
            return
        }
        try {
            counter -= 1
            val data = resource[counter]
            binding.imageview.loadImage(data.image)
            binding.description.setText(getString(data.description))
            binding.btnSkip.visibility = if(counter < resource.size - 1) View.VISIBLE else View.GONE
            binding.btnStart.visibility = if(binding.btnSkip.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }catch (e: Exception) { }
    }

    /**
     * Finishing the last story does nothing; leaving the screen happens only through the buttons.
     */
    override fun onComplete() {
    }
}
