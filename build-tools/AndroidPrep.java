/*
 * Reads a list of AAR paths, unpacks each into its own folder under target/aars, copies its class
 * files into target/classes and patches its resource XML so aapt accepts it. It also collects each
 * non-empty res folder and each library package name from the AAR manifests. One aapt run then
 * links the app's resources with those folders into resources.ap_ and generates the app's R
 * source. That R is made non-final, and a subclass R is written for each library package. Last, it
 * writes the properties file that points at the manifest, an assets folder and the linked apk.
 * main drives the whole run, and the private helpers do the unzipping, the emptiness check and the
 * XML rewriting.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * The Android build steps that Maven has no plugin for, run by exec-maven-plugin before compiling:
 * unpacks every AAR's classes onto the class path (target/classes), merges the app's res with every
 * AAR's res through Debian's aapt into the resources apk that Robolectric reads, writes R for the
 * app and for each library package, and writes Robolectric's test_config.properties.
 *
 * Args: aar-list-file target-dir framework-res.apk manifest app-res-dir r-source-dir app-package
 */
public class AndroidPrep {

    public static void main(String[] args) throws Exception {
        Path aarList = Paths.get(args[0]);
        Path target = Paths.get(args[1]).toAbsolutePath();
        String frameworkRes = args[2];
        Path manifest = Paths.get(args[3]).toAbsolutePath();
        Path appRes = Paths.get(args[4]).toAbsolutePath();
        Path rDir = Paths.get(args[5]).toAbsolutePath();
        String appPackage = args[6];

        Path classes = target.resolve("classes");
        Path aarsDir = target.resolve("aars");
        Files.createDirectories(classes);

        List<Path> resDirs = new ArrayList<>();
        Set<String> packages = new LinkedHashSet<>();
        // The list file holds AAR paths joined by the platform path separator. trim drops a
        // trailing newline, and blank pieces are skipped: an empty file splits into one empty
        // string.
        for (String entry : Files.readString(aarList).trim().split(java.io.File.pathSeparator)) {
            if (entry.isBlank()) continue;
            Path aar = Paths.get(entry);
            // The folder is named after the file without a trailing .aar, so foo-1.2.aar unpacks
            // to target/aars/foo-1.2.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = aarsDir.resolve(name);
            Path stamp = dir.resolve(".unpacked");
            // The empty .unpacked marker is written only after every step below succeeds, and
            // later runs then skip unpacking, patching and class copying for this AAR. A run that
            // fails part way leaves no marker and redoes the whole AAR.
            if (!Files.exists(stamp)) {
                unzip(aar, dir);
                // Patching happens here, before the marker and before aapt reads the folder, so
                // each AAR's res is rewritten once.
                fixResources(dir.resolve("res"));
                Path jar = dir.resolve("classes.jar");
                // Classes from classes.jar and from every jar in libs go into the one shared
                // target/classes, so a later jar overwrites a class of the same name from an
                // earlier one.
                if (Files.exists(jar)) unzipClasses(jar, classes);
                Path libs = dir.resolve("libs");
                if (Files.isDirectory(libs)) {
                    try (Stream<Path> jars = Files.list(libs)) {
                        // The cast to Iterable lets an ordinary loop call unzipClasses, which
                        // throws IOException, something a forEach lambda could not do.
                        for (Path lib : (Iterable<Path>) jars::iterator) unzipClasses(lib, classes);
                    }
                }
                Files.writeString(stamp, "");
            }
            // This runs for stamped AARs too, so resDirs and packages are complete even when
            // nothing was unpacked.
            Path res = dir.resolve("res");
            // An empty res folder gets no -S argument.
            if (Files.isDirectory(res) && !isEmpty(res)) resDirs.add(res);
            Path libManifest = dir.resolve("AndroidManifest.xml");
            if (Files.exists(libManifest)) {
                // Only the first package attribute counts. The app's own package is skipped
                // because aapt writes that R itself, and the LinkedHashSet drops duplicates while
                // keeping list order.
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(libManifest));
                if (m.find() && !m.group(1).equals(appPackage)) packages.add(m.group(1));
            }
        }

