/*
 * Writes a Sticker with a file name, two emojis and a size into a Parcel, rewinds it and reads it
 * back through CREATOR, then checks all three fields.
 */
package com.talnedor.songmaker;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import com.talnedor.songmaker.UI.ModelsUI.Sticker;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A sticker travels between the pack screens as a Parcel: name, emojis and size come back. */
@RunWith(RobolectricTestRunner.class)
public class StickerParcelTest {
    @Test
    public void stickerSurvivesParcel() {
        Sticker sticker = new Sticker("01_cake.webp", Arrays.asList("🎂", "🎉"));
        sticker.setSize(2048);
        Parcel parcel = Parcel.obtain();
        sticker.writeToParcel(parcel, 0);
        // Without rewinding to the start, createFromParcel would read from the end of the written
        // data.
        parcel.setDataPosition(0);
        Sticker back = Sticker.CREATOR.createFromParcel(parcel);
        assertEquals("01_cake.webp", back.getImageFileName());
        assertEquals(Arrays.asList("🎂", "🎉"), back.emojis);
        assertEquals(2048, back.size);
    }
}
