/*
 * Extends Operation with one method, count, that returns an int.
 */
package unnamed;

public interface CountedItem extends Operation {
   int count();
}
