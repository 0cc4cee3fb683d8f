// Android resources and AAR classes for a Maven build, without Gradle and without the Android SDK.
// Needs Debian's aapt package (/usr/bin/aapt2) and android-framework-res (framework-res.apk, API 29).
// Run with the JDK's single-file launcher:  java buildtools/AndroidRes.java MODE key=value...
//
//   classes   aars=DIR out=DIR
//       For every *.aar in DIR (as maven-dependency-plugin:copy-dependencies leaves them):
//       unzip its classes.jar and libs/*.jar into out/ (Maven puts no AAR on a class path).
//
//   resources aars=DIR work=DIR manifest=FILE res=DIR assets=DIR gen=DIR apk=FILE
//             [aapt2=aapt2] [platform=/usr/share/android-framework-res/framework-res.apk]
//             [maxRes=29] [customPackage=PKG]
//       1. extracts each AAR's res/ to work/res/<aar>/, edited so that aapt2 2.19 links it against
//          API 29 (see fix*), and compiles it to work/flat/<aar>.zip (kept while the .aar is older);
//       2. compiles the app's res/ and links everything: apk (resources.arsc, binary XML, assets),
//          gen/<app package>/R.java and work/R.txt (every symbol with its final id);
//       3. writes gen/<library package>/R.java for every AAR with an R.txt: only the symbols that the
//          AAR's own R.txt names, with the final ids from work/R.txt (AARs ship no R classes).
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Every mode reads its settings through path and opt from the static opts map, which main fills
 * before calling classes or resources; nothing else changes it.
 */
public class AndroidRes {
    static final Map<String, String> opts = new HashMap<>();

    public static void main(String[] args) throws Exception {
        // Index 0 is the mode, so options start at 1 and split at the first '=': "a=b=c" gives key
        // a and value "b=c". An argument without '=' makes substring throw, and a repeated key
        // keeps its last value.
        for (int i = 1; i < args.length; i++) {
            int eq = args[i].indexOf('=');
            opts.put(args[i].substring(0, eq), args[i].substring(eq + 1));
        }
        long t0 = System.nanoTime();
        switch (args.length > 0 ? args[0] : "") {
            case "classes": classes(); break;
            case "resources": resources(); break;
            default: throw new IllegalArgumentException("usage: AndroidRes classes|resources key=value...");
        }
        System.out.printf("[AndroidRes] %s done in %.1f s%n", args[0], (System.nanoTime() - t0) / 1e9);
    }

    /**
     * A missing key stops the build with its name. Results are absolute and normalized, so the
     * startsWith checks in unzip and extractFixed compare like with like.
     */
    static Path path(String key) {
        String v = opts.get(key);
        if (v == null) throw new IllegalArgumentException("missing " + key + "=");
        return Paths.get(v).toAbsolutePath().normalize();
    }

    static String opt(String key, String def) { return opts.getOrDefault(key, def); }

    /**
     * A missing directory yields no AARs rather than an error. Sorting fixes the order in which
     * jars overwrite one another in classes and the order of the -R overlays passed to aapt2 link.
     */
    static List<Path> aarFiles(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(f -> f.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    /**
     * Holds the whole archive in memory, skipping directory entries. Order follows the archive,
     * and a name that occurs twice keeps its last bytes.
     */
    static Map<String, byte[]> readZip(InputStream in) throws IOException {
        Map<String, byte[]> m = new LinkedHashMap<>();
        try (ZipInputStream z = new ZipInputStream(in)) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) if (!e.isDirectory()) m.put(e.getName(), z.readAllBytes());
        }
        return m;
    }

    static String baseName(Path aar) {
        String n = aar.getFileName().toString();
        return n.substring(0, n.length() - ".aar".length());
    }