        // One aapt run merges all resources (the first -S wins) and writes the app's R.
        Path appR = rDir.resolve(appPackage.replace('.', '/')).resolve("R.java");
        Files.createDirectories(rDir);
        // -m makes aapt put R.java in package folders under the -J directory, which is why appR is
        // rDir plus the package path. --auto-add-overlay lets later -S folders add resources that
        // earlier ones lack.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", frameworkRes,
                "-S", appRes.toString()));
        for (Path res : resDirs) {
            cmd.add("-S");
            cmd.add(res.toString());
        }
        cmd.addAll(List.of("-J", rDir.toString(), "-F", target.resolve("resources.ap_").toString()));
        // aapt's output goes to the build console, and a nonzero exit stops everything before R is
        // rewritten.
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        if (aapt.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // The app's R classes lose their final, so each library's R can extend them: library code
        // reads its own R at run time, and the JVM finds the fields through the superclass.
        String r = Files.readString(appR).replace("public static final class", "public static class");
        // The text replace hits only the nested class declarations; fields written as public
        // static final int keep their final.
        Files.writeString(appR, r);
        List<String> types = new ArrayList<>();
        // The nested type names, such as id or layout, are collected in file order, and every
        // library R gets one subclass per name.
        Matcher type = Pattern.compile("public static class (\\w+) \\{").matcher(r);
        while (type.find()) types.add(type.group(1));
        for (String pkg : packages) {
            // For library package a.b this writes a final R whose nested id class extends the
            // app's R.id, so a.b.R.id.x resolves to the app's field.
            StringBuilder lib = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            for (String t : types) {
                lib.append("    public static class ").append(t).append(" extends ")
                        .append(appPackage).append(".R.").append(t).append(" {}\n");
            }
            lib.append("}\n");
            // The file follows the same package-folder layout that -m gives, so one source root
            // holds every R.
            Path file = rDir.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            Files.writeString(file, lib.toString());
        }

        // The assets folder is created, even empty, so the path written into the config exists.
        Path assets = target.resolve("assets");
        Files.createDirectories(assets);
        // The file is placed under test-classes so it sits on the test class path as
        // com/android/tools/test_config.properties.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + manifest + "\n"
                + "android_merged_assets=" + assets + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + appPackage + "\n");
    }

    /**
     * findAny stops at the first entry of the lazy listing, and try-with-resources closes the
     * directory stream.
     */
    private static boolean isEmpty(Path dir) throws IOException {
        try (Stream<Path> files = Files.list(dir)) {
            return files.findAny().isEmpty();
        }
    }

    private static void unzip(Path zip, Path to) throws IOException {
        try (ZipFile file = new ZipFile(zip.toFile())) {
            // ZipFile.stream yields a wildcard-typed stream, and the cast in map gives a plain
            // List<ZipEntry>.
            for (ZipEntry e : file.stream().map(ZipEntry.class::cast).toList()) {
                Path out = to.resolve(e.getName()).normalize();
                // Entries whose normalized path leaves the target folder, such as ../x, are
                // skipped.
                if (!out.startsWith(to)) continue;
                if (e.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    // Parent folders are created here because an archive may list a file without
                    // any entry for its directory.
                    Files.createDirectories(out.getParent());
                    try (InputStream in = file.getInputStream(e)) {
                        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
    }

    /** Classes and Kotlin module files only; signatures and the jar's manifest stay out. */
    private static void unzipClasses(Path jar, Path to) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            // Files.copy reads only to the end of the current entry and leaves the stream open for
            // getNextEntry.
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String n = e.getName();
                // Only the extension is tested, so a .kotlin_module under META-INF still gets
                // through.
                if (e.isDirectory() || !(n.endsWith(".class") || n.endsWith(".kotlin_module"))) continue;
                Path out = to.resolve(n).normalize();
                if (!out.startsWith(to)) continue;
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Rewrites the three things in AAR resources that this aapt rejects. */
    private static void fixResources(Path res) throws IOException {
        if (!Files.isDirectory(res)) return;
        List<Path> xmls;
        try (Stream<Path> files = Files.walk(res)) {
            // The list is collected first so the walk is closed before any file is rewritten.
            xmls = files.filter(p -> p.toString().endsWith(".xml")).toList();
        }
        // DOTALL lets a match span lines, and the lazy .*? keeps each match to a single
        // declare-styleable block.
        Pattern styleable = Pattern.compile("(<declare-styleable.*?</declare-styleable>)", Pattern.DOTALL);
        for (Path xml : xmls) {
            String s = Files.readString(xml, StandardCharsets.UTF_8);
            // For example, <id name="x"/> becomes <item type="id" name="x"/>, and "@id/x" in
            // attributes or element text becomes "@+id/x", which declares the id on use.
            String t = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                    .replace("\"@id/", "\"@+id/").replace(">@id/", ">@+id/");
            Matcher m = styleable.matcher(t);
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
                // Inside styleable blocks, format is removed from attrs that name an android:
                // attribute, whichever comes first, so <attr name="android:text" format="string"/>
                // becomes <attr name="android:text"/>.
                String block = m.group(1)
                        .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                        .replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1");
                // quoteReplacement keeps any $ or backslash in the block as literal text.
                m.appendReplacement(sb, Matcher.quoteReplacement(block));
            }
            m.appendTail(sb);
            t = sb.toString();
            // A file is written back only when a rewrite changed it.
            if (!t.equals(s)) Files.writeString(xml, t, StandardCharsets.UTF_8);
        }
    }
}
