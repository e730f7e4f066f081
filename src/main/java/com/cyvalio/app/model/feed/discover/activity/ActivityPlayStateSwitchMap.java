/*
 * Holds the same ordinal-to-case table as the discover package's copy (READY 1, PLAYING 2, PAUSING
 * 3, STOP 4, RELEASE 5) for switches in this package.
 */
package com.cyvalio.app.model.feed.discover.activity;

import com.cyvalio.music.base.service.PlayState;

// Maps each play state to its case label for switch statements.
public abstract class ActivityPlayStateSwitchMap {
    public static final int[] PLAY_STATE_CASES;

    static {
        // Sized from PlayState.values() when the class loads, so every ordinal has a slot, and any
        // ordinal not assigned below reads as 0.
        int[] switchMap = new int[PlayState.values().length];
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
