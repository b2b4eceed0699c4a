// Stand-in for the AndroidX data-binding runtime: the (per-app generated) component interface; this
// app declares no instance binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
