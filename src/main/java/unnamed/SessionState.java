/*
 * Immutable snapshot of a media session's connection state, sent between processes as a Bundle.
 * fromBundle returns the held object when the binder holder is an in-process SessionBinderHolder;
 * otherwise it reads each key and uses empty or default values for missing ones. toBundle writes
 * the reverse, shaping the playlist and custom layout for the receiving controller's version. Both
 * methods go through the same key constants, and the session binder is the one entry that reading
 * requires.
 */
package unnamed;

import androidx.media3.common.Player.Commands;
import androidx.media3.common.util.Util;
import androidx.media3.session.IMediaSession;
import androidx.media3.session.SessionCommand;
import androidx.media3.session.SessionCommands;
import android.app.PendingIntent;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

public final class SessionState {
   /**
    * Each key is the base-36 text of a small number (10 to 15 become single letters); fromBundle
    * and toBundle both use these constants, so changing one changes the key on both sides.
    */
   public static final String KEY_AVAILABLE_COMMANDS = Integer.toString(3, 36);
   public static final String KEY_BINDER = Integer.toString(1, 36);
   public static final String KEY_BINDER_HOLDER = Integer.toString(10, 36);
   public static final String KEY_CUSTOM_LAYOUT = Integer.toString(7, 36);
   public static final String KEY_EXTRAS = Integer.toString(6, 36);
   public static final String KEY_EXTRAS_DEFAULT = Integer.toString(11, 36);
   public static final String KEY_FLAGS = Integer.toString(8, 36);
   public static final String KEY_ITEMS = Integer.toString(9, 36);
   public static final String KEY_PENDING_INTENT = Integer.toString(2, 36);
   public static final String KEY_PLAYER_COMMANDS = Integer.toString(4, 36);
   public static final String KEY_PLAYLIST_ITEMS = Integer.toString(14, 36);
   public static final String KEY_SESSION_COMMANDS = Integer.toString(5, 36);
   public static final String KEY_SESSION_ID = Integer.toString(15, 36);
   public static final String KEY_SESSION_TOKEN = Integer.toString(12, 36);
   public static final String KEY_TRACK_ITEMS = Integer.toString(13, 36);
   public static final String KEY_VERSION = Integer.toString(0, 36);
   public final SessionCommands availableSessionCommands;
   public final CustomLayout customLayout;
   public final Bundle extras;
   public final Bundle extrasDefault;
   public final int flags;
   public final ImmutableList mediaItems;
   public final Commands playerCommands;
   public final ImmutableList playlistItems;
   public final PendingIntent sessionActivity;
   public final Commands sessionCommands;
   public final String sessionId;
   public final MediaSession.Token sessionToken;
   public final int sessionVersion;
   public final IMediaSession sessionBinder;
   public final ImmutableList trackItems;

   public SessionState(
      int sessionVersion,
      int flags,
      IMediaSession sessionBinder,
      PendingIntent sessionActivity,
      ImmutableList mediaItems,
      ImmutableList playlistItems,
      ImmutableList trackItems,
      SessionCommands availableSessionCommands,
      Commands playerCommands,
      Commands sessionCommands,
      Bundle extras,
      Bundle extrasDefault,
      CustomLayout customLayout,
      MediaSession.Token sessionToken,
      String sessionId
   ) {
      this.sessionVersion = sessionVersion;
      this.flags = flags;
      this.sessionBinder = sessionBinder;
      this.sessionActivity = sessionActivity;
      this.mediaItems = mediaItems;
      this.playlistItems = playlistItems;
      this.trackItems = trackItems;
      this.availableSessionCommands = availableSessionCommands;
      this.playerCommands = playerCommands;
      this.sessionCommands = sessionCommands;
      this.extras = extras;
      this.extrasDefault = extrasDefault;
      this.customLayout = customLayout;
      this.sessionToken = sessionToken;
      this.sessionId = sessionId;
   }

