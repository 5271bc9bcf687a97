package com.garbevio.huy.baseads;

/**
 * Told when the full-screen popup closes.
 */
public interface PopupListener {
    void onClose(Object objData);
}
