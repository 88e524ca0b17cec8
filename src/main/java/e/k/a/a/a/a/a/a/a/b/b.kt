package e.k.a.a.a.a.a.a.a.b

/**
 * The type of MyAppClass.pendingCallback: hands a value it gives back to itself.
 */
interface b {
    fun a(): Any?

    fun b(value: Any?)
}
