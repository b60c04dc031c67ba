package world.lil.android.common.service.share;

import android.app.Activity;

import world.lil.android.data.item.VideoDetailItem;

/**
 * A screen that can show the share panel for its video.
 */
public interface ShareHost {
    VideoDetailItem getVideo();

    PopupLayout getLayout();

    /**
     * Called once the panel closes, whether by a target tap, an outside touch or a newer show().
     */
    void onDismissed();

    /**
     * Called right after the popup is put on screen.
     */
    void onPopupShown();

    Activity getActivity();

    /** How the share targets are laid out: a row or a grid. */
    enum PopupLayout {
        LINEAR, GRID
    }
}
