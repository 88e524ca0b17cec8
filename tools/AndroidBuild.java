/*
 * Unpacking happens first and gathers two things: the resource directories and each main AAR's
 * package mapped to its R.txt. aapt then compiles the app and those resources together and writes
 * the app's R.txt. That file is parsed into a map of "type name" to "javaType value", and
 * writeLibraryR uses the map for every gathered package except the app's own. The Robolectric
 * properties are written last, once the resource apk exists.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The Android steps of the Maven build, with the JDK alone (run as `java tools/AndroidBuild.java target platform.apk`):
 * unpacks each AAR's classes into target/classes (test-only AARs into target/test-classes), runs aapt on the app's
 * resources and the AARs' resources, writes the library R classes with the app's ids, and tells Robolectric where the
 * manifest and the resource apk are.
 */
public class AndroidBuild {
    /**
     * Used both to skip generating a library R over the app's own package and as Robolectric's
     * custom package.
     */
    static final String APP_PACKAGE = "cynevex.sound.effects.musicmixplayer";

    public static void main(String[] args) throws Exception {
        Path target = Paths.get(args[0]);
        String platform = args[1];
        Path aarRes = target.resolve("aar-res");
        Path gen = target.resolve("generated-sources/aapt");
        Files.createDirectories(gen);
        Files.createDirectories(target.resolve("classes"));
        // Created up front so test_config.properties can be written into this classpath folder at
        // the end.
        Files.createDirectories(target.resolve("test-classes/com/android/tools"));

        List<Path> resDirs = new ArrayList<>();
        Map<String, Path> libraryRTxt = new TreeMap<>();
        // Each pair names a list file and the output folder for its AARs' classes; a missing list
        // file is simply skipped.
        for (String[] pair : new String[][] {{"aars.txt", "classes"}, {"test-aars.txt", "test-classes"}}) {
            Path list = target.resolve(pair[0]);
            if (!Files.exists(list)) continue;
            // The list is one line joined with the path separator; trim drops the trailing
            // newline, and an empty file splits to a single blank entry that is skipped.
            for (String aar : Files.readString(list).trim().split(File.pathSeparator)) {
                if (aar.isBlank()) continue;
                Path aarPath = Paths.get(aar);
                // For example "lib-1.0.aar" unpacks its resources into target/aar-res/lib-1.0.
                String name = aarPath.getFileName().toString().replaceAll("\\.aar$", "");
                Path out = aarRes.resolve(name);
                unpack(aarPath, target.resolve(pair[1]), out);
                // Only main AARs contribute resource folders; test AARs get their classes unpacked
                // but their res is never given to aapt.
                if (pair[1].equals("classes") && Files.isDirectory(out.resolve("res"))) resDirs.add(out.resolve("res"));
                String pkg = manifestPackage(out.resolve("AndroidManifest.xml"));
                // Keyed by package in a TreeMap, so a later AAR with the same package replaces the
                // earlier R.txt, and R files are generated in sorted package order.
                if (pkg != null && Files.exists(out.resolve("R.txt")) && pair[1].equals("classes")) {
                    libraryRTxt.put(pkg, out.resolve("R.txt"));
                }
            }
        }

        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", "src/main/AndroidManifest.xml", "-I", platform, "-J", gen.toString(),
                "--output-text-symbols", target.toString(), "-F", target.resolve("resources.ap_").toString()));
        if (Files.isDirectory(Paths.get("src/main/res"))) cmd.addAll(List.of("-S", "src/main/res"));
        for (Path res : resDirs) cmd.addAll(List.of("-S", res.toString()));
        if (Files.isDirectory(Paths.get("src/main/assets"))) cmd.addAll(List.of("-A", "src/main/assets"));
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        // A failing aapt stops the build before any library R or test config is written.
        if (aapt.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Map<String, String> appIds = new HashMap<>();
        for (String line : Files.readAllLines(target.resolve("R.txt"))) {
            // A line such as "int id title 0x7f080001" becomes key "id title", value "int
            // 0x7f080001"; the limit of 4 keeps an int[] value like "{ 0x1, 0x2 }" in one piece.
            String[] parts = line.split(" ", 4);
            if (parts.length == 4) appIds.put(parts[1] + " " + parts[2], parts[0] + " " + parts[3]);
        }
        libraryRTxt.remove(APP_PACKAGE);
        for (Map.Entry<String, Path> lib : libraryRTxt.entrySet()) {
            writeLibraryR(lib.getKey(), lib.getValue(), appIds, gen);
        }

        Properties config = new Properties();
        config.setProperty("android_merged_manifest", Paths.get("src/main/AndroidManifest.xml").toAbsolutePath().toString());
        config.setProperty("android_resource_apk", target.resolve("resources.ap_").toAbsolutePath().toString());
        config.setProperty("android_custom_package", APP_PACKAGE);
        // Robolectric looks up this file at com/android/tools/test_config.properties on the test
        // classpath.
        try (OutputStream os = Files.newOutputStream(target.resolve("test-classes/com/android/tools/test_config.properties"))) {
            config.store(os, null);
        }
    }

    /** Copies classes.jar and libs/*.jar entries into classesDir; res/, R.txt and the manifest into out (res rewritten for aapt v1). */
    static void unpack(Path aar, Path classesDir, Path out) throws IOException {
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry entry : Collections.list(zip.entries())) {
                String name = entry.getName();
                if (entry.isDirectory()) continue;
                if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                    try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(entry))) {
                        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
                            // Folders and jar manifests are skipped, so no jar's MANIFEST.MF is
                            // copied into the classes folder.
                            if (e.isDirectory() || e.getName().equals("META-INF/MANIFEST.MF")) continue;
                            Path dest = classesDir.resolve(e.getName());
                            Files.createDirectories(dest.getParent());
                            // Copies only the current entry's bytes; a class already unpacked from
                            // an earlier jar is overwritten.
                            Files.copy(jar, dest, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                } else if (name.startsWith("res/") || name.equals("R.txt") || name.equals("AndroidManifest.xml")) {
                    Path dest = out.resolve(name);
                    Files.createDirectories(dest.getParent());
                    byte[] data = zip.getInputStream(entry).readAllBytes();
                    // Only XML under res/ is rewritten; images and other resources are copied byte
                    // for byte.
                    if (name.startsWith("res/") && name.endsWith(".xml")) data = rewrite(name, new String(data, "UTF-8")).getBytes("UTF-8");
                    Files.write(dest, data);
                }
            }
        }
    }

    /** The aapt2-only forms that aapt v1 rejects, in their aapt v1 spelling. */
    static String rewrite(String name, String xml) {
        if (name.startsWith("res/values")) {
            // <id name="foo"/> becomes <item type="id" name="foo"/>.
            xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            // Drops the format from redeclared android: attributes, whether format comes before or
            // after the name.
            xml = xml.replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:");
            xml = xml.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
            return xml;
        }
        // Outside values, "@id/x" references become "@+id/x", so aapt v1 declares the id if no
        // file defines it.
        return xml.replace("\"@id/", "\"@+id/");
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        // Takes the first package="…" match in the file, or null if there is none.
        return m.find() ? m.group(1) : null;
    }

    /** R for a library package: its own names (from its R.txt) with the values aapt gave them in the app. */
    static void writeLibraryR(String pkg, Path rTxt, Map<String, String> appIds, Path gen) throws IOException {
        // A TreeMap, so the nested classes (attr, id, styleable…) come out in sorted order.
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            String[] parts = line.split(" ", 4);
            if (parts.length < 3) continue;
            String value = appIds.get(parts[1] + " " + parts[2]);
            // Names the app's R.txt lacks are dropped, so the library R holds only ids aapt
            // actually assigned.
            if (value == null) continue;
            String javaType = value.substring(0, value.indexOf(' '));
            String javaValue = value.substring(value.indexOf(' ') + 1);
            // "int[] { 0x1, 0x2 }" splits into type "int[]" and "{ 0x1, 0x2 }", which becomes "new
            // int[]{ 0x1, 0x2 }" to be a valid initializer.
            if (javaType.equals("int[]")) javaValue = "new int[]" + javaValue;
            types.computeIfAbsent(parts[1], k -> new StringBuilder())
                    .append("        public static ").append(javaType).append(' ').append(parts[2])
                    .append(" = ").append(javaValue).append(";\n");
        }
        StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> type : types.entrySet()) {
            src.append("    public static final class ").append(type.getKey()).append(" {\n").append(type.getValue()).append("    }\n");
        }
        src.append("}\n");
        // Package a.b.c is written to gen/a/b/c/R.java.
        Path file = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, src.toString());
    }
}
