/*
 * Gives every item the same inset on all four sides of a RecyclerView.
 */
package decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import util.FileUtils;

/** Even spacing (in dp) around the items of a grid. */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public SpacingItemDecoration(Context context, int spacingDp) {
        // Half the gap goes on each side, so two neighbours together show the full gap. For
        // example, 8 dp converted to 16 px gives 8 px per side, and the grid's outer edges get
        // only half.
        this.spacing = FileUtils.dpToPx(context, spacingDp) / 2;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
