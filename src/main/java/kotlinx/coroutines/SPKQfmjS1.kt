package kotlinx.coroutines

/** The dispatcher for database and network work. */
object SPKQfmjS1 {
    @JvmStatic
    val kvVWW8f62: CoroutineDispatcher
        get() = Dispatchers.IO
}
