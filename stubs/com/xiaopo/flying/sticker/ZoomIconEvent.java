// Stand-in for ZoomIconEvent (com.xiaopo.flying:sticker, not served): dragging the icon scales the sticker.
package com.xiaopo.flying.sticker;

public class ZoomIconEvent implements StickerIconEvent {
    @Override
    public void onActionMove(StickerView view, float fromX, float fromY, float toX, float toY) {
        view.zoomCurrentSticker(fromX, fromY, toX, toY);
    }
}
