package com.galvino.actor;

import com.galvino.sprite.AnimatedSprite;
import com.galvino.sprite.Display2;

import javax.microedition.lcdui.Graphics;

/**
 * An actor that goes along its path: for each segment's duration in frames it plays the
 * segment's action (the sprite sequence) and walks towards its target x, counted from the left of
 * the view. After the last segment it walks off the nearer edge and is gone.
 */
public abstract class BaseActor extends Actor {
    private static final int DYING_FRAMES = 8;
    private static final int SPEED = 4;
    public int type;
    /**
     * 1 while dying.
     */
    public int status;
    public int hp;
    protected final AnimatedSprite sprite;
    private int x;
    private int y;
    private int pathLength;
    private int[] actions;
    private int[] targets;
    private int[] durations;
    private int segment;
    private int frames;
    private int targetX;
    private boolean gone;

    protected BaseActor(int type, AnimatedSprite sprite, int hp, boolean enemy) {
        this.type = type;
        this.hp = hp;
        this.blocking = enemy ? 1 : 0;
        // a copy of its own, so that actors sharing a sprite animate apart
        this.sprite = new AnimatedSprite(sprite);
    }

    public final void setX(int x) {
        this.x = x;
    }

    public final void setY(int y) {
        this.y = y;
    }

    public final int getX() {
        return this.x;
    }

    public final int getY() {
        return this.y;
    }

    public final int getWidth() {
        return this.sprite.getBoundWidth();
    }

    /**
     * -1 is one segment, for an actor that enters from a screen edge.
     */
    public final void setPathLength(int n) {
        this.pathLength = n < 1 ? 1 : n;
        this.actions = new int[this.pathLength];
        this.targets = new int[this.pathLength];
        this.durations = new int[this.pathLength];
        this.segment = 0;
    }

    public final void setPathAction(int i, int action) {
        this.actions[i] = action;
    }

    public final void setPathTarget(int i, int target) {
        this.targets[i] = target;
    }

    public final void setPathDuration(int i, int duration) {
        this.durations[i] = duration;
    }

    public final int getPathTarget(int i) {
        return this.targets[i];
    }

    /**
     * Heads for target x in the current segment, playing the segment's action.
     */
    public final void applyTarget(int target) {
        this.targetX = target;
        this.frames = 0;
        this.sprite.setSequence(getAction());
    }

    protected final int getAction() {
        return this.segment < this.pathLength ? this.actions[this.segment] : 0;
    }

    public final void die() {
        this.status = 1;
        this.blocking = 0;
        this.frames = 0;
    }

    public final boolean isGone() {
        return this.gone;
    }

    /**
     * One frame of the path; viewX is the left of the view in map coordinates.
     */
    public void update(int viewX) {
        this.sprite.tick();
        if (this.status == 1) {
            this.gone = ++this.frames > DYING_FRAMES;
            return;
        }
        this.x += Math.max(-SPEED, Math.min(viewX + this.targetX - this.x, SPEED));
        if (++this.frames >= (this.segment < this.pathLength ? this.durations[this.segment] : 40)) {
            if (this.segment == this.pathLength) {
                this.gone = true;
            } else if (++this.segment < this.pathLength) {
                applyTarget(this.targets[this.segment]);
            } else {
                applyTarget(this.x - viewX < Display2.width / 2 ? -60 : Display2.width + 60);
            }
        }
    }

    /**
     * Draws the actor moved by (dx, dy); a dying actor blinks.
     */
    public void draw(Graphics g, int dx, int dy) {
        if (this.status != 1 || this.frames % 2 == 0) {
            this.sprite.drawAt(g, this.x + dx, this.y + dy);
        }
    }
}
