/*
 * Compose observable values, each with the initial value shown; composables that read one
 * recompose when it is set.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf

internal class CatalogUiState {

    val loading: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Both progress values start at 1f; mutableFloatStateOf keeps the float unboxed.
     */
    val loadingProgress = mutableFloatStateOf(1f)
    val refreshing: MutableState<Boolean> = mutableStateOf(false)
    val refreshProgress = mutableFloatStateOf(1f)
    val expanded: MutableState<Boolean> = mutableStateOf(false)
    val contentColor: MutableState<h07> = mutableStateOf(h07.b)
    val selected: MutableState<Boolean> = mutableStateOf(false)
    val backgroundColor: MutableState<bl0> = mutableStateOf(bl0.g)
}
