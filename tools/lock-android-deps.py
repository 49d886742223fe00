#!/usr/bin/env python3
"""Resolve Android (AAR/KMP) dependencies the way Gradle would for an Android app,
using Gradle module metadata (.module) when published, POMs otherwise, and write a
FLAT, fully pinned dependency list into pom.xml between the markers
    <!-- BEGIN locked android deps -->  ...  <!-- END locked android deps -->
Every generated entry carries <exclusions>*:*</exclusions>, so Maven never walks the
Gradle-published POMs (type-less AAR refs, [x,x] strict ranges, KMP roots).

Input: tools/android-deps.txt, lines "group:artifact:version [test] [pin]" ('#' comments;
'pin' keeps that version where an atomic-group constraint would raise it to one not served).
Downloads only with the ordinary client (mvn, Maven Central), in batches.
Conflicts: highest version wins (Gradle's rule); androidx "atomic group" constraints
(dependencyConstraints) raise versions of modules already in the graph.
Run: python3 tools/lock-android-deps.py   (then review `git diff pom.xml`)
"""
import json, os, re, subprocess, sys, tempfile
import xml.etree.ElementTree as ET

HERE = os.path.dirname(os.path.abspath(__file__))
ROOT = os.path.dirname(HERE)
REPO = os.path.expanduser(os.environ.get("M2_REPO", "~/.m2/repository"))
NS = "{http://maven.apache.org/POM/4.0.0}"
# Variant preference for an Android consumer (like AGP's attribute matching)
PLATFORM_PREF = {"androidJvm": 0, None: 1, "jvm": 2}


def vkey(v):
    """Comparable version key: numbers numerically; a pre-release sorts before release."""
    parts = re.split(r"[.\-]", v)
    key = []
    for p in parts:
        if p.isdigit():
            key.append((2, int(p), ""))
        else:
            m = re.match(r"([a-zA-Z]+)(\d*)", p)
            q = (m.group(1).lower() if m else p)
            rank = {"dev": 0, "alpha": 1, "beta": 2, "rc": 3, "cr": 3}.get(q, 1)
            key.append((1, rank, p))
    key.append((1.5, 0, ""))  # release marker: "1.0" > "1.0-alpha01"
    return key


def path(g, a, v, ext):
    return os.path.join(REPO, g.replace(".", "/"), a, v, f"{a}-{v}.{ext}")


def mvn_fetch(coords):
    """coords: list of (g,a,v,type). One mvn run downloads them all (no transitives)."""
    coords = [c for c in coords if not os.path.exists(path(c[0], c[1], c[2], c[3]))]
    if not coords:
        return
    deps = "".join(
        f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
        f"<type>{t}</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
        f"</exclusion></exclusions></dependency>" for g, a, v, t in coords)
    pom = ("<project xmlns='http://maven.apache.org/POM/4.0.0'><modelVersion>4.0.0</modelVersion>"
           "<groupId>tmp</groupId><artifactId>fetch</artifactId><version>1</version>"
           f"<packaging>pom</packaging><dependencies>{deps}</dependencies></project>")
    with tempfile.TemporaryDirectory() as d:
        open(os.path.join(d, "pom.xml"), "w").write(pom)
        r = subprocess.run(["mvn", "-B", "-q", "-f", os.path.join(d, "pom.xml"),
                            "org.apache.maven.plugins:maven-dependency-plugin:3.8.1:resolve"],
                           capture_output=True, text=True)
        if r.returncode != 0:
            # fall back to one by one so that one missing file does not hide the others
            for g, a, v, t in coords:
                subprocess.run(["mvn", "-B", "-q", "dependency:get", f"-Dartifact={g}:{a}:{v}:{t}",
                                "-Dtransitive=false"], capture_output=True, text=True)


