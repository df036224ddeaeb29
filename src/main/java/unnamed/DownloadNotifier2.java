/*
 * Builds and posts the download service's progress notification, and also collects cipher-suite
 * and TLS-version names into a NetworkOptions or hands list keys to a SyncTask. The four public
 * fields are shared by these roles, and each method casts them to the type it needs, so an
 * instance works only in the role whose types its fields hold. In the download role,
 * updateBookBatchNotification first tries a single-batch progress notification and otherwise falls
 * back to a summary built by ProgressNotificationHelper. notified switches posting from
 * startForeground to NotificationManager.notify, and cleartextPermitted decides whether a
 * DeferredTask is queued on the Handler one second later.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.os.Handler;

import dev.halim.shelfdroid.R;
import dev.halim.shelfdroid.download.service.ShelfDownloadService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import kotlin.collections.builders.ListBuilder;
import okhttp3.CipherSuite;
import okhttp3.TlsVersion;

public final class DownloadNotifier2 implements TimeIndexSource {
   /**
    * Holds a String[] of suite names for build, a SyncState for onNext, or the Handler that
    * updateBookBatchNotification reschedules on, depending on the role.
    */
   public Object cipherSuites;
   /**
    * True after the no-argument constructor; the suite and version setters accept input only while
    * it is true, and the download role reschedules only while it is true.
    */
   public boolean cleartextPermitted;
   /**
    * Records whether startForeground has already run, so later updates go through notify instead.
    */
   public boolean notified;
   /**
    * Holds a String[] of TLS version names for build, an EventHub for onNext, or the
    * ShelfDownloadService for the download role.
    */
   public Object tlsVersions;

   public DownloadNotifier2() {
      this.cleartextPermitted = true;
   }

   /**
    * Both casts throw ClassCastException if the fields hold a Handler, SyncState or service
    * instead of arrays; a null field passes through as null.
    */
   public NetworkOptions build() {
      return new NetworkOptions(
         this.cleartextPermitted,
         this.notified,
         (String[])this.cipherSuites,
         (String[])this.tlsVersions
      );
   }

   @Override
   public void onError(Throwable error) {
   }

   @Override
   public void onNext(Object value) {
      // Builds a SyncTask from the key, both flags and the shared SyncState, and runs it on the
      // calling thread; the dispatcher is only null-checked and never receives the task.
      ItemListKey key = (ItemListKey)value;
      EventDispatcher dispatcher = ((EventHub)this.tlsVersions).dispatcher;
      SyncState state = (SyncState)this.cipherSuites;
      boolean cleartext = this.cleartextPermitted;
      boolean started = this.notified;
      SyncTask task = new SyncTask(this, key, cleartext, started, state);
      dispatcher.getClass();
      task.run();
   }

   /**
    * Reads the current downloads and the unmet-requirement bits from the service's manager helper,
    * picks a batch or fallback notification, posts it under id 1, then optionally schedules the
    * next update.
    */
   public void updateBookBatchNotification() {
      // tlsVersions must hold the ShelfDownloadService here, or these casts throw.
      ManagerHelper helper = ((DownloadServiceBase)this.tlsVersions).managerHelper;
      helper.getClass();
      DownloadQueue queue = helper.manager;
      List downloads = queue.downloads;
      int unmetRequirements = queue.unmetRequirements;
      ShelfDownloadService service = (ShelfDownloadService)(DownloadServiceBase)this.tlsVersions;
      downloads.getClass();
      LazyRef builderRef = service.bookBatchProgressNotificationBuilder;
      // The service's lazily injected references must be set before this runs; a missing one is
      // reported by name and the method ends with an exception.
      if (builderRef == null) {
         PrefKeys.throwUninitialized("bookBatchProgressNotificationBuilder");
         throw null;
      }
      BatchNotificationBuilder batchBuilder = (BatchNotificationBuilder)builderRef.get();
      LazyRef managerRef = service.downloadManager;
      if (managerRef == null) {
         PrefKeys.throwUninitialized("downloadManager");
         throw null;
      }
      Object managerObject = managerRef.get();
      managerObject.getClass();
      DownloadQueue downloadManager = (DownloadQueue)managerObject;
      batchBuilder.getClass();
      // Group the current downloads by batch id, falling back to the request id.
      LinkedHashMap groups = new LinkedHashMap<>();
      Iterator iterator = downloads.iterator();
      while (iterator.hasNext()) {
         Object item = iterator.next();
         DownloadEntry entry = (DownloadEntry)item;
         BookDownloadInfo info = ShelfHelpers.bookInfo(entry);
         String key = entry.request.id;
         key.getClass();
         info.getClass();
         String batchId = info.batchId;
         // A batch id overrides the request id, so three downloads sharing batch "b1" and one lone
         // request "r9" form two groups.
         if (batchId != null) {
            key = batchId;
         }
         Object group = groups.get(key);
         if (group == null) {
            group = new ArrayList<>();
            groups.put(key, group);
         }
         ((List)group).add(item);
      }
      int downloadingCount;
      Notification notification;
      // A batch notification is considered only when every current download falls into exactly one
      // group; zero or several groups go to the fallback.
      if (groups.size() == 1) {
         BookDownloadInfo info = ShelfHelpers.bookInfo((DownloadEntry)ListUtils.first((List)ListUtils.firstOf((Iterable)groups.values())));
         Integer batchSize = info.batchSize;
         // The group must be marked as a batch and declare a batchSize above 1, or the fallback is
         // used.
         if (!info.isBatch() || batchSize == null || batchSize.intValue() <= 1) {
            downloadingCount = 0;
            notification = null;
         } else {
            String batchId = info.batchId;
            if (batchId != null) {
               ListBuilder batchEntries = CoreUtils.newListBuilder();
               // Scans every row returned by the index's queryAll, not only the current download
               // list, and keeps those whose batch key matches.
               DownloadCursor cursor = downloadManager.index.queryAll();
               try {
                  while (cursor.moveToNext()) {
                     DownloadEntry entry = DownloadRows.fromCursor(cursor.cursor);
                     BookDownloadInfo entryInfo = ShelfHelpers.bookInfo(entry);
                     String key = entry.request.id;
                     key.getClass();
                     entryInfo.getClass();
                     String entryBatchId = entryInfo.batchId;
                     if (entryBatchId != null) {
                        key = entryBatchId;
                     }
                     if (key.equals(batchId)) {
                        batchEntries.add(entry);
                     }
                  }
               } catch (Throwable error) {
                  // On failure the cursor is closed through closeFinally with the error and the
                  // error is rethrown; on success it is closed below.
                  try {
                     throw error;
                  } finally {
                     CoroutineHelpers.closeFinally(cursor, error);
                  }
               }
               cursor.close();
               ListBuilder batch = CoreUtils.build(batchEntries);
               // No stored row matched the batch id, so the fallback notification is built
               // instead.
               if (batch.isEmpty()) {
                  downloadingCount = 0;
                  notification = null;
               } else {
                  int completed;
                  if (!batch.isEmpty()) {
                     ListIterator listIterator = batch.listIterator(0);
                     completed = 0;
                     while (true) {
                        ListBuilderIterator batchIterator = (ListBuilderIterator)listIterator;
                        if (!batchIterator.hasNext()) {
                           break;
                        }
                        // Rows in state 3 count as completed; the negative check catches int
                        // overflow of the count.
                        if (((DownloadEntry)batchIterator.next()).state == 3 && ++completed < 0) {
                           CoreUtils.throwCountOverflow();
                           throw null;
                        }
                     }
                  } else {
                     completed = 0;
                  }
                  int active;
                  if (!batch.isEmpty()) {
                     ListIterator listIterator = batch.listIterator(0);
                     active = 0;
                     while (true) {
                        ListBuilderIterator batchIterator = (ListBuilderIterator)listIterator;
                        if (!batchIterator.hasNext()) {
                           break;
                        }
                        // Rows in state 2 count as active and choose the plural form of the
                        // parallel-downloads text.
                        if (((DownloadEntry)batchIterator.next()).state == 2 && ++active < 0) {
                           CoreUtils.throwCountOverflow();
                           throw null;
                        }
                     }
                  } else {
                     active = 0;
                  }
                  String title = service.getString(R.string.download_book_batch_title, info.title());
                  title.getClass();
                  Object[] statusArgs = new Object[3];
                  String parallelDownloads = service.getResources()
                     .getQuantityString(R.plurals.download_book_batch_parallel_downloads, active, Integer.valueOf(active));
                  parallelDownloads.getClass();
                  statusArgs[0] = completed;
                  statusArgs[1] = batchSize;
                  statusArgs[2] = parallelDownloads;
                  String status = service.getString(R.string.download_book_batch_status, statusArgs);
                  status.getClass();
                  // Integer percent against the declared batchSize, not the rows found: 3
                  // completed of 8 gives 300 / 8 = 37.
                  int percent = completed * 100 / batchSize.intValue();
                  DetailIntents detailIntents = batchBuilder.detailIntents;
                  // The detail target prefers the batch id, then a non-blank item id, then the
                  // first batch row's request id.
                  String target = ((DownloadEntry)ListUtils.first(batch)).request.id;
                  target.getClass();
                  String infoBatchId = info.batchId;
                  if (infoBatchId == null) {
                     String itemId = info.itemId;
                     if (!StringChecks.isBlank(itemId)) {
                        target = itemId;
                     }
                  } else {
                     target = infoBatchId;
                  }
                  detailIntents.getClass();
                  PendingIntent intent = DetailIntents.create(service, "dev.example.shelfdroid.OPEN_DETAIL", target);
                  NotificationBuilder builder = new NotificationBuilder(service, "download_channel");
                  builder.notification.icon = R.drawable.download;
                  builder.title = NotificationBuilder.limit(title);
                  builder.text = NotificationBuilder.limit(status);
                  ExpandedTextStyle style = new ExpandedTextStyle();
                  style.bigText = NotificationBuilder.limit(status);
                  builder.setStyle(style);
                  builder.contentIntent = intent;
                  builder.setFlag(2, true);
                  builder.setFlag(8, true);
                  // downloadingCount is only counted in the fallback path, so it stays 0 here.
                  downloadingCount = 0;
                  builder.showWhen = false;
                  // A determinate bar out of 100, e.g. progress 37 for the 3-of-8 case.
                  builder.maxProgress = 100;
                  builder.progress = percent;
                  notification = builder.build();
               }
            } else {
               downloadingCount = 0;
               notification = null;
            }
         }
      } else {
         downloadingCount = 0;
         notification = null;
      }
      // Reached when there is not exactly one group, the group is not a multi-item batch, or no
      // stored rows matched.
      if (notification == null) {
         LinkedHashMap fallbackGroups = new LinkedHashMap<>();
         Iterator fallbackIterator = downloads.iterator();
         while (fallbackIterator.hasNext()) {
            Object item = fallbackIterator.next();
            DownloadEntry entry = (DownloadEntry)item;
            BookDownloadInfo info = ShelfHelpers.bookInfo(entry);
            String key = entry.request.id;
            key.getClass();
            info.getClass();
            String batchId = info.batchId;
            if (batchId != null) {
               key = batchId;
            }
            Object group = fallbackGroups.get(key);
            if (group == null) {
               group = new ArrayList<>();
               fallbackGroups.put(key, group);
            }
            ((List)group).add(item);
         }
         // One line per group of current downloads, joined with newlines, forms the notification
         // text.
         String message = ListUtils.joinToString((Iterable)fallbackGroups.values(), "\n", null, null, new JoinTransform((byte)15), 30);
         LazyRef helperRef = service.downloadNotificationHelper;
         if (helperRef == null) {
            PrefKeys.throwUninitialized("downloadNotificationHelper");
            throw null;
         }
         ProgressNotificationHelper notificationHelper = (ProgressNotificationHelper)helperRef.get();
         notificationHelper.getClass();
         float totalPercent = 0.0F;
         int hasDownloading = 0;
         int hasQueued = 0;
         int hasDownloadedBytes = 0;
         int hasRemoving = 0;
         int allPercentsUnknown = 1;
         // State 0 marks queued, 5 marks removing, 2 and 7 count as downloading and feed the
         // percent sum; other states are ignored.
         for (int index = 0; index < downloads.size(); index++) {
            DownloadEntry entry = (DownloadEntry)downloads.get(index);
            int state = entry.state;
            if (state != 0) {
               if (state != 2) {
                  if (state == 5) {
                     hasRemoving = 1;
                     continue;
                  }
                  if (state != 7) {
                     continue;
                  }
               }
               float entryPercent = entry.progress.percent;
               // A percent of -1 is left out of the sum, but the entry still counts in
               // downloadingCount.
               if (entryPercent != -1.0F) {
                  totalPercent += entryPercent;
                  allPercentsUnknown = 0;
               }
               hasDownloadedBytes |= entry.progress.bytesDownloaded > 0L ? 1 : 0;
               downloadingCount++;
               hasDownloading = 1;
            } else {
               hasQueued = 1;
            }
         }
         int titleRes;
         int showProgress;
         // Title priority is downloading, then paused when something is queued and requirements
         // are unmet, then no title when nothing is removing, then removing.
         if (hasDownloading != 0) {
            titleRes = R.string.exo_download_downloading;
            showProgress = 1;
         } else if (hasQueued != 0 && unmetRequirements != 0) {
            // Bit 2 selects the Wi-Fi pause text, else bit 1 the network pause text, else the
            // general paused text.
            titleRes = (unmetRequirements & 2) != 0 ? R.string.exo_download_paused_for_wifi
               : (unmetRequirements & 1) != 0 ? R.string.exo_download_paused_for_network : R.string.exo_download_paused;
            showProgress = 0;
         } else if (hasRemoving == 0) {
            showProgress = 1;
            titleRes = 0;
         } else {
            titleRes = R.string.exo_download_removing;
            showProgress = 1;
         }
         int progress;
         boolean indeterminate;
         int maxProgress;
         // A paused title gets no bar (max 0); every other case gets a bar out of 100.
         if (showProgress != 0) {
            if (hasDownloading != 0) {
               // Average over all downloading entries: 40.0 and 70.5 give 110.5 / 2 = 55, while
               // 60.0 plus one unknown gives 60 / 2 = 30.
               progress = (int)(totalPercent / downloadingCount);
               // The bar is indeterminate only when no entry reported a percent yet some entry has
               // downloaded bytes.
               indeterminate = allPercentsUnknown != 0 && hasDownloadedBytes != 0;
               maxProgress = 100;
            } else {
               indeterminate = true;
               maxProgress = 100;
               progress = 0;
            }
         } else {
            maxProgress = 0;
            progress = 0;
            indeterminate = false;
         }
         notification = notificationHelper.buildProgressNotification(service, R.drawable.download, null, message, titleRes, maxProgress, progress, indeterminate, true, false);
         notification.getClass();
      }
      boolean started = this.notified;
      DownloadServiceBase downloadService = (DownloadServiceBase)this.tlsVersions;
      // The first update promotes the service to foreground with id 1 and type "dataSync"; later
      // ones replace notification 1.
      if (!started) {
         String tag = ServiceConstants.tag;
         ForegroundHelper.startForeground(downloadService, 1, notification, 1, "dataSync");
         this.notified = true;
      } else {
         ((NotificationManager)downloadService.getSystemService("notification")).notify(1, notification);
      }
      // Clears every pending callback and message on the Handler before posting, so only one
      // DeferredTask is queued, one second out.
      if (this.cleartextPermitted) {
         ((Handler)this.cipherSuites).removeCallbacksAndMessages(null);
         ((Handler)this.cipherSuites).postDelayed(new DeferredTask(this, (byte)15), 1000L);
      }
   }

   /**
    * Accepted only while cleartextPermitted is true; each suite's Java name is stored in order,
    * e.g. two suites give a two-element array, and an empty call is reported and stores nothing.
    */
   public void cipherSuites(CipherSuite... suites) {
      if (this.cleartextPermitted) {
         ArrayList names = new ArrayList<>(suites.length);
         for (CipherSuite suite : suites) {
            names.add(suite.javaName());
         }

         String[] array = (String[])names.toArray(new String[0]);
         String[] copy = (String[])Arrays.copyOf(array, array.length);
         if (!this.cleartextPermitted) {
            IllegalState.raise("no cipher suites for cleartext connections");
            return;
         }

         if (copy.length == 0) {
            IllegalState.raise("At least one cipher suite is required");
            return;
         }

         String[] result = (String[])Arrays.copyOf(copy, copy.length);
         this.cipherSuites = result;
      } else {
         IllegalState.raise("no cipher suites for cleartext connections");
      }
   }

   /**
    * Same rules as cipherSuites: only while cleartextPermitted is true, at least one version,
    * stored as Java names in a copied array.
    */
   public void tlsVersions(TlsVersion... versions) {
      if (this.cleartextPermitted) {
         ArrayList names = new ArrayList<>(versions.length);
         for (TlsVersion version : versions) {
            names.add(version.javaName());
         }

         String[] array = (String[])names.toArray(new String[0]);
         String[] copy = (String[])Arrays.copyOf(array, array.length);
         if (!this.cleartextPermitted) {
            IllegalState.raise("no TLS versions for cleartext connections");
            return;
         }

         if (copy.length == 0) {
            IllegalState.raise("At least one TLS version is required");
            return;
         }

         String[] result = (String[])Arrays.copyOf(copy, copy.length);
         this.tlsVersions = result;
      } else {
         IllegalState.raise("no TLS versions for cleartext connections");
      }
   }

   // Leaves every flag at its default value.
   public DownloadNotifier2(int i) {
   }
}
