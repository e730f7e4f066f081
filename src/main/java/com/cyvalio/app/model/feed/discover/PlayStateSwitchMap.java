/*
 * Builds a table indexed by PlayState ordinal that turns READY through RELEASE into the ints 1 to
 * 5, so a switch can branch on an int instead of on the enum.
 */
package com.cyvalio.app.model.feed.discover;

import com.cyvalio.music.base.service.PlayState;

// Maps each play state to its case label for switch statements.
public abstract class PlayStateSwitchMap {
    public static final int[] PLAY_STATE_CASES;

    static {
        int[] switchMap = new int[PlayState.values().length];
        // Each store has its own try, so a constant missing at run time leaves only its own slot
        // at 0, which no case uses.
        try {
            switchMap[PlayState.READY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[PlayState.PLAYING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[PlayState.PAUSING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[PlayState.STOP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[PlayState.RELEASE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        PLAY_STATE_CASES = switchMap;
    }
}
