// Stand-in for MaterialIntroView's co.mobiwise.materialintro.view.MaterialIntroView (library not served).
// A plain overlay: after the delay it lays the info text over the screen, once per usage id
// (remembered in the prefs file "material_intro_preferences"); a tap removes it. Focus, shape and
// animations are not drawn.
package co.mobiwise.materialintro.view;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import co.mobiwise.materialintro.shape.Focus;
import co.mobiwise.materialintro.shape.FocusGravity;
import co.mobiwise.materialintro.shape.ShapeType;

/**
 * Builder gathers the info text, usage id and delay; show() builds the overlay, returns it
 * unattached when the prefs flag for the id is already set, and otherwise posts a main-looper task
 * that adds it to the decor view and then sets that flag.
 */
public class MaterialIntroView extends FrameLayout {

    public MaterialIntroView(Activity activity, CharSequence infoText) {
        super(activity);
        setBackgroundColor(0xB0000000);
        setClickable(true);
        TextView text = new TextView(activity);
        text.setText(infoText);
        text.setTextColor(Color.WHITE);
        text.setTextSize(18);
        text.setGravity(Gravity.CENTER);
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ViewGroup) getParent()).removeView(MaterialIntroView.this);
            }
        });
    }

    public static class Builder {
        public final Activity activity;
        public CharSequence infoText = "";
        public String usageId;
        public int delayMillis;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder enableDotAnimation(boolean enable) {
            return this;
        }

        public Builder enableFadeAnimation(boolean enable) {
            return this;
        }

        public Builder performClick(boolean performClick) {
            return this;
        }

        public Builder setFocusGravity(FocusGravity focusGravity) {
            return this;
        }

        public Builder setFocusType(Focus focus) {
            return this;
        }

        public Builder setShape(ShapeType shape) {
            return this;
        }

        /**
         * Ignores its target in this stub, unlike the library, which focuses the overlay's
         * highlight on that view.
         */
        public Builder setTarget(View target) {
            return this;
        }

        public Builder setDelayMillis(int delayMillis) {
            this.delayMillis = delayMillis;
            return this;
        }

        public Builder setInfoText(CharSequence infoText) {
            this.infoText = infoText;
            return this;
        }

        public Builder setUsageId(String usageId) {
            this.usageId = usageId;
            return this;
        }

        public MaterialIntroView show() {
            final SharedPreferences prefs = activity.getSharedPreferences("material_intro_preferences", 0);
            final MaterialIntroView view = new MaterialIntroView(activity, infoText);
            if (usageId != null && prefs.getBoolean(usageId, false)) {
                return view;
            }
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (activity.isFinishing()) {
                        return;
                    }
                    ((ViewGroup) activity.getWindow().getDecorView()).addView(view,
                            new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                    if (usageId != null) {
                        prefs.edit().putBoolean(usageId, true).apply();
                    }
                }
            }, delayMillis);
            return view;
        }
    }
}
