#!/usr/bin/env python3
"""The build's preparation step (run by Maven at generate-sources, and by tools/compile-all).

1. Unpacks the AARs that Maven copied to target/aars (target/test-aars): their classes.jar and libs/*.jar go into
   target/classes (target/test-classes), since Maven puts no AAR on a class path.
2. Copies each AAR's res/ to target/aar-res/, rewritten into what Debian's aapt (v1, Android 10) reads.
3. Links src/main/res and the AARs' res with aapt against framework-res.apk: target/resources.ap_ (read by Robolectric)
   and target/R.txt, from which it writes the R classes of the app's R packages and of each AAR's package.
4. Copies src/main/java and stubs/, less the files that the pending list names, to target/src-build, which the
   compilers read.
Usage: tools/prepare.py PENDING_FILE [--all] (--all: ignore the pending list, into target/full/src-build)."""
import glob, hashlib, os, re, shutil, subprocess, sys, zipfile, fnmatch

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "applock.lockapps.fingerprint.password.applocker"
# the R packages that the code imports; one resource table serves them all
R_PACKAGES = [APP_PACKAGE, "com.talvelor.applock", "com.talvelor.gallery", "com.talvelor.gallery.vault", "com.talvelor.setting",
              "com.talvelor.browser", "com.talvelor.bases", "com.talvelor.clean", "com.talvelor.launcher", "app",
              "dev.drojian.rate", "android.ac.be", "com.gzy.resutil"]


def unpack_aars(src, dest):
    for aar in sorted(glob.glob(os.path.join(src, "*.aar"))):
        stamp = os.path.join(T, "stamps", os.path.basename(aar) + "." + os.path.basename(dest))
        if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar):
            continue
        with zipfile.ZipFile(aar) as z:
            for name in z.namelist():
                if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                    with z.open(name) as jar, zipfile.ZipFile(jar) as j:
                        for entry in j.namelist():
                            if entry.endswith(".class") and not entry.startswith("META-INF/versions/"):
                                j.extract(entry, dest)
                            elif entry.startswith("META-INF/") and entry.endswith(".kotlin_module"):
                                # Kotlin's index of a library's top-level functions; one a library, so kept apart
                                out = os.path.join(dest, "META-INF", os.path.basename(aar)[:-4] + "-" + os.path.basename(entry))
                                os.makedirs(os.path.dirname(out), exist_ok=True)
                                with open(out, "wb") as f:
                                    f.write(j.read(entry))
        os.makedirs(os.path.dirname(stamp), exist_ok=True)
        open(stamp, "w").close()


def framework_attrs():
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"spec resource 0x0101\w+ android:attr/(\w+)", out))


def rewrite_values(text, fw, macros):
    text = re.sub(r"<macro\b[^>]*>.*?</macro>", "", text, flags=re.S)
    text = re.sub(r"<(overlayable|staging-public-group|public-group)\b.*?</\1>", "", text, flags=re.S)
    for name, value in macros.items():
        text = text.replace("@macro/" + name + "<", value + "<")
    text = re.sub(r"<id name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<id name=\"([^\"]+)\"\s*>\s*</id>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<dimen name=\"([^\"]+)\">([-\d.]+%p?)</dimen>", r'<item name="\1" type="dimen" format="fraction">\2</item>', text)

    def styleable(m):
        body, seen, out = m.group(2), set(), []
        for a in re.finditer(r"<attr\b[^>]*?(/>|>.*?</attr>)", body, flags=re.S):
            s = a.group(0)
            name = re.search(r'name="([^"]+)"', s).group(1)
            if name.startswith("android:"):
                if name[8:] not in fw:
                    name = name[8:]
                    s = re.sub(r'name="android:', 'name="', s)
                else:
                    s = re.sub(r'\s+format="[^"]*"', "", s)
            if name in seen:
                continue
            seen.add(name)
            out.append(s)
        return m.group(1) + "\n" + "\n".join(out) + "\n</declare-styleable>"
    text = re.sub(r"(<declare-styleable\b[^>]*>)(.*?)</declare-styleable>", styleable, text, flags=re.S)
    # framework attributes newer than the framework we link against: dropped from styles
    text = re.sub(r"<item name=\"android:(\w+)\"[^>]*>.*?</item>",
                  lambda m: m.group(0) if m.group(1) in fw else "", text, flags=re.S)
    text = re.sub(r"<item name=\"android:(\w+)\"[^>]*/>", lambda m: m.group(0) if m.group(1) in fw else "", text)
    return text


