package androidx.databinding;

/**
 * Stands in for the interface the data binding compiler generates (it would hold
 * @BindingAdapter instances; this app has none). The data binding runtime is compiled against it.
 */
public interface DataBindingComponent {
}
