/*
 * Builds two ordinal-to-case tables at class load. PlayState maps to 1 through 5 as READY,
 * PLAYING, PAUSING, STOP and RELEASE. PlayMode maps to 1 through 3 as LIST_LOOP, SINGLE_LOOP and
 * RANDOM. Any slot not assigned stays 0.
 */
package com.cyvalio.qcyldq.model.playView;

import com.cyvalio.music.base.service.PlayMode;
import com.cyvalio.music.base.service.PlayState;

public abstract class PlayViewStateSwitchMaps {

    /**
     * Maps each {@link PlayState} ordinal to its switch case label.
     */
    public static final int[] PLAY_STATE_CASES;

    /**
     * Maps each {@link PlayMode} ordinal to its switch case label.
     */
    public static final int[] PLAY_MODE_CASES;

    static {
        // Each table is sized from its own enum's values(), so every ordinal has an index.
        int[] stateMapping = new int[PlayState.values().length];
        try {
            // A constant missing at runtime throws NoSuchFieldError. The error is caught so the
            // remaining entries are still filled.
            stateMapping[PlayState.READY.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            stateMapping[PlayState.PLAYING.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            stateMapping[PlayState.PAUSING.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            stateMapping[PlayState.STOP.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            stateMapping[PlayState.RELEASE.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        PLAY_STATE_CASES = stateMapping;
        // The mode table is built separately in the same way. A missing PlayMode constant affects
        // only its own slot, leaving it at 0.
        int[] modeMapping = new int[PlayMode.values().length];
        try {
            modeMapping[PlayMode.LIST_LOOP.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            modeMapping[PlayMode.SINGLE_LOOP.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            modeMapping[PlayMode.RANDOM.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        PLAY_MODE_CASES = modeMapping;
    }
}
