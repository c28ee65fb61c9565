/*
 * AndroidPrep: the Android part of the Maven build (no Android SDK, no Gradle).
 *
 * Run by exec-maven-plugin at generate-sources as a single-file Java program:
 *   java tools/AndroidPrep.java key=value ...
 *
 * It
 *  1. unpacks every AAR on the class path (lists written by maven-dependency-plugin:build-classpath)
 *     into <work>/aars/<artifactId>-<version>/ and extracts classes.jar + libs/*.jar into
 *     target/classes (main AARs) or target/test-classes (test-only AARs, e.g. androidx.test:monitor);
 *  2. copies the app's res/ and each AAR's res/ and rewrites what Debian's aapt (v10, Android 10)
 *     cannot read: aapt2-only syntax (<id>, <macro>, % in <dimen>, forward @id refs) and framework
 *     symbols newer than API 29 (android:lStar, @android:color/system_*, ...);
 *  3. writes the manifest aapt and Robolectric read (${applicationId} substituted; with
 *     mergeLibraryManifests=true the AARs' permissions and components are merged in);
 *  4. runs aapt once: app res first, then the AARs in class-path order (dependents before their
 *     dependencies; the first -S wins), app assets + AAR assets (-A), producing the resource APK
 *     Robolectric loads (android_resource_apk) and the app's R.java (constant ids);
 *     R.java for every AAR package with an R.txt: empty subclasses of the app's R (default) or full
 *     copies through aapt --extra-packages (libraryR=copy, slow); all go to rSources, a Maven source
 *     root (build-helper-maven-plugin), so kotlinc and javac compile them with the app;
 *  5. reports library R.txt symbols that did not make it into the final table (NoSuchFieldError risk).
 *
 * Arguments (all key=value):
 *   aarsMain=FILE   ':'-separated .aar paths, compile+runtime scope, class-path order
 *   aarsAll=FILE    ':'-separated .aar paths, all scopes (test-only = all - main)
 *   manifest=FILE   app AndroidManifest.xml
 *   res=DIR         app res dir (may be missing)
 *   assets=DIR      app assets dir (may be missing)
 *   work=DIR        scratch dir (target/android)
 *   classes=DIR     target/classes
 *   testClasses=DIR target/test-classes
 *   framework=APK   /usr/share/android-framework-res/framework-res.apk
 *   aapt=EXE        aapt
 *   rSources=DIR    where R.java files go (a Maven source root)
 *   mergeLibraryManifests=true|false  copy AAR manifest entries into the app manifest (default false)
 *   libraryR=subclass|copy  library R classes as empty subclasses of the app R (default) or full copies
 *   javaSrc=DIR excludes=FILE compileSet=DIR  the compile set: compileSet gets a link to every file of
 *                   javaSrc except those that FILE lists (one path a line, relative to javaSrc; # comments)
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidPrep {
  static Map<String, String> a = new HashMap<>();
  static Set<String> fw = new HashSet<>();               // "type/name" known to framework-res.apk
  static Map<String, Integer> notes = new TreeMap<>();   // what was rewritten, for the log
  static Map<String, String> macros = new HashMap<>();
  static Set<String> compatAttrs = new TreeSet<>();       // unknown android:X used in declare-styleable

  public static void main(String[] args) throws Exception {
    long t0 = System.currentTimeMillis();
    for (String s : args) { int i = s.indexOf('='); a.put(s.substring(0, i), s.substring(i + 1)); }
    Path work = Paths.get(a.get("work"));
    Path classes = Paths.get(a.get("classes"));
    Path testClasses = Paths.get(a.get("testClasses"));
    deleteTree(work);
    Files.createDirectories(work);
    Files.createDirectories(classes);
    Files.createDirectories(testClasses);

    if (a.get("compileSet") != null) mirrorCompileSet(Paths.get(a.get("javaSrc")), Paths.get(a.get("excludes")), Paths.get(a.get("compileSet")));

    List<Path> main = readList(a.get("aarsMain"));
    List<Path> all = readList(a.get("aarsAll"));
    Set<Path> mainSet = new HashSet<>(main);
    List<Path> ordered = new ArrayList<>(main);
    for (Path p : all) if (!mainSet.contains(p)) ordered.add(p);

    // 1. unpack
    List<Path> resDirs = new ArrayList<>();
    List<Path> assetDirs = new ArrayList<>();
    List<String> rPackages = new ArrayList<>();
    List<Path> rTxts = new ArrayList<>();
    Set<String> usedNames = new HashSet<>();
    List<Path> libManifests = new ArrayList<>();
    for (Path aar : ordered) {
      String name = aar.getParent().getParent().getFileName() + "-" + aar.getParent().getFileName();
      if (!usedNames.add(name)) name = aar.getParent().getParent().getParent().getFileName() + "." + name;
      Path dir = work.resolve("aars").resolve(name);
      Path target = mainSet.contains(aar) ? classes : testClasses;
      unpackAar(aar, dir, target);
      Path res = dir.resolve("res");
      if (Files.isDirectory(res) && hasFiles(res)) resDirs.add(res);
      if (mainSet.contains(aar) && Files.exists(dir.resolve("AndroidManifest.xml"))) libManifests.add(dir.resolve("AndroidManifest.xml"));
      if (Files.isDirectory(dir.resolve("assets"))) assetDirs.add(dir.resolve("assets"));
      Path rtxt = dir.resolve("R.txt");
      if (Files.exists(rtxt) && Files.size(rtxt) > 0) {
        String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
        if (pkg != null && !rPackages.contains(pkg)) rPackages.add(pkg);
        rTxts.add(rtxt);
      }
    }
    log("unpacked %d AARs (%d with res, %d R packages)", ordered.size(), resDirs.size(), rPackages.size());

    // 2. framework symbols + patch resources
    loadFrameworkSymbols(work);
    Path appRes = work.resolve("res-app");
    if (a.get("res") != null && Files.isDirectory(Paths.get(a.get("res")))) copyTree(Paths.get(a.get("res")), appRes);
    else Files.createDirectories(appRes.resolve("values"));
    List<Path> allRes = new ArrayList<>();
    allRes.add(appRes);
    allRes.addAll(resDirs);
    for (Path r : allRes) collectMacros(r);
    for (Path r : allRes) patchResDir(r);
    Path compat = work.resolve("res-compat");
    Files.createDirectories(compat.resolve("values"));
    StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    for (String n : compatAttrs)
      sb.append("    <attr name=\"android_").append(n).append("\" format=\"reference|color|dimension|float|integer|boolean|string|fraction\"/>\n");
    sb.append("</resources>\n");
    Files.writeString(compat.resolve("values/aapt_compat_attrs.xml"), sb.toString());
    notes.forEach((k, v) -> log("  rewrote %4d x %s", v, k));

    // 3. aapt
    Path gen = work.resolve("r-src");            // aapt writes here; synced into rSources below
    Files.createDirectories(gen);
    Path apk = work.resolve("resources.ap_");
    Path manifest = work.resolve("AndroidManifest.xml");
    String appPkg = manifestPackage(Paths.get(a.get("manifest")));
    String manifestText = Files.readString(Paths.get(a.get("manifest")), StandardCharsets.UTF_8).replace("${applicationId}", appPkg);
    Files.writeString(manifest, manifestText, StandardCharsets.UTF_8);
    if ("true".equals(a.get("mergeLibraryManifests"))) mergeLibraryManifests(manifest, appPkg, libManifests);
    rPackages.remove(appPkg);
    List<String> cmd = new ArrayList<>(List.of(a.getOrDefault("aapt", "aapt"), "package", "-f", "-m",
        "--auto-add-overlay", "--no-version-vectors",
        "-M", manifest.toString(), "-I", a.get("framework"),
        "-J", gen.toString(), "--output-text-symbols", work.toString(), "-F", apk.toString()));
    boolean copyR = "copy".equals(a.getOrDefault("libraryR", "subclass"));
    if (copyR && !rPackages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", rPackages)); }
    for (Path r : allRes) { cmd.add("-S"); cmd.add(r.toString()); }
    cmd.add("-S"); cmd.add(compat.toString());
    if (a.get("assets") != null && Files.isDirectory(Paths.get(a.get("assets")))) { cmd.add("-A"); cmd.add(a.get("assets")); }
    for (Path d : assetDirs) { cmd.add("-A"); cmd.add(d.toString()); }
    Files.write(work.resolve("aapt-command.txt"), List.of(String.join(" \\\n  ", cmd)));
    long t1 = System.currentTimeMillis();
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    if (rc != 0) {
      System.err.println(out);
      throw new RuntimeException("aapt failed (rc=" + rc + "); command in " + work.resolve("aapt-command.txt"));
    }
    log("aapt: %s (%d ms)", apk, System.currentTimeMillis() - t1);

    // 4. library R classes (javac/kotlinc compile them with the app: rSources is a Maven source root, so a
    //    changed R.java makes maven-compiler-plugin recompile the Java that inlined the old constant ids)
    if (!copyR) writeSubclassRs(gen, appPkg, rPackages);
    int changed = syncTree(gen, Paths.get(a.get("rSources")));
    log("R.java for %s + %d library packages in %s (%d files changed)", appPkg, rPackages.size(), a.get("rSources"), changed);

    // 5. library symbols missing from the final table
    Set<String> have = new HashSet<>();
    for (String l : Files.readAllLines(work.resolve("R.txt"))) { String[] f = l.split(" "); if (f.length > 2) have.add(f[1] + "/" + f[2]); }
    List<String> report = new ArrayList<>();
    for (Path rt : rTxts) {
      List<String> miss = new ArrayList<>();
      for (String l : Files.readAllLines(rt)) { String[] f = l.split(" "); if (f.length > 2 && !have.contains(f[1] + "/" + f[2])) miss.add(f[1] + "/" + f[2]); }
      if (!miss.isEmpty()) report.add(rt.getParent().getFileName() + ": " + miss.size() + " " + miss);
    }
    Files.write(work.resolve("missing-library-symbols.txt"), report);
    if (!report.isEmpty()) log("%d AARs name R symbols absent from the final table (see %s)", report.size(), work.resolve("missing-library-symbols.txt"));
    log("done in %d ms", System.currentTimeMillis() - t0);
  }

  /*
   * libraryR=subclass (default): aapt writes only the app's R.java. Its nested classes lose 'final' and
   * each library package gets  R.<type> extends <app>.R.<type>  with no fields of its own: the JVM resolves
   * getstatic androidx/core/R$styleable.X through the superclass, javac and kotlinc accept inherited static
   * fields, and one R.java is compiled instead of one full copy per AAR (aapt --extra-packages, libraryR=copy).
   * Only reflection with getDeclaredField() on a library R class would notice.
   */
  static void writeSubclassRs(Path gen, String appPkg, List<String> pkgs) throws IOException {
    Path appR = gen.resolve(appPkg.replace('.', '/')).resolve("R.java");
    String src = Files.readString(appR, StandardCharsets.UTF_8);
    Matcher m = Pattern.compile("public static final class (\\w+) \\{").matcher(src);
    List<String> types = new ArrayList<>();
    while (m.find()) types.add(m.group(1));
    Files.writeString(appR, src.replaceAll("public static final class (\\w+) \\{", "public static class $1 {"), StandardCharsets.UTF_8);
    for (String pkg : pkgs) {
      StringBuilder sb = new StringBuilder("/* generated by AndroidPrep: fields are inherited from " + appPkg + ".R */\n");
      sb.append("package ").append(pkg).append(";\n\npublic final class R {\n  private R() {}\n");
      for (String t : types) sb.append("  public static final class ").append(t).append(" extends ").append(appPkg).append(".R.").append(t).append(" { private ").append(t).append("() {} }\n");
      sb.append("}\n");
      Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
      Files.createDirectories(out.getParent());
      Files.writeString(out, sb.toString(), StandardCharsets.UTF_8);
    }
  }

  /*
   * mergeLibraryManifests=true: a small stand-in for AGP's manifest merger. Copies each main-scope AAR's
   * <uses-permission>/<permission> and its <application> children (activity, service, receiver, provider,
   * meta-data ...) into the app manifest unless the app already declares that android:name; relative
   * class names get the library package; ${applicationId} becomes the app package. No tools:node rules.
   * Under Robolectric 4.18.1 the merged entries are visible to PackageManager (activities, receivers,
   * provider meta-data) but manifest ContentProviders are NOT started by themselves
   * (AndroidTestEnvironment.installContentProviders defaults to false): a test that needs androidx.startup
   * calls Robolectric.setupContentProvider(InitializationProvider.class, pkg + ".androidx-startup").
   */
  static void mergeLibraryManifests(Path manifest, String appPkg, List<Path> libs) throws Exception {
    javax.xml.parsers.DocumentBuilderFactory f = javax.xml.parsers.DocumentBuilderFactory.newInstance();
    f.setNamespaceAware(true);
    String ANDROID = "http://schemas.android.com/apk/res/android";
    org.w3c.dom.Document app = f.newDocumentBuilder().parse(manifest.toFile());
    org.w3c.dom.Element appRoot = app.getDocumentElement();
    org.w3c.dom.Element application = (org.w3c.dom.Element) appRoot.getElementsByTagName("application").item(0);
    if (application == null) { application = app.createElement("application"); appRoot.appendChild(application); }
    Map<String, org.w3c.dom.Element> seen = new HashMap<>();
    for (org.w3c.dom.Element e : children(appRoot)) seen.put(e.getTagName() + ":" + e.getAttributeNS(ANDROID, "name"), e);
    for (org.w3c.dom.Element e : children(application)) seen.put(e.getTagName() + ":" + e.getAttributeNS(ANDROID, "name"), e);
    int added = 0;
    for (Path lib : libs) {
      org.w3c.dom.Document d = f.newDocumentBuilder().parse(lib.toFile());
      String libPkg = d.getDocumentElement().getAttribute("package");
      List<org.w3c.dom.Element> take = new ArrayList<>();
      for (org.w3c.dom.Element e : children(d.getDocumentElement()))
        if (e.getTagName().matches("uses-permission|permission|uses-permission-sdk-23")) take.add(e);
      org.w3c.dom.Element la = (org.w3c.dom.Element) d.getDocumentElement().getElementsByTagName("application").item(0);
      if (la != null) take.addAll(children(la));
      for (org.w3c.dom.Element e : take) {
        String name = e.getAttributeNS(ANDROID, "name");
        if (name.startsWith(".")) e.setAttributeNS(ANDROID, "android:name", libPkg + name);
        String key = e.getTagName() + ":" + e.getAttributeNS(ANDROID, "name").replace("${applicationId}", appPkg);
        org.w3c.dom.Element copy = (org.w3c.dom.Element) app.importNode(e, true);
        substitute(copy, appPkg);
        org.w3c.dom.Element have = seen.get(key);
        if (have != null) {   // same component declared again (e.g. InitializationProvider): merge its children
          Set<String> inner = new HashSet<>();
          for (org.w3c.dom.Element c : children(have)) inner.add(c.getTagName() + ":" + c.getAttributeNS(ANDROID, "name"));
          for (org.w3c.dom.Element c : children(copy))
            if (inner.add(c.getTagName() + ":" + c.getAttributeNS(ANDROID, "name"))) { have.appendChild(c); added++; }
          continue;
        }
        seen.put(key, copy);
        if (e.getParentNode() == la) application.appendChild(copy); else appRoot.insertBefore(copy, application);
        added++;
      }
    }
    javax.xml.transform.Transformer t = javax.xml.transform.TransformerFactory.newInstance().newTransformer();
    t.transform(new javax.xml.transform.dom.DOMSource(app), new javax.xml.transform.stream.StreamResult(manifest.toFile()));
    log("merged %d elements from %d library manifests into %s", added, libs.size(), manifest);
  }

  static List<org.w3c.dom.Element> children(org.w3c.dom.Element e) {
    List<org.w3c.dom.Element> out = new ArrayList<>();
    for (org.w3c.dom.Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
      if (n instanceof org.w3c.dom.Element) out.add((org.w3c.dom.Element) n);
    return out;
  }

  static void substitute(org.w3c.dom.Element e, String appPkg) {
    org.w3c.dom.NamedNodeMap at = e.getAttributes();
    for (int i = 0; i < at.getLength(); i++) at.item(i).setNodeValue(at.item(i).getNodeValue().replace("${applicationId}", appPkg));
    for (org.w3c.dom.Element c : children(e)) substitute(c, appPkg);
  }

  // ---------------------------------------------------------------- AARs
  static void unpackAar(Path aar, Path dir, Path classesDir) throws IOException {
    try (ZipFile z = new ZipFile(aar.toFile())) {
      for (ZipEntry e : Collections.list(z.entries())) {
        String n = e.getName();
        if (e.isDirectory()) continue;
        boolean keep = n.equals("AndroidManifest.xml") || n.equals("R.txt") || n.startsWith("res/") || n.startsWith("assets/");
        boolean jar = n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"));
        if (keep) {
          Path out = safe(dir, n);
          Files.createDirectories(out.getParent());
          try (InputStream in = z.getInputStream(e)) { Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING); }
        } else if (jar) {
          try (ZipInputStream zin = new ZipInputStream(z.getInputStream(e))) { extractClasses(zin, classesDir); }
        }
      }
    }
  }

  static void extractClasses(ZipInputStream zin, Path dest) throws IOException {
    for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
      String n = e.getName();
      if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")
          || n.endsWith("module-info.class")) continue;
      Path out = safe(dest, n);
      Files.createDirectories(out.getParent());
      Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
    }
  }

  static Path safe(Path root, String name) {
    Path p = root.resolve(name).normalize();
    if (!p.startsWith(root)) throw new IllegalArgumentException("bad zip entry " + name);
    return p;
  }

  static String manifestPackage(Path m) throws IOException {
    if (!Files.exists(m)) return null;
    Matcher x = Pattern.compile("<manifest[^>]*?\\spackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL).matcher(Files.readString(m));
    return x.find() ? x.group(1) : null;
  }

  // ---------------------------------------------------------------- framework symbols
  static void loadFrameworkSymbols(Path work) throws Exception {
    if (!Files.isRegularFile(Paths.get(a.get("framework"))))
      throw new RuntimeException(a.get("framework") + " missing: apt-get install -y aapt android-framework-res");
    Process p;
    try {
      p = new ProcessBuilder(a.getOrDefault("aapt", "aapt"), "dump", "resources", a.get("framework")).redirectErrorStream(true).start();
    } catch (IOException e) {
      throw new RuntimeException("cannot run " + a.getOrDefault("aapt", "aapt") + ": apt-get install -y aapt android-framework-res", e);
    }
    Pattern sp = Pattern.compile("spec resource 0x[0-9a-f]+ android:([\\w]+)/([\\w.]+):");
    try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
      for (String l; (l = r.readLine()) != null; ) { Matcher m = sp.matcher(l); if (m.find()) fw.add(m.group(1) + "/" + m.group(2)); }
    }
    if (p.waitFor() != 0 || fw.isEmpty()) throw new RuntimeException("aapt dump resources " + a.get("framework") + " failed");
  }

  // ---------------------------------------------------------------- resource rewriting for aapt 10
  static final Pattern MACRO_DEF = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>\\s*", Pattern.DOTALL);
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
  static final Pattern FW_REF = Pattern.compile("@android:(\\w+)/([A-Za-z0-9_.]+)");
  static final Pattern FW_THEME_REF = Pattern.compile("\\?android:(?:attr/)?([A-Za-z0-9_]+)");
  static final Pattern XML_ATTR = Pattern.compile("\\s+android:([A-Za-z0-9_]+)\\s*=\\s*\"[^\"]*\"");
  static final Pattern STYLE_ITEM = Pattern.compile("<item\\s+name=\"android:([A-Za-z0-9_]+)\"[^>]*?(?:/>|>.*?</item>)\\s*", Pattern.DOTALL);
  static final Pattern STYLEABLE_ATTR = Pattern.compile("<attr\\s+((?:format=\"[^\"]*\"\\s+)?)name=\"android:([A-Za-z0-9_]+)\"((?:\\s+format=\"[^\"]*\")?)\\s*/>");
  static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(?:/>|>\\s*</id>)");
  static final Pattern PCT_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>");
  static final Map<String, String> PLACEHOLDER = Map.of("color", "#FF808080", "dimen", "0dp", "string", "",
      "integer", "0", "bool", "false", "drawable", "@android:color/transparent", "fraction", "0%");

  static void collectMacros(Path res) throws IOException {
    for (Path f : xmlFiles(res)) {
      if (!f.getParent().getFileName().toString().startsWith("values")) continue;
      Matcher m = MACRO_DEF.matcher(Files.readString(f));
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }
  }

  static String resolveMacro(String name) {
    String v = "@macro/" + name;
    for (int i = 0; i < 20 && v.startsWith("@macro/"); i++) {
      String r = macros.get(v.substring(7));
      if (r == null) throw new RuntimeException("undefined macro " + v);
      v = r;
    }
    return v;
  }

  static void note(String k) { notes.merge(k, 1, Integer::sum); }

  static void patchResDir(Path res) throws IOException {
    for (Path f : xmlFiles(res)) {
      boolean values = f.getParent().getFileName().toString().startsWith("values");
      String s = Files.readString(f, StandardCharsets.UTF_8), o = s;
      if (s.contains("<macro")) { s = MACRO_DEF.matcher(s).replaceAll(""); note("<macro> definitions dropped (inlined)"); }
      if (s.contains("@macro/")) s = MACRO_REF.matcher(s).replaceAll(m -> { note("@macro/ reference inlined"); return Matcher.quoteReplacement(resolveMacro(m.group(1))); });
      s = FW_REF.matcher(s).replaceAll(m -> {
        if (fw.contains(m.group(1) + "/" + m.group(2))) return Matcher.quoteReplacement(m.group(0));
        note("@android:" + m.group(1) + "/<newer than API 29> -> placeholder");
        return Matcher.quoteReplacement(PLACEHOLDER.getOrDefault(m.group(1), "@null"));
      });
      s = FW_THEME_REF.matcher(s).replaceAll(m -> {
        if (fw.contains("attr/" + m.group(1))) return Matcher.quoteReplacement(m.group(0));
        note("?android:attr/" + m.group(1) + " -> @null");
        return "@null";
      });
      if (values) {
        if (s.contains("<id")) s = ID_TAG.matcher(s).replaceAll(m -> { note("<id name=..> -> <item type=\"id\">"); return "<item type=\"id\" name=\"" + m.group(1) + "\"/>"; });
        s = PCT_DIMEN.matcher(s).replaceAll(m -> { note("<dimen>N%</dimen> -> <item type=\"dimen\" format=\"fraction\">"); return "<item name=\"" + m.group(1) + "\" type=\"dimen\" format=\"fraction\">" + m.group(2) + "</item>"; });
        s = STYLE_ITEM.matcher(s).replaceAll(m -> {
          if (fw.contains("attr/" + m.group(1))) return Matcher.quoteReplacement(m.group(0));
          note("<item name=\"android:" + m.group(1) + "\"> dropped");
          return "";
        });
        s = STYLEABLE_ATTR.matcher(s).replaceAll(m -> {
          String n = m.group(2);
          if (fw.contains("attr/" + n)) {
            if (!m.group(1).isEmpty() || !m.group(3).isEmpty()) note("format= on framework attr in declare-styleable dropped");
            return "<attr name=\"android:" + n + "\"/>";
          }
          compatAttrs.add(n);
          note("<attr name=\"android:" + n + "\"/> -> local attr android_" + n + " (keeps R.styleable.*_android_" + n + ")");
          return "<attr name=\"android_" + n + "\"/>";
        });
      } else {
        s = XML_ATTR.matcher(s).replaceAll(m -> {
          if (fw.contains("attr/" + m.group(1)) || m.group(1).equals("xmlns")) return Matcher.quoteReplacement(m.group(0));
          note("android:" + m.group(1) + "=\"..\" attribute dropped");
          return "";
        });
        if (s.contains("\"@id/")) { s = s.replace("\"@id/", "\"@+id/"); note("\"@id/\" -> \"@+id/\" (aapt 10: no forward refs)"); }
      }
      if (!s.equals(o)) Files.writeString(f, s, StandardCharsets.UTF_8);
    }
  }

  // ---------------------------------------------------------------- utils
  static List<Path> xmlFiles(Path dir) throws IOException {
    if (!Files.isDirectory(dir)) return List.of();
    try (Stream<Path> s = Files.walk(dir)) { return s.filter(f -> f.toString().endsWith(".xml") && Files.isRegularFile(f)).sorted().collect(Collectors.toList()); }
  }

  static boolean hasFiles(Path dir) throws IOException {
    try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
  }

  static List<Path> readList(String file) throws IOException {
    if (file == null || !Files.exists(Paths.get(file))) return List.of();
    String s = Files.readString(Paths.get(file)).trim();
    if (s.isEmpty()) return List.of();
    return Arrays.stream(s.split(File.pathSeparator)).map(String::trim).filter(x -> !x.isEmpty())
        .map(Paths::get).collect(Collectors.toList());
  }

  static void copyTree(Path from, Path to) throws IOException {
    try (Stream<Path> s = Files.walk(from)) {
      for (Path p : (Iterable<Path>) s::iterator) {
        Path t = to.resolve(from.relativize(p).toString());
        if (Files.isDirectory(p)) Files.createDirectories(t);
        else Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  /** Make 'to' equal to 'from', touching only files whose content differs (keeps javac's stale check quiet). */
  static int syncTree(Path from, Path to) throws IOException {
    int n = 0;
    Set<Path> keep = new HashSet<>();
    try (Stream<Path> s = Files.walk(from)) {
      for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
        Path t = to.resolve(from.relativize(p).toString());
        keep.add(t);
        if (Files.exists(t) && Arrays.equals(Files.readAllBytes(p), Files.readAllBytes(t))) continue;
        Files.createDirectories(t.getParent());
        Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING);
        n++;
      }
    }
    if (Files.exists(to)) try (Stream<Path> s = Files.walk(to)) {
      for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) if (!keep.contains(p)) { Files.delete(p); n++; }
    }
    return n;
  }

  static void deleteTree(Path d) throws IOException {
    if (!Files.exists(d)) return;
    Files.walkFileTree(d, new SimpleFileVisitor<>() {
      public FileVisitResult visitFile(Path f, BasicFileAttributes x) throws IOException { Files.delete(f); return FileVisitResult.CONTINUE; }
      public FileVisitResult postVisitDirectory(Path f, IOException e) throws IOException { Files.delete(f); return FileVisitResult.CONTINUE; }
    });
  }

  /** Links every source of javaSrc not named in the excludes file into compileSet; drops links no longer wanted. */
  static void mirrorCompileSet(Path src, Path excludesFile, Path out) throws IOException {
    Set<String> excluded = new HashSet<>();
    if (Files.exists(excludesFile))
      for (String l : Files.readAllLines(excludesFile)) { l = l.trim(); if (!l.isEmpty() && !l.startsWith("#")) excluded.add(l); }
    Set<Path> wanted = new HashSet<>();
    try (Stream<Path> s = Files.walk(src)) {
      for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        String rel = src.relativize(f).toString().replace(File.separatorChar, '/');
        if (excluded.contains(rel)) continue;
        Path link = out.resolve(rel);
        wanted.add(link);
        if (Files.isSymbolicLink(link) && Files.readSymbolicLink(link).equals(f.toAbsolutePath())) continue;
        Files.createDirectories(link.getParent());
        Files.deleteIfExists(link);
        Files.createSymbolicLink(link, f.toAbsolutePath());
      }
    }
    if (Files.isDirectory(out)) try (Stream<Path> s = Files.walk(out)) {
      for (Path f : s.filter(p -> !Files.isDirectory(p, LinkOption.NOFOLLOW_LINKS)).collect(Collectors.toList()))
        if (!wanted.contains(f)) Files.delete(f);
    }
    log("compile set: %d files, %d left out (%s)", wanted.size(), excluded.size(), excludesFile.getFileName());
  }

  static void log(String fmt, Object... args) { System.out.println("[android-prep] " + String.format(fmt, args)); }
}
