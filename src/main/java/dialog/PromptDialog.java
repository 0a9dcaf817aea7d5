/*
 * Builds a one-button alert dialog whose icon, header color, triangle strip and button styling
 * depend on an integer type, with optional pop-in and shrink-out animations. Callers set the
 * public fields (type, animated, titleText, message, positiveLabel, clickListener) before the
 * dialog is first shown, because onCreate reads them once to build the views. When animated,
 * onStart plays the show animation and dismiss only starts the dismiss animation;
 * DialogAnimationListener then calls callSuperDismiss to close the window. Button clicks go
 * through DialogClickListener to clickListener.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnedor.songmaker.R;

import util.FileUtils;

public class PromptDialog extends Dialog {

    /**
     * 1 is help, 2 wrong, 3 success and 4 warning; 0 and any other value fall back to the info
     * icon and color and the plain sel_btn background.
     */
    public int type;

    /**
     * When true, onStart and dismiss animate rootView instead of showing and closing at once.
     */
    public boolean animated;

    public CharSequence titleText;

    public CharSequence message;

    /**
     * Called by DialogClickListener on a button tap; the click path itself never closes the
     * dialog, so the listener must call dismiss if it should close.
     */
    public ButtonClickListener clickListener;

    public CharSequence positiveLabel;

    /**
     * The window's android.R.id.content frame, not the inflated layout; both animations run on it.
     * It stays null until onCreate runs.
     */
    public View rootView;

    public TextView titleView;

    public TextView contentView;

    public TextView positiveButton;

    public AnimationSet showAnimation;

    public AnimationSet dismissAnimation;

    /**
     * ARGB_8888 keeps an alpha channel, so the parts of the strip bitmap outside the drawn
     * triangle stay transparent.
     */
    public static final Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;

    /**
     * Both animations are built here, so they already exist when onCreate attaches the dismiss
     * listener and onStart plays the show animation.
     */
    public PromptDialog(Context context) {
        super(context, R.style.color_dialog);
        initShowAnimation();
        initDismissAnimation();
    }

    /**
     * Fades in over 90 ms while three scale stages around the view's center are chained by start
     * offsets: 0.8 to 1.05 during 0–135 ms, 1.05 to 0.95 during 135–240 ms, then 0.95 to 1.0
     * during 240–300 ms.
     */
    private void initShowAnimation() {
        Context context = getContext();
        AnimationSet animationSet = new AnimationSet(context, null);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(90);

        ScaleAnimation scaleAnimation = new ScaleAnimation(0.8f, 1.05f, 0.8f, 1.05f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(135);
        ScaleAnimation scaleAnimation1 = new ScaleAnimation(1.05f, 0.95f, 1.05f, 0.95f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation1.setDuration(105);
        scaleAnimation1.setStartOffset(135);
        ScaleAnimation scaleAnimation2 = new ScaleAnimation(0.95f, 1.0f, 0.95f, 1.0f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation2.setDuration(60);
        scaleAnimation2.setStartOffset(240);

        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(scaleAnimation1);
        animationSet.addAnimation(scaleAnimation2);

        showAnimation = animationSet;
    }

    /**
     * Fade to transparent and shrink to 0.6 around the center run together for 150 ms; its end
     * triggers the actual close.
     */
    private void initDismissAnimation() {
        Context context = getContext();
        AnimationSet animationSet = new AnimationSet(context, null);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(150);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.6f, 1.0f, 0.6f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(150);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        dismissAnimation = animationSet;
    }

    /**
     * Reaches Dialog.dismiss directly, bypassing the animated override below;
     * DialogAnimationListener uses it once the dismiss animation has finished.
     */
    void callSuperDismiss() {
        super.dismiss();
    }

    @Override
    public void dismiss() {
        // Requires onCreate to have run, since rootView is assigned there.
        if (animated) {
            rootView.startAnimation(dismissAnimation);
        } else {
            super.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent; setContentView then supplies the window as its container.
        View root = View.inflate(getContext(), R.layout.layout_promptdialog, null);
        setContentView(root);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        Point outSize = new Point();
        ((WindowManager) getContext().getSystemService( Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(outSize);
        // The dialog takes 70% of the display width, e.g. a 1080 px wide display gives 756 px.
        params.width = (int) (outSize.x * 0.7);
        getWindow().setAttributes(params);

        // Animations target this content frame, while the views below are looked up in the
        // inflated root.
        rootView = getWindow().getDecorView().findViewById(android.R.id.content);
        titleView = root.findViewById(R.id.tvTitle);
        contentView = root.findViewById(R.id.tvContent);

        positiveButton = root.findViewById(R.id.btnPositive);
        // Looked up through the dialog's window, which works because setContentView has already
        // attached the layout.
        View shadow = this.findViewById(R.id.llBtnGroup);
        ImageView logoIv =  root.findViewById(R.id.logoIv);
        int logoId = R.mipmap.ic_info;
        if (0 == type || 0 == type) {
            logoId = R.mipmap.ic_info;
        } else if (1 == type) {
            logoId = R.mipmap.ic_help;
        } else if (2 == type) {
            logoId = R.mipmap.ic_wrong;
        } else if (3 == type) {
            logoId = R.mipmap.ic_success;
        } else if(4==type){
            logoId = R.mipmap.icon_warning;
        }
        logoIv.setBackgroundResource(logoId);
        LinearLayout topLayout =  root.findViewById(R.id.topLayout);
        // A full-width strip 10 dp tall is added to topLayout to hold the triangle bitmap.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, FileUtils.dpToPx(this.getContext(), 10.0f));
        ImageView iv = new ImageView(getContext());
        iv.setLayoutParams(lp);
        Point outSize1 = new Point();
        ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(outSize1);
        // Uses the same 70% width as the window so the triangle spans the dialog; with 756 px its
        // tip sits at x = 378.
        int w = (int) (outSize1.x * 0.7);
        int h = FileUtils.dpToPx(getContext(), 10.0f);
        Bitmap bitmap = null;
        // Bitmap.createBitmap rejects non-positive sizes, so the bitmap stays null and the strip
        // shows no image in that case.
        if (w > 0 && h > 0) {
            int ivHeadColor = getContext().getResources().getColor(getTypeColor(type));
            bitmap = Bitmap.createBitmap(w, h, bitmapConfig);
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(ivHeadColor);
            Path path = new Path();
            // A downward triangle in the type color, from the top edge's two corners to the bottom
            // center.
            path.moveTo(0, 0);
            path.lineTo(w, 0);
            path.lineTo(w / 2, h);
            path.close();
            canvas.drawPath(path, paint);
        }
        iv.setImageBitmap(bitmap);
        topLayout.addView(iv);
        int positiveColor = getContext().getResources().getColor(getTypeColor(type));
        // Colors pair by index with the state sets below.
        int[] colors = new int[]{getContext().getResources().getColor(R.color.color_dialog_gray), Color.BLACK, positiveColor, Color.BLACK, Color.BLACK, positiveColor};
        // ColorStateList uses the first state set that matches, so order matters: a pressed
        // enabled button is gray, an enabled but unfocused, unpressed button matches the third
        // entry and takes the type color, and the empty set is the catch-all.
        int[][] states = {{android.R.attr.state_pressed, android.R.attr.state_enabled}, {android.R.attr.state_enabled, android.R.attr.state_focused}, {android.R.attr.state_enabled}, {android.R.attr.state_focused},
                {android.R.attr.state_window_focused}, {}};
        positiveButton.setTextColor(new ColorStateList(states, colors));
        Resources resources = getContext().getResources();
        int btnBgId = R.drawable.sel_btn;
        if (0 == type) {
            btnBgId = R.drawable.sel_btn;
        } else if (0 == type) {
            btnBgId = R.drawable.sel_btn_info;
        } else if (1 == type) {
            btnBgId = R.drawable.sel_btn_help;
        } else if (2 == type) {
            btnBgId = R.drawable.sel_btn_wrong;
        } else if (3 == type) {
            btnBgId = R.drawable.sel_btn_success;
        }else if(4==type){
            btnBgId = R.drawable.sel_btn_warning;
        }
        positiveButton.setBackgroundDrawable(resources.getDrawable(btnBgId));
        // RoundRectShape radii come in x,y pairs for top-left, top-right, bottom-right and
        // bottom-left, so only the bottom corners of the button group are rounded by 6 dp.
        int buttonRadius = FileUtils.dpToPx(getContext(), 6.0f);
        float[] outerRadius = {0, 0, 0, 0, buttonRadius, buttonRadius, buttonRadius, buttonRadius};
        RoundRectShape roundRectShape = new RoundRectShape(outerRadius, null, null);

        ShapeDrawable bgDrawable1 = new ShapeDrawable(roundRectShape);
        bgDrawable1.getPaint().setColor(Color.WHITE);
        bgDrawable1.getPaint().setStyle(Paint.Style.FILL);
        shadow.setBackgroundDrawable(bgDrawable1);

        int buttonRadius1 = FileUtils.dpToPx(getContext(), 6.0f);
        // The mirror case: only the top corners are rounded, for the colored header.
        float[] outerRadius1 = {buttonRadius1, buttonRadius1, buttonRadius1, buttonRadius1, 0, 0, 0, 0};
        RoundRectShape roundRectShape1 = new RoundRectShape(outerRadius1, null, null);
        ShapeDrawable bgDrawable2 = new ShapeDrawable(roundRectShape1);
        bgDrawable2.getPaint().setStyle(Paint.Style.FILL);
        int resId = getTypeColor(type);
        bgDrawable2.getPaint().setColor(getContext().getResources().getColor(resId));
        LinearLayout llTop = this.findViewById(R.id.llTop);
        llTop.setBackgroundDrawable(bgDrawable2);
        // Texts are applied only here, so changing titleText, message or positiveLabel after
        // creation does not update the views.
        titleView.setText(titleText);
        contentView.setText(message);
        positiveButton.setText(positiveLabel);
        positiveButton.setOnClickListener(new DialogClickListener(this));
        // Attached here rather than in the constructor; dismiss with animated set relies on it to
        // close the window.
        dismissAnimation.setAnimationListener(new DialogAnimationListener(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Plays on every start, so the pop-in repeats each time the dialog is shown again.
        if (animated) {
            rootView.startAnimation(showAnimation);
        }
    }

    public interface ButtonClickListener {
        void onClick(PromptDialog dialog);
    }


    /**
     * Returns a color resource id, not a color value, so callers resolve it with getColor; any
     * type outside 1–4 yields the info color.
     */
    public final int getTypeColor(int type) {
        if (type == 0) {
            return R.color.color_type_info;
        } else if (type == 0) {
            return R.color.color_type_info;
        }
        else if (1 == type) {
            return R.color.color_type_help;
        } else if (2 == type) {
            return R.color.color_type_wrong;
        } else if (3 == type) {
            return R.color.color_type_success;
        }
        else if (4 == type) {
            return R.color.color_type_warning;
        }
        return R.color.color_type_info;
    }
}
