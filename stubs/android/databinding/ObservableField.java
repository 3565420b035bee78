// Stands in for the data binding runtime (the registry serves it only at 1.3.1, without these members).
package android.databinding;

import java.io.Serializable;

/** An observable holder of one object value. */
public class ObservableField<T> extends BaseObservable implements Serializable {
    private T mValue;

    public ObservableField(T value) {
        mValue = value;
    }

    public ObservableField() {
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
