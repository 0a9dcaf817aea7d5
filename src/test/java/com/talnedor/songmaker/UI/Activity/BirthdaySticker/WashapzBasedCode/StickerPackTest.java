/*
 * Exercises the sticker pack screens and content provider against the two packs shipped with the
 * app. It runs in a Robolectric application with native graphics, so view sizes and image decodes
 * are real. Each test starts from a cleared static StickerBook pack list. The list screen leads to
 * the details and info screens by intent extras. The details screen builds the add intent and
 * deletes stickers. The provider serves metadata rows, sticker rows and sticker files under
 * AUTHORITY.
 */
package com.talnedor.songmaker.UI.Activity.BirthdaySticker.WashapzBasedCode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import com.talnedor.songmaker.R;
import com.talnedor.songmaker.UI.ModelsUI.StickerBook;
import com.video.dorralio.MyApplication;

import java.io.FileNotFoundException;
import java.io.InputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stickerlist.EffectsAdapter;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerPackTest {
    /**
     * Every query URI, tray-icon URI and authority extra in these tests is built from this value,
     * so it must match the provider's authority.
     */
    static final String AUTHORITY = "com.talnedor.songmaker.stickercontentprovider";
    Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The pack list is static, so without this the deletions in
        // deletingTheLastStickerHidesTheAddButton would carry into any test run after it.
        StickerBook.allStickerPacks = null; // a new process: the shipped packs again
    }

    /**
     * Runs the main looper's pending work, such as RecyclerView layout, so view holders exist
     * before they are looked up.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The holder comes from the static stickerPackRecycler rather than from list, and it is null
     * until a layout after idle() has bound that position.
     */
    EffectsAdapter row(StickerPackListActivity list, int position) {
        return (EffectsAdapter) StickerPackListActivity.stickerPackRecycler.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void listShowsEachShippedPackWithNamePublisherAndPreviews() {
        StickerPackListActivity list = Robolectric.buildActivity(StickerPackListActivity.class).setup().get();
        idle();
        assertEquals(View.GONE, list.findViewById(R.id.lbl).getVisibility());
        assertEquals(2, StickerPackListActivity.adapter.getItemCount());
        EffectsAdapter first = row(list, 0);
        assertEquals("Birthday Cakes", first.titleView.getText().toString());
        assertEquals("by Birthday Song Maker", first.publisherView.getText().toString());
        assertEquals(3, first.stickerGrid.getAdapter().getCount());
        // the previews keep their 64dp size
        View preview = first.stickerGrid.getChildAt(0).findViewById(R.id.grid_item_image);
        // Math.round of 64 times the density gives the pixel height; at density 2.0, for example,
        // the preview must be 128 px tall.
        assertEquals(Math.round(64 * list.getResources().getDisplayMetrics().density), preview.getHeight());
        // a recycled cell shows its new position's sticker
        StickerPackListAdapter.StickerGridAdapter grid = (StickerPackListAdapter.StickerGridAdapter) first.stickerGrid.getAdapter();
        // The cell built for position 0 is passed back as convertView for position 1, the way a
        // grid recycles a scrolled-off cell.
        View cell = grid.getView(1, grid.getView(0, null, first.stickerGrid), first.stickerGrid);
        String shown = ((SimpleDraweeView) cell.findViewById(R.id.grid_item_image)).getController().toString();
        // The controller's toString names its image URI, so sticker 1's URI must appear followed
        // by a comma. The comma stops a longer URI with the same prefix from matching.
        assertTrue(shown, shown.contains("uri=" + grid.pack.getSticker(1).getUri() + ","));
        assertEquals("Birthday Balloons", row(list, 1).titleView.getText().toString());

        first.container.performClick();
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(StickerPackDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details screen receives the pack's identifier, not its display name.
        assertEquals("birthday_cake", details.getStringExtra("sticker_pack"));

        first.optionView.performClick();
        Intent info = shadowOf(list).getNextStartedActivity();
        assertEquals(StickerPackInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("https://example.com", info.getStringExtra("sticker_pack_website"));
        assertEquals("support@example.com", info.getStringExtra("sticker_pack_email"));
        // The tray icon URI is built as authority, then "stickers_asset", then the pack
        // identifier, then the file name.
        assertEquals("content://" + AUTHORITY + "/stickers_asset/birthday_cake/tray.png", info.getStringExtra("sticker_pack_tray_icon"));
    }

    StickerPackDetailsActivity openDetails(String id) {
        // Builds the details screen the way the list does, with only the pack identifier as its
        // extra.
        return Robolectric.buildActivity(StickerPackDetailsActivity.class,
                new Intent(context, StickerPackDetailsActivity.class).putExtra("sticker_pack", id)).setup().get();
    }

    @Test
    public void detailsShowTheStickersAndAddSendsThePackToWhatsApp() {
        StickerPackDetailsActivity details = openDetails("birthday_cake");
        idle();
        assertEquals("Birthday Cakes", ((TextView) details.findViewById(R.id.pack_name)).getText().toString());
        RecyclerView stickers = details.findViewById(R.id.sticker_list);
        assertEquals(3, stickers.getAdapter().getItemCount());

        details.addButton.performClick();
        ShadowActivity.IntentForResult sent = shadowOf(details).getNextStartedActivityForResult();
        // The add button starts for a result with request code 200, so the answer comes back to
        // this activity.
        assertEquals(200, sent.requestCode);
        Intent add = sent.intent;
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", add.getAction());
        assertEquals("birthday_cake", add.getStringExtra("sticker_pack_id"));
        assertEquals(AUTHORITY, add.getStringExtra("sticker_pack_authority"));
        assertEquals("Birthday Cakes", add.getStringExtra("sticker_pack_name"));

        // no WhatsApp here: nothing answers the intent
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        details.addButton.performClick();
        assertEquals("WhatsApp is not installed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void infoScreenShowsOnlyThePacksLinks() {
        // The empty email extra must hide the send-email row, and the absent privacy-policy extra
        // must hide that row too.
        Intent intent = new Intent(context, StickerPackInfoActivity.class)
                .putExtra("sticker_pack_tray_icon", "content://" + AUTHORITY + "/stickers_asset/birthday_balloons/tray.png")
                .putExtra("sticker_pack_website", "https://example.com").putExtra("sticker_pack_email", "");
        StickerPackInfoActivity info = Robolectric.buildActivity(StickerPackInfoActivity.class, intent).setup().get();
        TextView tray = info.findViewById(R.id.tray_icon);
        // Index 0 is the left (start) compound drawable, where the tray icon loaded through the
        // provider is placed.
        assertTrue(tray.getCompoundDrawables()[0] != null);
        assertEquals(View.GONE, info.findViewById(R.id.send_email).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.privacy_policy).getVisibility());
        info.findViewById(R.id.view_webpage).performClick();
        Intent web = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(Uri.parse("https://example.com"), web.getData());
    }

    @Test
    public void providerAnswersWhatsAppsQueriesFromTheShippedPacks() throws Exception {
        ContentResolver resolver = context.getContentResolver();
        // The metadata URI without an identifier returns one row per shipped pack;
        // try-with-resources closes each cursor.
        try (Cursor packs = resolver.query(Uri.parse("content://" + AUTHORITY + "/metadata"), null, null, null, null)) {
            assertEquals(2, packs.getCount());
            packs.moveToFirst();
            assertEquals("birthday_cake", packs.getString(packs.getColumnIndexOrThrow("sticker_pack_identifier")));
            assertEquals("tray.png", packs.getString(packs.getColumnIndexOrThrow("sticker_pack_icon")));
            assertEquals("https://example.com/privacy", packs.getString(packs.getColumnIndexOrThrow("sticker_pack_privacy_policy_website")));
        }
        // Appending a pack identifier narrows the answer to that pack's single row.
        try (Cursor one = resolver.query(Uri.parse("content://" + AUTHORITY + "/metadata/birthday_balloons"), null, null, null, null)) {
            assertEquals(1, one.getCount());
            one.moveToFirst();
            assertEquals("Birthday Balloons", one.getString(one.getColumnIndexOrThrow("sticker_pack_name")));
        }
        try (Cursor stickers = resolver.query(Uri.parse("content://" + AUTHORITY + "/stickers/birthday_cake"), null, null, null, null)) {
            assertEquals(3, stickers.getCount());
            stickers.moveToFirst();
            assertEquals("1.webp", stickers.getString(stickers.getColumnIndexOrThrow("sticker_file_name")));
            // A sticker's emoji come back joined by commas in one column.
            assertEquals("🎂,🎉", stickers.getString(stickers.getColumnIndexOrThrow("sticker_emoji")));
        }
        Uri file = Uri.parse("content://" + AUTHORITY + "/stickers_asset/birthday_cake/1.webp");
        assertEquals("image/webp", resolver.getType(file));
        byte[] head = new byte[12];
        try (InputStream in = resolver.openAssetFileDescriptor(file, "r").createInputStream()) {
            // Twelve bytes cover a WebP header: "RIFF", a 4-byte size, then "WEBP".
            assertEquals(12, in.read(head));
        }
        assertEquals("RIFF", new String(head, 0, 4));
        assertEquals("WEBP", new String(head, 8, 4));
        // contents.json sits in the pack's asset folder but is neither a sticker nor the tray
        // icon, so the provider must refuse it with FileNotFoundException.
        try {
            resolver.openAssetFileDescriptor(Uri.parse("content://" + AUTHORITY + "/stickers_asset/birthday_cake/contents.json"), "r");
            fail("a file outside the pack was served");
        } catch (FileNotFoundException expected) {
        }
    }

    @Test
    public void deletingTheLastStickerHidesTheAddButton() {
        StickerPackDetailsActivity details = openDetails("birthday_balloons");
        idle();
        RecyclerView stickers = details.findViewById(R.id.sticker_list);
        // Each pass deletes the first sticker through its long-press dialog. left runs 3, 2, 1, so
        // the item count after each pass is 2, 1, 0.
        for (int left = 3; left > 0; left--) {
            // The add button must stay visible while any sticker remains.
            assertEquals(View.VISIBLE, details.addButton.getVisibility());
            stickers.findViewHolderForAdapterPosition(0).itemView.performLongClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            dialog.findViewById(R.id.btndelete).performClick();
            // Idling lets the adapter removal and any change to the button's visibility take
            // effect before they are checked.
            idle();
            assertEquals(left - 1, stickers.getAdapter().getItemCount());
        }
        assertEquals(View.GONE, details.addButton.getVisibility());
        // The deletion must reach the shared StickerBook pack, not just the adapter's copy.
        assertEquals(0, StickerBook.getStickerPackById("birthday_balloons").getStickers().size());
    }
}
