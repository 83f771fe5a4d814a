// Stand-in for the unserved data-binding runtime (androidx.databinding:databinding-runtime): the component
// that generated bindings receive and hand on; this app declares no component methods.
package androidx.databinding;

public interface DataBindingComponent {
}
