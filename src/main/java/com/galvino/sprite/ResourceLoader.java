package com.galvino.sprite;

import com.galvino.ui.ImageCache;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Resource, text and drawing helpers. Every resource is opened through
 * AnimatedSprite.openResource, so nothing can be read before the start splash has unlocked it.
 */
public final class ResourceLoader {
    private static final Random random = new Random();

    /**
     * Returns null when the image cannot be read.
     */
    public static Image loadImage(String path) {
        try {
            InputStream in = AnimatedSprite.openResource(ResourceLoader.class, path);
            Image image = Image.createImage(in);
            in.close();
            return image;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The non-empty lines of a UTF-8 text resource; none when it cannot be read.
     */
    public static Vector readLines(String path) {
        Vector lines = new Vector();
        try {
            InputStream in = AnimatedSprite.openResource(ResourceLoader.class, path);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[512];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            String[] parts = split(new String(bytes.toByteArray(), "UTF-8"), "\n");
            for (int i = 0; i < parts.length; i++) {
                String line = parts[i].endsWith("\r") ? parts[i].substring(0, parts[i].length() - 1) : parts[i];
                if (line.length() > 0) {
                    lines.addElement(line);
                }
            }
        } catch (Exception e) {
        }
        return lines;
    }

    /**
     * Breaks the text into lines no wider than width. Chinese text has no spaces, so a line may
     * break after any character.
     */
    public static Vector wrapText(String text, Font font, int width) {
        Vector lines = new Vector();
        int start = 0;
        for (int end = 1; end <= text.length(); end++) {
            if (end - start > 1 && font.substringWidth(text, start, end - start) > width) {
                lines.addElement(text.substring(start, end - 1));
                start = end - 1;
            }
        }
        if (start < text.length()) {
            lines.addElement(text.substring(start));
        }
        return lines;
    }

    public static Vector loadLines(String path, Font font, int width) {
        Vector lines = readLines(path);
        Vector wrapped = new Vector();
        for (int i = 0; i < lines.size(); i++) {
            Vector parts = wrapText((String) lines.elementAt(i), font, width);
            for (int j = 0; j < parts.size(); j++) {
                wrapped.addElement(parts.elementAt(j));
            }
        }
        return wrapped;
    }

    public static String[] split(String s, String separator) {
        Vector parts = new Vector();
        int start = 0;
        for (int at; (at = s.indexOf(separator, start)) >= 0; start = at + separator.length()) {
            parts.addElement(s.substring(start, at));
        }
        parts.addElement(s.substring(start));
        String[] result = new String[parts.size()];
        parts.copyInto(result);
        return result;
    }

    /**
     * 0 to n - 1.
     */
    public static int random(int n) {
        return random.nextInt(n);
    }

    /**
     * min to max, both included.
     */
    public static int randomRange(int min, int max) {
        return min + random(max - min + 1);
    }

    /**
     * A null element is not added.
     */
    public static void addElement(Vector vector, Object object) {
        if (object != null) {
            vector.addElement(object);
        }
    }

    /**
     * Tiles the panel image across the area.
     */
    public static void fillPanel(Graphics g, int x, int y, int w, int h) {
        Image panel = ImageCache.getPanelImage();
        if (panel == null) {
            return;
        }
        int clipX = g.getClipX(), clipY = g.getClipY(), clipW = g.getClipWidth(), clipH = g.getClipHeight();
        g.clipRect(x, y, w, h);
        for (int i = x; i < x + w; i += panel.getWidth()) {
            g.drawImage(panel, i, y, Graphics.TOP | Graphics.LEFT);
        }
        g.setClip(clipX, clipY, clipW, clipH);
    }

    public static void drawSoftKeys(Graphics g) {
        g.drawImage(ImageCache.getBackImage(), Display2.width, Display2.height, Graphics.BOTTOM | Graphics.RIGHT);
    }
}
