package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.state.ToggleableState;
import kotlin.jvm.internal.Reflection;
import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.material3.tokens.ShapeKeyTokens;
import androidx.compose.material3.tokens.TypographyKeyTokens;
import androidx.compose.material3.tokens.MotionSchemeKeyTokens;

import androidx.compose.runtime.CompositionContext;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.Job;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.os.Build;
import android.util.Log;
import android.view.View;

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
import java.security.SecureRandom;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.Executor;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.text.TextLinkStyles;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.LaunchedEffectImpl;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.coroutines.CoroutineContext;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.Alignment;
import kotlinx.coroutines.internal.Symbol;
import okhttp3.HttpUrl;
import androidx.compose.ui.text.AnnotatedString;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.unit.Density;

public abstract class ComposeHelpers {
    public static final float[] floatTable = new float[91];
    public static final ShapeKeyTokens cornerFullShape = ShapeKeyTokens.CornerFull;
    public static final float spacing8;
    public static final float thickness1;
    public static final ComposableLambda buttonContent;
    public static final ComposableLambda labelContent;
    public static final ComposableLambda labelContentSecondary;
    public static final ComposableLambda labelContentTertiary;
    public static final ComposableLambda buttonContentSecondary;
    public static final ComposableLambda labelContentQuaternary;
    public static final ComposableLambda iconContent;
    public static final ComposableLambda titleContent;
    public static final ComposableLambda iconContentSecondary;
    public static final ComposableLambda headerContent;
    public static final ComposableLambda actionContent;
    public static final ComposableLambda actionContentSecondary;
    public static final ComposableLambda actionContentTertiary;
    public static final ColorSchemeKeyTokens surfaceContainerHighColor;
    public static final float height568;
    public static final ShapeKeyTokens cornerExtraLargeShape;
    public static final float width360;
    public static final float height40;
    public static final ShapeKeyTokens cornerFullShapeAlias;
    public static final float width40;
    public static final TypographyKeyTokens bodyLargeStyle;
    public static final ColorSchemeKeyTokens primaryColor;
    public static final ColorSchemeKeyTokens onPrimaryColor;
    public static final float size40;
    public static final ColorSchemeKeyTokens primaryColorAlias;
    public static final float thickness1Alias;
    public static final ColorSchemeKeyTokens primaryColorSecondAlias;
    public static final ColorSchemeKeyTokens onSurfaceColor;
    public static final float height120;
    public static final ColorSchemeKeyTokens onSurfaceVariantColor;
    public static final TypographyKeyTokens headlineLargeStyle;
    public static final ColorSchemeKeyTokens onSurfaceVariantColorAlias;
    public static final TypographyKeyTokens labelLargeStyle;
    public static final ColorSchemeKeyTokens secondaryContainerColor;
    public static final ColorSchemeKeyTokens onSecondaryContainerColor;
    public static final float height128;
    public static final TypographyKeyTokens titleLargeStyle;
    public static final ColorSchemeKeyTokens onSurfaceVariantColorSecondAlias;
    public static final TypographyKeyTokens titleSmallStyle;
    public static final ColorSchemeKeyTokens onSurfaceColorAlias;
    public static final TypographyKeyTokens bodyLargeStyleAlias;
    public static final float size36;
    public static final float size72;
    public static final TypographyKeyTokens bodyLargeStyleSecondAlias;
    public static final ColorSchemeKeyTokens primaryColorThirdAlias;
    public static final ColorSchemeKeyTokens onPrimaryColorAlias;
    public static final ShapeKeyTokens cornerFullShapeSecondAlias;
    public static final ColorSchemeKeyTokens onSurfaceVariantColorThirdAlias;
    public static final ColorSchemeKeyTokens surfaceContainerLowColor;
    public static final float thickness1SecondAlias;
    public static final ShapeKeyTokens cornerMediumShape;
    public static final ColorSchemeKeyTokens surfaceColor;
    public static final float enabledAlpha;
    public static final float disabledAlpha;
    public static final float spacing8Alias;
    public static final float scaleOne;
    public static final float width3;
    public static final float scaleOneAlias;
    public static final FactoryLambda defaultFactory;
    public static final SharedFunction sharedFunction;
    public static final Symbol stateReg;
    public static final Symbol stateCompleted;
    public static final Symbol stateCancelled;
    public static final Symbol noResult;
    public static final Symbol paramClause0;
    public static final ShapeKeyTokens cornerFullShapeThirdAlias;
    public static final float margin8;
    public static final float margin24;
    public static final Object sentinel;
    public static final Object pendingSentinel;
    public static final Object closedSentinel;
    public static final Object emptySentinel;
    public static final Object doneSentinel;
    /**
     * Monitor for viewModelScope's get-or-create step.
     */
    public static final SharedFunction scopeLock;

    static {
        // Alias fields copy their base field, so each base must be assigned earlier in this block
        // than its aliases.
        spacing8 = 8.0F;
        thickness1 = 1.0F;
        ButtonContentLambda buttonLambda = new ButtonContentLambda((byte) 8);
        buttonContent = new ComposableLambdaImpl(75080066, false, buttonLambda);
        LabelContentLambda labelLambda = new LabelContentLambda((byte) 15);
        labelContent = new ComposableLambdaImpl(1104656794, false, labelLambda);
        LabelContentLambda labelLambdaSecondary = new LabelContentLambda((byte) 16);
        labelContentSecondary = new ComposableLambdaImpl(-1071259527, false, labelLambdaSecondary);
        LabelContentLambda labelLambdaTertiary = new LabelContentLambda((byte) 17);
        labelContentTertiary = new ComposableLambdaImpl(175442966, false, labelLambdaTertiary);
        ButtonContentLambda buttonLambdaSecondary = new ButtonContentLambda((byte) 9);
        buttonContentSecondary = new ComposableLambdaImpl(-1182927738, false, buttonLambdaSecondary);
        LabelContentLambda labelLambdaQuaternary = new LabelContentLambda((byte) 18);
        labelContentQuaternary = new ComposableLambdaImpl(1069668658, false, labelLambdaQuaternary);
        IconContentLambda iconLambda = new IconContentLambda((byte) 6);
        iconContent = new ComposableLambdaImpl(885076118, false, iconLambda);
        TitleContentLambda titleLambda = new TitleContentLambda((byte) 22);
        titleContent = new ComposableLambdaImpl(-286063483, false, titleLambda);
        IconContentLambda iconLambdaSecondary = new IconContentLambda((byte) 7);
        iconContentSecondary = new ComposableLambdaImpl(-360220916, false, iconLambdaSecondary);
        HeaderContentLambda headerLambda = new HeaderContentLambda((byte) 7);
        headerContent = new ComposableLambdaImpl(-72183599, false, headerLambda);
        ActionContentLambda actionLambda = new ActionContentLambda((byte) 23);
        actionContent = new ComposableLambdaImpl(640754418, false, actionLambda);
        ActionContentLambda actionLambdaSecondary = new ActionContentLambda((byte) 24);
        actionContentSecondary = new ComposableLambdaImpl(2042452059, false, actionLambdaSecondary);
        ActionContentLambda actionLambdaTertiary = new ActionContentLambda((byte) 25);
        actionContentTertiary = new ComposableLambdaImpl(1648295620, false, actionLambdaTertiary);
        surfaceContainerHighColor = ColorSchemeKeyTokens.SurfaceContainerHigh;
        height568 = 568.0F;
        cornerExtraLargeShape = ShapeKeyTokens.CornerExtraLarge;
        width360 = 360.0F;
        height40 = 40.0F;
        cornerFullShapeAlias = cornerFullShape;
        width40 = 40.0F;
        bodyLargeStyle = TypographyKeyTokens.BodyLarge;
        primaryColor = ColorSchemeKeyTokens.Primary;
        onPrimaryColor = ColorSchemeKeyTokens.OnPrimary;
        size40 = 40.0F;
        primaryColorAlias = primaryColor;
        thickness1Alias = 1.0F;
        primaryColorSecondAlias = primaryColorAlias;
        onSurfaceColor = ColorSchemeKeyTokens.OnSurface;
        height120 = 120.0F;
        onSurfaceVariantColor = ColorSchemeKeyTokens.OnSurfaceVariant;
        headlineLargeStyle = TypographyKeyTokens.HeadlineLarge;
        onSurfaceVariantColorAlias = onSurfaceVariantColor;
        labelLargeStyle = TypographyKeyTokens.LabelLarge;
        secondaryContainerColor = ColorSchemeKeyTokens.SecondaryContainer;
        onSecondaryContainerColor = ColorSchemeKeyTokens.OnSecondaryContainer;
        height128 = 128.0F;
        titleLargeStyle = TypographyKeyTokens.TitleLarge;
        onSurfaceVariantColorSecondAlias = onSurfaceVariantColorAlias;
        titleSmallStyle = TypographyKeyTokens.TitleSmall;
        onSurfaceColorAlias = onSurfaceColor;
        bodyLargeStyleAlias = bodyLargeStyle;
        size36 = 36.0F;
        size72 = 72.0F;
        bodyLargeStyleSecondAlias = bodyLargeStyleAlias;
        primaryColorThirdAlias = primaryColorSecondAlias;
        onPrimaryColorAlias = onPrimaryColor;
        cornerFullShapeSecondAlias = cornerFullShapeAlias;
        onSurfaceVariantColorThirdAlias = onSurfaceVariantColorSecondAlias;
        surfaceContainerLowColor = ColorSchemeKeyTokens.SurfaceContainerLow;
        thickness1SecondAlias = 1.0F;
        cornerMediumShape = ShapeKeyTokens.CornerMedium;
        surfaceColor = ColorSchemeKeyTokens.Surface;
        enabledAlpha = 1.0F;
        disabledAlpha = 0.38F;
        spacing8Alias = 8.0F;
        scaleOne = 1.0F;
        width3 = 3.0F;
        scaleOneAlias = 1.0F;
        defaultFactory = new FactoryLambda((byte) 29);
        sharedFunction = new SharedFunction((byte) 5);
        stateReg = new Symbol("STATE_REG");
        stateCompleted = new Symbol("STATE_COMPLETED");
        stateCancelled = new Symbol("STATE_CANCELLED");
        noResult = new Symbol("NO_RESULT");
        paramClause0 = new Symbol("PARAM_CLAUSE_0");
        cornerFullShapeThirdAlias = cornerFullShapeSecondAlias;
        margin8 = 8.0F;
        margin24 = 24.0F;
        // These objects are told apart only by identity, and each one is a distinct instance.
        sentinel = new Object();
        pendingSentinel = new Object();
        closedSentinel = new Object();
        emptySentinel = new Object();
        doneSentinel = new Object();
        scopeLock = new SharedFunction((byte) 23);
    }