def pom_info(g, a, v):
    """(packaging, has_module, deps[(g,a,v,type)]) from a POM (compile+runtime, non-optional)."""
    p = path(g, a, v, "pom")
    if not os.path.exists(p):
        return None
    text = open(p, encoding="utf-8").read()
    has_module = "published-with-gradle-metadata" in text
    root = ET.fromstring(text.encode("utf-8"))
    props = {"project.version": v, "project.groupId": g, "version": v}
    pr = root.find(NS + "properties")
    if pr is not None:
        for e in pr:
            props[e.tag.replace(NS, "")] = (e.text or "").strip()
    def sub(s):
        return re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s or "")
    packaging = (root.findtext(NS + "packaging") or "jar").strip()
    deps = []
    ds = root.find(NS + "dependencies")
    if ds is not None:
        for d in ds:
            scope = (d.findtext(NS + "scope") or "compile").strip()
            if scope not in ("compile", "runtime") or (d.findtext(NS + "optional") or "").strip() == "true":
                continue
            ver = sub(d.findtext(NS + "version")).strip("[]() ").split(",")[0]
            if not ver or "$" in ver:
                continue
            deps.append((sub(d.findtext(NS + "groupId")), sub(d.findtext(NS + "artifactId")), ver,
                         (d.findtext(NS + "type") or "").strip()))
    return packaging, has_module, deps


def module_info(g, a, v):
    """From .module: ('redirect', (g,a,v)) or ('lib', ext, deps, constraints)."""
    m = json.load(open(path(g, a, v, "module"), encoding="utf-8"))
    cands = []
    for var in m.get("variants", []):
        at = var.get("attributes", {})
        if at.get("org.gradle.usage") != "java-runtime" or at.get("org.gradle.category") != "library":
            continue
        plat = at.get("org.jetbrains.kotlin.platform.type")
        if plat not in PLATFORM_PREF:
            continue
        # prefer release over debug variants (AGP's BuildTypeAttr matching)
        debug = "debug" in var["name"].lower() or at.get("com.android.build.api.attributes.BuildTypeAttr") == "debug"
        cands.append((PLATFORM_PREF[plat] * 2 + (1 if debug else 0), var))
    if not cands:
        return None
    cands.sort(key=lambda x: x[0])
    var = cands[0][1]
    if "available-at" in var:
        t = var["available-at"]
        return ("redirect", (t["group"], t["module"], t["version"]))
    files = [f["url"] for f in var.get("files", [])]
    ext = "aar" if any(f.endswith(".aar") for f in files) else ("jar" if files else "pom")
    # a variant file named a-v-<classifier>.ext (e.g. dotsindicator-4.3-release.aar) needs that classifier
    cm = [re.match(re.escape(f"{a}-{v}-") + r"(.+)\." + ext + "$", f) for f in files]
    classifier = next((c.group(1) for c in cm if c), None)
    def ver(d):
        vv = d.get("version", {})
        return vv.get("strictly") or vv.get("requires") or vv.get("prefers")
    deps, cons = [], []
    for d in var.get("dependencies", []):
        if d.get("attributes", {}).get("org.gradle.category") in ("platform", "enforced-platform"):
            continue
        if ver(d):
            deps.append((d["group"], d["module"], ver(d)))
    for d in var.get("dependencyConstraints", []):
        if ver(d):
            cons.append((d["group"], d["module"], ver(d)))
    return ("lib", ext, deps, cons, classifier)


