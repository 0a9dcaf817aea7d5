/*
 * Bridges the dismiss animation to the real close: when the animation ends, it posts
 * PromptDialog.callSuperDismiss to the root view's message queue.
 */
package dialog;

import android.view.animation.Animation;

public class DialogAnimationListener implements Animation.AnimationListener {

    public final PromptDialog dialog;

    public DialogAnimationListener(PromptDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // 动画结束后再关闭对话框
        dialog.rootView.post(new Runnable() {
            @Override
            public void run() {
                // Runs later on the UI thread, outside the animation callback itself.
                dialog.callSuperDismiss();
            }
        });
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
