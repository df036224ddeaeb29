/*
 * Gathers static helpers for an Android app: notification-aware permission checks, a binary
 * profile writer and reader, Compose modifiers and composables, color-science constants and
 * conversions, and small layout and flow utilities. On the profile side, readProfile and
 * parseProfileLines build DexProfileEntry objects from a compressed stream, readMetadata fills
 * their class lists in place, and writeProfileData serializes them again through serializeProfile
 * and the write helpers for a chosen version. Each entry keeps a TreeMap from method index to flag
 * bits: 1 marks methods read from the hot-method region, and 2 and 4 come from the two planes of
 * the method bitmap. The composables BackHandler and DatePickerField follow the Compose compiler
 * calling convention, using changed/defaults bitmasks and remembered values that persist between
 * recompositions. The static initializer builds shared constants that the methods read but never
 * modify.
 */
package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.compose.material3.ColorScheme;
import androidx.navigationevent.NavigationEventDispatcherOwner;
import androidx.navigationevent.compose.LocalNavigationEventDispatcherOwner;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.Indication;
import androidx.compose.foundation.IndicationNodeFactory;
import androidx.compose.material3.Typography;
import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.material3.DatePickerState;
import androidx.compose.material3.SheetState;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.BoxScopeInstance;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import androidx.compose.ui.layout.MeasurePolicy;
import dev.halim.shelfdroid.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.time.format.DateTimeFormatter;
import java.time.format.DecimalStyle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TimeZone;
import java.util.WeakHashMap;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.jvm.internal.Reflection;
import kotlin.text.Regex;
import kotlinx.serialization.UnknownFieldException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KFunction;
import kotlin.collections.EmptyList;
import kotlin.enums.EnumEntries;
import kotlin.sequences.FilteringSequence;
import kotlin.sequences.TransformingSequence;
import androidx.core.app.NotificationManagerCompat;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.lifecycle.viewmodel.internal.ViewModelProviders;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Alignment;
import androidx.activity.OnBackPressedDispatcherOwner;

/**
 * Abstract only because of the two route and page callbacks at the end; every other member is
 * static and needs no instance.
 */
public abstract class ComposeUiHelpers {
    /**
     * Lowercase hexadecimal digits indexed by a 4-bit value, so index 10 yields 'a' and index 15
     * yields 'f'.
     */
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    public static final ao PRIMARY_CALLBACK = new ao((byte) 0);
    public static final ao SECONDARY_CALLBACK = new ao((byte) 1);
    // CAT16 adaptation matrix (XYZ to LMS) and its inverse
    public static final float[][] CAT16_XYZ_TO_LMS = {{0.401288F, 0.650173F, -0.051461F}, {-0.250268F, 1.204414F, 0.045854F},
            {-0.002079F, 0.048952F, 0.953127F}};
    public static final float[][] CAT16_LMS_TO_XYZ = {{1.8620678F, -1.0112547F, 0.14918678F}, {0.38752654F, 0.62144744F, -0.00897398F},
            {-0.0158415F, -0.03412294F, 1.0499644F}};
    /**
     * Reference white in XYZ scaled so that Y equals 100; argbFromLstar multiplies its normalized
     * x, y and z by these three values before converting to ARGB.
     */
    public static final float[] WHITE_POINT_D65 = {95.047F, 100.0F, 108.883F};
    /**
     * Rows map linear RGB to X, Y and Z; the middle row holds the luminance weights 0.2126, 0.7152
     * and 0.0722, which sum to 1, so linear white gives Y = 1.
     */
    public static final float[][] SRGB_TO_XYZ = {{0.41233894F, 0.35762063F, 0.18051042F}, {0.2126F, 0.7152F, 0.0722F},
            {0.01932141F, 0.11916382F, 0.9503448F}};
    /**
     * Composable lambdas created once in the static initializer, each pairing a fixed integer key
     * with a block instance chosen by a byte tag; the boolean false passed with each one is the
     * same for all of them.
     */
    public static final ComposableLambdaImpl LAMBDA_MINUS_497031786;
    public static final ComposableLambdaImpl LAMBDA_MINUS_84797761;
    public static final ComposableLambdaImpl LAMBDA_1625853086;
    public static final ComposableLambdaImpl LAMBDA_MINUS_1911448850;
    public static final ComposableLambdaImpl LAMBDA_1843088940;
    public static final ComposableLambdaImpl LAMBDA_1224453994;
    public static final ComposableLambdaImpl LAMBDA_MINUS_52186964;
    public static final ComposableLambdaImpl LAMBDA_1814335531;
    public static final ComposableLambdaImpl LAMBDA_MINUS_1330399978;
    public static final ComposableLambdaImpl LAMBDA_1939894449;
    public static final ComposableLambdaImpl LAMBDA_365918111;
    /**
     * White points given as CIE xy chromaticity pairs, in contrast to the XYZ triple in
     * ILLUMINANT_D50_XYZ below.
     */
    public static final WhitePoint ILLUMINANT_C;
    public static final WhitePoint ILLUMINANT_D50;
    public static final WhitePoint ILLUMINANT_D60;
    public static final WhitePoint ILLUMINANT_D65;
    /**
     * D50 white in XYZ normalized to Y = 1, unlike WHITE_POINT_D65, which uses a scale of 100.
     */
    public static final float[] ILLUMINANT_D50_XYZ;
    /**
     * itemsInRange sorts its result with this comparator.
     */
    public static final qe INDEX_COMPARATOR;
    public static final ColorSchemeKeyTokens LABEL_TEXT_COLOR;
    /**
     * Alpha multiplier applied for the disabled state, so content keeps 38 percent of its opacity.
     */
    public static final float DISABLED_OPACITY;
    public static final ColorSchemeKeyTokens SUPPORTING_TEXT_COLOR;
    public static final ColorSchemeKeyTokens OUTLINE_COLOR;
    // "pro\0"
    public static final byte[] PROFILE_MAGIC;
    // "prm\0"
    public static final byte[] PROFILE_METADATA_MAGIC;
    public static final c07 FALLBACK_CALLBACK;

    static {
        // Field assignments run in textual order, which matters where one constant reads another,
        // such as SUPPORTING_TEXT_COLOR reading LABEL_TEXT_COLOR.
        fo0 block = new fo0((byte) 10);
        LAMBDA_MINUS_497031786 = new ComposableLambdaImpl(-497031786, false, block);
        fo0 block1 = new fo0((byte) 11);
        LAMBDA_MINUS_84797761 = new ComposableLambdaImpl(-84797761, false, block1);
        fo0 block2 = new fo0((byte) 12);
        LAMBDA_1625853086 = new ComposableLambdaImpl(1625853086, false, block2);
        jo0 block3 = new jo0((byte) 19);
        LAMBDA_MINUS_1911448850 = new ComposableLambdaImpl(-1911448850, false, block3);
        jo0 block4 = new jo0((byte) 20);
        LAMBDA_1843088940 = new ComposableLambdaImpl(1843088940, false, block4);
        jo0 block5 = new jo0((byte) 1);
        LAMBDA_1224453994 = new ComposableLambdaImpl(1224453994, false, block5);
        ko0 block6 = new ko0((byte) 8);
        LAMBDA_MINUS_52186964 = new ComposableLambdaImpl(-52186964, false, block6);
        ko0 block7 = new ko0((byte) 9);
        LAMBDA_1814335531 = new ComposableLambdaImpl(1814335531, false, block7);
        eo0 block8 = new eo0((byte) 13);
        LAMBDA_MINUS_1330399978 = new ComposableLambdaImpl(-1330399978, false, block8);
        no0 block9 = new no0((byte) 8);
        LAMBDA_1939894449 = new ComposableLambdaImpl(1939894449, false, block9);
        qo0 block10 = new qo0((byte) 26);
        LAMBDA_365918111 = new ComposableLambdaImpl(365918111, false, block10);
        // Four standard illuminants as xy pairs; D65 (0.31271, 0.32902) matches the white used by
        // WHITE_POINT_D65 in XYZ form.
        ILLUMINANT_C = new WhitePoint(0.31006F, 0.31616F);
        ILLUMINANT_D50 = new WhitePoint(0.34567F, 0.3585F);
        ILLUMINANT_D60 = new WhitePoint(0.32168F, 0.33767F);
        ILLUMINANT_D65 = new WhitePoint(0.31271F, 0.32902F);
        ILLUMINANT_D50_XYZ = new float[]{0.964212F, 1.0F, 0.825188F};
        INDEX_COMPARATOR = new qe((byte) 15);
        LABEL_TEXT_COLOR = ColorSchemeKeyTokens.OnSurfaceVariant;
        DISABLED_OPACITY = 0.38F;
        // Must come after LABEL_TEXT_COLOR is assigned; moved earlier, it would capture null.
        SUPPORTING_TEXT_COLOR = LABEL_TEXT_COLOR;
        OUTLINE_COLOR = ColorSchemeKeyTokens.OutlineVariant;
        PROFILE_MAGIC = new byte[]{112, 114, 111, 0};
        PROFILE_METADATA_MAGIC = new byte[]{112, 114, 109, 0};
        FALLBACK_CALLBACK = new c07((byte) 5);
    }