    /**
     * Follows the base contexts of ContextWrapper chains until an Activity is found. Reaching any
     * other kind of context fails with a message. The getClass() calls throw NullPointerException
     * on a null context, including a null base context.
     */
    public static final Activity findActivity(Context context) {
        context.getClass();
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            Context baseContext = ((ContextWrapper) context).getBaseContext();
            baseContext.getClass();
            return findActivity(baseContext);
        }
        CommonLambdas.fail("Can't find activity from context");
        return null;
    }

    // The float is stored in the upper 32 bits.
    public static final float unpackFloat(long packed) {
        // The shift followed by the int cast keeps exactly the high 32 bits. Example:
        // 0x3F800000_00000003 unpacks to 1.0, and the flag bits in the low word are ignored here.
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    /**
     * Returns one scope per store. It is created on the first call and stored under a fixed key,
     * so later calls get the same instance.
     */
    public static final ScopeHolder viewModelScope(KeyedStore store) {
        store.getClass();
        ScopeHolder scope;
        // The lock makes the get-then-put step atomic. Without it, two threads could each create
        // and store their own scope.
        synchronized (scopeLock) {
            scope = (ScopeHolder) store.get("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY");
            if (scope == null) {
                CoroutineContext elements = EmptyElements.instance;
                // When no main dispatcher implementation is available, the exception is swallowed
                // and the scope is built on EmptyElements instead. A scope is still created.
                try {
                    TaskDispatcher dispatcher = DispatcherHolder.defaultDispatcher;
                    elements = MainDispatcherHolder.loader.immediate;
                } catch (MissingImplementationError | IllegalStateException e) {
                    // Falls back to the empty context.
                }
                // The chosen context is combined with a new job from JobFactory.supervisorJob().
                scope = new ScopeHolder(elements.plus(SupervisorKt.SupervisorJob(null)));
                store.put("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY", scope);
            }
        }
        return scope;
    }

    /**
     * Bit 1 of a packed value. comparePacked consults it only when both floats are non-negative.
     */
    public static final boolean hasSecondBit(long packed) {
        return (packed & 2L) != 0L;
    }

    /**
     * Bit 0 of a packed value. comparePacked sorts values with this bit set first.
     */
    public static final boolean hasFirstBit(long packed) {
        return (packed & 1L) != 0L;
    }

    /**
     * The callback element is appended after the modifiers already in the chain.
     */
    public static final Modifier attachCallback(Modifier modifier, DrawCallback callback) {
        return modifier.then(new CallbackElement(callback));
    }

    /**
     * The last-fired text is empty when the schedule never fired or when the formatter returns
     * null. The status is NeverFired without a timestamp, otherwise LastAttemptFailed or LastFired
     * depending on lastFailed. Parts are joined one per line, and runCount is shown as a decimal
     * string.
     */
    public static ScheduleUiItem toUiItem(ScheduleInfo info, Function1 formatter) {
        Long lastFiredAt = info.lastFiredAt;
        String lastFiredText;
        if (lastFiredAt == null || (lastFiredText = (String) formatter.invoke(lastFiredAt)) == null) {
            lastFiredText = "";
        }
        String start = info.start;
        String end = info.end;
        return new ScheduleUiItem(info.id, info.title, info.detail,
                CollectionUtils.joinToString(info.parts, "\n", null, null, null, 62),
                info.lastFiredAt == null ? FireStatus.NeverFired
                        : info.lastFailed ? FireStatus.LastAttemptFailed : FireStatus.LastFired,
                lastFiredText, String.valueOf(info.runCount), start, end,
                new ScheduleDetails(info.id, info.kind, info.title, info.parts, start, end, info.detail, info.extra));
    }

    /**
     * Stores lastUpdateTime as 8 big-endian bytes in the marker file that installProfile reads
     * back with readLong. The file name must match in both places. A failed write is ignored; a
     * missing or partial marker only causes another install on the next run.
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
     * Runs block against a fresh child writer, then appends its collected items to the parent as
     * one NamedGroup. Any writer other than TreeWriter fails.
     */
    public static final void appendNamedGroup(ContentWriter writer, String name, Function1 block) {
        if (writer instanceof TreeWriter) {
            TreeWriter tree = (TreeWriter) writer;
            RuntimeHelpers.checkArity(1, block);
            NodeList output = tree.output();
            TreeWriter child = tree.child();
            block.invoke(child);
            NodeList childOutput = child.output();
            NodeGroup group = new NodeGroup((ArrayList) childOutput.items);
            output.add(new NamedGroup(name, group));
            return;
        }
        CommonLambdas.fail("impossible");
    }

    /**
     * A new formatter is created per call because SimpleDateFormat is not thread-safe. UTC keeps
     * the calendar date of millis independent of the device time zone. The pattern gives an
     * unpadded day, the full month name in the default locale, and a four-digit year.
     */
    public static final String formatLongDate(long millis) {
        DateFormat format = new SimpleDateFormat("d MMMM yyyy", Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String formatted = format.format(new Date(millis));
        formatted.getClass();
        return formatted;
    }

    /**
     * Same UTC and per-call rules as formatLongDate. The pattern gives an abbreviated month, an
     * unpadded day, a comma and a four-digit year.
     */
    public static final String formatShortDate(long millis) {
        DateFormat format = new SimpleDateFormat("MMM d, yyyy", Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String formatted = format.format(new Date(millis));
        formatted.getClass();
        return formatted;
    }

    /**
     * Drops every \n and \r while keeping all other characters in order, so "a\r\nb" becomes "ab".
     * An empty input gives an empty result.
     */
    public static final String removeLineBreaks(String text) {
        StringBuilder builder = new StringBuilder();
        for (int index = 0; index < text.length(); index++) {
            char charAt = text.charAt(index);
            if (charAt != '\n' && charAt != '\r') {
                builder.append(charAt);
            }
        }
        return builder.toString();
    }

    /**
     * Copies the app's bundled baseline profile into this package's current-profile file, then
     * records the package's lastUpdateTime so later calls can skip the work. Setting force skips
     * the up-to-date check. Every early return after a reported failure calls
     * ProfileStatus.markDone first.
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
            // Without this PackageInfo there is no lastUpdateTime to compare against or to store,
            // so the run ends here.
            packageInfo = packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            listener.report(7, e);
            ProfileStatus.markDone(context, false);
            return;
        }
        File filesDir = context.getFilesDir();
        // With force set, the marker file is ignored and the profile is always rewritten.
        if (!force) {
            File marker = new File(filesDir, "profileinstaller_profileWrittenFor_lastUpdateTime.dat");
            boolean upToDate = false;
            if (marker.exists()) {
                // The marker holds one big-endian long written by saveLastUpdateTime. A short,
                // unreadable or different value counts as stale and leads to a reinstall.
                try (DataInputStream stream = new DataInputStream(new FileInputStream(marker))) {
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
        // Target file under the package's directory. The task keeps it as its write target.
        File profileFile = new File(new File("/data/misc/profiles/cur/0", packageName), "primary.prof");
        ProfileInstallTask task = new ProfileInstallTask(assets, executor, listener, apkName, profileFile);
        byte[] desiredVersion = (byte[]) task.desiredVersion;
        // A null desired version means the running SDK has no supported profile format. The SDK
        // level is reported and nothing is written.
        if (desiredVersion == null) {
            task.report(3, Build.VERSION.SDK_INT);
            ProfileStatus.markDone(context, false);
            return;
        }
        // The target must already be writable or be creatable here. A failed create and an
        // IOException end the run with the same report as a read-only file.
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
        // Set only once the target file is known to exist and be writable. The transcode and write
        // steps below refuse to run while it is false.
        task.deviceSupported = true;
        FileInputStream profileStream;
        try {
            // A missing asset is reported separately from other I/O errors. Either way
            // profileStream ends up null and no profile is loaded.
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
                // Header layout: 4 magic bytes that must equal profileMagic, then 4 version bytes
                // passed on to readProfile. A wrong magic surfaces as IllegalStateException and is
                // reported like any other parse failure, leaving profile null.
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
                // The stream is closed even when parsing throws. A failed close is reported but
                // does not discard a profile that was already parsed.
                try {
                    profileStream.close();
                } catch (IOException e) {
                    listener.report(7, e);
                }
            }
            task.profile = profile;
        }
        DexProfileData[] loaded = (DexProfileData[]) task.profile;
        // The metadata file is read only on SDK 31 and above, and only when the baseline profile
        // loaded. On success its result replaces task.profile, built from the loaded data and the
        // desired version.
        if (loaded != null && Build.VERSION.SDK_INT >= 31) {
            ProfileInstallTask withMetadata;
            try (FileInputStream metadataStream = task.openAsset(assets, "dexopt/baseline.profm")) {
                // A null stream leaves task.profile as the plain baseline data.
                if (metadataStream != null) {
                    if (!Arrays.equals(ProfileCodec.metadataMagic, StreamUtils.readBytes(metadataStream, 4))) {
                        throw new IllegalStateException("Invalid magic");
                    }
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
                // Bad metadata clears the profile entirely, so nothing is written. An I/O error
                // instead keeps the baseline-only profile.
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
        // Transcoding needs both parsed profile data and a desired version.
        if (profileData != null && version != null) {
            if (!task.deviceSupported) {
                CommonLambdas.fail("This device doesn't support aot. Did you call deviceSupportsAotProfile()?");
                return;
            }
            // Output layout: the same magic the asset had to start with, then the desired version,
            // then the body from writeProfile. When writeProfile returns false, transcoded stays
            // null and the write step below is skipped.
            try (ByteArrayOutputStream output = new ByteArrayOutputStream()) {
                output.write(magic);
                output.write(version);
                if (!ProfileCodec.writeProfile(output, version, profileData)) {
                    taskListener.report(5, null);
                } else {
                    task.transcoded = output.toByteArray();
                }
            } catch (IOException e) {
                taskListener.report(7, e);
            } catch (IllegalStateException e) {
                taskListener.report(8, e);
            }
            // Dropped after transcoding so the parsed data is not held during the file write.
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
            // The resources close in reverse order: lock, channel, output stream, then input.
            // FileChannel.tryLock returns null when another process holds a lock on the file. That
            // case becomes an IOException and is reported like any other write error.
            try (InputStream input = new ByteArrayInputStream(transcoded);
                 FileOutputStream output = new FileOutputStream((File) task.target);
                 FileChannel channel = output.getChannel();
                 FileLock lock = channel.tryLock()) {
                if (lock == null || !lock.isValid()) {
                    throw new IOException("Unable to acquire a lock on the underlying file channel.");
                }
                // Copies in 512-byte chunks until ByteArrayInputStream reports end of data with
                // -1.
                byte[] buffer = new byte[512];
                while (true) {
                    int read = input.read(buffer);
                    if (read <= 0) {
                        break;
                    }
                    output.write(buffer, 0, read);
                }
                task.report(1, null);
                written = true;
            } catch (FileNotFoundException e) {
                task.report(6, e);
                written = false;
            } catch (IOException e) {
                task.report(7, e);
                written = false;
            } finally {
                // Cleared on every outcome so the transcoded bytes are not kept after the attempt.
                task.transcoded = null;
                task.profile = null;
            }
        }
        // The marker is written only after a successful copy, so a failed run is tried again next
        // time.
        if (written) {
            saveLastUpdateTime(packageInfo, filesDir);
        }
        // The flag passed to markDone is true only when this call was forced and actually wrote
        // the file.
        ProfileStatus.markDone(context, written && force);
    }

    /**
     * A full-width row of divider, "or" label and divider. Both dividers have weight 1, so they
     * split the leftover width equally around the label.
     */
    public static final void orDivider(int changed, Composer composer) {
        composer.startRestartGroup(-941710577);
        // There are no parameters, so any set bit in changed counts as a possible change.
        if (composer.shouldExecute(changed != 0, changed & 1)) {
            Modifier fillWidth = SizeModifiers.fillMaxWidth;
            Alignment.Vertical centerVertically = LayoutConstants.centerVertically;
            MeasurePolicy rowPolicy = RowPolicies.create(Arrangements.rowArrangement, centerVertically, composer, 48);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = UiUtils.materialize(composer, fillWidth);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(NodeFactories.nodeConstructor);
            } else {
                composer.useNode();
            }
            ComposeNodeOps.set(LayoutConstants.setMeasurePolicy, composer, rowPolicy);
            ComposeNodeOps.set(LayoutConstants.setLocalMap, composer, localMap);
            Integer keyHash = hashCode;
            ComposeNodeOps.set(LayoutConstants.setKeyHash, composer, keyHash);
            ComposeNodeOps.updateKeyHash(composer);
            ComposeNodeOps.set(LayoutConstants.setModifier, composer, materialized);
            if (!(1.0F > 0.0)) {
                ArgumentChecks.fail("invalid weight; must be greater than zero");
            }
            UiUtils.divider(new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), 0.0F, 0L,
                    composer, 0, 6);
            String text = ResourceStrings.stringResource(dev.halim.shelfdroid.R.string.or, composer);
            Modifier padding = ModifierHelpers.padding(Modifier.Companion, 16.0F, 0.0F, 2);
            TextStyle style = ((TypeScale) composer.consume(TypeScaleLocals.localTypeScale)).labelStyle;
            TextComposables.text(text, padding, ((Palette) composer.consume(PaletteLocals.localPalette)).secondaryText,
                    0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 48, 0, 131064);
            if (!(1.0F > 0.0)) {
                ArgumentChecks.fail("invalid weight; must be greater than zero");
            }
            UiUtils.divider(new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), 0.0F, 0L,
                    composer, 0, 6);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope((Function2) new IntRestartLambda(changed, (byte) 6));
        }
    }

    /**
     * Each parameter owns a 3-bit slot in changed and dirty, starting at bit 1: checked in 1-3,
     * onCheckedChange in 4-6, modifier in 7-9, enabled in 10-12, colors in 13-15. A compared slot
     * gets 4, 32, 256, and so on when the value changed, and 2, 16, 128 when it did not. A slot
     * the caller already filled is used as given. Bits 4 and 8 of defaults mark modifier and
     * enabled as omitted.
     */
    public static final void toggle(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled,
            ToggleColors colors, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1406741137);
        int dirty;
        // The composer comparison runs only when the caller left the slot empty.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(checked) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onCheckedChange) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        Modifier actualModifier;
        // Omitted parameters set both bits of their slot (0x180, 0xc00) and are not compared.
        if (modifierDefault != 0) {
            dirty |= 0x180;
            actualModifier = modifier;
        } else if ((changed & 0x180) == 0) {
            actualModifier = modifier;
            dirty |= composer.changed(modifier) ? 256 : 128;
        } else {
            actualModifier = modifier;
        }
        int enabledDefault = defaults & 8;
        if (enabledDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(enabled) ? 2048 : 1024;
        }
        // The colors slot gets 0x2000 when the caller left it empty, and the slot above it is
        // always set to 0x30000.
        int dirtyAll = ((changed & 0x6000) == 0 ? dirty | 0x2000 : dirty) | 0x30000;
        ToggleColors actualColors;
        // Skipping is allowed only when bit 0 is clear and all six slots show their "same" bit:
        // 74898 = 2 + 16 + 128 + 1024 + 8192 + 65536.
        if (composer.shouldExecute((0x12493 & dirtyAll) != 74898, dirtyAll & 1)) {
            composer.startDefaults();
            int flags;
            // When defaults were already applied and remain valid, the caller's values are kept.
            // Otherwise an omitted modifier becomes EmptyModifier, an omitted enabled becomes
            // true, and colors come from defaultToggleColors.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // Clears the colors slot, bits 13-15, before the flags are forwarded.
                flags = dirtyAll & ~0xe000;
                actualColors = colors;
            } else {
                actualModifier = modifierDefault != 0 ? Modifier.Companion : actualModifier;
                enabled = enabledDefault != 0 ? true : enabled;
                actualColors = RuntimeHelpers.defaultToggleColors(composer);
                flags = dirtyAll & ~0xe000;
            }
            composer.endDefaults();
            // The stroke is 2 density units converted to pixels and floored. Example: a density of
            // 2.75 gives 5.5, which floors to 5.0 px.
            float strokeWidth = (float) Math.floor(
                    ((Density) composer.consume(CompositionLocals.density)).getDensity() * 2.0F);
            ToggleableState state = checked ? ToggleableState.On : ToggleableState.Off;
            Function0 onClick;
            // Without a change callback the toggle is not clickable. The other branch opens an
            // empty replace group so both outcomes keep distinct group keys.
            if (onCheckedChange != null) {
                composer.startReplaceGroup(2066152950);
                // The remembered click lambda is rebuilt when checked's slot reads 4 or the
                // callback's slot reads 32.
                int invalid = ((flags & 0xe) == 4 ? 1 : 0) | ((flags & 0x70) == 32 ? 1 : 0);
                Object remembered = composer.rememberedValue();
                if (invalid != 0 || remembered == Composer.Companion.getEmpty()) {
                    remembered = new ToggleClickLambda(onCheckedChange, checked, (byte) 1);
                    composer.updateRememberedValue(remembered);
                }
                onClick = (Function0) remembered;
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(2066218639);
                composer.endReplaceGroup();
                onClick = null;
            }
            // flags << 6 moves modifier, enabled and colors from bits 7-15 to bits 13-21, which
            // are toggleBox's slots for the same parameters. The mask 0x1ffe000 keeps bits 13-24
            // and drops checked and onCheckedChange, since toggleBox receives those as derived
            // state and onClick.
            toggleBox(state, onClick, new StrokeStyle(strokeWidth, 0.0F, 2, 0, null, 26),
                    new StrokeStyle(strokeWidth, 0.0F, 0, 0, null, 30), actualModifier, enabled, actualColors, composer,
                    flags << 6 & 0x1ffe000);
        } else {
            composer.skipToGroupEnd();
            actualColors = colors;
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope((Function2) new ToggleRestart(checked, onCheckedChange, actualModifier, enabled, actualColors,
                    changed, defaults, (byte) 0));
        }
    }

    /**
     * Slots: enabled in 1-3, state in 4-6, modifier in 7-9, colors in 10-12, checkStroke in 13-15,
     * borderStroke in 16-18. Draws the box, border and mark from animated progress and color
     * values.
     */
    public static final void toggleIndicator(boolean enabled, ToggleableState state, Modifier modifier,
            ToggleColors colors, StrokeStyle checkStroke, StrokeStyle borderStroke, Composer composer, int changed) {
        composer.startRestartGroup(-891330208);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(enabled) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(state.ordinal()) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(colors) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(checkStroke) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(borderStroke) ? 131072 : 65536;
        }
        if (composer.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
            // dirty >> 3 & 0xe hands the state slot to updateTransition as its first parameter
            // slot.
            StateTransition transition = ComposeCommon.updateTransition(state, null, composer, dirty >> 3 & 0xe, 2);
            MutableHolder target = transition.targetHolder;
            StateHolder current = transition.currentHolder;
            AnimSpec spec = StateUtils.motionSpec(MotionSchemeKeyTokens.DefaultSpatial, composer);
            FloatConverter converter = RuntimeHelpers.floatConverter;
            ToggleableState currentState = (ToggleableState) current.read();
            composer.startReplaceGroup(-768316570);
            // Check progress by state ordinal: ordinal 1 maps to 0, ordinals 0 and 2 map to 1, and
            // any other ordinal fails through noBranch. The target block below repeats this
            // mapping, and the two must stay in step.
            int currentOrdinal = currentState.ordinal();
            float currentCheck;
            if (currentOrdinal != 0) {
                if (currentOrdinal == 1) {
                    currentCheck = 0.0F;
                } else {
                    if (currentOrdinal != 2) {
                        WhenErrors.noBranch();
                        return;
                    }
                    currentCheck = 1.0F;
                }
            } else {
                currentCheck = 1.0F;
            }
            composer.endReplaceGroup();
            Float initialCheck = currentCheck;
            ToggleableState targetState = (ToggleableState) target.getValue();
            composer.startReplaceGroup(-768316570);
            int targetOrdinal = targetState.ordinal();
            float targetCheck;
            if (targetOrdinal != 0) {
                if (targetOrdinal == 1) {
                    targetCheck = 0.0F;
                } else {
                    if (targetOrdinal != 2) {
                        WhenErrors.noBranch();
                        return;
                    }
                    targetCheck = 1.0F;
                }
            } else {
                targetCheck = 1.0F;
            }
            composer.endReplaceGroup();
            Float finalCheck = targetCheck;
            TransitionSegment segment = transition.segment();
            composer.startReplaceGroup(1780794470);
            Object initial = segment.initialState();
            ToggleableState off = ToggleableState.Off;
            // A change from a state other than Off into Off snaps with SnapAnimation(100). Every
            // other change uses the motion spec.
            AnimSpec checkSpec = initial == off || segment.targetState() != off ? spec : new SnapAnimation(100);
            composer.endReplaceGroup();
            TransitionValue checkProgress = ComposeCommon.createAnimation(transition, initialCheck, finalCheck,
                    checkSpec, converter, composer, 0);
            ToggleableState currentCenterState = (ToggleableState) current.read();
            composer.startReplaceGroup(1840054703);
            int currentCenterOrdinal = currentCenterState.ordinal();
            float currentCenter;
            // Center progress: ordinals 0 and 1 give 0, ordinal 2 gives 1. The target block below
            // must match.
            if (currentCenterOrdinal != 0 && currentCenterOrdinal != 1) {
                if (currentCenterOrdinal != 2) {
                    WhenErrors.noBranch();
                    return;
                }
                currentCenter = 1.0F;
            } else {
                currentCenter = 0.0F;
            }
            composer.endReplaceGroup();
            Float initialCenter = currentCenter;
            ToggleableState targetCenterState = (ToggleableState) target.getValue();
            composer.startReplaceGroup(1840054703);
            int targetCenterOrdinal = targetCenterState.ordinal();
            float targetCenter = 0.0F;
            if (targetCenterOrdinal != 0 && targetCenterOrdinal != 1) {
                if (targetCenterOrdinal != 2) {
                    WhenErrors.noBranch();
                    return;
                }
                targetCenter = 1.0F;
            }
            composer.endReplaceGroup();
            Float finalCenter = targetCenter;
            TransitionSegment centerSegment = transition.segment();
            composer.startReplaceGroup(630790831);
            // Leaving Off uses instantSpec, entering Off snaps, and anything else keeps the motion
            // spec. Reassigning spec is safe because the check animation already captured its own
            // spec.
            if (centerSegment.initialState() == off) {
                spec = AnimationSpecs.instantSpec();
            } else if (centerSegment.targetState() == off) {
                spec = new SnapAnimation(100);
            }
            composer.endReplaceGroup();
            TransitionValue centerProgress = ComposeCommon.createAnimation(transition, initialCenter, finalCenter, spec,
                    converter, composer, 0);
            Object cacheValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (cacheValue == empty) {
                cacheValue = new CheckDrawCache();
                composer.updateRememberedValue(cacheValue);
            }
            CheckDrawCache cache = (CheckDrawCache) cacheValue;
            colors.getClass();
            // The mark color animates between markOffColor for Off and markOnColor for every other
            // state.
            State markColor = ColorAnimation.animateColor(state == off ? colors.markOffColor : colors.markOnColor,
                    ToggleColors.colorSpec(state, composer), composer);
            long boxColor;
            // When enabled, ordinal 1 uses the off color and ordinals 0 and 2 the on color. When
            // disabled, ordinal 0 uses the on color, 1 the off color and 2 the indeterminate
            // color, each from its own disabled field.
            if (enabled) {
                int ordinal = state.ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        boxColor = colors.boxOffColor;
                    } else {
                        if (ordinal != 2) {
                            WhenErrors.noBranch();
                            return;
                        }
                        boxColor = colors.boxOnColor;
                    }
                } else {
                    boxColor = colors.boxOnColor;
                }
            } else {
                int ordinal = state.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            WhenErrors.noBranch();
                            return;
                        }
                        boxColor = colors.boxDisabledIndeterminateColor;
                    } else {
                        boxColor = colors.boxDisabledOffColor;
                    }
                } else {
                    boxColor = colors.boxDisabledOnColor;
                }
            }
            State animatedBox;
            // Disabled colors are held without animation. Each branch has its own group key, so
            // toggling enabled never mixes up the remembered values of the two branches.
            if (enabled) {
                composer.startReplaceGroup(496051715);
                animatedBox = ColorAnimation.animateColor(boxColor, ToggleColors.colorSpec(state, composer), composer);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(496141925);
                animatedBox = StateFactory.rememberUpdated(new ColorValue(boxColor), composer);
                composer.endReplaceGroup();
            }
            long borderColor;
            if (enabled) {
                int ordinal = state.ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        borderColor = colors.borderOffColor;
                    } else {
                        if (ordinal != 2) {
                            WhenErrors.noBranch();
                            return;
                        }
                        borderColor = colors.borderOnColor;
                    }
                } else {
                    borderColor = colors.borderOnColor;
                }
            } else {
                int ordinal = state.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            WhenErrors.noBranch();
                            return;
                        }
                        borderColor = colors.borderDisabledIndeterminateColor;
                    } else {
                        borderColor = colors.borderDisabledOffColor;
                    }
                } else {
                    borderColor = colors.borderDisabledOnColor;
                }
            }
            State animatedBorder;
            if (enabled) {
                composer.startReplaceGroup(633231558);
                animatedBorder = ColorAnimation.animateColor(borderColor, ToggleColors.colorSpec(state, composer),
                        composer);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(633321768);
                animatedBorder = StateFactory.rememberUpdated(new ColorValue(borderColor), composer);
                composer.endReplaceGroup();
            }
            // The caller's modifier is wrapped to content size, centered, and then fixed at 20
            // units.
            Modifier sized = SizeModifiers.size(SizeModifiers.wrapContentSize(modifier, LayoutConstants.center, 2),
                    20.0F);
            // The draw lambda is rebuilt when any animated state object or either stroke changes,
            // and kept otherwise.
            boolean drawChanged = composer.changed(animatedBox) | composer.changed(animatedBorder)
                    | composer.changedInstance(borderStroke) | composer.changed(markColor)
                    | composer.changed(checkProgress) | composer.changed(centerProgress)
                    | composer.changedInstance(checkStroke);
            Object drawValue = composer.rememberedValue();
            if (drawChanged || drawValue == empty) {
                CheckboxDrawLambda draw = new CheckboxDrawLambda(animatedBox, animatedBorder, borderStroke, markColor,
                        checkProgress, centerProgress, checkStroke, cache);
                composer.updateRememberedValue(draw);
                drawValue = draw;
            }
            DrawingHelpers.canvas(sized, (Function1) drawValue, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope((Function2) new IndicatorRestart(enabled, state, modifier, colors, checkStroke, borderStroke,
                    changed));
        }
    }

    /**
     * Slots: onDismiss in 1-3, position in 4-6. content is not compared; it is read through
     * rememberUpdated, so the popup composition always sees the latest content.
     */
    public static final void popup(Function0 onDismiss, PopupPosition position, ComposableLambda content,
            Composer composer, int changed) {
        composer.startRestartGroup(826668973);
        int dirty = changed | (composer.changedInstance(onDismiss) ? 4 : 2) | (composer.changed(position) ? 32 : 16);
        // 146 = 2 + 16 + 128: bit 0 clear and both slots show "same".
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            View view = (View) composer.consume(AndroidLocals.localView);
            Density density = (Density) composer.consume(CompositionLocals.density);
            LayoutOrientation direction = (LayoutOrientation) composer.consume(CompositionLocals.layoutDirection);
            CompositionContext parent = CompositionHelpers.currentParent(composer);
            State currentContent = StateFactory.rememberUpdated(content, composer);
            Object[] inputs = new Object[0];
            Object idFactory = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (idFactory == empty) {
                idFactory = new IdFactoryLambda((byte) 8);
                composer.updateRememberedValue(idFactory);
            }
            // The popup id is kept with rememberSaveable, so it survives recreation of the
            // surrounding state.
            UUID popupId = (UUID) StateUtils.rememberSaveable(inputs, (Function0) idFactory, composer, 48);
            position.getClass();
            boolean viewChanged = composer.changed(view) | composer.changed(density);
            boolean hostChanged = composer.changed(2) | viewChanged | composer.changed(null);
            Object hostValue = composer.rememberedValue();
            // A new host is built when the view or density changes. Its composition is created at
            // once under the current parent context, so values from the enclosing composition
            // reach the popup content.
            if (hostChanged || hostValue == empty) {
                PopupHost created = new PopupHost(onDismiss, position, view, direction, density, popupId);
                PopupContentLambda body = new PopupContentLambda(currentContent, (byte) 1);
                ComposableLambda block = new ComposableLambdaImpl(-1338939603, true, body);
                PopupLayout layout = created.layout;
                layout.setParentCompositionContext(parent);
                layout.content.setValue(block);
                layout.shouldCreate = true;
                layout.createComposition();
                composer.updateRememberedValue(created);
                hostValue = created;
            }
            PopupHost host = (PopupHost) hostValue;
            boolean hostInstanceChanged = composer.changedInstance(host);
            Object disposeValue = composer.rememberedValue();
            // The disposal effect is keyed on the host, so a replaced host gets disposed.
            if (hostInstanceChanged || disposeValue == empty) {
                disposeValue = new DisposeLambda(host, (byte) 0);
                composer.updateRememberedValue(disposeValue);
            }
            RuntimeHelpers.disposableEffect(host, (Function1) disposeValue, composer);
            // The update lambda is rebuilt when the host, onDismiss (slot value 4), position (slot
            // value 32) or the layout direction changes. It runs as a side effect.
            boolean updateChanged = composer.changedInstance(host) | (dirty & 0xe) == 4 | (dirty & 0x70) == 32
                    | composer.changed(direction.ordinal());
            Object updateValue = composer.rememberedValue();
            if (updateChanged || updateValue == empty) {
                updateValue = new PopupUpdateLambda(host, onDismiss, position, direction, (byte) 1);
                composer.updateRememberedValue(updateValue);
            }
            RuntimeHelpers.sideEffect((Function0) updateValue, composer);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope((Function2) new MultiArgLambda(onDismiss, position, content, changed, (byte) 8));
        }
    }

    /**
     * Slots: modifier in 1-3, content in 4-6. The measure policy from DefaultPolicies is
     * remembered once.
     */
    public static final void simpleBox(Modifier modifier, Callback2 content, Composer composer, int changed) {
        composer.startRestartGroup(1090521195);
        int dirty = (composer.changed(modifier) ? 4 : 2) | changed | (composer.changedInstance(content) ? 32 : 16);
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Object policyValue = composer.rememberedValue();
            if (policyValue == Composer.Companion.getEmpty()) {
                policyValue = DefaultPolicies.boxPolicy;
                composer.updateRememberedValue(policyValue);
            }
            MeasurePolicy policy = (MeasurePolicy) policyValue;
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = UiUtils.materialize(composer, modifier);
            ComposeUiNode.Companion.getClass();
            // Reduces to passing content its own slot: content receives (dirty >> 3) & 0xe.
            // Example: a content slot of 32 becomes 4, and 16 becomes 2.
            int flags = (dirty << 3 & 0x70 | (dirty >> 3 & 0xe | 0x180)) << 6 & 0x380 | 6;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(NodeFactories.nodeConstructor);
            } else {
                composer.useNode();
            }
            ComposeNodeOps.set(LayoutConstants.setMeasurePolicy, composer, policy);
            ComposeNodeOps.set(LayoutConstants.setLocalMap, composer, localMap);
            Integer keyHash = hashCode;
            ComposeNodeOps.set(LayoutConstants.setKeyHash, composer, keyHash);
            ComposeNodeOps.updateKeyHash(composer);
            ComposeNodeOps.set(LayoutConstants.setModifier, composer, materialized);
            content.invoke(composer, flags >> 6 & 0xe);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope((Function2) new PairArgLambda((byte) 1, changed, modifier, content));
        }
    }

    /**
     * Edits go to a no-op callback, so the field text follows value only. Taps anywhere on the
     * full-width field go through the remembered click lambda.
     */
    public static final void readOnlyField(String label, String value, Function0 onClick, Function0 onTrailing,
            Composer composer, int changed) {
        composer.startRestartGroup(1563228267);
        int dirty = changed | (composer.changed(label) ? 4 : 2) | (composer.changed(value) ? 32 : 16)
                | (composer.changedInstance(onTrailing) ? 2048 : 1024);
        // 1170 = 2 + 16 + 128 + 1024: the "same" bit of four slots with bit 0 clear.
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            Modifier fillWidth = SizeModifiers.fillMaxWidth;
            Object clickValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (clickValue == empty) {
                clickValue = new ActionLambda(onClick, (byte) 18);
                composer.updateRememberedValue(clickValue);
            }
            Modifier clickable = UiUtils.clickable(fillWidth, false, null, null, (Function0) clickValue, 15);
            Object changeValue = composer.rememberedValue();
            if (changeValue == empty) {
                changeValue = new NoOpLambda((byte) 0);
                composer.updateRememberedValue(changeValue);
            }
            TextFields.outlinedField(value, (Function1) changeValue, clickable, false, true, null,
                    ModifierHelpers.composableBlock(-814652527, new LabelLambda(label, (byte) 22), composer), null,
                    ModifierHelpers.composableBlock(826107348, new FieldLambda(value, onClick, onTrailing, label),
                            composer),
                    null, null, false, null, null, null, false, 0, 0, null, null, composer,
                    dirty >> 3 & 0xe | 0x30186030, 0, 8388008);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope((Function2) new FieldLambda(label, value, onClick, onTrailing, changed, (byte) 2));
        }
    }

    /**
     * onClear is null-checked before the restart group opens. Bit 2 of defaults omits range, which
     * is replaced by new DateRange(15, false). Bit 0x10 omits onApply, which is replaced by a
     * remembered no-op.
     */
    public static final void dateRangeFilter(boolean visible, DateRange range, Function0 onClear, Function0 onDismiss,
            Function1 onApply, Composer composer, int changed, int defaults) {
        onClear.getClass();
        composer.startRestartGroup(1362356423);
        int dirty = (changed & 6) == 0 ? (composer.changed(visible) ? 4 : 2) | changed : changed;
        int rangeFlag;
        DateRange actualRange;
        if ((defaults & 2) == 0) {
            actualRange = range;
            if (composer.changedInstance(range)) {
                rangeFlag = 32;
            } else {
                rangeFlag = 16;
            }
        } else {
            actualRange = range;
            rangeFlag = 16;
        }
        int dirtyAll = dirty | rangeFlag;
        int applyDefault = defaults & 0x10;
        Function1 actualApply;
        if (applyDefault != 0) {
            dirtyAll |= 0x6000;
            actualApply = onApply;
        } else if ((changed & 0x6000) == 0) {
            actualApply = onApply;
            dirtyAll |= composer.changedInstance(onApply) ? 16384 : 8192;
        } else {
            actualApply = onApply;
        }
        // 9362 = 2 + 16 + 128 + 1024 + 8192: the "same" bit of five slots.
        if (composer.shouldExecute((dirtyAll & 0x2493) != 9362, dirtyAll & 1)) {
            composer.startDefaults();
            Object empty = Composer.Companion.getEmpty();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // A defaulted range has its slot, bits 4-6, cleared so its value is not reported
                // as coming from the caller.
                if ((defaults & 2) != 0) {
                    dirtyAll &= ~0x70;
                }
            } else {
                if ((defaults & 2) != 0) {
                    actualRange = new DateRange(15, false);
                    dirtyAll &= ~0x70;
                }
                if (applyDefault != 0) {
                    Object noOp = composer.rememberedValue();
                    if (noOp == empty) {
                        noOp = new NoOpCallbackLambda((byte) 29);
                        composer.updateRememberedValue(noOp);
                    }
                    actualApply = (Function1) noOp;
                }
            }
            composer.endDefaults();
            Object pickerValue = composer.rememberedValue();
            if (pickerValue == empty) {
                pickerValue = StateFactory.mutableState(Boolean.FALSE);
                composer.updateRememberedValue(pickerValue);
            }
            MutableState showPicker = (MutableState) pickerValue;
            boolean pickerVisible = (Boolean) showPicker.getValue();
            Long start = actualRange.start;
            Long end = actualRange.end;
            Object dismissValue = composer.rememberedValue();
            if (dismissValue == empty) {
                dismissValue = new DismissLambda(showPicker, (byte) 1);
                composer.updateRememberedValue(dismissValue);
            }
            Function0 dismissPicker = (Function0) dismissValue;
            // The confirm lambda is rebuilt only when onApply's slot reads 16384, meaning changed.
            int applyInvalid = (dirtyAll & 0xe000) == 16384 ? 1 : 0;
            Object confirmValue = composer.rememberedValue();
            if (applyInvalid != 0 || confirmValue == empty) {
                confirmValue = new ConfirmLambda(actualApply, showPicker, (byte) 1);
                composer.updateRememberedValue(confirmValue);
            }
            // The picker dialog is composed on every pass. It returns early by itself while
            // pickerVisible is false.
            dateRangePickerDialog(pickerVisible, start, end, dismissPicker, (Callback2) confirmValue, composer, 3072);
            if (visible) {
                composer.startReplaceGroup(-1479892269);
                Object dismissDialog = composer.rememberedValue();
                if (dismissDialog == empty) {
                    dismissDialog = new ActionLambda(onDismiss, (byte) 19);
                    composer.updateRememberedValue(dismissDialog);
                }
                ComposeCommon.alertDialog((Function0) dismissDialog,
                        ModifierHelpers.composableBlock(2079614554, new IconLambda(onClear, (byte) 9), composer), null,
                        ModifierHelpers.composableBlock(731480984, new PairArgLambda(actualApply, onDismiss, (byte) 18),
                                composer),
                        DialogSingletons.titleContent,
                        ModifierHelpers.composableBlock(-1290719371,
                                new MultiArgLambda(actualRange, actualApply, showPicker, (byte) 0), composer),
                        null, 0L, 0L, 0L, 0L, null, composer, 1772592, 16276);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1476809381);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restart receives the resolved range and onApply rather than the caller's raw
            // values.
            restartScope.updateScope((Function2) new FilterRestart(visible, actualRange, onClear, onDismiss, actualApply, changed,
                    defaults));
        }
    }

    /**
     * messageHost and onLoggedIn are null-checked before the group opens. The model is resolved
     * from the current ViewModelStoreOwner, with a creation callback that carries args.
     */
    public static final void loginScreen(LoginArgs args, ConnectionViewModel viewModel, MessageHost messageHost,
            Function0 onLoggedIn, Function0 onOpenSettings, Composer composer, int changed) {
        messageHost.getClass();
        onLoggedIn.getClass();
        composer.startRestartGroup(1987713616);
        int dirty = changed | (composer.changed(args) ? 4 : 2) | 0x10
                | (composer.changedInstance(onLoggedIn) ? 2048 : 1024)
                | (composer.changedInstance(onOpenSettings) ? 16384 : 8192);
        ConnectionViewModel restartViewModel;
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            composer.startDefaults();
            Object empty = Composer.Companion.getEmpty();
            int flags;
            ConnectionViewModel model;
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                flags = dirty & ~0x70;
                model = viewModel;
            } else {
                int argsInvalid = (dirty & 0xe ^ 6) > 4 && composer.changed(args) || (dirty & 6) == 4 ? 1 : 0;
                Object callbackValue = composer.rememberedValue();
                if (argsInvalid != 0 || callbackValue == empty) {
                    callbackValue = new ViewModelArgsLambda(args, (byte) 17);
                    composer.updateRememberedValue(callbackValue);
                }
                Function1 creationCallback = (Function1) callbackValue;
                ViewModelStoreOwner owner = ViewModelStoreOwners.current(composer);
                // A missing owner is fatal here.
                if (owner == null) {
                    CommonLambdas.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                ViewModelProvider.Factory factory = LayoutHelpers.rememberFactory(OwnerUtils.factoryOf(owner), composer);
                CreationExtras extras = OwnerUtils.withCallback(OwnerUtils.extrasOf(owner), creationCallback);
                model = (ConnectionViewModel) ComposeNodeOps.resolveViewModel(Reflection.getOrCreateKotlinClass(ConnectionViewModel.class),
                        owner, factory, extras, composer);
                flags = dirty & ~0x70;
            }
            composer.endDefaults();
            // state follows model.state, and the reads below always see its current value.
            State state = FlowStates.collectAsState(model.stateFlow, composer);
            Object scopeValue = composer.rememberedValue();
            if (scopeValue == empty) {
                scopeValue = RuntimeHelpers.createScope(composer);
                composer.updateRememberedValue(scopeValue);
            }
            CoroutineScope scope = (CoroutineScope) scopeValue;
            ProvidableCompositionLocal localContext = AndroidLocals.localContext;
            Context context = (Context) composer.consume(localContext);
            boolean contextChanged = composer.changed(context);
            Object helperValue = composer.rememberedValue();
            if (contextChanged || helperValue == empty) {
                helperValue = new ContextHelper(context);
                composer.updateRememberedValue(helperValue);
            }
            ContextHelper helper = (ContextHelper) helperValue;
            boolean modelChanged = composer.changedInstance(model);
            Object sinkValue = composer.rememberedValue();
            if (modelChanged || sinkValue == empty) {
                sinkValue = new EventSinkLambda(model, (byte) 26);
                composer.updateRememberedValue(sinkValue);
            }
            Callback2 permissionCallback = (Callback2) sinkValue;
            permissionCallback.getClass();
            State currentCallback = StateFactory.rememberUpdated(permissionCallback, composer);
            Context activityContext = (Context) composer.consume(localContext);
            boolean activityContextChanged = composer.changed(activityContext);
            Object activityValue = composer.rememberedValue();
            if (activityContextChanged || activityValue == empty) {
                // The Activity is remembered per context and looked up again when the context
                // changes. findActivity fails when the context chain contains no Activity.
                activityValue = findActivity(activityContext);
                composer.updateRememberedValue(activityValue);
            }
            Activity activity = (Activity) activityValue;
            PermissionContract contract = new PermissionContract((byte) 1);
            boolean resultChanged = composer.changedInstance(activity) | composer.changed(currentCallback);
            Object resultValue = composer.rememberedValue();
            if (resultChanged || resultValue == empty) {
                resultValue = new PermissionResultLambda(activity, currentCallback, (byte) 14);
                composer.updateRememberedValue(resultValue);
            }
            ManagedActivityResultLauncher launcher = ModifierHelpers.rememberLauncher(contract, (Function1) resultValue, composer);
            boolean requesterContextChanged = composer.changed(activityContext);
            boolean requesterChanged = composer.changed(activity) | requesterContextChanged | composer.changed(launcher);
            Object requesterValue = composer.rememberedValue();
            // The requester is rebuilt when the activity, the context or the launcher changes.
            if (requesterChanged || requesterValue == empty) {
                requesterValue = new PermissionRequester(
                        new RequestLambda(activityContext, currentCallback, launcher, (byte) 20),
                        new SettingsLambda(activityContext, (byte) 2));
                composer.updateRememberedValue(requesterValue);
            }
            PermissionRequester requester = (PermissionRequester) requesterValue;
            FocusManager focusController = (FocusManager) composer.consume(CompositionLocals.focusManager);
            LoadState loadState = ((LoginState) state.getValue()).loadState;
            // The login effect is keyed on loadState, so it restarts whenever the load state
            // changes. Its lambda is rebuilt when state, scope, model or focus changes, or when
            // onLoggedIn's slot reads 2048.
            boolean effectChanged = composer.changed(state) | composer.changedInstance(scope)
                    | composer.changedInstance(model) | composer.changedInstance(focusController)
                    | (flags & 0x1c00) == 2048;
            Object loginEffect = composer.rememberedValue();
            if (effectChanged || loginEffect == empty) {
                loginEffect = new LoginEffectLambda(model, focusController, onLoggedIn, state, scope, messageHost, null);
                composer.updateRememberedValue(loginEffect);
            }
            RuntimeHelpers.launchedEffect((Callback2) loginEffect, composer, loadState);
            boolean permissionChanged = composer.changedInstance(model) | composer.changedInstance(focusController)
                    | (flags & 0xe000) == 16384 | composer.changedInstance(helper) | composer.changed(requester);
            Object permissionEffect = composer.rememberedValue();
            if (permissionChanged || permissionEffect == empty) {
                permissionEffect = new PermissionEffectLambda(model, focusController, onOpenSettings, helper, requester,
                        null, (byte) 3);
                composer.updateRememberedValue(permissionEffect);
            }
            Callback2 permissionTask = (Callback2) permissionEffect;
            CoroutineContext effectContext = composer.getApplyCoroutineContext();
            boolean taskChanged = composer.changed(model) | composer.changed(helper) | composer.changed(requester);
            Object taskValue = composer.rememberedValue();
            if (taskChanged || taskValue == empty) {
                taskValue = new LaunchedEffectImpl(effectContext, permissionTask);
                composer.updateRememberedValue(taskValue);
            }
            LaunchedEffectImpl task = (LaunchedEffectImpl) taskValue;
            LoginState value = (LoginState) state.getValue();
            SettingsLambda openSettings = requester.openSettings;
            boolean referenceChanged = composer.changedInstance(model);
            Object eventValue = composer.rememberedValue();
            if (referenceChanged || eventValue == empty) {
                // A reference to model.onEvent, remembered per model instance so that loginContent
                // receives the same callback across recompositions.
                eventValue = new FunctionRef(1, model, ConnectionViewModel.class, "onEvent",
                        "onEvent(Ldev/example/shelfdroid/core/data/screen/login/LoginEvent;)V", 0, (byte) 27);
                composer.updateRememberedValue(eventValue);
            }
            LoginComposables.loginContent(value, focusController, "audiobookshelf://oauth", openSettings,
                    (Function1) (ReferenceBase) eventValue, composer, 384, 0);
            restartViewModel = model;
        } else {
            composer.skipToGroupEnd();
            restartViewModel = viewModel;
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope((Function2) new ScreenRestart(args, restartViewModel, messageHost, onLoggedIn,
                    onOpenSettings, changed, (byte) 4));
        }
    }

    /**
     * Sheet data lives in remembered state, so the sheet keeps its last contents between passes.
     * The empty view and the list each have their own visibility animation, keyed on opposite
     * tests of sessions.isEmpty().
     */
    public static final void openSessionContent(OpenSessionState state, Function1 onEvent, Composer composer,
            int changed) {
        composer.startRestartGroup(-945808972);
        int dirty = (composer.changedInstance(state) ? 4 : 2) | changed | (composer.changedInstance(onEvent) ? 32 : 16);
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            Object scopeValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (scopeValue == empty) {
                scopeValue = RuntimeHelpers.createScope(composer);
                composer.updateRememberedValue(scopeValue);
            }
            CoroutineScope scope = (CoroutineScope) scopeValue;
            SheetState sheet = Sheets.rememberSheet(6, 2, composer);
            Object sheetValue = composer.rememberedValue();
            if (sheetValue == empty) {
                sheetValue = StateFactory.mutableState(new SessionSheetData());
                composer.updateRememberedValue(sheetValue);
            }
            MutableState sheetData = (MutableState) sheetValue;
            SessionSheets.sessionSheet(sheet, (SessionSheetData) sheetData.getValue(),
                    ModifierHelpers.composableBlock(-1605758851, new ContentLambda(scope, onEvent, sheetData, sheet),
                            composer),
                    composer, 384);
            Modifier fillSize = SizeModifiers.fillMaxSize;
            MeasurePolicy policy = ColumnPolicies.create(Arrangements.centeredArrangement, LayoutConstants.start,
                    composer, 6);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = UiUtils.materialize(composer, fillSize);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(NodeFactories.nodeConstructor);
            } else {
                composer.useNode();
            }
            ComposeNodeOps.set(LayoutConstants.setMeasurePolicy, composer, policy);
            ComposeNodeOps.set(LayoutConstants.setLocalMap, composer, localMap);
            Integer keyHash = hashCode;
            ComposeNodeOps.set(LayoutConstants.setKeyHash, composer, keyHash);
            ComposeNodeOps.updateKeyHash(composer);
            ComposeNodeOps.set(LayoutConstants.setModifier, composer, materialized);
            LoadState loadState = state.loadState;
            List sessions = state.sessions;
            ComposeCommon.loadingOverlay(loadState instanceof LoadingState, DrawingHelpers.loadingContent, composer,
                    48);
            VisibilityAnimations.animatedVisibility(sessions.isEmpty(), null, null, null, null,
                    DrawingHelpers.emptyContent, composer, 1572870);
            VisibilityAnimations.animatedVisibility(!sessions.isEmpty(), null, null, null, null,
                    ModifierHelpers.composableBlock(-1224391089,
                            new SessionListLambda(state, scope, sheet, sheetData, (byte) 5), composer),
                    composer, 1572870);
            Spacers.spacerThenEnd(Modifier.Companion, 16.0F, composer, true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope((Function2) new SessionRestart((byte) 12, changed, state, onEvent));
        }
    }

    /**
     * No parameter is compared here; the slot constant 2 marks the view model as unchanged.
     */
    public static final void openSessionScreen(OpenSessionViewModel viewModel, MessageHost messageHost,
            Composer composer, int changed) {
        messageHost.getClass();
        composer.startRestartGroup(-20510191);
        int dirty = changed | 2;
        OpenSessionViewModel model;
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                model = viewModel;
            } else {
                ViewModelStoreOwner owner = ViewModelStoreOwners.current(composer);
                if (owner == null) {
                    CommonLambdas.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                ViewModelProvider.Factory factory = LayoutHelpers.rememberFactory(OwnerUtils.factoryOf(owner), composer);
                CreationExtras extras = OwnerUtils.extrasOf(owner);
                model = (OpenSessionViewModel) ComposeNodeOps.resolveViewModel(
                        Reflection.getOrCreateKotlinClass(OpenSessionViewModel.class), owner, factory, extras, composer);
            }
            composer.endDefaults();
            State state = FlowStates.collectAsState(model.state, composer);
            OpenSessionState value = (OpenSessionState) state.getValue();
            boolean modelChanged = composer.changedInstance(model);
            Object eventValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (modelChanged || eventValue == empty) {
                eventValue = new EventRef(1, model, OpenSessionViewModel.class, "onEvent",
                        "onEvent(Ldev/example/shelfdroid/core/ui/screen/opensession/OpenSessionEvent;)V", 0, (byte) 2);
                composer.updateRememberedValue(eventValue);
            }
            openSessionContent(value, (Function1) (ReferenceBase) eventValue, composer, 0);
            Object scopeValue = composer.rememberedValue();
            if (scopeValue == empty) {
                scopeValue = RuntimeHelpers.createScope(composer);
                composer.updateRememberedValue(scopeValue);
            }
            CoroutineScope scope = (CoroutineScope) scopeValue;
            String notFound = ResourceStrings.formattedStringResource(dev.halim.shelfdroid.R.string.args_not_found,
                    new Object[]{ResourceStrings.pluralResource(dev.halim.shelfdroid.R.plurals.plurals_open_session, 1,
                            composer)},
                    composer);
            SessionEvent event = ((OpenSessionState) state.getValue()).event;
            boolean effectChanged = composer.changed(state) | composer.changedInstance(scope)
                    | composer.changed(notFound);
            Object effectValue = composer.rememberedValue();
            if (effectChanged || effectValue == empty) {
                SessionEffectLambda effect = new SessionEffectLambda(scope, state, messageHost, notFound, null,
                        (byte) 1);
                composer.updateRememberedValue(effect);
                effectValue = effect;
            }
            // The effect restarts each time the state's event changes. notFound is formatted with
            // the plural form for a count of 1.
            RuntimeHelpers.launchedEffect((Callback2) effectValue, composer, event);
        } else {
            composer.skipToGroupEnd();
            model = viewModel;
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope((Function2) new SessionRestart((byte) 11, changed, model, messageHost));
        }
    }

    /**
     * Label and value are stacked 2 units apart, with the label in caption style and the secondary
     * text color.
     */
    public static final void labeledValue(String label, String value, Composer composer, int changed) {
        composer.startRestartGroup(-1318279118);
        int dirty = changed | (composer.changed(label) ? 4 : 2) | (composer.changed(value) ? 32 : 16);
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            MeasurePolicy policy = ColumnPolicies.create(new SpacedArrangement(2.0F, true, new CommonLambdas((byte) 5)),
                    LayoutConstants.start, composer, 6);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = UiUtils.materialize(composer, Modifier.Companion);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(NodeFactories.nodeConstructor);
            } else {
                composer.useNode();
            }
            ComposeNodeOps.set(LayoutConstants.setMeasurePolicy, composer, policy);
            ComposeNodeOps.set(LayoutConstants.setLocalMap, composer, localMap);
            Integer keyHash = hashCode;
            ComposeNodeOps.set(LayoutConstants.setKeyHash, composer, keyHash);
            ComposeNodeOps.updateKeyHash(composer);
            ComposeNodeOps.set(LayoutConstants.setModifier, composer, materialized);
            ProvidableCompositionLocal typeScale = TypeScaleLocals.localTypeScale;
            TextStyle labelStyle = ((TypeScale) composer.consume(typeScale)).captionStyle;
            TextComposables.text(label, null, ((Palette) composer.consume(PaletteLocals.localPalette)).secondaryText,
                    0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, dirty & 0xe, 0, 131066);
            TextComposables.text(value, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                    ((TypeScale) composer.consume(typeScale)).valueStyle, composer, dirty >> 3 & 0xe, 24960, 110590);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope((Function2) new LabelRestart((byte) 2, changed, label, value));
        }
    }

    /**
     * Slots: visible in 1-3, startMillis in 4-6, endMillis in 7-9, onDismiss in 10-12 (never
     * compared), onConfirm in 13-15.
     */
    public static final void dateRangePickerDialog(boolean visible, Long startMillis, Long endMillis,
            Function0 onDismiss, Callback2 onConfirm, Composer composer, int changed) {
        composer.startRestartGroup(-1020648562);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(visible) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(startMillis) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(endMillis) ? 256 : 128;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onConfirm) ? 16384 : 8192;
        }
        ScopeUpdateScope restartScope;
        DialogRestart restart;
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            // When hidden, the restart group is ended and its restart registered before returning.
            // This keeps the group balanced and lets the dialog reappear when visible changes.
            if (!visible) {
                restartScope = composer.endRestartGroup();
                if (restartScope != null) {
                    restart = new DialogRestart(visible, startMillis, endMillis, onDismiss, onConfirm, changed,
                            (byte) 0);
                    restartScope.updateScope((Function2) restart);
                    return;
                }
                return;
            }
            Long initialEnd;
            // An end date is carried into picker state only together with a start. The displayed
            // month comes from the start, else the end, else null.
            if (startMillis != null) {
                initialEnd = endMillis;
            } else {
                initialEnd = null;
            }
            Long initialDisplayed;
            if (startMillis == null) {
                initialDisplayed = endMillis;
            } else {
                initialDisplayed = startMillis;
            }
            int shifted = dirty >> 3;
            PickerColors pickerDefaults = PickerDefaults.defaults;
            YearSpan yearRange = DateDefaults.yearRange;
            PickerMode mode = DateDefaults.displayMode;
            Locale locale = currentLocale(composer);
            Object[] inputs = new Object[0];
            StateSaver saver = Savers.listSaver(new Function2((byte) 26), new RestoreLambda(mode, locale, (byte) 1));
            // Mirrors the start slot, so a new start invalidates the remembered factory.
            boolean startChanged = ((shifted & 0xe ^ 6) <= 4 || !composer.changed(startMillis)) && (shifted & 6) != 4
                    ? false : true;
            boolean stateChanged = composer.changed(initialEnd) | startChanged | composer.changed(initialDisplayed)
                    | composer.changedInstance(yearRange) | composer.changed(0) | composer.changed(mode)
                    | composer.changedInstance(locale);
            Object factoryValue = composer.rememberedValue();
            // The factory is rebuilt whenever any initial input changes. rememberSaveableWith
            // keeps existing picker state through the list saver.
            if (stateChanged || factoryValue == Composer.Companion.getEmpty()) {
                PickerStateLambda factory = new PickerStateLambda(startMillis, initialEnd, initialDisplayed, yearRange,
                        mode, locale);
                composer.updateRememberedValue(factory);
                factoryValue = factory;
            }
            PickerStateBase pickerState = (RangePickerState) StateUtils.rememberSaveableWith(inputs, saver,
                    (Function0) factoryValue, composer, 0);
            // The display mode is set back to the default on every recomposition.
            pickerState.modeState.setValue(mode);
            DatePickers.datePickerDialog(onDismiss,
                    ModifierHelpers.composableBlock(1375715616,
                            new ContentLambda(pickerState, startMillis, endMillis, onConfirm, (byte) 11), composer),
                    null, ModifierHelpers.composableBlock(1903109666, new IconLambda(onDismiss, (byte) 8), composer),
                    null, null, null,
                    ModifierHelpers.composableBlock(-142874057, new PickerLambda(pickerState, (byte) 8), composer),
                    composer, 100666422);
        } else {
            composer.skipToGroupEnd();
        }
        restartScope = composer.endRestartGroup();
        if (restartScope == null) {
            return;
        }
        restart = new DialogRestart(visible, startMillis, endMillis, onDismiss, onConfirm, changed, (byte) 1);
        restartScope.updateScope((Function2) restart);
    }

    public static final void dateRangeSummary(Long startMillis, Long endMillis, Composer composer, int changed) {
        composer.startRestartGroup(1480363256);
        int dirty = (composer.changed(startMillis) ? 4 : 2) | changed | (composer.changed(endMillis) ? 32 : 16);
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Modifier padded = ModifierHelpers.paddingAxes(SizeModifiers.fillMaxWidth, 24.0F, 8.0F);
            MeasurePolicy policy = ColumnPolicies.create(new SpacedArrangement(8.0F, true, new CommonLambdas((byte) 5)),
                    LayoutConstants.start, composer, 6);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = UiUtils.materialize(composer, padded);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(NodeFactories.nodeConstructor);
            } else {
                composer.useNode();
            }
            ComposeNodeOps.set(LayoutConstants.setMeasurePolicy, composer, policy);
            ComposeNodeOps.set(LayoutConstants.setLocalMap, composer, localMap);
            Integer keyHash = hashCode;
            ComposeNodeOps.set(LayoutConstants.setKeyHash, composer, keyHash);
            ComposeNodeOps.updateKeyHash(composer);
            ComposeNodeOps.set(LayoutConstants.setModifier, composer, materialized);
            String fromLabel = ResourceStrings.stringResource(dev.halim.shelfdroid.R.string.from, composer);
            String endText = null;
            String startText;
            if (startMillis != null) {
                startText = formatShortDate(startMillis);
            } else {
                startText = null;
            }
            // A null start shows the not-set string. Each branch opens its own replace group, so
            // the two outcomes keep distinct keys. The end value below follows the same rule.
            if (startText == null) {
                startText = ComposeShortcuts.replaceGroupString(composer, 793102254,
                        dev.halim.shelfdroid.R.string.not_set, composer, false);
            } else {
                composer.startReplaceGroup(793100766);
                composer.endReplaceGroup();
            }
            labeledValue(fromLabel, startText, composer, 0);
            String toLabel = ResourceStrings.stringResource(dev.halim.shelfdroid.R.string.to, composer);
            if (endMillis != null) {
                endText = formatShortDate(endMillis);
            }
            if (endText == null) {
                endText = ComposeShortcuts.replaceGroupString(composer, 793107982,
                        dev.halim.shelfdroid.R.string.not_set, composer, false);
            } else {
                composer.startReplaceGroup(793106556);
                composer.endReplaceGroup();
            }
            labeledValue(toLabel, endText, composer, 0);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope((Function2) new PairArgLambda((byte) 17, changed, startMillis, endMillis));
        }
    }

    public static final void selectDatesTitle(int changed, Composer composer) {
        composer.startRestartGroup(273096960);
        if (composer.shouldExecute(changed != 0, changed & 1)) {
            String title = ResourceStrings.stringResource(dev.halim.shelfdroid.R.string.select_dates, composer);
            TextStyle style = ((TypeScale) composer.consume(TypeScaleLocals.localTypeScale)).titleStyle;
            long color = ((Palette) composer.consume(PaletteLocals.localPalette)).secondaryText;
            TextComposables.text(title,
                    ModifierHelpers.paddingSides(SizeModifiers.fillMaxWidth, 24.0F, 12.0F, 24.0F, 0.0F, 8), color, 0L,
                    null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131064);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope((Function2) new Function2(changed));
        }
    }

    /**
     * Slots: state in 1-3, onClick in 4-6, checkStroke in 7-9, borderStroke in 10-12, modifier in
     * 13-15, enabled in 16-18, colors in 19-21, and a constant null in 22-24.
     */
    public static final void toggleBox(ToggleableState state, Function0 onClick, StrokeStyle checkStroke,
            StrokeStyle borderStroke, Modifier modifier, boolean enabled, ToggleColors colors, Composer composer,
            int changed) {
        composer.startRestartGroup(-406243761);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(state.ordinal()) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onClick) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(checkStroke) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(borderStroke) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(modifier) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(enabled) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changed(colors) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.changed(null) ? 8388608 : 4194304;
        }
        // 4793490 = 74898 + 524288 + 4194304, which is the "same" bit of all eight slots.
        if (composer.shouldExecute((0x492493 & dirty) != 4793490, dirty & 1)) {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            Modifier touchModifier = Modifier.Companion;
            Modifier toggleModifier;
            // Only a clickable box gets the toggleable modifier, with a ripple radius of half the
            // state-layer size, plus the minimum touch target. A null onClick leaves both as
            // EmptyModifier.
            if (onClick != null) {
                toggleModifier = UiUtils.toggleable(state,
                        Ripples.ripple(ToggleTokens.stateLayerSize / 2.0F, 4, 0L, false), enabled, new RoleValue(1),
                        onClick);
            } else {
                toggleModifier = touchModifier;
            }
            if (onClick != null) {
                SizeLocal minimumSize = InteractionDefaults.minimumSize;
                touchModifier = TouchTargets.minimumTouch;
            }
            // Order: caller modifier, touch target, toggleable, then 2 units of padding. The
            // padding therefore sits inside the clickable area.
            Modifier boxModifier = ModifierHelpers.paddingAll(modifier.then(touchModifier).then(toggleModifier),
                    2.0F);
            int shifted = dirty << 6;
            // Remaps slots to toggleIndicator's layout. Enabled moves from bits 16-18 to 1-3 (>>
            // 15), state from 1-3 to 4-6 (<< 3), colors from 19-21 to 10-12 (>> 9), checkStroke
            // from 7-9 to 13-15 (<< 6), and borderStroke from 10-12 to 16-18 (<< 6). The modifier
            // slot 7-9 stays 0 because boxModifier is built here, so toggleIndicator compares it
            // itself.
            toggleIndicator(enabled, state, boxModifier, colors, checkStroke, borderStroke, composer,
                    dirty >> 15 & 0xe | dirty << 3 & 0x70 | dirty >> 9 & 0x1c00 | 0xe000 & shifted
                            | shifted & 0x70000);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope((Function2) new ToggleBoxRestart(state, onClick, checkStroke, borderStroke, modifier,
                    enabled, colors, changed));
        }
    }

    /**
     * The alternatives array is copied first. Each alternative is rendered into its own child
     * group in array order, then the main block is rendered, and everything is attached as one
     * GroupWithAlternatives. An empty array gives an empty alternatives list.
     */
    public static final void appendAlternatives(ContentWriter writer, Function1[] alternatives, Function1 block) {
        if (writer instanceof TreeWriter) {
            TreeWriter tree = (TreeWriter) writer;
            Function1[] copies = Arrays.copyOf(alternatives, alternatives.length);
            RuntimeHelpers.checkArity(1, block);
            ArrayList groups = new ArrayList<>(copies.length);
            for (Function1 alternative : copies) {
                TreeWriter alternativeWriter = tree.child();
                alternative.invoke(alternativeWriter);
                NodeList alternativeOutput = alternativeWriter.output();
                groups.add(new NodeGroup((ArrayList) alternativeOutput.items));
            }
            TreeWriter child = tree.child();
            block.invoke(child);
            NodeList childOutput = child.output();
            NodeGroup main = new NodeGroup((ArrayList) childOutput.items);
            tree.output().add(new GroupWithAlternatives(main, groups));
            return;
        }
        CommonLambdas.fail("impossible");
    }

    /**
     * A null title becomes "", and counts are shown as decimal strings. Items keep the order of
     * data.schedules, and the same summary object is passed in both summary positions.
     */
    public static ScheduleScreenState withSchedules(ScheduleScreenState state, ScheduleData data, Function1 formatter) {
        state.getClass();
        data.getClass();
        String title;
        ScheduleSummary summary = new ScheduleSummary((title = data.title) == null ? "" : title,
                String.valueOf(data.activeCount), String.valueOf(data.totalCount));
        Iterable schedules = data.schedules;
        ArrayList items = new ArrayList<>(UiUtils.sizeOrDefault(schedules, 10));
        for (ScheduleInfo info : (Iterable<ScheduleInfo>) schedules) {
            items.add(toUiItem(info, formatter));
        }
        return ScheduleScreenState.copy(state, null, summary, summary, items, 35);
    }

    /**
     * Attaches a completion node to every job and returns cont.result(). An empty list returns
     * EmptyListHolder.instance at once, without creating a continuation.
     */
    public static final Object awaitAll(ArrayList jobs, SuspendCont continuation) {
        if (jobs.isEmpty()) {
            return EmptyListHolder.instance;
        }
        // Snapshot of the list: jobs added afterwards are not awaited.
        AsyncResult[] results = (AsyncResult[]) jobs.toArray(new AsyncResult[0]);
        AwaitAllState awaitState = new AwaitAllState(results);
        CancellableCont cont = new CancellableCont(1, StateFactory.intercepted(continuation));
        cont.initCancellability();
        int length = results.length;
        AwaitNode[] nodes = new AwaitNode[length];
        for (int index = 0; index < length; index++) {
            // Each job is started before its completion node is attached.
            AsyncResult result = results[index];
            ((Job) result).start();
            AwaitNode node = new AwaitNode(awaitState, cont);
            node.handle = JobUtils.onCompletion(result, true, node);
            nodes[index] = node;
        }
        // The shared handlers object is stored into every node only after all nodes exist, so each
        // node can reach the full set. The volatile store makes it visible to threads that
        // complete jobs concurrently.
        DisposeHandlers handlers = new DisposeHandlers(nodes);
        for (int index = 0; index < length; index++) {
            AwaitNode node = nodes[index];
            node.getClass();
            UnsafeAccess.unsafe.putObjectVolatile(node, AwaitNode.handlersOffset, handlers);
        }
        // If the continuation already left its pending state while nodes were being registered,
        // all handlers are disposed now. Otherwise they are disposed when the continuation is
        // cancelled.
        if (!(cont.state() instanceof PendingState)) {
            handlers.disposeAll();
        } else {
            cont.onCancellation(handlers);
        }
        return cont.result();
    }

    /**
     * The writer must be a TreeWriter; any other writer throws ClassCastException at the cast.
     */
    public static final void appendChar(ContentWriter writer, char character) {
        writer.getClass();
        String text = String.valueOf(character);
        TreeWriter tree = (TreeWriter) writer;
        text.getClass();
        tree.output().add(new TextNode(text));
    }

    /**
     * Ordering rule for packed values. A value with bit 0 set sorts before one without. When bit 0
     * matches, the float in the upper 32 bits decides through the sign of the difference. The
     * exception is when both floats are non-negative and bit 1 differs: then the value with bit 1
     * set sorts first, whatever the floats. Example: 5.0 with bit 1 against 1.0 without gives -1.
     * If the second float were -1.0 instead, the minimum is negative, the difference decides, and
     * the result is 1.
     */
    public static final int comparePacked(long first, long second) {
        boolean firstFlag = hasFirstBit(first);
        if (firstFlag != hasFirstBit(second)) {
            if (firstFlag) {
                return -1;
            }
            return 1;
        }
        // Math.signum of NaN is NaN, and casting NaN to int gives 0, so a NaN float compares as
        // equal.
        int sign = (int) Math.signum(unpackFloat(first) - unpackFloat(second));
        if (Math.min(unpackFloat(first), unpackFloat(second)) < 0.0F || hasSecondBit(first) == hasSecondBit(second)) {
            return sign;
        }
        if (hasSecondBit(first)) {
            return -1;
        }
        return 1;
    }

    /**
     * Null sorts first. The same reference, including both null, returns 0 without calling
     * compareTo.
     */
    public static int compareNullable(Comparable first, Comparable second) {
        if (first == second) {
            return 0;
        }
        if (first == null) {
            return -1;
        }
        if (second == null) {
            return 1;
        }
        return first.compareTo(second);
    }

    /**
     * Returns true on the first \n or \r found. An empty string gives false.
     */
    public static final boolean containsLineBreak(String text) {
        for (int index = 0; index < text.length(); index++) {
            char charAt = text.charAt(index);
            if (charAt == '\n' || charAt == '\r') {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first locale of the configuration's list, reading it inside its own replace
     * group.
     */
    public static final Locale currentLocale(Composer composer) {
        composer.startReplaceGroup(2088426481);
        Locale locale = ((Configuration) composer.consume(AndroidLocals.localConfiguration)).getLocales().get(0);
        composer.endReplaceGroup();
        return locale;
    }

    /**
     * Returns the same values as enabledAlpha and disabledAlpha, and the two places must stay
     * equal.
     */
    public static final float alphaFor(boolean enabled) {
        if (enabled) {
            return 1.0F;
        }
        return 0.38F;
    }

    public static final String getStringRes(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    public static final String stringResourceInGroup(Composer composer, int key, int id, Composer inner, boolean unused) {
        composer.startReplaceGroup(key);
        String text = StringResources_androidKt.stringResource(id, inner, 0);
        composer.endReplaceGroup();
        return text;
    }

    public static final NoWhenBranchMatchedException noWhenBranch(Composer composer, int key, boolean unused) {
        composer.startReplaceGroup(key);
        composer.endReplaceGroup();
        return new NoWhenBranchMatchedException();
    }

    public static final CoroutineScope getViewModelScope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    public static final int bits(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static final Modifier paddingSymmetric(Modifier modifier, float horizontal, float vertical, int mask) {
        return ComposeBridgeH.padding(modifier, horizontal, vertical);
    }

    public static final Modifier paddingEach(Modifier modifier, float start, float top, float end, float bottom, int mask) {
        return ComposeBridgeH.padding(modifier, start, top, end, bottom);
    }

    public static final void setCompositeKeyHash(int hash, Composer composer, Function2 block, Composer inner) {
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(hash))) {
            composer.updateRememberedValue(Integer.valueOf(hash));
            inner.apply(Integer.valueOf(hash), block);
        }
    }

    public static final ComposableLambda rememberLambda(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }

    public static final String appendAndBuild(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static final Modifier withFocus(Modifier modifier, FocusRequester focusRequester) {
        return FocusRequesterModifierKt.focusRequester(modifier, focusRequester);
    }

    public static final Modifier paddingValues(Modifier modifier, PaddingValues padding) {
        return PaddingKt.padding(modifier, padding);
    }
}
