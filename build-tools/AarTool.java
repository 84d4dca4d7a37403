// Build helper, run by exec-maven-plugin as a single-file Java program (JDK only):
//   classes <aar.list> <outDir>      unpacks every AAR's classes.jar and libs/*.jar into outDir
//   aapt <aar.list> <appDir> <frameworkApk>
//                                    unpacks every AAR's res and runs Debian's aapt v1 on the app's
//                                    resources with them, making R (app + library packages) and the resources apk
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

public class AarTool {
    /**
     * args[0] chooses the mode and args[1] is the file listing the classpath; any mode other than
     * "classes" takes the aapt branch.
     */
    public static void main(String[] args) throws Exception {
        List<Path> aars = new ArrayList<>();
        // The list file holds one line of paths joined by File.pathSeparator. Only .aar entries
        // are kept, so "a.jar:b.aar" yields just b.aar.
        for (String p : new String(Files.readAllBytes(Paths.get(args[1]))).trim().split(File.pathSeparator)) {
            if (p.endsWith(".aar")) {
                aars.add(Paths.get(p));
            }
        }
        if (args[0].equals("classes")) {
            Path out = Paths.get(args[2]);
            for (Path aar : aars) {
                try (ZipFile zip = new ZipFile(aar.toFile())) {
                    for (ZipEntry e : Collections.list(zip.entries())) {
                        // [^/]+ limits this to jars directly under libs/, so libs/x/y.jar is not
                        // unpacked.
                        if (e.getName().equals("classes.jar") || e.getName().matches("libs/[^/]+\\.jar")) {
                            // The nested jar is read straight from the AAR's entry stream.
                            // classesOnly drops META-INF so the jars' own manifests and signature
                            // files are not merged into the shared output folder.
                            unzip(zip.getInputStream(e), out, true);
                        }
                    }
                }
            }
        } else {
            Path app = Paths.get(args[2]);
            Path target = app.resolve("target");
            // -m with -J writes R.java into package folders, -I supplies the framework resources,
            // and --auto-add-overlay lets later -S folders add resources the app lacks. aapt lets
            // the leftmost -S win on a conflict, so the app's res is put first.
            List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                    "-M", app.resolve("src/main/AndroidManifest.xml").toString(), "-I", args[3],
                    "-S", app.resolve("src/main/res").toString()));
            // Insertion-ordered and duplicate-free, so a package named by two AARs is passed to
            // aapt once.
            Set<String> packages = new LinkedHashSet<>();
            for (Path aar : aars) {
                Path dir = target.resolve("aars").resolve(aar.getFileName().toString());
                unzip(new FileInputStream(aar.toFile()), dir, false);
                Path rtxt = dir.resolve("R.txt");
                // Only libraries with a non-empty R.txt get their manifest package added to
                // --extra-packages, so aapt writes an R class only for those.
                if (Files.exists(rtxt) && Files.size(rtxt) > 0) {
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"")
                            .matcher(new String(Files.readAllBytes(dir.resolve("AndroidManifest.xml"))));
                    if (m.find()) {
                        packages.add(m.group(1));
                    }
                }
                if (Files.isDirectory(dir.resolve("res"))) {
                    cmd.add("-S");
                    cmd.add(dir.resolve("res").toString());
                }
            }
            Path r = target.resolve("generated-sources/r");
            Files.createDirectories(r);
            // The packages are joined with ":", and an empty set gives an empty string. Output
            // goes to -J for R sources and -F for the packaged resources.
            cmd.addAll(Arrays.asList("-A", app.resolve("src/main/assets").toString(), "-J", r.toString(),
                    "-F", target.resolve("resources.ap_").toString(), "--extra-packages", String.join(":", packages)));
            // inheritIO sends aapt's messages to the build log. A non-zero exit stops the build
            // with the full command line in the exception.
            Process p = new ProcessBuilder(cmd).inheritIO().start();
            if (p.waitFor() != 0) {
                throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));
            }
        }
    }

    private static void unzip(InputStream in, Path out, boolean classesOnly) throws IOException {
        try (ZipInputStream zin = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                Path dest = out.resolve(e.getName()).normalize();
                // Folders are skipped because parents are created for each file. An entry such as
                // "../x" normalizes outside out, fails startsWith and is not written.
                if (e.isDirectory() || !dest.startsWith(out) || (classesOnly && e.getName().startsWith("META-INF/"))) {
                    continue;
                }
                Files.createDirectories(dest.getParent());
                // Files.copy reads only up to the end of the current entry. REPLACE_EXISTING lets
                // a later jar overwrite a file of the same name unpacked earlier.
                Files.copy(zin, dest, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