    /**
     * Below API 33, POST_NOTIFICATIONS is not a runtime permission, so its state comes from
     * whether notifications are enabled and is mapped to 0 (granted) or -1 (denied), the same
     * values checkPermission returns. All other cases check the permission for this process's own
     * pid and uid.
     */
    public static int checkPermissionCompat(Context context, String str) {
        if (Build.VERSION.SDK_INT < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS", str)) {
            return NotificationManagerCompat.from(context).areNotificationsEnabled() ? 0 : -1;
        }
        return context.checkPermission(str, android.os.Process.myPid(), android.os.Process.myUid());
    }

    // Reads delta-encoded indices and returns their running sums
    public static int[] readDeltaIndices(ByteArrayInputStream byteArrayInputStream, int i) throws IOException {
        int[] iArr = new int[i];
        int i2 = 0;
        for (int i3 = 0; i3 < i; i3++) {
            // Each stored value is a 2-byte unsigned delta added to the previous index; for
            // example, deltas 3, 2, 5 become indices 3, 5, 10. A count of zero returns an empty
            // array without reading anything.
            int value = i2 + ((int) DateTimeConverter.readUInt(byteArrayInputStream, 2));
            iArr[i3] = value;
            i2 = value;
        }
        return iArr;
    }

    /**
     * Chooses the layout from the version bytes: V015_S uses sectioned output, P and O_MR1 use a
     * single compressed body, and O and N use plain records. It returns false only when the
     * version matches none of these. Checked exceptions leave through rethrow unwrapped, so
     * callers still see IOException.
     */
    public static boolean writeProfileData(ByteArrayOutputStream byteArrayOutputStream, byte[] bArr, DexProfileEntry[] dexProfileEntryArr) {
        try {
            byte[] bArr2 = ProfileVersions.V001_N;
            byte[] bArr3 = ProfileVersions.V005_O;
            byte[] bArr4 = ProfileVersions.V015_S;
            if (Arrays.equals(bArr, bArr4)) {
                // arrayList holds the section descriptors in table order; arrayList2 later holds
                // the bytes actually written for each one, compressed or raw, in the same order.
                ArrayList arrayList = new ArrayList<>(3);
                ArrayList arrayList2 = new ArrayList<>(3);
                try (ByteArrayOutputStream byteArrayOutputStream2 = new ByteArrayOutputStream()) {
                    // write section 1
                    DateTimeConverter.writeUInt16(byteArrayOutputStream2, dexProfileEntryArr.length);
                    // The expected size starts at 2 for the uint16 entry count, then adds 14 per
                    // entry (three uint32 values plus the uint16 key length) and the UTF-8 key
                    // length, so the check after the loop confirms that the bookkeeping and the
                    // bytes written agree.
                    int i2 = 2;
                    for (int i3 = 0; i3 < dexProfileEntryArr.length; i3++) {
                        DexProfileEntry dexProfileEntry = dexProfileEntryArr[i3];
                        DateTimeConverter.writeUInt(byteArrayOutputStream2, dexProfileEntry.dexChecksum, 4);
                        DateTimeConverter.writeUInt(byteArrayOutputStream2, dexProfileEntry.typeIdCount, 4);
                        DateTimeConverter.writeUInt(byteArrayOutputStream2, dexProfileEntry.numMethodIds, 4);
                        String dexKeyForVersion = dexKeyForVersion(dexProfileEntry.apkName, dexProfileEntry.dexName, bArr4);
                        i2 += 14;
                        int length = dexKeyForVersion.getBytes(StandardCharsets.UTF_8).length;
                        DateTimeConverter.writeUInt16(byteArrayOutputStream2, length);
                        i2 += length;
                        byteArrayOutputStream2.write(dexKeyForVersion.getBytes(StandardCharsets.UTF_8));
                    }
                    byte[] byteArray = byteArrayOutputStream2.toByteArray();
                    if (i2 != byteArray.length) {
                        throw new IllegalStateException("Expected size " + i2 + ", does not match actual size " + byteArray.length);
                    }
                    arrayList.add(new ProfileSection(1, false, byteArray));
                }
                // write section 3
                ByteArrayOutputStream byteArrayOutputStream3 = new ByteArrayOutputStream();
                ProfileSection classesSection;
                try {
                    int i5 = 0;
                    int i6 = 0;
                    while (i5 < dexProfileEntryArr.length) {
                        DexProfileEntry dexProfileEntry2 = dexProfileEntryArr[i5];
                        // Each record is a uint16 dex index and a uint16 class count (4 bytes),
                        // followed by 2 bytes per class. The expected size uses classSetSize while
                        // the loop writes classes.length deltas, so the size check throws if the
                        // two disagree.
                        DateTimeConverter.writeUInt16(byteArrayOutputStream3, i5);
                        int i7 = i6 + 4;
                        DateTimeConverter.writeUInt16(byteArrayOutputStream3, dexProfileEntry2.classSetSize);
                        int i8 = i7 + (dexProfileEntry2.classSetSize * 2);
                        int i9 = 0;
                        for (int i10 : dexProfileEntry2.classes) {
                            // Classes are written as deltas from the previous class, so 4, 9, 15
                            // becomes 4, 5, 6; the array must be ascending for the deltas to stay
                            // non-negative.
                            DateTimeConverter.writeUInt16(byteArrayOutputStream3, i10 - i9);
                            i9 = i10;
                        }
                        i5++;
                        i6 = i8;
                    }
                    byte[] byteArray2 = byteArrayOutputStream3.toByteArray();
                    if (i6 != byteArray2.length) {
                        throw new IllegalStateException("Expected size " + i6 + ", does not match actual size " + byteArray2.length);
                    }
                    classesSection = new ProfileSection(3, true, byteArray2);
                } catch (Throwable th) {
                    try {
                        byteArrayOutputStream3.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
                byteArrayOutputStream3.close();
                arrayList.add(classesSection);
                // write section 4
                try (ByteArrayOutputStream byteArrayOutputStream4 = new ByteArrayOutputStream()) {
                    int i11 = 0;
                    for (int i12 = 0; i12 < dexProfileEntryArr.length; i12++) {
                        DexProfileEntry dexProfileEntry3 = dexProfileEntryArr[i12];
                        // ORing every method's flags gives the mask of flag kinds present in this
                        // dex; writeMethodBitmap uses it to decide how many bitmap planes to
                        // write, and it is also stored in the record so a reader knows the same.
                        Iterator it = dexProfileEntry3.methods.entrySet().iterator();
                        int i13 = 0;
                        while (it.hasNext()) {
                            i13 |= ((Integer) ((Map.Entry) it.next()).getValue()).intValue();
                        }
                        byte[] byteArray3;
                        try (ByteArrayOutputStream byteArrayOutputStream5 = new ByteArrayOutputStream()) {
                            // The bitmap and the method records are built in separate buffers
                            // first, so their combined length is known before the record header
                            // that announces it is written.
                            writeMethodBitmap(byteArrayOutputStream5, i13, dexProfileEntry3);
                            byteArray3 = byteArrayOutputStream5.toByteArray();
                        }
                        byte[] byteArray4;
                        try (ByteArrayOutputStream byteArrayOutputStream6 = new ByteArrayOutputStream()) {
                            writeClassIndices(byteArrayOutputStream6, dexProfileEntry3);
                            byteArray4 = byteArrayOutputStream6.toByteArray();
                        }
                        DateTimeConverter.writeUInt16(byteArrayOutputStream4, i12);
                        // The length covers the uint16 flag mask plus both payloads, while the 6
                        // added to the running size counts the uint16 dex index and the uint32
                        // length that precede it.
                        int length2 = byteArray3.length + 2 + byteArray4.length;
                        i11 += 6;
                        DateTimeConverter.writeUInt(byteArrayOutputStream4, length2, 4);
                        DateTimeConverter.writeUInt16(byteArrayOutputStream4, i13);
                        byteArrayOutputStream4.write(byteArray3);
                        byteArrayOutputStream4.write(byteArray4);
                        i11 += length2;
                    }
                    byte[] byteArray5 = byteArrayOutputStream4.toByteArray();
                    if (i11 != byteArray5.length) {
                        throw new IllegalStateException("Expected size " + i11 + ", does not match actual size " + byteArray5.length);
                    }
                    arrayList.add(new ProfileSection(4, true, byteArray5));
                }
                // section table: 12 header bytes plus 16 bytes per section
                long size = 12L + arrayList.size() * 16;
                // Section offsets start right after the table: 12 plus 16 per section, which with
                // the three sections built here puts the first payload at 60. Each later offset
                // adds the length written for the previous payload.
                DateTimeConverter.writeUInt(byteArrayOutputStream, arrayList.size(), 4);
                for (int i13 = 0; i13 < arrayList.size(); i13++) {
                    ProfileSection section = (ProfileSection) arrayList.get(i13);
                    int type = section.type;
                    byte[] contents = section.contents;
                    int typeId;
                    // Maps section types 1 to 5 onto table ids 0 to 4; any other type reaches
                    // throw null, which raises a NullPointerException.
                    if (type != 1) {
                        if (type != 2) {
                            if (type != 3) {
                                if (type != 4) {
                                    if (type != 5) {
                                        throw null;
                                    }
                                    typeId = 4;
                                } else {
                                    typeId = 3;
                                }
                            } else {
                                typeId = 2;
                            }
                        } else {
                            typeId = 1;
                        }
                    } else {
                        typeId = 0;
                    }
                    // Each table row is four uint32 values (id, offset, stored size and
                    // uncompressed size), 16 bytes, which matches the 16 per section reserved in
                    // the starting offset.
                    DateTimeConverter.writeUInt(byteArrayOutputStream, typeId, 4);
                    DateTimeConverter.writeUInt(byteArrayOutputStream, size, 4);
                    int length;
                    // Sections 3 and 4 are created with compression on and section 1 with it off;
                    // an uncompressed section records 0 as its uncompressed size.
                    if (section.needsCompression) {
                        long uncompressedLength = contents.length;
                        byte[] compressed = DateTimeConverter.compress(contents);
                        arrayList2.add(compressed);
                        DateTimeConverter.writeUInt(byteArrayOutputStream, compressed.length, 4);
                        DateTimeConverter.writeUInt(byteArrayOutputStream, uncompressedLength, 4);
                        length = compressed.length;
                    } else {
                        arrayList2.add(contents);
                        DateTimeConverter.writeUInt(byteArrayOutputStream, contents.length, 4);
                        DateTimeConverter.writeUInt(byteArrayOutputStream, 0L, 4);
                        length = contents.length;
                    }
                    size += (long) length;
                }
                // Payloads are appended in the same order as the table rows, which is what makes
                // the cumulative offsets written above point at the right bytes.
                for (int i14 = 0; i14 < arrayList2.size(); i14++) {
                    byteArrayOutputStream.write((byte[]) arrayList2.get(i14));
                }
            } else {
                byte[] bArr7 = ProfileVersions.V010_P;
                // P layout: a 1-byte dex count, the uncompressed size, the compressed size, then
                // the compressed body produced by serializeProfile.
                if (Arrays.equals(bArr, bArr7)) {
                    byte[] serializeProfile = serializeProfile(dexProfileEntryArr, bArr7);
                    DateTimeConverter.writeUInt(byteArrayOutputStream, dexProfileEntryArr.length, 1);
                    DateTimeConverter.writeUInt(byteArrayOutputStream, serializeProfile.length, 4);
                    byte[] compressed = DateTimeConverter.compress(serializeProfile);
                    DateTimeConverter.writeUInt(byteArrayOutputStream, compressed.length, 4);
                    byteArrayOutputStream.write(compressed);
                    return true;
                }
                // O layout is uncompressed: per dex come the key length, class count, a method
                // region size of 4 bytes per method, the checksum and the key, then each method id
                // followed by a zero uint16, then class ids written absolute rather than as
                // deltas.
                if (Arrays.equals(bArr, bArr3)) {
                    DateTimeConverter.writeUInt(byteArrayOutputStream, dexProfileEntryArr.length, 1);
                    for (DexProfileEntry dexProfileEntry4 : dexProfileEntryArr) {
                        int size2 = dexProfileEntry4.methods.size() * 4;
                        String dexKeyForVersion2 = dexKeyForVersion(dexProfileEntry4.apkName, dexProfileEntry4.dexName, bArr3);
                        DateTimeConverter.writeUInt16(byteArrayOutputStream, dexKeyForVersion2.getBytes(StandardCharsets.UTF_8).length);
                        DateTimeConverter.writeUInt16(byteArrayOutputStream, dexProfileEntry4.classes.length);
                        DateTimeConverter.writeUInt(byteArrayOutputStream, size2, 4);
                        DateTimeConverter.writeUInt(byteArrayOutputStream, dexProfileEntry4.dexChecksum, 4);
                        byteArrayOutputStream.write(dexKeyForVersion2.getBytes(StandardCharsets.UTF_8));
                        for (Integer num : (Set<Integer>) dexProfileEntry4.methods.keySet()) {
                            DateTimeConverter.writeUInt16(byteArrayOutputStream, num);
                            DateTimeConverter.writeUInt16(byteArrayOutputStream, 0);
                        }
                        for (int i16 : dexProfileEntry4.classes) {
                            DateTimeConverter.writeUInt16(byteArrayOutputStream, i16);
                        }
                    }
                } else {
                    byte[] bArr8 = ProfileVersions.V009_O_MR1;
                    // O_MR1 uses the same compressed envelope as P; only the internal ordering
                    // chosen in serializeProfile differs.
                    if (Arrays.equals(bArr, bArr8)) {
                        byte[] serializeProfile2 = serializeProfile(dexProfileEntryArr, bArr8);
                        DateTimeConverter.writeUInt(byteArrayOutputStream, dexProfileEntryArr.length, 1);
                        DateTimeConverter.writeUInt(byteArrayOutputStream, serializeProfile2.length, 4);
                        byte[] compressed2 = DateTimeConverter.compress(serializeProfile2);
                        DateTimeConverter.writeUInt(byteArrayOutputStream, compressed2.length, 4);
                        byteArrayOutputStream.write(compressed2);
                        return true;
                    }
                    // N layout starts with a uint16 dex count, and per dex writes the key length,
                    // method count, class count, checksum and key, then bare method ids and
                    // absolute class ids, with no compression.
                    if (!Arrays.equals(bArr, bArr2)) {
                        return false;
                    }
                    DateTimeConverter.writeUInt16(byteArrayOutputStream, dexProfileEntryArr.length);
                    for (DexProfileEntry dexProfileEntry5 : dexProfileEntryArr) {
                        TreeMap methods = dexProfileEntry5.methods;
                        String dexKeyForVersion3 = dexKeyForVersion(dexProfileEntry5.apkName, dexProfileEntry5.dexName, bArr2);
                        DateTimeConverter.writeUInt16(byteArrayOutputStream, dexKeyForVersion3.getBytes(StandardCharsets.UTF_8).length);
                        DateTimeConverter.writeUInt16(byteArrayOutputStream, methods.size());
                        DateTimeConverter.writeUInt16(byteArrayOutputStream, dexProfileEntry5.classes.length);
                        DateTimeConverter.writeUInt(byteArrayOutputStream, dexProfileEntry5.dexChecksum, 4);
                        byteArrayOutputStream.write(dexKeyForVersion3.getBytes(StandardCharsets.UTF_8));
                        for (Integer num : (Set<Integer>) methods.keySet()) {
                            DateTimeConverter.writeUInt16(byteArrayOutputStream, num);
                        }
                        for (int i18 : dexProfileEntry5.classes) {
                            DateTimeConverter.writeUInt16(byteArrayOutputStream, i18);
                        }
                    }
                }
            }
            return true;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The unchecked generic cast lets a checked throwable escape without a throws clause; the
     * RuntimeException return type only lets callers write throw rethrow(...) so the compiler sees
     * the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Computes the exact output size before writing, both to pre-size the buffer and to verify
     * afterwards. Per entry it counts the key bytes plus 16 header bytes, 2 bytes per class, the
     * hot-method region, and a bitmap of 2 bits per method rounded up to whole bytes; for example,
     * 10 methods give (20 + 7) & ~7 = 24 bits, or 3 bytes.
     */
    public static byte[] serializeProfile(DexProfileEntry[] dexProfileEntryArr, byte[] bArr) throws IOException {
        int i = 0;
        int i2 = 0;
        for (DexProfileEntry dexProfileEntry : dexProfileEntryArr) {
            int keySize = dexKeyForVersion(dexProfileEntry.apkName, dexProfileEntry.dexName, bArr).getBytes(StandardCharsets.UTF_8).length + 16;
            int lineSize = dexProfileEntry.classSetSize * 2 + keySize + dexProfileEntry.hotMethodRegionSize;
            i2 += (dexProfileEntry.numMethodIds * 2 + 7 & ~7) / 8 + lineSize;
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(i2);
        // O_MR1 writes each header immediately followed by its data; the other path writes all
        // headers first and then all data blocks in the same entry order.
        if (Arrays.equals(bArr, ProfileVersions.V009_O_MR1)) {
            int length2 = dexProfileEntryArr.length;
            while (i < length2) {
                DexProfileEntry dexProfileEntry2 = dexProfileEntryArr[i];
                writeDexHeader(byteArrayOutputStream, dexProfileEntry2, dexKeyForVersion(dexProfileEntry2.apkName, dexProfileEntry2.dexName, bArr));
                writeClassData(byteArrayOutputStream, dexProfileEntry2);
                i++;
            }
        } else {
            for (DexProfileEntry dexProfileEntry3 : dexProfileEntryArr) {
                writeDexHeader(byteArrayOutputStream, dexProfileEntry3, dexKeyForVersion(dexProfileEntry3.apkName, dexProfileEntry3.dexName, bArr));
            }
            int length3 = dexProfileEntryArr.length;
            while (i < length3) {
                writeClassData(byteArrayOutputStream, dexProfileEntryArr[i]);
                i++;
            }
        }
        // A mismatch means an entry's recorded sizes disagree with its contents, for example
        // hotMethodRegionSize not equal to 4 bytes per method carrying flag 1, or classSetSize not
        // equal to the class count.
        if (byteArrayOutputStream.size() != i2) {
            throw new IllegalStateException("The bytes saved do not match expectation. actual=" + byteArrayOutputStream.size() + " expected=" + i2);
        }
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Writes one entry's body in the order parseProfileLines reads it: hot-method records, class
     * deltas, then a two-plane bitmap. Flag 2 sets bit m and flag 4 sets bit m + numMethodIds,
     * with bit i stored in byte i / 8 at position i % 8, the least-significant-first order
     * BitSet.valueOf expects. With 10 methods, method 3 carrying flags 6 sets bits 3 and 13,
     * giving byte 0 the value 0x08 and byte 1 the value 0x20.
     */
    public static void writeClassData(ByteArrayOutputStream byteArrayOutputStream, DexProfileEntry dexProfileEntry) throws IOException {
        writeClassIndices(byteArrayOutputStream, dexProfileEntry);
        int i = dexProfileEntry.numMethodIds;
        int i2 = 0;
        for (int i3 : dexProfileEntry.classes) {
            DateTimeConverter.writeUInt16(byteArrayOutputStream, i3 - i2);
            i2 = i3;
        }
        byte[] bArr = new byte[((((i * 2) + 7) & -8) / 8)];
        for (Map.Entry entry : (Set<Map.Entry>) dexProfileEntry.methods.entrySet()) {
            int intValue = (Integer) entry.getKey();
            int intValue2 = (Integer) entry.getValue();
            if ((intValue2 & 2) != 0) {
                int i4 = intValue / 8;
                bArr[i4] = (byte) ((1 << (intValue % 8)) | bArr[i4]);
            }
            if ((intValue2 & 4) != 0) {
                int i5 = intValue + i;
                int i6 = i5 / 8;
                bArr[i6] = (byte) ((1 << (i5 % 8)) | bArr[i6]);
            }
        }
        byteArrayOutputStream.write(bArr);
    }

    /**
     * Bit 1 is removed from the mask, and each remaining flag bit present adds one plane of
     * numMethodIds bits. Planes are numbered in flag order 2 then 4, counting only flags present
     * in the mask. With mask 6 and 10 methods the bitmap has 20 bits in 3 bytes, and method 3 with
     * flag 4 lands in plane 1 at bit 13; with mask 4 alone it would land in plane 0 at bit 3.
     */
    public static void writeMethodBitmap(ByteArrayOutputStream byteArrayOutputStream, int i, DexProfileEntry dexProfileEntry) throws IOException {
        int i2 = dexProfileEntry.numMethodIds;
        int i3 = i & (-2);
        byte[] bArr = new byte[(((Integer.bitCount(i3) * i2) + 7) & -8) / 8];
        for (Map.Entry entry : (Set<Map.Entry>) dexProfileEntry.methods.entrySet()) {
            int intValue = (Integer) entry.getKey();
            int intValue2 = (Integer) entry.getValue();
            int i4 = 0;
            // Only the flag values 1, 2 and 4 are visited, and 1 is skipped, so at most two planes
            // are filled.
            for (int i5 = 1; i5 <= 4; i5 <<= 1) {
                if (i5 != 1 && (i5 & i3) != 0) {
                    if ((intValue2 & i5) == i5) {
                        int i6 = (i4 * i2) + intValue;
                        int i7 = i6 / 8;
                        bArr[i7] = (byte) ((1 << (i6 % 8)) | bArr[i7]);
                    }
                    i4++;
                }
            }
        }
        byteArrayOutputStream.write(bArr);
    }

    /**
     * Emits every method carrying flag 1 as a uint16 delta from the previous such method and a
     * zero uint16, 4 bytes per method. TreeMap keys ascend, so deltas never go negative; methods 5
     * and 12 produce 5, 0, 7, 0.
     */
    public static void writeClassIndices(ByteArrayOutputStream byteArrayOutputStream, DexProfileEntry dexProfileEntry) throws IOException {
        int i = 0;
        for (Map.Entry entry : (Set<Map.Entry>) dexProfileEntry.methods.entrySet()) {
            int intValue = (Integer) entry.getKey();
            if ((((Integer) entry.getValue()).intValue() & 1) != 0) {
                DateTimeConverter.writeUInt16(byteArrayOutputStream, intValue - i);
                DateTimeConverter.writeUInt16(byteArrayOutputStream, 0);
                i = intValue;
            }
        }
    }

    /**
     * Writes a 16-byte header and then the key, with fields in the order parseProfileLines reads
     * them: key length, class count, hot region size, checksum and method count.
     */
    public static void writeDexHeader(ByteArrayOutputStream byteArrayOutputStream, DexProfileEntry dexProfileEntry, String str) throws IOException {
        DateTimeConverter.writeUInt16(byteArrayOutputStream, str.getBytes(StandardCharsets.UTF_8).length);
        DateTimeConverter.writeUInt16(byteArrayOutputStream, dexProfileEntry.classSetSize);
        DateTimeConverter.writeUInt(byteArrayOutputStream, dexProfileEntry.hotMethodRegionSize, 4);
        DateTimeConverter.writeUInt(byteArrayOutputStream, dexProfileEntry.dexChecksum, 4);
        DateTimeConverter.writeUInt(byteArrayOutputStream, dexProfileEntry.numMethodIds, 4);
        byteArrayOutputStream.write(str.getBytes(StandardCharsets.UTF_8));
    }

    // Builds the profile key of a dex file with the separator the given version expects
    public static String dexKeyForVersion(String str, String str2, byte[] bArr) {
        byte[] bArr2 = ProfileVersions.V005_O;
        byte[] bArr3 = ProfileVersions.V001_N;
        String str3 = "!";
        // N and O keys use ':' between the apk and dex parts, and every other version uses '!'.
        String str4 = (Arrays.equals(bArr, bArr3) || Arrays.equals(bArr, bArr2)) ? ":" : str3;
        // With no apk name, only the separators inside the dex name are converted to the version's
        // character.
        if (str.length() <= 0) {
            return "!".equals(str4) ? str2.replace(":", "!") : ":".equals(str4) ? str2.replace("!", ":") : str2;
        } else if (str2.equals("classes.dex")) {
            return str;
        } else {
            // A dex name that already carries either separator is taken as fully qualified and
            // only has its separator converted.
            if (str2.contains("!") || str2.contains(":")) {
                if ("!".equals(str4)) {
                    return str2.replace(":", "!");
                }
                if (":".equals(str4)) {
                    return str2.replace("!", ":");
                }
                return str2;
            } else if (str2.endsWith(".apk")) {
                return str2;
            } else {
                // Otherwise the apk name, the version's separator and the dex name are passed to
                // appendAndBuild, which produces the key.
                return ComposeHelpers.appendAndBuild(new StringBuilder(str),
                        Arrays.equals(bArr, bArr3) || Arrays.equals(bArr, bArr2) ? ":" : str3, str2);
            }
        }
    }

    /**
     * Reads the metadata that accompanies a profile and merges it into the given entries. Old N
     * metadata is refused when the target is V015_S, because that layout needs the newer metadata.
     * Both formats read a count, the uncompressed size and the compressed size, inflate the body,
     * and then require the next read to return -1 or 0 before parsing. Failures go through
     * IllegalState.fail and the method returns null.
     */
    public static DexProfileEntry[] readMetadata(FileInputStream fileInputStream, byte[] metadataVersion, byte[] desiredVersion, DexProfileEntry[] dexProfileEntryArr) throws IOException {
        byte[] bArr = ProfileVersions.METADATA_V001_N;
        if (Arrays.equals(metadataVersion, bArr)) {
            if (!Arrays.equals(ProfileVersions.V015_S, desiredVersion)) {
                if (Arrays.equals(metadataVersion, bArr)) {
                    int dexCount = (int) DateTimeConverter.readUInt(fileInputStream, 1);
                    long uncompressedSize = DateTimeConverter.readUInt(fileInputStream, 4);
                    byte[] contents = DateTimeConverter.readCompressed(fileInputStream, (int) DateTimeConverter.readUInt(fileInputStream, 4), (int) uncompressedSize);
                    if (fileInputStream.read() <= 0) {
                        try (ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(contents)) {
                            return readMetadataForN(byteArrayInputStream, dexCount, dexProfileEntryArr);
                        }
                    }
                    IllegalState.fail("Content found after the end of file");
                    return null;
                }
                IllegalState.fail("Unsupported meta version");
                return null;
            }
            IllegalState.fail("Requires new Baseline Profile Metadata. Please rebuild the APK with Android Gradle Plugin 7.2 Canary 7 or higher");
            return null;
        }
        if (Arrays.equals(metadataVersion, ProfileVersions.METADATA_V002)) {
            // V002 metadata stores the dex count in 2 bytes, whereas the N form uses a single
            // byte.
            int dexCount = (int) DateTimeConverter.readUInt(fileInputStream, 2);
            long uncompressedSize = DateTimeConverter.readUInt(fileInputStream, 4);
            byte[] contents = DateTimeConverter.readCompressed(fileInputStream, (int) DateTimeConverter.readUInt(fileInputStream, 4), (int) uncompressedSize);
            if (fileInputStream.read() <= 0) {
                try (ByteArrayInputStream byteArrayInputStream2 = new ByteArrayInputStream(contents)) {
                    return readMetadataV002(byteArrayInputStream2, desiredVersion, dexCount, dexProfileEntryArr);
                }
            }
            IllegalState.fail("Content found after the end of file");
            return null;
        }
        IllegalState.fail("Unsupported meta version");
        return null;
    }

    /**
     * Each record is a skipped uint16, a key, a uint32 type-id count and a uint16 class count
     * followed by class deltas. Entries are matched by name rather than position, and a missing
     * match fails the whole read. An empty payload returns a new empty array, not the entries that
     * were passed in.
     */
    public static DexProfileEntry[] readMetadataV002(ByteArrayInputStream byteArrayInputStream, byte[] desiredVersion, int dexCount, DexProfileEntry[] dexProfileEntryArr) throws IOException {
        if (byteArrayInputStream.available() == 0) {
            return new DexProfileEntry[0];
        }
        if (dexCount == dexProfileEntryArr.length) {
            for (int i = 0; i < dexCount; i++) {
                DateTimeConverter.readUInt(byteArrayInputStream, 2);
                int keyLength = (int) DateTimeConverter.readUInt(byteArrayInputStream, 2);
                String str = new String(DateTimeConverter.readBytes(byteArrayInputStream, keyLength), StandardCharsets.UTF_8);
                long typeIdCount = DateTimeConverter.readUInt(byteArrayInputStream, 4);
                int classCount = (int) DateTimeConverter.readUInt(byteArrayInputStream, 2);
                DexProfileEntry match = null;
                if (dexProfileEntryArr.length > 0) {
                    int indexOf = str.indexOf("!");
                    if (indexOf < 0) {
                        indexOf = str.indexOf(":");
                    }
                    // The text after the first '!' (or, failing that, ':') is compared with
                    // dexName, so "base.apk!classes2.dex" matches "classes2.dex"; a separator at
                    // index 0 is not stripped.
                    String substring = indexOf > 0 ? str.substring(indexOf + 1) : str;
                    int i2 = 0;
                    while (true) {
                        if (i2 >= dexProfileEntryArr.length) {
                            break;
                        } else if (dexProfileEntryArr[i2].dexName.equals(substring)) {
                            match = dexProfileEntryArr[i2];
                            break;
                        } else {
                            i2++;
                        }
                    }
                }
                if (match != null) {
                    match.typeIdCount = typeIdCount;
                    // The class deltas are always consumed to keep the stream aligned for the next
                    // record, but they replace the entry's classes only when the target version is
                    // N.
                    int[] classes = readDeltaIndices(byteArrayInputStream, classCount);
                    if (Arrays.equals(desiredVersion, ProfileVersions.V001_N)) {
                        match.classSetSize = classCount;
                        match.classes = classes;
                    }
                } else {
                    IllegalState.fail("Missing profile key: " + str);
                    return null;
                }
            }
            return dexProfileEntryArr;
        }
        IllegalState.fail("Mismatched number of dex files found in metadata");
        return null;
    }

    /**
     * All name and count headers come first, followed by the class lists in the same order, so
     * entry i must carry the dex name at metadata position i or the read fails. classSetSize is
     * updated together with classes, keeping the size arithmetic in serializeProfile consistent.
     */
    public static DexProfileEntry[] readMetadataForN(ByteArrayInputStream byteArrayInputStream, int dexCount, DexProfileEntry[] dexProfileEntryArr) throws IOException {
        if (byteArrayInputStream.available() == 0) {
            return new DexProfileEntry[0];
        }
        if (dexCount == dexProfileEntryArr.length) {
            String[] dexNames = new String[dexCount];
            int[] classCounts = new int[dexCount];
            for (int i = 0; i < dexCount; i++) {
                int keyLength = (int) DateTimeConverter.readUInt(byteArrayInputStream, 2);
                classCounts[i] = (int) DateTimeConverter.readUInt(byteArrayInputStream, 2);
                dexNames[i] = new String(DateTimeConverter.readBytes(byteArrayInputStream, keyLength), StandardCharsets.UTF_8);
            }
            for (int i2 = 0; i2 < dexCount; i2++) {
                DexProfileEntry entry = dexProfileEntryArr[i2];
                if (entry.dexName.equals(dexNames[i2])) {
                    entry.classes = readDeltaIndices(byteArrayInputStream, entry.classSetSize = classCounts[i2]);
                } else {
                    IllegalState.fail("Order of dexfiles in metadata did not match baseline");
                    return null;
                }
            }
            return dexProfileEntryArr;
        }
        IllegalState.fail("Mismatched number of dex files found in metadata");
        return null;
    }

    /**
     * Only the P profile format can be read; the body is inflated and must be followed by end of
     * stream (a read of -1 or 0) before it is parsed.
     */
    public static DexProfileEntry[] readProfile(FileInputStream fileInputStream, byte[] bArr, String str) throws IOException {
        if (Arrays.equals(bArr, ProfileVersions.V010_P)) {
            int dexCount = (int) DateTimeConverter.readUInt(fileInputStream, 1);
            long uncompressedSize = DateTimeConverter.readUInt(fileInputStream, 4);
            byte[] contents = DateTimeConverter.readCompressed(fileInputStream, (int) DateTimeConverter.readUInt(fileInputStream, 4), (int) uncompressedSize);
            if (fileInputStream.read() <= 0) {
                try (ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(contents)) {
                    return parseProfileLines(byteArrayInputStream, str, dexCount);
                }
            }
            IllegalState.fail("Content found after the end of file");
            return null;
        }
        IllegalState.fail("Unsupported version");
        return null;
    }

    /**
     * Reads in two passes: first every dex header (16 bytes plus key), then each dex body in the
     * same order. Every entry receives the given apk name and an empty method map. Bodies hold a
     * hot-method region of hotMethodRegionSize bytes, the class deltas and a two-plane method
     * bitmap. An empty stream returns an empty array.
     */
    public static DexProfileEntry[] parseProfileLines(ByteArrayInputStream byteArrayInputStream, String str, int i) throws IOException {
        if (byteArrayInputStream.available() == 0) {
            return new DexProfileEntry[0];
        }
        DexProfileEntry[] entries = new DexProfileEntry[i];
        for (int i2 = 0; i2 < i; i2++) {
            int keyLength = (int) DateTimeConverter.readUInt(byteArrayInputStream, 2);
            int classSetSize = (int) DateTimeConverter.readUInt(byteArrayInputStream, 2);
            long hotMethodRegionSize = DateTimeConverter.readUInt(byteArrayInputStream, 4);
            long dexChecksum = DateTimeConverter.readUInt(byteArrayInputStream, 4);
            long numMethodIds = DateTimeConverter.readUInt(byteArrayInputStream, 4);
            entries[i2] = new DexProfileEntry(str, new String(DateTimeConverter.readBytes(byteArrayInputStream, keyLength), StandardCharsets.UTF_8), dexChecksum, classSetSize, (int) hotMethodRegionSize, (int) numMethodIds, new int[classSetSize], new TreeMap<>());
        }
        for (int i3 = 0; i3 < i; i3++) {
            DexProfileEntry entry = entries[i3];
            int available = byteArrayInputStream.available();
            int i4 = entry.hotMethodRegionSize;
            int i5 = entry.numMethodIds;
            TreeMap treeMap = entry.methods;
            // The region boundary is measured as the byte count that should remain once the hot
            // region is consumed, so the loop runs until available() falls to it, and the equality
            // check below catches a record that ran past it.
            int regionEnd = available - i4;
            int i6 = 0;
            while (byteArrayInputStream.available() > regionEnd) {
                // Method ids are deltas, and each one read gets flag 1; any flags from the bitmap
                // are ORed in later.
                i6 += (int) DateTimeConverter.readUInt(byteArrayInputStream, 2);
                treeMap.put(i6, 1);
                for (int inlineCaches = (int) DateTimeConverter.readUInt(byteArrayInputStream, 2); inlineCaches > 0; inlineCaches--) {
                    // Inline-cache data is skipped over, not stored: a uint16, a 1-byte count, and
                    // for counts other than 6 or 7, that many groups of a byte plus a byte-counted
                    // list of uint16 values.
                    DateTimeConverter.readUInt(byteArrayInputStream, 2);
                    int dexCount = (int) DateTimeConverter.readUInt(byteArrayInputStream, 1);
                    // 6 and 7 mark missing or megamorphic caches without class data
                    if (dexCount != 6 && dexCount != 7) {
                        while (dexCount > 0) {
                            DateTimeConverter.readUInt(byteArrayInputStream, 1);
                            for (int classCount = (int) DateTimeConverter.readUInt(byteArrayInputStream, 1); classCount > 0; classCount--) {
                                DateTimeConverter.readUInt(byteArrayInputStream, 2);
                            }
                            dexCount--;
                        }
                    }
                }
            }
            if (byteArrayInputStream.available() == regionEnd) {
                entry.classes = readDeltaIndices(byteArrayInputStream, entry.classSetSize);
                // The bitmap is 2 bits per method rounded up to bytes; bit m adds flag 2 and bit m
                // + numMethodIds adds flag 4, so with 10 methods bits 3 and 13 give method 3 the
                // flags 6, ORed with any existing 1 to make 7.
                BitSet valueOf = BitSet.valueOf(DateTimeConverter.readBytes(byteArrayInputStream, (((i5 * 2) + 7) & -8) / 8));
                for (int i8 = 0; i8 < i5; i8++) {
                    int i9 = valueOf.get(i8) ? 2 : 0;
                    if (valueOf.get(i8 + i5)) {
                        i9 |= 4;
                    }
                    if (i9 != 0) {
                        Integer num = (Integer) treeMap.get(i8);
                        if (num == null) {
                            num = 0;
                        }
                        treeMap.put(i8, i9 | num.intValue());
                    }
                }
            } else {
                IllegalState.fail("Read too much data during profile line parse");
                return null;
            }
        }
        return entries;
    }

    public abstract void onNavigate(int route);

    public abstract void onPageChanged(int page);

    /**
     * Returns the item's trailing edge along the main axis, offset plus size; a vertical item at y
     * 100 with height 40 ends at 140.
     */
    public static final int itemEnd(LazyItemInfo item, boolean vertical) {
        int offset;
        int size;
        if (vertical) {
            offset = item.getOffsetY();
            size = item.getHeight();
        } else {
            offset = item.getOffsetX();
            size = item.getWidth();
        }
        return size + offset;
    }

    /**
     * Picks one of three paths by indication type. A node-factory indication, or none at all,
     * travels inside a single SelectableElement. Any other indication with a known interaction
     * source becomes a separate indication modifier chained before an element that carries no
     * indication. Without a source it falls back to a composed modifier built from dw5.
     */
    public static final Modifier selectable(Modifier modifier, boolean selected, MutableInteractionSource interactionSource, Indication indication,
            boolean enabled, Role role, Function0 onClick) {
        Modifier element;
        if (indication instanceof IndicationNodeFactory) {
            element = new SelectableElement(selected, interactionSource, indication, false, enabled, role, onClick);
        } else if (indication == null) {
            element = new SelectableElement(selected, interactionSource, null, false, enabled, role, onClick);
        } else {
            Modifier companion = Modifier.Companion;
            element = interactionSource != null
                    ? Indications.indication(companion, interactionSource, indication)
                            .then(new SelectableElement(selected, interactionSource, null, false, enabled, role, onClick))
                    : CommonUtils.composed(companion, new dw5(indication, selected, enabled, role, onClick));
        }
        return modifier.then(element);
    }

    /**
     * Bit 4 of defaults means the caller left role unspecified, so null is used; the element gets
     * no interaction source or indication and is always enabled.
     */
    public static Modifier selectableDefault(Modifier modifier, boolean selected, Role role, Function0 onClick, int defaults) {
        Role roleValue = (defaults & 4) != 0 ? null : role;
        return modifier.then(new SelectableElement(selected, null, null, true, true, roleValue, onClick));
    }

    /**
     * Below API 33, POST_NOTIFICATIONS is never a runtime permission, so no rationale is shown.
     * API 32 and above ask the activity directly. On API 31 the PackageManager method of the same
     * name is called by reflection, falling back to the activity if reflection fails; older
     * versions also use the activity.
     */
    public static boolean shouldShowRationaleCompat(Activity activity, String permission) {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)) {
            return false;
        }
        if (sdk >= 32) {
            return activity.shouldShowRequestPermissionRationale(permission);
        }
        if (sdk == 31) {
            try {
                PackageManager packageManager = activity.getApplication().getPackageManager();
                Class[] parameterTypes = {String.class};
                return (Boolean) PackageManager.class.getMethod("shouldShowRequestPermissionRationale", parameterTypes)
                        .invoke(packageManager, permission);
            } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                return activity.shouldShowRequestPermissionRationale(permission);
            }
        }
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    // Subtracts the amount from both packed float components, clamping at zero
    public static final long shrinkBy(float amount, long packed) {
        // The high 32 bits hold the first float and the low 32 bits the second; packed (10f, 3f)
        // shrunk by 5 gives (5f, 0f) because the second component clamps at zero.
        float first = Math.max(0.0F, Float.intBitsToFloat((int) (packed >> 32)) - amount);
        float second = Math.max(0.0F, Float.intBitsToFloat((int) (packed & 0xffffffffL)) - amount);
        return (long) Float.floatToRawIntBits(first) << 32 | Float.floatToRawIntBits(second) & 0xffffffffL;
    }

    /**
     * Always throws; it never returns normally.
     */
    public static final void throwUnknownField(int index) {
        throw new UnknownFieldException(Strings.concat("An unknown field for index ", index));
    }

    /**
     * Returns the pinned items plus every item whose index lies in the inclusive range
     * first..last, sorted by index. When items is empty the shared empty list is returned even if
     * pinned is not empty.
     */
    public static final List itemsInRange(int first, int last, ArrayList items, List pinned) {
        if (items.isEmpty()) {
            return EmptyList.INSTANCE;
        }
        ArrayList result = new ArrayList<>(pinned);
        int size = items.size();
        for (int i = 0; i < size; i++) {
            LazyItemInfo item = (LazyItemInfo) items.get(i);
            int index = item.getIndex();
            if (first <= index && index <= last) {
                result.add(item);
            }
        }
        ListSorting.sortWith(result, INDEX_COMPARATOR);
        return result;
    }

    // Relative luminance for L* = 50
    public static float midToneLuminance() {
        // 0.5689655 is (50 + 16) / 116; cubing gives about 0.1842, so the result is about 18.42 on
        // a 0 to 100 scale.
        return (float) Math.pow(0.5689655172413793, 3.0) * 100.0F;
    }

    /**
     * Composable that runs onBack on back navigation while enabled. It looks for an owner in four
     * steps: the local navigation-event owner, the local back-pressed owner, a tag on an ancestor
     * view, and finally the context chain, failing if none is found. The dispatchers are
     * remembered per owner and the handler per dispatchers and composite key. Effects keep the
     * callback current, apply the enabled flag and register the handler.
     */
    public static final void BackHandler(boolean enabled, Function0 onBack, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-361453782);
        int enabledDefault = defaults & 1;
        int dirty;
        if (enabledDefault != 0) {
            // A defaulted parameter is marked with 6 so it is never compared against its previous
            // value.
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            // Each parameter occupies a 3-bit slot in dirty: 4 means it changed and 2 means it is
            // the same, and onBack's slot uses 32 and 16.
            dirty = (composer.changed(enabled) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onBack) ? 32 : 16;
        }
        // With mask 0x13, the value 18 means both slots read "same" and the force bit 1 is clear,
        // which is the only case in which the body may be skipped.
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            if (enabledDefault != 0) {
                enabled = true;
            }
            Object owner = LocalNavigationEventDispatcherOwner.INSTANCE.getCurrent(composer, 0);
            OnBackPressedDispatcher noDispatcher = null;
            if (owner == null) {
                // Each lookup branch opens a replace group with its own key, so the composer can
                // tell which path ran last time and keep the slot table aligned.
                composer.startReplaceGroup(535274673);
                owner = LocalOnBackPressedDispatcherOwner.INSTANCE.getCurrent(composer, 0);
                if (owner == null) {
                    composer.startReplaceGroup(1208426157);
                    View view = (View) composer.consume(AndroidLocals.LOCAL_VIEW);
                    // getClass() on a null view would throw a NullPointerException here, so the
                    // local view must be present.
                    view.getClass();
                    // Walks up the view tree looking for a tagged back-pressed dispatcher owner
                    while (true) {
                        if (view == null) {
                            owner = null;
                            break;
                        }
                        Object tag = view.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner);
                        OnBackPressedDispatcherOwner tagged;
                        if (tag instanceof OnBackPressedDispatcherOwner) {
                            tagged = (OnBackPressedDispatcherOwner) tag;
                        } else {
                            tagged = null;
                        }
                        if (tagged != null) {
                            owner = tagged;
                            break;
                        }
                        // The walk ends when the parent is not a View, for example the view root,
                        // and owner is left null.
                        ViewParent parent = LayoutHelpers.parentOf(view);
                        if (parent instanceof View) {
                            view = (View) parent;
                            continue;
                        }
                        view = null;
                    }
                } else {
                    composer.startReplaceGroup(1208423708);
                }
                composer.endReplaceGroup();
                if (owner == null) {
                    composer.startReplaceGroup(1208428160);
                    Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
                    // Unwraps the context until it is a back-pressed dispatcher owner
                    while (true) {
                        // The context chain is unwrapped until a context that is an owner is
                        // found; reaching a context that is not a ContextWrapper ends the search
                        // with null.
                        if (context instanceof ContextWrapper) {
                            if (!(context instanceof OnBackPressedDispatcherOwner)) {
                                context = ((ContextWrapper) context).getBaseContext();
                                continue;
                            }
                        } else {
                            context = null;
                        }
                        owner = (OnBackPressedDispatcherOwner) context;
                        break;
                    }
                } else {
                    composer.startReplaceGroup(1208423789);
                }
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(535271790);
            }
            composer.endReplaceGroup();
            if (owner == null) {
                IllegalState.fail("No NavigationEventDispatcherOwner was provided via LocalNavigationEventDispatcherOwner and no OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner. Please provide one of the two.");
                return;
            }
            boolean ownerChanged = composer.changed(owner);
            Object dispatchersValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (ownerChanged || dispatchersValue == empty) {
                NavigationEventDispatcherOwner navigationOwner;
                OnBackPressedDispatcherOwner backPressedOwner;
                // An owner can implement both interfaces, so BackDispatchers may hold both
                // dispatchers or either one alone.
                dispatchersValue = new BackDispatchers(
                        (navigationOwner = owner instanceof NavigationEventDispatcherOwner ? (NavigationEventDispatcherOwner) owner : null) != null
                                ? navigationOwner.getNavigationEventDispatcher() : null,
                        (backPressedOwner = owner instanceof OnBackPressedDispatcherOwner ? (OnBackPressedDispatcherOwner) owner : null) != null
                                ? backPressedOwner.getOnBackPressedDispatcher() : noDispatcher);
                composer.updateRememberedValue(dispatchersValue);
            }
            BackDispatchers dispatchers = (BackDispatchers) dispatchersValue;
            long keyHash = composer.getCompositeKeyHashCode();
            boolean handlerChanged = composer.changed(dispatchers) | composer.changed(keyHash);
            Object handlerValue = composer.rememberedValue();
            // The handler is rebuilt when the dispatchers or the composite key hash change, so
            // each call site keeps its own handler across recompositions.
            if (handlerChanged || handlerValue == empty) {
                BackEventHandler created = new BackEventHandler(new zw(keyHash, owner));
                handlerValue = created;
                created.callback = new mu((byte) 28);
                composer.updateRememberedValue(handlerValue);
            }
            BackEventHandler handler = (BackEventHandler) handlerValue;
            composer.startReplaceGroup(-585307852);
            // (dirty & 0x70) == 32 means onBack changed, which rebuilds the side effect so the
            // handler sees the newest callback.
            boolean sideEffectChanged = composer.changedInstance(handler) | (dirty & 0x70) == 32;
            Object sideEffect = composer.rememberedValue();
            if (sideEffectChanged || sideEffect == empty) {
                sideEffect = new s3(handler, onBack, (byte) 10);
                composer.updateRememberedValue(sideEffect);
            }
            Effects.SideEffect((Function0) sideEffect, composer);
            Boolean enabledKey = enabled;
            boolean handlerInstanceChanged = composer.changedInstance(handler);
            // enabledBits equal to 4 means enabled changed; both the effect block and the
            // DisposableEffect key on it, so toggling enabled restarts only that effect.
            int enabledBits = dirty & 0xe;
            boolean enabledEffectChanged = handlerInstanceChanged | enabledBits == 4;
            Object enabledEffect = composer.rememberedValue();
            if (enabledEffectChanged || enabledEffect == empty) {
                enabledEffect = new ax(handler, enabled);
                composer.updateRememberedValue(enabledEffect);
            }
            KeyedEffects.DisposableEffect(enabledKey, handler, null, (Function1) enabledEffect, composer, enabledBits);
            boolean registerChanged = composer.changedInstance(dispatchers) | composer.changedInstance(handler);
            Object registerEffect = composer.rememberedValue();
            if (registerChanged || registerEffect == empty) {
                registerEffect = new i(dispatchers, handler, (byte) 6);
                composer.updateRememberedValue(registerEffect);
            }
            // Keyed on both dispatchers and handler, so a new owner or handler tears down the old
            // registration before making a new one.
            Effects.DisposableEffect(dispatchers, handler, (Function1) registerEffect, composer);
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda captures the current arguments, letting Compose re-invoke this
            // function on its own when only its scope is invalidated.
            scope.updateScope((Function2) new bx(enabled, onBack, changed, defaults));
        }
    }

    public static ActiveJob newJob() {
        // The job is created active and attached to a null parent, so it has no parent job.
        ActiveJob job = new ActiveJob(true);
        job.attachParent(null);
        return job;
    }

    /**
     * Composable that shows a date field: a read-only outlined text field displays selectedMillis
     * as a long-style UTC date, and a transparent overlay on top opens a date picker dialog. The
     * dialog's open state is remembered once from initiallyOpen, so later changes to that argument
     * are ignored. Today's UTC midnight and the current year are also remembered once per
     * composition slot, not recomputed.
     */
    public static final void DatePickerField(Modifier modifier, String label, Long selectedMillis, boolean isError, boolean initiallyOpen,
            Function1 onDateSelected, Composer composer, int changed, int defaults) {
        // getClass() serves as a null check: a null label or callback throws a
        // NullPointerException immediately.
        label.getClass();
        onDateSelected.getClass();
        composer.startRestartGroup(410273190);
        int modifierDefault = defaults & 1;
        int dirty;
        Modifier modifierValue;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            modifierValue = modifier;
        } else if ((changed & 6) == 0) {
            modifierValue = modifier;
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            modifierValue = modifier;
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(label) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(selectedMillis) ? 256 : 128;
        }
        int errorDefault = defaults & 8;
        if (errorDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(isError) ? 2048 : 1024;
        }
        int openDefault = defaults & 0x10;
        if (openDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(initiallyOpen) ? 16384 : 8192;
        }
        int dirty1 = (0x30000 & changed) == 0 ? dirty | (composer.changedInstance(onDateSelected) ? 131072 : 65536) : dirty;
        // 0x12493 selects the low bit of each of the six parameter slots plus the force bit; 74898
        // (0x12492) means every slot reads "same" and nothing forces execution, the only case in
        // which the body is skipped.
        if (composer.shouldExecute((0x12493 & dirty1) != 74898, dirty1 & 1)) {
            if (modifierDefault != 0) {
                modifierValue = Modifier.Companion;
            }
            isError = errorDefault != 0 ? false : isError;
            if (openDefault != 0) {
                initiallyOpen = false;
            }
            Object openValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (openValue == empty) {
                openValue = SnapshotStates.mutableStateOf(initiallyOpen);
                composer.updateRememberedValue(openValue);
            }
            MutableState showDialog = (MutableState) openValue;
            Object todayValue = composer.rememberedValue();
            if (todayValue == empty) {
                long currentTimeMillis = System.currentTimeMillis();
                // start of the current day in UTC
                todayValue = currentTimeMillis - currentTimeMillis % 86400000L;
                composer.updateRememberedValue(todayValue);
            }
            long today = ((Number) todayValue).longValue();
            Object yearValue = composer.rememberedValue();
            if (yearValue == empty) {
                // Field 1 of Calendar is YEAR; the picker's year range runs from this year to 100
                // years later.
                yearValue = Calendar.getInstance().get(1);
                composer.updateRememberedValue(yearValue);
            }
            int year = ((Number) yearValue).intValue();
            DatePickerState pickerState = DatePickers.rememberDatePickerState(selectedMillis, new YearRange(year, year + 100, 1),
                    new SelectableDateBounds(today, year), composer, dirty1 >> 6 & 0xe, 10);
            String formatted;
            if (selectedMillis != null) {
                long millis = selectedMillis.longValue();
                // Style 1 is DateFormat.LONG, and formatting in UTC keeps the shown day the same
                // as the UTC-midnight millis the picker produces, whatever the device zone.
                DateFormat dateFormat = DateFormat.getDateInstance(1);
                dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                formatted = dateFormat.format(new Date(millis));
                if (formatted == null) {
                    formatted = "";
                }
            } else {
                formatted = "";
            }
            // Builds the Box layout node inline: the node is created on first composition and
            // reused afterwards, then its measure policy, locals, composite key hash and modifier
            // are set before the children are emitted and endNode closes it.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(UiConstants.TOP_START, false);
            int hash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = CommonUtils.materializeModifier(composer, modifierValue);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            Updaters.set(UiConstants.SET_MEASURE_POLICY, composer, boxPolicy);
            Updaters.set(UiConstants.SET_LOCALS, composer, locals);
            Integer hashValue = hash;
            Updaters.set(UiConstants.SET_COMPOSITE_KEY_HASH, composer, hashValue);
            Updaters.reconcileNode(composer);
            Updaters.set(UiConstants.SET_MODIFIER, composer, materialized);
            Modifier fillWidth = SizeModifiers.FILL_MAX_WIDTH;
            Object onValueChange = composer.rememberedValue();
            if (onValueChange == empty) {
                // The value-change handler is remembered once, since typing into the field is not
                // how the value is set; selection happens through the dialog.
                onValueChange = new t61((byte) 4);
                composer.updateRememberedValue(onValueChange);
            }
            TextFields.OutlinedTextField(formatted, (Function1) onValueChange, fillWidth, false, true, null,
                    ComposeDsl.rememberComposableLambda(1724913478, new lg1(label, (byte) 12), composer), null,
                    ComposeDsl.rememberComposableLambda(-789587805, new pb(showDialog, label, (byte) 10), composer), null, null, isError, null,
                    null, null, false, 0, 0, null, null, composer, 806904240, dirty1 & 0x1c00, 8379816);
            // transparent overlay that opens the picker when the field is tapped
            Modifier overlay = AlphaKt.alpha(BoxScopeInstance.INSTANCE.matchParentSize(androidx.compose.ui.Modifier.Companion), 0.0F);
            Object openDialog = composer.rememberedValue();
            if (openDialog == empty) {
                openDialog = new d6(showDialog, (byte) 17);
                composer.updateRememberedValue(openDialog);
            }
            // matchParentSize sizes the overlay exactly to the Box, so taps anywhere over the text
            // field reach its clickable instead of the field.
            BoxKt.Box(CommonUtils.clickable(overlay, false, null, null, (Function0) openDialog, 15), composer, 0);
            composer.endNode();
            // The dialog is composed only while showDialog is true; the else branch opens an empty
            // group with a different key, so both branches keep the same group structure.
            if ((Boolean) showDialog.getValue()) {
                composer.startReplaceGroup(-1026697065);
                Object dismiss = composer.rememberedValue();
                if (dismiss == empty) {
                    dismiss = new d6(showDialog, (byte) 18);
                    composer.updateRememberedValue(dismiss);
                }
                DatePickerDialogs.DatePickerDialog((Function0) dismiss,
                        ComposeDsl.rememberComposableLambda(-1354235821, new i82(pickerState, onDateSelected, showDialog, (byte) 20), composer), null,
                        ComposeDsl.rememberComposableLambda(403391317, new j6(showDialog, (byte) 5), composer), null, null, null,
                        ComposeDsl.rememberComposableLambda(1622221418, new t71(pickerState, (byte) 0), composer), composer, 100666422);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1026169476);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Captures the resolved modifier and the current arguments so a scoped recomposition
            // re-invokes the function with the same inputs.
            scope.updateScope((Function2) new u71(modifierValue, label, selectedMillis, isError, initiallyOpen, onDateSelected, changed, defaults));
        }
    }