def main():
    seeds, pinned = [], {}
    for line in open(os.path.join(HERE, "android-deps.txt")):
        line = line.split("#")[0].strip()
        if not line:
            continue
        parts = line.split()
        g, a, v = parts[0].split(":")[:3]
        seeds.append((g, a, v, "test" if "test" in parts[1:] else "compile"))
        if "pin" in parts[1:]:  # keep this version: a raised one is not served
            pinned[(g, a)] = v
    version, ext, edges, redirected, constraints, classifier = {}, {}, {}, set(), {}, {}
    done = {}
    for g, a, v, _ in seeds:
        version[(g, a)] = max(version.get((g, a), v), v, key=vkey)
    rounds = 0
    while True:
        todo = [(k, v) for k, v in version.items() if done.get(k) != v]
        if not todo:
            break
        rounds += 1
        mvn_fetch([(k[0], k[1], v, "pom") for k, v in todo])
        need_module = []
        infos = {}
        for k, v in todo:
            infos[k] = pom_info(k[0], k[1], v)
            if infos[k] and infos[k][1]:
                need_module.append((k[0], k[1], v, "module"))
        mvn_fetch(need_module)
        for k, v in todo:
            done[k] = v
            info = infos[k]
            if info is None:
                continue
            packaging, has_module, pdeps = info
            mi = module_info(k[0], k[1], v) if has_module and os.path.exists(path(k[0], k[1], v, "module")) else None
            if mi and mi[0] == "redirect":
                redirected.add(k)
                tg, ta, tv = mi[1]
                edges[k] = [(tg, ta)]
                version[(tg, ta)] = max(version.get((tg, ta), tv), tv, key=vkey)
                continue
            redirected.discard(k)
            if mi:
                _, e, deps, cons, classifier[k] = mi
                ext[k] = e
            else:
                ext[k] = "aar" if packaging.startswith("aar") else ("pom" if packaging == "pom" else "jar")
                deps, cons = [(d[0], d[1], d[2]) for d in pdeps], []
            # the support library and android.arch have their androidx successors in the graph
            # (what Gradle's Jetifier does): old libraries' references to them are dropped
            deps = [d for d in deps if d[0] != "com.android.support" and not d[0].startswith("android.arch.")]
            edges[k] = [(d[0], d[1]) for d in deps]
            for dg, da, dv in deps:
                version[(dg, da)] = max(version.get((dg, da), dv), dv, key=vkey)
            for cg, ca, cv in cons:
                constraints[(cg, ca)] = max(constraints.get((cg, ca), cv), cv, key=vkey)
        # constraints only raise modules that are in the graph
        for k, cv in constraints.items():
            if k in version and k not in pinned and vkey(cv) > vkey(version[k]):
                version[k] = cv
    # scope: reachable from a compile seed => compile, else test; a library's own androidx.test
    # dependency (glide's ktx names androidx.test:core-ktx) does not make it compile
    main_reach = set()
    stack = [(g, a) for g, a, v, s in seeds if s == "compile"]
    while stack:
        k = stack.pop()
        if k in main_reach:
            continue
        main_reach.add(k)
        stack.extend(e for e in edges.get(k, []) if e[0] != "androidx.test")
    out = []
    for k in sorted(version):
        if not os.path.exists(path(k[0], k[1], version[k], "pom")):
            print(f"!! not served: {k[0]}:{k[1]}:{version[k]}", file=sys.stderr)
        if k in redirected or ext.get(k) in (None, "pom"):
            continue
        g, a = k
        t = "<type>aar</type>" if ext[k] == "aar" else ""
        if classifier.get(k):
            t += f"<classifier>{classifier[k]}</classifier>"
        s = "" if k in main_reach else "<scope>test</scope>"
        out.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId>"
                   f"<version>{version[k]}</version>{t}{s}<exclusions><exclusion><groupId>*</groupId>"
                   f"<artifactId>*</artifactId></exclusion></exclusions></dependency>")
    pomf = os.path.join(ROOT, "pom.xml")
    pom = open(pomf).read()
    b, e = "<!-- BEGIN locked android deps -->", "<!-- END locked android deps -->"
    i, j = pom.index(b) + len(b), pom.index(e)
    pom = pom[:i] + "\n" + "\n".join(out) + "\n    " + pom[j:]
    open(pomf, "w").write(pom)
    n_aar = sum(1 for k in version if ext.get(k) == "aar" and k not in redirected)
    print(f"{len(out)} artifacts ({n_aar} AARs) locked in {rounds} rounds; "
          f"{len(redirected)} KMP roots redirected", file=sys.stderr)


if __name__ == "__main__":
    main()
