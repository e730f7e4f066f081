/*
 * A mutable holder for one XPopup view, null until something stores one.
 */
package popupsupport;

import com.lxj.xpopup.core.BasePopupView;

public final class PopupRef {
    public BasePopupView popupView;
}
