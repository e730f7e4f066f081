package CdkrOTm3tT

object QLHVK0jxDPqh6q_2 {
    /** A map holding the one entry [key] to [value]. */
    @JvmStatic
    fun <K, V> mlr9NGRvE(key: K, value: V): HashMap<K, V> = hashMapOf(key to value)
}
