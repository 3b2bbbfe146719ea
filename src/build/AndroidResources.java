/*
 * Turns a project's res, assets and manifest, plus its AAR dependencies, into a linked
 * resources.ap_, R.java sources and Robolectric property files. main runs the steps in a fixed
 * order. AARs are unpacked first because their res folders, manifests and R.txt files feed the
 * activity merge and the aapt link. The R.txt that aapt writes then supplies every id in the R
 * classes. Every helper reads the static paths set at the top of main, so those must be set before
 * any helper runs.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The Android part of the Maven build, run as a single-file Java program (java AndroidResources.java ...)
 * from exec-maven-plugin in the generate-sources phase. Plain JDK, no dependencies.
 *
 * <ol>
 *   <li>AARs (copied by maven-dependency-plugin to target/aar/{main,test}): classes.jar and libs/*.jar are
 *       unzipped into target/classes (main) or target/test-classes (test), res/ AndroidManifest.xml R.txt
 *       assets/ are extracted to target/android/aar/NAME.</li>
 *   <li>Debian's aapt (package "aapt") links src/main/res + every AAR's res against Debian's
 *       framework-res.apk (package "android-framework-res", API 29) into target/android/resources.ap_ and
 *       writes R.txt with the final ids. aapt v1 cannot read android-all's resources.arsc. Public framework
 *       ids are stable, so API 29's table serves. When the res/ folders are extracted, the aapt2 shorthand
 *       &lt;id name="x"/&gt; is rewritten to &lt;item name="x" type="id"/&gt;, and androidx.core's
 *       android:lStar (API 31, unknown to API 29) is dropped from its styleable.</li>
 *   <li>R.java for the app package (all symbols) and for every AAR package that has an R.txt (only the
 *       symbols that library declares, with the final ids of the app), like AGP's non-transitive R classes.</li>
 *   <li>com/android/tools/test_config.properties in target/test-classes, for Robolectric's binary resources.</li>
 *   <li>robolectric-deps.properties in target/test-classes: android-all from Maven's own local repository.</li>
 * </ol>
 *
 * Arguments: key=value pairs: basedir, aapt (default "aapt"), framework (default Debian's
 * framework-res.apk), rPackage (package of the app's R, default the manifest's), mergeTestActivities (true|false, default true), and any number of
 * robolectricDep=group:artifact:version=/path/to.jar, written to robolectric-deps.properties.
 */
public class AndroidResources {
  static Path base, target, work, classes, testClasses, gen;

