package app.utils

/** A lazy value computed without synchronization, for values read on one thread only. */
fun <T> unsafeLazy(supplier: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, supplier)
