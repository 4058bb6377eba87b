/*
 * Loads an animated sprite from a binary resource into region, frame and sequence int tables,
 * advances its frames by time, tests collider boxes and draws frame parts from a sheet image, with
 * an optional transform applied to a whole sequence. The same class also acts as a full-screen
 * splash canvas: the constructor taking a MIDlet decrypts a static byte block (RC4 keyed with a
 * SHA-1 digest and checked by a trailing SHA-1), fills a static string table and builds the splash
 * image, then run repaints until a fixed time budget is spent. Static verifiedLevel starts at 0
 * and is raised by unlock at the end of run. Until then currentMillis returns 0, openResource
 * returns null and getCurrentDisplay returns null, so sprite loading fails and timed animation
 * stalls. After unlock, run hands control to the ShowSword MIDlet, and the static check methods
 * compare stored constants against hashes of string-table entries minus elapsedMillis.
 */
package com.galvino.sprite;

import com.galvino.ShowSword;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.midlet.MIDlet;

public final class AnimatedSprite extends Canvas implements Runnable {

	/**
	 * Counts how many stringTable entries paint has passed through decodeString; it stops growing
	 * at 20, the table size.
	 */
	private int splashStep = 0;
	/**
	 * Target period of one splash frame in run; the splash constructor sets it to 64.
	 */
	private int frameIntervalMillis;
	/**
	 * Splash time budget; with 2048 and 64 ms per frame, run counts exactly 32 shown frames before
	 * unlocking.
	 */
	private long runLimitMillis;
	/**
	 * Static, so every instance shares it; run adds frameIntervalMillis per shown frame, and the
	 * isCheckCode methods subtract it from their hashes.
	 */
	private static long elapsedMillis;
	/**
	 * Static; set by the splash constructor and needed by getCurrentDisplay, initResources'
	 * failure path and shutdown.
	 */
	private static MIDlet midlet;
	private Image splashImage;
	/**
	 * decryptPayload rejects any payload whose first byte differs from this tag.
	 */
	private byte headerTag = 2;
	/**
	 * RC4 permutation of 0..255, stored as signed bytes; writeKey builds it and applyRc4 keeps
	 * permuting it.
	 */
	private final byte[] rc4State = new byte[256];
	/**
	 * The two RC4 indices are kept between applyRc4 calls so that consecutive calls continue one
	 * keystream.
	 */
	private int rc4I;
	private int rc4J;
	/**
	 * SHA-1 chaining values; resetSha1 sets them and processBlock folds each block into them.
	 */
	private int sha1H0, sha1H1, sha1H2, sha1H3, sha1H4;
	/**
	 * Holds bits, not bytes: processBlock adds 512 per block and finishHash adds the buffered
	 * bytes times 8.
	 */
	private long byteCount;
	/**
	 * Number of bytes waiting in block, always 0..63 between updateHash calls.
	 */
	private int bufferLength;
	/**
	 * 64-byte buffer for a partial block; finishHash sets it to null, so resetSha1 must run before
	 * hashing again.
	 */
	private byte[] block;
	private int[] schedule;
	/**
	 * One row per sequence: slots 0..3 hold row length, entry count, layout and sequence
	 * transform, then the entries follow.
	 */
	private int[][] sequences;
	private int sequenceCount;
	/**
	 * One row per frame: slots 0..3 hold row length and part, collider and pair counts, slots 4..7
	 * hold bounds, then parts (4 ints), colliders (4 ints) and pairs (2 ints) follow.
	 */
	private int[][] frames;
	private int frameCount;
	/**
	 * One row per sheet region: source x, y, width and height.
	 */
	private int[][] regions;
	private int regionCount;
	/**
	 * Index into sequences; frameIndex indexes entries within that sequence, not rows of frames.
	 */
	private int sequenceIndex;
	private int frameIndex;
	private Image sheet;
	/**
	 * World position added by the collider and bound getters; drawAt and drawFrame take their
	 * position as arguments instead.
	 */
	private int offsetX;
	private int offsetY;
	/**
	 * Set only after the whole resource is parsed and a non-null bitmap is present; drawing and
	 * collision do nothing while false.
	 */
	private boolean loaded;
	/**
	 * Time the current frame started, in currentMillis units; timing tells tick whether this value
	 * is valid.
	 */
	private long lastTickMillis;
	private boolean timing;
	/**
	 * tick does nothing while this is true.
	 */
	private boolean paused;
	/**
	 * Filled by initResources with the decimal text of 20 ints; paint then replaces one entry per
	 * call with its decodeString result.
	 */
	private static String[] stringTable = new String[20];
	/**
	 * Static encrypted block filled by the static initializer; initResources replaces it with the
	 * decrypted bytes and then drops it.
	 */
	private static byte[] data = new byte[1083];

	/**
	 * Parses the named resource and uses the given image as the sheet that regions point into.
	 */
	public AnimatedSprite(String resourceName, Image bitmap) {
		super();
		loadSprite(resourceName, bitmap);
	}

	/**
	 * If the image cannot be read, bitmap stays null, so loadSprite reaches its null check, fails
	 * and leaves loaded false.
	 */
	public AnimatedSprite(String resourceName, String bitmapPath) {
		super();
		Image bitmap = null;
		try {
			bitmap = Image.createImage(bitmapPath);
		} catch (IOException e) {
		}
		loadSprite(resourceName, bitmap);
	}

	/**
	 * Reads a big-endian stream in order: magic, version, byte-order flag, regions, frames,
	 * sequences. Any exception is printed and swallowed; loaded stays false, though tables read so
	 * far remain assigned.
	 */
	public final void loadSprite(String resourceName, Image bitmap) {
		InputStream raw = null;
		try {
			// Before unlock, openResource returns null; DataInputStream then wraps null and the
			// first read throws, which the catch below absorbs.
			raw = AnimatedSprite.openResource(getClass(), resourceName);
			DataInputStream in = new DataInputStream(raw);
			// The stream must start with a fixed magic int, then a version byte of 33 and a
			// byte-order flag of 1.
			int magic = in.readInt();
			if (magic != 1397772888) {
				throw new Exception("invalid SpriteX format\n");
			}
			int version = in.readByte();
			if (version != 33) {
				throw new Exception("version no matching\n");
			}
			int byteSequence = in.readByte();
			if (byteSequence != 1) {
				throw new Exception("byte sequence error\n");
			}
			// Region count, then four ints per region.
			regionCount = in.readInt();
			regions = new int[regionCount][4];
			for (int i = 0; i < regionCount; i++) {
				regions[i][0] = in.readInt();
				regions[i][1] = in.readInt();
				regions[i][2] = in.readInt();
				regions[i][3] = in.readInt();
			}
			frameCount = in.readInt();
			frames = new int[frameCount][];
			for (int i = 0; i < frameCount; i++) {
				// Each frame stores its three section counts first; the row length is derived from
				// them.
				int partCount = in.readInt(), colliderCount = in.readInt(), pairCount = in.readInt();
				// Example: 2 parts, 1 collider and 3 pairs give 8 + 8 + 4 + 6 = 26 ints.
				int recordLength = 8 + (partCount << 2) + (colliderCount << 2) + (pairCount << 1);
				frames[i] = new int[recordLength];
				// Keeping the row length in slot 0 lets the copy constructor size its copies
				// without recomputing.
				frames[i][0] = recordLength;
				frames[i][1] = partCount;
				frames[i][2] = colliderCount;
				frames[i][3] = pairCount;
				// Slots 4..7 are bounds: getBoundHeight uses slot 5 minus slot 4, getBoundX uses
				// slot 6 and getBoundWidth slot 7 minus slot 6.
				frames[i][4] = in.readInt();
				frames[i][5] = in.readInt();
				frames[i][6] = in.readInt();
				frames[i][7] = in.readInt();
				// Sections follow the 8 header slots back to back, so a collider's offset depends
				// on the part count.
				int cursor = 8;
				for (int j = 0; j < partCount; j++, cursor += 4) {
					frames[i][0 + cursor] = in.readInt();
					frames[i][1 + cursor] = in.readInt();
					frames[i][2 + cursor] = in.readInt();
					frames[i][3 + cursor] = in.readInt();
				}
				for (int j = 0; j < colliderCount; j++, cursor += 4) {
					frames[i][0 + cursor] = in.readInt();
					frames[i][1 + cursor] = in.readInt();
					frames[i][2 + cursor] = in.readInt();
					frames[i][3 + cursor] = in.readInt();
				}
				for (int j = 0; j < pairCount; j++, cursor += 2) {
					frames[i][0 + cursor] = in.readInt();
					frames[i][1 + cursor] = in.readInt();
				}
			}
			sequenceCount = in.readInt();
			sequences = new int[sequenceCount][];
			for (int i = 0; i < sequenceCount; i++) {
				// Entry count, then a layout byte: 1 means each entry is a frame id plus a delay,
				// anything else means frame ids alone.
				int entryCount = in.readInt();
				final int pairedPresentation = 1;
				int layout = in.readByte();
				int width;
				if (layout == pairedPresentation) {
					width = 1;
				} else {
					width = 0;
				}
				int headerLength = 4;
				// Shifting by width doubles the entry space only for paired layouts: 5 paired
				// entries give 4 + 10 = 14 ints, 5 plain ones give 9.
				int expandedFramesLength = headerLength + (entryCount << width);
				sequences[i] = new int[expandedFramesLength];
				sequences[i][0] = expandedFramesLength;
				sequences[i][1] = entryCount;
				sequences[i][2] = layout;
				// Slot 3 is the sequence-wide transform that drawAt combines with each part's
				// transform.
				sequences[i][3] = in.readInt();
				int cursor = headerLength;
				if (layout == pairedPresentation) {
					// each entry is a frame id followed by its delay
					for (int j = 0; j < entryCount; j++, cursor += 2) {
						sequences[i][cursor] = in.readInt();
						sequences[i][cursor + 1] = in.readInt();
					}
				} else {
					for (int j = 0; j < entryCount; j++, cursor += 1) {
						sequences[i][cursor] = in.readInt();
					}
				}
			}
			// The bitmap is checked only after parsing, so a null image still fails the whole
			// load.
			if (bitmap == null)
				throw new NullPointerException();
			sheet = bitmap;
			// loaded becomes true only here, after every table and the sheet are in place.
			loaded = true;
			raw.close();
		} catch (Exception e) {
			e.printStackTrace();
			if (raw != null) {
				try {
					raw.close();
				} catch (IOException closeError) {
				}
			}
		}
	}

