/*
 * Lets one class stand in for many callback interfaces: each instance is built with a target
 * object and a selector, and each interface method casts the target to the type that method needs.
 * Most methods ignore the selector; the click handler and the insets handler branch on it. The
 * list-screen clicks share one play rule over the global PlayModeState and the screen's bound play
 * service: replace the playlist unless the screen's mode is current and the clicked song already
 * plays, then launch the screen's delayed open on an IO coroutine.
 */
package com.cyvalio.qcyldq.base.view

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.FlagSet
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.Tracks
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.exoplayer.trackselection.RandomTrackSelection
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil
import androidx.media3.extractor.text.CuesWithTiming
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI

import com.dream.common.AppLog
import com.dream.common.AppUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.dream.baselib.base.BaseActivity
import com.dream.baselib.base.BaseFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import com.google.common.collect.ImmutableList
import com.google.gson.internal.ObjectConstructor
import com.cyvalio.qcyldq.base.bean.DecorateNecmSongItem
import com.cyvalio.qcyldq.model.download.Ugcp1DownloadSongActivity
import com.cyvalio.qcyldq.model.effect.widget.EffectStylePopup
import com.cyvalio.app.model.feed.discover.activity.Ugcp2StylePlaylistActivity
import com.cyvalio.app.model.feed.discover.activity.showPlaylistDelayedCoroutine
import com.cyvalio.qcyldq.model.feed.home.activity.DelayedPlayViewOpener
import com.cyvalio.qcyldq.model.feed.home.activity.Ugcp1DrivePlaylistActivity
import com.cyvalio.qcyldq.model.feed.home.activity.Ugcp1LocalSongListActivity
import com.cyvalio.qcyldq.model.feed.home.activity.Ugcp1MineDownloadListActivity
import com.cyvalio.qcyldq.model.feed.home.activity.Ugcp1MineHistoryListActivity
import com.cyvalio.qcyldq.model.feed.home.activity.Ugcp1MineLikeListActivity
import com.cyvalio.qcyldq.model.feed.home.activity.delayedOpenPlay
import com.cyvalio.qcyldq.model.feed.home.activity.delayedOpenPlayView
import com.cyvalio.qcyldq.model.feed.home.popup.Ugcp1PlaylistPopup
import com.cyvalio.qcyldq.model.playView.Ugcp1LocalSongPlayViewActivity
import com.cyvalio.qcyldq.model.younger.Ugcp5YoungerFeedFragment
import com.cyvalio.qcyldq.model.younger.delayedOpenPlayView

import java.lang.reflect.Constructor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.Call
import okhttp3.EventListener

import listener.OnItemClickListener
import playmode.PlayModeState
import util.Extensions

/**
 * Single implementation of many callback interfaces; each callback is routed to [target]
 * according to the selector [caseId].
 */
