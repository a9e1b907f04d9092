#!/usr/bin/env python3
"""Works out the closure of the Android (AAR) dependencies and prints the <dependency> list for pom.xml.
Maven can't resolve AAR graphs transitively (POMs name AARs without <type>aar</type>), so the build declares every
Android-side artifact (and each plain library they name) directly with <type>, excluding its transitive
dependencies; the plain Java libraries of the roots are left to Maven. Usage: tools/deps.py ROOTS_FILE > target/deps.xml  (ROOTS_FILE: one group:artifact:version a line;
a version given there wins over the closure's highest)."""
import os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET

REPO = os.path.expanduser("~/.m2/repository")
WALK = re.compile(r"^(androidx\.|com\.google\.android\.|com\.google\.firebase|com\.android\.|com\.airbnb|com\.github\.bumptech|"
                  r"io\.github\.jeremyliao|com\.elvishew|com\.alexvasilkov|com\.liulishuo|com\.otaliastudios|org\.greenrobot|com\.google\.android\.datatransport)")
NS = "{http://maven.apache.org/POM/4.0.0}"

def pom_path(g, a, v):
    return os.path.join(REPO, *g.split("."), a, v, f"{a}-{v}.pom")

def fetch(coords):
    todo = [c for c in coords if not os.path.exists(pom_path(*c))]
    if not todo:
        return
    deps = "".join(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>pom</type>"
                   f"<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
                   for g, a, v in todo)
    with tempfile.TemporaryDirectory() as d:
        with open(os.path.join(d, "pom.xml"), "w") as f:
            f.write(f"<project xmlns='http://maven.apache.org/POM/4.0.0'><modelVersion>4.0.0</modelVersion><groupId>x</groupId>"
                    f"<artifactId>x</artifactId><version>1</version><packaging>pom</packaging><dependencies>{deps}</dependencies></project>")
        r = subprocess.run(["mvn", "-B", "-q", "-f", os.path.join(d, "pom.xml"), "-fae", "dependency:resolve"], capture_output=True, text=True)
    missing = [c for c in todo if not os.path.exists(pom_path(*c))]
    if len(missing) > 1 and len(missing) < len(todo) + 1:
        from concurrent.futures import ThreadPoolExecutor
        with ThreadPoolExecutor(8) as ex:
            list(ex.map(lambda c: subprocess.run(["mvn", "-B", "-q", "dependency:get", "-Dtransitive=false",
                                                  "-Dartifact=%s:%s:%s:pom" % c], capture_output=True), missing))
    for c in todo:
        if not os.path.exists(pom_path(*c)):
            print("could not fetch", ":".join(c), file=sys.stderr)

def text(e, tag):
    x = e.find(NS + tag)
    return x.text.strip() if x is not None and x.text else None

def vkey(v):
    return [int(p) if p.isdigit() else p for p in re.split(r"[.\-]", v)]

def newer(a, b):
    try:
        return vkey(a) > vkey(b)
    except TypeError:
        return a > b

def main():
    roots, pinned = [], {}
    for line in open(sys.argv[1]):
        line = line.split("#")[0].strip()
        if line:
            g, a, v = line.split(":")
            roots.append((g, a, v)); pinned[(g, a)] = v
    best = {}
    queue = list(roots)
    packaging = {}
    while queue:
        fetch([c for c in queue if WALK.match(c[0])])
        nxt = []
        for g, a, v in queue:
            key = (g, a)
            v = pinned.get(key, v)
            if key in best and not newer(v, best[key]):
                continue
            best[key] = v
            if not WALK.match(g) or not os.path.exists(pom_path(g, a, v)):
                continue
            root = ET.parse(pom_path(g, a, v)).getroot()
            packaging[key] = text(root, "packaging") or "jar"
            props = {p.tag.replace(NS, ""): (p.text or "").strip() for p in (root.find(NS + "properties") or [])}
            deps = root.find(NS + "dependencies")
            for d in (deps if deps is not None else []):
                if text(d, "scope") in ("test", "provided", "system") or text(d, "optional") == "true":
                    continue
                dg, da, dv = text(d, "groupId"), text(d, "artifactId"), text(d, "version")
                if not dv:
                    continue
                dv = re.sub(r"\$\{project\.version\}", v, dv)
                dv = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), dv)
                dv = dv.strip("[]()").split(",")[0]
                nxt.append((dg, da, dv))
        queue = nxt
    out = []
    for (g, a), v in sorted(best.items()):
        if WALK.match(g):
            t = packaging.get((g, a), "jar")
            if t == "pom":
                continue
            t = "aar" if t == "aar" else "jar"
            out.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>{t}</type>"
                       f"<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")
        elif (g, a) in pinned:
            out.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version></dependency>")
        else:
            out.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
                       f"<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")
    print("\n".join(out))

main()
