/*
 * Forwards SeekBar progress changes to a shared Listener. The seek bar, the new progress and the
 * from-user flag are passed after the source id fixed at construction, so one receiver can
 * dispatch callbacks from many bound seek bars.
 */
package com.dallatia.camviewplus.generated.callback;

public final class OnProgressChanged implements android.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged {
    final Listener mListener;
    final int mSourceId;
    public OnProgressChanged(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onProgressChanged(android.widget.SeekBar callbackArg_0, int callbackArg_1, boolean callbackArg_2) {
        mListener._internalCallbackOnProgressChanged(mSourceId, callbackArg_0, callbackArg_1, callbackArg_2);
    }
    public interface Listener {
        void _internalCallbackOnProgressChanged(int sourceId , android.widget.SeekBar callbackArg_0, int callbackArg_1, boolean callbackArg_2);
    }
}
