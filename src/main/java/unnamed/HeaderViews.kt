package unnamed

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil3.ImageLoader
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.toBitmap
import dev.halim.shelfdroid.ShelfdroidApplication

// An item's header (DispatchingLambda case 3's piece): the cover over the title and the author. The keys name the
// shared elements that pair the list with the detail; no shared-transition scope is set up here, so they go unused.
object HeaderViews {
    @JvmStatic
    @Composable
    fun coverHeader(modifier: Modifier, cover: String, coverKey: String, title: String, titleKey: String, author: String,
        authorKey: String = "") {
        Column(modifier) {
            CoverImage(cover, 160.dp)
            Text(title, style = MaterialTheme.typography.titleLarge)
            Text(author, style = MaterialTheme.typography.bodyMedium)
        }
    }
}

// A cover loaded through the app's image loader (ItemApiClient.coverUrl's address); empty until it has loaded.
@Composable
fun CoverImage(url: String, size: Dp) {
    val context = LocalContext.current
    var bitmap by remember(url) { mutableStateOf<ImageBitmap?>(null) }
    LaunchedEffect(url) {
        if (url.isEmpty()) return@LaunchedEffect
        val app = context.applicationContext as? ShelfdroidApplication ?: return@LaunchedEffect
        val loader = app.component.imageLoader.get() as ImageLoader
        val result = runCatching { loader.execute(ImageRequest.Builder(context).data(Uri.parse(url)).build()) }.getOrNull()
        bitmap = (result as? SuccessResult)?.image?.toBitmap()?.asImageBitmap()
    }
    Box(Modifier.size(size)) {
        bitmap?.let { Image(it, contentDescription = null, modifier = Modifier.size(size)) }
    }
}
