/*
 * Passes seek bar progress from the effect screen to the fragment's play service. Each change is
 * scaled to a strength between 0 and 1, stored on the service, posted to errorData, applied
 * through the matching setter and logged as a whole percentage.
 */
package com.cyvalio.qcyldq.model.effect;

import com.cyvalio.music.base.service.UgcpWySongPlayService;

import kotlin.ranges.RangesKt;

public final class EffectSeekListener implements EffectSeekBar.ProgressListener {

    /**
     * Read on every progress change, so the fragment's current playService is used. While that
     * service is null, a change does nothing.
     */
    public final Ugcp3EffectFragment fragment;

    public final int mode;

    public EffectSeekListener(Ugcp3EffectFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    // Progress runs from 0 to 27; mode 0 drives the bass boost, any other mode the virtualizer.
    @Override
    public final void setVolumeLevel(int volume) {
        UgcpWySongPlayService bassService;
        UgcpWySongPlayService virtualizerService;
        switch (this.mode) {
            case 0:
                // The float cast avoids integer division. For example, progress 9 out of a maximum
                // of 27 gives about 0.333, which is logged as 33%.
                float bassLevel = volume / (float) EffectSeekBar.MAX_LEVEL;
                bassService = fragment.playService;
                if (bassService != null) {
                    // coerceIn clamps progress below 0 or above the maximum to 0 or 1 before the
                    // value is stored, posted or applied.
                    float bassStrength = bassService.bassBoostStrength = RangesKt.coerceIn(bassLevel, 0.0f, 1.0f);
                    bassService.errorData.postValue(bassStrength);
                    bassService.setBassBoostStrength(bassService.bassBoostStrength);
                    // The int cast truncates rather than rounds, so a strength of 0.999 is logged
                    // as 99%.
                    com.dream.common.AppLog.logInfo("设置低音增强: " + ((int) (bassService.bassBoostStrength * 100)) + '%');
                    break;
                } else {
                    break;
                }
            default:
                float virtualizerLevel = volume / (float) EffectSeekBar.MAX_LEVEL;
                virtualizerService = fragment.playService;
                if (virtualizerService != null) {
                    // Like the bass boost, the virtualizer value is published through errorData, not
                    // through a LiveData of its own.
                    float virtualizerStrength = virtualizerService.virtualizerStrength = RangesKt.coerceIn(virtualizerLevel, 0.0f, 1.0f);
                    virtualizerService.errorData.postValue(virtualizerStrength);
                    virtualizerService.setVirtualizerStrength(virtualizerService.virtualizerStrength);
                    com.dream.common.AppLog.logInfo("设置虚拟增强: " + ((int) (virtualizerService.virtualizerStrength * 100)) + '%');
                    break;
                } else {
                    break;
                }
        }
    }
}
