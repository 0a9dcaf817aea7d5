/*
 * Shows one page of a birthday image pager. The page index from the arguments selects an entry of
 * Constants.imagelist, and Glide loads that entry's URL into the image view next to a random view
 * count. Share stores a snapshot of the shown image in the loadpopup singleton, then opens
 * ActivityOutput. Edit opens the cake editor with the same page index.
 */
package com.talnedor.songmaker.UI.Fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.talnedor.songmaker.Data.Constants;
import com.talnedor.songmaker.Data.loadpopup;
import com.talnedor.songmaker.R;
import com.talnedor.songmaker.UI.Activity.ActivityOutput;
import com.talnedor.songmaker.UI.Activity.BirthdayCake.ActivityBdayCakeEditcake;
import com.bumptech.glide.Glide;

import config.AppConfig;

import java.util.Random;

import com.bumptech.glide.request.RequestOptions;

public class PagerFragmet extends Fragment {
    public ImageView shareButton, editButton;
    public ImageView bdayImage;

    public TextView totalViewText;

    public int pageId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key gives 0, and a null bundle leaves the field at 0, so page 0 is the
            // default.
            pageId = bundle.getInt("key_page_id");
        }

       }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View v = inflater.inflate(R.layout.fragment_page, container, false);
        try {

            bdayImage = v.findViewById(R.id.imgbday);

            shareButton = v.findViewById(R.id.share);

            editButton = v.findViewById(R.id.edit);


            totalViewText = v.findViewById(R.id.tvtotalview);

            // Failures here are caught and printed, including an index past the end of imagelist,
            // which leaves the image empty.
            loadImage(Constants.imagelist.get(pageId).getImgurl());


        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // nextInt(981) yields 0..980, so adding 20 puts the shown count between 20 and 1000
        // inclusive.
        int randomNumber = new Random().nextInt((1000 - 20) + 1) + 20;
        totalViewText.setText((String.valueOf(randomNumber)));

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                bdayImage.setDrawingCacheEnabled(true);
                // The drawing cache has to be enabled first so that getDrawingCache returns the
                // rendered image from which the bitmap is built.
                Bitmap b = Bitmap.createBitmap(bdayImage.getDrawingCache());


                loadpopup.getLoadPopup().bitmap = b;
                // The cache is switched off one second later on the thread that ran the click, not
                // immediately.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bdayImage.setDrawingCacheEnabled(false);
                    }
                }, 1000);
                Intent intent;

                if (AppConfig.getInstance().outputFlag) {
                    AppConfig.getInstance().outputFlag = true;
                    intent = new Intent(getActivity(), ActivityOutput.class);
                } else {
                    intent = new Intent(getActivity(), ActivityOutput.class);
                }
                intent.putExtra("name", "Birthday Image");
                intent.putExtra("from", "5");
                PagerFragmet.this.startActivity(intent);
            }
        });


        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {

                    Intent intent = new Intent(getActivity(), ActivityBdayCakeEditcake.class);
                    intent.putExtra("position", pageId);
                    intent.putExtra("mode", 3);
                    startActivity(intent);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        return v;
    }

    public void loadImage(String url) {
        try {
            // Clears the previous picture through all three setters so the old page's image isn't
            // shown while Glide loads.
            bdayImage.setImageResource(0);
            bdayImage.setImageDrawable(null);
            bdayImage.setImageBitmap(null);

            // DATA keeps the downloaded original bytes on disk, so a revisited page decodes from
            // cache instead of fetching the URL again.
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA);
            Glide.with(getActivity())
                    .asDrawable()
                    .load(url)
                    .apply(options)
                    .into(this.bdayImage);
        }
        catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
