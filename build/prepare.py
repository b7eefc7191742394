#!/usr/bin/env python3
"""Does the Android build's part that Maven has no plugin for: takes the classes out of the AAR
libraries (main ones into target/classes, test-only ones into target/test-classes), links the app's
and the libraries' resources with Debian's aapt2 against framework-res.apk into target/resources.ap_
(the app keeps the ids of src/main/java/ai/chatbot/appstudio/R.java), writes the libraries' R classes
and Robolectric's test_config.properties. Skips the work when nothing it reads has changed.

usage: prepare.py TARGET_DIR
"""
import glob, hashlib, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.abspath(sys.argv[1])
APP_RES = os.path.join(ROOT, "src/main/res")
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")
R_JAVA = os.path.join(ROOT, "src/main/java/ai/chatbot/appstudio/R.java")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
# Their R classes are checked in with the sources.
OWN_R = {"ai.chatbot.appstudio", "com.halilibo.richtext.ui", "com.halilibo.richtext.ui.material",
         "com.halilibo.richtext.ui.material3"}
ANDROID = "{http://schemas.android.com/apk/res/android}"


def files_under(top):
    for base, _, names in os.walk(top):
        for n in sorted(names):
            yield os.path.join(base, n)


def stamp():
    h = hashlib.sha1()
    for path in [__file__, MANIFEST, R_JAVA, *sorted(files_under(os.path.join(TARGET, "aars"))),
                 *sorted(files_under(APP_RES))]:
        if os.path.exists(path):
            st = os.stat(path)
            h.update(f"{path}:{st.st_size}:{st.st_mtime_ns}".encode())
    return h.hexdigest()


def extract_classes(aar, dest):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                with z.open(name) as jar, zipfile.ZipFile(jar) as j:
                    for entry in j.namelist():
                        if entry.endswith("/") or entry == "META-INF/MANIFEST.MF":
                            continue
                        if entry.startswith("META-INF/services/"):  # several libraries may add to one
                            out = os.path.join(dest, entry)
                            os.makedirs(os.path.dirname(out), exist_ok=True)
                            with open(out, "ab") as f:
                                f.write(j.read(entry) + b"\n")
                        else:
                            j.extract(entry, dest)


def api_level(folder):
    m = re.search(r"-v(\d+)", folder)
    return int(m.group(1)) if m else 0


def copy_res(aar, dest):
    """(res folder, package) of the AAR's res/, rewritten where Debian's aapt2 (Android 10) falls
    short; (None, None) if it has none."""
    with zipfile.ZipFile(aar) as z:
        names = [n for n in z.namelist() if n.startswith("res/") and not n.endswith("/")]
        if not names:
            return None, None
        package = None
        if "R.txt" in z.namelist() and "AndroidManifest.xml" in z.namelist():
            m = re.search(rb'package="([^"]+)"', z.read("AndroidManifest.xml"))
            package = m.group(1).decode() if m else None
        texts = {n: z.read(n) for n in names if api_level(n.split("/")[1]) <= 29}  # framework-res is API 29
    macros = {}
    for data in texts.values():
        macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', data.decode("utf-8", "replace")))
    for n, data in texts.items():
        if n.endswith(".xml"):
            text = data.decode("utf-8")
            for _ in range(5):
                text = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], text)
            text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
            text = text.replace('name="android:lStar"', 'name="android_lStar"')
            text = re.sub(r'\s+android:lStar="[^"]*"', "", text)
            data = text.encode("utf-8")
        out = os.path.join(dest, n)
        os.makedirs(os.path.dirname(out), exist_ok=True)
        with open(out, "wb") as f:
            f.write(data)
    return os.path.join(dest, "res"), package


def r_java_ids(path):
    ids, kind = {}, None
    for line in open(path, encoding="utf-8"):
        m = re.search(r"static final class (\w+)", line)
        if m:
            kind = m.group(1)
        m = re.search(r"static (?:final )?int (\w+) = (0x[0-9a-fA-F]+);", line)
        if m and kind:
            ids[(kind, m.group(1))] = int(m.group(2), 16)
    return ids


def defined_resources(res_dirs):
    """{(type, R field name): resource name} of every resource the given res folders define."""
    found = {}
    for res in res_dirs:
        for folder in os.listdir(res):
            kind = folder.split("-")[0]
            for path in files_under(os.path.join(res, folder)):
                name = os.path.splitext(os.path.basename(path))[0].split(".")[0]
                if kind != "values":
                    found[(kind, name)] = name
                if not path.endswith(".xml"):
                    continue
                try:
                    root = ET.parse(path).getroot()
                except ET.ParseError:
                    continue
                for el in root.iter():
                    new_id = el.get(ANDROID + "id", "")
                    if new_id.startswith("@+id/"):
                        found[("id", new_id[5:])] = new_id[5:]
                if kind == "values":
                    for el in root:
                        t = el.get("type") if el.tag == "item" else el.tag
                        t = {"string-array": "array", "integer-array": "array", "declare-styleable": None,
                             "plurals": "plurals"}.get(t, t)
                        if t and el.get("name"):
                            found[(t, el.get("name").replace(".", "_"))] = el.get("name")
    return found


