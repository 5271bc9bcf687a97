package com.garbevio.huy.baseads;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad layer: the full-screen ad popup over the stubbed ad service, which never fills: showPopup answers false
 * and no listener is ever told of a close.
 */
public class Popup {
    private final List<PopupListener> popupListeners = new ArrayList<>();

    public Popup(Context context) {
    }

    public void addPopupListtener(PopupListener popupListener) {
        if (!popupListeners.contains(popupListener)) {
            popupListeners.add(popupListener);
        }
    }

    public void removePopupListener(PopupListener popupListener) {
        popupListeners.remove(popupListener);
    }

    public boolean showPopup(Object objData, boolean isEvent) {
        return false;
    }
}
