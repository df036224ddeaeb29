@file:JvmName("ComposeBridgeS")

package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

// Modifier functions with value-class (mangled) JVM names, callable from Java.
@JvmName("clickable")
fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Role?, onClick: () -> Unit): Modifier =
    modifier.clickable(enabled, onClickLabel, role, onClick = onClick)

@JvmName("toggleable")
fun toggleable(modifier: Modifier, value: Boolean, enabled: Boolean, role: Role?, onValueChange: (Boolean) -> Unit): Modifier =
    modifier.toggleable(value, enabled, role, onValueChange = onValueChange)

// toggleable with a tree Role, read as the real Role of its value (Button 0, Checkbox 1, Switch 2, RadioButton 3,
// Tab 4, Image 5, DropdownList 6).
fun toggleable(modifier: Modifier, value: Boolean, enabled: Boolean, role: unnamed.Role, onValueChange: (Boolean) -> Unit): Modifier =
    toggleable(modifier, value, enabled,
        listOf(Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image, Role.DropdownList)[role.value], onValueChange)
