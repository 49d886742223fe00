/*
 * Holds ready-made screen-change animations for Compose navigation. Each is a NavigationTransition
 * whose four lambdas build the enter and exit effects for forward navigation and for popping back.
 * Every lambda runs on an AnimatedContentTransitionScope and returns an EnterTransition or
 * ExitTransition. Effects joined with + run in parallel, and every effect here lasts 300 ms. The
 * pop lambdas mirror the forward ones: in slideHorizontal, on a screen 1080 px wide, the new
 * screen enters from x = 1080 while the old one drifts to -1080 / 3 = -360 px at 0.7 alpha, and
 * going back plays that in reverse.
 */
package com.belnolin.my.rent.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween

/**
 * MRT-specific navigation transitions
 */
object MRTNavigationTransitions {
    
    /**
     * Slide horizontal transition with modern easing
     */
    val slideHorizontal = NavigationTransition(
        enter = { 
            slideInHorizontally(
                animationSpec = tween(300, easing = FastOutSlowInEasing)
            ) { fullWidth -> fullWidth } 
        },
        exit = { 
            slideOutHorizontally(
                animationSpec = tween(300, easing = FastOutSlowInEasing)
            ) { fullWidth -> -fullWidth / 3 } + fadeOut(tween(300), targetAlpha = 0.7f)
        },
        popEnter = { 
            slideInHorizontally(
                animationSpec = tween(300, easing = FastOutSlowInEasing)
            ) { fullWidth -> -fullWidth / 3 } + fadeIn(tween(300), initialAlpha = 0.7f)
        },
        popExit = { 
            slideOutHorizontally(
                animationSpec = tween(300, easing = FastOutSlowInEasing)
            ) { fullWidth -> fullWidth } 
        }
    )
    
    /**
     * Slide vertical transition
     */
    val slideVertical = NavigationTransition(
        enter = { 
            slideInVertically(
                animationSpec = tween(300, easing = FastOutSlowInEasing)
            ) { fullHeight -> fullHeight } 
        },
        exit = { 
            slideOutVertically(
                animationSpec = tween(300, easing = FastOutSlowInEasing)
            ) { fullHeight -> -fullHeight / 4 } + fadeOut(tween(300), targetAlpha = 0.8f)
        },
        popEnter = { 
            slideInVertically(
                animationSpec = tween(300, easing = FastOutSlowInEasing)
            ) { fullHeight -> -fullHeight / 4 } + fadeIn(tween(300), initialAlpha = 0.8f)
        },
        popExit = { 
            slideOutVertically(
                animationSpec = tween(300, easing = FastOutSlowInEasing)
            ) { fullHeight -> fullHeight } 
        }
    )
    
    /**
     * Slide from top
     */
    val slideFromTop = NavigationTransition(
        enter = { 
            slideInVertically(
                animationSpec = tween(300, easing = FastOutSlowInEasing)
            ) { fullHeight -> -fullHeight } 
        },
        exit = { 
            fadeOut(tween(300)) 
        },
        popEnter = { 
            fadeIn(tween(300)) 
        },
        popExit = { 
            slideOutVertically(
                animationSpec = tween(300, easing = FastOutSlowInEasing)
            ) { fullHeight -> -fullHeight } 
        }
    )
    
    /**
     * Fade transition
     */
    val fade = NavigationTransition(
        enter = { 
            fadeIn(animationSpec = tween(300, easing = LinearEasing)) 
        },
        exit = { 
            fadeOut(animationSpec = tween(300, easing = LinearEasing)) 
        },
        popEnter = { 
            fadeIn(animationSpec = tween(300, easing = LinearEasing)) 
        },
        popExit = { 
            fadeOut(animationSpec = tween(300, easing = LinearEasing)) 
        }
    )
    
    /**
     * Scale transition
     */
    val scale = NavigationTransition(
        enter = { 
            scaleIn(
                animationSpec = tween(300, easing = FastOutSlowInEasing),
                initialScale = 0.9f
            ) + fadeIn(tween(300))
        },
        exit = { 
            scaleOut(
                animationSpec = tween(300, easing = FastOutSlowInEasing),
                targetScale = 1.1f
            ) + fadeOut(tween(300))
        },
        popEnter = { 
            scaleIn(
                animationSpec = tween(300, easing = FastOutSlowInEasing),
                initialScale = 1.1f
            ) + fadeIn(tween(300))
        },
        popExit = { 
            scaleOut(
                animationSpec = tween(300, easing = FastOutSlowInEasing),
                targetScale = 0.9f
            ) + fadeOut(tween(300))
        }
    )
    
    /**
     * No transition for instant navigation
     */
    val none = NavigationTransition(
        enter = { EnterTransition.None },
        exit = { ExitTransition.None },
        popEnter = { EnterTransition.None },
        popExit = { ExitTransition.None }
    )
    
    /**
     * Data class to hold all transition configurations
     */
    data class NavigationTransition(
        val enter: AnimatedContentTransitionScope<*>.() -> EnterTransition,
        val exit: AnimatedContentTransitionScope<*>.() -> ExitTransition,
        val popEnter: AnimatedContentTransitionScope<*>.() -> EnterTransition,
        val popExit: AnimatedContentTransitionScope<*>.() -> ExitTransition
    )
    
    /**
     * Available transition types
     */
    enum class TransitionType {
        // These constants are declared apart from the presets, and this object holds no lookup
        // from a constant to a NavigationTransition, so the matching preset has to be picked
        // wherever a constant is read. Ordinals follow declaration order, so inserting a constant
        // shifts every later ordinal for any code that stores or compares them.
        SLIDE_HORIZONTAL,
        SLIDE_VERTICAL,
        FADE,
        SCALE,
        SLIDE_FADE,
        NONE
    }
    
    /**
     * Direction for slide transitions
     */
    enum class SlideDirection {
        /**
         * No preset here takes a direction; each one fixes its side through the sign its offset
         * lambda returns. For horizontal slides a positive offset starts or ends off the right
         * edge and a negative one off the left. For vertical slides positive means below and
         * negative means above. So slideFromTop uses -fullHeight to come down from the top, and
         * slideVertical uses fullHeight to rise from the bottom.
         */
        LEFT, RIGHT, UP, DOWN
    }
}
