package unnamed;

// Library edit actions on the library's folders.
public interface FolderAction extends LibraryAction {
}
