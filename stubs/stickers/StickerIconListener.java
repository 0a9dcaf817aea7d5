// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package stickers;

import android.view.MotionEvent;
import com.xiaopo.flying.sticker.StickerView;

public interface StickerIconListener {
    void onStickerDown(StickerView stickerView, MotionEvent motionEvent);

    void onStickerUp(StickerView stickerView, MotionEvent motionEvent);

    void removeSticker(StickerView stickerView, MotionEvent motionEvent);
}
