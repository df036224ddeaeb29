package unnamed

import android.os.Build
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

// The app's theme: dark or light, with the system's dynamic colors where asked for and available (Android 12+), over
// its background.
object Switches {
    @JvmStatic
    @Composable
    fun render(darkTheme: Boolean, dynamicColor: Boolean, content: @Composable () -> Any?) {
        val context = LocalContext.current
        val colors = when {
            dynamicColor && Build.VERSION.SDK_INT >= 31 ->
                if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
            darkTheme -> darkColorScheme()
            else -> lightColorScheme()
        }
        // the root paints the theme's background, and its content color, under the content
        MaterialTheme(colorScheme = colors) { Surface(Modifier.fillMaxSize(), color = colors.background) { content() } }
    }
}
