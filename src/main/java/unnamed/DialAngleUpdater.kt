package unnamed

class DialAngleUpdater(
    val owner: d9,
    val angle: Float,
    val dial: Boolean,
    val scope: hi,
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        val p = owner
        val selection = p.a
        if (selection.d() == 0) {
            // snap the angle to a whole hour, then derive the hour from the snapped angle
            val hourAngle = ((angle + 1.8325957218792777) / 0.5235987901687622).toInt() % 12 % 12 * 0.5235988f
            p.d = hourAngle
            selection.c(
                ((hourAngle + 1.8325957218792777) / 0.5235987901687622).toInt() % 12 % 12 +
                    (if (!sx6.q(p)) 0 else 12)
            )
        } else {
            // snap the angle to a whole minute, then derive the minute from the snapped angle
            val minuteAngle = ((angle + 1.6231562058117728) / 0.10471975803375244).toInt() % 60 * 0.10471976f
            p.e = minuteAngle
            selection.f(((minuteAngle + 1.6231562058117728) / 0.10471975803375244).toInt() % 60)
        }
        if (dial) {
            // This shifts the angle by π/2 and wraps a negative result by 2π, so -2 becomes about
            // 5.854.
            val offset = angle + 1.5707964f
            val target = p.h(if (offset < 0.0f) offset + 6.2831855f else offset)
            return p.f.a(target, scope)
        }
        val offset = angle + 1.5707964f
        val value = if (offset < 0.0f) offset + 6.2831855f else offset
        p.f.f(value)
        return Unit
    }
}
