/*
 * Feeds a view pager from the shared loadpopup sticker list. Page count and tab titles are read
 * from that list on every call, and each page is a new fragmentsticker given only its index.
 */
package stickers;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.talnedor.songmaker.Data.loadpopup;
import com.talnedor.songmaker.UI.Fragment.fragmentsticker;

/** One tab per sticker category under assets/stickers (loadpopup.stickerlist), each a fragmentsticker grid. */
public class StickerPagerAdapter extends FragmentStatePagerAdapter {

    public StickerPagerAdapter(FragmentManager fragmentManager) {
        // Only the page on screen reaches the resumed state; the other live pages stop at started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        fragmentsticker fragment = new fragmentsticker();
        Bundle bundle = new Bundle();
        // The fragment receives its index under the key "position" and nothing else.
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return loadpopup.getLoadPopup().stickerlist.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position outside the list throws here.
        return loadpopup.getLoadPopup().stickerlist.get(position).getFontname();
    }
}
