package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// The failed state's panel (BackupStateLambda kind 1): its message in the error colour; a tap retries.
object ErrorText {
    @JvmStatic
    @Composable
    fun errorPanel(modifier: Modifier = Modifier, message: String, onRetry: NoArgCallback) {
        Text(message, modifier.clickable { onRetry.invoke() }, color = MaterialTheme.colorScheme.error)
    }
}

object StatePanels {
    // The loading indicator (ProgressViews): shown, turning, while loading.
    @JvmStatic
    @Composable
    fun indicator(size: Int, loading: Boolean) {
        if (loading) CircularProgressIndicator(Modifier.size(size.dp))
    }
}

// The retry of a failed state's panel: hands the screen's action its reload (as ConstantEmitter hands a target
// the constant of its kind, which are not in the build).
class ReloadEmitter(private val action: Action) : NoArgCallback {
    override fun invoke(): Any? = action.invoke(Refresh.INSTANCE)
}
