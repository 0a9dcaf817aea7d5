// Stand-in for FlipHorizontallyEvent (com.xiaopo.flying:sticker, not served): mirrors the current sticker.
package com.xiaopo.flying.sticker;

public class FlipHorizontallyEvent implements StickerIconEvent {
    @Override
    public void onActionUp(StickerView view) {
        view.flipCurrentSticker();
    }
}
