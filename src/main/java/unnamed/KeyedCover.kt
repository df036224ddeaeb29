package unnamed

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag

// The mini player's cover (ActionButtons.CoverImage): the app's cover (HeaderViews' CoverImage, through its image
// loader) in a square of the cover's shape, keyed by its name, as high as the modifier makes it.
@Composable
fun KeyedCover(modifier: Modifier, url: String, key: String, shape: Shape) {
    BoxWithConstraints(modifier.aspectRatio(1f).testTag(key).clip(shape)) {
        CoverImage(url, maxHeight)
    }
}
