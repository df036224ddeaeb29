package unnamed

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

// The material3 member of the tree's R8-merged ResultKt (not kotlin.ResultKt): ProvideContentColorTextStyle, which
// ScheduleEditorContent restarts (the content color as a packed value, the text style merged into the current one).
object ContentColorTextStyle {
    @Composable
    @JvmStatic
    fun renderContent(color: Long, style: TextStyle, content: Function2<Any?, Any?, Any?>) {
        val merged = LocalTextStyle.current.merge(style)
        CompositionLocalProvider(LocalContentColor provides Color(color.toULong()), LocalTextStyle provides merged) {
            content.invoke(currentComposer, 0)
        }
    }
}
