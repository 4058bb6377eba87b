/*
 * Keeps a fixed number of twinkling points. init places each point at random within width by
 * height and staggers its step. update advances every step and moves a point when its cycle ends.
 * draw picks each point's image from its step. init must run before draw or update, which use its
 * arrays.
 */
package com.galvino.sprite;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Twinkling stars: each star steps through the images every speed updates, then moves to a new
 * random place.
 */
public final class Animation {
    private Image[] images;
    private int width;
    private int height;
    private int speed;
    private int[] x;
    private int[] y;
    private int[] step;

    public final void init(Image[] images, int width, int height, int count, int speed) {
        this.images = images;
        this.width = width;
        this.height = height;
        this.speed = speed;
        this.x = new int[count];
        this.y = new int[count];
        this.step = new int[count];
        for (int i = 0; i < count; i++) {
            place(i);
            // staggered, so the stars do not all twinkle together
            this.step[i] = ResourceLoader.random(images.length * speed);
        }
    }

    private void place(int i) {
        this.x[i] = ResourceLoader.random(this.width);
        this.y[i] = ResourceLoader.random(this.height);
    }

    public final void draw(Graphics g) {
        for (int i = 0; i < this.x.length; i++) {
            // The step over speed picks the image: with 3 images and speed 4, steps 0 to 11 show
            // each image for 4 updates.
            Image image = this.images[this.step[i] / this.speed];
            // A null entry leaves a dark spell in the cycle.
            if (image != null) {
                g.drawImage(image, this.x[i], this.y[i], Graphics.HCENTER | Graphics.VCENTER);
            }
        }
    }

    public final void update() {
        for (int i = 0; i < this.x.length; i++) {
            if (++this.step[i] >= this.images.length * this.speed) {
                this.step[i] = 0;
                place(i);
            }
        }
    }
}