	/**
	 * Leaves every table null and loaded false; only the drawing and collision methods check
	 * loaded.
	 */
	public AnimatedSprite() {
		super();
	}

	/**
	 * Copies the int tables deeply, using slot 0 of each row as its length, but shares the sheet
	 * Image reference.
	 */
	public AnimatedSprite(AnimatedSprite other) {
		super();
		sequenceCount = other.sequenceCount;
		frameCount = other.frameCount;
		regionCount = other.regionCount;
		sequences = new int[sequenceCount][];
		frames = new int[frameCount][];
		regions = new int[regionCount][];
		for (int i = 0; i < sequenceCount; i++) {
			int length = other.sequences[i][0];
			sequences[i] = new int[length];
			System.arraycopy(other.sequences[i], 0, sequences[i], 0, length);
		}
		for (int i = 0; i < frameCount; i++) {
			int length = other.frames[i][0];
			frames[i] = new int[length];
			System.arraycopy(other.frames[i], 0, frames[i], 0, length);
		}
		for (int i = 0; i < regionCount; i++) {
			// Region rows have a fixed width of 4, so no length slot is needed.
			regions[i] = new int[4];
			System.arraycopy(other.regions[i], 0, regions[i], 0, 4);
		}
		sequenceIndex = other.sequenceIndex;
		frameIndex = other.frameIndex;
		sheet = other.sheet;
		offsetX = other.offsetX;
		offsetY = other.offsetY;
		loaded = other.loaded;
		lastTickMillis = other.lastTickMillis;
		timing = other.timing;
		paused = other.paused;
	}

	/**
	 * The single condition tick checks before advancing frames.
	 */
	private boolean isRunning() {
		return !paused;
	}

	/**
	 * Rejects indices outside 0..sequenceCount-1, restarts at entry 0 and clears timing so the
	 * next tick restarts the delay clock.
	 */
	public final void setSequence(int index) {
		if ((index < 0) || (index >= sequenceCount)) {
			throw new IndexOutOfBoundsException();
		}
		sequenceIndex = index;
		frameIndex = 0;
		timing = false;
	}

	public final int getSequence() {
		return sequenceIndex;
	}

	// always rewinds to the first frame of the current sequence
	public final void resetFrame(int index) {
		// Throws IndexOutOfBoundsException only when the current sequence has no entries.
		if (0 >= sequenceLength()) {
			throw new IndexOutOfBoundsException();
		}
		frameIndex = 0;
		timing = false;
	}

	public final int getFrame() {
		return frameIndex;
	}

	public final void nextFrame() {
		// Wraps to the first entry: with 3 entries, index 2 becomes 0. A sequence with 0 entries
		// makes the modulo throw ArithmeticException.
		frameIndex = (frameIndex + 1) % sequenceLength();
		timing = false;
	}

	/**
	 * Only paired sequences advance by themselves. The first tick after a frame change only starts
	 * the clock; later ticks advance once the delay has passed.
	 */
	public final void tick() {
		if (!isRunning()) {
			return;
		}
		long now = currentMillis();
		if (isRunning() && hasPairedFrames()) {
			if (!timing) {
				timing = true;
				lastTickMillis = now;
			}
			int delay = getFrameDelay();
			// delays are stored in units of 100 ms
			if ((now - lastTickMillis) / 100L >= delay) {
				nextFrame();
				lastTickMillis = now;
			}
		}
	}

	/**
	 * Maps frameIndex to a frame id: paired entries sit at 4 + 2 * index, plain ones at 4 + index.
	 * Example: index 2 in a paired sequence reads slot 8.
	 */
	private int currentFrame() {
		int offset;
		if (hasPairedFrames()) {
			offset = 4 + (frameIndex << 1);
			return sequences[sequenceIndex][offset];
		} else {
			offset = 4 + frameIndex;
			return sequences[sequenceIndex][offset];
		}
	}

	/**
	 * Number of entries, not ints, in the current sequence.
	 */
	public final int sequenceLength() {
		return sequences[sequenceIndex][1];
	}

	private boolean hasPairedFrames() {
		return sequences[sequenceIndex][2] == 1;
	}

	/**
	 * Reads the second int of a paired entry, so it is meaningful only for paired sequences; tick
	 * calls it only then. Example: index 1 reads slot 7, and a stored 250 returns 2.
	 */
	public final int getFrameDelay() {
		int offset = 4 + (frameIndex << 1) + 1;
		return sequences[sequenceIndex][offset] / 100;
	}

	/**
	 * Colliders start after the parts, at 8 + partCount * 4. Example: 2 parts and collider 1 give
	 * offset 8 + 8 + 4 = 20 for x, with y, width and height at 21, 22 and 23.
	 */
	private int getColliderX(int index) {
		int frame = currentFrame();
		if ((index < 0) || (index >= frames[frame][2])) {
			throw new ArrayIndexOutOfBoundsException();
		} else {
			int base = 8;
			int stride = index << 2;
			int offset = base + (frames[frame][1] << 2) + stride;
			int localX = frames[frame][offset];
			// Position getters add the sprite offset; the width and height getters return raw
			// sizes.
			return localX + offsetX;
		}
	}

	private int getColliderY(int index) {
		int frame = currentFrame();
		if ((index < 0) || (index >= frames[frame][2])) {
			throw new ArrayIndexOutOfBoundsException();
		} else {
			int base = 8;
			int stride = index << 2;
			int offset = base + (frames[frame][1] << 2) + stride + 1;
			int localY = frames[frame][offset];
			return localY + offsetY;
		}
	}

	private int getColliderWidth(int index) {
		int frame = currentFrame();
		if ((index < 0) || (index >= frames[frame][2])) {
			throw new ArrayIndexOutOfBoundsException();
		} else {
			int base = 8;
			int stride = index << 2;
			int offset = base + (frames[frame][1] << 2) + stride + 2;
			return frames[frame][offset];
		}
	}

	private int getColliderHeight(int index) {
		int frame = currentFrame();
		if ((index < 0) || (index >= frames[frame][2])) {
			throw new ArrayIndexOutOfBoundsException();
		} else {
			int base = 8;
			int stride = index << 2;
			int offset = base + (frames[frame][1] << 2) + stride + 3;
			return frames[frame][offset];
		}
	}

	/**
	 * Collider count of the frame shown by the current sequence entry.
	 */
	private int colliderCount() {
		return frames[currentFrame()][2];
	}

	/**
	 * Tests only collider 0 of each sprite's current frame, both moved by their offsets. Returns
	 * false when either sprite is unloaded or has no collider.
	 */
	public final boolean collidesWith(AnimatedSprite other) {
		if (!other.loaded || !loaded)
			return false;
		if (colliderCount() == 0 || other.colliderCount() == 0)
			return false;
		int otherX = other.getColliderX(0);
		int otherY = other.getColliderY(0);
		int otherW = other.getColliderWidth(0);
		int otherH = other.getColliderHeight(0);
		// mode chooses the test: 1 is overlap, 2 is containment of the other box in this one, and
		// any other value throws ArithmeticException.
		int mode = 1;
		if (!loaded)
			return false;
		if (colliderCount() == 0)
			return false;
		int selfX = getColliderX(0);
		int selfY = getColliderY(0);
		int selfW = getColliderWidth(0);
		int selfH = getColliderHeight(0);
		if (mode == 1) {
			return overlaps(selfX, selfY, selfW, selfH, otherX, otherY, otherW, otherH);
		}
		if (mode == 2) {
			// containment of the other box inside this one
			return otherY >= selfY && otherY + otherH <= selfY + selfH && otherX >= selfX && otherX + otherW <= selfX + selfW;
		}
		throw new ArithmeticException();
	}

	/**
	 * Edges are inclusive, so boxes that only touch count: b at x 0 with width 10 and a at x 10
	 * give 10 <= 10, true. drawAt also uses it for clip culling.
	 */
	private static boolean overlaps(int bx, int by, int bw, int bh, int ax, int ay, int aw, int ah) {
		return ((ay + ah) >= by) && (ay <= (by + bh)) && ((ax + aw) >= bx) && (ax <= (bx + bw));
	}

	public final void setX(int x) {
		offsetX = x;
	}

	public final void setY(int y) {
		offsetY = y;
	}

	/**
	 * Moves the offset that the collider and bound getters add.
	 */
	public final void translate(int dx, int dy) {
		offsetX += dx;
		offsetY += dy;
	}

	public final int getX() {
		return offsetX;
	}

	public final int getY() {
		return offsetY;
	}

	/**
	 * Left bound: slot 6 plus offsetX.
	 */
	public final int getBoundX() {
		return frames[currentFrame()][6] + offsetX;
	}

	/**
	 * The offsets cancel, so this is slot 7 minus slot 6: -8 and 12 give 20.
	 */
	public final int getBoundWidth() {
		return (frames[currentFrame()][7] + offsetX) - getBoundX();
	}

	/**
	 * Likewise slot 5 minus slot 4; offsetY cancels.
	 */
	public final int getBoundHeight() {
		int bottom = frames[currentFrame()][5] + offsetY;
		int top = frames[currentFrame()][4] + offsetY;
		return bottom - top;
	}