class MultiCaseListener(@JvmField val target: Any, @JvmField val caseId: Int) :
   FragmentResultListener,
   ListenerSet.Event<Player.Listener>, ListenerSet.IterationFinishedEvent<Player.Listener>,
   TrackSelectionUtil.AdaptiveTrackSelectionFactory,
   Consumer<CuesWithTiming>, NavigationBarView.OnItemSelectedListener, OnApplyWindowInsetsListener,
   ObjectConstructor<Any>, OnItemClickListener,
   EventListener.Factory {

   /**
    * Selectors 19 to 27 each expect a specific target type, and every other value falls into the
    * last branch as a Ugcp5YoungerFeedFragment. A selector paired with the wrong target only fails
    * here, with a ClassCastException on the first click.
    */
   override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
      // Every branch reads the clicked row by position i, so i must be a valid index into
      // adapter.items.
      when (caseId) {
         19 -> {
            val activity = target as Ugcp1DownloadSongActivity
            // The adapter must hold DecorateNecmSongItem rows; any other row type fails this cast.
            val item = adapter.getItem(i) as DecorateNecmSongItem
            // Items that are already cached are never added to the selection. They only produce
            // the cached message.
            if (item.isDownload) {
               AppUtils.toast(item.necmSong.name + " 已缓存")
               // The item is not a data class, so the log shows its default object form, not its
               // fields.
               AppLog.logInfo("测试: 已缓存 $item")
            } else {
               // The selection is toggled on the screen's adapter field, not on the adapter passed
               // to this call.
               activity.adapter.toggleSelect(item)
            }
         }
         20 -> {
            // Only the position is used; the clicked adapter's items and the view are not read.
            val popup = target as EffectStylePopup
            // The popup is dismissed even when no style callback is set. The callback gets the
            // clicked position, not the item.
            popup.onStyleSelected?.invoke(i)
            popup.dismiss()
         }
         21 -> {
            val activity = target as Ugcp2StylePlaylistActivity
            val list = adapter.items
            // Replace the playlist unless this mode is already playing the clicked song
            if (PlayModeState.current == activity.playMode) {
               // Example: this mode is current and the current song has wyId 7. Clicking a row
               // with wyId 7 keeps playback as it is, while a row with wyId 9 loads the whole list
               // starting at that row. With nothing current, bean is null and the list is always
               // loaded.
               val bean = activity.playService?.currentSong
               if (bean == null || (list[i] as DecorateNecmSongItem).necmSong.wyId != bean.wyId) {
                  // Every adapter item is cast, so one row of another type throws before any
                  // playlist is set. If playService is null, the call and its mapping are skipped,
                  // but the mode below still changes.
                  activity.playService?.setPlaylist(i, list.map { (it as DecorateNecmSongItem).necmSong })
                  PlayModeState.setMode(activity.playMode)
               }
            } else {
               // A different mode always replaces the playlist, even when the clicked song is the
               // one now playing.
               activity.playService?.setPlaylist(i, list.map { (it as DecorateNecmSongItem).necmSong })
               PlayModeState.setMode(activity.playMode)
            }
            // The delayed task is launched whether or not the playlist was replaced, so clicking
            // the playing song still reaches it.
            activity.lifecycleScope.launch(Dispatchers.IO) { activity.showPlaylistDelayedCoroutine() }
         }
         22 -> {
            val activity = target as Ugcp1DrivePlaylistActivity
            val list = adapter.items
            // The same rule as the other list screens: keep the running playlist only if this
            // screen's mode is active and the clicked wyId matches the current song.
            if (PlayModeState.current == activity.currentDrive) {
               // The drive screen's currentDrive serves as its mode in the comparison with
               // PlayModeState.current.
               val bean = activity.playService?.currentSong
               if (bean == null || (list[i] as DecorateNecmSongItem).necmSong.wyId != bean.wyId) {
                  activity.playService?.setPlaylist(i, list.map { (it as DecorateNecmSongItem).necmSong })
                  PlayModeState.setMode(activity.currentDrive)
               }
            } else {
               activity.playService?.setPlaylist(i, list.map { (it as DecorateNecmSongItem).necmSong })
               PlayModeState.setMode(activity.currentDrive)
            }
            // Runs on an IO thread inside lifecycleScope, so it is cancelled if the screen is
            // destroyed first, and any view work in it has to switch to the main thread.
            activity.lifecycleScope.launch(Dispatchers.IO) { activity.delayedOpenPlayView() }
         }
         23 -> {
            val activity = target as Ugcp1LocalSongListActivity
            // Service playback is paused before the local play screen opens.
            activity.playService?.pause()
            // Only the clicked row's song bean is passed on, not its flags.
            val item = adapter.getItem(i) as DecorateNecmSongItem
            // The bean is a Parcelable, so songPath and dreamUrl travel with it.
            val intent = Intent(activity, Ugcp1LocalSongPlayViewActivity::class.java)
            val bundle = Bundle()
            // The receiving screen has to read the song under this exact key.
            bundle.putParcelable("decorate_song_bean", item.necmSong)
            intent.putExtras(bundle)
            activity.startActivity(intent)
         }
         24 -> {
            val activity = target as Ugcp1MineDownloadListActivity
            val item = adapter.getItem(i) as DecorateNecmSongItem
            // In manage mode a click toggles selection instead of starting playback.
            if (item.isManage) {
               activity.songAdapter.toggleSelect(item)
            } else {
               val list = adapter.items
               // The download list's mode is its sourceType; the play rule is the same as in the
               // style playlist branch.
               val playMode = activity.sourceType
               if (PlayModeState.current == playMode) {
                  val bean = activity.playService?.currentSong
                  if (bean == null || (list[i] as DecorateNecmSongItem).necmSong.wyId != bean.wyId) {
                     activity.playService?.setPlaylist(i, list.map { (it as DecorateNecmSongItem).necmSong })
                     PlayModeState.setMode(playMode)
                  }
               } else {
                  activity.playService?.setPlaylist(i, list.map { (it as DecorateNecmSongItem).necmSong })
                  PlayModeState.setMode(playMode)
               }
               // This screen opens the player through delayedOpenPlay rather than through a method
               // on the activity; it still runs on IO inside lifecycleScope.
               activity.lifecycleScope.launch(Dispatchers.IO) { delayedOpenPlay(activity) }
            }
         }
         25 -> {
            val activity = target as Ugcp1MineHistoryListActivity
            // Manage mode is read from the clicked row itself, so each row's isManage must match
            // the state of its list.
            val item = adapter.getItem(i) as DecorateNecmSongItem
            // In manage mode a click toggles selection instead of starting playback.
            if (item.isManage) {
               activity.songAdapter.toggleSelect(item)
            } else {
               val list = adapter.items
               // The history list also keys its mode by sourceType, so it and the download list
               // count as the same mode only when their sourceType values are equal.
               val playMode = activity.sourceType
               if (PlayModeState.current == playMode) {
                  val bean = activity.playService?.currentSong
                  if (bean == null || (list[i] as DecorateNecmSongItem).necmSong.wyId != bean.wyId) {
                     activity.playService?.setPlaylist(i, list.map { (it as DecorateNecmSongItem).necmSong })
                     PlayModeState.setMode(playMode)
                  }
               } else {
                  activity.playService?.setPlaylist(i, list.map { (it as DecorateNecmSongItem).necmSong })
                  PlayModeState.setMode(playMode)
               }
               activity.lifecycleScope.launch(Dispatchers.IO) { activity.delayedOpenPlayView() }
            }
         }
         26 -> {
            val activity = target as Ugcp1MineLikeListActivity
            val item = adapter.getItem(i) as DecorateNecmSongItem
            // In manage mode a click toggles selection instead of starting playback.
            if (item.isManage) {
               activity.songAdapter.toggleSelect(item)
            } else {
               val list = adapter.items
               // The like list keys its mode by playlistType.
               val playMode = activity.playlistType
               if (PlayModeState.current == playMode) {
                  val bean = activity.playService?.currentSong
                  if (bean == null || (list[i] as DecorateNecmSongItem).necmSong.wyId != bean.wyId) {
                     activity.playService?.setPlaylist(i, list.map { (it as DecorateNecmSongItem).necmSong })
                     PlayModeState.setMode(playMode)
                  }
               } else {
                  activity.playService?.setPlaylist(i, list.map { (it as DecorateNecmSongItem).necmSong })
                  PlayModeState.setMode(playMode)
               }
               // A new opener is built for each click and used only inside this coroutine.
               activity.lifecycleScope.launch(Dispatchers.IO) { DelayedPlayViewOpener(activity).open() }
            }
         }
         27 -> {
            val popup = target as Ugcp1PlaylistPopup
            // The popup receives the full item list and the index, and is dismissed even if the
            // callback is null.
            popup.onPlayListItemClickListener?.invoke(adapter.items as List<DecorateNecmSongItem>, i)
            popup.dismiss()
         }
         else -> {
            // Any selector not matched above lands here, so this target must be a
            // Ugcp5YoungerFeedFragment.
            val fragment = target as Ugcp5YoungerFeedFragment
            val list = adapter.items
            val playMode = fragment.playMode
            if (PlayModeState.current == playMode) {
               val bean = fragment.playService?.currentSong
               if (bean == null || (list[i] as DecorateNecmSongItem).necmSong.wyId != bean.wyId) {
                  fragment.playService?.setPlaylist(i, list.map { (it as DecorateNecmSongItem).necmSong })
                  PlayModeState.setMode(playMode)
               }
            } else {
               fragment.playService?.setPlaylist(i, list.map { (it as DecorateNecmSongItem).necmSong })
               PlayModeState.setMode(playMode)
            }
            // fragment.lifecycleScope follows the fragment, not its view, so the task can outlive
            // the view.
            fragment.lifecycleScope.launch(Dispatchers.IO) { fragment.delayedOpenPlayView() }
         }
      }
   }

   /**
    * Collects cues into an ImmutableList builder.
    */
   override fun accept(o: CuesWithTiming) {
      // The selector is not consulted; every instance adds to the builder held as target.
      when (caseId) {
         else -> {
            // The cast is unchecked, so a builder of another element type fails only when it is
            // later read.
            @Suppress("UNCHECKED_CAST")
            (target as ImmutableList.Builder<CuesWithTiming>).add(o)
         }
      }
   }

   /**
    * Builds from a Constructor.
    */
   override fun construct(): Any {
      // The Constructor must take no arguments. One that needs arguments makes newInstance throw
      // IllegalArgumentException, and an exception thrown inside the constructor surfaces as
      // InvocationTargetException.
      return when (caseId) {
         else -> (target as Constructor<*>).newInstance()
      }
   }

   /**
    * The call is ignored, so every call gets the same listener instance.
    */
   override fun create(call: Call): EventListener {
      // target must be an EventListener, or the first call throws ClassCastException.
      return target as EventListener
   }

   /**
    * Ignores target and selector: each call picks among the group's tracks at random, using a new
    * Random with no fixed seed.
    */
   override fun createAdaptiveTrackSelection(definition: ExoTrackSelection.Definition): ExoTrackSelection {
      return RandomTrackSelection(definition.group, definition.tracks, definition.type, java.util.Random())
   }

   /**
    * Selector 3 reports Tracks. Every other selector reports MediaMetadata.
    */
   override fun invoke(listener: Player.Listener) {
      when (caseId) {
         // The cast runs for each listener notified, so a wrong target type throws at the first
         // one.
         3 -> listener.onTracksChanged(target as Tracks)
         else -> listener.onMediaMetadataChanged(target as MediaMetadata)
      }
   }

   override fun onApplyWindowInsets(view: View, compat: WindowInsetsCompat): WindowInsetsCompat {
      when (caseId) {
         11 -> {
            // The activity is used only for the log line; the padding goes on the view the
            // listener is set on.
            val activity = target as BaseActivity<*>
            // Only status bar insets are applied, as padding on all four sides.
            val insets = compat.getInsets(WindowInsetsCompat.Type.statusBars())
            Extensions.log(activity, "setOnApplyWindowInsetsListener: $insets ")
            // Padding is replaced on every dispatch, so insets that shrink also shrink the
            // padding.
            view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
            // The insets are returned unconsumed, so child views still receive them.
            return compat
         }
         12 -> {
            // The target group is searched, not the view being padded; the two are separate
            // parameters.
            val group = target as ViewGroup
            // A bottom navigation child handles the bottom inset itself
            val hasBottomNavigation = group.children.any { it is BottomNavigationView }
            // System bars include both the status and navigation bars, unlike the other branches.
            val insets = compat.getInsets(WindowInsetsCompat.Type.systemBars())
            // Example: a status bar top of 80 and a navigation bar bottom of 120 give a bottom
            // padding of 120, or 0 when a BottomNavigationView is a direct child; only direct
            // children are checked.
            val bottom = if (!hasBottomNavigation) insets.bottom else 0
            view.setPadding(insets.left, insets.top, insets.right, bottom)
            return compat
         }
         else -> {
            // Selectors other than 11 and 12 all need a BaseFragment target, used only for
            // logging.
            val fragment = target as BaseFragment<*>
            // Only status bar insets are applied, and they replace any padding set earlier on the
            // view.
            val insets = compat.getInsets(WindowInsetsCompat.Type.statusBars())
            Extensions.log(fragment, "setOnApplyWindowInsetsListener: $insets ")
            view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
            return compat
         }
      }
   }

   /**
    * target must be a two-argument function, and it receives the request key and the result
    * bundle.
    */
   override fun onFragmentResult(s: String, bundle: Bundle) {
      // Only the Function2 shape is checked at runtime. The String and Bundle parameter types are
      // not.
      @Suppress("UNCHECKED_CAST")
      (target as (String, Bundle) -> Unit)(s, bundle)
   }

   override fun onNavigationItemSelected(item: MenuItem): Boolean {
      // Returns true only when the NavController navigated to the item's destination; target must
      // be a NavController.
      return NavigationUI.onNavDestinationSelected(item, target as NavController)
   }

   /**
    * This runs after all listeners have handled one iteration, with the flags raised during it.
    */
   override fun invoke(listener: Player.Listener, set: FlagSet) {
      // The player passed to onEvents is the target, cast to SimpleBasePlayer, and the flags are
      // wrapped in Player.Events unchanged.
      listener.onEvents(target as SimpleBasePlayer, Player.Events(set))
   }
}
