/*
 * Two actions an item menu can offer: rename and delete.
 */
package unnamed;

public enum ItemMenuAction {
   Rename,
   Delete;

   ItemMenuAction() {
   }
}
