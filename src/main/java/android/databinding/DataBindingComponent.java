package android.databinding;

/**
 * The app's binding component. No layout here uses instance binding adapters, so it declares no
 * getters.
 */
public interface DataBindingComponent {
}
