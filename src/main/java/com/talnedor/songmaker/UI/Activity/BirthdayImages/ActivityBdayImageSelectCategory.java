/*
 * Presents a two-column grid of relatives for choosing birthday images and opens
 * ActivityBdayImageListofImages for the chosen one behind an interstitial. onCreate fills
 * categories with display labels. CategoryAdapter reports a tapped tile back through
 * onCategoryClick with its index. That index is turned into a category key purely by position, so
 * the label order in onCreate and the branch order in onCategoryClick must stay matched. Native
 * ads are added only when no ad purchase is recorded.
 */
package com.talnedor.songmaker.UI.Activity.BirthdayImages;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.InterstitialAdManager;
import app.ads.NativeAdHelper;

import com.talnedor.songmaker.R;
import com.talnedor.songmaker.Utils.PrefPurchaseUtil;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.video.dorralio.MyApplication;

import adapters.CategoryAdapter;

import java.util.ArrayList;

import navigation.IntentLauncher;

public class ActivityBdayImageSelectCategory extends AppCompatActivity implements CategoryAdapter.CategorySelectListener {

    /**
     * Display labels in tile order. The last entry, "All", is sent as the key "other".
     */
    public ArrayList<String> categories = new ArrayList<>();
    /**
     * The position the grid is scrolled to after startup, which is the first tile.
     */
    private static final int DEFAULT_INDEX = 0;
    public RecyclerView categoryList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_of_birthday);


        // Each label's position here is the index that onCategoryClick maps to a key; for example,
        // "Mother" at 9 becomes "mom". Inserting or moving a label shifts the key of every later
        // tile.
        categories.add("Aunty");
        categories.add("Grand Mother");
        categories.add("Grand Father");
        categories.add("Uncle");
        categories.add("Brother");
        categories.add("Brother-in-law");
        categories.add("Daughter");
        categories.add("Father-in-law");
        categories.add("Friend");
        categories.add("Mother");
        categories.add("Mother-in-law");
        categories.add("Father");
        categories.add("Sister");
        categories.add("Sister-in-law");
        categories.add("Son");
        categories.add("Fiance");
        categories.add("Fiancee");
        categories.add("Husband");
        categories.add("Nephew");
        categories.add("Niece");
        categories.add("Wife");
        categories.add("All");


        ImageView ImgBack = findViewById(R.id.Imgback);
        ImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the screen with finish() directly rather than going through
                // onBackPressed.
                finish();
            }
        });


        if (!PrefPurchaseUtil.isAdPurchaseFound(this)) {
            if (MyApplication.getNativeAdType() == 1) {
                NativeAdHelper.showSimpleNativeAd(ActivityBdayImageSelectCategory.this, findViewById(R.id.framLarge), findViewById(R.id.rlNative), 1);
            } else {
                NativeAdHelper.showNativeAd(ActivityBdayImageSelectCategory.this, findViewById(R.id.framSmall), findViewById(R.id.rlBanner), false, 1);
            }
        }


        categoryList = findViewById(R.id.Rvimgcategory);
        categoryList.setLayoutManager(new GridLayoutManager(this, 2));
        categoryList.setHasFixedSize(true);
        CategoryAdapter adapter = new CategoryAdapter(this, categories);
        categoryList.setAdapter(adapter);


        // Posted on a Handler created on the main thread, this returns the grid to DEFAULT_INDEX
        // 500 ms after creation.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                categoryList.scrollToPosition(DEFAULT_INDEX);
            }
        }, 500);
    }


    @Override
    public void onCategoryClick(int index) {
        Intent intent = new Intent(this, ActivityBdayImageListofImages.class);
        // Stays null for any index outside 0 to 21. In that case no extra is added, and the list
        // screen reads a null category.
        String category = null;
        if (index == 0) {
            category = "aunt";
        } else if (index == 1) {
            category = "grand_mom";
        } else if (index == 2) {
            category = "grandpaa";
        } else if (index == 3) {
            category = "uncle";
        } else if (index == 4) {
            category = "brother";
        } else if (index == 5) {
            category = "brother_in_law";
        } else if (index == 6) {
            category = "daughter";
        } else if (index == 7) {
            // Keys mix underscores and hyphens: index 5 gives "brother_in_law" and index 7 gives
            // "father-in-law". They are sent exactly as written.
            category = "father-in-law";
        } else if (index == 8) {
            category = "friend";
        } else if (index == 9) {
            category = "mom";
        } else if (index == 10) {
            category = "mother-in-law";
        } else if (index == 11) {
            category = "father";
        } else if (index == 12) {
            category = "sister";
        } else if (index == 13) {
            category = "sister-in-law";
        } else if (index == 14) {
            category = "son";
        } else if (index == 15) {
            category = "fiance";
        } else if (index == 16) {
            category = "fiancee";
        } else if (index == 17) {
            category = "husband";
        } else if (index == 18) {
            category = "nephew";
        } else if (index == 19) {
            category = "niece";
        } else if (index == 20) {
            category = "wife";
        } else if (index == 21) {
            category = "other";
        }
        if (category != null) {
            intent.putExtra("cat", category);
        }
        // The list screen is not started here. The intent is wrapped in an IntentLauncher, which
        // is handed to the interstitial manager.
        InterstitialAdManager.getInstance().showInterstitial(this, new IntentLauncher(this, intent));
    }


    @Override
    public void onResume() {
        super.onResume();
        try {

            Bundle bundle = new Bundle();
            // Uses a different screen name from the image list screen, so the two appear
            // separately in analytics.
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Birthday Wishes Image Activity");
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "Birthday Wishes Image Activity");
            FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);

        } catch (Exception e) {
        }
    }
}
