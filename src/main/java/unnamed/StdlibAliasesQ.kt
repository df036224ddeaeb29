package unnamed

// kotlin.jvm.internal.Ref.ObjectRef under a renamed name.
typealias ValueRef = kotlin.jvm.internal.Ref.ObjectRef<Any?>