  public static void main(String[] args) throws Exception {
    // Each argument must hold an '='; its key is the text before the first one. Repeated keys
    // overwrite each other, so of several robolectricDep arguments only the last survives in this
    // map, which is why step 5 walks args again.
    Map<String, String> a = new HashMap<>();
    for (String s : args) {
      int i = s.indexOf('=');
      a.put(s.substring(0, i), s.substring(i + 1));
    }
    base = Paths.get(a.getOrDefault("basedir", ".")).toAbsolutePath().normalize();
    target = base.resolve("target");
    work = target.resolve("android");
    classes = target.resolve("classes");
    testClasses = target.resolve("test-classes");
    gen = target.resolve("generated-sources/android-r");
    String aapt = a.getOrDefault("aapt", "aapt");
    boolean mergeTestActivities = Boolean.parseBoolean(a.getOrDefault("mergeTestActivities", "true"));
    long t0 = System.nanoTime();

    Files.createDirectories(work);
    // ---- 1. AARs
    List<Lib> libs = new ArrayList<>();
    // Main AARs come before test AARs, and each group is sorted by file name. This fixes the order
    // of libs, which sets the -S priority among AAR res folders and the order of merged
    // activities. Main classes go to target/classes, test ones to target/test-classes.
    for (String scope : List.of("main", "test")) {
      Path dir = target.resolve("aar").resolve(scope);
      if (!Files.isDirectory(dir)) continue;
      List<Path> aars;
      try (Stream<Path> s = Files.list(dir)) {
        aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
      }
      for (Path aar : aars) libs.add(extractAar(aar, scope.equals("main") ? classes : testClasses));
    }

    // ---- 2. manifest, framework include, aapt
    Path appManifest = base.resolve("src/main/AndroidManifest.xml");
    String manifest = Files.readString(appManifest);
    String appPackage = attr(manifest, "package");
    // AARs of both scopes are merged, and aapt and Robolectric read the merged copy under
    // target/android.
    if (mergeTestActivities) manifest = mergeActivities(manifest, libs);
    Path mergedManifest = work.resolve("AndroidManifest.xml");
    writeIfChanged(mergedManifest, manifest);

    // Debian's framework resources (API 29). aapt v1 cannot read android-all's table, and androidx.core's
    // android:lStar (API 31) is stripped from the extracted library res (see fixValues).
    Path frameworkApk = Paths.get(a.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk"));

    Path assets = work.resolve("assets");
    Files.createDirectories(assets);
    Path appAssets = base.resolve("src/main/assets");
    // Extraction already wrote AAR assets into this same folder, so copying the app's assets
    // afterwards lets an app file replace a library file at the same path.
    if (Files.isDirectory(appAssets)) copyTree(appAssets, assets);

    // The R classes are built from the R.txt that --output-text-symbols writes into
    // target/android, not from the -J sources.
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "--auto-add-overlay",
        "-M", mergedManifest.toString(), "-I", frameworkApk.toString(),
        "-F", work.resolve("resources.ap_").toString(),
        "-m", "-J", work.resolve("aapt-java").toString(), "--output-text-symbols", work.toString(),
        "-A", assets.toString()));
    // -S order = priority (first match wins): the app's res, then the AARs'.
    Path appRes = base.resolve("src/main/res");
    if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
    for (Lib l : libs) if (l.res != null) { cmd.add("-S"); cmd.add(l.res.toString()); }
    Files.createDirectories(work.resolve("aapt-java"));
    // Stderr is merged into stdout and read to the end before waitFor, so aapt cannot stall on a
    // full pipe; its output is printed in full only when it fails.
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    if (rc != 0) {
      System.err.println(out);
      throw new IllegalStateException("aapt failed (" + rc + "): " + String.join(" ", cmd));
    }
    if (!out.isBlank()) System.out.println("[aapt] " + out.trim());

    // ---- 3. R classes
    Map<String, String> all = readRTxt(work.resolve("R.txt"));
    Map<String, Set<String>> perPackage = new TreeMap<>();
    String rPackage = a.getOrDefault("rPackage", appPackage);
    perPackage.put(rPackage, all.keySet());
    for (Lib l : libs) {
      // The app's R already holds every linked symbol, so an AAR in that package is skipped, as is
      // one without R.txt or manifest package. AARs sharing a package share one TreeSet, and so
      // one R.
      if (l.rTxt == null || l.pkg == null || l.pkg.equals(rPackage)) continue;
      perPackage.computeIfAbsent(l.pkg, k -> new TreeSet<>()).addAll(readRTxt(l.rTxt).keySet());
    }
    int missing = 0;
    for (Map.Entry<String, Set<String>> e : perPackage.entrySet()) {
      if (e.getValue().isEmpty()) continue;
      missing += writeR(e.getKey(), e.getValue(), all, e.getKey().equals(rPackage));
    }

    // ---- 4. Robolectric build-system integration
    Properties tc = new Properties();
    tc.setProperty("android_merged_manifest", mergedManifest.toString());
    tc.setProperty("android_merged_assets", assets.toString());
    tc.setProperty("android_resource_apk", work.resolve("resources.ap_").toString());
    tc.setProperty("android_custom_package", appPackage);
    StringWriter sw = new StringWriter();
    // Written by hand in sorted key order instead of with Properties.store, whose timestamp
    // comment would change the text on every run and defeat writeIfChanged.
    for (String k : new TreeSet<>(tc.stringPropertyNames())) sw.write(k + "=" + tc.getProperty(k) + "\n");
    writeIfChanged(testClasses.resolve("com/android/tools/test_config.properties"), sw.toString());

