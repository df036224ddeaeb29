package unnamed

// kotlin.Result's box-impl, which Java can't name (`Result.box_impl` in the tree's continuations): the value a suspend
// function returning Result hands back unboxed, wrapped in its Result.
object ResultBox {
    private val box = Result::class.java.getMethod("box-impl", Any::class.java)

    @JvmStatic
    fun box_impl(value: Any?): Any = box.invoke(null, value)!!
}
