/*
 * Bundles several unrelated behaviours behind one Function1, so that a caller can pass a single
 * callback object: the constructor fixes which branch runs and captures two objects, and each
 * invoke call supplies the third. Routes 0 and 2 to 4 return a value, either an appending output
 * stream or an inserted row id. Route 1 forwards a value to an observer only while a pending flag
 * is set. Routes 5 to 12 recompute the playing flag of every row in one or two song lists from the
 * service's current song and the new play state, then redraw those lists. Any other route closes a
 * stream while holding a lock, and the instance itself keeps no mutable state between calls.
 */
package com.dream.baselib.utils

import androidx.lifecycle.Observer
import androidx.sqlite.SQLiteConnection
import com.cyvalio.qcyldq.base.bean.DecorateNecmSongBean
import com.cyvalio.qcyldq.base.databse.AppDatabase_Impl
import com.cyvalio.qcyldq.base.databse.bean.DownloadBean
import com.cyvalio.qcyldq.base.databse.bean.LikeBean
import com.cyvalio.qcyldq.base.databse.bean.PlayHistoryBean
import com.cyvalio.music.base.service.PlayState
import com.cyvalio.music.base.service.UgcpWySongPlayService
import com.cyvalio.app.model.feed.discover.Ugcp2DiscoverFragment
import com.cyvalio.app.model.feed.discover.activity.Ugcp2StylePlaylistActivity
import com.cyvalio.qcyldq.model.feed.home.Ugcp1HomeFragment
import com.cyvalio.qcyldq.model.feed.home.activity.Ugcp1DrivePlaylistActivity
import com.cyvalio.qcyldq.model.feed.home.activity.Ugcp1MineDownloadListActivity
import com.cyvalio.qcyldq.model.feed.home.activity.Ugcp1MineHistoryListActivity
import com.cyvalio.qcyldq.model.feed.home.activity.Ugcp1MineLikeListActivity
import com.cyvalio.qcyldq.model.younger.Ugcp5YoungerFeedFragment
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlin.jvm.internal.Ref
import playmode.PlayModeState
import playstate.DriveType

/**
 * Single-argument callback that runs one of several behaviours, chosen by [routeId],
 * on the two captured objects [target] and [arg].
 */