    // ---- 5. Robolectric's android-all from Maven's own resolution: no download by Robolectric itself,
    // whatever the local repository is (-Dmaven.repo.local). Only listed jars can be resolved then.
    StringBuilder deps = new StringBuilder();
    for (String s : args) {
      if (!s.startsWith("robolectricDep=")) continue;
      String v = s.substring("robolectricDep=".length());
      // The last '=' splits coordinates from path, and colons are escaped because ':' also ends a
      // key in properties files: g:a:v=/m/a.jar is written as g\:a\:v=/m/a.jar. A path that is not
      // a regular file stops the build.
      int eq = v.lastIndexOf('=');
      String jar = v.substring(eq + 1);
      if (!Files.isRegularFile(Paths.get(jar))) throw new IllegalStateException("no such jar: " + jar);
      deps.append(v.substring(0, eq).replace(":", "\\:")).append('=').append(jar).append('\n');
    }
    if (deps.length() > 0) writeIfChanged(testClasses.resolve("robolectric-deps.properties"), deps.toString());

    System.out.printf("[android] %d AARs, %d R classes (%d symbols missing), resources.ap_ in %s (%.1fs)%n",
        libs.size(), perPackage.size(), missing, work, (System.nanoTime() - t0) / 1e9);
  }

  /**
   * One extracted AAR. res, rTxt and pkg stay null when the AAR lacks them; manifest is always
   * set, even when that file does not exist.
   */
  static class Lib {
    String name, pkg;
    Path dir, res, rTxt, manifest;
  }

  /** Extract one AAR. Skipped when unchanged since the last build (stamp file). */
  static Lib extractAar(Path aar, Path classesOut) throws IOException {
    Lib l = new Lib();
    l.name = aar.getFileName().toString().replaceAll("\\.aar$", "");
    l.dir = work.resolve("aar").resolve(l.name);
    Path stamp = classesOut.resolve("META-INF/aar-stamps").resolve(l.name);
    // fresh means the AAR must be unpacked. That happens unless a stamp at least as new as the AAR
    // exists and the extraction folder is still there. The stamp sits under the classes output, so
    // deleting that output also brings the jar classes back.
    boolean fresh = !(Files.exists(stamp) && Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) >= 0
        && Files.isDirectory(l.dir));
    if (fresh) {
      deleteTree(l.dir);
      Files.createDirectories(l.dir);
      try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(aar)))) {
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
          String n = e.getName();
          if (e.isDirectory()) continue;
          if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
            // The outer stream signals end at this entry's boundary, so the inner ZipInputStream
            // reads just this jar; NonClosing keeps the outer stream open if the inner one is
            // closed.
            unzipClasses(new ZipInputStream(new NonClosing(z)), classesOut);
          } else if (n.startsWith("res/") || n.equals("AndroidManifest.xml") || n.equals("R.txt")) {
            Path f = l.dir.resolve(n);
            Files.createDirectories(f.getParent());
            byte[] b = z.readAllBytes();
            if (n.startsWith("res/values") && n.endsWith(".xml")) b = fixValues(b);
            Files.write(f, b);
          } else if (n.startsWith("assets/")) {
            // Assets go to the shared target/android/assets rather than the AAR folder, so a later
            // deleteTree of that folder leaves them in place.
            Path f = work.resolve(n);
            Files.createDirectories(f.getParent());
            Files.copy(z, f, StandardCopyOption.REPLACE_EXISTING);
          }
        }
      }
      Files.createDirectories(stamp.getParent());
      // The stamp is written only after the whole AAR was read, so an extraction that fails part
      // way is redone on the next run.
      Files.writeString(stamp, aar.toString());
    }
    Path res = l.dir.resolve("res");
    if (Files.isDirectory(res)) {
      try (Stream<Path> s = Files.walk(res)) {
        // An AAR whose res tree holds only empty folders gets no res, and so no -S.
        if (s.anyMatch(Files::isRegularFile)) l.res = res;
      }
    }
    if (Files.exists(l.dir.resolve("R.txt"))) l.rTxt = l.dir.resolve("R.txt");
    l.manifest = l.dir.resolve("AndroidManifest.xml");
    if (Files.exists(l.manifest)) l.pkg = attr(Files.readString(l.manifest), "package");
    return l;
  }

  /**
   * Copies each file of a jar stream into out, replacing any earlier copy. module-info, the jar
   * manifest and signature files are skipped, so no jar's copy of them lands in the shared classes
   * folder.
   */
  static void unzipClasses(ZipInputStream z, Path out) throws IOException {
    for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
      String n = e.getName();
      if (e.isDirectory() || n.endsWith("module-info.class") || n.equals("META-INF/MANIFEST.MF")
          || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA)")) continue;
      Path f = out.resolve(n).normalize();
      // An entry that normalizes outside out, such as ../x.class, is skipped.
      if (!f.startsWith(out)) continue;
      Files.createDirectories(f.getParent());
      Files.copy(z, f, StandardCopyOption.REPLACE_EXISTING);
    }
  }

  /** aapt v1 does not understand the aapt2 shorthand <id name="x"/>. */
  static byte[] fixValues(byte[] b) {
    String s = new String(b, StandardCharsets.UTF_8);
    // <id name="x" /> becomes <item name="x" type="id"/>, and an empty android:lStar attr element
    // is removed together with the whitespace before it.
    String t = s.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item name=\"$1\" type=\"id\"/>")
        .replaceAll("\\s*<attr name=\"android:lStar\"\\s*/>", "");
    return t.equals(s) ? b : t.getBytes(StandardCharsets.UTF_8);
  }

  /** Adds the <activity> entries of library manifests (e.g. ui-test-manifest's ComponentActivity). */
  static String mergeActivities(String manifest, List<Lib> libs) throws IOException {
    // Activity elements are cut from each library manifest as raw text, not parsed, and collected
    // in library order for insertion before the app's last </application>.
    StringBuilder add = new StringBuilder();
    for (Lib l : libs) {
      if (!Files.exists(l.manifest)) continue;
      String lm = Files.readString(l.manifest);
      for (int from = 0, s; (s = lm.indexOf("<activity", from)) >= 0; ) {
        int gt = lm.indexOf('>', s);
        // A tag whose '>' follows '/' is self-closing; otherwise the element runs to the next
        // </activity>.
        int end = lm.charAt(gt - 1) == '/' ? gt + 1 : lm.indexOf("</activity>", gt) + "</activity>".length();
        String a = lm.substring(s, end);
        from = end;
        String name = attr(a, "android:name");
        // A relative name is qualified with the library package: .Host in package p.q becomes
        // p.q.Host.
        if (name != null && name.startsWith(".")) a = a.replace("\"" + name + "\"", "\"" + l.pkg + name + "\"");
        // An activity that the app manifest already names, as a quoted string spelled as in the
        // library, is not added again; one without android:name is always added.
        if (name != null && manifest.contains("\"" + name + "\"")) continue;
        add.append("    ").append(a).append("\n");
      }
    }
    if (add.length() == 0) return manifest;
    int i = manifest.lastIndexOf("</application>");
    if (i < 0) throw new IllegalStateException("no </application> in the app manifest");
    return manifest.substring(0, i) + "<!-- merged from AARs -->\n" + add + "  " + manifest.substring(i);
  }

  /** key "type name" -> rest of the R.txt line: "int 0x7f..." or "int[] { ... }" */
  static Map<String, String> readRTxt(Path f) throws IOException {
    // The line int id title 0x7f0a0001 becomes key id title with value int 0x7f0a0001. The line
    // int[] styleable Box { 0x1, 0x2 } becomes key styleable Box with value int[] { 0x1, 0x2 }.
    // Order follows the file, and blank lines are skipped.
    Map<String, String> m = new LinkedHashMap<>();
    for (String line : Files.readAllLines(f)) {
      line = line.trim();
      if (line.isEmpty()) continue;
      String[] p = line.split(" ", 4);
      m.put(p[1] + " " + p[2], p[0] + " " + (p.length > 3 ? p[3] : ""));
    }
    return m;
  }

  /**
   * Writes pkg's R.java with one nested class per resource type, types sorted by name and fields
   * in key order. Values always come from all, the app's linked table, so a library R carries the
   * app's ids; int 0x7f0a0001 yields = 0x7f0a0001;. Only the app's fields are final, so the others
   * are not compile-time constants and are read at run time.
   */
  static int writeR(String pkg, Set<String> keys, Map<String, String> all, boolean isFinal) throws IOException {
    Map<String, List<String>> byType = new TreeMap<>();
    int missing = 0;
    for (String k : keys) {
      String type = k.substring(0, k.indexOf(' ')), name = k.substring(k.indexOf(' ') + 1);
      String v = all.get(k);
      String decl;
      String mod = isFinal ? "public static final " : "public static ";
      if (v == null) {
        missing++;
        System.out.println("[android] warning: " + pkg + ".R." + type + "." + name + " not in the linked resources");
        // A symbol missing from the link still gets a field, so code using it compiles: {} for a
        // styleable array such as Box, and 0 for anything else, Box_color included.
        decl = type.equals("styleable") && !name.contains("_") ? mod + "int[] " + name + " = {};"
            : mod + "int " + name + " = 0;";
      } else if (v.startsWith("int[]")) {
        decl = mod + "int[] " + name + " = " + v.substring(5).trim() + ";";
      } else {
        decl = mod + "int " + name + " = " + v.substring(4).trim() + ";";
      }
      byType.computeIfAbsent(type, t -> new ArrayList<>()).add(decl);
    }
    StringBuilder sb = new StringBuilder("/* generated by src/build/AndroidResources.java */\npackage ")
        .append(pkg).append(";\n\npublic final class R {\n  private R() {}\n");
    for (Map.Entry<String, List<String>> e : byType.entrySet()) {
      sb.append("  public static final class ").append(e.getKey()).append(" {\n    private ").append(e.getKey()).append("() {}\n");
      for (String d : e.getValue()) sb.append("    ").append(d).append('\n');
      sb.append("  }\n");
    }
    sb.append("}\n");
    writeIfChanged(gen.resolve(pkg.replace('.', '/')).resolve("R.java"), sb.toString());
    return missing;
  }

  static String attr(String xml, String name) {
    // Returns the first quoted value of name anywhere in the text, or null; the \b means
    // xpackage="..." does not count as package.
    Matcher m = Pattern.compile("\\b" + Pattern.quote(name) + "\\s*=\\s*\"([^\"]*)\"").matcher(xml);
    return m.find() ? m.group(1) : null;
  }

  static void writeIfChanged(Path f, String s) throws IOException {
    if (Files.exists(f) && Files.readString(f).equals(s)) return;
    Files.createDirectories(f.getParent());
    Files.writeString(f, s);
  }

  static void copyTree(Path from, Path to) throws IOException {
    try (Stream<Path> s = Files.walk(from)) {
      // Files.walk yields a folder before its contents, so target folders exist before files are
      // copied in; existing files are overwritten.
      for (Path p : (Iterable<Path>) s::iterator) {
        Path d = to.resolve(from.relativize(p).toString());
        if (Files.isDirectory(p)) Files.createDirectories(d);
        else Files.copy(p, d, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      // Reverse order puts a/b/c before a/b before a, so contents are deleted before their folder.
      for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
    }
  }

  /** Lets a nested ZipInputStream read one entry of the outer stream without closing it. */
  static class NonClosing extends FilterInputStream {
    NonClosing(InputStream in) { super(in); }
    @Override public void close() {}
  }
}
