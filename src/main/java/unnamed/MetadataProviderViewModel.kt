/*
 * Keeps the metadata provider screen's state in one MutableStateFlow and turns user intents into
 * state updates or repository calls. Form edits, selection and dialog changes update the state
 * directly. Save and confirmed delete launch coroutines in viewModelScope that call the repository
 * and then reload the list through loadProviders, which stores either the new providers or a
 * StatusError tagged with the operation. Several intents do nothing while the status is
 * StatusLoading.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MetadataProviderViewModel(
    private val repository: MetadataProviderRepository
) : BaseViewModel() {
    private val _state = MutableStateFlow(MetadataProviderState())
    /**
     * onStart runs refresh whenever sharing starts, so the list reloads on the first collector and
     * again if a new one arrives after the 5-second stop timeout.
     */
    val state: StateFlow<MetadataProviderState> = _state
        .onStart { refresh() }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = MetadataProviderState()
        )

    fun refresh() {
       // Skipping here keeps a refresh from starting a second load while the status is
       // StatusLoading.
       if (_state.value.status is StatusLoading) return
       viewModelScope.launch { loadProviders(ProviderOperation.Load) }
    }

    /**
     * Inside with, value and update act on _state, and return@with ends handling of the current
     * intent early.
     */
    fun onIntent(intent: MetadataProviderIntent) = with(_state) {
        when (intent) {
            LoadProviders, RefreshProviders -> refresh()
            is NameChanged -> update { it.copy(name = intent.value) }
            is ProviderUrlChanged -> update { it.copy(url = intent.value) }
            is DescriptionChanged -> update { it.copy(description = intent.value) }
            is EnabledChanged -> update { it.copy(enabled = intent.value) }
            is ProviderSelected -> {
                val providers = value.providers
                // Only known providers can be selected or deselected
                providers.firstOrNull { it.id == intent.id } ?: return@with
                update { currentState ->
                    val ids = if (intent.selected) {
                        // selectedIds is a Set, so selecting an id twice or deselecting an absent
                        // id leaves it unchanged.
                        currentState.selectedIds + intent.id
                    } else {
                        currentState.selectedIds - intent.id
                    }
                    currentState.copy(selectedIds = ids)
                }
            }
            is RequestProviderDelete -> {
                if (value.status is StatusLoading) return@with
                val selectedProvider = intent.provider
                // Opening the dialog clears any shown error by resetting the status to StatusIdle,
                // and stores a copy of the provider for later confirmation.
                update {
                    it.copy(
                        status = StatusIdle,
                        pendingDelete = ProviderDeleteDialog(MetadataProvider.copyOf(selectedProvider))
                    )
                }
            }
            ConfirmDelete -> {
                // Without an open delete dialog, a confirm is ignored.
                val selectedProvider = value.pendingDelete
                    ?: return@with

                val provider = selectedProvider.provider

                if (value.status is StatusLoading) return@with

                // The dialog closes at once, before the delete runs, and the provider was already
                // read into a local value.
                update { it.copy(pendingDelete = null) }

                viewModelScope.launch {
                    repository.deleteProvider(provider)
                    // The reload is tagged Delete, so a failed reload shows as a delete error.
                    loadProviders(ProviderOperation.Delete)
                }
            }

            SaveProvider -> {
                val current = value

                // Checks use the trimmed text: a name of "  " becomes "" and gives NameRequired.
                // The name is checked first, so if both fields are blank only the name error
                // appears.
                val name = current.name.trim()
                val url = current.url.trim()

                if (name.isBlank()) {
                    setError(MetadataErrorCode.CustomMetadataProviderNameRequired)
                    return@with
                }

                if (url.isBlank()) {
                    setError(MetadataErrorCode.CustomMetadataProviderUrlRequired)
                    return@with
                }

                if (current.status is StatusLoading) return@with

                viewModelScope.launch {
                    // The trimmed name and url are passed along with the whole state read at
                    // intent time.
                    repository.addProvider(name, url, current)
                    loadProviders(ProviderOperation.Create)
                }
            }
            DismissError -> update {
                it.copy(
                    status = StatusIdle
                )
            }

            DismissDelete -> update {
                it.copy(
                    pendingDelete = null
                )
            }

            // Clears the form fields and the selection but keeps copies of the providers, and
            // leaves status and pendingDelete as they are.
            ResetForm -> update {
                it.copy(
                    providers = it.providers.map { provider -> MetadataProvider.copyOf(provider) },
                    name = "",
                    url = "",
                    description = "",
                    enabled = false,
                    selectedIds = emptySet()
                )
            }
        }
    }

    fun setError(error: MetadataErrorCode) {
        _state.update {
            // Errors set here always have a null message and are tagged as Create.
            it.copy(status = StatusError(null, error, ProviderOperation.Create))
        }
    }

    suspend fun loadProviders(operation: ProviderOperation) {

        val result = repository.getProviders()

        // On success only the providers change, so the status keeps whatever value it had.
        result.onSuccess { providers -> _state.update { it.copy(providers = providers) } }

        result.onFailure { err ->
            _state.update {
                it.copy(
                    status = errorOf(err, operation)
                )
            }
        }
    }

    companion object {
        @JvmStatic
        fun errorOf(e: Throwable, w: ProviderOperation): StatusError {
            return StatusError(
                e.message,
                when (e) {
                    is MetadataException -> e.code
                    else -> null
                },
                w
            )
        }
    }
}
