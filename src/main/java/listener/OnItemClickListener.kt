/*
 * Lets interface-style listeners receive clicks on rows and on views inside rows. The two
 * extensions wrap a listener in the adapter's lambda callbacks and pass the adapter, the clicked
 * view and the position through unchanged.
 */
package listener

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter

/** A click on a row of a list, or on a view inside a row. */
interface OnItemClickListener {
    fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)
}

/** Hands row clicks to [listener]. */
fun <T : Any> BaseQuickAdapter<T, *>.setOnItemClickListener(listener: OnItemClickListener) =
    setOnItemClickListener { adapter, view, position -> listener.onItemClick(adapter, view, position) }

/** Hands clicks on the view [id] inside a row to [listener]. */
fun <T : Any> BaseQuickAdapter<T, *>.addOnItemChildClickListener(id: Int, listener: OnItemClickListener) =
    addOnItemChildClickListener(id) { adapter, view, position -> listener.onItemClick(adapter, view, position) }
