// Stand-in for DeleteIconEvent (com.xiaopo.flying:sticker, not served): removes the current sticker.
package com.xiaopo.flying.sticker;

public class DeleteIconEvent implements StickerIconEvent {
    @Override
    public void onActionUp(StickerView view) {
        view.removeCurrentSticker();
    }
}
