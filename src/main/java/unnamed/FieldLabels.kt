package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import dev.halim.shelfdroid.R

// Label slots of the RSS feed form's text fields.
object FieldLabels {
    @JvmField
    val FEED_URL: @Composable () -> Unit = { Text(stringResource(R.string.feed_url)) }

    @JvmField
    val OWNER_NAME: @Composable () -> Unit = { Text(stringResource(R.string.rss_feed_owner_name)) }

    @JvmField
    val OWNER_EMAIL: @Composable () -> Unit = { Text(stringResource(R.string.rss_feed_owner_email)) }

    // the open feed's read-only field, which shows its public URL
    @JvmField
    val DESCRIPTION: @Composable () -> Unit = { Text(stringResource(R.string.public_feed_url)) }
}
