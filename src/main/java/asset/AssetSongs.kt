/*
 * linkedMapOf keeps insertion order, so ids yields -1 then -2 and always reflects the map's
 * current keys.
 */
package asset

/** The songs bundled in assets/ as <name>.mp3; their ids are below zero, clear of the server's. */
object AssetSongs {
    val names = linkedMapOf(-1L to "ChenGuang", -2L to "GuiTu")

    val ids: Collection<Long>
        get() = names.keys
}
