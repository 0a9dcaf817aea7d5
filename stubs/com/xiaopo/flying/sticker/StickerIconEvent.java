// Stand-in for StickerIconEvent (com.xiaopo.flying:sticker, not served): what a sticker icon does.
package com.xiaopo.flying.sticker;

public interface StickerIconEvent {
    default void onActionMove(StickerView view, float fromX, float fromY, float toX, float toY) {
    }

    default void onActionUp(StickerView view) {
    }
}
