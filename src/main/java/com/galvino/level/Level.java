package com.galvino.level;

import com.galvino.sprite.Display2;
import com.galvino.sprite.ResourceLoader;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The level GameScreen plays: a LevelScene with its map. Actor rows are relative to the view.
 */
public final class Level extends LevelScene {

    public Level(int id) {
        loadLevel(id);
    }

    protected final void loadLevel(int id) {
        super.loadLevel(id);
        this.scrollMode = 1;
        this.images = new Image[]{ResourceLoader.loadImage("/N73/level/" + id + "/map.png")};
        this.mapWidth = this.images[0].getWidth();
        this.mapHeight = this.images[0].getHeight();
    }

    /**
     * Draws the map at the view, moved by the shake.
     */
    public final void draw(Graphics g) {
        g.drawImage(this.images[0], this.shakeX - this.posX, this.shakeY - this.posY, Graphics.TOP | Graphics.LEFT);
    }

    /**
     * Moves the view so that map x stands in its middle, within the map.
     */
    public final void follow(int x) {
        this.posX = Math.max(0, Math.min(x - Display2.width / 2, this.mapWidth - Display2.width));
    }

    public final boolean atRightEnd() {
        return this.posX >= this.mapWidth - Display2.width;
    }
}
