// Stand-in for androidx.databinding.DataBindingComponent, which the data-binding compiler
// generates (no artifact holds it). This app declares no binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
