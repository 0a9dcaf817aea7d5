package adapters;

import android.content.Context;

import com.talnedor.songmaker.Data.ModelCake;

import java.util.ArrayList;

/** The cake picker's grid: the template grid with a cake listener. */
public class CakeListAdapter extends FrameAdapter {
    public interface CakeSelectListener extends FrameItemClickListener {
    }

    public CakeListAdapter(Context context, ArrayList<ModelCake> cakes, CakeSelectListener listener) {
        super(context, listener, cakes);
    }
}