def write_stable_ids(path, ids, defined):
    with open(path, "w") as f:
        for (kind, name), value in sorted(ids.items(), key=lambda kv: kv[1]):
            f.write(f"ai.chatbot.appstudio:{kind}/{defined.get((kind, name), name)} = 0x{value:08x}\n")


def main():
    # The app's classes and kapt's sources from the last build would tell Hilt its root is processed already.
    for stale in ("classes/ai/chatbot", "generated-sources/kapt", "generated-sources/kaptKotlin", "kaptStubs"):
        shutil.rmtree(os.path.join(TARGET, stale), ignore_errors=True)
    for folder in ("hilt_aggregated_deps", "dagger/hilt/internal/processedrootsentinel/codegen"):
        for path in glob.glob(os.path.join(TARGET, "classes", folder, "_ai_chatbot_appstudio*")):
            os.remove(path)
    stamp_file = os.path.join(TARGET, "prepare.stamp")
    current = stamp()
    if os.path.exists(stamp_file) and open(stamp_file).read() == current:
        return
    main_aars = sorted(files_under(os.path.join(TARGET, "aars/main")))
    main_names = {os.path.basename(a) for a in main_aars}
    test_aars = [a for a in sorted(files_under(os.path.join(TARGET, "aars/all")))
                 if os.path.basename(a) not in main_names]
    for aars, dest in ((main_aars, "classes"), (test_aars, "test-classes")):
        for aar in aars:
            extract_classes(aar, os.path.join(TARGET, dest))

    res_root = os.path.join(TARGET, "aar-res")
    shutil.rmtree(res_root, ignore_errors=True)
    lib_res, packages = [], []
    for aar in main_aars + test_aars:
        res, package = copy_res(aar, os.path.join(res_root, os.path.basename(aar)))
        if res:
            lib_res.append(res)
            if package and package not in OWN_R and package not in packages:
                packages.append(package)

    ids = r_java_ids(R_JAVA)
    stable = os.path.join(TARGET, "stable-ids.txt")
    write_stable_ids(stable, ids, defined_resources([APP_RES] + lib_res))
    extra = os.path.join(res_root, "extra/res/values")
    os.makedirs(extra)
    with open(os.path.join(extra, "attrs.xml"), "w") as f:
        f.write('<resources><attr name="android_lStar" format="float"/></resources>\n')

    flat = os.path.join(TARGET, "flat")
    shutil.rmtree(flat, ignore_errors=True)
    os.makedirs(flat)
    overlays = []
    for i, res in enumerate([os.path.dirname(extra)] + lib_res + [APP_RES]):  # the app's own res wins
        out = os.path.join(flat, f"{i:03d}.zip")
        subprocess.run(["aapt2", "compile", "--dir", res, "-o", out], check=True)
        overlays += ["-R", out]

    gen = os.path.join(TARGET, "generated-sources/r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    assets = os.path.join(ROOT, "src/main/assets")
    if not os.path.isdir(assets):
        assets = os.path.join(TARGET, "assets")
        os.makedirs(assets, exist_ok=True)
    apk = os.path.join(TARGET, "resources.ap_")
    subprocess.run(["aapt2", "link", "-o", apk, "-I", FRAMEWORK, "--manifest", MANIFEST, "-A", assets,
                    "--java", gen, "--non-final-ids", "--auto-add-overlay", "--no-version-vectors",
                    "--stable-ids", stable, "--extra-packages", ":".join(packages)] + overlays, check=True)

    app_r = os.path.join(gen, "ai/chatbot/appstudio/R.java")
    made = r_java_ids(app_r)
    wrong = [f"{k}.{n}: R.java 0x{ids[(k, n)]:08x}, aapt 0x{v:08x}"
             for (k, n), v in made.items() if (k, n) in ids and ids[(k, n)] != v]
    if wrong:
        sys.exit("resource ids differ from R.java:\n" + "\n".join(wrong))
    for package in OWN_R:
        shutil.rmtree(os.path.join(gen, *package.split(".")), ignore_errors=True)

    config = os.path.join(TARGET, "test-classes/com/android/tools/test_config.properties")
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, "w") as f:
        f.write(f"android_merged_manifest={MANIFEST}\nandroid_resource_apk={apk}\n"
                f"android_merged_assets={assets}\nandroid_custom_package=ai.chatbot.appstudio\n")
    with open(stamp_file, "w") as f:
        f.write(current)


if __name__ == "__main__":
    main()
