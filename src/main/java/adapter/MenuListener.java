package adapter;

/**
 * A listener of the drawer menu; it declares no callbacks.
 */
public interface MenuListener {
}