    /**
     * Appends a single element wrapping the callback to the end of the given chain.
     */
    public static final Modifier withCallback(Modifier modifier, ModifierCallback callback) {
        return modifier.then(new CallbackElement(callback));
    }

    /**
     * Trace with start 10 and end 50, where end - start is 40. Not reversed: offset 25 gives 15,
     * offset 5 gives 5, and offset 45 gives 35. Reversed: offset 25 gives 25 and offset 45 gives
     * 35. When start >= end the offset is ignored: reversed gives 0, otherwise end - start, which
     * is zero or negative.
     */
    public static final int alignedOffset(int offset, int start, int end, boolean reversed) {
        if (start >= end) {
            if (reversed) {
                return 0;
            }
            return end - start;
        }
        if (!reversed ? start <= offset : end - start > offset) {
            if (!reversed) {
                return offset - start;
            }
        } else {
            if (reversed ? start > offset : end - start <= offset) {
                if (!reversed) {
                    return 0;
                }
                return end - start;
            }
            if (reversed) {
                return offset - start;
            }
        }
        return offset;
    }

    public static final DataFlow distinct(DataFlow flow) {
        // A StateFlow already drops repeated equal values and a DistinctDataFlow already wraps
        // one, so both are returned as they are rather than wrapped a second time.
        if (flow instanceof StateFlow) {
            return flow;
        }
        if (flow instanceof DistinctDataFlow) {
            return flow;
        }
        return new DistinctDataFlow(flow);
    }

