/*
 * Turns plain floats into dp for padding, wraps a raw Composer for Updater.set, and gives Java a
 * Text call that takes a nullable modifier and style.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

// Compose functions with value-class (mangled) JVM names, callable from Java.
object ComposeBridgeH {
    /**
     * Each float is a dp amount, so 8f pads 8.dp.
     */
    @JvmStatic
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal.dp, vertical.dp)

    /**
     * Updater.set stores the value and runs block on the node only while inserting, or when the
     * value differs from the remembered one.
     */
    @JvmStatic
    fun updaterSet(composer: Composer, value: Any?, block: Function2<Any?, Any?, Unit>) =
        Updater<Any?>(composer).set(value, block)

    /**
     * A null modifier falls back to Modifier, and a null style to the current LocalTextStyle.
     */
    @JvmStatic
    @Composable
    fun text(text: String, modifier: Modifier?, style: TextStyle?) =
        Text(text, modifier ?: Modifier, style = style ?: LocalTextStyle.current)
}
