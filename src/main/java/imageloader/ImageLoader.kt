package imageloader

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads the picture at [url] into [view]. */
fun loadImage(context: Context, url: String, view: ImageView) {
    Glide.with(context).load(url).into(view)
}
