package unnamed


import androidx.compose.foundation.gestures.ScrollScope
import kotlin.math.abs
import androidx.compose.animation.core.AnimationSpec

suspend fun scrollToIndexAnimation(
    scope: ScrollScope,
    scrollState: LazyScrollState,
    index: Int,
    scrollOffset: Float,
    animationSpec: AnimationSpec<Float>
) {
    val layoutInfo = ScrollLayoutInfo(scope, scrollState)
    val targetIndex = index

    // Registra o índice alvo como pendente
    scrollState.pending.record(scrollState.indexForKey(targetIndex))

    val forward = targetIndex > scrollState.currentIndex

    // Quantidade de itens visíveis a partir do índice atual
    val atualIndexInLane = scrollState.currentIndex
    // Count of visible items from the current index: current 10 and last visible 14 give 5.
    val lastVisible = layoutInfo.lastVisible() - atualIndexInLane + 1
    val distance = abs(targetIndex - atualIndexInLane)

    // Se o alvo está muito longe, cria um hop curto antes de animar
    if ((forward && targetIndex > layoutInfo.lastVisible() ||
                !forward && targetIndex < scrollState.currentIndex) && distance >= 3
    ) {
        // Forward: current 10, 5 visible, target 30 gives hop 25, never behind current. Backward:
        // target 2 gives min(7, 10) = 7.
        val hopIndex = if (forward) {
            maxOf(targetIndex - lastVisible, atualIndexInLane)
        } else {
            minOf(lastVisible + targetIndex, atualIndexInLane)
        }
        layoutInfo.jumpTo(hopIndex)
    }

    // Posição final planejada
    val targetPos = layoutInfo.itemSize(targetIndex) + scrollOffset
    val animState = ScrollAnimationState()

    // Anima de 0 até a posição alvo
    ShelfHelpers.animateFloatValueDefaults(
        0.0f,
        targetPos,
        animationSpec,
        ScrollAnimationFrame(animState, layoutInfo)
    )
}