	/**
	 * Draws the current frame's parts relative to (x, y), ignoring offsetX and offsetY. A null
	 * Graphics throws, and an unloaded sprite draws nothing.
	 */
	public final void drawAt(Graphics graphics, int x, int y) {
		if (graphics == null)
			throw new NullPointerException();
		if (!loaded)
			return;
		// The clip is read once so that parts entirely outside it can be skipped before drawing.
		int clipX = graphics.getClipX();
		int clipY = graphics.getClipY();
		int clipW = graphics.getClipWidth();
		int clipH = graphics.getClipHeight();
		int sequenceTransform = sequences[sequenceIndex][3];
		// Parts are drawn TOP | LEFT, so part offsets give the top-left corner.
		if (sequenceTransform == Sprite.TRANS_NONE) {
			// Untransformed case: each part goes at its own offset plus (x, y), with only its own
			// transform.
			int frame = currentFrame();
			int partCount = frames[frame][1];
			int cursor = 8;
			for (int n = 0; n < partCount; n++, cursor += 4) {
				int region = frames[frame][0 + cursor];
				int dx = frames[frame][1 + cursor] + x;
				int dy = frames[frame][2 + cursor] + y;
				int transform = frames[frame][3 + cursor];
				int sx = regions[region][0];
				int sy = regions[region][1];
				int sw = regions[region][2];
				int sh = regions[region][3];
				if (overlaps(dx, dy, sw, sh, clipX, clipY, clipW, clipH)) {
					drawSource(graphics, sheet, sx, sy, sw, sh, transform, dx, dy, Graphics.TOP | Graphics.LEFT);
				}
			}
			return;
		} else {
			// Transformed case: each part's box is reflected or rotated about (x, y), and its
			// transform is combined with the sequence transform.
			int frame = currentFrame();
			int partCount = frames[frame][1];
			int cursor = 8;
			for (int i = 0; i < partCount; i++, cursor += 4) {
				int region = frames[frame][0 + cursor];
				int dsx = frames[frame][1 + cursor] + x;
				int dsy = frames[frame][2 + cursor] + y;
				int partTransform = frames[frame][3 + cursor];
				int sx = regions[region][0];
				int sy = regions[region][1];
				int sw = regions[region][2];
				int sh = regions[region][3];
				// dx and dy are the part offsets negated, since dsx was offset + x.
				int dx = x - dsx;
				int dy = y - dsy;
				// combine the part's own transform with the sequence transform
				int transform = symmetryTable[partTransform][sequenceTransform];
				switch (sequenceTransform) {
				// Vertical flip: only the y position changes, by the part height.
				case Sprite.TRANS_MIRROR_ROT180:
					dsy = y - (sh - dy);
					break;
				// Example: offset 4, width 10, x 100 puts the unmirrored part at 104..114; here
				// dsx = 100 - (10 + 4) = 86, so it spans 86..96.
				case Sprite.TRANS_MIRROR:
					dsx = x - (sw - dx);
					break;
				case Sprite.TRANS_ROT180:
					dsx = x - (sw - dx);
					dsy = y - (sh - dy);
					break;
				// For quarter turns the drawn part is sh wide and sw tall, so the height feeds the
				// x position and the width the y position.
				case Sprite.TRANS_MIRROR_ROT270:
					dsx = x - dy;
					dsy = y - dx;
					break;
				case Sprite.TRANS_ROT90:
					dsx = x - (sh - dy);
					dsy = y - dx;
					break;
				case Sprite.TRANS_ROT270:
					dsx = x - dy;
					dsy = y - (sw - dx);
					break;
				case Sprite.TRANS_MIRROR_ROT90:
					dsx = x - (sh - dy);
					dsy = y - (sw - dx);
					break;
				default:
					break;
				}
				// Skips parts whose box misses the clip, tested with the unrotated sw and sh.
				if (overlaps(dsx, dsy, sw, sh, clipX, clipY, clipW, clipH)) {
					drawSource(graphics, sheet, sx, sy, sw, sh, transform, dsx, dsy, Graphics.TOP | Graphics.LEFT);
				}
			}
			return;
		}
	}

	/**
	 * Draws the parts of the given frame, whatever the current sequence, at the given point plus
	 * each part's own offset.
	 */
	public final void drawFrame(Graphics graphics, int frame, int x, int y) {
		// Unlike drawAt, this ignores the sequence transform and does no clip test; an
		// out-of-range frame fails on array access.
		if (!loaded)
			return;
		for (int n = 0, cursor = 8; n < frames[frame][1]; n++, cursor += 4) {
			int[] region = regions[frames[frame][cursor]];
			drawSource(graphics, sheet, region[0], region[1], region[2], region[3], frames[frame][cursor + 3],
					frames[frame][cursor + 1] + x, frames[frame][cursor + 2] + y, Graphics.TOP | Graphics.LEFT);
		}
	}

	/**
	 * Passes the region and transform to Graphics.drawRegion.
	 */
	private static void drawSource(Graphics graphics, Image image, int srcX, int srcY, int width, int height, int transform, int x, int y, int anchor) {
		// The anchor is always TOP | LEFT, whatever anchor argument is given.
		graphics.drawRegion(image, srcX, srcY, width, height, transform, x, y, Graphics.TOP | Graphics.LEFT);
	}

	/**
	 * RC4 key scheduling: starts from the identity permutation and swaps it under the key,
	 * repeated cyclically. Example: a 20-byte digest is read at i % 20.
	 */
	private void writeKey(byte[] key) {
		for (int i = 0; i < 256; i++) {
			rc4State[i] = (byte) i;
		}
		int j = 0;
		for (int i = 0; i < 256; i++) {
			// Table bytes are signed, but the & 0xFF keeps j within 0..255.
			j = (j + rc4State[i] + key[i % key.length]) & 0xFF;
			byte temp = rc4State[i];
			rc4State[i] = rc4State[j];
			rc4State[j] = temp;
		}
		// Resetting both indices makes the next applyRc4 begin a fresh keystream.
		rc4I = 0;
		rc4J = 0;
	}

	/**
	 * Walks the bytes from last to first, multiplying the running value by 147 and then XOR-ing in
	 * the signed byte; int overflow simply wraps. Example: "A" gives 147 * 147 = 21609, XOR 65 =
	 * 21544. An empty string returns 147.
	 */
	private static final int hashString(String input) {
		// getBytes uses the platform default encoding, so non-ASCII text can hash differently on
		// other devices.
		byte[] bytes = input.getBytes();
		int reduce = 147;
		try {
			for (int i = bytes.length; i > 0;) {
				i--;
				int val = bytes[i];
				reduce *= 147;
				reduce = reduce ^ val;
			}
		} catch (Exception e) {
		}
		return reduce;
	}

	/**
	 * Returns 0 until unlock has raised verifiedLevel, which freezes tick's timing during the
	 * splash.
	 */
	public static long currentMillis() {
		boolean isVerified = verifiedLevel >= 1;
		if (isVerified) {
			return System.currentTimeMillis();
		} else {
			return 0;
		}
	}

	/**
	 * With a class, the path resolves relative to its package. Without one, a leading slash is
	 * added and String's class is used, so the path is treated as absolute. Returns null before
	 * unlock.
	 */
	public static InputStream openResource(Class cls, String path) {
		boolean isVerified = verifiedLevel >= 1;
		if (isVerified) {
			if (cls != null) {
				return cls.getResourceAsStream(path);
			} else {
				if (!path.startsWith("/")) {
					path = "/" + path;
				}
				return "".getClass().getResourceAsStream(path);
			}
		} else
			return null;
	}

	/**
	 * Shifts each char down by 1 and then XORs it with a counter that starts at 0 and rises per
	 * char. Example: "AB" gives 64 ^ 0 = '@' and 65 ^ 1 = '@'.
	 */
	private String decodeString(String encrypted) {
		int[] carry = new int[1];
		// The one-element array serves as the counter that the post-increment below advances.
		carry[carry.length - 1] = (char) 0;
		char[] text = new char[encrypted.length()];
		encrypted.getChars(0, encrypted.length(), text, 0);
		char key = (char) 1;
		int cursor = 0;
		while (cursor < text.length) {
			text[cursor] = (char) ((text[cursor] - key) ^ carry[carry.length - 1]++);
			cursor++;
		}
		return new String(text);
	}

	/**
	 * Generates RC4 keystream and XORs it over count bytes, so the same call encrypts or decrypts;
	 * the indices are saved so that a later call continues the stream.
	 */
	private void applyRc4(byte[] source, int srcOffset, byte[] destination, int destOffset, int count) {
		int i = rc4I;
		int j = rc4J;
		for (int k = 0; k < count; k++) {
			i = (i + 1) & 0xFF;
			j = (j + (rc4State[i])) & 0xFF;
			byte old = rc4State[i];
			rc4State[i] = rc4State[j];
			rc4State[j] = old;
			// Signed byte sums still index correctly after the mask: -1 + -1 = -2 gives 254, the
			// same as 255 + 255 masked.
			byte keyByte = rc4State[(rc4State[i] + (rc4State[j])) & 0xFF];
			destination[destOffset + k] = (byte) (source[srcOffset + k] ^ keyByte);
		}
		rc4I = i;
		rc4J = j;
	}

	/**
	 * Loads the standard SHA-1 starting values; sha1H4 ends as 0xC3D2E1F0 after its second
	 * assignment. Fresh block and schedule arrays replace those finishHash dropped.
	 */
	private final void resetSha1() {
		sha1H0 = 0x67452301;
		sha1H1 = 0xEFCDAB89;
		sha1H2 = 0x98BADCFE;
		sha1H3 = 0x10325476;
		sha1H4 = 0;
		byteCount = 0;
		bufferLength = 0;
		sha1H4 = 0xC3D2E1F0;
		block = new byte[64];
		schedule = new int[80];
	}

	/**
	 * Big-endian: the most significant byte goes first.
	 */
	private static void writeInt(byte[] data, int offset, int value) {
		data[offset] = (byte) (value >>> 24);
		data[offset + 1] = (byte) (value >>> 16);
		data[offset + 2] = (byte) (value >>> 8);
		data[offset + 3] = (byte) (value);
	}

	/**
	 * Compresses one 64-byte block: builds 80 schedule words, with each word from 16 on being a
	 * XOR of four earlier ones rotated left by 1, and then runs four 20-round stages with their
	 * own function and constant.
	 */
	private void processBlock(byte[] input, int offset) {
		int[] w = schedule;
		for (int i = 0; i < 16; i++) {
			// The first byte is not masked, but its sign bits are shifted out past bit 31, so the
			// word is the same as with masking.
			w[i] = (input[offset] << 24) | ((input[offset + 1] & 0xFF) << 16) | ((input[offset + 2] & 0xFF) << 8) | (input[offset + 3] & 0xFF);
			offset += 4;
		}
		for (int i = 16; i < 80; i++) {
			int x = w[i - 3] ^ w[i - 8] ^ w[i - 14] ^ w[i - 16];
			w[i] = (x << 1) | (x >>> 31);
		}
		int a = sha1H0;
		int b = sha1H1;
		int c = sha1H2;
		int d = sha1H3;
		int e = sha1H4;
		int t = 0;
		for (; t < 20; t++) {
			int temp = ((a << 5) | (a >>> 27)) + ((b & c) | (~b & d)) + e + w[t] + 0x5A827999;
			e = d;
			d = c;
			c = (b << 30) | (b >>> 2);
			b = a;
			a = temp;
		}
		for (; t < 40; t++) {
			int temp = ((a << 5) | (a >>> 27)) + (b ^ c ^ d) + e + w[t] + 0x6ED9EBA1;
			e = d;
			d = c;
			c = (b << 30) | (b >>> 2);
			b = a;
			a = temp;
		}
		for (; t < 60; t++) {
			int temp = ((a << 5) | (a >>> 27)) + ((b & c) | (b & d) | (c & d)) + e + w[t] + 0x8F1BBCDC;
			e = d;
			d = c;
			c = (b << 30) | (b >>> 2);
			b = a;
			a = temp;
		}
		for (; t < 80; t++) {
			int temp = ((a << 5) | (a >>> 27)) + (b ^ c ^ d) + e + w[t] + 0xCA62C1D6;
			e = d;
			d = c;
			c = (b << 30) | (b >>> 2);
			b = a;
			a = temp;
		}
		sha1H0 += a;
		sha1H1 += b;
		sha1H2 += c;
		sha1H3 += d;
		sha1H4 += e;
		// Counts the 512 bits of the block just compressed, for the length field in finishHash.
		byteCount += 512;
	}

