package utils

/** [count] different items of [list] picked at random (all of them if it holds fewer). */
fun <T> pickItems(count: Int, list: List<T>): List<T> = list.shuffled().take(count)
