/*
 * Runs five suspend blocks inside one continuation class, covering a data store, a library update
 * and SQL row reads, and picks the block by function. invoke makes a new instance with the same
 * arguments for every function and starts it with Unit. invokeSuspend then resumes by label, and
 * each block saves into caseIndex whatever it needs after a suspension before it sets the next
 * label. Blocks 0 and 1 read, version, transform and write store data. Block 2 turns a library
 * form into a partial update request, sends it and merges the reply into the repository, while
 * blocks 3 and 4 walk a cursor into a list or a single row.
 */
package unnamed

import java.io.Serializable
import java.util.ArrayList
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor

// One continuation class serving several blocks, chosen by [function];
// [label] is the resume point and [caseIndex] the value carried across a suspension.
@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
public class DataStoreUpdateContinuation : SuspendLambdaBase, Function1<Any?, Any?> {
   public var label: Byte = 0
   public val function: Byte
   /**
    * For blocks 2 and 3 the constructor puts the repository or the RowQuery here, and neither
    * block overwrites it; blocks 0, 1 and 4 reuse it for the holder, snapshot, transformed value
    * or row they need after a resume.
    */
   public var caseIndex: Any? = null
   public val arg0: Any?
   public val arg1: Any?
   public val arg2: Any?

   public constructor(initialState: Any?, first: Serializable, second: Any?, third: Any?, completion: TaskContinuation, function: Byte) : super(1, completion) {
      this.function = function;
      this.caseIndex = initialState;
      this.arg0 = first;
      this.arg1 = second;
      this.arg2 = third;
   }

   /**
    * Only block 1 uses this shape: store goes to arg1 and context to arg0, the reverse of the
    * parameter order, and function is fixed to 1.
    */
   public constructor(store: StoreCore, context: TaskContext, transform: Callback2, completion: TaskContinuation) : super(1, completion) {
      this.function = 1.toByte();
      this.arg1 = store;
      this.arg0 = context;
      this.arg2 = transform;
   }

   /**
    * Used by blocks 0 and 4, which keep all their inputs in arg0 to arg2 and start with caseIndex
    * null.
    */
   public constructor(first: Any?, second: Any?, third: Any?, completion: TaskContinuation, function: Byte) : super(1, completion) {
      this.function = function;
      this.arg0 = first;
      this.arg1 = second;
      this.arg2 = third;
   }

   /**
    * Each branch casts the stored arguments back to the types its block expects and passes them
    * through the matching constructor, so argument positions must stay in step with both the
    * constructors and invokeSuspend.
    */
   public override fun invoke(completion: Any?): Any? {
      when (this.function.toInt()) {
         0 -> {
            return DataStoreUpdateContinuation(this.arg0 as ObjectHolder, this.arg1 as StoreCore, this.arg2 as IntHolder, completion as TaskContinuation, 0).invokeSuspend(Unit)
         }
         1 -> {
            // arg1 and arg0 are swapped here to match the constructor's (store, context) order,
            // which puts them back into the same fields.
            return DataStoreUpdateContinuation(this.arg1 as StoreCore, this.arg0 as TaskContext, this.arg2 as Callback2, completion as TaskContinuation).invokeSuspend(Unit)
         }
         2 -> {
            return DataStoreUpdateContinuation(this.caseIndex as LibraryRepository, this.arg0 as String, this.arg1 as LibraryEdit, this.arg2 as LibraryForm, completion as TaskContinuation, 2).invokeSuspend(Unit)
         }
         3 -> {
            return DataStoreUpdateContinuation(this.caseIndex as RowQuery, this.arg0 as ArrayList<*>, this.arg1 as Query<*>, this.arg2 as SqlCursor, completion as TaskContinuation, 3).invokeSuspend(Unit)
         }
         else -> {
            return DataStoreUpdateContinuation(this.arg0 as RowQuery, this.arg1 as Query<*>, this.arg2 as SqlCursor, completion as TaskContinuation, 4).invokeSuspend(Unit)
         }
      }
   }