def rewrite_xml(text, fw, macros):
    for name, value in macros.items():
        text = text.replace('"@macro/' + name + '"', '"' + value + '"')
    text = re.sub(r'"@id/', '"@+id/', text)
    text = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in fw else "", text)
    text = re.sub(r'="\?android:attr/(\w+)"', lambda m: m.group(0) if m.group(1) in fw else '="@null"', text)
    return text


QUALIFIER_API = re.compile(r"-v(\d+)$")


def rewrite_aar_res(aar, fw):
    name = os.path.basename(aar)[:-4]
    dest = os.path.join(T, "aar-res", name)
    stamp = dest + ".done"
    if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar):
        return dest if os.path.isdir(dest) else None
    shutil.rmtree(dest, ignore_errors=True)
    with zipfile.ZipFile(aar) as z:
        names = [n for n in z.namelist() if n.startswith("res/") and not n.endswith("/")]
        if not names:
            open(stamp, "w").close()
            return None
        macros = {}
        for n in names:
            if "/values" in n and n.endswith(".xml"):
                for m in re.finditer(r"<macro name=\"([^\"]+)\">(.*?)</macro>", z.read(n).decode("utf-8"), flags=re.S):
                    macros[m.group(1)] = m.group(2).strip()
        for _ in range(3):
            for k, v in macros.items():
                if v.startswith("@macro/"):
                    macros[k] = macros.get(v[7:], v)
        kept, dropped = set(), {}
        for n in names:
            folder = n.split("/")[1]
            api = QUALIFIER_API.search(folder)
            data = z.read(n)
            if api and int(api.group(1)) > 29:
                dropped[n] = data
                continue
            if n.endswith(".xml"):
                text = data.decode("utf-8")
                text = rewrite_values(text, fw, macros) if folder.startswith("values") else rewrite_xml(text, fw, macros)
                data = text.encode("utf-8")
            out = os.path.join(dest, n[4:])
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as f:
                f.write(data)
            kept.add(n)
        # resources defined only in the dropped (API 30+) folders get a placeholder in the base folder
        kept_files = {n.split("/")[1].split("-")[0] + "/" + n.split("/")[2] for n in kept}
        values_names = set()
        for n in kept:
            if "/values" in n:
                values_names |= set(re.findall(r'name="([^"]+)"', open(os.path.join(dest, n[4:]), encoding="utf-8").read()))
        extra = []
        for n, data in dropped.items():
            folder, fname = n.split("/")[1], n.split("/")[2]
            base = folder.split("-")[0]
            if base == "values":
                text = data.decode("utf-8")
                for m in re.finditer(r"<(\w+)\s+name=\"([^\"]+)\"", text):
                    tag, rname = m.groups()
                    if rname in values_names or tag in ("item", "attr", "declare-styleable", "public", "eat-comment"):
                        continue
                    values_names.add(rname)
                    if tag == "style":
                        extra.append(f'<style name="{rname}"/>')
                    elif tag in ("color", "dimen", "integer", "bool", "string"):
                        value = {"color": "#00000000", "dimen": "0dp", "integer": "0", "bool": "false", "string": ""}[tag]
                        extra.append(f'<{tag} name="{rname}">{value}</{tag}>')
            elif base + "/" + fname not in kept_files:
                kept_files.add(base + "/" + fname)
                out = os.path.join(dest, base, fname)
                os.makedirs(os.path.dirname(out), exist_ok=True)
                rname = fname.split(".")[0]
                if base in ("drawable", "color", "mipmap"):
                    placeholder = '<shape xmlns:android="http://schemas.android.com/apk/res/android"/>' if base != "color" else \
                        '<selector xmlns:android="http://schemas.android.com/apk/res/android"><item android:color="#00000000"/></selector>'
                elif base == "layout":
                    placeholder = '<FrameLayout xmlns:android="http://schemas.android.com/apk/res/android" android:layout_width="match_parent" android:layout_height="match_parent"/>'
                elif base in ("anim",):
                    placeholder = '<set xmlns:android="http://schemas.android.com/apk/res/android"/>'
                else:
                    continue
                with open(out, "w") as f:
                    f.write(placeholder)
        if extra:
            os.makedirs(os.path.join(dest, "values"), exist_ok=True)
            with open(os.path.join(dest, "values", "zz_placeholders.xml"), "w") as f:
                f.write("<resources>\n" + "\n".join(extra) + "\n</resources>\n")
    open(stamp, "w").close()
    return dest


