// Stands in for the data binding runtime (the registry serves it only at 1.3.1, without these members).
package android.databinding;

import java.io.Serializable;

/** An observable holder of one boolean value. */
public class ObservableBoolean extends BaseObservable implements Serializable {
    private boolean mValue;

    public ObservableBoolean(boolean value) {
        mValue = value;
    }

    public ObservableBoolean() {
    }

    public boolean get() {
        return mValue;
    }

    public void set(boolean value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
