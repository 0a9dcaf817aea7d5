package editor;

import com.talnedor.songmaker.UI.Activity.BirthdayQuotes.ActivityQuotesEditor;
import com.talnedor.songmaker.Utils.MultiTouchListener;

/** A moment after the quotes editor opens: the quote can be moved about until the keyboard is asked for. */
public class StartupRunnable implements Runnable {
    public final ActivityQuotesEditor activity;

    public StartupRunnable(ActivityQuotesEditor activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.Edtquotes.setOnTouchListener(new MultiTouchListener());
    }
}