    // Dot product of row `row` of a 4x4 matrix with column `column` of another
    public static final float matrixDot(float[] left, int row, float[] right, int column) {
        // The matrices are flattened row-major with 4 floats per row; row 1 of left starts at
        // index 4, and column c of right is read at c, 4 + c, 8 + c and 12 + c.
        int base = row * 4;
        float sum = left[base] * right[column];
        float sum1 = left[base + 1] * right[4 + column] + sum;
        float sum2 = left[base + 2] * right[8 + column] + sum1;
        return left[base + 3] * right[12 + column] + sum2;
    }

    public static DateTimeFormatter cachedFormatter(String pattern, Locale locale, LinkedHashMap cache) {
        // The key joins "P:", the pattern and the locale's language tag, so one cache can hold
        // several patterns and locales. Entries are added but never removed here, so the caller's
        // map grows with each new pattern and locale pair.
        String key = "P:" + pattern + locale.toLanguageTag();
        Object formatter = cache.get(key);
        if (formatter == null) {
            // The locale's DecimalStyle makes formatted numbers use that locale's digits and
            // signs, not just its month and day names.
            formatter = DateTimeFormatter.ofPattern(pattern, locale).withDecimalStyle(DecimalStyle.of(locale));
            cache.put(key, formatter);
        }
        formatter.getClass();
        return (DateTimeFormatter) formatter;
    }

