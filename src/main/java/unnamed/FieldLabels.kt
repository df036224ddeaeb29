package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

// Label slots of the RSS feed form's text fields: the tree's labels (EditActionComposable cases 18-21).
object FieldLabels {
    @JvmField
    val FEED_URL: @Composable () -> Unit = { EditActionComposable(18).invoke(currentComposer, 0) }

    @JvmField
    val OWNER_NAME: @Composable () -> Unit = { EditActionComposable(19).invoke(currentComposer, 0) }

    @JvmField
    val OWNER_EMAIL: @Composable () -> Unit = { EditActionComposable(20).invoke(currentComposer, 0) }

    // the open feed's read-only field, which shows its public URL
    @JvmField
    val DESCRIPTION: @Composable () -> Unit = { EditActionComposable(21).invoke(currentComposer, 0) }
}