   public static SessionState fromBundle(Bundle bundle) {
      // toBundle never writes this key, so the shortcut applies only to bundles that carry a
      // holder added elsewhere.
      IBinder holder = bundle.getBinder(KEY_BINDER_HOLDER);
      // An in-process holder carries the state directly.
      if (holder instanceof SessionBinderHolder) {
         return ((SessionBinderHolder)holder).state;
      }

      // A missing version or flags reads as 0; flags is passed to every item and layout conversion
      // below.
      int sessionVersion = bundle.getInt(KEY_VERSION, 0);
      int flags = bundle.getInt(KEY_FLAGS, 0);
      IBinder binder = bundle.getBinder(KEY_BINDER);
      // The session binder is required: a bundle without it fails here with NullPointerException.
      Objects.requireNonNull(binder);
      PendingIntent sessionActivity = (PendingIntent)bundle.getParcelable(KEY_PENDING_INTENT);
      // Each of the three item lists is optional: a missing list becomes the empty list, while a
      // null entry inside a present list throws. Items keep their bundle order.
      List itemBundles = bundle.getParcelableArrayList(KEY_ITEMS);
      ImmutableList mediaItems;
      if (itemBundles != null) {
         Builder builder = ImmutableList.builder();

         for (int index = 0; index < itemBundles.size(); index++) {
            Bundle itemBundle = (Bundle)itemBundles.get(index);
            Objects.requireNonNull(itemBundle);
            builder.add(MediaItemConverter.fromBundle(flags, itemBundle));
         }

         mediaItems = builder.build();
      } else {
         mediaItems = RegularImmutableList.EMPTY;
      }

      List playlistBundles = bundle.getParcelableArrayList(KEY_PLAYLIST_ITEMS);
      ImmutableList playlistItems;
      if (playlistBundles != null) {
         Builder builder = ImmutableList.builder();

         for (int index = 0; index < playlistBundles.size(); index++) {
            Bundle itemBundle = (Bundle)playlistBundles.get(index);
            Objects.requireNonNull(itemBundle);
            builder.add(MediaItemConverter.fromBundle(flags, itemBundle));
         }

         playlistItems = builder.build();
      } else {
         playlistItems = RegularImmutableList.EMPTY;
      }

      List trackBundles = bundle.getParcelableArrayList(KEY_TRACK_ITEMS);
      ImmutableList trackItems;
      if (trackBundles != null) {
         Builder builder = ImmutableList.builder();

         for (int index = 0; index < trackBundles.size(); index++) {
            Bundle itemBundle = (Bundle)trackBundles.get(index);
            Objects.requireNonNull(itemBundle);
            builder.add(MediaItemConverter.fromBundle(flags, itemBundle));
         }

         trackItems = builder.build();
      } else {
         trackItems = RegularImmutableList.EMPTY;
      }

      Bundle availableBundle = bundle.getBundle(KEY_AVAILABLE_COMMANDS);
      // Missing command bundles become empty command sets rather than any defaults.
      SessionCommands availableSessionCommands = availableBundle == null ? SessionCommands.EMPTY : SessionCommands.fromBundle(availableBundle);
      Bundle sessionCommandsBundle = bundle.getBundle(KEY_SESSION_COMMANDS);
      Commands sessionCommands = sessionCommandsBundle == null ? Commands.EMPTY : Commands.fromBundle(sessionCommandsBundle);
      Bundle playerCommandsBundle = bundle.getBundle(KEY_PLAYER_COMMANDS);
      Commands playerCommands = playerCommandsBundle == null ? Commands.EMPTY : Commands.fromBundle(playerCommandsBundle);
      // Both extras bundles are normalized, and a null result is replaced by Bundle.EMPTY when
      // constructing, so these fields are never null after fromBundle.
      Bundle extras = AudioTags.normalizeBundle(bundle.getBundle(KEY_EXTRAS));
      Bundle extrasDefault = AudioTags.normalizeBundle(bundle.getBundle(KEY_EXTRAS_DEFAULT));
      Bundle layoutBundle = bundle.getBundle(KEY_CUSTOM_LAYOUT);
      // A missing layout falls back to CustomLayout.DEFAULT, and flags shapes how a present one is
      // read.
      CustomLayout customLayout = layoutBundle == null ? CustomLayout.DEFAULT : CustomLayout.fromBundle(flags, layoutBundle);
      // The platform token and session id stay null when absent; toBundle likewise omits them when
      // null.
      MediaSession.Token sessionToken = (MediaSession.Token)bundle.getParcelable(KEY_SESSION_TOKEN);
      String sessionId = bundle.getString(KEY_SESSION_ID);
      // The descriptor string must match the one the binder was registered with for the local
      // lookup to find an in-process object.
      IInterface localInterface = binder.queryLocalInterface("androidx.media3.session.IMediaSession");
      IMediaSession sessionBinder;
      // Use the local implementation when in the same process, else wrap the remote binder.
      if (localInterface != null && localInterface instanceof IMediaSession) {
         sessionBinder = (IMediaSession)localInterface;
      } else {
         sessionBinder = IMediaSession.Stub.asInterface(binder);
      }

      return new SessionState(
         sessionVersion,
         flags,
         sessionBinder,
         sessionActivity,
         mediaItems,
         playlistItems,
         trackItems,
         availableSessionCommands,
         playerCommands,
         sessionCommands,
         extras == null ? Bundle.EMPTY : extras,
         extrasDefault == null ? Bundle.EMPTY : extrasDefault,
         customLayout,
         sessionToken,
         sessionId
      );
   }

