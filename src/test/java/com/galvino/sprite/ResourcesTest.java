/*
 * Checks ResourceLoader and AnimatedSprite on the running MIDlet's classpath. Missing files give
 * null or empty results, line reading drops empty lines, and Chinese text wraps greedily. A sprite
 * with a bad header draws nothing, and a frame is drawn with its part placed at the given point.
 * Drawing happens on black off-screen images, and single pixels are read back without alpha.
 */
package com.galvino.sprite;

import static org.junit.Assert.*;

import com.galvino.Host;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class ResourcesTest {
    /**
     * The colour of the portrait frame's part.
     */
    private static final int PORTRAIT = 0xD2AA82;

    @BeforeClass
    public static void start() {
        Host.start();
    }

    @Test
    public void aMissingResourceGivesNoImageAndNoLines() {
        // A missing file gives null or an empty Vector, not an exception, while an existing image
        // still loads.
        assertNull(ResourceLoader.loadImage("/N73/missing.png"));
        assertEquals(0, ResourceLoader.readLines("/N73/missing.txt").size());
        assertEquals(0, ResourceLoader.loadLines("/N73/missing.txt", Display2.font, 240).size());
        assertNotNull(ResourceLoader.loadImage("/N73/back.png"));
    }

    @Test
    public void readLinesKeepsTheNonEmptyLinesWithoutLineEnds() {
        // The test resource holds two non-empty lines, and both come back without their line ends.
        Vector lines = ResourceLoader.readLines("/lines.txt");
        assertEquals(2, lines.size());
        assertEquals("第一行", lines.elementAt(0));
        assertEquals("第二行", lines.elementAt(1));
    }

    @Test
    public void wrapTextBreaksChineseTextAnywhereWithinTheWidth() {
        // Empty text wraps to no lines at all.
        assertEquals(0, ResourceLoader.wrapText("", Display2.font, 185).size());
        String text = "鬼子摸到村口了，都给我打起精神！守住阵地，再往东撤，一个也不许掉队。";
        Vector lines = ResourceLoader.wrapText(text, Display2.font, 185);
        assertTrue(lines.size() > 1);
        StringBuffer joined = new StringBuffer();
        for (int i = 0; i < lines.size(); i++) {
            String line = (String) lines.elementAt(i);
            // Every line fits in 185 px. Every line but the last would overflow with one more
            // character added, so lines are filled greedily. Joining all the lines must give back
            // the whole text.
            assertTrue(Display2.font.stringWidth(line) <= 185);
            if (i < lines.size() - 1) {
                // joined.length() + line.length() is the index in text of the character that
                // starts the next line.
                String longer = line + text.charAt(joined.length() + line.length());
                assertTrue(Display2.font.stringWidth(longer) > 185);
            }
            joined.append(line);
        }
        assertEquals(text, joined.toString());
    }

    @Test
    public void aSpriteWithAWrongMagicStaysUnloadedAndDrawsNothing() {
        Image image = ResourceLoader.loadImage("/N73/focus_tip.png");
        // The valid sprite paints red at its point, while the sprite with the wrong magic leaves
        // the black fill untouched.
        assertEquals(0xFF0000, draw(new AnimatedSprite("/N73/focus_tip.sprite", image), 20, 20));
        assertEquals(0, draw(new AnimatedSprite("/bad.sprite", image), 20, 20));
    }

    @Test
    public void drawFrameDrawsThatFramesPartsAtThePoint() {
        AnimatedSprite portraits = new AnimatedSprite("/N73/ani/actor/portraits.sprite", "/N73/ani/actor/portraits.png");
        Image canvas = Image.createImage(60, 60);
        Graphics g = canvas.getGraphics();
        g.setColor(0);
        g.fillRect(0, 0, 60, 60);
        // Frame 16 drawn at (10, 10) fills x from 10 to 49 and y from 10 to 53, a 40 by 44 block,
        // and leaves the pixels just outside it black.
        portraits.drawFrame(g, 16, 10, 10);
        assertEquals(PORTRAIT, pixel(canvas, 10, 10));
        assertEquals(PORTRAIT, pixel(canvas, 49, 53));
        assertEquals(0, pixel(canvas, 9, 10));
        assertEquals(0, pixel(canvas, 50, 54));
    }

    /**
     * The colour at (x, y) after drawing the sprite at (x, y) over black.
     */
    private static int draw(AnimatedSprite sprite, int x, int y) {
        Image canvas = Image.createImage(40, 40);
        Graphics g = canvas.getGraphics();
        g.setColor(0);
        g.fillRect(0, 0, 40, 40);
        sprite.drawAt(g, x, y);
        return pixel(canvas, x, y);
    }

    private static int pixel(Image image, int x, int y) {
        int[] rgb = new int[1];
        // A one-pixel read with a scan length of 1, masked to drop alpha.
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0] & 0xFFFFFF;
    }
}
