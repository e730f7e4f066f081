package androidx.collection

object QLHVK0jxDPqh6q_2 {
    @JvmStatic
    fun iCaKG3XA8c5(first: String, second: String): String = first + second
}
