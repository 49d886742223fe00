package io.github.douglasjunior.androidSimpleTooltip;

/**
 * Stand-in for the android-simple-tooltip library's tooltip (not served on Maven Central). The app
 * only keeps tooltips by type (utils.TooltipData) and calls none of their members.
 */
public class SimpleTooltip {
}
