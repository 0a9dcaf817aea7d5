package views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

/**
 * A birthday card drawn centred in the area it is given; saveToFile writes the card to
 * "Share Images/sent/card<ms>.png" (app files on API 30+, else the external root) and returns its path,
 * or null if the card could not be written.
 */
public class CardImageView extends View {
    public final Bitmap bitmap;
    public final int scaledWidth, scaledHeight, areaWidth, areaHeight;

    public CardImageView(Context context, Bitmap bitmap, int scaledWidth, int scaledHeight, int areaWidth, int areaHeight) {
        super(context);
        this.bitmap = bitmap;
        this.scaledWidth = scaledWidth;
        this.scaledHeight = scaledHeight;
        this.areaWidth = areaWidth;
        this.areaHeight = areaHeight;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(bitmap, (areaWidth - scaledWidth) / 2f, (areaHeight - scaledHeight) / 2f, null);
    }

    public String saveToFile() {
        File dir = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? getContext().getExternalFilesDir("")
                : Environment.getExternalStorageDirectory();
        dir = new File(dir, "Share Images" + File.separator + "sent");
        dir.mkdirs();
        File file = new File(dir, "card" + System.currentTimeMillis() + ".png");
        try {
            FileOutputStream out = new FileOutputStream(file);
            boolean written = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            if (!written) {
                file.delete();
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            file.delete();
            return null;
        }
        return file.getAbsolutePath();
    }
}
