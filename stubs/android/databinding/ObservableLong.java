// Stands in for the data binding runtime (the registry serves it only at 1.3.1, without these members).
package android.databinding;

import java.io.Serializable;

/** An observable holder of one long value. */
public class ObservableLong extends BaseObservable implements Serializable {
    private long mValue;

    public ObservableLong(long value) {
        mValue = value;
    }

    public ObservableLong() {
    }

    public long get() {
        return mValue;
    }

    public void set(long value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
