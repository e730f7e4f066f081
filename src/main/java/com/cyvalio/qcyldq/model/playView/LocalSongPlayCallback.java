/*
 * Bundles four actions for the local song play screen into one Function0, chosen by the code
 * passed at construction. Every branch of invoke() returns Unit. Play and pause drive the
 * MediaPlayer in the activity's player holder and keep its saved position and progress task in
 * step. The replay flag set by the other codes is consumed by the next play.
 */
package com.cyvalio.qcyldq.model.playView;

import android.media.MediaPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LocalSongPlayCallback implements Function0 {
    /**
     * 0: play, 1: show reset failure, 2: pause, other: mark for replay from start.
     */
    public final int action;

    public final Ugcp1LocalSongPlayViewActivity activity;

    public LocalSongPlayCallback(Ugcp1LocalSongPlayViewActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0: {
                // A pending replay first rewinds both the saved position and the player to 0, so
                // the seek below resumes from the start instead of the old position.
                if (activity.replayPending) {
                    LocalPlayback.PlayerHolder playerHolder = activity.playerHolder;
                    if (playerHolder != null) {
                        MediaPlayer player = playerHolder.player;
                        if (player != null) {
                            playerHolder.position = 0;
                            player.seekTo(0);
                        }
                    }
                    activity.replayPending = false;
                }
                LocalPlayback.PlayerHolder playerHolder = activity.playerHolder;
                if (playerHolder != null) {
                    MediaPlayer player = playerHolder.player;
                    // An already playing player is left alone, so start() and the progress post
                    // are not repeated. The button is still switched to its playing state.
                    if (player != null && !player.isPlaying()) {
                        player.seekTo(playerHolder.position);
                        player.start();
                        playerHolder.handler.post(playerHolder.progressTask);
                    }
                }
                activity.setPlayButtonState(1);
                return Unit.INSTANCE;
            }
            case 1: {
                // The follow-up callback uses code 3, which lands in the default branch and sets
                // the replay flag.
                Ugcp1LocalSongPlayViewActivity.showMessageThen("重置失败", new LocalSongPlayCallback(activity, 3));
                return Unit.INSTANCE;
            }
            case 2: {
                LocalPlayback.PlayerHolder playerHolder = activity.playerHolder;
                if (playerHolder != null) {
                    MediaPlayer player = playerHolder.player;
                    if (player != null && player.isPlaying()) {
                        // The position is saved before pausing, so the next play can seek back to
                        // it. Removing the progress task stops progress updates while paused.
                        playerHolder.position = player.getCurrentPosition();
                        player.pause();
                        playerHolder.handler.removeCallbacks(playerHolder.progressTask);
                    }
                }
                activity.setPlayButtonState(0);
                return Unit.INSTANCE;
            }
            default: {
                // This only sets the flag; the actual rewind to 0 happens on the next action 0.
                activity.replayPending = true;
                activity.setPlayButtonState(0);
                return Unit.INSTANCE;
            }
        }
    }
}