class MultiCaseFunction(
    private val routeId: Int,
    private val target: Any?,
    private val arg: Any?,
) : Function1<Any?, Any?> {
    /**
     * The expected type of value depends on routeId: it is ignored by route 0 and the closing
     * branch, it is the observed value for route 1, a SQLiteConnection for routes 2 to 4, and a
     * PlayState for routes 5 to 12.
     */
    override fun invoke(value: Any?): Any? {
        // Any routeId outside 0 to 12 falls to the stream-closing branch. Each branch casts
        // target, arg and value to fixed types, so a mismatched pairing throws ClassCastException
        // at call time, not at construction.
        when (routeId) {
            0 -> {
                // Opens the referenced file for appending
                val file = (target as Ref.ObjectRef<File>).element
                // The stream is returned still open, so the caller owns it and must close it.
                return BufferedOutputStream(FileOutputStream(file, true), 8024)
            }
            1 -> {
                // compareAndSet(true, false) tests and clears pending in one atomic step, so when
                // several calls race only one of them sees true and delivers value; the calls
                // after it skip the observer for as long as pending stays false.
                if ((target as SingleLiveData<Any?>).pending.compareAndSet(true, false)) {
                    (arg as Observer<Any?>).onChanged(value)
                }

                return Unit
            }
            // Routes 2 to 4 share one shape: the DAO's insert adapter writes arg through the
            // connection passed in as value, and the id it returns becomes this function's result.
            2 -> return (target as AppDatabase_Impl.DownloadDao).__insertAdapterOfDownloadBean.insertAndReturnId(
                value as SQLiteConnection,
                arg as DownloadBean
            )
            3 -> return (target as AppDatabase_Impl.LikeDao).__insertAdapterOfLikeBean.insertAndReturnId(
                value as SQLiteConnection,
                arg as LikeBean
            )
            4 -> return (target as AppDatabase_Impl.PlayHistoryDao).__insertAdapterOfPlayHistoryBean.insertAndReturnId(
                value as SQLiteConnection,
                arg as PlayHistoryBean
            )
            // Routes 5, 6 and 8 to 12 run this same per-row loop and differ only in the host
            // object, the adapter and the field compared with PlayModeState.current; here that
            // field is sourceType.
            5 -> {
                val fragment = target as Ugcp2DiscoverFragment
                val service = arg as UgcpWySongPlayService
                val state = value as PlayState

                // The current song is read once before the loop, so every row is compared against
                // the same song.
                val currentSong: DecorateNecmSongBean? = service.currentSong

                // A row is marked playing only when this list is the play source, a current song
                // exists, its wyId matches, and the state is READY or PLAYING. Every other row is
                // cleared. For example, with three rows, the second matching, and state PAUSING,
                // all three end up false.
                fragment.necmSongAdapter.items.forEach {
                    // This test does not depend on the row, so for a given call it gives the same
                    // answer for the whole list.
                    if (PlayModeState.current == fragment.sourceType) {
                        if (currentSong != null && it.necmSong.wyId == currentSong.wyId) {
                            // Example: rows with wyId 7 and 9, current song wyId 9 and state
                            // PLAYING give row 7 false through the else branch and row 9 true.
                            when (state) {
                                PlayState.READY,
                                PlayState.PLAYING -> {
                                    it.playing = true
                                }

                                PlayState.PAUSING,
                                PlayState.STOP,
                                PlayState.RELEASE -> {
                                    it.playing = false
                                }
                            }
                        } else {
                            it.playing = false
                        }
                    } else {
                        it.playing = false
                    }
                }

                // The flags are changed in place on the existing items, so the adapter receives no
                // per-item change events, and a full refresh is needed before the rows redraw.
                fragment.necmSongAdapter.notifyDataSetChanged()
            }
            6 -> {
                // Same rule as route 5, but here it is the activity's playMode that must equal the
                // current source.
                val activity = target as Ugcp2StylePlaylistActivity
                val service = arg as UgcpWySongPlayService
                val state = value as PlayState

                val currentSong: DecorateNecmSongBean? = service.currentSong

                activity.songAdapter.items.forEach {
                    if (PlayModeState.current == activity.playMode) {
                        if (currentSong != null && it.necmSong.wyId == currentSong.wyId) {
                            when (state) {
                                PlayState.READY,
                                PlayState.PLAYING -> {
                                    it.playing = true
                                }

                                PlayState.PAUSING,
                                PlayState.STOP,
                                PlayState.RELEASE -> {
                                    it.playing = false
                                }
                            }
                        } else {
                            it.playing = false
                        }
                    } else {
                        it.playing = false
                    }
                }

                activity.songAdapter.notifyDataSetChanged()
            }
            7 -> {
                // This route updates two lists and leaves the per-row decision to
                // Ugcp1HomeFragment.setPlayingState, passing a DriveType that tells it which list
                // each row belongs to.
                val fragment = target as Ugcp1HomeFragment
                val service = arg as UgcpWySongPlayService
                val state = value as PlayState

                val currentSong: DecorateNecmSongBean? = service.currentSong

                fragment.recommendAdapter.items.forEach {
                    Ugcp1HomeFragment.setPlayingState(
                        DriveType.MINE_RECOMMEND,
                        it,
                        currentSong,
                        state
                    )
                }

                // History rows get the same current song and state as the recommend rows, but they
                // are tagged MINE_HISTORY.
                fragment.historyAdapter.items.forEach {
                    Ugcp1HomeFragment.setPlayingState(
                        DriveType.MINE_HISTORY,
                        it,
                        currentSong,
                        state
                    )
                }

                // Both adapters are refreshed because the flags in either list may have changed.
                fragment.recommendAdapter.notifyDataSetChanged()
                fragment.historyAdapter.notifyDataSetChanged()
            }
            8 -> {
                // Same per-row rule as route 5, applied to this activity's songAdapter.
                val activity = target as Ugcp1DrivePlaylistActivity
                val service = arg as UgcpWySongPlayService
                val state = value as PlayState

                val currentSong: DecorateNecmSongBean? = service.currentSong

                activity.songAdapter.items.forEach {
                    // Unlike the other routes, this one compares currentDrive rather than
                    // sourceType with the play source.
                    if (PlayModeState.current == activity.currentDrive) {
                        if (currentSong != null && it.necmSong.wyId == currentSong.wyId) {
                            when (state) {
                                PlayState.READY,
                                PlayState.PLAYING -> {
                                    it.playing = true
                                }

                                PlayState.PAUSING,
                                PlayState.STOP,
                                PlayState.RELEASE -> {
                                    it.playing = false
                                }
                            }
                        } else {
                            it.playing = false
                        }
                    } else {
                        it.playing = false
                    }
                }

                // Refreshes the whole list after the in-place flag changes, as route 5 does.
                activity.songAdapter.notifyDataSetChanged()
            }
            9 -> {
                // Routes 9 and 10 both compare the activity's sourceType with the current source,
                // while route 11 uses playlistType instead.
                val activity = target as Ugcp1MineDownloadListActivity
                val service = arg as UgcpWySongPlayService
                val state = value as PlayState

                val currentSong: DecorateNecmSongBean? = service.currentSong

                activity.songAdapter.items.forEach {
                    if (PlayModeState.current == activity.sourceType) {
                        if (currentSong != null && it.necmSong.wyId == currentSong.wyId) {
                            when (state) {
                                PlayState.READY,
                                PlayState.PLAYING -> {
                                    it.playing = true
                                }

                                PlayState.PAUSING,
                                PlayState.STOP,
                                PlayState.RELEASE -> {
                                    it.playing = false
                                }
                            }
                        } else {
                            it.playing = false
                        }
                    } else {
                        it.playing = false
                    }
                }
                // A full refresh is needed here for the same reason as in route 5.
                activity.songAdapter.notifyDataSetChanged()
            }
            10 -> {
                // Identical to route 9 apart from the host activity type.
                val activity = target as Ugcp1MineHistoryListActivity
                val service = arg as UgcpWySongPlayService
                val state = value as PlayState

                val currentSong: DecorateNecmSongBean? = service.currentSong

                activity.songAdapter.items.forEach {
                    if (PlayModeState.current == activity.sourceType) {
                        if (currentSong != null && it.necmSong.wyId == currentSong.wyId) {
                            when (state) {
                                PlayState.READY,
                                PlayState.PLAYING -> {
                                    it.playing = true
                                }

                                PlayState.PAUSING,
                                PlayState.STOP,
                                PlayState.RELEASE -> {
                                    it.playing = false
                                }
                            }
                        } else {
                            it.playing = false
                        }
                    } else {
                        it.playing = false
                    }
                }
                activity.songAdapter.notifyDataSetChanged()
            }
            11 -> {
                // Here the list counts as the play source only when the activity's playlistType
                // equals PlayModeState.current.
                val activity = target as Ugcp1MineLikeListActivity
                val service = arg as UgcpWySongPlayService
                val state = value as PlayState

                val currentSong: DecorateNecmSongBean? = service.currentSong

                activity.songAdapter.items.forEach {
                    if (PlayModeState.current == activity.playlistType) {
                        if (currentSong != null && it.necmSong.wyId == currentSong.wyId) {
                            when (state) {
                                PlayState.READY,
                                PlayState.PLAYING -> {
                                    it.playing = true
                                }

                                PlayState.PAUSING,
                                PlayState.STOP,
                                PlayState.RELEASE -> {
                                    it.playing = false
                                }
                            }
                        } else {
                            it.playing = false
                        }
                    } else {
                        it.playing = false
                    }
                }
                activity.songAdapter.notifyDataSetChanged()
            }
            12 -> {
                // This fragment exposes its list through adapter rather than songAdapter, and its
                // source key is playMode.
                val fragment = target as Ugcp5YoungerFeedFragment
                val service = arg as UgcpWySongPlayService
                val state = value as PlayState

                val currentSong: DecorateNecmSongBean? = service.currentSong

                fragment.adapter.items.forEach {
                    // When this list is not the play source, every row is cleared, the current song's too.
                    if (PlayModeState.current == fragment.playMode) {

                        if (currentSong != null && it.necmSong.wyId == currentSong.wyId) {
                            when (state) {
                                PlayState.READY,
                                PlayState.PLAYING -> {
                                    it.playing = true
                                }

                                PlayState.PAUSING,
                                PlayState.STOP,
                                PlayState.RELEASE -> {
                                    it.playing = false
                                }
                            }
                        } else {
                            it.playing = false
                        }
                    } else {
                        it.playing = false
                    }
                }

                fragment.adapter.notifyDataSetChanged()
            }
            else -> {
                // Synchronizing on the captured StreamLock keeps close from running while any
                // other block holds the same object's monitor, and the monitor is released even if
                // close throws.
                synchronized(target as StreamCache.StreamLock) {
                    (arg as StreamCache.StreamCloser).close()
                    Unit
                }

                return Unit
            }
        }

        // Routes 5 to 12 have no return of their own and reach this line, so their result is Unit.
        return Unit
    }
}
