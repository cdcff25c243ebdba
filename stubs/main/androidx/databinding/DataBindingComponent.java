/* Stand-in for the data-binding runtime's component type (not served). */
package androidx.databinding;

public interface DataBindingComponent {
}
