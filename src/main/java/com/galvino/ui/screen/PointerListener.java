/*
 * Receives a pointer press at screen coordinates.
 */
package com.galvino.ui.screen;

public interface PointerListener {
    void onPointerPressed(int x, int y);
}
