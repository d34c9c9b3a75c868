package androidx.databinding;

/**
 * The component type the runtime's signatures name. The data-binding compiler would generate it;
 * no binding here uses binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
