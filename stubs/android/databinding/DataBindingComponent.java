// Stands in for the data binding runtime (the registry serves it only at 1.3.1, without these members).
package android.databinding;

/**
 * Holds the instances of non-static binding adapters. The app's binding adapters are all static,
 * so the component carries no getters.
 */
public interface DataBindingComponent {
}
