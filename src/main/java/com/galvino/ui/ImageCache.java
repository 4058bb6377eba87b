/*
 * Holds one lazily loaded copy of each shared UI image in static fields, so every screen asking
 * for the same picture draws the same Image object. Each getter loads its resource through
 * ResourceLoader on the first call and returns the stored object after that. Only the
 * player-select image can be dropped again: releasePlayerSelectImage clears it and requests
 * collection, and the next getPlayerSelectImage call loads it afresh.
 */
package com.galvino.ui;

import com.galvino.sprite.ResourceLoader;

import javax.microedition.lcdui.Image;

/**
 * 图片缓存管理器
 * 使用延迟加载模式，首次访问时才加载图片
 */
public final class ImageCache {
    
    /**
     * Each field stays null until its getter first runs; for playerSelectImage a null can also
     * mean it was released.
     */
    private static Image backImage;
    private static Image playerSelectImage;
    private static Image panelImage;
    private static Image numberBlue1Image;
    private static Image numberBlue2Image;
    private static Image numberGoldImage;
    private static Image anyKeyImage;
    private static Image dialogBgImage;
    
    public static Image getBackImage() {
        if (backImage == null) {
            backImage = ResourceLoader.loadImage("/N73/back.png");
        }
        return backImage;
    }
    
    public static Image getPlayerSelectImage() {
        if (playerSelectImage == null) {
            playerSelectImage = ResourceLoader.loadImage("/N73/ani/actor/player_select.png");
        }
        return playerSelectImage;
    }
    
    public static Image getPanelImage() {
        if (panelImage == null) {
            panelImage = ResourceLoader.loadImage("/N73/panel.png");
        }
        return panelImage;
    }
    
    public static Image getNumberBlue1Image() {
        if (numberBlue1Image == null) {
            numberBlue1Image = ResourceLoader.loadImage("/N73/number_blue1.png");
        }
        return numberBlue1Image;
    }
    
    public static Image getNumberBlue2Image() {
        if (numberBlue2Image == null) {
            numberBlue2Image = ResourceLoader.loadImage("/N73/number_blue2.png");
        }
        return numberBlue2Image;
    }
    
    public static Image getNumberGoldImage() {
        if (numberGoldImage == null) {
            numberGoldImage = ResourceLoader.loadImage("/N73/number_gold.png");
        }
        return numberGoldImage;
    }
    
    /**
     * SlotSelectScreen calls this after leaving for a level or a loaded game; the next
     * SlotSelectScreen constructor reloads the image through the getter.
     */
    public static void releasePlayerSelectImage() {
        playerSelectImage = null;
        System.gc();
    }
    
    public static Image getAnyKeyImage() {
        if (anyKeyImage == null) {
            anyKeyImage = ResourceLoader.loadImage("/N73/any_key.png");
        }
        return anyKeyImage;
    }
    
    public static Image getDialogBgImage() {
        if (dialogBgImage == null) {
            dialogBgImage = ResourceLoader.loadImage("/N73/dialog_bg.png");
        }
        return dialogBgImage;
    }
}
