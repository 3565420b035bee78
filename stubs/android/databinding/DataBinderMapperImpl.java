// Stands in for the data binding runtime (the registry serves it only at 1.3.1, without these members).
package android.databinding;

import android.util.Log;

/**
 * The application's merged mapper, which the data binding compiler would generate: it merges the
 * app module's mapper and, through it, the mappers that module depends on. The app's mapper is
 * found by its name, so this runtime compiles without the app's binding classes; without it, no
 * layout is mapped.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
    static final String APP_MAPPER = "com.dallatia.camviewplus.DataBinderMapperImpl";

    DataBinderMapperImpl() {
        try {
            addMapper((DataBinderMapper) Class.forName(APP_MAPPER).getDeclaredConstructor()
                    .newInstance());
        } catch (ClassNotFoundException e) {
            Log.w("DataBinding", "No data binding mapper " + APP_MAPPER);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + APP_MAPPER, e);
        }
    }
}
