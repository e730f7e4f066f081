/*
 * Dispatches on an action code in one of three ways: it builds the playlist popup, gives the popup
 * held in the activity's live data settings that block dismissal, or resets the play service. The
 * popup built by code 0 routes its remove-all event back into this class with code 2. That code
 * reaches the default branch and resets the service.
 */
package com.cyvalio.qcyldq.model.playView;

import com.cyvalio.music.base.service.UgcpWySongPlayService;
import com.cyvalio.qcyldq.model.feed.home.popup.Ugcp1PlaylistPopup;
import com.lxj.xpopup.XPopup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import playlist.PlaylistItemCallback;

public final class PlayViewPopupCallback implements Function0 {
    /**
     * 0: create the playlist popup, 1: configure the playlist popup, other: reset the play service.
     */
    public final int action;

    public final Ugcp1PlayViewActivity activity;

    public PlayViewPopupCallback(Ugcp1PlayViewActivity playViewActivity, int action) {
        this.action = action;
        this.activity = playViewActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0: {
                // The click and remove listeners come from other callback classes with their own
                // codes. Remove-all uses this class with code 2.
                Ugcp1PlaylistPopup popup = new Ugcp1PlaylistPopup(activity);
                popup.setOnPlayListItemClickListener(new PlaylistItemCallback(activity, 1));
                popup.setOnPlayListItemRemoveListener(new PlayViewItemCallback(activity, 4));
                popup.setOnPlayListItemRemoveAllListener(new PlayViewPopupCallback(activity, 2));
                return popup;
            }
            case 1: {
                // The builder is used only for its popupInfo. Touch-outside and back-key dismissal
                // are turned off before that info is attached to the existing popup.
                XPopup.Builder builder = new XPopup.Builder(activity);
                builder.popupInfo.isDismissOnTouchOutside = false;
                builder.popupInfo.isDismissOnBackPressed = false;
                // This needs the live data to already hold a popup; a null value would fail on the
                // next line.
                Ugcp1PlaylistPopup popup = activity.playlistPopupLiveData.getValue();
                popup.popupInfo = builder.popupInfo;
                return popup;
            }
            default: {
                UgcpWySongPlayService ugcpWySongPlayService = activity.playService;
                // When the activity has no service, nothing is reset, and Unit is still returned.
                if (ugcpWySongPlayService != null) {
                    ugcpWySongPlayService.reset();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
