// Stands in for the data binding runtime (the registry serves it only at 1.3.1, without these members).
package android.databinding;

import java.io.Serializable;

/** An observable holder of one int value. */
public class ObservableInt extends BaseObservable implements Serializable {
    private int mValue;

    public ObservableInt(int value) {
        mValue = value;
    }

    public ObservableInt() {
    }

    public int get() {
        return mValue;
    }

    public void set(int value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
