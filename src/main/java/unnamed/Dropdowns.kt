package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// material3's ExposedDropdownMenuBox as callers reach it through this renamed holder.
object Dropdowns {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    @JvmStatic
    fun ExposedDropdownBox(expanded: Boolean, onExpandedChange: (Boolean) -> Unit, modifier: Modifier = Modifier,
        content: @Composable ExposedDropdownMenuBoxScope.() -> Any?) {
        ExposedDropdownMenuBox(expanded, onExpandedChange, modifier) { content() }
    }
}
