// Build step, run by exec-maven-plugin: puts the classes of the AAR libraries on the class path,
// and lets Debian's aapt make R and the resource APK that Robolectric loads.
// Arguments: <base dir> <aapt> <android jar for aapt -I>
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

public class PrepareAndroid {
    public static void main(String[] args) throws Exception {
        // Arguments by position: args[0] is the project base directory, args[1] is the aapt
        // executable and args[2] is the android.jar for -I. Every output lands under
        // args[0]/target.
        Path base = Paths.get(args[0]);
        Path target = base.resolve("target");
        Path aars = target.resolve("aars");
        Path classes = target.resolve("classes");
        Path exploded = target.resolve("aar-res");
        List<String> resDirs = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        File[] files = aars.toFile().listFiles((d, n) -> n.endsWith(".aar"));
        // Sorting by file name fixes the order of the -S folders and of --extra-packages. aapt
        // takes the first match from left to right, so the app's own res wins over every AAR, and
        // an AAR sorted earlier wins over a later one.
        Arrays.sort(files);
        for (File aar : files) {
            String name = aar.getName().replaceAll("\\.aar$", "");
            try (ZipFile zip = new ZipFile(aar)) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    // Both classes.jar and any jar under libs/ are unpacked into target/classes. A
                    // class present in two AARs ends as the later-sorted copy, because each copy
                    // replaces the file.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unzipJar(zip.getInputStream(e), classes);
                    } else if (n.startsWith("res/") && !e.isDirectory()) {
                        copy(zip.getInputStream(e), exploded.resolve(name).resolve(n));
                    } else if (n.equals("AndroidManifest.xml")) {
                        String xml = new String(zip.getInputStream(e).readAllBytes(), "UTF-8");
                        // Only the first package attribute is taken, and a package already seen is
                        // not added again. These packages become --extra-packages, so aapt writes
                        // an R class for each library too.
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(xml);
                        if (m.find() && !packages.contains(m.group(1))) packages.add(m.group(1));
                    }
                }
            }
            Path res = exploded.resolve(name).resolve("res");
            if (Files.isDirectory(res)) {
                dropNewerThan29(res);
                resDirs.add(res.toString());
            }
        }
        Path gen = target.resolve("generated-sources/r");
        Files.createDirectories(gen);
        // The -m flag writes R.java under package directories inside -J. The --auto-add-overlay
        // flag lets library folders add resources that the app lacks.
        List<String> cmd = new ArrayList<>(List.of(args[1], "package", "-f", "-m", "--auto-add-overlay",
            "--no-crunch", "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", args[2],
            "-S", base.resolve("src/main/res").toString()));
        for (String r : resDirs) { cmd.add("-S"); cmd.add(r); }
        cmd.addAll(List.of("-J", gen.toString(), "-F", target.resolve("resources.ap_").toString(),
            "--extra-packages", String.join(":", packages)));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A non-zero exit stops the build before the test config is written.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // Robolectric reads this file from the test class path to find the manifest, the resource
        // APK and the package of R.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml")
            + "\nandroid_resource_apk=" + target.resolve("resources.ap_")
            + "\nandroid_custom_package=dev.halim.shelfdroid\n");
    }

    static void unzipJar(InputStream in, Path out) throws IOException {
        ZipInputStream zip = new ZipInputStream(in);
        for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
            // Because && binds tighter than ||, directories are skipped, and so are only those .SF
            // files that sit under META-INF. Each copy reads just the current entry.
            if (e.isDirectory() || e.getName().startsWith("META-INF/") && e.getName().endsWith(".SF")) continue;
            copy(zip, out.resolve(e.getName()));
        }
    }

    static void copy(InputStream in, Path to) throws IOException {
        Files.createDirectories(to.getParent());
        Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
    }

    // aapt v1 knows the platform of API 29: it rejects resource folders and attributes of later ones.
    static void dropNewerThan29(Path res) throws IOException {
        try (DirectoryStream<Path> dirs = Files.newDirectoryStream(res)) {
            for (Path dir : dirs) {
                // The first -v followed by digits is the API qualifier: values-v31 gives 31 and is
                // deleted, while drawable-v21 gives 21 and only has its XML stripped.
                Matcher m = Pattern.compile("-v(\\d+)").matcher(dir.getFileName().toString());
                if (m.find() && Integer.parseInt(m.group(1)) > 29) deleteTree(dir);
                else if (Files.isDirectory(dir)) stripAttributes(dir);
            }
        }
    }

    static void stripAttributes(Path dir) throws IOException {
        try (DirectoryStream<Path> xmls = Files.newDirectoryStream(dir, "*.xml")) {
            for (Path xml : xmls) {
                String s = Files.readString(xml);
                // Removes lStar items, attributes and declarations, and rewrites bare id tags as
                // item tags of type id. A file is rewritten only if something changed.
                String t = s.replaceAll("\\s*<item name=\"android:lStar\"[^<]*</item>", "")
                    .replaceAll("\\s+android:lStar=\"[^\"]*\"", "")
                    .replaceAll("\\s*<attr name=\"android:lStar\"\\s*/>", "")
                    .replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                if (!t.equals(s)) Files.writeString(xml, t);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        try (var walk = Files.walk(p)) {
            // Reverse path order puts each child before its parent, so a directory is already
            // empty when its own delete runs. Failed deletes go unreported.
            walk.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
        }
    }
}
