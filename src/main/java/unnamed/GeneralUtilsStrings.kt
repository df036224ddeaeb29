@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import android.content.res.Resources
import androidx.compose.runtime.Composer

// A string resource read in composition: moved out of the R8-merged GeneralUtils (left out), whose other
// members are unrelated.
object GeneralUtils {
  @JvmStatic fun getStringRes(id: Int, composer: Composer): String {
    val v = composer.consume(Actions.localResources)
    val v1 = v as Resources
    return v1.getString(id)
  }
}
