/*
 * Runs an animation call as a two-argument suspend block over a ValueProducerScope. create copies
 * the duration, spec and animatable into a new instance and stores the scope in arg0, and invoke
 * runs that copy. invokeSuspend then builds a SwitchLambda from the animatable and the scope and
 * passes it, with 0.0F, durationMs and $sync, to CommonFunctions.animateFloatValueDefaults.
 */
package unnamed


import androidx.compose.animation.core.FloatAnimationSpec
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
public class DelayedInvokeContinuation public constructor(durationMs: Float, `$sync`: FloatAnimationSpec, `$animatable`: AnimatedValueHolder, completion: TaskContinuation) : SuspendLambdaBase(2, completion), Callback2 {
   /**
    * Marks that the animation call has been made, so a resume only checks the result and ends with
    * Unit.
    */
   public var started: Boolean = false
   public var arg0: Any? = null
   public val durationMs: Float
   public val `$sync`: FloatAnimationSpec
   public val `$animatable`: AnimatedValueHolder

   init {
      this.durationMs = durationMs;
      this.`$sync` = `$sync`;
      this.`$animatable` = `$animatable`;
   }

   public override fun invoke(scope: Any?, completion: Any?): Any? {
      return (this.create(completion as TaskContinuation, scope as ValueProducerScope) as DelayedInvokeContinuation).invokeSuspend(Unit)
   }

   public override fun create(completion: TaskContinuation, value: Any?): TaskContinuation {
      val continuation: DelayedInvokeContinuation = DelayedInvokeContinuation(this.durationMs, this.`$sync`, this.`$animatable`, completion)
      // The scope is set after construction because the constructor takes only the captured
      // values.
      continuation.arg0 = value
      return continuation
   }

   public override fun invokeSuspend(`$result`: Any?): Any? {
      if (this.started) {
         ResultSupport.rethrowIfFailure(`$result`)
      } else {
         ResultSupport.rethrowIfFailure(`$result`)
         // started is set before the call, so if the call suspends the next invokeSuspend does not
         // start the animation again.
         this.started = true
         val scope: ValueProducerScope = this.arg0 as ValueProducerScope
         val block: SwitchLambda = SwitchLambda(this.`$animatable`, scope, 17)
         val outcome: Any? = CommonFunctions.animateFloatValueDefaults(0.0F, this.durationMs, this.`$sync`, block, this, 4)
         if (outcome === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
         }
      }

      return Unit
   }
}
