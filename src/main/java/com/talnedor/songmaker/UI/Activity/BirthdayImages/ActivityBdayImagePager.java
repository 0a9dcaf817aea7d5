/*
 * Builds a pager whose page count is the current size of Constants.imagelist, each page a
 * PagerFragmet told its index through "key_page_id", and opens it at the "position" extra.
 */
package com.talnedor.songmaker.UI.Activity.BirthdayImages;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.talnedor.songmaker.Data.Constants;
import com.talnedor.songmaker.R;
import com.talnedor.songmaker.UI.Fragment.PagerFragmet;

/** The wishes images one by one (a PagerFragmet each, to share or edit), opened at the tapped one. */
public class ActivityBdayImagePager extends AppCompatActivity {
    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pager);
        findViewById(R.id.Imgback).setOnClickListener(v -> onBackPressed());
        viewPager = findViewById(R.id.viewpagerimages);
        // The state adapter keeps only nearby fragments, and with
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                PagerFragmet fragment = new PagerFragmet();
                Bundle bundle = new Bundle();
                bundle.putInt("key_page_id", position);
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getCount() {
                return Constants.imagelist.size();
            }
        });
        // Set after the adapter so the pages exist; ViewPager clamps a position outside the list,
        // and a missing extra opens the first image.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }
}