	/**
	 * Pads and compresses the buffered tail, then writes the five chaining values big-endian into
	 * output. Calling it again skips the padding because block is null and repeats the same
	 * digest.
	 */
	private final void finishHash(byte[] output, int offset) {
		byte[] buf = block;
		if (null != buf) {
			int used = bufferLength;
			// used << 3 turns buffered bytes into bits. Example: 7 + 16 = 23 bytes give 184 bits.
			long totalBits = byteCount + (used << 3);
			buf[used++] = (byte) 0x80;
			// With more than 56 bytes, the 8-byte length no longer fits, so the padded block is
			// compressed and a zeroed one follows. Example: 60 buffered bytes need two blocks.
			if (used > 56) {
				while (used < 64)
					buf[used++] = 0;
				processBlock(buf, 0);
				used = 0;
			}
			while (used < 56)
				buf[used++] = 0;
			// The 64-bit bit count fills bytes 56..63, high word first.
			writeInt(buf, 56, (int) (totalBits >> 32));
			writeInt(buf, 60, (int) totalBits);
			processBlock(buf, 0);
			block = null;
			schedule = null;
		}
		writeInt(output, offset, sha1H0);
		writeInt(output, offset + 4, sha1H1);
		writeInt(output, offset + 8, sha1H2);
		writeInt(output, offset + 12, sha1H3);
		writeInt(output, offset + 16, sha1H4);
	}

	private final byte[] digest() {
		byte[] digest = new byte[20];
		finishHash(digest, 0);
		return digest;
	}

	/**
	 * Completes a partial block first, compresses whole blocks straight from input, then buffers
	 * the rest. Example: 50 buffered plus 30 new takes 14 to finish the block and buffers the
	 * other 16.
	 */
	private final void updateHash(byte[] input, int offset, int length) {
		if (bufferLength > 0) {
			int space = 64 - bufferLength;
			// When the input does not fill the gap, it is appended after the buffered bytes by the
			// copy below.
			if (length >= space) {
				System.arraycopy(input, offset, block, bufferLength, space);
				processBlock(block, 0);
				bufferLength = 0;
				offset += space;
				length -= space;
			}
		}
		while (length >= 64) {
			processBlock(input, offset);
			offset += 64;
			length -= 64;
		}
		System.arraycopy(input, offset, block, bufferLength, length);
		bufferLength += length;
	}

	/**
	 * Returns null before unlock or when nothing is current; midlet must already be set by the
	 * splash constructor.
	 */
	public static Displayable getCurrentDisplay() {
		boolean nothing = Display.getDisplay(midlet).getCurrent() == null;
		boolean unlocked = verifiedLevel >= 1;
		nothing = nothing || !unlocked;
		Displayable currentObj = nothing ? null : Display.getDisplay(midlet).getCurrent();
		return currentObj;
	}

	private void unlock() {
		// One call is enough to pass every verifiedLevel >= 1 test.
		verifiedLevel++;
	}

	/**
	 * Big-endian int from four bytes, each masked so that no sign extends.
	 */
	private static int readInt2(byte[] data, int pos) {
		return ((data[pos] & 0xFF) << 24) | ((data[pos + 1] & 0xFF) << 16) | ((data[pos + 2] & 0xFF) << 8) | (data[pos + 3] & 0xFF);
	}

	/**
	 * The payload has a tag byte, 7 more header bytes and an encrypted body. The decrypted body
	 * holds a size, a -1 marker, the content and a 20-byte SHA-1. Any mismatch throws
	 * IllegalArgumentException.
	 */
	private byte[] decryptPayload(byte[] key, byte[] payload) {
		int payloadLength = payload.length;
		// 36 is the minimum: 8 header bytes, 8 bytes of size and marker, and 20 digest bytes.
		if (payloadLength < 8 + 28) {
			throw new IllegalArgumentException();
		}
		if (payload[0] != headerTag) {
			throw new IllegalArgumentException();
		}
		// RC4 key is the SHA-1 of the header bytes and the given key
		resetSha1();
		updateHash(payload, 1, 7);
		updateHash(key, 0, key.length);
		byte[] checkSum = digest();
		writeKey(checkSum);
		// Example: the 1083-byte static block yields 1075 decrypted bytes.
		byte[] result = new byte[payloadLength - 8];
		applyRc4(payload, 8, result, 0, result.length);
		// the last 20 decrypted bytes are a SHA-1 over header and body
		resetSha1();
		updateHash(payload, 0, 8);
		updateHash(result, 0, result.length - 20);
		byte[] finalCheck = digest();
		for (int i = 0; i < 20; i++) {
			if (finalCheck[i] != result[result.length - 20 + i]) {
				throw new IllegalArgumentException();
			}
		}
		// The first decrypted int sets the output size and the second must be -1.
		int expectedSize = readInt2(result, 0);
		int trailer = readInt2(result, 4);
		byte[] finalResult = new byte[expectedSize];
		if (trailer != -1) {
			throw new IllegalArgumentException();
		}
		// Copies payloadLength - 36 bytes, 1047 for the static block; if the stored size is
		// smaller, arraycopy throws and the caller sees a failure.
		System.arraycopy(result, 8, finalResult, 0, payloadLength - 8 - 28);
		return finalResult;
	}