def undefined_attrs(res_dirs):
    """aapt v1 wants each attr that a styleable names to be defined with a format somewhere: those that no library
    defines (aapt2 takes them as they are) get a definition here."""
    defined, named = set(), set()
    for d in res_dirs:
        for f in glob.glob(os.path.join(d, "values*", "*.xml")):
            text = open(f, encoding="utf-8").read()
            defined |= set(re.findall(r"<attr\b[^>]*?name=\"([^\"]+)\"",
                                      re.sub(r"<declare-styleable\b.*?</declare-styleable>", "", text, flags=re.S)))
            for m in re.finditer(r"<attr\b([^>]*?)(/?)>", text):
                attrs, closed = m.groups()
                name = re.search(r'name="([^"]+)"', attrs).group(1)
                if name.startswith("android:"):
                    continue
                if "format=" in attrs or not closed:
                    defined.add(name)
                else:
                    named.add(name)
    dest = os.path.join(T, "aar-res", "_undefined")
    os.makedirs(os.path.join(dest, "values"), exist_ok=True)
    with open(os.path.join(dest, "values", "attrs.xml"), "w") as f:
        f.write("<resources>\n" + "".join(f'<attr name="{n}" format="reference|color|dimension|float|integer|boolean|string"/>\n'
                                          for n in sorted(named - defined)) + "</resources>\n")
    return dest


def aar_package(aar):
    with zipfile.ZipFile(aar) as z:
        manifest = z.read("AndroidManifest.xml").decode("utf-8")
        rtxt = z.read("R.txt").decode("utf-8") if "R.txt" in z.namelist() else ""
    return re.search(r'package="([^"]+)"', manifest).group(1), rtxt


def tree_digest(paths):
    h = hashlib.sha1()
    for p in paths:
        for dirpath, _, files in sorted(os.walk(p)) if os.path.isdir(p) else [(os.path.dirname(p), [], [os.path.basename(p)])]:
            for f in sorted(files):
                fp = os.path.join(dirpath, f)
                if os.path.exists(fp):
                    h.update(fp.encode()); h.update(str(os.path.getmtime(fp)).encode())
    return h.hexdigest()


def link_resources(aars, fw):
    manifest = os.path.join(ROOT, "src/main/AndroidManifest.xml")
    if not os.path.exists(manifest):
        manifest = os.path.join(T, "min", "AndroidManifest.xml"); os.makedirs(os.path.dirname(manifest), exist_ok=True)
        open(manifest, "w").write(f'<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="{APP_PACKAGE}"/>')
    res = os.path.join(ROOT, "src/main/res")
    assets = os.path.join(ROOT, "src/main/assets")
    digest = tree_digest([manifest, res, assets] + aars)
    stamp = os.path.join(T, "stamps", "aapt")
    rdir = os.path.join(T, "generated-sources", "r")
    if os.path.exists(stamp) and open(stamp).read() == digest and os.path.isdir(rdir):
        return
    order = [l.strip() for l in open(os.path.join(T, "aar-order.txt")) if l.strip().endswith(".aar")] \
        if os.path.exists(os.path.join(T, "aar-order.txt")) else []
    by_name = {os.path.basename(a): a for a in aars}
    ordered = [by_name[n] for n in [os.path.basename(re.split(r":", o)[-1]) for o in order] if n in by_name]
    ordered += [a for a in aars if a not in ordered]
    res_dirs = [d for d in (rewrite_aar_res(a, fw) for a in ordered) if d]
    res_dirs.append(undefined_attrs(res_dirs + ([res] if os.path.isdir(res) else [])))
    shutil.copy(manifest, os.path.join(T, "AndroidManifest.xml"))  # the manifest that Robolectric reads
    cmd = ["aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors", "-M", manifest, "-I", FRAMEWORK,
           "-F", os.path.join(T, "resources.ap_"), "--output-text-symbols", T, "-J", os.path.join(T, "aapt-r")]
    if os.path.isdir(res):
        cmd += ["-S", res]
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    for d in res_dirs:
        cmd += ["-S", d]
    os.makedirs(os.path.join(T, "aapt-r"), exist_ok=True)
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        raise SystemExit("aapt failed")
    write_r_classes(aars, rdir)
    os.makedirs(os.path.dirname(stamp), exist_ok=True)
    open(stamp, "w").write(digest)


