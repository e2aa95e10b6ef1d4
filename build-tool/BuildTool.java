// The project's build step, run by exec-maven-plugin in generate-sources (JDK only, one file).
//
// 1. Links the folders and files named in pom.xml's app.sources from src/main/java into
//    target/app-src, which both compilers read.
// 2. Unpacks each AAR on the class path: classes.jar and libs/*.jar into target/classes (test-only
//    AARs into target/test-classes), res/ into target/aar-res for aapt. Like the Android build's
//    jetifier, class files that name old support-library classes are pointed at their AndroidX ones.
// 3. Writes values/public.xml from the project's R.java files, so that every resource that res/
//    (or a library's res/) defines keeps the id the R.java files give it.
// 4. Runs Debian's aapt (v1) into target/app.ap_ and the library R classes.
// 5. aapt v1 wants attr as type 0x01; the R.java files have anim at 0x01 and attr at 0x04, so the
//    build runs with the two exchanged and exchanges them back in the .ap_ and the R sources.
// 6. Checks every id of the R.java files against the final table: a mismatch fails the build.
// 7. Writes com/android/tools/test_config.properties for Robolectric.
import java.io.*;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class BuildTool {
    /**
     * Type bytes (bits 16 to 23 of an id whose top byte is 0x7f) that the R.java files give anim
     * and attr; swapType and planTypes move ids between the two.
     */
    static final int ANIM = 0x01, ATTR = 0x04;
    /**
     * Set at the start of main from args[0] and args[1]; every other method resolves its paths
     * against them, so none may run before main sets them.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = Paths.get(args[1]).toAbsolutePath();
        String frameworkRes = args[2];
        List<String> sources = new ArrayList<>();
        // Each argument after the third is split on whitespace and empty pieces are dropped, so "a
        // b" in one argument and a and b in two give the same list; with only three arguments
        // nothing is linked.
        for (int i = 3; i < args.length; i++)
            for (String s : args[i].trim().split("\\s+")) if (!s.isEmpty()) sources.add(s);

        linkSources(sources);
        List<Path> mainAars = readClasspath(target.resolve("aar-main.txt"));
        List<Path> testAars = readClasspath(target.resolve("aar-test.txt"));
        // An AAR on both class paths is handled only as a main AAR, so its classes go only to
        // target/classes and its res is kept.
        testAars.removeAll(mainAars);
        List<Path> resDirs = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        // Main AARs add their res folders and manifest packages to the two lists; test AARs pass
        // null, which makes unpackAar skip res and package.
        for (Path aar : mainAars) unpackAar(aar, target.resolve("classes"), resDirs, packages);
        for (Path aar : testAars) unpackAar(aar, target.resolve("test-classes"), null, null);

        Path appRes = base.resolve("src/main/res");
        List<Path> allRes = new ArrayList<>();
        // App res comes first, then each library's in class-path order; aapt gets the -S folders
        // in this order, and in collectDefined a later folder's spelling of a key overwrites an
        // earlier one.
        if (Files.isDirectory(appRes)) allRes.add(appRes);
        allRes.addAll(resDirs);

        Map<String, Integer> rIds = readRJavaIds();
        Map<String, String> defined = new HashMap<>();
        for (Path dir : allRes) collectDefined(dir, defined);
        Path publicRes = target.resolve("public-res");
        // public.xml gets a folder of its own, passed to aapt as the first -S.
        writePublic(publicRes, rIds, defined);

        Path gen = target.resolve("generated-sources/aapt");
        // Emptied first because swapRSources rewrites every .java under it: an R file from an
        // earlier run that aapt does not rewrite would be exchanged a second time.
        deleteTree(gen);
        Files.createDirectories(gen);
        Path apk = target.resolve("app.ap_");
        Path rawApk = target.resolve("app-aapt.ap_");
        // -J with -m writes the R sources under gen in package folders; --custom-package puts the
        // main R class in androidx.core.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay",
                "--no-version-vectors", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", frameworkRes, "-S", publicRes.resolve("res").toString()));
        for (Path dir : allRes) { cmd.add("-S"); cmd.add(dir.toString()); }
        cmd.addAll(List.of("-F", rawApk.toString(), "-J", gen.toString(), "-m", "--non-constant-id",
                "--custom-package", "androidx.core"));
        // androidx.core is already the custom package and one package can come from several AARs,
        // so both are filtered out; the list is joined with ':' and the flag is left off when it
        // is empty.
        List<String> extra = packages.stream().filter(p -> !p.equals("androidx.core")).distinct().collect(Collectors.toList());
        if (!extra.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", extra)); }
        // run throws on a non-zero exit, so nothing below reads a half-written .ap_.
        run(cmd);

        // Order matters: swapApk fills PERM through planTypes and swapRSources then uses it;
        // called first, swapRSources would leave every id unchanged because PERM starts as
        // identity.
        Map<String, Integer> table = swapApk(rawApk, apk);
        swapRSources(gen);
        check(rIds, table);
        writeTestConfig(apk);
    }

    // ---- 1. sources ----
    static void linkSources(List<String> sources) throws IOException {
        Path src = base.resolve("src/main/java"), out = target.resolve("app-src");
        // Rebuilt each run, so a path removed from app.sources loses its links; deleteTree removes
        // the links, not the files they point to.
        deleteTree(out);
        Files.createDirectories(out);
        for (String s : sources) {
            Path from = src.resolve(s);
            if (!Files.exists(from)) throw new IllegalStateException("app.sources names a missing path: " + s);
            // Each file is linked on its own: the Kotlin compiler does not walk into linked folders.
            List<Path> files;
            // Walking a single file yields just that file, so an entry may name a file or a
            // folder.
            try (Stream<Path> w = Files.walk(from)) { files = w.filter(Files::isRegularFile).collect(Collectors.toList()); }
            for (Path f : files) {
                // Relativizing against src keeps the package path: entry com/x links
                // src/main/java/com/x/A.java as app-src/com/x/A.java.
                Path to = out.resolve(src.relativize(f).toString());
                Files.createDirectories(to.getParent());
                // createSymbolicLink fails when the link exists, so two entries must not cover the
                // same file, as com and com/x would.
                Files.createSymbolicLink(to, f);
            }
        }
    }

    // ---- 2. AARs ----
    static List<Path> readClasspath(Path file) throws IOException {
        List<Path> list = new ArrayList<>();
        // A missing list file means an empty class path, not an error.
        if (!Files.exists(file)) return list;
        // Split on File.pathSeparator; blank pieces from doubled or trailing separators are
        // skipped.
        for (String p : Files.readString(file).trim().split(File.pathSeparator))
            if (!p.isBlank()) list.add(Paths.get(p.trim()));
        return list;
    }

    static void unpackAar(Path aar, Path classes, List<Path> resDirs, List<String> packages) throws IOException {
        // Only the file name without .aar names the res folder and stamp, so two AARs with the
        // same file name share both.
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path resOut = target.resolve("aar-res").resolve(name);
        // Separate stamps for main and test use make an AAR first seen as a test AAR unpack again,
        // with its res, once it is a main AAR.
        Path stamp = target.resolve("aar-stamps").resolve(name + (resDirs == null ? ".test" : ".main"));
        // With a stamp present nothing is extracted, but the loop still reads the manifest and
        // looks for res, so resDirs and packages are filled on every run.
        boolean fresh = !Files.exists(stamp);
        boolean hasRes = false;
        String pkg = null;
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (n.equals("AndroidManifest.xml")) {
                    // The first package="..." in the manifest text wins; without one the AAR's res
                    // is still used but no extra R package is asked for.
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
                    if (m.find()) pkg = m.group(1);
                } else if (n.startsWith("res/") && !e.isDirectory()) {
                    hasRes = true;
                    // hasRes is set on every run; the files are written only for a main AAR on its
                    // first pass.
                    if (fresh && resDirs != null) {
                        Path out = resOut.resolve(n);
                        Files.createDirectories(out.getParent());
                        byte[] data = zip.getInputStream(e).readAllBytes();
                        if (n.startsWith("res/values") && n.endsWith(".xml")) data = fixValues(new String(data, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
                        Files.write(out, data);
                    }
                } else if (fresh && (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar")))) {
                    unzipInto(zip.getInputStream(e), classes);
                }
            }
        }
        // Written only after the whole AAR went through, so an exception midway leaves no stamp
        // and the next run extracts again.
        if (fresh) { Files.createDirectories(stamp.getParent()); Files.writeString(stamp, aar.toString()); }
        // resOut/res is added even on runs that extracted nothing, relying on the files of the
        // first run.
        if (resDirs != null && hasRes) { resDirs.add(resOut.resolve("res")); if (pkg != null) packages.add(pkg); }
    }

    /** aapt2-only spellings in library res, rewritten for aapt v1. */
    static String fixValues(String xml) {
        // Example: <id name="x"/> becomes <item type="id" name="x"/>.
        xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        // An attr tag naming an android: attribute loses its format: <attr
        // name="android:textColor" format="color"/> becomes <attr name="android:textColor"/>;
        // quoteReplacement keeps any $ or backslash in the tag literal.
        Matcher m = Pattern.compile("<attr\\b[^>]*\\bname=\"android:[^\"]+\"[^>]*>").matcher(xml);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(m.group().replaceAll("\\s+format=\"[^\"]*\"", "")));
        m.appendTail(sb);
        return sb.toString();
    }

    static void unzipInto(InputStream in, Path dir) throws IOException {
        try (ZipInputStream zin = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                // Kotlin finds top-level functions through META-INF/*.kotlin_module, so META-INF stays.
                if (e.isDirectory() || e.getName().matches("META-INF/(MANIFEST\\.MF|.*\\.(SF|RSA|DSA))")) continue;
                // Entry names that normalize to a path outside dir, such as ../x, are skipped.
                Path out = dir.resolve(e.getName()).normalize();
                if (!out.startsWith(dir)) continue;
                Files.createDirectories(out.getParent());
                byte[] data = zin.readAllBytes();
                // ISO_8859_1 maps each byte to one char, so contains finds the ASCII bytes of
                // android/support/ anywhere in the class; only such classes are parsed by jetify.
                if (e.getName().endsWith(".class") && new String(data, StandardCharsets.ISO_8859_1).contains("android/support/")) data = jetify(data);
                Files.write(out, data);
            }
        }
    }

    /**
     * Exact class names and their AndroidX targets; jetify also maps android/support/annotation/
     * by prefix and leaves other support names unchanged.
     */
    static final Map<String, String> SUPPORT = Map.of(
            "android/support/v4/app/Fragment", "androidx/fragment/app/Fragment",
            "android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat",
            "android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat");
    /**
     * The lazy match stops before the first ;, $ or < or at the end: in
     * Landroid/support/v4/app/Fragment$SavedState; it takes android/support/v4/app/Fragment, so an
     * inner class keeps its $ suffix.
     */
    static final Pattern SUPPORT_NAME = Pattern.compile("android/support/[\\w/$]+?(?=[;$<]|$)");

    /** Rewrites the class file's constant pool strings that name support-library classes. */
    static byte[] jetify(byte[] data) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // Magic number, minor and major version: 4 + 2 + 2 bytes, copied as they are.
        out.writeLong(in.readLong());
        // The pool holds count - 1 slots, numbered from 1.
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1: {
                    // readUTF and writeUTF use the 2-byte length and modified UTF-8 of class-file
                    // strings; the rest of the class refers to pool entries by index, so a string
                    // that changes length moves nothing else.
                    String text = in.readUTF();
                    Matcher m = SUPPORT_NAME.matcher(text);
                    StringBuilder sb = new StringBuilder();
                    while (m.find()) {
                        String name = m.group(), to = SUPPORT.get(name);
                        // "android/support/annotation/" is 27 characters:
                        // android/support/annotation/NonNull becomes androidx/annotation/NonNull.
                        if (to == null && name.startsWith("android/support/annotation/")) to = "androidx/annotation/" + name.substring(27);
                        m.appendReplacement(sb, Matcher.quoteReplacement(to == null ? name : to));
                    }
                    m.appendTail(sb);
                    out.writeUTF(sb.toString());
                    break;
                }
                // Long and Double take 8 bytes and two slots, so i skips the second.
                case 5: case 6: out.writeLong(in.readLong()); i++; break;
                // Class, String, MethodType, Module and Package: one 2-byte index.
                case 7: case 8: case 16: case 19: case 20: out.writeShort(in.readUnsignedShort()); break;
                // MethodHandle: a 1-byte kind, then a 2-byte index.
                case 15: out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); break;
                default: out.writeInt(in.readInt());
            }
        }
        // Everything after the pool is copied unchanged.
        in.transferTo(out);
        return bytes.toByteArray();
    }

    // ---- 3. ids and public.xml ----
    static final Pattern CLASS = Pattern.compile("class\\s+(\\w+)");
    /**
     * Matches int fields with a decimal or 0x literal; int[] fields fail the whitespace after int
     * and are skipped.
     */
    static final Pattern FIELD = Pattern.compile("int\\s+(\\w+)\\s*=\\s*(0[xX][0-9a-fA-F]+|\\d+)\\s*;");

    /** "type/name" -> id, from every R.java under src/main/java and stubs/ (styleable left out). */
    static Map<String, Integer> readRJavaIds() throws IOException {
        // A TreeMap keeps the keys sorted, so public.xml comes out in the same order every run.
        Map<String, Integer> ids = new TreeMap<>();
        List<Path> files;
        List<Path> roots = new ArrayList<>(List.of(base.resolve("src/main/java")));
        if (Files.isDirectory(base.resolve("stubs"))) roots.add(base.resolve("stubs"));
        for (Path root : roots) {
            try (Stream<Path> s = Files.walk(root)) { files = s.filter(p -> p.getFileName().toString().equals("R.java")).sorted().collect(Collectors.toList()); }
            for (Path f : files) {
                String type = null;
                for (String line : Files.readAllLines(f)) {
                    Matcher c = CLASS.matcher(line);
                    // Any class declaration other than R, such as the nested class string, becomes
                    // the type of the fields below it; fields before the first one are ignored.
                    if (c.find() && !c.group(1).equals("R")) type = c.group(1);
                    Matcher m = FIELD.matcher(line);
                    if (type == null || type.equals("styleable") || !m.find()) continue;
                    String key = type + "/" + m.group(1);
                    // Parsed as long and then cast, so literals above 0x7fffffff still fit;
                    // 0x7f040001 gives 2130968577.
                    int id = (int) Long.parseLong(m.group(2).replaceFirst("^0[xX]", ""), m.group(2).matches("0[xX].*") ? 16 : 10);
                    Integer old = ids.put(key, id);
                    // old is unboxed for !=, so values are compared; the same key with the same id
                    // in several files is accepted.
                    if (old != null && old != id) throw new IllegalStateException("R.java files disagree on " + key);
                }
            }
        }
        return ids;
    }

    static final Pattern PLUS_ID = Pattern.compile("@\\+id/(\\w+)");
    /**
     * string-array comes before string in the alternation so the longer tag wins; attr tags nested
     * in declare-styleable match too, which is how the attrs declared there are collected.
     */
    static final Pattern VALUE = Pattern.compile("<(string-array|integer-array|string|color|dimen|bool|integer|style|attr|item|array|plurals|drawable|fraction|enum|flag|declare-styleable)\\b([^>]*)>");
    static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]+)\"");
    static final Pattern TYPE = Pattern.compile("\\btype=\"([^\"]+)\"");

    /** Every "type/name" that a res folder defines (dots in a name as R.java writes them, "_"),
     *  to its name as res/ writes it. */
    static void collectDefined(Path res, Map<String, String> out) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
        for (Path f : files) {
            // The type is the folder name without qualifiers: drawable-hdpi gives drawable,
            // values-v21 gives values.
            String dir = f.getParent().getFileName().toString(), type = dir.replaceAll("-.*", "");
            String file = f.getFileName().toString();
            String text = file.endsWith(".xml") ? Files.readString(f) : "";
            Matcher p = PLUS_ID.matcher(text);
            while (p.find()) out.put("id/" + p.group(1), p.group(1));
            // Outside values a file defines one resource named up to its first dot:
            // ic_launcher.9.png in drawable-xhdpi gives drawable/ic_launcher.
            if (!type.equals("values")) { String name = file.replaceAll("\\..*$", ""); out.put(type + "/" + name, name); continue; }
            Matcher m = VALUE.matcher(text);
            while (m.find()) {
                Matcher n = NAME.matcher(m.group(2));
                // Names starting with android: belong to the framework and are not recorded.
                if (!n.find() || n.group(1).startsWith("android:")) continue;
                // Example: style Theme.App gives key style/Theme_App with value Theme.App.
                String tag = m.group(1), real = n.group(1), name = real.replace('.', '_');
                switch (tag) {
                    // An item counts only with a type attribute, so <item type="id" name="x"/>
                    // gives id/x while items inside styles and arrays are skipped.
                    case "item": { Matcher t = TYPE.matcher(m.group(2)); if (t.find()) out.put(t.group(1) + "/" + name, real); break; }
                    case "string-array": case "integer-array": case "array": out.put("array/" + name, real); break;
                    case "enum": case "flag": out.put("id/" + name, real); break;
                    case "declare-styleable": break;
                    default: out.put(tag + "/" + name, real);
                }
            }
        }
    }

    static int swapType(int id) {
        int t = (id >>> 16) & 0xff;
        // Only app ids of type anim or attr change: 0x7f010005 becomes 0x7f040005, 0x7f040002
        // becomes 0x7f010002, 0x7f020003 stays.
        if ((id >>> 24) != 0x7f || (t != ANIM && t != ATTR)) return id;
        return (id & 0xff00ffff) | ((t == ANIM ? ATTR : ANIM) << 16);
    }

    static void writePublic(Path dir, Map<String, Integer> ids, Map<String, String> defined) throws IOException {
        StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (Map.Entry<String, Integer> e : ids.entrySet()) {
            // R.java ids that no res folder defines are left out of public.xml.
            if (!defined.containsKey(e.getKey())) continue;
            // The name is the one res/ spells, with dots, not the underscored key.
            String[] tn = { e.getKey().split("/")[0], defined.get(e.getKey()) };
            if (tn[0].equals("id")) pub.append(String.format("  <item type=\"id\" name=\"%s\"/>\n", tn[1]));
            // The id is swapped, so aapt is asked for attr at 0x01 and anim at 0x04; swapApk moves
            // them back to the R.java values.
            pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", tn[0], tn[1], swapType(e.getValue())));
        }
        pub.append("</resources>\n");
        Path values = dir.resolve("res/values");
        Files.createDirectories(values);
        Files.writeString(values.resolve("public.xml"), pub);
    }

    // ---- 4. aapt ----
    static void run(List<String> cmd) throws IOException, InterruptedException {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // stderr is merged and read to the end before waitFor, so the process cannot stall on a
        // full pipe; its output is printed only on failure.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        if (rc != 0) {
            System.err.println(out);
            throw new IllegalStateException("aapt failed with exit code " + rc);
        }
    }

    // ---- 5. the anim/attr exchange ----
    /** Copies the .ap_ with anim and attr exchanged; returns the final table as "type/name" -> id. */
    static Map<String, Integer> swapApk(Path in, Path out) throws IOException {
        Map<String, Integer> table = new HashMap<>();
        try (ZipFile zip = new ZipFile(in.toFile()); ZipOutputStream zout = new ZipOutputStream(Files.newOutputStream(out))) {
            // Every entry is read before any is written because swapTable must fill PERM before
            // swapXml remaps the binary XML.
            List<ZipEntry> entries = new ArrayList<>(Collections.list(zip.entries()));
            Map<String, byte[]> data = new HashMap<>();
            for (ZipEntry e : entries) data.put(e.getName(), zip.getInputStream(e).readAllBytes());
            // swapTable edits the array held in data in place, so the loop below writes the
            // changed table.
            table = swapTable(data.get("resources.arsc"));
            for (ZipEntry e : entries) {
                byte[] bytes = data.get(e.getName());
                if (e.getName().endsWith(".xml")) swapXml(bytes);
                ZipEntry n = new ZipEntry(e.getName());
                n.setMethod(e.getMethod());
                // ZipOutputStream needs size and CRC of a STORED entry before its data; DEFLATED
                // entries get theirs from the stream.
                if (e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(bytes);
                    n.setSize(bytes.length);
                    n.setCompressedSize(bytes.length);
                    n.setCrc(crc.getValue());
                }
                zout.putNextEntry(n);
                zout.write(bytes);
                zout.closeEntry();
            }
        }
        return table;
    }

    /** New type id for each type id that aapt gave: attr goes to 0x04, anim to 0x01. */
    static final int[] PERM = IntStream.range(0, 256).toArray();

    static int remap(int id) {
        if ((id >>> 24) != 0x7f) return id;
        return (id & 0xff00ffff) | (PERM[(id >>> 16) & 0xff] << 16);
    }

    static void planTypes(List<String> types) {
        Map<Integer, Integer> want = new HashMap<>();
        // Type ids are 1-based positions in the type-name pool, hence indexOf + 1; a missing type
        // gives 0 and adds no move.
        int attr = types.indexOf("attr") + 1, anim = types.indexOf("anim") + 1;
        if (attr > 0) want.put(attr, ATTR);
        if (anim > 0) want.put(anim, ANIM);
        Deque<Integer> free = new ArrayDeque<>();
        // free collects move sources that no move fills, to take the types displaced from targets:
        // attr at 1, anim at 3 give free [3] and PERM 1→4, 3→1, 4→3; attr at 1, anim at 4 simply
        // swap.
        for (int from : want.keySet()) if (!want.containsValue(from)) free.add(from);
        for (int t = 1; t <= types.size(); t++)
            PERM[t] = want.containsKey(t) ? want.get(t) : want.containsValue(t) ? free.remove() : t;
    }

    static void swapValue(ByteBuffer b, int valuePos) {
        // dataType is the fourth byte of a Res_value and its data starts four bytes in; 1, 2, 7
        // and 8 are the reference and attribute kinds, plain and dynamic, whose data is a resource
        // id.
        int dataType = b.get(valuePos + 3) & 0xff;
        if (dataType == 1 || dataType == 2 || dataType == 7 || dataType == 8) b.putInt(valuePos + 4, remap(b.getInt(valuePos + 4)));
    }

    static Map<String, Integer> swapTable(byte[] data) {
        ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        Map<String, Integer> table = new HashMap<>();
        // Chunks start after the table header, whose size is at offset 2; each chunk's size at
        // offset 4 leads to the next, and only packages (0x0200) are handled.
        int pos = b.getShort(2) & 0xffff;
        while (pos < data.length) {
            int type = b.getShort(pos) & 0xffff, size = b.getInt(pos + 4);
            if (type == 0x0200) swapPackage(b, pos, table);
            pos += size;
        }
        return table;
    }

    static List<String> readPool(ByteBuffer b, int pos) {
        // Pool header: string count at 8, flags at 16, start of string data at 20; the offset
        // array follows the header.
        int count = b.getInt(pos + 8), flags = b.getInt(pos + 16), start = b.getInt(pos + 20);
        boolean utf8 = (flags & 0x100) != 0;
        int header = b.getShort(pos + 2) & 0xffff;
        List<String> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            int p = pos + start + b.getInt(pos + header + i * 4);
            if (utf8) {
                // A UTF-8 string starts with its UTF-16 length (1 or 2 bytes, skipped), then its
                // byte length, two bytes when the high bit is set: 0x81 0x02 gives 258.
                p += (b.get(p) & 0x80) != 0 ? 2 : 1;
                int len = b.get(p) & 0xff;
                if ((len & 0x80) != 0) { len = ((len & 0x7f) << 8) | (b.get(p + 1) & 0xff); p += 2; } else p += 1;
                list.add(new String(b.array(), p, len, StandardCharsets.UTF_8));
            } else {
                int len = b.getShort(p) & 0xffff;
                // A UTF-16 length counts 2-byte units and takes 4 bytes when its high bit is set.
                if ((len & 0x8000) != 0) { len = ((len & 0x7fff) << 16) | (b.getShort(p + 2) & 0xffff); p += 4; } else p += 2;
                list.add(new String(b.array(), p, len * 2, StandardCharsets.UTF_16LE));
            }
        }
        return list;
    }

    static void swapPackage(ByteBuffer b, int pkg, Map<String, Integer> table) {
        // Package header: id at 8, a 128-char UTF-16 name from 12 to 268, then the type and key
        // pool offsets at 268 and 276.
        int pkgId = b.getInt(pkg + 8), header = b.getShort(pkg + 2) & 0xffff, end = pkg + b.getInt(pkg + 4);
        int typeStrings = pkg + b.getInt(pkg + 268), keyStrings = pkg + b.getInt(pkg + 276);
        // types keeps aapt's order, so types.get(id - 1) below names a type by its old id.
        List<String> types = readPool(b, typeStrings), keys = readPool(b, keyStrings);
        planTypes(types);
        // The type names are found by index (type id - 1): their offsets move with the types.
        int offsets = typeStrings + (b.getShort(typeStrings + 2) & 0xffff);
        int[] old = new int[types.size()];
        // All offsets are copied before any is moved, so no write overwrites one still to be read;
        // with attr at 1 and anim at 4, slots 0 and 3 change places.
        for (int t = 0; t < old.length; t++) old[t] = b.getInt(offsets + t * 4);
        for (int t = 0; t < old.length; t++) b.putInt(offsets + (PERM[t + 1] - 1) * 4, old[t]);
        int pos = pkg + header;
        while (pos < end) {
            int type = b.getShort(pos) & 0xffff, chunkHeader = b.getShort(pos + 2) & 0xffff, size = b.getInt(pos + 4);
            // Type spec (0x0202) and type (0x0201) chunks both hold their type id in the byte at
            // 8.
            if (type == 0x0202 || type == 0x0201) {
                int id = b.get(pos + 8) & 0xff;
                int newId = PERM[id];
                b.put(pos + 8, (byte) newId);
                if (type == 0x0201) {
                    // Entry count at 12 and start of entries at 16; the offset array follows the
                    // chunk header.
                    int count = b.getInt(pos + 12), entries = pos + b.getInt(pos + 16);
                    for (int i = 0; i < count; i++) {
                        int off = b.getInt(pos + chunkHeader + i * 4);
                        // -1 marks an entry absent from this configuration.
                        if (off == -1) continue;
                        int e = entries + off, flags = b.getShort(e + 2) & 0xffff, esize = b.getShort(e) & 0xffff;
                        // Each configuration puts the same key and id again; underscores in the
                        // key match the R.java names.
                        table.put(types.get(id - 1) + "/" + keys.get(b.getInt(e + 4)).replace('.', '_'), (pkgId << 24) | (newId << 16) | i);
                        // Flag 1 marks a map entry: parent id at 8, count at 12, then 12-byte
                        // items, an attr id and a Res_value; otherwise one Res_value follows the
                        // entry header.
                        if ((flags & 1) != 0) {
                            b.putInt(e + 8, remap(b.getInt(e + 8)));
                            int n = b.getInt(e + 12), m = e + esize;
                            for (int k = 0; k < n; k++, m += 12) { b.putInt(m, remap(b.getInt(m))); swapValue(b, m + 4); }
                        } else swapValue(b, e + esize);
                    }
                }
            }
            pos += size;
        }
    }

    static void swapXml(byte[] data) {
        ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        // Only binary XML (first chunk type 0x0003) is changed; text files and short data are left
        // as they are.
        if (data.length < 8 || b.getShort(0) != 0x0003) return;
        int pos = b.getShort(2) & 0xffff;
        while (pos + 8 <= data.length) {
            int type = b.getShort(pos) & 0xffff, header = b.getShort(pos + 2) & 0xffff, size = b.getInt(pos + 4);
            // The resource map, 0x0180, holds one attr id per attribute name.
            if (type == 0x0180) {
                for (int p = pos + header; p < pos + size; p += 4) b.putInt(p, remap(b.getInt(p)));
            } else if (type == 0x0102) {
                // Start-element extension: attribute start at 8, size at 10, count at 12; each
                // attribute's Res_value sits 12 bytes in.
                int ext = pos + header;
                int start = b.getShort(ext + 8) & 0xffff, asize = b.getShort(ext + 10) & 0xffff, count = b.getShort(ext + 12) & 0xffff;
                for (int i = 0; i < count; i++) swapValue(b, ext + start + i * asize + 12);
            } else if (type == 0x0104) {
                // CDATA: a 4-byte string index, then its Res_value.
                swapValue(b, pos + header + 4);
            }
            pos += size;
        }
    }

    static void swapRSources(Path gen) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.walk(gen)) { files = s.filter(p -> p.toString().endsWith(".java")).collect(Collectors.toList()); }
        // Uses the same PERM as the table: with attr at 0x01 and anim at 0x04, 0x7f010003 becomes
        // 0x7f040003, written in lowercase hex.
        Pattern hex = Pattern.compile("0x7f([0-9a-fA-F]{6})");
        for (Path f : files) {
            Matcher m = hex.matcher(Files.readString(f));
            StringBuilder sb = new StringBuilder();
            while (m.find()) m.appendReplacement(sb, String.format("0x%08x", remap(0x7f000000 | Integer.parseInt(m.group(1), 16))));
            m.appendTail(sb);
            Files.writeString(f, sb);
        }
    }

    // ---- 6. the check ----
    static void check(Map<String, Integer> rIds, Map<String, Integer> table) {
        List<String> bad = new ArrayList<>();
        for (Map.Entry<String, Integer> e : rIds.entrySet()) {
            Integer actual = table.get(e.getKey());
            // Ids absent from the table are not errors; every differing id is printed before the
            // build fails.
            if (actual != null && !actual.equals(e.getValue()))
                bad.add(String.format("%s: R.java 0x%08x, table 0x%08x", e.getKey(), e.getValue(), actual));
        }
        if (!bad.isEmpty()) {
            bad.forEach(System.err::println);
            throw new IllegalStateException(bad.size() + " resource ids differ from the R.java files");
        }
        System.out.println("resource ids: " + rIds.keySet().stream().filter(table::containsKey).count() + " pinned ids checked");
    }

    // ---- 7. Robolectric ----
    static void writeTestConfig(Path apk) throws IOException {
        // Written under test-classes so it lies on the test class path; it names the exchanged
        // .ap_, not aapt's raw one.
        Path dir = target.resolve("test-classes/com/android/tools");
        Files.createDirectories(dir);
        Files.writeString(dir.resolve("test_config.properties"),
                "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + apk + "\n"
                + "android_custom_package=com.obtara.picapica\n");
    }

    static void deleteTree(Path p) throws IOException {
        // NOFOLLOW_LINKS makes a symbolic link, as in app-src, be deleted itself; the walk never
        // descends into a linked folder.
        if (!Files.exists(p, LinkOption.NOFOLLOW_LINKS)) return;
        if (Files.isDirectory(p, LinkOption.NOFOLLOW_LINKS))
            try (Stream<Path> s = Files.list(p)) { for (Path c : s.collect(Collectors.toList())) deleteTree(c); }
        Files.delete(p);
    }
}
