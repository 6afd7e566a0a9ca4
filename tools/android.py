#!/usr/bin/env python3
"""The Android steps of the Maven build, which Maven has no plugin for here.

  android.py unpack AARS CLASSES
      unzips each AAR's classes.jar and libs/*.jar into CLASSES (android-libs' own target/classes).
  android.py app APP MAIN AARS TARGET
      copies the sources of MAIN/java but those APP/sources/out.list names to TARGET/selected-src;
      links MAIN/res, MAIN/assets and every AAR's resources with Debian's aapt against the API-29
      framework into TARGET/resources.ap_, writes the app's R (with R.navigation) and each library's R
      into TARGET/generated-sources/r, and Robolectric's test_config.properties.
"""
import glob, io, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.selsanex.surreypl"
MAX_API = 29


def unpack(aars, classes):
    stamp = os.path.join(classes, ".unpacked")
    names = ["kotlin_module"] + sorted(os.listdir(aars))
    if os.path.exists(stamp) and open(stamp).read() == "\n".join(names):
        return
    for name in names[1:]:
        with zipfile.ZipFile(os.path.join(aars, name)) as aar:
            for entry in aar.namelist():
                if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    with zipfile.ZipFile(io.BytesIO(aar.read(entry))) as jar:
                        for member in jar.namelist():
                            if member.endswith("module-info.class") or member.startswith("META-INF/") and \
                                    not member.startswith("META-INF/services/") and not member.endswith(".kotlin_module"):
                                continue
                            jar.extract(member, classes)
    open(stamp, "w").write("\n".join(names))


def select_sources(app, java, out):
    """Copies every .kt and .java file under java except those that APP/sources/out.list names."""
    shutil.rmtree(out, ignore_errors=True)
    left_out = {line.split("#")[0].strip() for line in open(os.path.join(app, "sources", "out.list"))} - {""}
    for folder, _, names in os.walk(java):
        for name in names:
            f = os.path.join(folder, name)
            if re.search(r"(?<!\.\d)\.(kt|java)$", name) and os.path.relpath(f, java) not in left_out:
                dest = os.path.join(out, os.path.relpath(f, java))
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                shutil.copyfile(f, dest)


def hilt_placeholders(out):
    """For a check without Hilt's processing (HILT_PLACEHOLDERS=1, used with -Dkapt.phase=none): a plain
    `Hilt_X` base for each entry point, so that the rest compiles; the real build generates the real ones."""
    for folder, _, files in os.walk(out):
        for name in files:
            text = open(os.path.join(folder, name), encoding="utf-8").read()
            entry = re.search(r"@(?:AndroidEntryPoint|HiltAndroidApp)\((\w+)(?:::class|\.class)\)", text)
            own = re.search(r"class (\w+)\b[^{]*\bHilt_\1\b", text)
            if not entry or not own:
                continue
            package = re.search(r"^package ([\w.]+)", text, re.M).group(1)
            imports = "".join(l + "\n" for l in re.findall(r"^import [\w.]+(?: as \w+)?", text, re.M))
            open(os.path.join(folder, f"Hilt_{own.group(1)}.kt"), "w").write(
                f"package {package}\n\n{imports}\nabstract class Hilt_{own.group(1)} : {entry.group(1)}()\n")


def framework_attrs():
    dump = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r" android:attr/(\w+):", dump))


def patch_res(src, dest, known, macros, library):
    """A copy of a resource folder that aapt v1 and the API-29 framework accept."""
    for folder in sorted(os.listdir(src)):
        versions = [int(v) for v in re.findall(r"-v(\d+)", folder)]
        if versions and max(versions) > MAX_API:
            continue
        kind = folder.split("-")[0]
        target = os.path.join(dest, folder.replace("navigation", "xml", 1) if kind == "navigation" else folder)
        os.makedirs(target, exist_ok=True)
        for name in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, name)
            if not name.endswith(".xml"):
                shutil.copyfile(path, os.path.join(target, name))
                continue
            text = open(path, encoding="utf-8").read()
            text = re.sub(r"@macro/(\w+)", lambda m: macros[m.group(1)], text).replace("@navigation/", "@xml/")
            if kind == "values":
                text = re.sub(r"<macro name=\"\w+\">[^<]*</macro>", "", text)
                text = re.sub(r"<id (name=\"[^\"]+\")\s*/>", r'<item type="id" \1/>', text)
                text = re.sub(r"<id (name=\"[^\"]+\")\s*>([^<]*)</id>", r'<item type="id" \1>\2</item>', text)
                text = re.sub(r"<attr [^>]*name=\"android:[^>]*>",
                              lambda m: re.sub(r"\s+format=\"[^\"]*\"", "", m.group(0)), text)
                text = re.sub(r"<dimen (name=\"[^\"]+\")>([-\d.]+%)</dimen>",
                              r'<item type="dimen" format="fraction" \1>\2</item>', text)
                text = re.sub(r"\s*<attr name=\"android:(\w+)\"\s*/>",
                              lambda m: m.group(0) if m.group(1) in known else "", text)
                text = re.sub(r"<item name=\"android:(\w+)\">[^<]*</item>",
                              lambda m: m.group(0) if m.group(1) in known else "", text)
            else:
                if library:
                    text = text.replace('"@id/', '"@+id/')
                text = re.sub(r"\s+android:(\w+)=\"[^\"]*\"",
                              lambda m: m.group(0) if m.group(1) in known else "", text)
            open(os.path.join(target, name), "w", encoding="utf-8").write(text)


