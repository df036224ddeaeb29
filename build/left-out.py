#!/usr/bin/env python3
"""Finds the first-commit files that compile: compiles src/main/java, leaves out each file with errors,
and repeats until the rest builds; then writes the excludes in pom.xml and the list in README.md."""
import collections, os, re, shutil, subprocess

os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), ".."))
excluded, reasons = set(), {}
previous = set(re.findall(r"<exclude>(.*?)</exclude>", open("pom.xml").read()))
# Copies of library internals that nothing in the program calls and that need more than small mends: they stay
# out (the real library's own classes do their work). A file that is no library copy says what it is ("the ...").
STAYS_OUT = {
    "unnamed/SonicAudioProcessor.java": "media3's Sonic speed and pitch processor",
    "unnamed/WavPcmWriter.java": "media3's WAV output writer",
    "unnamed/TimeOffsetMediaPeriod.java": "media3's time-offset media period",
    "unnamed/LazyMediaSource.java": "a media3 media-source wrapper",
    "unnamed/MediaItemConfig.java": "a part of media3's MediaItem",
    "unnamed/LegacyMediaBrowserService.java": "media3 session's legacy browser service",
    "unnamed/SessionCommandHandler.java": "media3 session's command handling",
    "unnamed/SessionServiceRunnable.java": "media3 session's controller connection",
    "unnamed/a14.java": "media3 session's binder death handling, from another version",
    "unnamed/a24.java": "a media3 bundle class, from another version",
    "unnamed/HpackDecoder.java": "okhttp's HTTP/2 header decoder",
    "unnamed/HuffmanTable.java": "okhttp's HPACK Huffman table",
    "unnamed/PipeSource.java": "okio's pipe source",
    "unnamed/DelayedTask.java": "kotlinx.coroutines' delayed event-loop task",
    "unnamed/AwaitAlls.java": "kotlinx.coroutines' awaitAll",
    "unnamed/ImmutableMultisetBase.java": "Guava's immutable multiset",
    "unnamed/DataStoreContext.java": "DataStore's nested-update context element",
    "unnamed/a13.java": "kotlinx.serialization's JSON list decoder, from another version",
    "unnamed/LazyEnumEntries.java": "kotlinx.serialization's enum descriptor",
    "unnamed/ConnectionReaderTask.java": "okhttp's HTTP/2 frame reader",
    "unnamed/StreamCancelTask.java": "okhttp's HTTP/2 stream tasks",
    "unnamed/BaselineProfiles.java": "androidx.profileinstaller's profile writer",
    "unnamed/InsetsListener.java": "Compose foundation's window-insets listener",
    "unnamed/InsetsAnimationUpdateListener.java": "Compose foundation's insets animation listener",
    "unnamed/SelectionDragGesture.java": "Compose foundation's text-selection drag gesture",
    "unnamed/ListMeasurer.java": "Compose foundation's lazy-list item measurer",
    "unnamed/SharedTransitionScopeModifierElement.java": "Compose animation's shared-transition scope element",
    "unnamed/CollectionView.java": "androidx.collection's map values view",
    "unnamed/MapKeySet.java": "androidx.collection's map key set",
    "unnamed/EntryIterator.java": "androidx.collection's map entry iterator",
    "unnamed/KeySetView.java": "Guava's multimap key set",
    "unnamed/Checkboxes.java": "Material3's checkbox composables",
    "unnamed/ToggleRestart.java": "the restart lambda written for the Checkboxes copy,",
    "unnamed/ToggleBoxRestart.java": "the restart lambda written for the Checkboxes copy's toggle box,",
    "unnamed/ControllerRegistry.kt": "media3 session's registry of connected controllers",
    "unnamed/ConnectionCallbackSlots.kt": "media3 session's controller connection result callback",
    "unnamed/MediaCore.kt": "media3's playback, extractor and download parts",
    "unnamed/MediaSourceSlots.kt": "media3's media source factory per content type",
    "unnamed/TtmlSubtitleSlots.kt": "media3's timed-text (TTML) subtitle",
    "unnamed/DrawCallbacks.java": "Compose UI's draw-callback modifier",
    "unnamed/LayoutNodeChain.kt": "Compose UI's layout node modifier chain",
    "unnamed/MergedTextIntrinsics.kt": "Compose UI's multi-paragraph text intrinsics",
    "unnamed/Popups.java": "Compose UI's popup composable",
    "unnamed/UiCore.kt": "Compose UI's text style, layout tracking, draw and locale parts",
    "unnamed/ActionModeHost.java": "the action-mode host written for the text toolbar copy (ActionModeCoroutine),",
    "unnamed/EmojiScanner.kt": "androidx.emoji2's emoji sequence scanner",
    "unnamed/RequestSlots.kt": "okhttp's request builder",
    "unnamed/AssetDataSlots.kt": "okhttp's public suffix list reader",
    "unnamed/SerializerModuleSlots.kt": "kotlinx.serialization's serializers module builder",
    "unnamed/StoreScopes.java": "androidx.lifecycle's keyed view-model coroutine scope",
    "unnamed/AppConstants.java": "the alias holder of DefaultSpec.DEFAULT, a value the tree lacks (DefaultSpec is a kind lambda that only DispatchingLambda, left out, makes),",
    "unnamed/ChildrenArrangeFunction.java": "the placement lambda of a two-children layout (over the left-out Placeable copy),",
    "unnamed/ComposableInvoker.java": "the restart lambda of Actions.invokeOne/invokeTwo, composables the tree lacks,",
    "unnamed/ComposableSwitchAction.java": "the restart lambda of ComposableFunctions.renderVariant0-3, composables the tree lacks,",
    "unnamed/ComposeContentLambda2.java": "the restart lambda of Actions.compose, a composable the tree lacks,",
    "unnamed/ConfigSerializers.java": "the serializer() holder of ConfigSerializer, a serializer the tree lacks,",
    "unnamed/DatePickerContentLambda.java": "Material3's DatePicker day content",
    "unnamed/EventForwarder2.java": "Compose UI's on-positioned modifier node",
    "unnamed/HandleProvider.java": "the interface of a Handle getter (getSpan), a type the tree lacks (its one implementation, DefaultProvider, names the getter getHandle),",
    "unnamed/ItemSerializers.java": "the serializer() holder of ItemSerializer, a serializer the tree lacks,",
    "unnamed/LoadContinuation.java": "the continuation of a Loader.load(long) that no built Loader has,",
    "unnamed/PlaybackParametersSerializer.java": "the serializer() holder of ModelSerializer, a serializer the tree lacks,",
    "unnamed/ResumableCall.java": "the continuation of Owner.resume, a suspend function the tree lacks,",
    "unnamed/ResumableContinuation.java": "the continuation of SessionBridge.setSubtitlesEnabled, a suspend function the tree lacks (the setter of the flag settings that BooleanFlagCollector, left out, calls),",
    "unnamed/ScaffoldContent.java": "the restart lambda of LazyLayoutHelper.renderScaffold, a composable the tree lacks,",
    "unnamed/ScreenContentLambda.java": "the restart lambda of TextFieldImpl.Content, a composable the tree lacks,",
    "unnamed/SerializerAccess.java": "the serializer() holder of RequestSerializer, a serializer the tree lacks,",
    "unnamed/SerializerAccessor.java": "the serializer() holder of Serializer, a serializer the tree lacks,",
    "unnamed/SerializerCompanion.java": "the serializer() holder of CompanionTargetSerializer, a serializer the tree lacks,",
    "unnamed/SerializerHolder2.java": "the serializer() holder of ElementSerializer, a serializer the tree lacks,",
    "unnamed/SerializerHolder3.java": "the serializer() holder of SerializerImpl3, a serializer the tree lacks,",
    "unnamed/SerializerHolder4.java": "the serializer() holder of Serializer4, a serializer the tree lacks,",
    "unnamed/SerializerProvider.java": "the serializer() holder of TargetSerializer, a serializer the tree lacks,",
    "unnamed/SerializerProvider2.java": "the serializer() holder of SerializerHolder.INSTANCE, a serializer the tree lacks,",
    "unnamed/SerializerProvider3.java": "the serializer() holder of ModelSerializer, a serializer the tree lacks,",
    "unnamed/SetStateContinuation.java": "the suspend lambda of an animatable's snapTo (build-A tg), a class the tree lacks,",
    "unnamed/ShapeSpecs.java": "the two lazy serializer holders (ShapeSpec over ShapeBuilder kinds 22-23) of models the tree lacks,",
    "unnamed/StepContinuation.java": "the continuation of StepRunner.runSteps, a suspend function the tree lacks,",
    "unnamed/StoredModelCompanion.java": "the serializer() holder of StoredModelSerializer, a serializer the tree lacks,",
    "unnamed/StreamOptions.java": "the live/seekable options of a build-A payload (q33) the tree lacks,",
    "unnamed/ToggleAction.java": "Compose foundation's toggleable onClick",
    "unnamed/ViewOptionsSerializers.java": "the serializer() holder of ViewOptionSerializer, a serializer the tree lacks,",
    "unnamed/ActivityLifecycleObserver.java": "androidx.activity's ComponentActivity lifecycle observers (they read the activity's private fields, its drawDispatcher and lifecycleState),",
    "unnamed/BindingKey.java": "Compose UI's modifier element of a node holding a target",
    "unnamed/BoundAction.java": "the restart lambda of Actions.render, a composable the tree lacks,",
    "unnamed/CancellableRequest.java": "Compose foundation's bring-into-view Request",
    "unnamed/CardLambda.java": "the restart lambda of UiHelpers.surfaceCard/sectionCard, composables the tree lacks,",
    "unnamed/CodecBridge.java": "Compose foundation's row/column measure-policy contract",
    "unnamed/CodecDefaults.java": "the default ShapeSpec holder of a CodecType the tree lacks,",
    "unnamed/ContentDefaults.java": "Material3's content padding defaults",
    "unnamed/ContinuationWrapper2.java": "the continuation of build-A f53.D, a suspend function the tree lacks,",
    "unnamed/ControllerViewModel.java": "the subclass of a JsonConverter(ControllerContext, ModuleRegistry) class the tree lacks (JsonConverter is kotlinx's Json, which it cannot extend),",
    "unnamed/CreateSegmentFunction.java": "kotlinx.coroutines' BufferedChannel createSegment reference (FunctionReferenceImpl and Callback2 give it two clashing Function types),",
    "unnamed/DefaultProvider.java": "the default HandleProvider, of a Handle the tree lacks,",
    "unnamed/DrawDispatcher.java": "androidx.activity's report-fully-drawn executor",
    "unnamed/DrmEventForwarder.java": "media3's DRM session event listener",
    "unnamed/FetchContinuation.java": "the continuation of Fetcher.fetch, a suspend function the tree lacks,",
    "unnamed/LazyLayoutLambda.java": "the restart lambda of LazyLayoutHelper.emit, a composable the tree lacks,",
    "unnamed/NodeElement2.java": "Compose UI's modifier element of a transform node",
    "unnamed/ObserverRegistry.java": "the observer set of a build-A owner (v33) the tree lacks,",
    "unnamed/PaddingElement.java": "Compose foundation's PaddingElement",
    "unnamed/PairNodeElement.java": "Compose UI's modifier element of a node holding two handlers",
    "unnamed/PointerContinuation.java": "the continuation of EventSource.awaitNext, a suspend function the tree lacks,",
    "unnamed/ResultContinuation.java": "the continuation of Router.resume, a suspend function the tree lacks,",
    "unnamed/ResumableCall2.java": "the continuation of ItemProcessor.process over a ChannelScope (a Kotlin typealias, which Java cannot see),",
    "unnamed/ResumeJobCoroutine.kt": "the job runner of a JobOwner the tree lacks,",
    "unnamed/SegmentCreatorFunction.java": "kotlinx.coroutines' Semaphore createSegment reference (FunctionReferenceImpl and Callback2 give it two clashing Function types),",
    "unnamed/SerializerHolder.java": "the serializer() holders of FieldSerializers and HolderSerializer, serializers the tree lacks,",
    "unnamed/StackTraceLessCancellation.java": "kotlinx.coroutines' cancellation without stack trace (it sets its field before super(), which Java does not allow),",
    "unnamed/StateContinuation.java": "the continuation of StateOwner.resume, a suspend function the tree lacks,",
    "unnamed/SuspendHandler.java": "the interface of a three-argument suspend callback over types the tree lacks,",
    "unnamed/SuspendResultWrapper.java": "the continuation of ResultRequest.execute (boxed through kotlin.Result, which Java cannot call),",
    "unnamed/TextContentLambda.java": "the restart lambda of IconViews.icon, a composable the tree lacks,",
    "unnamed/TextRowContent.java": "the restart lambda of build-A n8.c, a composable the tree lacks,",
    "unnamed/TimelineProvider.java": "the interface of a modifier element with metadata, over types the tree lacks,",
    "unnamed/BaseDecorationHelper.java": "the decoration helper of a DecorationSupport class the tree lacks,",
    "unnamed/CacheCoroutine.kt": "DataStore's Preferences edit",
    "unnamed/ChunkIterator.java": "media3's MP4 extractor ChunkIterator",
    "unnamed/CloseableChannel.java": "the Releasable of a channel over types the tree lacks,",
    "unnamed/CompleteTask.java": "Guava's AbstractFuture SetFuture completion",
    "unnamed/DeferredRequestFunction.java": "the restart lambda of ComposeKit's media-request composable, which the tree lacks,",
    "unnamed/DelayedInvokeContinuation.kt": "Compose animation's animatable run with a FloatAnimationSpec",
    "unnamed/FutureCancelTask.java": "Guava's futures cancel-if-pending task",
    "unnamed/HttpTransport.java": "okhttp's ExchangeCodec contract",
    "unnamed/JsonValueBase.java": "kotlinx.serialization's JsonElement base",
    "unnamed/LayoutNodeUtils.java": "Compose UI's LayoutNode.requireOwner",
    "unnamed/ListedDelegate.java": "media3's sequenceable-loader wrapper with track types",
    "unnamed/ModelFactory.java": "androidx.lifecycle's ViewModelProvider.Factory",
    "unnamed/MultiSourceHolder.java": "the subclass of an AbstractSourceHolder class the tree lacks,",
    "unnamed/ObjectArrayBuilder.java": "Guava's ImmutableCollection.ArrayBasedBuilder (its base ArrayBuilderBase is the tree's kotlinx.serialization array builder base, without Guava's add and expandedCapacity),",
    "unnamed/PlacementAnimator.java": "the animation driver of an AnimationHost the tree lacks,",
    "unnamed/PlaybackSeekAction.java": "media3 session's player seek commands",
    "unnamed/PointerEventState.java": "Compose UI's MotionEvent tool/button mapping",
    "unnamed/PrefetchTask.java": "the prefetch submission of a loader the tree lacks,",
    "unnamed/RepeatingIterator.java": "Guava's multiset run iterator",
    "unnamed/RouteDispatchContinuation.java": "the launch lambda of a Router the tree lacks,",
    "unnamed/SharedInstances.java": "the shared instances of a Marker, ActionHandler and Serializer the tree lacks,",
    "unnamed/SizeAnimationCoroutine.kt": "Compose animation's size animation coroutine",
    "unnamed/SuspendContinuationWithState.java": "the continuation of StateProcessor.process, a suspend function the tree lacks,",
    "unnamed/SystemFontLoader.java": "androidx.core's TypefaceCompat system font loading",
    "unnamed/TimelineAction.java": "the refresh callbacks of a Timeline the tree lacks,",
    "unnamed/UiDefaults.java": "Compose UI's node setters and Material3 dimensions",
    "unnamed/CollectorRunner.kt": "the collect/collectLatest switch of a CollectorHolder the tree lacks,",
    "unnamed/ConditionalSink.java": "kotlinx.serialization's JSON composer",
    "unnamed/DelayedEmission.kt": "the delayed emission of a build-A source (fb5) the tree lacks,",
    "unnamed/EnginePacketHandler.java": "Socket.IO engine.io's client socket event handlers",
    "unnamed/EventForwarder.java": "the forwarder to build-A sinks (f70, lh2) the tree lacks,",
    "unnamed/FieldWriter.java": "the event writer of build-A types (kd0, x15) the tree lacks,",
    "unnamed/FilteredSet.java": "the filtered node set of types the tree lacks,",
    "unnamed/ImageOptions.java": "Coil 3's request extras keys",
    "unnamed/KeyboardOptions.java": "Compose foundation's KeyboardOptions",
    "unnamed/MediaFactory.java": "media3's renderer/period factory contract",
    "unnamed/MergeStrategy.java": "Compose animation's spring/EnterExitState lambdas",
    "unnamed/OverscrollConfiguration.java": "Compose foundation's OverscrollConfiguration",
    "unnamed/ParamsLambda.java": "the restart lambda of ScreenComposables' marks panel, a composable the tree lacks,",
    "unnamed/ParcelableSerializers.java": "androidx.savedstate's Parcelable, CharSequence and IBinder serializers",
    "unnamed/Placeable.java": "Compose UI's Placeable",
    "unnamed/PlaybackListener.java": "media3 session's callback defaults",
    "unnamed/PlaybackSettings.java": "the property-delegate holder of delegates the tree lacks,",
    "unnamed/RunnableTask.java": "kotlinx.coroutines' scheduler task",
    "unnamed/ScopedCallback.java": "the combine lambda of composer steps the tree lacks,",
    "unnamed/SessionCollector.kt": "androidx.datastore's update-notification collector",
    "unnamed/StateQueue.java": "the queue state of a QueueSource the tree lacks,",
    "unnamed/StorageHandle.java": "the interface of a storage handle over types the tree lacks,",
    "unnamed/ValueExtractor.java": "kotlinx-datetime's format value extractor",
    "unnamed/BoundsKey.java": "Compose UI's Outline.Rounded",
    "unnamed/ComposeInvoker.java": "Material3's date-picker content restart lambda",
    "unnamed/DelayedTransition.kt": "Compose animation's animateTo",
    "unnamed/FirstInputCopy.java": "a Compose runtime change-list operation (its execute is named copyFirstInput here, and differently in each of the four such copies, over a BaseStage and Stage* types the tree lacks),",
    "unnamed/FloatSettingCoroutine.kt": "Compose animation's animateTo with a spec",
    "unnamed/FocusTargetProvider.java": "Compose UI's focus lambdas",
    "unnamed/GradientTextStyle.java": "Compose UI's ShaderBrushSpan",
    "unnamed/IdleStage.java": "a Compose runtime change-list operation (its execute is named stop here, and differently in each of the four such copies, over a BaseStage and Stage* types the tree lacks),",
    "unnamed/ImmutableCollectionBase.java": "Guava's ImmutableCollection",
    "unnamed/IntPairKey.java": "the equality key of a Resolvable the tree lacks,",
    "unnamed/LongArrayDataSerializer.java": "kotlinx.serialization's primitive long-array serializer (its array and builder are the built UnsignedLongArray and LongArrayBuilder under other names; its base is missing),",
    "unnamed/MeasurableNode.java": "Compose UI's modifier node with pointer handlers and lazy state",
    "unnamed/PagerItemProvider.java": "Compose foundation's pager layout info",
    "unnamed/ResultMapper.java": "kotlinx-datetime's format result mapper",
    "unnamed/TextEntry.java": "Compose UI's semantics text node",
    "unnamed/UpdateAction.java": "the restart lambda of a ComposeHost component, a composable the tree lacks,",
    "unnamed/sh0.java": "Guava's CharMatcher",
    "unnamed/ColorSpaceTransform.java": "Compose UI's colorspace Connector",
    "unnamed/ContentMeasurePolicy.java": "Compose UI's SubcomposeLayout measure policy",
    "unnamed/FileWriteTask.kt": "androidx.datastore's file write with fsync",
    "unnamed/InteractionAnimator.java": "Compose foundation's LazyItem animateItem element",
    "unnamed/LengthValidator.java": "kotlinx-datetime's format field length check",
    "unnamed/LocalizedTextSupplier.java": "Material3's date picker localized formatter",
    "unnamed/ObjectArrayWriter.java": "a Compose runtime change-list operation (its execute is named appendElements here, and differently in each of the four such copies, over a BaseStage and Stage* types the tree lacks),",
    "unnamed/OperationNode.java": "the list/key command node of types the tree lacks,",
    "unnamed/OverscrollHelper.java": "Compose foundation's Android edge-effect overscroll",
    "unnamed/ProcessingLambda.java": "the restart lambda of a build-A composable (N, uw2) the tree lacks,",
    "unnamed/RecentItemsMapper.java": "media3 session's playback-resumption mapper",
    "unnamed/RequestRunner.kt": "the request validator of a VkRequest the tree lacks,",
    "unnamed/SessionState.java": "media3 session's ConnectionState bundle",
    "unnamed/SurfaceController.java": "the task-dispatching controller of types the tree lacks,",
    "unnamed/ToggleFlowHandler.kt": "Compose foundation's press interaction launch/release",
    "unnamed/YearMonthAdapter.java": "kotlinx-datetime's YearMonth format adapter",
    "unnamed/YearPickerItem.java": "Material3's date picker year item",
    "unnamed/CircleLayoutPolicy.java": "Material3's TimePicker clock-face circle layout",
    "unnamed/ComposableLambdaAction.java": "Material3's date picker range/year rendering restart lambda",
    "unnamed/ComposeDetailInvoker.java": "the restart lambda of a build-A composable (it4, ns4) the tree lacks,",
    "unnamed/ContentOverlayNode.java": "Compose foundation's background node",
    "unnamed/ContextProvider.java": "media3's ExoPlayer.Builder suppliers",
    "unnamed/DatePickerSwitchLambda.java": "Material3's date picker day/year switch",
    "unnamed/DialAngleUpdater.kt": "Material3's TimePicker dial angle snapping",
    "unnamed/DrawStage.java": "a Compose runtime change-list operation (its execute is named execute here, and differently in each of the four such copies, over a BaseStage and Stage* types the tree lacks),",
    "unnamed/LineMeasurer.java": "Compose foundation's text min/max lines measurement",
    "unnamed/PrimaryNotEditableSection.java": "the restart lambda of a dropdown field section over a Material3 copy (TextFieldDecoration) left out,",
    "unnamed/RenderLambda.java": "the restart lambda of a component composable the tree lacks,",
    "unnamed/SavedStateRegistryHolder.java": "androidx.savedstate's registry owner",
    "unnamed/SetupLambda.java": "the restart lambda of a theme setup composable the tree lacks,",
    "unnamed/StartupCoroutine.kt": "androidx.datastore's DataStoreImpl startup/readState",
    "unnamed/StateRegistryHolder.java": "androidx.savedstate's SavedStateRegistry implementation",
    "unnamed/ComposableListItemProvider.java": "Compose foundation's lazy list item provider",
    "unnamed/ItemListWriter.java": "media3 session's bundle-list writer",
    "unnamed/JsonElementReader.kt": "kotlinx.serialization's JsonTreeReader",
    "unnamed/ScrollToIndexAnimation.kt": "Compose foundation's lazy animateScrollToItem",
    "unnamed/SlotIterator.kt": "androidx.collection's scatter map iterator",
    "unnamed/TextClassificationSuggester.kt": "Compose foundation's text classifier suggestions",
    "unnamed/LazyItemProvider.java": "Compose foundation's lazy measured item provider",
    "unnamed/PlaybackProgressContent.java": "the restart lambda of a build-A progress composable (z80) the tree lacks,",
    "unnamed/SyncProgressCoroutine.kt": "Compose foundation's drag/press gesture blocks",
    "unnamed/ValueAnimationCoroutine.kt": "Compose animation's SeekableTransitionState",
    "unnamed/RowMeasurePolicy.java": "Compose foundation's RowMeasurePolicy",
    "unnamed/ScrollPosition.java": "Compose foundation's ScrollState",
    "unnamed/TextSelectionSuggester.kt": "Compose foundation's smart text selection",
    "unnamed/PositionScrollRunner.kt": "Compose foundation's pager/scroll coroutine",
    "unnamed/ScopedCounterTask.kt": "androidx.datastore's write scope",
    "unnamed/SettingsSheetContent.java": "Material3's DatePicker content lambda",
    "unnamed/TrackSelectionContinuation.kt": "Compose foundation's pointer-event loop",
    "unnamed/ri0.java": "Material3's component restart lambdas, in build-A names,",
    "unnamed/PlaybackSupport.kt": "the holder of loaders, a pipe factory and a scroll helper over types the tree lacks,",
    "unnamed/ActionContinuation.kt": "Compose foundation's pointer gestures",
    "unnamed/FeatureFlags.java": "the flag set of build-A flag types the tree lacks,",
    "unnamed/MediaItemBuilder.java": "media3's MediaItem.Builder",
    "unnamed/BackgroundTask.java": "media3's NetworkTypeObserver, WakeLockManager and lifecycle lambdas",
    "unnamed/MagnifierUpdateCoroutine.kt": "Compose foundation's text magnifier",
    "unnamed/ScrollAxisNode.java": "Compose UI's semantics scrollAxisRange node",
    "unnamed/SessionStarter.kt": "Compose foundation's text field selection copy to clipboard",
    "unnamed/ContentLambda2.java": "Compose foundation's text field cursor/selection handle content",
    "unnamed/NodeApplier.java": "Compose UI's UiApplier",
    "unnamed/ValueUpdateCoroutine.kt": "Compose animation's SeekableTransitionState animateTo",
    "unnamed/FeedRefreshEffect.java": "Material3's DatePicker content restart lambda",
    "unnamed/LazyComposeFunction.java": "the restart lambdas of column/row layouts the tree lacks,",
    "unnamed/ComposableLambda3.java": "Material3's dialog (m3c_dialog) and focus sound effect lambdas",
    "unnamed/ActionModeCoroutine.kt": "Compose UI's text toolbar (floating ActionMode) and a flow emit helper",
    "unnamed/ConstantEmitter.java": "the emitter of thirty Choice values the tree lacks,",
    "unnamed/TextFieldDecoration.java": "Material3's exposed dropdown and text field decoration",
    "unnamed/RecognitionController.java": "the gesture recognizer of a BaseController the tree lacks,",
    "unnamed/DelegatingDrawScope.java": "Compose UI's LayoutNodeDrawScope",
    "unnamed/SwitchCallback.java": "Compose's and kotlinx.coroutines' lambdas (list lookups, key events, focus, choreographer), in build-A names,",
    "unnamed/DatabaseDaos.java": "Compose UI's owner snapshot observer (its SnapshotStateObserver, `Pool`, and its seven "
                                 "commit observers; the observer's drain loop is ActionTask's case 11)",
    # Left-out files read as the app's own (w12-appmore): what each is, and why it can't be joined.
    "unnamed/FloatSetter.java": "media3 session's speed and volume player tasks (MediaSessionStub's Consumer lambdas; the app has no float speed or level setting)",
    "unnamed/ShutdownTask.kt": "Compose foundation's long-press timeout (combined clickable: the view configuration's timeout, haptic feedback, onLongClick)",
    "unnamed/ItemCountLoader.kt": "the count of new episodes of a podcast's check (checkNewEpisodes), a step of EpisodeCheckSlots' check for new episodes, whose podcast page (the form with its episode limit and the screen that runs the check) the tree lacks; its owner RouteDispatch appears nowhere else,",
    "unnamed/EpisodeCheckSlots.kt": "the check for new episodes of a podcast page whose form (PodcastForm's id and episode settings, its 18-field copy) and screen the tree lacks, and whose feed and episode repositories (FeedRepository, EpisodeRepository, PodcastMapper) appear nowhere else,",
    "unnamed/SearchTriggerHandler.java": "the handler of a search box that launches SearchCoroutine kinds 4 and 21 over a SearchRepository, both absent from the tree (nothing tells what they search),",
    "unnamed/StateUpdateCoroutine.kt": "the load of a screen state with input, extra text and elapsed time through a StateController and its loader, names that appear nowhere else (the built ScreenState is another class),",
    "unnamed/ComposableRenderer.java": "the locals wrapper of ScreenContent, a composable the tree lacks,",
    "unnamed/ScreenContentLambda2.java": "the restart lambda of ScreenContent.render, a composable the tree lacks,",
    "unnamed/CacheFlowCollector.kt": "the collector over a View and a CacheViewModel, names that appear nowhere else (nor its CollectorCallback and CombinedTask),",
    "unnamed/TagEditFunction.java": "the R8-merged one-string lambdas of PageState copies (its PageOptions absent) and of Compose semantics setters in build-A names,",
    "unnamed/SyncCheckTask.kt": "the sync-to-id check over a SyncService with a guard, names that appear nowhere else,",
    "unnamed/ContentLambda.java": "the haze-card content lambda (kinds 0 and 1, over UiHelpers.surfaceCard and TitleContent/BodyContent the tree lacks); its left-out callers build it in other kinds whose bodies are not in the tree,",
    "unnamed/ConnectionCoroutine.kt": "the request-event emitters of a RequestClient (RequestStartedEvent, RequestFinishedEvent), top-level functions whose callers (UiEventHandler, MultiStepCoroutine) build a ConnectionCoroutine class with other members that the file does not hold,",
    "unnamed/EventSerializer.kt": "the store of a pending event (FieldSerializer over a KeyValueStore after a SessionGate), names that appear nowhere else,",
    "unnamed/BackupSubscriber.java": "the subscriber of an event bus (EventBus with pending events, an Api34Support dispatcher; not the backups screen), names that appear nowhere else,",
    "unnamed/BackupSubscriberState.java": "the state written for BackupSubscriber (left out),",
    "unnamed/StatusUpdateTask.kt": "the status label updater for downloading, updating and scanning music, images and APKs, statuses of no job of this app,",
    "unnamed/BooleanFlagCollector.kt": "the writer of captions, subtitles, mute, text, video and audio flags onto a settings object, flags of no job of this app,",
    "unnamed/UrlResolutionContinuation.kt": "the coroutine of a URL opener (UrlActions over a UrlHandler, with primary, secondary and override targets), names that appear nowhere else,",
    "unnamed/ControllerSyncFlows.kt": "the remote/local folder and credentials check (collectSyncFlows, moved out of SyncStateCoroutine.kt), of no job of this app,",
    "unnamed/CatalogRepositoryCalls.kt": "the CatalogRepository calls to server methods this server's API lacks (a paged getLibraries with a token, sendRequest, fetchDetails, syncAll, submitReview, getLibraryById and getLibraryItems without ids); its installLibrary's caller, the library save (ActionCoroutine kind 11), is left out,",
    "unnamed/StateUpdateCoroutine2Kinds.kt": "the StateUpdateCoroutine2 kinds 0 and 2-6, the update jobs of view models that nothing in the tree builds or launches (their names appear only here),",
    "unnamed/DispatchLambdaKinds.java": "the DispatchLambda kinds 1-29 but 6 (moved out as PlayerEventsLambda), R8-merged lambdas that nothing in the tree builds: Compose and coroutine internals and restart lambdas of composables the tree lacks,",
    "unnamed/MultiKindHolder.java": "the MultiTypeHolder kinds of libraries (SupportSQLite's database file delete, media3's CEA-608 services and ID3 reading, protobuf writers, Compose state),",
    "unnamed/FormatHelperKinds.java": "the FormatHelpers kinds of libraries (okhttp bodies, TLS versions and protocols, media3 codecs and cues, profile install logs) and a chapter lookup over a mark type (PositionMark, with a position) that no built chapter has; its track lookup is moved back into FormatHelpers (PlaybackPositions.findTrack's),",
    "unnamed/ListenerSlots.kt": "the R8-merged registry kinds of libraries (a listener list, okhttp's GET request setup and public suffix list loader, serializer module maps),",
    "unnamed/SavedValuesSlots.kt": "androidx.lifecycle's SavedStateHandle values",
    "unnamed/BindingSlots.kt": "the bindings and entry factories of a module registry (ClassBinding, EntryFactory, names that appear nowhere else),",
    "unnamed/AccountSlots.kt": "the update and query of an account service (AccountService, EntryUpdate, names that appear nowhere else),",
    "unnamed/TreeWriters.java": "kotlinx-datetime's format structure writers",
    "unnamed/LoadMeasure.kt": "the measure R8 merged into LoadCoroutine over a TimelineSource,",
    "unnamed/PageState.java": "the state written for TagEditFunction's copies (left out), whose options class PageOptions the tree lacks,",
    "unnamed/CatalogUiState.kt": "the loading and refresh flags moved out of CatalogRepository (build-A colours h07 and bl0),",
    "unnamed/PlayerSearchSlots.kt": "the search type of a search screen (searchTypeFor, moved out of ModuleRegistry: type, episode "
                                    "or book, by the action chosen and whether the screen's query is blank), whose screen and "
                                    "state with a query the tree lacks (it reads the query off the player's state, which has "
                                    "none; the app's searches, of matches, covers, podcasts and logs, have other types),",
    "unnamed/RecomposeLambda.java": "the restart lambdas of composables in build-A names: case 6 restarts the backups "
                                    "screen's content ds0.j (over BackupsUiState), which is written in Kotlin (its "
                                    "restart is the Kotlin compiler's, so nothing would call this one); case 0 a "
                                    "backup's row (xk0.g over BackupState), case 16 a scan schedule's (bf3.b over "
                                    "ScheduleConfig) and the rest Compose and Material3 ones, composables the tree lacks,",
    "unnamed/DeferredCallCoroutineKinds.kt": "the DeferredCallCoroutine variants 0, 1 and 3-5 (moved out unchanged; written since "
                                             "the first commit), suspend lambdas that nothing in the tree builds, over a "
                                             "ConfigRepository's sync, an ActionController's pending action, an Updater, a "
                                             "PendingPrompt (names that appear only here) and the media3 copy BackgroundTask "
                                             "(left out, without execute),",
}


