// kotlin.Result's constructor is published for inline use only; box_impl calls it to box an inline value.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

// kotlin.Result's inline-class functions under the names that Java code decompiled from it calls (constructor-impl,
// box-impl): the inline value is the value itself, or the failure that ResultKt.createFailure makes.
object KotlinResults {
    object Result {
        @JvmStatic
        fun constructor_impl(value: Any?): Any? = value

        // The boxed Result (typed Any, so that Java gets the box and not the inline value).
        @JvmStatic
        fun box_impl(value: Any?): Any = kotlin.Result<Any?>(value)
    }
}
