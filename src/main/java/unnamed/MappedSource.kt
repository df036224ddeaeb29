package unnamed

import app.cash.sqldelight.Query
import app.cash.sqldelight.coroutines.asFlow
import kotlinx.coroutines.flow.Flow

// A query as a flow that emits it at once and again after each write to its tables (sqldelight's asFlow; FlowUtils.wrap).
class MappedSource(query: Query<*>) : Flow<Query<*>> by query.asFlow()
