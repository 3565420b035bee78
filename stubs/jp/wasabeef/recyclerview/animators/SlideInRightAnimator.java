// Stand-in for recyclerview-animators' SlideInRightAnimator (jp.wasabeef, not served): added rows slide in from the right; the rest as DefaultItemAnimator.
package jp.wasabeef.recyclerview.animators;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SlideInRightAnimator extends DefaultItemAnimator {

    @Override
    public boolean animateAdd(final RecyclerView.ViewHolder holder) {
        final View view = holder.itemView;
        view.animate().cancel();
        view.setTranslationX(view.getRootView().getWidth());
        dispatchAddStarting(holder);
        view.animate().translationX(0).setDuration(getAddDuration()).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                view.setTranslationX(0);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                view.animate().setListener(null);
                dispatchAddFinished(holder);
            }
        }).start();
        // Starts the slide at once and returns false, so runPendingAnimations has nothing left for
        // it; the library queues additions and returns true.
        return false;
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder item) {
        item.itemView.animate().cancel();
        item.itemView.setTranslationX(0);
        super.endAnimation(item);
    }
}
