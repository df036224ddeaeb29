/*
 * Copies the app's bundled baseline profile into the runtime's per-package profile file, unless an
 * earlier run already did so for the current install. installProfile drives one ProfileInstallTask
 * through fixed stages: check the saved lastUpdateTime, check the target file, read
 * dexopt/baseline.prof, merge dexopt/baseline.profm on API 31 and up, transcode to the desired
 * version, then write under a file lock. Each stage leaves its result on the task (profile,
 * transcoded) for the next one. Failures go to the listener as numbered codes and either end the
 * run or let the later stages skip. After a successful write, saveLastUpdateTime records the
 * install time so that later runs without force can skip the work.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Build;
import android.util.Log;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.Arrays;
import java.util.concurrent.Executor;

// The baseline-profile installer's copy, out of the R8-merged ComposeHelpers.
public abstract class BaselineProfiles extends ComposeHelpers {
    /**
     * Stores packageInfo.lastUpdateTime as one 8-byte long in the marker file that installProfile
     * reads back. If the write fails, the marker is left absent or short, so the next run without
     * force installs again.
     */
    public static void saveLastUpdateTime(PackageInfo packageInfo, File directory) {
        File file = new File(directory, "profileinstaller_profileWrittenFor_lastUpdateTime.dat");
        try (DataOutputStream stream = new DataOutputStream(new FileOutputStream(file))) {
            stream.writeLong(packageInfo.lastUpdateTime);
        } catch (IOException e) {
            // Write failures are ignored.
        }
    }

    /**
     * Runs every stage on the calling thread; the executor is only handed to the task's
     * constructor. When force is false and the marker's long equals the current lastUpdateTime,
     * the run ends early with code 2.
     */
    public static void installProfile(Context context, Executor executor, InstallListener listener, boolean force) {
        Context applicationContext = context.getApplicationContext();
        String packageName = applicationContext.getPackageName();
        ApplicationInfo applicationInfo = applicationContext.getApplicationInfo();
        AssetManager assets = applicationContext.getAssets();
        String apkName = new File(applicationInfo.sourceDir).getName();
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Without package info there is no lastUpdateTime to compare or save, so the run
            // reports code 7 and stops.
            listener.report(7, e);
            ProfileStatus.markDone(context, false);
            return;
        }
        File filesDir = context.getFilesDir();
        // force skips the marker comparison, so the profile is rewritten even when the marker
        // matches the installed build.
        if (!force) {
            File marker = new File(filesDir, "profileinstaller_profileWrittenFor_lastUpdateTime.dat");
            boolean upToDate = false;
            if (marker.exists()) {
                try (DataInputStream stream = new DataInputStream(new FileInputStream(marker))) {
                    // A marker shorter than 8 bytes makes readLong throw EOFException, which is an
                    // IOException, so a truncated marker counts as stale.
                    upToDate = stream.readLong() == packageInfo.lastUpdateTime;
                } catch (IOException e) {
                    upToDate = false;
                }
                if (upToDate) {
                    listener.report(2, null);
                }
            }
            if (upToDate) {
                Log.d("ProfileInstaller", "Skipping profile installation for " + context.getPackageName());
                ProfileStatus.markDone(context, false);
                return;
            }
        }
        Log.d("ProfileInstaller", "Installing profile for " + context.getPackageName());
        byte[] magic = ProfileCodec.profileMagic;
        // The target sits in the system's current-profile directory for user 0, with one
        // subdirectory per package name.
        File profileFile = new File(new File("/data/misc/profiles/cur/0", packageName), "primary.prof");
        ProfileInstallTask task = new ProfileInstallTask(assets, executor, listener, apkName, profileFile);
        byte[] desiredVersion = (byte[]) task.desiredVersion;
        // With no desired version on the task there is nothing to transcode to; code 3 carries the
        // SDK level as its data.
        if (desiredVersion == null) {
            task.report(3, Build.VERSION.SDK_INT);
            ProfileStatus.markDone(context, false);
            return;
        }
        // The target must already exist and be writable, or be created by this call. Either
        // failure, including an exception from createNewFile, reports code 4.
        if (profileFile.exists()) {
            if (!profileFile.canWrite()) {
                task.report(4, null);
                ProfileStatus.markDone(context, false);
                return;
            }
        } else {
            try {
                if (!profileFile.createNewFile()) {
                    task.report(4, null);
                    ProfileStatus.markDone(context, false);
                    return;
                }
            } catch (IOException e) {
                task.report(4, null);
                ProfileStatus.markDone(context, false);
                return;
            }
        }
        // Marks the task as ready for the write stages, which check this flag before transcoding
        // and before writing.
        task.deviceSupported = true;
        FileInputStream profileStream;
        try {
            profileStream = task.openAsset(assets, "dexopt/baseline.prof");
        } catch (FileNotFoundException e) {
            listener.report(6, e);
            profileStream = null;
        } catch (IOException e) {
            listener.report(7, e);
            profileStream = null;
        }
        if (profileStream != null) {
            DexProfileData[] profile;
            try {
                // The asset starts with a 4-byte magic that must match ProfileCodec.profileMagic.
                // The next 4 bytes are the file's own version, which is passed to readProfile
                // together with the apk name.
                if (!Arrays.equals(magic, StreamUtils.readBytes(profileStream, 4))) {
                    throw new IllegalStateException("Invalid magic");
                }
                profile = ProfileCodec.readProfile(profileStream, StreamUtils.readBytes(profileStream, 4),
                        (String) task.apkName);
            } catch (IOException e) {
                listener.report(7, e);
                profile = null;
            } catch (IllegalStateException e) {
                listener.report(8, e);
                profile = null;
            } finally {
                // The stream is closed on every outcome; a close failure reports code 7 but keeps
                // a profile that was already read.
                try {
                    profileStream.close();
                } catch (IOException e) {
                    listener.report(7, e);
                }
            }
            // A failed read stores null, which turns off the metadata and transcoding stages.
            task.profile = profile;
        }
        DexProfileData[] loaded = (DexProfileData[]) task.profile;
        // The .profm metadata is read only on API 31 and up, and only when a profile was loaded.
        if (loaded != null && Build.VERSION.SDK_INT >= 31) {
            ProfileInstallTask withMetadata;
            try (FileInputStream metadataStream = task.openAsset(assets, "dexopt/baseline.profm")) {
                if (metadataStream != null) {
                    if (!Arrays.equals(ProfileCodec.metadataMagic, StreamUtils.readBytes(metadataStream, 4))) {
                        throw new IllegalStateException("Invalid magic");
                    }
                    // Same layout as the profile asset, a checked magic followed by 4 version
                    // bytes. readMetadata combines the metadata with the loaded entries for the
                    // desired version, and its result replaces task.profile.
                    task.profile = ProfileCodec.readMetadata(metadataStream, StreamUtils.readBytes(metadataStream, 4),
                            desiredVersion, loaded);
                    withMetadata = task;
                } else {
                    withMetadata = null;
                }
            } catch (FileNotFoundException e) {
                listener.report(9, e);
                withMetadata = null;
            } catch (IOException e) {
                listener.report(7, e);
                withMetadata = null;
            } catch (IllegalStateException e) {
                // A malformed metadata file, unlike a missing one, drops the profile entirely, so
                // nothing is written.
                task.profile = null;
                listener.report(8, e);
                withMetadata = null;
            }
            if (withMetadata != null) {
                task = withMetadata;
            }
        }
        InstallListener taskListener = (InstallListener) task.listener;
        DexProfileData[] profileData = (DexProfileData[]) task.profile;
        byte[] version = (byte[]) task.desiredVersion;
        // Transcoding needs both a profile and a version. The bytes are the profile magic, then
        // the desired version, then the entries as writeProfile encodes them for that version.
        if (profileData != null && version != null) {
            if (!task.deviceSupported) {
                CommonLambdas.fail("This device doesn't support aot. Did you call deviceSupportsAotProfile()?");
                return;
            }
            try (ByteArrayOutputStream output = new ByteArrayOutputStream()) {
                output.write(magic);
                output.write(version);
                if (!ProfileCodec.writeProfile(output, version, profileData)) {
                    // When writeProfile returns false, code 5 is reported and transcoded stays
                    // unset, so the write stage is skipped.
                    taskListener.report(5, null);
                } else {
                    task.transcoded = output.toByteArray();
                }
            } catch (IOException e) {
                taskListener.report(7, e);
            } catch (IllegalStateException e) {
                taskListener.report(8, e);
            }
            // The parsed entries are dropped once transcoding has been tried, whatever its
            // outcome.
            task.profile = null;
        }
        byte[] transcoded = (byte[]) task.transcoded;
        boolean written;
        if (transcoded == null) {
            written = false;
        } else {
            if (!task.deviceSupported) {
                CommonLambdas.fail("This device doesn't support aot. Did you call deviceSupportsAotProfile()?");
                return;
            }
            try (InputStream input = new ByteArrayInputStream(transcoded);
                 FileOutputStream output = new FileOutputStream((File) task.target);
                 FileChannel channel = output.getChannel();
                 FileLock lock = channel.tryLock()) {
                // tryLock returns null when another program holds an overlapping lock; that case
                // and an invalid lock both become an IOException and code 7.
                if (lock == null || !lock.isValid()) {
                    throw new IOException("Unable to acquire a lock on the underlying file channel.");
                }
                // Copies in 512-byte chunks; for example, 1300 bytes go as 512, 512 and 276, then
                // read returns -1 and the loop ends.
                byte[] buffer = new byte[512];
                while (true) {
                    int read = input.read(buffer);
                    if (read <= 0) {
                        break;
                    }
                    output.write(buffer, 0, read);
                }
                // Code 1 is reported only after the whole buffer has reached the file.
                task.report(1, null);
                written = true;
            } catch (FileNotFoundException e) {
                task.report(6, e);
                written = false;
            } catch (IOException e) {
                task.report(7, e);
                written = false;
            } finally {
                // The transcoded bytes and the entries are released on every outcome of the write.
                task.transcoded = null;
                task.profile = null;
            }
        }
        // Only a successful write saves the marker, so after any failure the next run tries again.
        if (written) {
            saveLastUpdateTime(packageInfo, filesDir);
        }
        // The flag passed to markDone is true only when a forced run actually wrote the file.
        ProfileStatus.markDone(context, written && force);
    }
}
