/*
 * Turns the flat values that Java callers hold into foundation and material3 calls: dp arrive as
 * floats, colors and text units as packed longs, enum values as ints or strings, and omitted
 * parameters as bits of a mask. The private decoders color, textUnit and overflow test their mask
 * bit before reading the value, so a set bit yields the library default whatever the value holds.
 * text, styledText and icon also treat a null modifier or style like a set bit. keyboardOptions
 * and menuAnchor find the matching library value by comparing hash codes against a fixed candidate
 * list, and fall back when nothing matches.
 */
@file:JvmName("ComposeBridgeK")
@file:OptIn(ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

// Calls of foundation/material3 functions whose JVM names are mangled, for the Java holders.

fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

/**
 * Every float in these sizing and padding helpers is read as dp, so width(m, 48f) gives
 * m.width(48.dp).
 */
fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

fun size(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)

/**
 * The order follows sizeIn: both minimums first, then both maximums, with width before height in
 * each pair.
 */
fun sizeIn(modifier: Modifier, minWidth: Float, minHeight: Float, maxWidth: Float, maxHeight: Float): Modifier =
    modifier.sizeIn(minWidth.dp, minHeight.dp, maxWidth.dp, maxHeight.dp)

fun heightIn(modifier: Modifier, min: Float, max: Float): Modifier = modifier.heightIn(min.dp, max.dp)

/**
 * The overloads differ by count: one float pads all four sides, two give horizontal then vertical,
 * and four give start, top, end, bottom.
 */
fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
    modifier.padding(horizontal.dp, vertical.dp)

fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
    modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

/**
 * The long is taken as the raw Color value and reinterpreted as unsigned bits. A set bit gives
 * Color.Unspecified, which Text treats as not given.
 */
private fun color(value: Long, mask: Int, bit: Int): Color =
    if (mask and bit != 0) Color.Unspecified else Color(value.toULong())

/**
 * The low 32 bits hold the float's bits and the high 32 bits pick the unit: 1 is sp, 2 is em, and
 * anything else is Unspecified. For example, a high word of 1 with the bits of 14f yields 14.sp.
 */
private fun textUnit(packed: Long, mask: Int, bit: Int): TextUnit {
    if (mask and bit != 0) return TextUnit.Unspecified
    // toInt keeps only the low 32 bits, so the unit tag never disturbs the float.
    val value = Float.fromBits(packed.toInt())
    return when (packed ushr 32) {
        1L -> value.sp
        2L -> value.em
        else -> TextUnit.Unspecified
    }
}

/**
 * Only 2 to 5 pick another mode; 1, any other number and a set bit all give Clip.
 */
private fun overflow(value: Int, mask: Int, bit: Int): TextOverflow =
    if (mask and bit != 0) TextOverflow.Clip else when (value) {
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        4 -> TextOverflow.StartEllipsis
        5 -> TextOverflow.MiddleEllipsis
        else -> TextOverflow.Clip
    }

// material3 Text(String) with the parameters the tree passes; mask is the default mask of the 18 parameters.
@Composable
fun text(
    text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
    textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
    style: TextStyle?, mask: Int
) {
    // Each mask bit stands for one parameter position of Text, and a set bit discards the matching
    // argument: mask 0x4000 gives maxLines Int.MAX_VALUE even when maxLines is 3. Bits for
    // positions this wrapper does not take, such as 0x1 and 0x8, are never read. While bit 0x400
    // is clear, textAlign must be a TextAlign or null, or the cast throws.
    Text(
        text,
        if (mask and 0x2 != 0 || modifier == null) Modifier else modifier,
        color(color, mask, 0x4),
        fontSize = textUnit(fontSize, mask, 0x10),
        fontWeight = if (mask and 0x40 != 0) null else fontWeight,
        letterSpacing = textUnit(letterSpacing, mask, 0x100),
        textAlign = if (mask and 0x400 != 0) null else textAlign as TextAlign?,
        lineHeight = textUnit(lineHeight, mask, 0x800),
        overflow = overflow(overflow, mask, 0x1000),
        softWrap = if (mask and 0x2000 != 0) true else softWrap,
        maxLines = if (mask and 0x4000 != 0) Int.MAX_VALUE else maxLines,
        minLines = if (mask and 0x8000 != 0) 1 else minLines,
        style = if (mask and 0x20000 != 0 || style == null) LocalTextStyle.current else style,
    )
}

// material3 Text(AnnotatedString) with the parameters the tree passes; mask is the default mask of the 19 parameters.
@Composable
fun styledText(
    text: AnnotatedString, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long,
    textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
    inlineContent: Map<String, androidx.compose.foundation.text.InlineTextContent>?,
    onTextLayout: ((androidx.compose.ui.text.TextLayoutResult) -> Unit)?, style: TextStyle?, mask: Int
) {
    // This uses the same scheme as text, but without fontWeight the later bits differ: 0x10000 is
    // inlineContent, 0x20000 is onTextLayout and 0x40000 is style. A null map becomes empty and a
    // null callback becomes a no-op.
    Text(
        text,
        if (mask and 0x2 != 0 || modifier == null) Modifier else modifier,
        color(color, mask, 0x4),
        fontSize = textUnit(fontSize, mask, 0x10),
        letterSpacing = textUnit(letterSpacing, mask, 0x100),
        textAlign = if (mask and 0x400 != 0) null else textAlign as TextAlign?,
        lineHeight = textUnit(lineHeight, mask, 0x800),
        overflow = overflow(overflow, mask, 0x1000),
        softWrap = if (mask and 0x2000 != 0) true else softWrap,
        maxLines = if (mask and 0x4000 != 0) Int.MAX_VALUE else maxLines,
        minLines = if (mask and 0x8000 != 0) 1 else minLines,
        inlineContent = if (mask and 0x10000 != 0 || inlineContent == null) mapOf() else inlineContent,
        onTextLayout = if (mask and 0x20000 != 0 || onTextLayout == null) ({}) else onTextLayout,
        style = if (mask and 0x40000 != 0 || style == null) LocalTextStyle.current else style,
    )
}

// material3 ModalBottomSheet with the parameters that the tree's only call does not leave to their defaults.
@Composable
fun modalBottomSheet(onDismissRequest: () -> Unit, sheetState: SheetState, content: @Composable ColumnScope.() -> Unit) {
    // Only dismissal, state and content are passed; every other sheet parameter keeps its library
    // default.
    ModalBottomSheet(onDismissRequest, sheetState = sheetState, content = content)
}

// KeyboardOptions(keyboardType, imeAction) from their packed values; mask bits 2 and 3 clear mean they are given.
fun keyboardOptions(keyboardType: Int, imeAction: Int, mask: Int): KeyboardOptions {
    // KeyboardType wraps an Int, so its hashCode equals that Int, and the caller's raw value can
    // be matched against it; ImeAction is matched the same way.
    val types = listOf(
        KeyboardType.Text, KeyboardType.Ascii, KeyboardType.Number, KeyboardType.Phone, KeyboardType.Uri,
        KeyboardType.Email, KeyboardType.Password, KeyboardType.NumberPassword, KeyboardType.Decimal
    )
    val actions = listOf(
        ImeAction.Default, ImeAction.None, ImeAction.Go, ImeAction.Search, ImeAction.Send, ImeAction.Previous,
        ImeAction.Next, ImeAction.Done
    )
    // The mask test sits inside each predicate, so a set bit lets no candidate match and the field
    // falls back to Unspecified. A value outside the list does the same.
    return KeyboardOptions(
        keyboardType = types.firstOrNull { mask and 4 == 0 && it.hashCode() == keyboardType } ?: KeyboardType.Unspecified,
        imeAction = actions.firstOrNull { mask and 8 == 0 && it.hashCode() == imeAction } ?: ImeAction.Unspecified,
    )
}

// ExposedDropdownMenuBoxScope.menuAnchor(type) with the anchor type given by its string value.
fun menuAnchor(scope: ExposedDropdownMenuBoxScope, modifier: Modifier, type: String): Modifier {
    val types = listOf(
        ExposedDropdownMenuAnchorType.PrimaryNotEditable, ExposedDropdownMenuAnchorType.PrimaryEditable,
        ExposedDropdownMenuAnchorType.SecondaryEditable
    )
    // A match rests on the anchor type and the string having equal hash codes; a string that
    // matches none of the three gives PrimaryNotEditable.
    val anchorType = types.firstOrNull { it.hashCode() == type.hashCode() } ?: ExposedDropdownMenuAnchorType.PrimaryNotEditable
    // menuAnchor is a member of the box scope, so it can only be reached inside with(scope).
    return with(scope) { modifier.menuAnchor(anchorType) }
}

// ExposedDropdownMenuBoxScope.ExposedDropdownMenu with the parameters the tree's calls do not leave to their defaults.
@Composable
fun exposedDropdownMenu(
    scope: ExposedDropdownMenuBoxScope, expanded: Boolean, onDismissRequest: () -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    // ExposedDropdownMenu is also a scope member; omitted parameters such as modifier keep their
    // defaults.
    with(scope) { ExposedDropdownMenu(expanded, onDismissRequest, content = content) }
}

// material3 Icon(Painter); mask bits 2 and 3 mean the default modifier and tint.
@Composable
fun icon(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, mask: Int) {
    // A null modifier is treated like its set bit. Otherwise tint is read as a raw Color value, so
    // a given long gives the same color here as in text.
    Icon(
        painter, contentDescription, if (mask and 4 != 0 || modifier == null) Modifier else modifier,
        if (mask and 8 != 0) LocalContentColor.current else Color(tint.toULong())
    )
}

// material3 rememberDatePickerState with the initial date, year range and selectable dates.
@Composable
fun rememberDatePickerState(initialSelectedDateMillis: Long?, yearRange: IntRange, selectableDates: SelectableDates): DatePickerState =
    androidx.compose.material3.rememberDatePickerState(
        initialSelectedDateMillis, yearRange = yearRange, selectableDates = selectableDates
    )

// material3 DatePickerDialog with the parameters the tree's calls do not leave to their defaults.
@Composable
fun datePickerDialog(
    onDismissRequest: () -> Unit, confirmButton: @Composable () -> Unit, dismissButton: (@Composable () -> Unit)?,
    content: @Composable ColumnScope.() -> Unit
) {
    // dismissButton is passed through as given, so null leaves the dialog without one; the other
    // parameters keep their defaults.
    DatePickerDialog(onDismissRequest, confirmButton, dismissButton = dismissButton, content = content)
}
