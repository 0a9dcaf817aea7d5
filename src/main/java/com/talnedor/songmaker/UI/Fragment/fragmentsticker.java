/*
 * Fills one sticker tab: the "position" argument picks a group from the loadpopup sticker list,
 * and StickerAdapter shows that group's items in a three-column grid.
 */
package com.talnedor.songmaker.UI.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnedor.songmaker.Data.loadpopup;
import com.talnedor.songmaker.R;

import adapters.StickerAdapter;

public class fragmentsticker extends Fragment {
    // The screen that hosts the sticker tabs: told which sticker was picked.
    public interface StickerSelectListener {
        void onStickerSelected(android.graphics.drawable.Drawable sticker);
    }

    public RecyclerView thumbnailList;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_tab, container, false);
        // The arguments must contain "position"; this read is outside the try, so absent arguments
        // are not caught.
        int pos =getArguments().getInt("position");
        try {
            // With an empty sticker list the grid gets no layout manager or adapter, so the tab
            // stays blank.
            if (loadpopup.getLoadPopup().stickerlist.size() > 0) {
                thumbnailList = view.findViewById(R.id.Rvthumbnails);
                thumbnailList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                thumbnailList.setHasFixedSize(true);
               StickerAdapter stickerAdapter = new StickerAdapter(getActivity(), loadpopup.getLoadPopup().stickerlist.get(pos).getList());
               thumbnailList.setAdapter(stickerAdapter);
            }

        } catch (Exception e) {
            e.printStackTrace();

        }


        return view;
    }

}
