/*
 * A thin wrapper over Glide in which one drawable serves both as the loading placeholder and as
 * the error image.
 */
package imageloader

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.cyvalio.qcyldq.R

/** Loads the picture at [url] into [view]; a plain placeholder shows while it loads and where there is none. */
fun loadImage(context: Context, url: String, view: ImageView) {
    Glide.with(context).load(url).placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_placeholder).into(view)
}
