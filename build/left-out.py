#!/usr/bin/env python3
"""Finds the first-commit files that compile: compiles src/main/java, leaves out each file with errors,
and repeats until the rest builds; then writes the excludes in pom.xml and the list in README.md."""
import collections, os, re, shutil, subprocess

os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), ".."))
excluded, reasons = set(), {}


def write_pom():
    pom = open("pom.xml").read()
    block = "".join(f"<exclude>{e}</exclude>\n                    " for e in sorted(excluded))
    pom = re.sub(r"<excludes>.*?</excludes>", "<excludes>\n                    " + block
                 + "<!--LEFT-OUT-->\n                  </excludes>", pom, flags=re.S)
    open("pom.xml", "w").write(pom)


def errors(lines):
    found = collections.defaultdict(list)
    for i, line in enumerate(lines):
        m = line.startswith("[ERROR]") and re.search(r"staged-src/((?:unnamed|dev)/[^\s:\[]+?\.(?:kt|java))", line)
        if not m:
            continue
        name = re.search(r"Unresolved reference '([^']+)'|package ([\w.]+) does not exist", line)
        if not name and "cannot find symbol" in line:
            for follow in lines[i + 1:i + 4]:
                name = re.search(r"symbol:\s+(?:class|variable|method)\s+(\w+)", follow)
                if name:
                    break
        found[m.group(1)].append(next((g for g in name.groups() if g), "") if name else "")
    return found


while True:
    write_pom()
    for d in ("target/staged-src", "target/classes/unnamed", "target/classes/dev/halim/shelfdroid/widget"):
        shutil.rmtree(d, ignore_errors=True)
    run = subprocess.run(["mvn", "-B", "compile"], capture_output=True, text=True)
    bad = errors(run.stdout.splitlines())
    new = set(bad) - excluded
    for f in new:
        reasons[f] = [n for n in collections.Counter(bad[f]) if n]
    if run.returncode == 0 or not new:
        break
    excluded |= new

readme = open("README.md").read()
head = readme[:readme.index("## Files left out")]
intro = readme[readme.index("## Files left out"):].split("\n- `")[0].rstrip("\n")
rows = []
for f in sorted(excluded):
    names = reasons.get(f, [])
    shown = ", ".join(names[:8]) + (f" (+{len(names) - 8} more)" if len(names) > 8 else "")
    rows.append(f"- `src/main/java/{f}`: waits for {shown or 'other files left out'}")
open("README.md", "w").write(head + intro + "\n\n" + "\n".join(rows) + "\n")
print(f"{len(excluded)} files left out; build {'passes' if run.returncode == 0 else 'FAILS'}")
