package android.databinding;

/**
 * The per-app component that data binding V1 generates: it would hold a getter for each class
 * with non-static @BindingAdapter methods. This app has none, so it is empty.
 */
public interface DataBindingComponent {
}
