/*
 * Renders a generic vertical wheel picker whose scroll state is one animated pixel offset: zero
 * puts item 0 in the centre row, and each further item is one row height more negative. Drag
 * events move the offset directly. Release either flings with decay or goes straight to a spring
 * snap onto the nearest whole row. Every change in the rounded row index is reported through the
 * callback. Each frame, every item's alpha, scale and translation are derived from the offset, as
 * are the position and size of the optional scroll indicator.
 */
package com.belnolin.my.foundation.components.composite

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Renders the wheel and reports selection changes through onSelectedChanged, both while dragging
 * and after a settle; the caller's itemContent receives the computed alpha and scale so it can
 * style text to match the layer transform.
 */
@Composable
fun <T> WheelPicker(
    items: List<T>,
    initialIndex: Int,
    onSelectedChanged: (index: Int, item: T) -> Unit,
    modifier: Modifier = Modifier,
    // 配置参数
    itemHeight: Dp = 56.dp,
    visibleItemsCount: Int = 5,
    backgroundColor: Color = Color(0xFFF2F6FB),
    shape: RoundedCornerShape? = RoundedCornerShape(8.dp),
    showGradient: Boolean = true,
    isScaleX: Boolean = true,
    showIndicator: Boolean = true,
    indicatorWidth: Dp = 4.dp,
    indicatorColor: Color = Color(0xFF0066CC),
    indicatorTrackColor: Color = Color(0xFFE0E0E0),
    indicatorPadding: Dp = 8.dp,
    alignment: Alignment = Alignment.Center,
    // 内容渲染
    itemContent: @Composable (
        item: T,
        isSelected: Boolean,
        alpha: Float,
        scale: Float
    ) -> Unit
) {
    // An odd count gives exactly one centre row with equal numbers of rows above and below, which
    // the gradient heights and fade distance rely on.
    require(visibleItemsCount % 2 != 0) { "visibleItemsCount must be odd number" }
    // Indexing with items.size - 1 as an upper bound below would give an invalid range for an
    // empty list.
    require(items.isNotEmpty()) { "items cannot be empty" }

    val density = LocalDensity.current
    val itemHeightPx = with(density) { itemHeight.toPx() }
    val coroutineScope = rememberCoroutineScope()
    // Gesture lambdas are restarted only when items changes, so they read the callback through
    // this holder to always call the latest one.
    val latestOnSelectedChanged = rememberUpdatedState(onSelectedChanged)
    
    // 初始化偏移量
    val safeSelectedIndex = initialIndex.coerceIn(0, items.size - 1)
    // Remembered without keys, so it keeps its value across recompositions; later changes to
    // initialIndex are applied by the LaunchedEffect below.
    val offset = remember { Animatable(-safeSelectedIndex * itemHeightPx) }
    val currentIndex = remember { mutableStateOf(safeSelectedIndex) }
    
    // 滑动状态跟踪
    val velocityTracker = remember { VelocityTracker() }

    // 指示器状态计算
    val scrollProgress = remember(offset.value, items.size) {
        // With a single item there is no scroll range, so progress stays zero.
        if (items.size <= 1) 0f
        else {
            val maxOffset = 0f
            // The offset of the last item, where scrolling stops; for 10 items of 56 px this is
            // -504.
            val minOffset = -(items.size - 1) * itemHeightPx
            val range = maxOffset - minOffset
            // For example, an offset of -252 with a minimum of -504 gives a progress of 0.5.
            if (abs(range) == 0f) 0f 
            else ((offset.value - maxOffset) / (minOffset - maxOffset)).coerceIn(0f, 1f)
        }
    }

    val indicatorHeight = remember(visibleItemsCount, items.size) {
        // The thumb's share of the track equals the share of items visible at once; 5 visible of
        // 20 items gives 0.25, so a 280 dp track yields a 70 dp thumb.
        val ratio = visibleItemsCount.toFloat() / items.size
        // 确保指示器高度不小于20dp
        val minIndicatorHeight = 20.dp.value
        Dp((visibleItemsCount * itemHeight.value * ratio).coerceAtLeast(minIndicatorHeight))
    }

    val indicatorOffsetY = remember(scrollProgress, indicatorHeight, itemHeight, visibleItemsCount) {
        // The thumb travels over the track height minus its own height; with a 280 dp track, a 70
        // dp thumb and progress 0.5 it sits 105 dp down.
        Dp((visibleItemsCount * itemHeight.value - indicatorHeight.value) * scrollProgress)
    }

    // 同步对齐函数
    suspend fun snapToNearest() {
        // Rounds to the closest row, so an offset of -130 px with 56 px rows targets index 2.
        val targetIndex = calculateIndexFromOffset(itemHeightPx, items, offset.value)
        val targetOffset = -targetIndex * itemHeightPx
        
        // Suspends until the spring settles, so the callback below fires only after the wheel has
        // come to rest.
        offset.animateTo(
            targetValue = targetOffset,
            animationSpec = spring(dampingRatio = 0.8f, stiffness = 200f)
        )
        
        // The callback runs only when the index actually changed, so a snap back onto the same row
        // reports nothing.
        if (currentIndex.value != targetIndex) {
            currentIndex.value = targetIndex
            latestOnSelectedChanged.value(targetIndex, items[targetIndex])
        }
    }

    // 同步初始位置
    LaunchedEffect(safeSelectedIndex) {
        // Moves the wheel without animation and without calling the callback when the caller
        // passes a different index; an index the wheel already shows is left alone.
        if (currentIndex.value != safeSelectedIndex) {
            offset.snapTo(-safeSelectedIndex * itemHeightPx)
            currentIndex.value = safeSelectedIndex
        }
    }

    // 手势处理
    val gestureModifier = Modifier.pointerInput(items) {
        // Each drag event launches its own coroutine that snaps the offset, so the wheel follows
        // the finger with no animation; every row crossed is reported immediately.
        detectVerticalDragGestures(
            onDragStart = { 
                velocityTracker.resetTracking()
            },
            onVerticalDrag = { change, dragAmount ->
                change.consume()
                // 记录滑动位置信息
                velocityTracker.addPosition(change.uptimeMillis, change.position)
                coroutineScope.launch {
                    val maxOffset = 0f
                    val minOffset = -(items.size - 1) * itemHeightPx
                    
                    // Clamping keeps the offset inside the first-to-last item range, so dragging
                    // past an end just stops there.
                    val newOffset = (offset.value + dragAmount).coerceIn(minOffset, maxOffset)
                    offset.snapTo(newOffset)
                    
                    val newIndex = calculateIndexFromOffset(itemHeightPx, items, newOffset)
                    if (currentIndex.value != newIndex) {
                        currentIndex.value = newIndex
                        latestOnSelectedChanged.value(newIndex, items[newIndex])
                    }
                }
            },
            onDragEnd = {
                // 计算滑动速度
                val velocity = velocityTracker.calculateVelocity().y
                coroutineScope.launch {
                    val maxOffset = 0f
                    val minOffset = -(items.size - 1) * itemHeightPx
                    
                    // The velocity is in pixels per second; slower releases skip the fling and
                    // only snap.
                    if (abs(velocity) > 500f) { // 惯性阈值
                        val decay = exponentialDecay<Float>(
                            frictionMultiplier = 3f,
                            absVelocityThreshold = 0.5f
                        )
                        
                        // Bounds are set for the fling, so the decay stops at either end. They
                        // are cleared afterwards.
                        offset.updateBounds(minOffset, maxOffset)
                        // The finally block clears the bounds even if the decay is cancelled, for
                        // example by a new gesture, so later drags and snaps are not limited by
                        // them.
                        val animationResult = try {
                            offset.animateDecay(velocity, decay)
                        } finally {
                            offset.updateBounds(null, null)
                        }
                        
                        // 边界回弹逻辑
                        if (offset.value < minOffset) {
                            // The bounds should already stop the decay at the ends; these checks
                            // clamp the value again before snapping.
                            offset.snapTo(minOffset)
                        } else if (offset.value > maxOffset) {
                            offset.snapTo(maxOffset)
                        }
                    }

                    // 执行精准吸附
                    snapToNearest()
                }
            }
        )
    }

    // The wheel is exactly visibleItemsCount rows tall, and clipping hides items translated beyond
    // that height.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(itemHeight * visibleItemsCount)
            .clipToBounds()
            .then(gestureModifier),
        contentAlignment = alignment
    ) {

        // 选中背景
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(itemHeight)
                .clip(shape ?: RectangleShape)
                .background(backgroundColor, shape ?: RectangleShape)
        )

        // 渲染项目列表
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = alignment) {
            // Positions are measured in pixels from the centre row. Alpha and scale fall linearly
            // to 0.3 and 0.8 at center rows away. For example, with 5 visible rows an item one row
            // off gets alpha 0.65 and scale 0.9.
            items.forEachIndexed { index, item ->
                val itemPosition = index * itemHeightPx + offset.value
                val center = visibleItemsCount / 2
                val distanceFromCenter = abs(itemPosition)
                val maxDistance = center * itemHeightPx
                val normalizedDistance = (distanceFromCenter / maxDistance).coerceIn(0f, 1f)
                val alpha = (1f - normalizedDistance * 0.7f).coerceIn(0.3f, 1f)
                val scale = (1f - normalizedDistance * 0.2f).coerceIn(0.8f, 1f)
                // Exactly one item can be within half a row of the centre at a time, except at the
                // exact midpoint between two rows, where neither is.
                val isSelected = distanceFromCenter < (itemHeightPx / 2)

                // Only items within center + 1 rows are composed. With 5 visible rows that is
                // anything under 3 rows away, which includes the partly visible neighbours just
                // outside the edges.
                if (abs(itemPosition) < ((center + 1) * itemHeightPx)) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(itemHeight)
                            .graphicsLayer {
                                // Item boxes are laid out in the aligned position and then shifted
                                // by the layer. Because of that, scrolling changes only drawing
                                // properties, not layout.
                                translationY = itemPosition
                                // When isScaleX is true the scale is applied to both axes;
                                // otherwise items keep full size and only fade.
                                scaleX = if (isScaleX) scale else 1f
                                scaleY = if (isScaleX) scale else 1f
                                this.alpha = alpha
                            },
                        contentAlignment = alignment
                    ) {
                        itemContent(item, isSelected, alpha, scale)
                    }
                }
            }
        }

        // 渐变遮罩
        if (showGradient) {
            // Each fade covers the rows above or below the centre row, fading from opaque white at
            // the outer edge to transparent next to the selected row.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(itemHeight * (visibleItemsCount / 2))
                    .align(Alignment.TopCenter)
                    .background(Brush.verticalGradient(
                        listOf(Color.White, Color.White.copy(alpha = 0.8f), Color.Transparent)
                    ))
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(itemHeight * (visibleItemsCount / 2))
                    .align(Alignment.BottomCenter)
                    .background(Brush.verticalGradient(
                        listOf(Color.Transparent, Color.White.copy(alpha = 0.8f), Color.White)
                    ))
            )
        }

        // 指示器
        if (showIndicator && items.size > visibleItemsCount) {
            // The indicator is drawn only when the list is longer than the visible window, since
            // otherwise the thumb would fill the whole track.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = indicatorPadding)
                    .width(indicatorWidth)
                    .fillMaxHeight()
            ) {
                // 背景轨道
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(indicatorTrackColor, RoundedCornerShape(indicatorWidth / 2))
                )
                // 动态指示块
                Box(
                    modifier = Modifier
                        .offset(y = indicatorOffsetY)
                        .height(indicatorHeight)
                        .width(indicatorWidth)
                        .background(indicatorColor, RoundedCornerShape(indicatorWidth / 2))
                        .graphicsLayer { alpha = 0.8f }
                )
            }
        }
    }
}

/**
 * 根据偏移量计算索引
 */
private fun calculateIndexFromOffset(itemHeightPx: Float, items: List<*>, offset: Float): Int {
    // Negating turns the non-positive offset into a row count, and clamping keeps any overshoot at
    // the first or last index.
    return (-offset / itemHeightPx)
        .roundToInt()
        .coerceIn(0, items.size - 1)
}
