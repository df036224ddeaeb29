package unnamed;

import androidx.compose.ui.Alignment;
import kotlin.jvm.functions.Function2;

/** The ComposeUiNode setters and the start alignment of UiConstants, under other names. */
public final class UiKeys {
    public static final Function2 setPolicy = UiConstants.SET_MEASURE_POLICY;
    public static final Function2 setLocals = UiConstants.SET_LOCALS;
    public static final Function2 setKeyHash = UiConstants.SET_COMPOSITE_KEY_HASH;
    public static final Function2 setModifier = UiConstants.SET_MODIFIER;
    public static final Alignment.Horizontal start = UiConstants.START;
}
