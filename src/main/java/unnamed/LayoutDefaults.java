/*
 * Exposes UiConstants' ComposeUiNode setters and alignments as static fields. The first use of
 * this class initializes UiConstants, and each field keeps the value UiConstants held at that
 * moment.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import kotlin.jvm.functions.Function2;

/** The ComposeUiNode setters and alignments of UiConstants, under other names. */
public final class LayoutDefaults {
    public static final Function2 SET_MEASURE_POLICY = UiConstants.SET_MEASURE_POLICY;
    public static final Function2 SET_LOCAL_MAP = UiConstants.SET_LOCALS;
    public static final Function2 SET_KEY_HASH = UiConstants.SET_COMPOSITE_KEY_HASH;
    public static final Function2 SET_MODIFIER = UiConstants.SET_MODIFIER;
    public static final Alignment.Horizontal START = UiConstants.START;
    public static final Alignment TOP_START = UiConstants.TOP_START;
}
