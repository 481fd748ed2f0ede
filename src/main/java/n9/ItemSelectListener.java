/*
 * Callback that BaseFuAdapter calls after it has stored a new selection and rebound its rows.
 */
package n9;

public interface ItemSelectListener<T> {

    void onItemSelected(T item);
}
