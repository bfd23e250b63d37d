/*
 * Holds a value together with its integer index, both final.
 */
package app.bindingadapters;

public class IndexedValue<T> {
    public final int index;
    public final T value;
    
    public IndexedValue(int index, T value) {
        this.index = index;
        this.value = value;
    }
}