    // Converts an L* value to an opaque ARGB gray
    public static int argbFromLstar(float lstar) {
        // L* below 1 gives opaque black (0xFF000000) and above 99 gives opaque white (-1, i.e.
        // 0xFFFFFFFF), skipping the conversion at both ends.
        if (lstar < 1.0F) {
            return -16777216;
        }
        if (lstar > 99.0F) {
            return -1;
        }
        float fy = (lstar + 16.0F) / 116.0F;
        // Uses the CIE L* inverse: 903.2963 is kappa and 8 is the L* threshold between the cube
        // and the linear segment. For L* 50, fy is 0.569 and Y is about 0.1842 before scaling.
        float yValue = lstar > 8.0F ? fy * fy * fy : lstar / 903.2963F;
        float cube = fy * fy * fy;
        int aboveEpsilon;
        if (cube > 0.008856452F) {
            aboveEpsilon = 1;
        } else {
            aboveEpsilon = 0;
        }
        // x and z reuse the same fy because a gray has a* = b* = 0, so the result is neutral once
        // each value is scaled by the D65 white.
        float xValue = aboveEpsilon != 0 ? cube : (fy * 116.0F - 16.0F) / 903.2963F;
        float zValue = aboveEpsilon == 0 ? (fy * 116.0F - 16.0F) / 903.2963F : cube;
        float[] whitePoint = ComposeUiHelpers.WHITE_POINT_D65;
        return ColorUtils.argbFromXyz(xValue * whitePoint[0], yValue * whitePoint[1], zValue * whitePoint[2]);
    }

    // sRGB component (0-255) to linear value scaled to 0-100
    public static float linearized(int component) {
        float normalized = component / 255.0F;
        // Standard sRGB decoding: values up to 0.04045 are linear, and above that the power curve
        // applies. For component 128, 0.502 becomes about 0.2159, returned as about 21.59.
        return (normalized <= 0.04045F ? normalized / 12.92F : (float) Math.pow((normalized + 0.055F) / 1.055F, 2.4000000953674316)) * 100.0F;
    }
}
