/*
 * Reads a target folder and a list of AAR artifact ids from the arguments. For each AAR it streams
 * the archive's entries: jars are expanded into the shared classes folder, while the manifest and
 * res files are copied into a numbered folder for that AAR, with XML rewritten on the way. main
 * gathers the res folder paths and manifest packages in argument order, and it writes the two list
 * files only after every AAR is done. rewrite, unjar and write are helpers that keep no state.
 */
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks the AARs that maven-dependency-plugin copied to target/aar-files: classes.jar and
 * libs/*.jar go into target/classes; res/ (rewritten so that Debian's aapt v1 takes it) and the
 * manifest go to target/aar/NN-name/. target/aar/res-dirs.txt lists the res folders in the given
 * order and target/aar/packages.txt the manifest packages, ':'-joined, for aapt's --extra-packages.
 * Arguments: the target folder, then the AARs' artifact ids, consumers first.
 */
public class Unpack {
    /**
     * Takes the first package attribute in the manifest text; a manifest without one adds nothing
     * to packages.txt.
     */
    private static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");

    public static void main(String[] args) throws IOException {
        Path target = Path.of(args[0]);
        Path classes = target.resolve("classes");
        Path out = target.resolve("aar");
        Files.createDirectories(classes);
        Files.createDirectories(out);
        List<String> resDirs = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        for (int i = 1; i < args.length; i++) {
            Path aar = target.resolve("aar-files").resolve(args[i] + ".aar");
            // Example: with the arguments target, a, b the folders are target/aar/01-a and
            // target/aar/02-b, so their names sort in argument order.
            Path dir = out.resolve(String.format("%02d-%s", i, args[i]));
            boolean hasRes = false;
            try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(aar))) {
                for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                    String name = e.getName();
                    if (e.isDirectory()) continue;
                    // readAllBytes on a ZipInputStream stops at the end of the current entry, so
                    // data holds only this entry.
                    byte[] data = zip.readAllBytes();
                    if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                        // Jars of every AAR unpack into the same folder, and write overwrites. A
                        // class that appears twice therefore ends up as the copy from the later
                        // argument.
                        unjar(data, classes);
                    } else if (name.equals("AndroidManifest.xml")) {
                        write(dir.resolve(name), data);
                        Matcher m = PACKAGE.matcher(new String(data, StandardCharsets.UTF_8));
                        if (m.find()) packages.add(m.group(1));
                    } else if (name.startsWith("res/")) {
                        hasRes = true;
                        write(dir.resolve(name), name.endsWith(".xml") ? rewrite(name, data) : data);
                    }
                }
            }
            // Only AARs with at least one res file are listed, each as the absolute path of its
            // res folder.
            if (hasRes) resDirs.add(dir.resolve("res").toAbsolutePath().toString());
        }
        Files.write(out.resolve("res-dirs.txt"), resDirs);
        // An empty package list writes an empty file.
        Files.writeString(out.resolve("packages.txt"), String.join(":", packages));
    }

    /** The three rewrites that aapt v1 needs on library resources. */
    private static byte[] rewrite(String name, byte[] data) {
        String xml = new String(data, StandardCharsets.UTF_8);
        // The prefix test also covers qualified folders such as values-v21. Example of the first
        // replacement: <id name="a" /> becomes <item type="id" name="a"/>.
        if (name.startsWith("res/values")) {
            xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                    .replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:")
                    .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
        } else {
            // Outside values folders, every "@id/ reference becomes "@+id/, which declares the id
            // where it is used.
            xml = xml.replace("\"@id/", "\"@+id/");
        }
        return xml.getBytes(StandardCharsets.UTF_8);
    }

    private static void unjar(byte[] jar, Path classes) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(new java.io.ByteArrayInputStream(jar))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                String name = e.getName();
                // Signature files and MANIFEST.MF under META-INF are dropped; every other entry,
                // including non-class resources, goes into classes.
                if (e.isDirectory() || name.matches("META-INF/.*\\.(SF|RSA|DSA|MF)")) continue;
                write(classes.resolve(name), zip.readAllBytes());
            }
        }
    }

    private static void write(Path file, byte[] data) throws IOException {
        // Parent folders are created first so that nested entry paths can be written.
        Files.createDirectories(file.getParent());
        Files.write(file, data);
    }
}
