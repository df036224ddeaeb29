/*
 * Calls animateTo on runner with value as the target and config's spec.
 */
package unnamed

suspend fun floatSettingCoroutine(runner: DelayEngine, value: Float, config: AnimatedSetting) {
    val target = TargetValue(value)
    val spec = config.spec
    runner.animateTo(target, spec)
}