   public override fun invokeSuspend(result: Any?): Any? {
      when (this.function.toInt()) {
         0 -> {
            var versionRef: IntHolder = this.arg2 as IntHolder
            val dataRef: ObjectHolder = this.arg0 as ObjectHolder
            val store: StoreCore = this.arg1 as StoreCore
            val writtenVersion: Any?
            val step: Int = this.label.toInt()
            // Label 3 means the corruption rewrite suspended: the version holder was saved in
            // caseIndex, and the write's result is the new version.
            if (step == 3) {
               versionRef = this.caseIndex as IntHolder
               ResultSupport.rethrowIfFailure(result)
               writtenVersion = result
            } else {
               if (step != 0 && step != 1 && step != 2) {
                  StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                  return null
               }
               if (step == 0) {
                  ResultSupport.rethrowIfFailure(result)
               }
               // The try covers the locked read, the version lookup and the resumes at labels 1
               // and 2, so a DataCorruptionException delivered as a failed result on resume also
               // ends in the rewrite below.
               try {
                  val versionTarget: IntHolder
                  val versionValue: Any?
                  if (step == 2) {
                     versionTarget = this.caseIndex as IntHolder
                     ResultSupport.rethrowIfFailure(result)
                     versionValue = result
                  } else {
                     val dataTarget: ObjectHolder
                     val readValue: Any?
                     if (step == 1) {
                        dataTarget = this.caseIndex as ObjectHolder
                        ResultSupport.rethrowIfFailure(result)
                        readValue = result
                     } else {
                        // dataRef is kept in caseIndex before the locked read, so a resume at
                        // label 1 can still store the read value into it.
                        this.caseIndex = dataRef
                        this.label = 1
                        readValue = (store.coordinatorLazy.value as ProcessCoordinator).runLocked(SwitchSuspendLambda(3, null, 2), this)
                        if (readValue === COROUTINE_SUSPENDED) {
                           return COROUTINE_SUSPENDED
                        }
                        dataTarget = dataRef
                     }
                     dataTarget.value = readValue
                     val versionSource: VersionSource = store.versionSource()
                     this.caseIndex = versionRef
                     this.label = 2
                     versionValue = versionSource.currentVersion()
                     if (versionValue === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                     }
                     versionTarget = versionRef
                  }
                  // On the normal path the data was read and the version is stored as an Int, and
                  // no write happens.
                  versionTarget.value = (versionValue as Number).toInt()
                  return Unit
               } catch (corruption: DataCorruptionException) {
                  // corrupted data: the held value is written again below
               }
               // If the failure came from the locked read itself, dataRef.value still holds
               // whatever the caller put there before this block ran.
               val currentData: Any? = dataRef.value
               this.caseIndex = versionRef
               this.label = 3
               // The write's result is taken as the new version number, and versionRef is saved
               // first so a resume at label 3 can set it.
               writtenVersion = store.writeData(currentData, true, this)
               if (writtenVersion === COROUTINE_SUSPENDED) {
                  return COROUTINE_SUSPENDED
               }
            }
            versionRef.value = (writtenVersion as Number).toInt()
            return Unit
         }
         1 -> {
            // Block 1 reads the current snapshot and runs the caller's transform on it under
            // context. It writes the transformed value only when it differs from the snapshot
            // value, and returns the transformed value either way.
            val store: StoreCore = this.arg1 as StoreCore
            val step: Int = this.label.toInt()
            val snapshot: DataSnapshot
            val transformed: Any?
            if (step == 2) {
               snapshot = this.caseIndex as DataSnapshot
               ResultSupport.rethrowIfFailure(result)
               transformed = result
            } else {
               val readResult: Any?
               if (step == 0) {
                  ResultSupport.rethrowIfFailure(result)
                  this.label = 1
                  // A suspended read resumes at label 1 with the DataSnapshot as the result.
                  readResult = store.readState(true, this)
                  if (readResult === COROUTINE_SUSPENDED) {
                     return COROUTINE_SUSPENDED
                  }
               } else if (step == 1) {
                  ResultSupport.rethrowIfFailure(result)
                  readResult = result
               } else if (step == 3) {
                  // Label 3 is a resume after the write; the transformed value saved before
                  // writing is the block's result.
                  val saved: Any? = this.caseIndex
                  ResultSupport.rethrowIfFailure(result)
                  return saved
               } else {
                  StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                  return null
               }
               snapshot = readResult as DataSnapshot
               val context: TaskContext = this.arg0 as TaskContext
               val block: SwitchTransformLambda = SwitchTransformLambda(this.arg2 as Callback2, snapshot, null, 15)
               // The snapshot is saved because the hash check after the transform still needs it
               // if runWithContext suspends.
               this.caseIndex = snapshot
               this.label = 2
               transformed = CoroutineHelpers.runWithContext(context, block, this)
               if (transformed === COROUTINE_SUSPENDED) {
                  return COROUTINE_SUSPENDED
               }
            }
            val stored: Any? = snapshot.value
            // The snapshot value's current hash, with 0 for null, must still equal storedHash. If
            // the transform changed the value in place, the hashes differ: for example, a
            // storedHash of 42 with a value now hashing to 17 takes the fail branch.
            if ((stored?.hashCode() ?: 0) == snapshot.storedHash) {
               // The comparison uses equals, so a transform that returns an equal value skips the
               // write and still returns that value.
               if (snapshot.value != transformed) {
                  this.caseIndex = transformed
                  this.label = 3
                  if (store.writeData(transformed, true, this) === COROUTINE_SUSPENDED) {
                     return COROUTINE_SUSPENDED
                  }
               }
               return transformed
            }
            StateErrors.fail("Data in DataStore was mutated but DataStore is only compatible with Immutable types.")
            return null
         }
         2 -> {
            val repository: LibraryRepository = this.caseIndex as LibraryRepository
            val step: Int = this.label.toInt()
            val updateResult: Result<*>
            // Label 2 resumes after applyChange and returns its result as the block's Result.
            if (step == 2) {
               ResultSupport.rethrowIfFailure(result)
               return result as Result<*>
            } else if (step == 1) {
               ResultSupport.rethrowIfFailure(result)
               updateResult = result as Result<*>
            } else if (step == 0) {
               ResultSupport.rethrowIfFailure(result)
               val api: LibraryApi = repository.api as LibraryApi
               val libraryId: String = this.arg0 as String
               val edit: LibraryEdit = this.arg1 as LibraryEdit
               val form: LibraryForm = this.arg2 as LibraryForm
               val original: LibraryForm = edit.original
               // Folder paths on both sides are normalized before comparing, and list equality
               // depends on order, so the same folders in another order count as a change and the
               // full list is sent.
               var folders: List<String>? = form.folders.map { TextFunctions.normalized(it) }
               val originalFolders: List<String> = original.folders.map { TextFunctions.normalized(it) }
               val foldersUnchanged: Boolean = folders == originalFolders
               val trimmedName: String = form.name.trim()
               // Only the form name is trimmed before comparing, so an original of "Books" and a
               // form value of " Books " yield null and no rename is sent.
               val changedName: String? = if (trimmedName != original.name) trimmedName else null
               if (foldersUnchanged) {
                  folders = null
               }
               // Each folder's id is looked up in edit.folderIds by its normalized path; when
               // folders is null, the folder list is left out of the request.
               val folderEntries: List<FolderEntry>? = folders?.map { FolderEntry(edit.folderIds[it], it) }
               val icon: String = form.icon
               val changedIcon: String? = if (icon != original.icon) icon else null
               val provider: String? = form.provider()
               // A provider is sent only when the form has one and it differs, so a null provider
               // in the form never clears the existing one.
               val changedProvider: String? = if (provider != null && provider != original.provider()) provider else null
               // Gathers settings under their JSON field names. Fields compared directly here are
               // added only when old and new differ, and the rest go through the CommonFunctions
               // helpers with both values.
               val settings: JsonFieldCollector = JsonFieldCollector(1)
               // Book libraries compare ScanSettings, while any other media type compares
               // PodcastSettings.
               if (form.mediaType == MediaType.BOOK) {
                  val oldBook: ScanSettings = original.bookSettings
                  val newBook: ScanSettings = form.bookSettings
                  val oldRatio: Int = oldBook.coverAspectRatio
                  val newRatio: Int = newBook.coverAspectRatio
                  if (oldRatio != newRatio) {
                     settings.putValue(JsonPrimitive(newRatio), "coverAspectRatio")
                  }
                  CommonFunctions.putBooleanIfChanged(settings, "disableWatcher", oldBook.disableWatcher, newBook.disableWatcher)
                  CommonFunctions.putBooleanIfChanged(settings, "audiobooksOnly", oldBook.audiobooksOnly, newBook.audiobooksOnly)
                  CommonFunctions.putBooleanIfChanged(settings, "skipMatchingMediaWithAsin", oldBook.skipMatchingMediaWithAsin, newBook.skipMatchingMediaWithAsin)
                  CommonFunctions.putBooleanIfChanged(settings, "skipMatchingMediaWithIsbn", oldBook.skipMatchingMediaWithIsbn, newBook.skipMatchingMediaWithIsbn)
                  CommonFunctions.putBooleanIfChanged(settings, "epubsAllowScriptedContent", oldBook.epubsAllowScriptedContent, newBook.epubsAllowScriptedContent)
                  CommonFunctions.putBooleanIfChanged(settings, "hideSingleBookSeries", oldBook.hideSingleBookSeries, newBook.hideSingleBookSeries)
                  CommonFunctions.putBooleanIfChanged(settings, "onlyShowLaterBooksInContinueSeries", oldBook.onlyShowLaterBooksInContinueSeries, newBook.onlyShowLaterBooksInContinueSeries)
                  // The thresholds are taken through FinishThresholds from the old and new book
                  // settings rather than read straight off the settings.
                  CommonFunctions.putNumberIfChanged(settings, "markAsFinishedPercentComplete", FinishThresholds.forBook(oldBook).percentComplete, FinishThresholds.forBook(newBook).percentComplete)
                  CommonFunctions.putNumberIfChanged(settings, "markAsFinishedTimeRemaining", FinishThresholds.forBook(oldBook).timeRemaining(), FinishThresholds.forBook(newBook).timeRemaining())
                  if (original.metadataPrecedence() != form.metadataPrecedence()) {
                     val precedence = form.metadataPrecedence()
                     // Whenever the precedence differs, the whole new list is sent as a JSON array
                     // of primitives.
                     settings.putValue(JsonArrayValue(precedence.map { JsonPrimitive(it) }), "metadataPrecedence")
                  }
               } else {
                  val oldPodcast: PodcastSettings = original.podcastSettings
                  val newPodcast: PodcastSettings = form.podcastSettings
                  val oldRatio: Int = oldPodcast.coverAspectRatio
                  val newRatio: Int = newPodcast.coverAspectRatio
                  if (oldRatio != newRatio) {
                     settings.putValue(JsonPrimitive(newRatio), "coverAspectRatio")
                  }
                  CommonFunctions.putBooleanIfChanged(settings, "disableWatcher", oldPodcast.disableWatcher, newPodcast.disableWatcher)
                  val oldRegion: String = oldPodcast.podcastSearchRegion
                  val newRegion: String = newPodcast.podcastSearchRegion
                  if (oldRegion != newRegion) {
                     settings.putValue(JsonPrimitive(newRegion), "podcastSearchRegion")
                  }
                  CommonFunctions.putNumberIfChanged(settings, "markAsFinishedPercentComplete", FinishThresholds.forPodcast(oldPodcast).percentComplete, FinishThresholds.forPodcast(newPodcast).percentComplete)
                  CommonFunctions.putNumberIfChanged(settings, "markAsFinishedTimeRemaining", FinishThresholds.forPodcast(oldPodcast).timeRemaining(), FinishThresholds.forPodcast(newPodcast).timeRemaining())
               }
               val scheduleOptions = ScheduleOptions.knownValues
               val oldCron: String? = original.scanSchedule.cronExpression()
               val newCron: String? = form.scanSchedule.cronExpression()
               if (oldCron != newCron) {
                  // A removed schedule is sent as an explicit JsonNull, so clearing the cron
                  // expression differs from leaving it unchanged, which omits the field.
                  val cronValue: JsonPrimitiveValue = newCron?.let { JsonPrimitive(it) } ?: JsonNull
                  settings.putValue(cronValue, "autoScanCronExpression")
               }
               val content = settings.content
               val settingsObject: JsonObjectValue = JsonObjectValue(content)
               // An empty collector gives null settings, so an edit that touches no setting sends
               // no settings object.
               val changedSettings: JsonObjectValue? = if (!content.isEmpty()) settingsObject else null
               val request: LibraryUpdateRequest = LibraryUpdateRequest(changedName, folderEntries, changedIcon, changedProvider, changedSettings)
               this.label = 1
               val rawResult: Any? = api.updateLibrary(libraryId, request, this)
               if (rawResult === COROUTINE_SUSPENDED) {
                  return COROUTINE_SUSPENDED
               }
               // the raw value is already a Result and may itself stand for a failure
               updateResult = rawResult as Result<*>
            } else {
               StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
               return null
            }
            // A failed API Result is passed on as a new failure carrying the same exception, and
            // nothing is merged.
            val error: Throwable? = updateResult.exceptionOrNull()
            if (error != null) {
               return Result.failure<Any?>(error)
            }
            val library: LibraryDto = updateResult.getOrNull() as LibraryDto
            this.label = 2
            // The returned library is merged into the repository as an UPDATED change using the
            // shared matcher and merger; label 2 is set first so that a suspension resumes at the
            // return.
            val changed: Any? = repository.applyChange(ChangeKind.UPDATED, library, LibraryMatcher.instance, LibraryMerger.instance, this)
            if (changed === COROUTINE_SUSPENDED) {
               return COROUTINE_SUSPENDED
            }
            return Result.success(changed)
         }
         3 -> {
            // Block 3 collects every row. It calls the RowQuery step function once to learn
            // whether there is a first row, then maps the current cursor row and advances until
            // next() reports false, appending to the caller's ArrayList and returning it.
            val reader: Query<*> = this.arg1 as Query<*>
            val rows: ArrayList<Any?> = this.arg0 as ArrayList<Any?>
            val cursor: SqlCursor = this.arg2 as SqlCursor
            val step: Int = this.label.toInt()
            var hasRow: Any?
            if (step == 2) {
               ResultSupport.rethrowIfFailure(result)
               hasRow = result
            } else {
               val firstStep: Any?
               if (step == 1) {
                  ResultSupport.rethrowIfFailure(result)
                  firstStep = result
               } else if (step == 0) {
                  ResultSupport.rethrowIfFailure(result)
                  val stepFunction: Function1<Any?, Any?> = (this.caseIndex as RowQuery).stepFunction
                  this.label = 1
                  firstStep = stepFunction.invoke(this)
                  if (firstStep === COROUTINE_SUSPENDED) {
                     return COROUTINE_SUSPENDED
                  }
               } else {
                  StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                  return null
               }
               if (!(firstStep as Boolean)) {
                  // With no first row, the list is returned as it was passed in: empty unless the
                  // caller already filled it.
                  return rows
               }
               rows.add(reader.mapper(cursor))
               val stepResult: QueryResult<Boolean> = cursor.next()
               this.label = 2
               // The QueryResult value is checked against COROUTINE_SUSPENDED before use, and
               // label 2 makes a resume re-enter the loop with the next flag.
               hasRow = stepResult.value
               if (hasRow === COROUTINE_SUSPENDED) {
                  return COROUTINE_SUSPENDED
               }
            }
            // Each pass maps one row and advances; with three rows the list grows to three entries
            // and the fourth next() returns false.
            while (hasRow as Boolean) {
               rows.add(reader.mapper(cursor))
               val stepResult: QueryResult<Boolean> = cursor.next()
               this.label = 2
               hasRow = stepResult.value
               if (hasRow === COROUTINE_SUSPENDED) {
                  return COROUTINE_SUSPENDED
               }
            }
            return rows
         }
         else -> {
            // Block 4 expects at most one row: none gives null, one gives the mapped row, and two
            // or more throw.
            val cursor: SqlCursor = this.arg2 as SqlCursor
            val reader: Query<*> = this.arg1 as Query<*>
            val step: Int = this.label.toInt()
            val row: Any?
            val hasMore: Any?
            if (step == 2) {
               row = this.caseIndex
               ResultSupport.rethrowIfFailure(result)
               hasMore = result
            } else {
               val firstStep: Any?
               if (step == 1) {
                  ResultSupport.rethrowIfFailure(result)
                  firstStep = result
               } else if (step == 0) {
                  ResultSupport.rethrowIfFailure(result)
                  val stepFunction: Function1<Any?, Any?> = (this.arg0 as RowQuery).stepFunction
                  this.label = 1
                  firstStep = stepFunction.invoke(this)
                  if (firstStep === COROUTINE_SUSPENDED) {
                     return COROUTINE_SUSPENDED
                  }
               } else {
                  StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                  return null
               }
               if (!(firstStep as Boolean)) {
                  return null
               }
               row = reader.mapper(cursor)
               val stepResult: QueryResult<Boolean> = cursor.next()
               // The mapped row is kept in caseIndex so a resume at label 2 can still return it.
               this.caseIndex = row
               this.label = 2
               hasMore = stepResult.value
               if (hasMore === COROUTINE_SUSPENDED) {
                  return COROUTINE_SUSPENDED
               }
            }
            if (!(hasMore as Boolean)) {
               return row
            }
            // Reaching this line means next() found a second row after the first one was mapped.
            throw IllegalStateException("ResultSet returned more than 1 row for $reader")
            return null
         }
      }
   }
}