def write_pom():
    pom = open("pom.xml").read()
    block = "".join(f"<exclude>{e}</exclude>\n                    " for e in sorted(excluded))
    pom = re.sub(r"<excludes>.*?</excludes>", "<excludes>\n                    " + block
                 + "<!--LEFT-OUT-->\n                  </excludes>", pom, flags=re.S)
    open("pom.xml", "w").write(pom)


def errors(lines):
    found = collections.defaultdict(list)
    for i, line in enumerate(lines):
        m = line.startswith("[ERROR]") and re.search(r"staged-src/((?:unnamed|dev)/[^\s:\[]+?\.(?:kt|java))", line)
        if not m:
            continue
        name = re.search(r"Unresolved reference '([^']+)'|package ([\w.]+) does not exist", line)
        if not name and "cannot find symbol" in line:
            for follow in lines[i + 1:i + 4]:
                name = re.search(r"symbol:\s+(?:class|variable|method)\s+(\w+)", follow)
                if name:
                    break
        found[m.group(1)].append(next((g for g in name.groups() if g), "") if name else "")
    return found


while True:
    write_pom()
    for d in ("target/staged-src", "target/classes/unnamed", "target/classes/dev/halim/shelfdroid/widget"):
        shutil.rmtree(d, ignore_errors=True)
    run = subprocess.run(["mvn", "-B", "compile"], capture_output=True, text=True)
    bad = errors(run.stdout.splitlines())
    new = set(bad) - excluded
    # Two files that declare one name both fail at first, and so do their users: the one that the last run left out
    # goes out alone first, then the rest compile again.
    clash = {f for f in new if any("Redeclaration" in l and f in l for l in run.stdout.splitlines())}
    if clash & previous:
        new = clash & previous
    for f in new:
        reasons[f] = [n for n in collections.Counter(bad[f]) if n]
    if run.returncode == 0 or not new:
        break
    excluded |= new

