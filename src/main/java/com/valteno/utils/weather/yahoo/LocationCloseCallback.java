/*
 * Callback with one no-argument method, onClose, and no state.
 */
package com.valteno.utils.weather.yahoo;

public interface LocationCloseCallback {
    public void onClose();
}
