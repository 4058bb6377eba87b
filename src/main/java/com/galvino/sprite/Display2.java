package com.galvino.sprite;

import javax.microedition.lcdui.Font;

/**
 * The screen the game is laid out for: 240 x 320, with the 44 px dialog panel at the bottom.
 */
public final class Display2 {
    public static int width = 240;
    public static int height = 320;
    public static int panelY = height - 44;
    public static Font font;
}