    // ------------------------------------------------------------------ classes
    static void classes() throws IOException {
        Path out = path("out");
        Files.createDirectories(out);
        int jars = 0;
        for (Path aar : aarFiles(path("aars"))) {
            for (Map.Entry<String, byte[]> e : readZip(Files.newInputStream(aar)).entrySet()) {
                String n = e.getKey();
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    unzip(new ByteArrayInputStream(e.getValue()), out);
                    jars++;
                }
            }
        }
        System.out.println("[AndroidRes] unpacked " + jars + " jars from AARs into " + out);
    }

    static void unzip(InputStream jar, Path out) throws IOException {
        try (ZipInputStream z = new ZipInputStream(jar)) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                String n = e.getName();
                // Per-jar files stay out of the merged tree: module-info.class at any depth, the
                // manifest, and signature files directly under META-INF such as
                // "META-INF/CERT.RSA".
                if (e.isDirectory() || n.endsWith("module-info.class") || n.equals("META-INF/MANIFEST.MF")
                        || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA)")) continue;
                Path t = out.resolve(n).normalize();
                if (!t.startsWith(out)) continue;
                Files.createDirectories(t.getParent());
                Files.copy(z, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    // ------------------------------------------------------------------ resources
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    /**
     * Takes the first package="..." in the text; \b keeps a longer word ending in "package" from
     * matching.
     */
    static final Pattern PACKAGE = Pattern.compile("\\bpackage\\s*=\\s*\"([^\"]+)\"");
    /**
     * The digits must end the qualifier or be followed by '-': "values-v31" gives 31,
     * "drawable-night-v8" gives 8.
     */
    static final Pattern API_QUALIFIER = Pattern.compile("-v(\\d+)(?:-|$)");

    static void resources() throws Exception {
        Path work = path("work"), gen = path("gen"), apk = path("apk"), manifest = path("manifest");
        Path appRes = path("res"), assets = path("assets");
        String aapt2 = opt("aapt2", "aapt2");
        int maxRes = Integer.parseInt(opt("maxRes", "29"));
        Path flat = work.resolve("flat");
        Files.createDirectories(flat);
        deleteTree(gen);
        Files.createDirectories(gen);
        Files.createDirectories(apk.getParent());

        // 1. AAR res -> fixed copy -> compiled flat zip (reused while newer than the .aar)
        List<Path> libFlats = new ArrayList<>();
        Map<String, Map<String, String>> libSymbols = new TreeMap<>();   // package -> "type/name" -> java type
        // With customPackage the manifest is not read for the app package. Either way, an AAR
        // whose package equals appPkg gets no library R, since link writes that class.
        String appPkg = opts.containsKey("customPackage") ? opt("customPackage", null) : packageOf(Files.readString(manifest));
        int compiled = 0;
        for (Path aar : aarFiles(path("aars"))) {
            Map<String, byte[]> zip = readZip(Files.newInputStream(aar));
            // Symbols are collected before the res/ test below, so an AAR with an R.txt but no
            // resource files still gets its R class.
            collectSymbols(zip, appPkg, libSymbols);
            if (zip.keySet().stream().noneMatch(n -> n.startsWith("res/") && !n.endsWith("/"))) continue;
            Path out = flat.resolve(baseName(aar) + ".zip");
            libFlats.add(out);
            // Only the .aar's modification time counts, and the zip must be strictly newer; a
            // changed maxRes alone does not recompile a cached zip.
            if (Files.exists(out) && Files.getLastModifiedTime(out).compareTo(Files.getLastModifiedTime(aar)) > 0) continue;
            Path dir = work.resolve("res").resolve(baseName(aar));
            deleteTree(dir);
            extractFixed(zip, dir, maxRes);
            run(List.of(aapt2, "compile", "--dir", dir.toString(), "-o", out.toString()));
            compiled++;
        }

        // 2. app res + link
        Path appFlat = flat.resolve("app.zip");
        Files.deleteIfExists(appFlat);
        run(List.of(aapt2, "compile", "--dir", appRes.toString(), "-o", appFlat.toString()));
        // --auto-add-overlay lets the -R overlays below add resources that nothing earlier
        // defined, not only override them.
        List<String> link = new ArrayList<>(List.of(aapt2, "link",
                "-I", opt("platform", "/usr/share/android-framework-res/framework-res.apk"),
                "--manifest", manifest.toString(), "-o", apk.toString(),
                "--java", gen.toString(), "--output-text-symbols", work.resolve("R.txt").toString(),
                "--auto-add-overlay"));
        if (opts.containsKey("customPackage")) { link.add("--custom-package"); link.add(appPkg); }
        if (Files.isDirectory(assets)) { link.add("-A"); link.add(assets.toString()); }
        for (Path f : libFlats) { link.add("-R"); link.add(f.toString()); }   // overlays; styleables merge
        link.add("-R"); link.add(appFlat.toString());                          // the app's own res win
        run(link);

        // 3. one R class per library package
        Symbols table = Symbols.read(work.resolve("R.txt"));
        int missing = 0;
        for (Map.Entry<String, Map<String, String>> e : libSymbols.entrySet()) missing += table.writeSubset(gen, e.getKey(), e.getValue());
        System.out.println("[AndroidRes] " + libFlats.size() + " AARs with res (" + compiled + " compiled now); R for "
                + appPkg + " and " + libSymbols.size() + " library packages; " + table.size() + " symbols"
                + (missing > 0 ? "; " + missing + " library symbols absent from the table, written as 0" : ""));
    }

    /**
     * Skips an AAR without R.txt, with an empty one, or without a manifest. Two AARs with the same
     * package share one key map, so their symbols merge.
     */
    static void collectSymbols(Map<String, byte[]> zip, String appPkg, Map<String, Map<String, String>> out) {
        byte[] rtxt = zip.get("R.txt"), man = zip.get("AndroidManifest.xml");
        if (rtxt == null || rtxt.length == 0 || man == null) return;
        String pkg = packageOf(new String(man, StandardCharsets.UTF_8));
        if (pkg == null || pkg.equals(appPkg)) return;
        Map<String, String> keys = out.computeIfAbsent(pkg, k -> new TreeMap<>());
        for (String line : new String(rtxt, StandardCharsets.UTF_8).split("\n")) {
            String[] f = line.trim().split("\\s+", 4);
            // Each line starts with Java type, resource type and name: "int[] styleable Foo { 0x1
            // }" maps "styleable/Foo" to "int[]". Blank lines and lines with fewer than three
            // fields are skipped.
            if (f.length >= 3) keys.put(f[1] + "/" + f[2], f[0]);
        }
    }

    static String packageOf(String manifest) {
        Matcher m = PACKAGE.matcher(manifest);
        return m.find() ? m.group(1) : null;
    }

    static void run(List<String> cmd) throws IOException, InterruptedException {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // The output is read to its end before waitFor, so a tool that writes much cannot block on
        // a full pipe. Errors and output share one stream.
        String log = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
        int rc = p.waitFor();
        if (!log.isEmpty()) System.out.println(log);
        if (rc != 0) {
            String shown = String.join(" ", cmd);
            throw new IllegalStateException("exit " + rc + ": " + (shown.length() > 600 ? shown.substring(0, 600) + " ..." : shown));
        }
    }

    /** Writes res/<dir>/<file> entries of one AAR under dst, leaving out dirs qualified -vNN above maxRes. */
    static void extractFixed(Map<String, byte[]> zip, Path dst, int maxRes) throws IOException {
        Map<String, String> macros = new HashMap<>();
        Map<Path, String> xml = new LinkedHashMap<>();
        for (Map.Entry<String, byte[]> e : zip.entrySet()) {
            // Only entries exactly three levels deep count: "res/values/values.xml" does, while
            // "res/raw/a/b.bin" and "classes.jar" do not.
            String[] parts = e.getKey().split("/");
            if (parts.length != 3 || !parts[0].equals("res")) continue;
            Matcher api = API_QUALIFIER.matcher(parts[1]);
            // With maxRes 29, "values-v31/values.xml" is dropped, while "values-v21" and
            // unqualified dirs are kept.
            if (api.find() && Integer.parseInt(api.group(1)) > maxRes) continue;   // they name API 30+ framework symbols
            Path t = dst.resolve(parts[1]).resolve(parts[2]).normalize();
            if (!t.startsWith(dst)) continue;
            Files.createDirectories(t.getParent());
            if (!parts[2].endsWith(".xml")) { Files.write(t, e.getValue()); continue; }
            String x = new String(e.getValue(), StandardCharsets.UTF_8);
            // XML is held back until the loop ends, because a reference may name a macro that a
            // values file later in the archive defines. Macros from every values dir of this AAR
            // share one map, so a later definition replaces an earlier one.
            xml.put(t, parts[1].startsWith("values") ? fixValues(x, macros) : fixOther(x));
        }
        // Each pass replaces a value that is exactly "@macro/NAME" with NAME's current value,
        // keeping it when NAME is unknown. Chains of up to five links are always resolved.
        for (int i = 0; i < 5; i++)   // macros that name macros
            macros.replaceAll((k, v) -> v.startsWith("@macro/") ? macros.getOrDefault(v.substring(7), v) : v);
        for (Map.Entry<Path, String> f : xml.entrySet()) Files.writeString(f.getKey(), inlineMacros(f.getValue(), macros, f.getKey()), StandardCharsets.UTF_8);
    }

    /** values*.xml */
    static String fixValues(String x, Map<String, String> macros) {
        // android:lStar is API 31. Keep the styleable slot and its R field name (ColorStateListItem_android_lStar,
        // read by androidx.core) through a local attr of the same field name.
        x = x.replaceAll("<attr name=\"android:lStar\"\\s*/>", "<attr name=\"android_lStar\" format=\"float\"/>");
        // <macro> (aapt2 of Android 12+): collect and drop; references are inlined below
        Matcher m = MACRO.matcher(x);
        while (m.find()) macros.put(m.group(1), m.group(2).trim());
        // A fresh matcher is needed because the loop above consumed the first one; only the
        // <macro> elements are removed.
        return MACRO.matcher(x).replaceAll("");
    }

    /** layouts, drawables, color state lists, menus, xml */
    static String fixOther(String x) {
        // Removes the attribute together with its leading whitespace: ` android:lStar="0.5"`
        // disappears and the rest of the tag stays.
        return x.replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
    }

    static String inlineMacros(String x, Map<String, String> macros, Path file) {
        if (!x.contains("@macro/")) return x;
        Matcher m = MACRO_REF.matcher(x);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String v = macros.get(m.group(1));
            if (v == null) throw new IllegalStateException("undefined @macro/" + m.group(1) + " in " + file);
            // quoteReplacement makes '$' and '\' in a macro value literal. Replaced text is not
            // scanned again, so a value that still holds "@macro/" stays as written.
            m.appendReplacement(sb, Matcher.quoteReplacement(v));
        }
        return m.appendTail(sb).toString();
    }

    static void deleteTree(Path d) throws IOException {
        if (!Files.exists(d)) return;
        try (Stream<Path> s = Files.walk(d)) {
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }

    /** R.txt lines: "int TYPE NAME 0x7f..." and "int[] styleable NAME { 0x..., ... }". */
    static final class Symbols {
        final Map<String, String[]> byKey = new HashMap<>();   // "type/name" -> {java type, value}

        static Symbols read(Path f) throws IOException {
            Symbols s = new Symbols();
            for (String line : Files.readAllLines(f)) {
                // The limit of 4 keeps an array's whole "{ 0x..., 0x... }" as the fourth field;
                // lines with fewer than four fields are not stored.
                String[] p = line.trim().split("\\s+", 4);
                if (p.length == 4) s.byKey.put(p[1] + "/" + p[2], new String[]{p[0], p[3]});
            }
            return s;
        }

        int size() { return byKey.size(); }

        /**
         * Returns how many keys the table lacks. Types become nested classes in alphabetical
         * order, and fields follow the key order of the map from collectSymbols.
         */
        int writeSubset(Path gen, String pkg, Map<String, String> keys) throws IOException {
            Map<String, StringBuilder> classes = new TreeMap<>();
            int missing = 0;
            for (Map.Entry<String, String> k : keys.entrySet()) {
                String type = k.getKey().substring(0, k.getKey().indexOf('/'));
                String name = k.getKey().substring(type.length() + 1);
                String[] v = byKey.get(k.getKey());
                // A missing symbol is still written, so library code that names it compiles: an
                // array as "{ }", anything else as 0.
                if (v == null) { missing++; v = k.getValue().equals("int[]") ? new String[]{"int[]", "{ }"} : new String[]{"int", "0"}; }
                // Java type and value come from the final table, not the AAR's R.txt. Int fields
                // are written without final and arrays with it, as in "public static int foo =
                // 0x7f010001;".
                classes.computeIfAbsent(type, t -> new StringBuilder()).append("    public static ")
                        .append(v[0].equals("int[]") ? "final int[] " : "int ").append(name).append(" = ").append(v[1]).append(";\n");
            }
            StringBuilder src = new StringBuilder("/* Generated by buildtools/AndroidRes.java from the AAR's R.txt. */\npackage ")
                    .append(pkg).append(";\n\npublic final class R {\n    private R() {}\n");
            for (Map.Entry<String, StringBuilder> c : classes.entrySet())
                src.append("  public static final class ").append(c.getKey()).append(" {\n").append(c.getValue()).append("  }\n");
            src.append("}\n");
            Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, src.toString(), StandardCharsets.UTF_8);
            return missing;
        }
    }
}
