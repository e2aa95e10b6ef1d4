package androidx.databinding;

/**
 * The component that bindings are given; no module declares instance binding adapters, so it has
 * no getters.
 */
public interface DataBindingComponent {
}
