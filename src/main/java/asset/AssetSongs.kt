package asset

import com.cyvalio.qcyldq.base.bean.DecorateNecmSongBean

/** The songs bundled in assets/ as <name>.mp3; their ids are below zero, clear of the server's. */
object AssetSongs {
    private val names = linkedMapOf(-1L to "ChenGuang", -2L to "GuiTu")

    val ids: Collection<Long>
        get() = names.keys

    fun songs(): List<DecorateNecmSongBean> = names.map { (id, name) ->
        DecorateNecmSongBean(id, name, "本地曲库", 4_000, "").apply { songPath = "file:///android_asset/$name.mp3" }
    }
}
