/*
 * Stateless helpers fall into four groups: integer and float arithmetic with explicit rounding and
 * overflow rules, Bundle lookups that throw when a key is missing, TLS session to Handshake
 * conversion, and Compose and coroutine glue. The Compose helpers share one pattern. They read
 * composer.rememberedValue(), compare it with Composer.Empty, and create and store a replacement
 * with updateRememberedValue. Each rememberedValue call takes the next slot, so the order of these
 * calls must stay the same on every recomposition. The scroll helpers push deltas through a
 * ScrollingScope and report what was left unconsumed.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import android.content.res.Resources
import android.os.Bundle
import android.view.KeyEvent

import androidx.compose.runtime.Composer
import java.math.RoundingMode
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.regex.Pattern

import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.math.abs
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.CipherSuite
import okhttp3.TlsVersion
import androidx.compose.ui.Modifier

object GeneralUtils {

  const val DEFAULT_FLAGS = 0
  const val DEFAULT_INDEX = 0
  const val DEFAULT_OFFSET = 0

  fun getCachedSizes(composer: Composer): CachedSizes {
    return composer.consume(CachedSizesLocal.local) as CachedSizes
  }

  /**
   * Non-positive inputs and results outside 1..Int.MAX_VALUE both return Int.MIN_VALUE + 1, so a
   * caller cannot tell bad input from overflow. For example, a=3 and b=16_000_000 gives 24e6/16e6
   * = 1.5, which rounds to 2. With a=1 and b=20_000_000 the result rounds to 0, which counts as
   * out of range.
   */
  fun safeDivideToInt(a: Long, b: Long): Int {
    if (a <= 0 || b <= 0) {
      return Integer.MIN_VALUE + 1
    }

    // a * 8_000_000 / b, rounded half up
    val multiplier = 8_000_000L
    val scaledResult = LongArithmetic.multiplyDivide(a, multiplier, b, RoundingMode.HALF_UP)

    // Check if scaledResult fits in an Int
    if (scaledResult > Integer.MAX_VALUE || scaledResult <= 0) {
      return Integer.MIN_VALUE + 1 // Indicate out-of-range
    }

    return scaledResult.toInt()
  }

  /**
   * The sign of limit picks the side it bounds: a positive limit caps from above, a negative one
   * caps from below, and zero forces 0. So clampTo(5, 3) = 3, clampTo(-5, -3) = -3, and
   * clampTo(-5, 3) = -5 is left unchanged.
   */
  fun clampTo(value: Float, limit: Float): Float {
    return if (limit == 0f) {
      0f
    } else if (if (limit > 0f) value > limit else value < limit) {
      limit
    } else {
      value
    }
  }

  fun requireBundle(key: String, bundle: Bundle): Bundle {
    // The NullPointerException is reached only if throwMissing returns, so a missing key can never
    // produce a null result.
    return bundle.getBundle(key) ?: run {
      ValueUtils.throwMissing(key)
      throw NullPointerException()
    }
  }

  // Last value reachable from value towards target in steps of step
  fun roundToStep(value: Int, target: Int, step: Int): Int {
    var result: Int

    // Once value has reached or passed target, target is returned as is, even when value cannot
    // reach it in whole steps.
    if (step > 0) {
      if (value >= target) {
        return target
      }

      // Kotlin's % keeps the dividend's sign, so both remainders are moved into 0..step-1 first.
      // result is then (target - value) mod step, and target - result is the largest number not
      // above target that is congruent to value. Example: value=1, target=10, step=4 gives 2 - 1 =
      // 1, so the result is 9.
      val targetMod = target % step
      val valueMod = value % step
      result = (if (targetMod < 0) targetMod + step else targetMod) -
        (if (valueMod < 0) valueMod + step else valueMod)
      result %= step
      if (result < 0) {
        result += step
      }

      return target - result
    }
    if (step < 0) {
      if (value <= target) {
        return target
      }

      // This mirrors the positive case from above. Example: value=10, target=1, step=-4 gives
      // absStep 4, remainders 2 and 1, result 1, so 2 is returned.
      val absStep = -step
      val valueMod = value % absStep
      val targetMod = target % absStep

      result = (if (valueMod < 0) valueMod + absStep else valueMod) -
        (if (targetMod < 0) targetMod + absStep else targetMod)
      result %= absStep
      if (result < 0) {
        result += absStep
      }

      return target + result
    }
    IllegalState.throwIllegalArgument("Step is zero.")
    return 0
  }

  /**
   * The bytes of value are numbered 0 (least significant) to 7. Starting at byte 7 - end and going
   * down to byte 8 - shift inclusive, each byte is written as two entries: the high half of its
   * HexDigits.pairs value first, then the low half. That is 2 * (7 - end - (8 - shift) + 1)
   * entries from start. If the start byte is already below the last byte, nothing is written.
   * Example: end=0, shift=1 writes only byte 7, as two entries.
   */
  fun writeEncodedBytes(value: Long, bytes: ByteArray, start: Int, end: Int, shift: Int) {
    var byteIndex = 7 - end
    var current = (value shr (byteIndex shl 3)) and 0xFF

    val lastIndex = 8 - shift

    var offset = start

    if (lastIndex <= byteIndex) {
      while (true) {
        val pair = HexDigits.pairs[current.toInt()]

        bytes[offset++] = (pair shr 8).toByte()
        bytes[offset++] = pair.toByte()

        if (byteIndex == lastIndex) {
          return
        }

        byteIndex--
        current = (value shr (byteIndex shl 3)) and 0xFF
      }
    }
  }

  @JvmStatic fun getFormattedString(
    id: Int,
    args: Array<out Any?>,
    composer: Composer,
  ): String {
    val v = composer.consume(Actions.localResources)

    val resources = v as Resources

    // The args array is spread into Resources.getString's format arguments.
    return resources.getString(id, *args)
  }

  @JvmStatic fun ceilToInt(value: Float): Int {
    // Math.round on a Float gives an Int. For example, 2.1 becomes 3, and -2.1 becomes -2.
    return Math.round(Math.ceil(value.toDouble()).toFloat())
  }

  fun themeColors(composer: Composer): ThemeColors {
    return composer.consume(ThemeColorLookup.localThemeColors) as ThemeColors
  }

  fun rememberMappedItems(
    items: List<Any?>,
    keySelector: (Any?) -> Any?,
    listState: ListStateRef,
    enabled: Boolean,
    onChange: (Any?, Any?) -> Any?,
    composer: Composer,
    changed: Int,
  ): MappedItemsState {
    // The three distances are converted from 72, 1200 and 8 dp at the current density on every
    // call.
    val density = composer.consume(DensityLocals.localDensity) as DensityScale
    val minDistancePx = density.dpToPx(72.0f)
    val maxDistancePx = density.dpToPx(1200.0f)
    val spacingPx = density.dpToPx(8.0f)
    // Bits 0x380 of changed describe listState. If they are 0 or 0x200, the composer compares
    // listState itself. 0x100 forces the state to be rebuilt, and 0x080 or 0x180 skip the check.
    val listStateChanged =
      ((changed and 0x380) xor 0x180) > 256 && composer.changed(listState) || (changed and 0x180) == 256
    var remembered = composer.rememberedValue()
    val empty = Composer.Empty
    if (listStateChanged || remembered === empty) {
      remembered = MappedItemsState(listState, items, enabled, keySelector, onChange, minDistancePx, maxDistancePx, spacingPx)
      composer.updateRememberedValue(remembered)
    }
    val state = remembered as MappedItemsState
    // The state object may survive many compositions, so the latest lambdas, distances and enabled
    // flag are copied onto it each time.
    state.keySelector = keySelector
    state.onChange = onChange
    state.minDistancePx = minDistancePx
    state.maxDistancePx = maxDistancePx
    state.spacingPx = spacingPx
    // The old items must be compared before state.items is overwritten.
    val sameItems = items == state.items
    state.items = items
    state.enabled = enabled
    var snapshot = state.snapshot()
    val keys = items.map(keySelector)
    // The snapshot is kept or remapped only when enabled and either nothing is pending or the
    // items are unchanged. If the items changed and a mapping exists whose from-keys equal the new
    // keys, the snapshot is copied onto mapping.to. Every other path starts a fresh snapshot of
    // the keys with no mapping and no pending value.
    if (enabled && (snapshot.pending == null || sameItems)) {
      if (!sameItems) {
        val mapping = snapshot.mapping
        if (mapping == null) {
          snapshot = MappedItemsSnapshot(keys, null, null)
        } else {
          val matchesSource = keys == mapping.from
          val target = mapping.to
          if (matchesSource) {
            snapshot = snapshot.copy(target)
          } else if (keys == target) {
            snapshot = MappedItemsSnapshot(keys, null, null)
          } else {
            snapshot = MappedItemsSnapshot(keys, null, null)
          }
        }
      }
    } else {
      snapshot = MappedItemsSnapshot(keys, null, null)
    }
    state.updateSnapshot(snapshot)
    state.refresh()
    val activeKey = state.currentKey()
    // A second remembered slot holds the effect, rebuilt only when the state instance changes.
    // activeKey is passed as the effect key, so the effect restarts whenever the current key
    // changes.
    val stateChanged = composer.changed(state)
    var effect = composer.rememberedValue()
    if (stateChanged || effect === empty) {
      effect = StateSyncEffect(state, null, 24.toByte())
      composer.updateRememberedValue(effect)
    }
    Effects.launchedEffect(effect as (Any?, Any?) -> Any?, composer, activeKey)
    return state
  }

  fun itemModifier(scope: ItemScope, state: MappedItemsState, key: Any): Modifier {
    // Only the item whose key equals the state's current key gets the LayerOrderElement(1.0f)
    // layer. Every other item gets just the scope's placement modifier.
    if (state.currentKey() == key) {
      return LayerModifiers.withLayer(LayerOrderElement(1.0f), LayerUpdate(state, 22.toByte()))
    }
    return ItemScope.placementModifier(scope, UiModifiers.EMPTY)
  }

  /**
   * The block starts on the caller's thread, with no dispatch, and the coroutine's completion is
   * settled right here. The function returns COROUTINE_SUSPENDED when the block suspends or the
   * coroutine still waits for children. Otherwise it returns the unboxed final state or throws its
   * cause.
   */
  fun runUndispatched(
    coroutine: ScopedCoroutine,
    alwaysRethrow: Boolean,
    receiver: Any?,
    block: suspend Any?.() -> Any?,
  ): Any? {
    var result: Any? = try {
      block.startCoroutineUninterceptedOrReturn(receiver, coroutine)
    } catch (e: DispatchFailure) {
      val cause = e.dispatchCause
      coroutine.makeCompleting(CompletedFailure(cause, false))
      throw cause
    } catch (e: Throwable) {
      CompletedFailure(e, false)
    }
    if (result !== COROUTINE_SUSPENDED) {
      val state = coroutine.makeCompletingOnce(result)
      if (state !== JobStates.COMPLETING_WAITING_CHILDREN) {
        coroutine.afterCompletionUndispatched()
        // With alwaysRethrow set, any failure is thrown. Without it, the timeout exception is not
        // thrown when it belongs to this coroutine; instead the block's own outcome is returned,
        // or its own exception is thrown.
        if (state is CompletedFailure) {
          if (!alwaysRethrow) {
            val cause = state.cause
            // A timeout of this very coroutine hands back the block's own result
            if (cause is TimeoutFailure && cause.coroutine === coroutine) {
              if (result is CompletedFailure) {
                throw result.cause
              }
              return result
            }
          }
          throw state.cause
        }
        result = JobStates.unboxState(state)
        return result
      }
    }
    return COROUTINE_SUSPENDED
  }

  fun equalsNullSafe(a: Any?, b: Any?): Boolean {
    return a === b || (a != null && a == b)
  }

  /**
   * Division truncates toward zero, which is already the ceiling when the signs differ. So only a
   * positive, inexact quotient is bumped. Examples: 7/2 gives 3 and then 4, -7/2 stays -3, and
   * -7/-2 gives 3 and then 4. A zero y throws ArithmeticException from the division.
   */
  fun ceilDivide(x: Int, y: Int): Int {
    var r = x / y
    // if the signs are equal and the division is inexact, round up
    if ((x xor y) >= 0 && (r * y != x)) {
      r++
    }
    return r
  }

  fun checkedAdd(a: Int, b: Int): Int {
    // Widening to Long means the sum itself cannot overflow. Narrowing changes the value exactly
    // when the true sum lies outside Int. For example, MAX_VALUE + 1 narrows to MIN_VALUE, the
    // values differ, and it throws.
    val sum = a.toLong() + b
    val result = sum.toInt()
    if (sum != result.toLong()) {
      throw ArithmeticException("overflow: checkedAdd(" + a + ", " + b + ")")
    }
    return result
  }

  fun requireInt(key: String, bundle: Bundle): Int {
    // getInt returns the default when the key is absent. Example: a stored MIN_VALUE returns
    // MIN_VALUE on the second lookup, which is not the sentinel, so it is returned. A missing key
    // yields the sentinel and throws.
    val value: Int = bundle.getInt(key, Int.MIN_VALUE)
    val sentinel: Int = Integer.MAX_VALUE
    // MIN_VALUE may be stored; a second lookup tells it apart from a missing key
    if (value == Int.MIN_VALUE && bundle.getInt(key, sentinel) == sentinel) {
      ValueUtils.throwMissing(key)
      throw NullPointerException()
    }
    return value
  }

  fun log2Rounded(x: Int): Int {
    // Mode is fixed to UNNECESSARY, so only the power-of-two check runs and control falls through
    // to the floor result. Example: x=8 passes since 8 and 7 is 0, and returns 31 - 28 = 3. For
    // x=6 the check is given false.
    val mode = RoundingMode.UNNECESSARY
    if (!(x > 0)) {
      IllegalState.throwIllegalArgument("x (" + x + ") must be > 0")
      return 0
    } else {
      val roundMode = mode

      when (roundMode) {
        RoundingMode.UNNECESSARY -> {
          Dispatcher.checkRoundingUnnecessary(x > 0 && (x and (x - 1)) == 0)
        }

        RoundingMode.FLOOR, RoundingMode.DOWN -> {
          // Floor: the index of the highest set bit. For x=5, 31 - 29 = 2.
          return 31 - Integer.numberOfLeadingZeros(x)
        }

        RoundingMode.CEILING, RoundingMode.UP -> {
          // Ceiling: the bit length of x - 1. For x=5, 32 - 29 = 3, and for x=4, 32 - 30 = 2.
          return 32 - Integer.numberOfLeadingZeros(x - 1)
        }

        RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
          // The fixed constant is shifted right by leadingZeros to get a threshold. (cmp - x) ushr
          // 31 is 1 exactly when x exceeds cmp, which adds one to the floor result.
          val leadingZeros: Int = Integer.numberOfLeadingZeros(x)
          val cmp: Int = -1257966797 ushr leadingZeros
          val logFloor: Int = 31 - leadingZeros
          return logFloor + ((cmp - x) ushr 31)
        }

        else -> throw AssertionError()
      }
      return 31 - Integer.numberOfLeadingZeros(x)
    }
  }

  fun keyActionType(event: KeyEvent): Int {
    // ACTION_DOWN (0) maps to 2 and ACTION_UP (1) maps to 1. Every other action maps to 0.
    return when {
      event.action == 0 ->
        2

      event.action == 1 ->
        1

      else ->
        0
    }
  }

  fun keyCodeId(event: KeyEvent): Long {
    return KeyCodes.keyOf(event.keyCode)
  }

  fun fetchCachedValue(config: SourceConfig2, key: CacheKey): Any? {
    val value = config.entries.get(key)

    return value ?: null
  }

  /**
   * A null cipher suite or protocol goes to throwIllegalState. The null-cipher names and the
   * protocol "NONE" go to throwIo. A Handshake is built only once both values are present and
   * usable.
   */
  fun buildHandshake(session: SSLSession): Handshake? {
    val cipherSuite = session.cipherSuite
    return if (cipherSuite == null) {
      IllegalState.throwIllegalState("cipherSuite == null")
      null
    } else if ("TLS_NULL_WITH_NULL_NULL" == cipherSuite || "SSL_NULL_WITH_NULL_NULL" == cipherSuite) {
      IoErrors.throwIo("cipherSuite == $cipherSuite")
      null
    } else {
      val cipherSuiteSpec = CipherSuite.forJavaName(cipherSuite)

      val protocol = session.protocol
      if (protocol == null) {
        IllegalState.throwIllegalState("tlsVersion == null")
        null
      } else if ("NONE" == protocol) {
        IoErrors.throwIo("tlsVersion == NONE")
        null
      } else {
        val tlsVersion = TlsVersion.forJavaName(protocol)

        // If the peer is unverified, the result is an empty list rather than a failure. The list
        // is computed once, and the lambda handed to Handshake returns it.
        val peerCertificates = try {
          CertificateLists.toList(session.peerCertificates)
        } catch (e: SSLPeerUnverifiedException) {
          emptyList()
        }

        val localCertificates = CertificateLists.toList(session.localCertificates)

        Handshake(tlsVersion, cipherSuiteSpec, localCertificates, { peerCertificates })
      }
    }
  }

  fun throwExpectedChar(s: String, index: Int, expected: String): Nothing {
    // An index outside s makes s[index] throw StringIndexOutOfBoundsException instead of this
    // message.
    throw IllegalArgumentException("Expected $expected at index $index, but was '${s[index]}'")
  }

  @JvmStatic fun toCopy(bounds: MutableBounds): Bounds {
    // The four edges are read once, at call time.
    return Bounds(bounds.left, bounds.top, bounds.right, bounds.bottom)
  }

  @JvmStatic fun toSpanLong(value: Int): Long {
    // Zero and negative spans go to Text.throwIllegalArgument.
    if (!(value > 0)) {
      Text.throwIllegalArgument("The span value should be higher than 0")
    }

    return value.toLong()
  }

  fun renderState(host: ScreenHost?, model: ScreenModel, handler: ActionHandler, composer: Composer, changed: Int) {
    composer.startRestartGroup(857882867)
    // Each parameter uses three bits of changed: host bits 0x6, model 0x30, handler 0x180. When
    // the caller left a field at 0, the composer is asked. The values 4, 32 and 256 mean changed,
    // and 2, 16 and 128 mean unchanged.
    var dirty = if ((changed and 6) == 0) {
      (if (composer.changed(host)) 4 else 2) or changed
    } else {
      changed
    }
    if ((changed and 0x30) == 0) {
      dirty = dirty or (if (composer.changedInstance(model)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
      dirty = dirty or (if (composer.changedInstance(handler)) 256 else 128)
    }
    // The body is skipped only when all three parameters are marked unchanged (0x92) and bit 1 is
    // clear. Otherwise the flow is collected and the current screen value goes to AnimatedSwitch
    // with a remembered content lambda.
    if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
      val state = FlowStates.collectAsState(model.flow, composer)
      AnimatedSwitch.show(
        (state.value as ScreenState).value, null, null, null, null, null,
        ComposableLambdas.remember(-1752433218, ContentLambda(host, handler, state), composer),
        composer, 1572864, 62
      )
    } else {
      composer.skipToGroupEnd()
    }
    // The scope is null when nothing read inside this group can invalidate it. Otherwise the
    // restart lambda re-invokes this function with the same arguments.
    val scope = composer.endRestartGroup()
    if (scope != null) {
      scope.updateScope(RestartLambda(host, model, handler, changed, 19.toByte()))
    }
  }

  // In ByteSizes, so that its callers build without this holder.
  @JvmStatic fun formatByteSize(size: Long): String = ByteSizes.formatByteSize(size)

  @JvmStatic fun currentThreadId(): Long {
    return Thread.currentThread().id
  }

  fun collectFlagAsState(source: EventSource, composer: Composer, changed: Int): MutableValueState {
    // The flag state is created once, starting false, and kept across recompositions. Its slot
    // must precede the effect slot.
    var remembered = composer.rememberedValue()
    val empty = Composer.Empty
    if (remembered === empty) {
      remembered = RuntimeHelpers.createMutableState(false)
      composer.updateRememberedValue(remembered)
    }
    val state = remembered as MutableValueState
    // Bits 0xe of changed describe source; the collector effect is rebuilt, and relaunched via the
    // source key, whenever source changes.
    val sourceChanged = ((changed and 0xe) xor 6) > 4 && composer.changed(source) || (changed and 6) == 4
    var effect = composer.rememberedValue()
    if (sourceChanged || effect === empty) {
      effect = FlagCollector(source, state, null, 21.toByte())
      composer.updateRememberedValue(effect)
    }
    Effects.launchedEffect(effect as (Any?, Any?) -> Any?, composer, source)
    return state
  }

  fun primaryButtonColors(composer: Composer): ButtonColorSet {
    // The set is built lazily from the theme tokens and stored on this ThemeColors instance. A new
    // instance is rebuilt on first use. The disabled colors are the token colors with the token
    // opacities applied.
    val colors = composer.consume(ThemeColorLookup.localThemeColors) as ThemeColors
    val cached = colors.cachedPrimaryButtonColors
    if (cached == null) {
      val container = ThemeColorLookup.fromToken(colors, PrimaryButtonTokens.containerColor)
      val content = ThemeColorLookup.fromToken(colors, PrimaryButtonTokens.contentColor)
      val disabledContainerBase = ThemeColorLookup.fromToken(colors, PrimaryButtonTokens.disabledContainerColor)
      val disabledContainer = ColorUtils.withAlpha(PrimaryButtonTokens.disabledContainerOpacity, disabledContainerBase)
      val disabledContentBase = ThemeColorLookup.fromToken(colors, PrimaryButtonTokens.disabledContentColor)
      val disabledContent = ColorUtils.withAlpha(PrimaryButtonTokens.disabledContentOpacity, disabledContentBase)
      val result = ButtonColorSet(container, content, disabledContainer, disabledContent)
      colors.cachedPrimaryButtonColors = result
      return result
    }
    return cached
  }

  fun secondaryButtonColors(composer: Composer): ButtonColorSet {
    // This works the same as primaryButtonColors but reads SecondaryButtonTokens and keeps its own
    // cache field.
    val colors = composer.consume(ThemeColorLookup.localThemeColors) as ThemeColors
    val cached = colors.cachedSecondaryButtonColors
    if (cached == null) {
      val container = ThemeColorLookup.fromToken(colors, SecondaryButtonTokens.containerColor)
      val content = ThemeColorLookup.fromToken(colors, SecondaryButtonTokens.contentColor)
      val disabledContainerBase = ThemeColorLookup.fromToken(colors, SecondaryButtonTokens.disabledContainerColor)
      val disabledContainer = ColorUtils.withAlpha(SecondaryButtonTokens.disabledContainerOpacity, disabledContainerBase)
      val disabledContentBase = ThemeColorLookup.fromToken(colors, SecondaryButtonTokens.disabledContentColor)
      val disabledContent = ColorUtils.withAlpha(SecondaryButtonTokens.disabledContentOpacity, disabledContentBase)
      val result = ButtonColorSet(container, content, disabledContainer, disabledContent)
      colors.cachedSecondaryButtonColors = result
      return result
    }
    return cached
  }

  fun buildCachedLayout(
    provider: ItemMeasureProvider,
    index: Int,
    width: Long,
    keyProvider: ItemKeyProvider,
    extra: Long,
    alignment: AlignmentSpec,
    placement: PlacementSpec,
    flags: Int,
    cache: IntObjectCache): MeasuredItem {
    // The key is looked up on every call. Measured results are keyed by index alone, so width
    // affects only the first measurement stored for an index.
    val key = keyProvider.keyAt(index)
    // Measured results are cached per index
    var measured = cache.get(index) as List<*>?
    if (measured == null) {
      val measurables = provider.measurablesAt(index)
      val size = measurables.size
      val results = ArrayList<Any?>(size)
      for (i in 0 until size) {
        results.add((measurables[i] as MeasurableItem).measure(width))
      }
      cache.set(index, results)
      measured = results
    }
    return MeasuredItem(index, flags, measured, extra, key, alignment, placement)
  }

  fun applyAnimatedValue(
    animationScope: AnimationStepScope,
    scrollScope: ScrollingScope,
    onStep: (Float) -> Unit,
    delta: Float,
  ) {
    // A cancelled scroll stops the animation and is reported as 0 consumed.
    val consumed = try {
      scrollScope.scrollBy(delta)
    } catch (e: CancellationException) {
      animationScope.cancelAnimation()
      0.0f
    }

    onStep(consumed)

    val diff = abs(delta - consumed)

    // A leftover above 0.5 stops the animation. For example, delta 10 with 9 consumed leaves 1 and
    // cancels.
    if (diff > 0.5f) {
      animationScope.cancelAnimation()
    }
  }

  @JvmStatic suspend fun animateFloat(
    scrollScope: ScrollingScope,
    targetOffset: Float,
    state: FloatAnimationState,
    decaySpec: DecaySpec,
    onStep: (Float) -> Unit,
  ): AnimationOutcome {
    // FlingStepCallback adds each consumed delta into this holder. The remaining distance,
    // targetOffset minus what was consumed, goes into the outcome.
    val consumed = FloatHolder()
    // This flag is true when the state already has a non-zero velocity.
    val sequential = !((state.velocity() as Number).toFloat() == 0.0f)
    runDecayAnimation(state, decaySpec, sequential, FlingStepCallback(targetOffset, consumed, scrollScope, onStep, 0.toByte()))
    return AnimationOutcome(targetOffset - consumed.value, state)
  }

  suspend fun animateFloatTo(
    scrollScope: ScrollingScope,
    targetValue: Float,
    stepLimit: Float,
    state: FloatAnimationState,
    spec: TargetSpec,
    onStep: (Float) -> Unit,
  ): AnimationOutcome {
    val consumed = FloatHolder()
    val initialVelocity = (state.velocity() as Number).toFloat()
    val sequential = !((state.velocity() as Number).toFloat() == 0.0f)
    runTargetAnimation(state, targetValue, spec, sequential, FlingStepCallback(stepLimit, consumed, scrollScope, onStep, 1.toByte()))
    // The final velocity is clamped on the side of the initial velocity's sign. For example,
    // initial 100 and final 150 gives 100, initial 100 and final -20 gives -20, and an initial 0
    // gives 0.
    val velocity = clampTo((state.velocity() as Number).toFloat(), initialVelocity)
    return AnimationOutcome(targetValue - consumed.value, state.copyState(velocity = velocity))
  }

  suspend fun awaitFuture(future: CompletionFuture): Any? {
    try {
      // A future that is already done returns at once. Its ExecutionException is unwrapped to the
      // cause, and a null cause throws NullPointerException.
      if (future.isDone) {
        return ValueUtils.getDone(future)
      }
    } catch (e: ExecutionException) {
      throw e.cause!!
    }
    return suspendCancellableCoroutine<Any?> { continuation ->
      future.addListener(FutureResumer(future, continuation, 20.toByte()), SameThreadExecutor.INSTANCE)
      continuation.invokeOnCancellation(FutureCanceller(future, 3.toByte()))
    }
  }

}
