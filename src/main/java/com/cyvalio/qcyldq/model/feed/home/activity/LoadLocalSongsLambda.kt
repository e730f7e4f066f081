/*
 * Scans local songs on the IO dispatcher, wraps each file in a song item and submits the whole
 * list to the adapter, so an empty scan clears the list.
 */
package com.cyvalio.qcyldq.model.feed.home.activity

import com.cyvalio.qcyldq.base.bean.DecorateNecmSongBean
import com.cyvalio.qcyldq.base.bean.DecorateNecmSongItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 在 IO 线程扫描本地歌曲，转换为列表项后提交给适配器
class LoadLocalSongsLambda(
    private val activity: Ugcp1LocalSongListActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Only the scan runs on IO; the mapping and submitList run after withContext returns. Each
        // file's id becomes wyId, and the author is always the fixed placeholder text.
        withContext(Dispatchers.IO) { LocalSongScanner(activity).scan() }.map { file ->
                DecorateNecmSongItem(
                    DecorateNecmSongBean(
                        wyId = file.id, name = file.name, duration = file.duration, author = "未知",
                        picUrl = ""
                    )
                )
            }.also { activity.songAdapter.submitList(it) }
    }
}
