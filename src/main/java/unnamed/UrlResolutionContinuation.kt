/*
 * Suspend lambda that opens a single URL through UrlActions with a UrlHandler, picking the URL
 * from its captured values. Cases 0 and 2 share one shape: they open the first of primaryUrl,
 * secondaryUrl, or tertiaryUrl when a source is present, and then run the ComposerRef callback if
 * any source or candidate is non-null. Case 1 chooses by resolutionState.target instead and never
 * runs a callback. The state field records which open call is in flight, so a resumed pass only
 * checks the result.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

// Each case index stands for a different set of captured values
@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
class UrlResolutionContinuation private constructor(
	private val caseIndex: Byte,
	private val source: Any?,
	private val handler: UrlHandler,
	private val primaryUrl: String?,
	private val secondaryUrl: String?,
	private val tertiaryUrl: String?,
	private val candidateA: Any?,
	private val candidateB: Any?,
	private val callback: Any?,
	completion: Continuation?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
	/**
	 * 0 before any open call. In case 1 the values 1–6 mark the target branch, and in cases 0 and
	 * 2 the values 1–3 do the same. Any other value on resume throws.
	 */
	private var state: Byte = 0

	/**
	 * Fixes caseIndex to 1. Here the candidate and callback values are plain strings that serve as
	 * fallback URLs.
	 */
	constructor(
		source: ResolutionState,
		handler: UrlHandler,
		primaryUrl: String?,
		secondaryUrl: String?,
		tertiaryUrl: String?,
		candidateA: String?,
		candidateB: String?,
		callback: String?,
		completion: Continuation?
	) : this(1, source, handler, primaryUrl, secondaryUrl, tertiaryUrl, candidateA, candidateB, callback, completion)

	/**
	 * Takes a ComposerRef callback and an explicit caseIndex, and is used for cases 0 and 2. Its
	 * parameter order differs from the private constructor, starting with primaryUrl and handler.
	 */
	constructor(
		primaryUrl: String?,
		handler: UrlHandler,
		secondaryUrl: String?,
		source: Any?,
		tertiaryUrl: String?,
		candidateA: Any?,
		candidateB: Any?,
		callback: ComposerRef,
		completion: Continuation?,
		caseIndex: Byte
	) : this(caseIndex, source, handler, primaryUrl, secondaryUrl, tertiaryUrl, candidateA, candidateB, callback, completion)

	override fun invoke(p1: Any?, p2: Any?): Any? {
		return (create(p2 as Continuation, p1 as CoroutineScope) as UrlResolutionContinuation).invokeSuspend(
			Unit
		)
	}

	/**
	 * Rebuilds with the same captured values and a new completion. Each branch casts source and
	 * candidates to its own types, so values that do not match those types throw
	 * ClassCastException here.
	 */
	override fun create(completion: Continuation, value: Any?): Continuation {
		val secondaryUrl = this.secondaryUrl
		val tertiaryUrl = this.tertiaryUrl

		return when (caseIndex) {
			0.toByte() -> {
				val primaryUrl = this.primaryUrl
				val handler = this.handler
				val sourceEntry = this.source as SourceEntry?
				val primaryEntry = this.candidateA as PrimaryEntry?
				val secondaryEntry = this.candidateB as SecondaryEntry?
				val composerRef = this.callback as ComposerRef
				UrlResolutionContinuation(
					primaryUrl,
					handler,
					secondaryUrl,
					sourceEntry,
					tertiaryUrl,
					primaryEntry,
					secondaryEntry,
					composerRef,
					completion,
					0
				)
			}

			1.toByte() -> {
				val resolutionState = this.source as ResolutionState
				val string = this.candidateA as String?
				val string2 = this.candidateB as String?
				val callbackUrl = this.callback as String?
				UrlResolutionContinuation(
					resolutionState,
					handler,
					primaryUrl,
					secondaryUrl,
					tertiaryUrl,
					string,
					string2,
					callbackUrl,
					completion
				)
			}

			else -> {
				val string = this.primaryUrl
				val handler = this.handler
				val sourceItem = this.source as SourceItem?
				val primaryItem = this.candidateA as PrimaryItem?
				val secondaryItem = this.candidateB as SecondaryItem?
				val composerRef = this.callback as ComposerRef
				// Always passes index 2, so any caseIndex other than 0 or 1 becomes 2 in the copy.
				UrlResolutionContinuation(
					string,
					handler,
					secondaryUrl,
					sourceItem,
					tertiaryUrl,
					primaryItem,
					secondaryItem,
					composerRef,
					completion,
					2
				)
			}
		}
	}

	override fun invokeSuspend(p1: Any?): Any {
		val unit = Unit
		val secondary = this.secondaryUrl
		val tertiary = this.tertiaryUrl
		val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
		when (caseIndex) {
			0.toByte() -> {
				val sourceEntry = this.source as SourceEntry?
				val primaryEntry = this.candidateA as PrimaryEntry?
				val secondaryEntry = this.candidateB as SecondaryEntry?
				val composerRef = this.callback
				val primaryUrl = this.primaryUrl
				when (this.state) {
					0.toByte() -> {
						ResultChecks.throwOnFailure(p1)
						// The checks run in priority order. For example, with primaryUrl null and
						// secondaryUrl set, the secondary URL is opened and state becomes 2.
						// Tertiary is reached only when a source entry exists, and it is passed
						// through openResolved without a null check.
						if (primaryUrl != null) {
							this.state = 1
							if (UrlActions.open(this.handler, primaryUrl, this) === suspended) {
								return suspended
							}
						} else if (secondary != null) {
							this.state = 2
							if (UrlActions.open(this.handler, secondary, this) === suspended) {
								return suspended
							}
						} else if (sourceEntry != null) {
							this.state = 3
							if (UrlActions.openResolved(this.handler, tertiary, this) === suspended) {
								return suspended
							}
						}
					}

					1.toByte(), 2.toByte(), 3.toByte() -> {
						ResultChecks.throwOnFailure(p1)
					}

					else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
				}
				// Runs after the open completes, which may happen on a later resumption, or
				// immediately when nothing was opened. It depends only on whether the entries are
				// present, not on which URL was used.
				if (primaryEntry != null || secondaryEntry != null || sourceEntry != null) {
					(composerRef as ComposerRef).invoke()
				}
				return unit
			}

			1.toByte() -> {
				val resolutionState = this.source as ResolutionState
				val string = this.candidateA as String?
				val string2 = this.candidateB as String?
				val callbackUrl = this.callback as String?
				val primaryUrl = this.primaryUrl
				when (this.state) {
					0.toByte() -> {
						ResultChecks.throwOnFailure(p1)
						// The object targets open a captured URL directly with open. The override
						// targets carry their own url and use openResolved, falling back to a
						// captured value when that url is null.
						when (val target = resolutionState.target) {
							PrimaryTarget -> {
								state = 1
								val result = UrlActions.open(this.handler, primaryUrl, this)
								if (result === suspended) {
									return suspended
								}
							}

							is PrimaryOverride -> {
								// The fallback here is secondaryUrl, not primaryUrl: a
								// PrimaryOverride with a null url opens the secondary URL.
								val url = target.url
								val result = url ?: secondary
								state = 2
								val result2 = UrlActions.openResolved(this.handler, result, this)
								if (result2 === suspended) {
									return suspended
								}
							}

							TertiaryTarget -> {
								state = 3
								val result = UrlActions.open(this.handler, tertiary, this)
								if (result === suspended) {
									return suspended
								}
							}

							is CandidateAOverride -> {
								val string3 = target.url
								val result = string3 ?: string
								state = 4
								val result2 = UrlActions.openResolved(this.handler, result, this)
								if (result2 === suspended) {
									return suspended
								}
							}

							CandidateBTarget -> {
								state = 5
								val result = UrlActions.open(this.handler, string2, this)
								if (result === suspended) {
									return suspended
								}
							}

							is CallbackOverride -> {
								val overrideUrl = target.url
								val result = overrideUrl ?: callbackUrl
								state = 6
								val result2 = UrlActions.openResolved(this.handler, result, this)
								if (result2 === suspended) {
									return suspended
								}
							}
						}
					}

					1.toByte(), 2.toByte(), 3.toByte(), 4.toByte(), 5.toByte(), 6.toByte() -> {
						ResultChecks.throwOnFailure(p1)
					}

					else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
				}

				// Unlike cases 0 and 2, this case never invokes the callback. The callback string
				// serves only as a fallback URL.
				return unit
			}

			else -> {
				val sourceItem = this.source as SourceItem?
				val primaryItem = this.candidateA as PrimaryItem?
				val secondaryItem = this.candidateB as SecondaryItem?
				val composerRef = this.callback
				val primaryUrl = this.primaryUrl
				when (this.state) {
					0.toByte() -> {
						ResultChecks.throwOnFailure(p1)
						if (primaryUrl != null) {
							this.state = 1
							if (UrlActions.open(this.handler, primaryUrl, this) === suspended) {
								return suspended
							}
						} else if (secondary != null) {
							this.state = 2
							if (UrlActions.open(this.handler, secondary, this) === suspended) {
								return suspended
							}
						} else if (sourceItem != null) {
							this.state = 3
							if (UrlActions.openResolved(this.handler, tertiary, this) === suspended) {
								return suspended
							}
						}
					}

					1.toByte(), 2.toByte(), 3.toByte() -> {
						ResultChecks.throwOnFailure(p1)
					}

					else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
				}
				// Same rule as case 0, applied to the item-typed values.
				if (primaryItem != null || secondaryItem != null || sourceItem != null) {
					(composerRef as ComposerRef).invoke()
				}
				return unit
			}
		}
	}
}
