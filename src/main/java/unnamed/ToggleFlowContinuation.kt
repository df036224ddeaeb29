/*
 * Writes a single on/off setting as a two-argument suspend block, with function choosing where it
 * goes. Function 0 takes the flag from a PreferenceToggleEvent and passes it to the preferences
 * writer's setFlag. Function 1 takes it from a StoreToggleEvent and passes it to
 * SettingsStore.setEnabled. Both reach the store through the controller's settings, and the event
 * type must match function or the cast fails.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
public class ToggleFlowContinuation : SuspendLambdaBase, Callback2 {
   /**
    * Set before the write call, so a resume after a suspended write only rethrows a failure and
    * returns Unit.
    */
   public var started: Boolean = false
   public val function: Byte
   public val arg0: ToggleController
   public val arg1: ToggleEvent

   public constructor(controller: ToggleController, event: ToggleEvent, completion: TaskContinuation?, function: Byte) : super(2, completion) {
      this.function = function;
      this.arg0 = controller;
      this.arg1 = event;
   }

   public override fun invoke(scope: Any?, completion: Any?): Any? {
      return (this.create(completion as TaskContinuation, scope as CoroutineScope) as ToggleFlowContinuation).invokeSuspend(Unit)
   }

   public override fun create(completion: TaskContinuation, value: Any?): TaskContinuation {
      // Any function value other than 0 becomes 1 in the copy, so a function of 2 would run the
      // StoreToggleEvent path.
      return ToggleFlowContinuation(this.arg0, this.arg1, completion, (if (this.function.toInt() == 0) 0 else 1).toByte())
   }

   public override fun invokeSuspend(`$result`: Any?): Any? {
      if (this.started) {
         ResultSupport.rethrowIfFailure(`$result`)
         return Unit
      } else {
         ResultSupport.rethrowIfFailure(`$result`)
         val store: SettingsStore = this.arg0.settings
         if (this.function.toInt() == 0) {
            val enabled: Boolean = (this.arg1 as PreferenceToggleEvent).enabled
            this.started = true
            if ((store.preferences as PreferenceWriter).setFlag(enabled, this) === COROUTINE_SUSPENDED) {
               return COROUTINE_SUSPENDED
            }
         } else {
            val enabled: Boolean = (this.arg1 as StoreToggleEvent).enabled
            this.started = true
            if (store.setEnabled(enabled, this) === COROUTINE_SUSPENDED) {
               return COROUTINE_SUSPENDED
            }
         }
         return Unit
      }
   }
}
