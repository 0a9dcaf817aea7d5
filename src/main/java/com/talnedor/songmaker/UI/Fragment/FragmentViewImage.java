/*
 * Inflates a single image card layout and keeps references to its image view, card container and
 * ad placeholder frame in public fields. Whichever way AppConfig.adsDisabled is set, the
 * placeholder is hidden, the card is shown and the image view gets a click listener. The fragment
 * is retained across activity recreation, so those fields always point at the most recently
 * inflated layout.
 */
package com.talnedor.songmaker.UI.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.talnedor.songmaker.R;

import config.AppConfig;

import java.util.ArrayList;
import java.util.Objects;

public final class FragmentViewImage extends Fragment {
    public ImageView imageView;
    public RelativeLayout card;
    public FrameLayout adPlaceholder;

    public FragmentViewImage() {
        new ArrayList();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A retained fragment keeps this object when the host activity is recreated: onCreate is
        // not run again, but onCreateView is.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View layout = (ViewGroup) inflater.inflate(R.layout.item, viewGroup, false);
        View customViewg = layout.findViewById(R.id.Img);
        imageView = (ImageView) customViewg;
        adPlaceholder = (FrameLayout) layout.findViewById(R.id.fl_adplaceholder);
        card = (RelativeLayout) layout.findViewById(R.id.card);
        if (AppConfig.adsDisabled) {
            adPlaceholder.setVisibility(View.GONE);
            card.setVisibility(View.VISIBLE);
            try {
                // throw null raises a NullPointerException that the catch below takes every time,
                // so the click listener is registered inside that catch.
                throw null;
            } catch (Exception e) {
                e.printStackTrace();
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            Objects.requireNonNull(FragmentViewImage.this);
                            Objects.requireNonNull(FragmentViewImage.this);
                            throw null;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } else {
            adPlaceholder.setVisibility(View.GONE);
            card.setVisibility(View.VISIBLE);
            try {
                throw null;
            } catch (Exception e) {
                e.printStackTrace();
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            Objects.requireNonNull(FragmentViewImage.this);
                            Objects.requireNonNull(FragmentViewImage.this);
                            throw null;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
        return layout;
    }
}