	/**
	 * Builds a 16-byte key from the first 8 bytes of two decoded strings and decrypts the static
	 * block; any exception becomes null.
	 */
	private byte[] loadPayload() {
		try {
			byte[] keyBuffer = new byte[16];
			byte[] firstPart = decodeString("86878624").getBytes();
			System.arraycopy(firstPart, 0, keyBuffer, 0, 8);
			byte[] secondPart = decodeString("cc533ae1").getBytes();
			System.arraycopy(secondPart, 0, keyBuffer, 8, 8);
			return decryptPayload(keyBuffer, data);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Runs once from the splash constructor. The first 80 decrypted bytes give 20 big-endian ints,
	 * and the bytes after them become the splash image.
	 */
	private void initResources() {
		try {
			// If loadPayload returned null, reading data below throws, and the catch destroys the
			// MIDlet.
			data = loadPayload();
			int offset = 0;
			// 20 ints of 4 bytes each fill exactly the 80 bytes before the image data.
			for (int i = 0; i < stringTable.length; i++) {
				int value = ((data[offset] & 0xFF) << 24) | ((data[offset + 1] & 0xFF) << 16) | ((data[offset + 2] & 0xFF) << 8) | (data[offset + 3] & 0xFF);
				stringTable[i] = "" + value;
				offset += 4;
			}
			splashImage = Image.createImage(data, 80, data.length - 80);
			// Drops the decrypted bytes once the image is built; the static block is also gone, so
			// this runs successfully at most once.
			data = null;
			if (splashImage == null) {
				midlet.notifyDestroyed();
			}
		} catch (Exception e) {
			data = null;
			midlet.notifyDestroyed();
		}
	}

	/**
	 * Draws text with a one-pixel black outline by drawing it at the four neighbours and then in
	 * white on top; 20 is TOP | LEFT.
	 */
	private static final void DrawEffect(Graphics graphics, String text, int x, int y) {
		graphics.setColor(0);
		graphics.drawString(text, x, y - 1, 20);
		graphics.drawString(text, x - 1, y, 20);
		graphics.drawString(text, x + 1, y, 20);
		graphics.drawString(text, x, y + 1, 20);
		graphics.setColor(0xFFFFFF);
		graphics.drawString(text, x, y, 20);
	}

	/**
	 * Casts the stored MIDlet to ShowSword, so any other MIDlet fails with ClassCastException;
	 * initAfterSplash runs before startAfterSplash.
	 */
	public void shutdown() throws Exception {
		ShowSword app = (ShowSword) midlet;
		app.initAfterSplash();
		app.startAfterSplash();
	}

	/**
	 * run calls this once per frame before repainting; it does nothing.
	 */
	private void updateLogic() {
	}

	/**
	 * Sets the 64 ms frame and 2048 ms budget, resets the shared elapsed counter, and stores the
	 * MIDlet before initResources, whose failure path calls notifyDestroyed on it. Then it shows
	 * itself full screen.
	 */
	public AnimatedSprite(MIDlet app, int refreshRate, int updateRate) {
		frameIntervalMillis = 64;
		runLimitMillis = 2048L;
		elapsedMillis = 0L;
		midlet = app;
		initResources();
		setFullScreenMode(true);
		Display.getDisplay(midlet).setCurrent(this);
	}

	/**
	 * Counts time only while the canvas is shown, so hidden time does not use up the budget. Each
	 * shown frame adds 64 whatever it really took, so the loop ends after 32 shown frames with
	 * elapsedMillis at exactly 2048.
	 */
	public void run() {
		while (elapsedMillis < runLimitMillis) {
			if (isShown()) {
				long startMillis = System.currentTimeMillis();
				updateLogic();
				repaint();
				serviceRepaints();
				long endMillis = System.currentTimeMillis();
				// Despite its name, this is the time the frame's work took. Example: 10 ms of work
				// leads to a 54 ms sleep.
				int remaining = (int) (endMillis - startMillis);
				if (remaining < frameIntervalMillis) {
					try {
						Thread.sleep(frameIntervalMillis - remaining);
					} catch (Exception e) {
					}
					elapsedMillis += frameIntervalMillis;
				} else {
					elapsedMillis += frameIntervalMillis;
				}
			}
		}
		// Must come before shutdown, so that the code started by initAfterSplash and
		// startAfterSplash sees real time and resources. Any exception from them is printed.
		unlock();
		try {
			shutdown();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Must follow the splash constructor, which sets the fields run depends on.
	 */
	public void startThread() {
		new Thread(this).start();
	}

	/**
	 * Draws only before unlock: a black screen with the splash image centred (anchor 3 is HCENTER
	 * | VCENTER). Each call also decodes one more table entry, until all 20 are done.
	 */
	public void paint(Graphics gfx) {
		if (verifiedLevel < 1) {
			if (splashStep < 20) {
				stringTable[splashStep] = decodeString(stringTable[splashStep]);
				splashStep++;
			}
			gfx.setColor(0);
			gfx.fillRect(0, 0, getWidth(), getHeight());
			gfx.setColor(0xFFFFFF);
			if (splashImage != null) {
				gfx.drawImage(splashImage, getWidth() / 2, getHeight() / 2, 3);
			}
		}
	}

	/**
	 * Compares checkCode4 with the hash of entry 4 minus elapsedMillis, in long arithmetic. The
	 * result depends on how many paints have decoded that entry and on the elapsed count, 2048
	 * after run.
	 */
	public static boolean isCheckCode0Failed() {
		return checkCode4 != hashString(stringTable[4]) - elapsedMillis;
	}

	/**
	 * Same test on entry 0 against checkCode0.
	 */
	public static boolean isCheckCode1Failed() {
		return checkCode0 != hashString(stringTable[0]) - elapsedMillis;
	}

	/**
	 * Same test on entry 6 against checkCode6.
	 */
	public static boolean isCheckCode2Failed() {
		return checkCode6 != hashString(stringTable[6]) - elapsedMillis;
	}

	/**
	 * Fixed values compared by the isCheckCode methods.
	 */
	private static int checkCode0 = -746064438;
	private static long checkCode1 = 19526;
	private static int checkCode2 = 299178279;
	private static long checkCode3 = -531976851;
	private static int checkCode4 = 285017570;
	private static long checkCode5 = -1256792633;
	private static int checkCode6 = -270746416;
	private static long checkCode7 = 19526;
	private static int checkCode8 = -270746416;
	private static long checkCode9 = -72193853;
	private static int checkCode10 = -624049017;
	private static long checkCode11 = -118880052;
	private static int checkCode12 = -746064438;
	private static long checkCode13 = 19546;
	private static int checkCode14 = -282501177;
	private static long checkCode15 = 1402502940;
	private static int checkCode16 = 337966546;
	private static long checkCode17 = 911820069;
	private static int checkCode18 = -1757983097;
	private static long checkCode19 = 19546;
	/**
	 * Filled by the static initializer; drawAt indexes it by part transform, then sequence
	 * transform.
	 */
	private static int[][] symmetryTable;
	/**
	 * Static and starting at 0; unlock raises it at the end of run, which turns on currentMillis,
	 * openResource, getCurrentDisplay and ends the splash painting.
	 */
	private static int verifiedLevel = 0;

	static {
		// result transform when a part transform is combined with a sequence transform
		int[][] table = {
						{ 0, 1, 2, 3, 4, 5, 6, 7 },
						{ 1, 0, 3, 2, 5, 4, 7, 6 },
						{ 2, 3, 0, 1, 6, 7, 4, 5 },
						{ 3, 2, 1, 0, 7, 6, 5, 4 },
						{ 4, 6, 5, 7, 0, 2, 1, 3 },
						{ 5, 7, 4, 6, 1, 3, 0, 2 },
						{ 6, 4, 7, 5, 2, 0, 3, 1 },
						{ 7, 5, 6, 4, 3, 1, 2, 0 } };
		// Indexing needs both transforms in 0..7; any other value throws
		// ArrayIndexOutOfBoundsException in drawAt.
		symmetryTable = table;
		// The first byte is the tag decryptPayload compares with headerTag, and bytes 1..7 are the
		// plain header hashed into the RC4 key.
		data[0] = (byte) 2;
		data[1] = (byte) 69;
		data[2] = (byte) 119;
		data[3] = (byte) 115;
		data[4] = (byte) 65;
		data[5] = (byte) 78;
		data[6] = (byte) 127;
		data[7] = (byte) -92;
		// From index 8 on, the bytes are the RC4-encrypted body that applyRc4 decrypts.
		data[8] = (byte) -42;
		data[9] = (byte) -75;
		data[10] = (byte) 79;
		data[11] = (byte) 70;
		data[12] = (byte) -3;
		data[13] = (byte) 65;
		data[14] = (byte) 98;
		data[15] = (byte) 123;
		data[16] = (byte) 1;
		data[17] = (byte) -65;
		data[18] = (byte) 68;
		data[19] = (byte) 28;
		data[20] = (byte) -119;
		data[21] = (byte) -113;
		data[22] = (byte) -44;
		data[23] = (byte) -60;
		data[24] = (byte) 95;
		data[25] = (byte) 2;
		data[26] = (byte) -11;
		data[27] = (byte) -122;
		data[28] = (byte) -72;
		data[29] = (byte) -4;
		data[30] = (byte) 68;
		data[31] = (byte) 127;
		data[32] = (byte) -97;
		data[33] = (byte) -79;
		data[34] = (byte) -62;
		data[35] = (byte) 35;
		data[36] = (byte) 38;
		data[37] = (byte) 12;
		data[38] = (byte) 18;
		data[39] = (byte) 90;
		data[40] = (byte) 22;
		data[41] = (byte) 84;
		data[42] = (byte) -82;
		data[43] = (byte) -96;
		data[44] = (byte) 2;
		data[45] = (byte) -10;
		data[46] = (byte) 13;
		data[47] = (byte) 29;
		data[48] = (byte) -10;
		data[49] = (byte) 36;
		data[50] = (byte) 68;
		data[51] = (byte) 62;
		data[52] = (byte) 30;
		data[53] = (byte) 4;
		data[54] = (byte) 97;
		data[55] = (byte) -105;
		data[56] = (byte) 82;
		data[57] = (byte) -45;
		data[58] = (byte) 109;
		data[59] = (byte) -30;
		data[60] = (byte) 17;
		data[61] = (byte) -127;
		data[62] = (byte) -113;
		data[63] = (byte) -93;
		data[64] = (byte) 45;
		data[65] = (byte) 125;
		data[66] = (byte) 54;
		data[67] = (byte) -41;
		data[68] = (byte) -120;
		data[69] = (byte) -127;
		data[70] = (byte) 105;
		data[71] = (byte) -22;
		data[72] = (byte) 119;
		data[73] = (byte) 125;
		data[74] = (byte) -108;
		data[75] = (byte) 7;
		data[76] = (byte) 104;
		data[77] = (byte) -37;
		data[78] = (byte) 127;
		data[79] = (byte) 124;
		data[80] = (byte) 39;
		data[81] = (byte) 16;
		data[82] = (byte) -97;
		data[83] = (byte) 125;
		data[84] = (byte) -44;
		data[85] = (byte) 96;
		data[86] = (byte) 18;
		data[87] = (byte) 21;
		data[88] = (byte) 31;
		data[89] = (byte) -98;
		data[90] = (byte) -47;
		data[91] = (byte) -48;
		data[92] = (byte) 112;
		data[93] = (byte) -80;
		data[94] = (byte) 41;
		data[95] = (byte) 26;
		data[96] = (byte) 59;
		data[97] = (byte) 108;
		data[98] = (byte) -79;
		data[99] = (byte) 120;
		data[100] = (byte) 30;
		data[101] = (byte) 38;
		data[102] = (byte) -35;
		data[103] = (byte) 112;
		data[104] = (byte) -6;
		data[105] = (byte) -76;
		data[106] = (byte) 94;
		data[107] = (byte) -6;
		data[108] = (byte) 21;
		data[109] = (byte) 35;
		data[110] = (byte) -84;
		data[111] = (byte) -46;
		data[112] = (byte) -103;
		data[113] = (byte) -60;
		data[114] = (byte) -1;
		data[115] = (byte) -52;
		data[116] = (byte) 127;
		data[117] = (byte) -16;
		data[118] = (byte) 46;
		data[119] = (byte) -57;
		data[120] = (byte) 79;
		data[121] = (byte) 69;
		data[122] = (byte) 31;
		data[123] = (byte) 126;
		data[124] = (byte) 0;
		data[125] = (byte) 65;
		data[126] = (byte) -126;
		data[127] = (byte) 86;
		data[128] = (byte) 96;
		data[129] = (byte) -116;
		data[130] = (byte) -10;
		data[131] = (byte) 102;
		data[132] = (byte) -61;
		data[133] = (byte) 22;
		data[134] = (byte) 79;
		data[135] = (byte) 41;
		data[136] = (byte) 114;
		data[137] = (byte) 91;
		data[138] = (byte) 27;
		data[139] = (byte) -6;
		data[140] = (byte) 12;
		data[141] = (byte) 22;
		data[142] = (byte) -26;
		data[143] = (byte) -2;
		data[144] = (byte) 7;
		data[145] = (byte) -21;
		data[146] = (byte) 75;
		data[147] = (byte) 125;
		data[148] = (byte) 99;
		data[149] = (byte) -24;
		data[150] = (byte) 87;
		data[151] = (byte) -103;
		data[152] = (byte) -29;
		data[153] = (byte) 113;
		data[154] = (byte) -86;
		data[155] = (byte) 12;
		data[156] = (byte) -104;
		data[157] = (byte) -52;
		data[158] = (byte) -96;
		data[159] = (byte) -67;
		data[160] = (byte) -47;
		data[161] = (byte) 119;
		data[162] = (byte) 55;
		data[163] = (byte) -53;
		data[164] = (byte) 46;
		data[165] = (byte) 18;
		data[166] = (byte) 53;
		data[167] = (byte) 121;
		data[168] = (byte) 106;
		data[169] = (byte) 5;
		data[170] = (byte) -17;
		data[171] = (byte) -69;
		data[172] = (byte) -88;
		data[173] = (byte) -64;
		data[174] = (byte) -104;
		data[175] = (byte) -4;
		data[176] = (byte) -122;
		data[177] = (byte) -112;
		data[178] = (byte) 98;
		data[179] = (byte) 61;
		data[180] = (byte) -3;
		data[181] = (byte) 121;
		data[182] = (byte) -77;
		data[183] = (byte) 84;
		data[184] = (byte) -79;
		data[185] = (byte) -45;
		data[186] = (byte) -88;
		data[187] = (byte) 90;
		data[188] = (byte) 79;
		data[189] = (byte) 99;
		data[190] = (byte) 6;
		data[191] = (byte) -56;
		data[192] = (byte) -114;
		data[193] = (byte) 82;
		data[194] = (byte) 46;
		data[195] = (byte) -96;
		data[196] = (byte) 104;
		data[197] = (byte) -117;
		data[198] = (byte) -86;
		data[199] = (byte) 49;
		data[200] = (byte) 102;
		data[201] = (byte) -14;
		data[202] = (byte) -84;
		data[203] = (byte) 45;
		data[204] = (byte) 32;
		data[205] = (byte) 122;
		data[206] = (byte) -69;
		data[207] = (byte) -8;
		data[208] = (byte) 88;
		data[209] = (byte) -108;
		data[210] = (byte) -114;
		data[211] = (byte) 48;
		data[212] = (byte) -54;
		data[213] = (byte) -84;
		data[214] = (byte) 82;
		data[215] = (byte) 81;
		data[216] = (byte) -16;
		data[217] = (byte) 76;
		data[218] = (byte) -61;
		data[219] = (byte) -55;
		data[220] = (byte) 111;
		data[221] = (byte) 35;
		data[222] = (byte) 58;
		data[223] = (byte) -100;
		data[224] = (byte) 57;
		data[225] = (byte) 52;
		data[226] = (byte) -87;
		data[227] = (byte) 57;
		data[228] = (byte) -85;
		data[229] = (byte) 53;
		data[230] = (byte) -31;
		data[231] = (byte) 42;
		data[232] = (byte) 7;
		data[233] = (byte) 25;
		data[234] = (byte) 107;
		data[235] = (byte) 22;
		data[236] = (byte) 42;
		data[237] = (byte) -87;
		data[238] = (byte) -43;
		data[239] = (byte) -63;
		data[240] = (byte) -69;
		data[241] = (byte) 125;
		data[242] = (byte) -107;
		data[243] = (byte) 54;
		data[244] = (byte) 105;
		data[245] = (byte) 89;
		data[246] = (byte) 62;
		data[247] = (byte) 102;
		data[248] = (byte) 62;
		data[249] = (byte) -11;
		data[250] = (byte) 18;
		data[251] = (byte) -82;
		data[252] = (byte) 120;
		data[253] = (byte) 1;
		data[254] = (byte) 41;
		data[255] = (byte) -99;
		data[256] = (byte) -33;
		data[257] = (byte) -105;
		data[258] = (byte) 57;
		data[259] = (byte) -36;
		data[260] = (byte) 18;
		data[261] = (byte) -66;
		data[262] = (byte) 35;
		data[263] = (byte) 28;
		data[264] = (byte) 68;
		data[265] = (byte) -119;
		data[266] = (byte) -111;
		data[267] = (byte) -26;
		data[268] = (byte) -34;
		data[269] = (byte) -81;
		data[270] = (byte) 46;
		data[271] = (byte) -113;
		data[272] = (byte) -22;
		data[273] = (byte) 101;
		data[274] = (byte) -73;
		data[275] = (byte) 98;
		data[276] = (byte) -31;
		data[277] = (byte) -16;
		data[278] = (byte) 101;
		data[279] = (byte) 62;
		data[280] = (byte) 8;
		data[281] = (byte) -2;
		data[282] = (byte) 87;
		data[283] = (byte) -111;
		data[284] = (byte) 111;
		data[285] = (byte) 20;
		data[286] = (byte) -42;
		data[287] = (byte) -73;
		data[288] = (byte) 116;
		data[289] = (byte) -33;
		data[290] = (byte) 125;
		data[291] = (byte) -24;
		data[292] = (byte) -22;
		data[293] = (byte) 36;
		data[294] = (byte) -122;
		data[295] = (byte) -115;
		data[296] = (byte) -99;
		data[297] = (byte) -28;
		data[298] = (byte) 100;
		data[299] = (byte) -46;
		data[300] = (byte) -20;
		data[301] = (byte) 38;
		data[302] = (byte) 101;
		data[303] = (byte) 20;
		data[304] = (byte) -109;
		data[305] = (byte) 68;
		data[306] = (byte) -102;
		data[307] = (byte) -53;
		data[308] = (byte) -7;
		data[309] = (byte) 112;
		data[310] = (byte) 6;
		data[311] = (byte) -69;
		data[312] = (byte) -105;
		data[313] = (byte) 76;
		data[314] = (byte) -103;
		data[315] = (byte) -123;
		data[316] = (byte) 118;
		data[317] = (byte) -78;
		data[318] = (byte) -4;
		data[319] = (byte) 98;
		data[320] = (byte) 38;
		data[321] = (byte) -103;
		data[322] = (byte) 49;
		data[323] = (byte) 86;
		data[324] = (byte) -1;
		data[325] = (byte) -66;
		data[326] = (byte) 47;
		data[327] = (byte) 61;
		data[328] = (byte) 108;
		data[329] = (byte) -120;
		data[330] = (byte) 105;
		data[331] = (byte) -58;
		data[332] = (byte) 75;
		data[333] = (byte) 120;
		data[334] = (byte) 19;
		data[335] = (byte) -97;
		data[336] = (byte) -58;
		data[337] = (byte) -89;
		data[338] = (byte) -39;
		data[339] = (byte) 82;
		data[340] = (byte) 110;
		data[341] = (byte) 45;
		data[342] = (byte) 35;
		data[343] = (byte) -33;
		data[344] = (byte) -85;
		data[345] = (byte) -81;
		data[346] = (byte) -117;
		data[347] = (byte) 62;
		data[348] = (byte) 112;
		data[349] = (byte) 47;
		data[350] = (byte) 103;
		data[351] = (byte) -6;
		data[352] = (byte) -111;
		data[353] = (byte) 26;
		data[354] = (byte) 17;
		data[355] = (byte) 123;
		data[356] = (byte) -80;
		data[357] = (byte) 32;
		data[358] = (byte) -38;
		data[359] = (byte) -62;
		data[360] = (byte) -27;
		data[361] = (byte) -39;
		data[362] = (byte) 19;
		data[363] = (byte) -120;
		data[364] = (byte) 61;
		data[365] = (byte) 39;
		data[366] = (byte) -4;
		data[367] = (byte) -37;
		data[368] = (byte) 10;
		data[369] = (byte) 101;
		data[370] = (byte) -40;
		data[371] = (byte) -79;
		data[372] = (byte) 81;
		data[373] = (byte) 50;
		data[374] = (byte) 66;
		data[375] = (byte) 34;
		data[376] = (byte) -39;
		data[377] = (byte) 37;
		data[378] = (byte) 26;
		data[379] = (byte) -31;
		data[380] = (byte) 11;
		data[381] = (byte) -121;
		data[382] = (byte) 35;
		data[383] = (byte) -26;
		data[384] = (byte) -99;
		data[385] = (byte) 88;
		data[386] = (byte) 111;
		data[387] = (byte) -53;
		data[388] = (byte) -98;
		data[389] = (byte) 59;
		data[390] = (byte) 71;
		data[391] = (byte) -97;
		data[392] = (byte) 8;
		data[393] = (byte) -42;
		data[394] = (byte) -96;
		data[395] = (byte) 115;
		data[396] = (byte) -59;
		data[397] = (byte) 53;
		data[398] = (byte) -25;
		data[399] = (byte) 0;
		data[400] = (byte) 115;
		data[401] = (byte) 10;
		data[402] = (byte) 25;
		data[403] = (byte) 11;
		data[404] = (byte) 75;
		data[405] = (byte) -24;
		data[406] = (byte) 27;
		data[407] = (byte) 62;
		data[408] = (byte) 43;
		data[409] = (byte) 52;
		data[410] = (byte) -9;
		data[411] = (byte) -1;
		data[412] = (byte) 19;
		data[413] = (byte) -41;
		data[414] = (byte) -9;
		data[415] = (byte) -104;
		data[416] = (byte) 101;
		data[417] = (byte) -29;
		data[418] = (byte) -122;
		data[419] = (byte) -109;
		data[420] = (byte) -19;
		data[421] = (byte) -15;
		data[422] = (byte) 36;
		data[423] = (byte) 13;
		data[424] = (byte) 121;
		data[425] = (byte) -49;
		data[426] = (byte) -17;
		data[427] = (byte) 127;
		data[428] = (byte) -82;
		data[429] = (byte) -49;
		data[430] = (byte) -48;
		data[431] = (byte) -87;
		data[432] = (byte) -128;
		data[433] = (byte) 10;
		data[434] = (byte) 23;
		data[435] = (byte) 12;
		data[436] = (byte) -75;
		data[437] = (byte) -94;
		data[438] = (byte) 120;
		data[439] = (byte) 74;
		data[440] = (byte) -98;
		data[441] = (byte) -17;
		data[442] = (byte) 17;
		data[443] = (byte) 30;
		data[444] = (byte) -17;
		data[445] = (byte) 100;
		data[446] = (byte) -73;
		data[447] = (byte) 125;
		data[448] = (byte) -12;
		data[449] = (byte) -23;
		data[450] = (byte) -1;
		data[451] = (byte) 2;
		data[452] = (byte) -20;
		data[453] = (byte) 60;
		data[454] = (byte) 13;
		data[455] = (byte) 47;
		data[456] = (byte) -96;
		data[457] = (byte) -124;
		data[458] = (byte) -32;
		data[459] = (byte) 95;
		data[460] = (byte) -34;
		data[461] = (byte) -95;
		data[462] = (byte) -108;
		data[463] = (byte) 61;
		data[464] = (byte) -93;
		data[465] = (byte) -26;
		data[466] = (byte) -19;
		data[467] = (byte) -102;
		data[468] = (byte) 28;
		data[469] = (byte) -71;
		data[470] = (byte) -46;
		data[471] = (byte) -10;
		data[472] = (byte) 107;
		data[473] = (byte) 53;
		data[474] = (byte) -14;
		data[475] = (byte) -87;
		data[476] = (byte) 85;
		data[477] = (byte) -10;
		data[478] = (byte) 2;
		data[479] = (byte) 21;
		data[480] = (byte) 122;
		data[481] = (byte) 76;
		data[482] = (byte) 29;
		data[483] = (byte) 125;
		data[484] = (byte) 66;
		data[485] = (byte) -61;
		data[486] = (byte) -25;
		data[487] = (byte) -125;
		data[488] = (byte) -17;
		data[489] = (byte) -101;
		data[490] = (byte) 70;
		data[491] = (byte) -30;
		data[492] = (byte) 24;
		data[493] = (byte) -66;
		data[494] = (byte) -89;
		data[495] = (byte) -103;
		data[496] = (byte) -67;
		data[497] = (byte) -106;
		data[498] = (byte) 55;
		data[499] = (byte) -18;
		data[500] = (byte) 89;
		data[501] = (byte) -40;
		data[502] = (byte) 126;
		data[503] = (byte) 97;
		data[504] = (byte) 38;
		data[505] = (byte) 108;
		data[506] = (byte) -87;
		data[507] = (byte) -73;
		data[508] = (byte) 21;
		data[509] = (byte) 86;
		data[510] = (byte) -62;
		data[511] = (byte) 3;
		data[512] = (byte) -37;
		data[513] = (byte) 87;
		data[514] = (byte) -81;
		data[515] = (byte) 90;
		data[516] = (byte) -87;
		data[517] = (byte) 19;
		data[518] = (byte) 87;
		data[519] = (byte) -105;
		data[520] = (byte) 8;
		data[521] = (byte) -23;
		data[522] = (byte) -51;
		data[523] = (byte) 107;
		data[524] = (byte) 65;
		data[525] = (byte) -8;
		data[526] = (byte) -28;
		data[527] = (byte) -103;
		data[528] = (byte) -54;
		data[529] = (byte) -21;
		data[530] = (byte) 88;
		data[531] = (byte) -63;
		data[532] = (byte) -99;
		data[533] = (byte) 31;
		data[534] = (byte) 25;
		data[535] = (byte) 127;
		data[536] = (byte) 88;
		data[537] = (byte) 47;
		data[538] = (byte) 112;
		data[539] = (byte) -8;
		data[540] = (byte) -25;
		data[541] = (byte) 51;
		data[542] = (byte) 18;
		data[543] = (byte) -111;
		data[544] = (byte) -90;
		data[545] = (byte) -54;
		data[546] = (byte) -55;
		data[547] = (byte) 36;
		data[548] = (byte) -35;
		data[549] = (byte) 78;
		data[550] = (byte) 26;
		data[551] = (byte) -119;
		data[552] = (byte) 110;
		data[553] = (byte) 92;
		data[554] = (byte) 93;
		data[555] = (byte) 66;
		data[556] = (byte) -5;
		data[557] = (byte) 47;
		data[558] = (byte) 60;
		data[559] = (byte) 93;
		data[560] = (byte) -75;
		data[561] = (byte) -98;
		data[562] = (byte) 55;
		data[563] = (byte) -105;
		data[564] = (byte) -119;
		data[565] = (byte) -45;
		data[566] = (byte) -85;
		data[567] = (byte) -66;
		data[568] = (byte) -10;
		data[569] = (byte) 112;
		data[570] = (byte) 4;
		data[571] = (byte) -107;
		data[572] = (byte) -81;
		data[573] = (byte) -52;
		data[574] = (byte) 14;
		data[575] = (byte) -62;
		data[576] = (byte) 122;
		data[577] = (byte) 94;
		data[578] = (byte) -114;
		data[579] = (byte) 32;
		data[580] = (byte) -8;
		data[581] = (byte) 37;
		data[582] = (byte) -98;
		data[583] = (byte) 6;
		data[584] = (byte) 85;
		data[585] = (byte) -38;
		data[586] = (byte) 110;
		data[587] = (byte) 113;
		data[588] = (byte) -33;
		data[589] = (byte) 11;
		data[590] = (byte) 24;
		data[591] = (byte) -9;
		data[592] = (byte) 107;
		data[593] = (byte) -91;
		data[594] = (byte) 60;
		data[595] = (byte) -105;
		data[596] = (byte) -7;
		data[597] = (byte) -15;
		data[598] = (byte) 48;
		data[599] = (byte) -52;
		data[600] = (byte) 32;
		data[601] = (byte) 5;
		data[602] = (byte) -50;
		data[603] = (byte) 88;
		data[604] = (byte) 121;
		data[605] = (byte) 69;
		data[606] = (byte) -36;
		data[607] = (byte) 79;
		data[608] = (byte) 41;
		data[609] = (byte) -113;
		data[610] = (byte) -6;
		data[611] = (byte) -14;
		data[612] = (byte) 2;
		data[613] = (byte) 94;
		data[614] = (byte) 51;
		data[615] = (byte) 71;
		data[616] = (byte) -38;
		data[617] = (byte) -69;
		data[618] = (byte) 0;
		data[619] = (byte) 107;
		data[620] = (byte) 106;
		data[621] = (byte) -82;
		data[622] = (byte) -110;
		data[623] = (byte) 22;
		data[624] = (byte) -30;
		data[625] = (byte) 49;
		data[626] = (byte) -122;
		data[627] = (byte) 67;
		data[628] = (byte) -105;
		data[629] = (byte) 89;
		data[630] = (byte) -30;
		data[631] = (byte) 76;
		data[632] = (byte) 93;
		data[633] = (byte) -57;
		data[634] = (byte) -116;
		data[635] = (byte) -90;
		data[636] = (byte) 23;
		data[637] = (byte) 40;
		data[638] = (byte) -41;
		data[639] = (byte) 54;
		data[640] = (byte) 23;
		data[641] = (byte) 42;
		data[642] = (byte) -9;
		data[643] = (byte) 45;
		data[644] = (byte) 42;
		data[645] = (byte) -59;
		data[646] = (byte) -76;
		data[647] = (byte) -127;
		data[648] = (byte) -40;
		data[649] = (byte) 30;
		data[650] = (byte) -9;
		data[651] = (byte) 31;
		data[652] = (byte) -112;
		data[653] = (byte) 66;
		data[654] = (byte) -54;
		data[655] = (byte) 94;
		data[656] = (byte) 43;
		data[657] = (byte) -117;
		data[658] = (byte) 79;
		data[659] = (byte) -3;
		data[660] = (byte) -70;
		data[661] = (byte) -68;
		data[662] = (byte) -128;
		data[663] = (byte) 86;
		data[664] = (byte) 118;
		data[665] = (byte) -92;
		data[666] = (byte) 82;
		data[667] = (byte) -111;
		data[668] = (byte) -77;
		data[669] = (byte) -45;
		data[670] = (byte) -106;
		data[671] = (byte) 12;
		data[672] = (byte) -79;
		data[673] = (byte) -106;
		data[674] = (byte) -89;
		data[675] = (byte) 120;
		data[676] = (byte) 1;
		data[677] = (byte) -61;
		data[678] = (byte) -68;
		data[679] = (byte) -54;
		data[680] = (byte) -25;
		data[681] = (byte) 2;
		data[682] = (byte) -71;
		data[683] = (byte) 76;
		data[684] = (byte) -114;
		data[685] = (byte) -64;
		data[686] = (byte) -34;
		data[687] = (byte) -46;
		data[688] = (byte) -76;
		data[689] = (byte) -34;
		data[690] = (byte) -95;
		data[691] = (byte) 42;
		data[692] = (byte) -113;
		data[693] = (byte) 32;
		data[694] = (byte) 108;
		data[695] = (byte) 49;
		data[696] = (byte) -127;
		data[697] = (byte) 13;
		data[698] = (byte) -118;
		data[699] = (byte) 12;
		data[700] = (byte) -106;
		data[701] = (byte) -30;
		data[702] = (byte) 100;
		data[703] = (byte) 93;
		data[704] = (byte) -109;
		data[705] = (byte) 60;
		data[706] = (byte) -12;
		data[707] = (byte) -68;
		data[708] = (byte) 90;
		data[709] = (byte) 60;
		data[710] = (byte) 27;
		data[711] = (byte) 1;
		data[712] = (byte) -101;
		data[713] = (byte) 24;
		data[714] = (byte) -25;
		data[715] = (byte) -27;
		data[716] = (byte) -88;
		data[717] = (byte) 32;
		data[718] = (byte) -121;
		data[719] = (byte) -60;
		data[720] = (byte) 66;
		data[721] = (byte) 72;
		data[722] = (byte) 11;
		data[723] = (byte) -114;
		data[724] = (byte) -128;
		data[725] = (byte) -44;
		data[726] = (byte) -90;
		data[727] = (byte) 29;
		data[728] = (byte) -36;
		data[729] = (byte) 38;
		data[730] = (byte) 96;
		data[731] = (byte) 111;
		data[732] = (byte) 6;
		data[733] = (byte) 11;
		data[734] = (byte) 29;
		data[735] = (byte) -5;
		data[736] = (byte) -49;
		data[737] = (byte) 2;
		data[738] = (byte) -67;
		data[739] = (byte) -8;
		data[740] = (byte) -57;
		data[741] = (byte) -107;
		data[742] = (byte) -23;
		data[743] = (byte) 10;
		data[744] = (byte) 107;
		data[745] = (byte) -86;
		data[746] = (byte) -77;
		data[747] = (byte) -84;
		data[748] = (byte) -71;
		data[749] = (byte) 50;
		data[750] = (byte) 59;
		data[751] = (byte) -60;
		data[752] = (byte) -85;
		data[753] = (byte) 64;
		data[754] = (byte) -20;
		data[755] = (byte) 98;
		data[756] = (byte) 50;
		data[757] = (byte) 78;
		data[758] = (byte) 22;
		data[759] = (byte) 121;
		data[760] = (byte) 72;
		data[761] = (byte) 89;
		data[762] = (byte) -53;
		data[763] = (byte) 55;
		data[764] = (byte) -98;
		data[765] = (byte) 6;
		data[766] = (byte) 67;
		data[767] = (byte) 70;
		data[768] = (byte) 109;
		data[769] = (byte) 41;
		data[770] = (byte) 97;
		data[771] = (byte) 4;
		data[772] = (byte) 32;
		data[773] = (byte) 37;
		data[774] = (byte) 19;
		data[775] = (byte) 119;
		data[776] = (byte) 19;
		data[777] = (byte) -7;
		data[778] = (byte) 26;
		data[779] = (byte) 62;
		data[780] = (byte) 89;
		data[781] = (byte) 77;
		data[782] = (byte) -97;
		data[783] = (byte) -108;
		data[784] = (byte) 93;
		data[785] = (byte) 67;
		data[786] = (byte) 1;
		data[787] = (byte) 120;
		data[788] = (byte) -55;
		data[789] = (byte) -119;
		data[790] = (byte) 115;
		data[791] = (byte) -35;
		data[792] = (byte) -40;
		data[793] = (byte) -121;
		data[794] = (byte) 92;
		data[795] = (byte) 55;
		data[796] = (byte) -16;
		data[797] = (byte) -30;
		data[798] = (byte) 18;
		data[799] = (byte) -124;
		data[800] = (byte) 91;
		data[801] = (byte) -49;
		data[802] = (byte) 56;
		data[803] = (byte) -36;
		data[804] = (byte) 118;
		data[805] = (byte) 38;
		data[806] = (byte) 24;
		data[807] = (byte) 13;
		data[808] = (byte) -20;
		data[809] = (byte) -73;
		data[810] = (byte) -2;
		data[811] = (byte) 104;
		data[812] = (byte) 5;
		data[813] = (byte) -1;
		data[814] = (byte) 125;
		data[815] = (byte) 111;
		data[816] = (byte) -48;
		data[817] = (byte) -55;
		data[818] = (byte) -8;
		data[819] = (byte) -20;
		data[820] = (byte) -71;
		data[821] = (byte) 63;
		data[822] = (byte) 66;
		data[823] = (byte) 105;
		data[824] = (byte) 115;
		data[825] = (byte) 82;
		data[826] = (byte) 104;
		data[827] = (byte) -22;
		data[828] = (byte) 124;
		data[829] = (byte) 117;
		data[830] = (byte) -83;
		data[831] = (byte) 93;
		data[832] = (byte) 18;
		data[833] = (byte) 32;
		data[834] = (byte) 47;
		data[835] = (byte) 80;
		data[836] = (byte) 43;
		data[837] = (byte) 106;
		data[838] = (byte) 8;
		data[839] = (byte) 12;
		data[840] = (byte) -30;
		data[841] = (byte) 102;
		data[842] = (byte) -39;
		data[843] = (byte) 24;
		data[844] = (byte) 22;
		data[845] = (byte) -73;
		data[846] = (byte) -78;
		data[847] = (byte) -52;
		data[848] = (byte) -82;
		data[849] = (byte) 78;
		data[850] = (byte) 22;
		data[851] = (byte) 108;
		data[852] = (byte) 76;
		data[853] = (byte) 84;
		data[854] = (byte) 48;
		data[855] = (byte) -16;
		data[856] = (byte) 76;
		data[857] = (byte) -115;
		data[858] = (byte) 112;
		data[859] = (byte) -54;
		data[860] = (byte) 108;
		data[861] = (byte) 24;
		data[862] = (byte) -4;
		data[863] = (byte) 41;
		data[864] = (byte) 28;
		data[865] = (byte) 23;
		data[866] = (byte) -46;
		data[867] = (byte) -75;
		data[868] = (byte) -5;
		data[869] = (byte) -20;
		data[870] = (byte) -124;
		data[871] = (byte) -115;
		data[872] = (byte) -36;
		data[873] = (byte) 126;
		data[874] = (byte) -35;
		data[875] = (byte) 12;
		data[876] = (byte) -74;
		data[877] = (byte) 58;
		data[878] = (byte) -55;
		data[879] = (byte) -114;
		data[880] = (byte) -15;
		data[881] = (byte) -115;
		data[882] = (byte) 57;
		data[883] = (byte) -20;
		data[884] = (byte) -3;
		data[885] = (byte) 86;
		data[886] = (byte) -16;
		data[887] = (byte) -21;
		data[888] = (byte) 0;
		data[889] = (byte) -24;
		data[890] = (byte) 110;
		data[891] = (byte) -7;
		data[892] = (byte) -69;
		data[893] = (byte) 71;
		data[894] = (byte) 17;
		data[895] = (byte) 101;
		data[896] = (byte) -117;
		data[897] = (byte) 17;
		data[898] = (byte) -65;
		data[899] = (byte) 79;
		data[900] = (byte) -126;
		data[901] = (byte) -36;
		data[902] = (byte) -105;
		data[903] = (byte) -86;
		data[904] = (byte) -51;
		data[905] = (byte) 119;
		data[906] = (byte) -31;
		data[907] = (byte) -122;
		data[908] = (byte) -30;
		data[909] = (byte) 119;
		data[910] = (byte) 51;
		data[911] = (byte) -115;
		data[912] = (byte) -57;
		data[913] = (byte) 123;
		data[914] = (byte) 122;
		data[915] = (byte) -58;
		data[916] = (byte) -23;
		data[917] = (byte) 63;
		data[918] = (byte) -120;
		data[919] = (byte) -118;
		data[920] = (byte) -79;
		data[921] = (byte) -103;
		data[922] = (byte) -125;
		data[923] = (byte) -80;
		data[924] = (byte) 85;
		data[925] = (byte) -70;
		data[926] = (byte) 118;
		data[927] = (byte) 10;
		data[928] = (byte) -51;
		data[929] = (byte) 104;
		data[930] = (byte) 83;
		data[931] = (byte) 95;
		data[932] = (byte) -37;
		data[933] = (byte) -113;
		data[934] = (byte) 3;
		data[935] = (byte) 41;
		data[936] = (byte) 111;
		data[937] = (byte) 108;
		data[938] = (byte) 53;
		data[939] = (byte) 74;
		data[940] = (byte) -21;
		data[941] = (byte) -11;
		data[942] = (byte) 71;
		data[943] = (byte) 97;
		data[944] = (byte) -103;
		data[945] = (byte) -17;
		data[946] = (byte) 9;
		data[947] = (byte) -35;
		data[948] = (byte) 65;
		data[949] = (byte) -9;
		data[950] = (byte) -6;
		data[951] = (byte) -4;
		data[952] = (byte) 1;
		data[953] = (byte) -12;
		data[954] = (byte) 81;
		data[955] = (byte) -115;
		data[956] = (byte) 1;
		data[957] = (byte) 22;
		data[958] = (byte) -119;
		data[959] = (byte) 71;
		data[960] = (byte) 41;
		data[961] = (byte) -75;
		data[962] = (byte) -37;
		data[963] = (byte) -110;
		data[964] = (byte) -13;
		data[965] = (byte) -27;
		data[966] = (byte) 49;
		data[967] = (byte) 112;
		data[968] = (byte) -20;
		data[969] = (byte) -28;
		data[970] = (byte) -93;
		data[971] = (byte) -21;
		data[972] = (byte) 4;
		data[973] = (byte) -4;
		data[974] = (byte) -22;
		data[975] = (byte) -57;
		data[976] = (byte) 29;
		data[977] = (byte) -112;
		data[978] = (byte) -36;
		data[979] = (byte) -83;
		data[980] = (byte) 64;
		data[981] = (byte) -120;
		data[982] = (byte) -91;
		data[983] = (byte) 45;
		data[984] = (byte) 9;
		data[985] = (byte) 117;
		data[986] = (byte) -116;
		data[987] = (byte) -97;
		data[988] = (byte) -85;
		data[989] = (byte) 85;
		data[990] = (byte) 11;
		data[991] = (byte) -31;
		data[992] = (byte) 68;
		data[993] = (byte) 13;
		data[994] = (byte) 60;
		data[995] = (byte) -77;
		data[996] = (byte) 96;
		data[997] = (byte) -33;
		data[998] = (byte) 54;
		data[999] = (byte) 63;
		data[1000] = (byte) 121;
		data[1001] = (byte) 80;
		data[1002] = (byte) 56;
		data[1003] = (byte) 127;
		data[1004] = (byte) -7;
		data[1005] = (byte) -90;
		data[1006] = (byte) 14;
		data[1007] = (byte) -63;
		data[1008] = (byte) -98;
		data[1009] = (byte) 76;
		data[1010] = (byte) -9;
		data[1011] = (byte) 76;
		data[1012] = (byte) -118;
		data[1013] = (byte) 119;
		data[1014] = (byte) -36;
		data[1015] = (byte) 2;
		data[1016] = (byte) -25;
		data[1017] = (byte) 1;
		data[1018] = (byte) -57;
		data[1019] = (byte) 6;
		data[1020] = (byte) -91;
		data[1021] = (byte) -24;
		data[1022] = (byte) -68;
		data[1023] = (byte) -9;
		data[1024] = (byte) 26;
		data[1025] = (byte) -55;
		data[1026] = (byte) 51;
		data[1027] = (byte) -18;
		data[1028] = (byte) -48;
		data[1029] = (byte) 51;
		data[1030] = (byte) 44;
		data[1031] = (byte) 51;
		data[1032] = (byte) -76;
		data[1033] = (byte) -30;
		data[1034] = (byte) -34;
		data[1035] = (byte) 78;
		data[1036] = (byte) -101;
		data[1037] = (byte) 105;
		data[1038] = (byte) -25;
		data[1039] = (byte) -106;
		data[1040] = (byte) 31;
		data[1041] = (byte) 108;
		data[1042] = (byte) 109;
		data[1043] = (byte) -15;
		data[1044] = (byte) -60;
		data[1045] = (byte) -23;
		data[1046] = (byte) 68;
		data[1047] = (byte) -95;
		data[1048] = (byte) -109;
		data[1049] = (byte) 58;
		data[1050] = (byte) -127;
		data[1051] = (byte) 79;
		data[1052] = (byte) -123;
		data[1053] = (byte) 109;
		data[1054] = (byte) 34;
		data[1055] = (byte) -52;
		data[1056] = (byte) 118;
		data[1057] = (byte) 7;
		data[1058] = (byte) -47;
		data[1059] = (byte) -69;
		data[1060] = (byte) 108;
		data[1061] = (byte) 97;
		data[1062] = (byte) 50;
		data[1063] = (byte) 55;
		data[1064] = (byte) 69;
		data[1065] = (byte) 124;
		data[1066] = (byte) -111;
		data[1067] = (byte) -27;
		data[1068] = (byte) 74;
		data[1069] = (byte) -19;
		data[1070] = (byte) 37;
		data[1071] = (byte) 61;
		data[1072] = (byte) 18;
		data[1073] = (byte) -86;
		data[1074] = (byte) 43;
		data[1075] = (byte) 7;
		data[1076] = (byte) 76;
		data[1077] = (byte) -26;
		data[1078] = (byte) 103;
		data[1079] = (byte) -35;
		data[1080] = (byte) -113;
		data[1081] = (byte) 58;
		// The block is exactly 1083 bytes, the length of the data array; its last 20 decrypted
		// bytes are the digest that decryptPayload checks.
		data[1082] = (byte) -45;
	}

}
