/* Stand-in for the data-binding runtime's component type (databinding-runtime is not served). */
package androidx.databinding;

public interface DataBindingComponent {
}