def read_symbols(path):
    symbols = {}
    for line in open(path):
        parts = line.split(" ", 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def write_r(package, names, merged, out):
    """A library's R: the symbols its R.txt lists, with the ids of the one linked resource table."""
    classes = {}
    for (kind, name) in names:
        value = merged.get((kind, name))
        if value is None:  # an attribute the API-29 framework lacks: point at its app-namespace twin
            twin = re.sub(r"_android_", "_", name)
            value = merged.get((kind, twin), ("int", "-1"))
        java_type, literal = value
        literal = literal.replace("{", "new int[] {") if java_type == "int[]" else literal
        classes.setdefault(kind, []).append(f"    public static {java_type} {name} = {literal};")
    body = "".join(f"  public static final class {kind} {{\n" + "\n".join(fields) + "\n  }\n"
                   for kind, fields in sorted(classes.items()))
    folder = os.path.join(out, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    open(os.path.join(folder, "R.java"), "w").write(f"package {package};\n\npublic final class R {{\n{body}}}\n")


def link(main, aars, target):
    work = os.path.join(target, "android")
    stamp = os.path.join(work, "libraries")
    names = sorted(os.listdir(aars))
    libraries = []  # (package, res copy or None, R.txt symbols)
    fresh = not (os.path.exists(stamp) and open(stamp).read() == "\n".join(names))
    if fresh:
        shutil.rmtree(work, ignore_errors=True)
    known = framework_attrs()
    raw = {}
    for name in names:
        base = os.path.join(work, "aar", name[:-4])
        if fresh:
            with zipfile.ZipFile(os.path.join(aars, name)) as aar:
                for entry in aar.namelist():
                    if entry.startswith("res/") or entry in ("R.txt", "AndroidManifest.xml"):
                        aar.extract(entry, base)
        manifest = os.path.join(base, "AndroidManifest.xml")
        package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
        rtxt = os.path.join(base, "R.txt")
        symbols = read_symbols(rtxt) if os.path.exists(rtxt) else {}
        raw[name] = (package, base, symbols)
    if fresh:
        macros = {}
        for package, base, symbols in raw.values():
            for values in glob.glob(os.path.join(base, "res", "values*", "*.xml")):
                macros.update(re.findall(r"<macro name=\"(\w+)\">([^<]*)</macro>", open(values).read()))
        for package, base, symbols in raw.values():
            if os.path.isdir(os.path.join(base, "res")):
                patch_res(os.path.join(base, "res"), os.path.join(base, "patched"), known, macros, True)
        patch_res(os.path.join(main, "res"), os.path.join(work, "app-res"), known, macros, False) \
            if os.path.isdir(os.path.join(main, "res")) else os.makedirs(os.path.join(work, "app-res"))
    else:
        shutil.rmtree(os.path.join(work, "app-res"), ignore_errors=True)
        patch_res(os.path.join(main, "res"), os.path.join(work, "app-res"), known, {}, False) \
            if os.path.isdir(os.path.join(main, "res")) else os.makedirs(os.path.join(work, "app-res"))
    gen = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
               "-M", os.path.join(main, "AndroidManifest.xml"), "-S", os.path.join(work, "app-res")]
    for package, base, symbols in raw.values():
        if os.path.isdir(os.path.join(base, "patched")):
            command += ["-S", os.path.join(base, "patched")]
    if os.path.isdir(os.path.join(main, "assets")):
        command += ["-A", os.path.join(main, "assets")]
    command += ["-I", FRAMEWORK, "-J", gen, "--output-text-symbols", work,
                "-F", os.path.join(target, "resources.ap_")]
    result = subprocess.run(command, capture_output=True, text=True)
    if result.returncode:
        sys.exit("aapt failed:\n" + result.stderr[-6000:])
    merged = read_symbols(os.path.join(work, "R.txt"))
    for package, base, symbols in raw.values():
        if symbols and package != APP_PACKAGE:
            write_r(package, list(symbols), merged, gen)
    navigation = [os.path.splitext(n)[0] for n in os.listdir(os.path.join(main, "res", "navigation"))] \
        if os.path.isdir(os.path.join(main, "res", "navigation")) else []
    r_java = os.path.join(gen, *APP_PACKAGE.split("."), "R.java")
    text = open(r_java).read()
    fields = "".join(f"        public static final int {n}={merged[('xml', n)][1]};\n" for n in navigation)
    text = text.rstrip().rstrip("}") + f"    public static final class navigation {{\n{fields}    }}\n}}\n"
    open(r_java, "w").write(text)
    open(stamp, "w").write("\n".join(names))
    config = os.path.join(target, "generated-test-resources", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    open(os.path.join(config, "test_config.properties"), "w").write(
        f"android_merged_manifest={os.path.join(main, 'AndroidManifest.xml')}\n"
        f"android_resource_apk={os.path.join(target, 'resources.ap_')}\n"
        f"android_merged_assets={os.path.join(main, 'assets')}\n"
        f"android_custom_package={APP_PACKAGE}\n")


if __name__ == "__main__":
    if sys.argv[1] == "unpack":
        unpack(*sys.argv[2:4])
    else:
        app, main, aars, target = sys.argv[2:6]
        for stale in ("classes", "test-classes", "kaptStubs", "generated-sources/kapt", "generated-sources/kaptKotlin"):
            shutil.rmtree(os.path.join(target, stale), ignore_errors=True)  # only what the lists name compiles
        select_sources(app, os.path.join(main, "java"), os.path.join(target, "selected-src"))
        if os.environ.get("HILT_PLACEHOLDERS"):
            hilt_placeholders(os.path.join(target, "selected-src"))
        link(main, aars, target)