readme = open("README.md").read()
head = readme[:readme.index("## Files left out")]
intro = readme[readme.index("## Files left out"):].split("\n- `")[0].rstrip("\n")
root = subprocess.run(["git", "rev-list", "--max-parents=0", "HEAD"], capture_output=True, text=True).stdout.split()[-1]
first = [p[len("src/main/java/"):] for p in subprocess.run(["git", "ls-tree", "-r", "--name-only", root, "src/main/java"],
         capture_output=True, text=True).stdout.split() if os.path.exists(p)]
out = [f for f in first if f in excluded]
count = (f"Of the first commit's {len(first)} source files, {len(first) - len(out)} are built and {len(out)} are left out "
         f"({sum(f in STAYS_OUT for f in out)} of them stay out).")
intro = re.sub(r"\n\nOf the first commit's .*?stay out\)\.", "", intro, flags=re.S)
intro = intro.replace("## Files left out", "## Files left out\n\n" + count, 1)
rows = []
for f in sorted(excluded):
    names = reasons.get(f, [])
    shown = ", ".join(names[:8]) + (f" (+{len(names) - 8} more)" if len(names) > 8 else "")
    kind = STAYS_OUT.get(f, "")
    kind = kind if kind.startswith("the ") else "a copy of " + kind
    why = f"stays out: {kind} that nothing in the program calls; " if f in STAYS_OUT else ""
    rows.append(f"- `src/main/java/{f}`: {why}waits for {shown or 'other files left out'}")
open("README.md", "w").write(head + intro + "\n\n" + "\n".join(rows) + "\n")
print(f"{len(excluded)} files left out; build {'passes' if run.returncode == 0 else 'FAILS'}")