def parse_rtxt(text):
    symbols = {}
    for line in text.splitlines():
        m = re.match(r"(int(?:\[\])?) (\w+) (\w+) (.*)", line.strip())
        if m:
            symbols[(m.group(2), m.group(3))] = (m.group(1), m.group(4))
    return symbols


def r_source(package, symbols, final):
    mod = "public static final" if final else "public static"
    by_type = {}
    for (rtype, name), (jtype, value) in sorted(symbols.items()):
        by_type.setdefault(rtype, []).append(f"    {mod} {jtype} {name} = {value};")
    body = "".join(f"  public static final class {rtype} {{\n" + "\n".join(lines) + "\n  }\n" for rtype, lines in sorted(by_type.items()))
    return f"package {package};\n\npublic final class R {{\n{body}}}\n"


def write_r_classes(aars, rdir):
    shutil.rmtree(rdir, ignore_errors=True)
    app = parse_rtxt(open(os.path.join(T, "R.txt")).read())
    written = set()
    for package in R_PACKAGES:
        path = os.path.join(rdir, *package.split("."), "R.java")
        os.makedirs(os.path.dirname(path), exist_ok=True)
        open(path, "w").write(r_source(package, app, True))
        written.add(package)
    for aar in aars:
        package, rtxt = aar_package(aar)
        if package in written:
            continue
        written.add(package)
        lib = parse_rtxt(rtxt)
        symbols = {}
        for key, (jtype, value) in lib.items():
            if key in app:
                symbols[key] = app[key]
            else:
                symbols[key] = (jtype, "{ }" if jtype == "int[]" else "0")
        path = os.path.join(rdir, *package.split("."), "R.java")
        os.makedirs(os.path.dirname(path), exist_ok=True)
        open(path, "w").write(r_source(package, symbols, False))


def read_pending(path):
    patterns = []
    if path and os.path.exists(path):
        for line in open(path):
            line = line.split("#")[0].strip()
            if line:
                patterns.append(line)
    return patterns


def pending_match(rel, patterns):
    for p in patterns:
        if p.endswith("/"):
            if rel.startswith(p):
                return True
        elif rel == p or fnmatch.fnmatch(rel, p):
            return True
    return False


def left_out():
    """left-out.txt: prefixes (from src/main/java) of the files left out for good"""
    path = os.path.join(ROOT, "left-out.txt")
    return [l.strip() for l in open(path) if l.strip() and not l.startswith("#")] if os.path.exists(path) else []


def copy_sources(patterns, dest):
    """src/main/java and stubs/ (paths in the pending list are relative to the project's root), less the pending files
    and those left out for good"""
    out = tuple("src/main/java/" + p for p in left_out())
    wanted = {}
    for root in ("src/main/java", "stubs"):
        for dirpath, _, files in os.walk(os.path.join(ROOT, root)):
            for f in files:
                if f.endswith((".java", ".kt")):
                    path = os.path.relpath(os.path.join(dirpath, f), ROOT)
                    if not pending_match(path, patterns) and not (out and path.startswith(out)):
                        wanted[os.path.relpath(path, root)] = os.path.join(ROOT, path)
    for dirpath, _, files in os.walk(dest):
        for f in files:
            rel = os.path.relpath(os.path.join(dirpath, f), dest)
            if rel not in wanted:
                os.remove(os.path.join(dirpath, f))
    for rel, s in wanted.items():
        d = os.path.join(dest, rel)
        if not os.path.exists(d) or os.path.getmtime(d) < os.path.getmtime(s) or os.path.getsize(d) != os.path.getsize(s):
            os.makedirs(os.path.dirname(d), exist_ok=True)
            shutil.copy2(s, d)


def main():
    all_files = "--all" in sys.argv
    unpack_aars(os.path.join(T, "aars"), os.path.join(T, "classes"))
    unpack_aars(os.path.join(T, "test-aars"), os.path.join(T, "test-classes"))
    if all_files:
        copy_sources([], os.path.join(T, "full", "src-build"))
    else:
        copy_sources(read_pending(sys.argv[1] if len(sys.argv) > 1 else None), os.path.join(T, "src-build"))
    link_resources(sorted(glob.glob(os.path.join(T, "aars", "*.aar"))), framework_attrs())


main()
