package com.cyvalio.app.model.feed.discover

import androidx.lifecycle.lifecycleScope
import com.cyvalio.qcyldq.base.bean.DecorateNecmSongBean
import com.cyvalio.qcyldq.base.bean.DecorateNecmSongItem
import kotlinx.coroutines.launch

class SongListLoadCallback(private val fragment: Ugcp2DiscoverFragment, private val mode: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (mode) {
            0 -> fragment.updatePlayingState(result as DecorateNecmSongBean)
            else -> {
                val itemList =
                        (result as List<DecorateNecmSongBean>).take(20).map {
                            DecorateNecmSongItem(it, false, false, false)
                        }

                // 直接调用协程
                fragment.lifecycleScope.launch { markLiked(itemList); fragment.necmSongAdapter.notifyDataSetChanged() }
                // The liked ids are still loading when the list is submitted; markLiked
                // later sets the flags on these same item objects.
                fragment.necmSongAdapter.submitList(itemList)
            }
        }
    }
}
