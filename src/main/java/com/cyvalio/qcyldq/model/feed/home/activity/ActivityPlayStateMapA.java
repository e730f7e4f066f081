/*
 * Fills a PlayState lookup once at class load, mapping the READY, PLAYING, PAUSING, STOP and
 * RELEASE ordinals to 1 through 5 in that order.
 */
package com.cyvalio.qcyldq.model.feed.home.activity;

import com.cyvalio.music.base.service.PlayState;

public abstract class ActivityPlayStateMapA {

    /**
     * Maps each {@link PlayState} ordinal to its switch case label.
     */
    public static final int[] PLAY_STATE_CASES;

    static {
        // There is one slot per PlayState constant. An unlisted or missing constant reads as 0,
        // which is distinct from every case number.
        int[] mapping = new int[PlayState.values().length];
        try {
            // Each assignment has its own catch, so a NoSuchFieldError for one constant still lets
            // the others be filled.
            mapping[PlayState.READY.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[PlayState.PLAYING.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[PlayState.PAUSING.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[PlayState.STOP.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[PlayState.RELEASE.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        PLAY_STATE_CASES = mapping;
    }
}
