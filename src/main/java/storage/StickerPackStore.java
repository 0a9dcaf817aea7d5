package storage;

import android.content.Context;

import com.talnedor.songmaker.UI.ModelsUI.StickerBook;
import com.talnedor.songmaker.UI.ModelsUI.StickerPack;

import java.util.ArrayList;

/** Keeps the sticker packs (as StickerBook's JSON) in the prefs file "stickerpacks", key "packs". */
public class StickerPackStore {

    public static void save(ArrayList<StickerPack> packs, Context context) {
        if (packs == null) {
            return;
        }
        context.getSharedPreferences("stickerpacks", 0).edit().putString("packs", StickerBook.toJson(packs)).apply();
    }

    public static String load(Context context) {
        return context.getSharedPreferences("stickerpacks", 0).getString("packs", null);
    }
}
