/*
 * The closed flag and refCount are guarded by lock, while reads of the file itself synchronize on
 * the instance. The lock is released before the file is touched. acquireReference refuses new
 * references once closed. close releases the file only when the count is zero at that moment.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A RandomAccessFile shared through counted references. Closing marks the handle closed and
 * closes the file only when no references are held.
 */
public final class RefCountedFile implements Closeable {
   public final RandomAccessFile file;
   public final ReentrantLock lock = new ReentrantLock();
   public boolean closed;
   public int refCount;

   public RefCountedFile(RandomAccessFile file) {
	  this.file = file;
   }

   public final FileReference acquireReference(long startByteOffset) {
	  this.lock.lock();

	  try {
		 boolean open = !this.closed;
		 // Counting under lock means a concurrent close either sees this reference or makes the
		 // call fail with "closed".
		 if (open) {
			++this.refCount;
		 } else {
			throw new IllegalStateException("closed");
		 }
	  } finally {
		 this.lock.unlock();
	  }

      // The reference is built after unlocking. The count is already raised, so a close in between
      // leaves the file open.
      return new FileReference(this, startByteOffset);
   }

   @Override
   public final void close() {
	  boolean refCountZero = false;
	  ReentrantLock lock = this.lock;
	  lock.lock();
	  try {
		 if (this.closed) {
			return;
		 } else {
			closed = true;
			if (refCount != 0) {
			   return;
			}
			// The decision leaves the locked region in refCountZero, so the file is closed after
			// lock is released.
			refCountZero = true;
		 }
	  } finally {
		 lock.unlock();
	  }

	  if (refCountZero) {
		 synchronized(this) {
			try {
			   this.file.close();
			} catch (IOException e) {
			   // close() declares no exception, so an IOException is rethrown unchecked.
			   throw RefCountedFile.<RuntimeException>sneakyThrow(e);
			}
		 }
	  }

   }

   public final long size() throws IOException {
	  ReentrantLock lock = this.lock;
	  lock.lock();
	  try {
		 // Size is refused once closed, even while references remain open.
		 boolean isClosed = this.closed;
		 if (isClosed) {
			throw new IllegalStateException("closed");
		 }
	  } finally {
		 lock.unlock();
	  }

	  // Safety: Lock is released.
	  synchronized(this) {
		 return file.length();
	  }
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
	  throw (T) thrown;
   }
}