   /**
    * controllerVersion belongs to the receiving controller; it picks where the playlist goes and
    * is passed to every item and layout conversion.
    */
   public final Bundle toBundle(int controllerVersion) {
      Bundle bundle = new Bundle();
      bundle.putInt(KEY_VERSION, this.sessionVersion);
      // sessionBinder must be non-null here, and its binder is the one entry fromBundle requires
      // on the other side.
      IBinder binder = this.sessionBinder.asBinder();
      bundle.putBinder(KEY_BINDER, binder);
      bundle.putParcelable(KEY_PENDING_INTENT, this.sessionActivity);
      ImmutableList items = this.mediaItems;
      // Empty lists are not written; fromBundle reads a missing list as empty, so empty lists
      // round-trip as empty.
      if (!items.isEmpty()) {
         ArrayList list = new ArrayList(items.size());
         int size = items.size();

         for (int index = 0; index < size; index++) {
            Object item = items.get(index);
            list.add(((MediaItemConverter)item).toBundle(controllerVersion));
         }

         bundle.putParcelableArrayList(KEY_ITEMS, list);
      }

      ImmutableList playlist = this.playlistItems;
      if (!playlist.isEmpty()) {
         // Version 7 or higher receives every playlist entry under KEY_PLAYLIST_ITEMS, each
         // converted with the same controller version.
         if (controllerVersion >= 7) {
            ArrayList list = new ArrayList(playlist.size());
            int size = playlist.size();

            for (int index = 0; index < size; index++) {
               Object item = playlist.get(index);
               list.add(((MediaItemConverter)item).toBundle(controllerVersion));
            }

            bundle.putParcelableArrayList(KEY_PLAYLIST_ITEMS, list);
         } else {
            // Older controllers only read a bounded list under the items key.
            RegularImmutableList bounded = MediaItemConverter.toBoundedList(playlist, true, true, 10);
            ArrayList list = new ArrayList(bounded.length);
            ListIterator iterator = bounded.listIterator(0);

            while (iterator.hasNext()) {
               list.add(((MediaItemConverter)iterator.next()).toBundle(controllerVersion));
            }

            bundle.putParcelableArrayList(KEY_ITEMS, list);
         }
      }

      ImmutableList tracks = this.trackItems;
      if (!tracks.isEmpty()) {
         ArrayList list = new ArrayList(tracks.size());
         int size = tracks.size();

         for (int index = 0; index < size; index++) {
            Object item = tracks.get(index);
            list.add(((MediaItemConverter)item).toBundle(controllerVersion));
         }

         bundle.putParcelableArrayList(KEY_TRACK_ITEMS, list);
      }

      SessionCommands available = this.availableSessionCommands;
      // Session commands are nested as a bundle with one list, keyed by the max-radix string of 0;
      // it holds one bundle per command, in the set's iteration order.
      Bundle availableBundle = new Bundle();
      ArrayList commandList = new ArrayList();
      Iterator iterator = available.commands.iterator();

      while (iterator.hasNext()) {
         commandList.add(((SessionCommand)iterator.next()).toBundle());
      }

      availableBundle.putParcelableArrayList(Util.intToStringMaxRadix(0), commandList);
      bundle.putBundle(KEY_AVAILABLE_COMMANDS, availableBundle);
      Commands playerCommands = this.playerCommands;
      bundle.putBundle(KEY_PLAYER_COMMANDS, playerCommands.toBundle());
      Commands sessionCommands = this.sessionCommands;
      bundle.putBundle(KEY_SESSION_COMMANDS, sessionCommands.toBundle());
      // Extras are written unchanged; fromBundle normalizes them when reading.
      bundle.putBundle(KEY_EXTRAS, this.extras);
      bundle.putBundle(KEY_EXTRAS_DEFAULT, this.extrasDefault);
      // The custom layout is run through filtered with the union of player and session commands
      // before it is converted for the controller version.
      Commands combined = CommandsUtil.combine(playerCommands, sessionCommands);
      Bundle layoutBundle = this.customLayout.filtered(combined, false, false).toBundle(controllerVersion);
      bundle.putBundle(KEY_CUSTOM_LAYOUT, layoutBundle);
      bundle.putInt(KEY_FLAGS, this.flags);
      MediaSession.Token sessionToken = this.sessionToken;
      // Null token and session id are omitted, and they read back as null.
      if (sessionToken != null) {
         bundle.putParcelable(KEY_SESSION_TOKEN, sessionToken);
      }

      String sessionId = this.sessionId;
      if (sessionId != null) {
         bundle.putString(KEY_SESSION_ID, sessionId);
      }

      return bundle;
   }
}
