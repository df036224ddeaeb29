/*
 * Copies a labelled plain-text clip to the system clipboard and then shows a message, as a
 * two-argument suspend block. invoke builds a fresh instance through create and runs it with Unit.
 * invokeSuspend writes the clip synchronously, sets label 2 and passes itself to
 * MessageFunctions.showMessage, so a later resume at label 2 only checks the result and finishes.
 */
package unnamed

import android.content.ClipData
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
public class ClipboardCopyContinuation : SuspendLambdaBase, Callback2 {
   public var label: Byte = 0
   public val extraText: String
   public val sharedTextState: MessageHostState
   public val clipText: String
   public val clipLabel: String
   public val clipboardHolder: ClipboardHolder
   public val function: Byte

   public constructor(holder: ClipboardHolder, labelText: String, text: String, messageState: MessageHostState, message: String, completion: TaskContinuation, function: Byte) : super(2, completion) {
      this.function = function;
      this.clipboardHolder = holder;
      this.clipLabel = labelText;
      this.clipText = text;
      this.sharedTextState = messageState;
      this.extraText = message;
   }

   public override fun invoke(scope: Any?, completion: Any?): Any? {
      return (this.create(completion as TaskContinuation, scope as CoroutineScope) as ClipboardCopyContinuation).invokeSuspend(Unit)
   }

   public override fun create(completion: TaskContinuation, value: Any?): TaskContinuation {
      // Values other than 0 and 1 collapse to 2, so a function byte of 5 is carried into the new
      // instance as 2.
      val copyFunction: Int = when (this.function.toInt()) {
         0 -> 0
         1 -> 1
         else -> 2
      }
      return ClipboardCopyContinuation(this.clipboardHolder, this.clipLabel, this.clipText, this.sharedTextState, this.extraText, completion, copyFunction.toByte())
   }

   public override fun invokeSuspend(`$result`: Any?): Any? {
      val step: Int = this.label.toInt()
      if (step == 2) {
         ResultSupport.rethrowIfFailure(`$result`)
         return Unit
      }
      if (step == 1) {
         ResultSupport.rethrowIfFailure(`$result`)
      } else if (step == 0) {
         ResultSupport.rethrowIfFailure(`$result`)
         val clip: ClipData = ClipData.newPlainText(this.clipLabel, this.clipText)
         // Label 1 is set before the clipboard call even though setPrimaryClip does not suspend; a
         // resume at label 1 skips the copy and goes straight to the message.
         this.label = 1
         (this.clipboardHolder as AndroidClipboardHolder).host.systemClipboard().setPrimaryClip(clip)
      } else {
         StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
         return null
      }

      // Label 2 must be stored before showMessage, because if it suspends the next invokeSuspend
      // call has to end the block instead of copying again.
      this.label = 2
      if (MessageFunctions.showMessage(this.sharedTextState, this.extraText, this) === COROUTINE_SUSPENDED) {
         return COROUTINE_SUSPENDED
      }
      return Unit
   }
}
