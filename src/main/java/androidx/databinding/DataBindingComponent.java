package androidx.databinding;

/**
 * The component type the runtime's signatures name. The data-binding compiler would generate it;
 * the bindings here call only static binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
