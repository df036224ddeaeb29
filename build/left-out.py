#!/usr/bin/env python3
"""Finds the first-commit files that compile: compiles src/main/java, leaves out each file with errors,
and repeats until the rest builds; then writes the excludes in pom.xml and the list in README.md."""
import collections, os, re, shutil, subprocess

os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), ".."))
excluded, reasons = set(), {}
# Copies of library internals that nothing in the program calls and that need more than small mends: they stay
# out (the real library's own classes do their work).
STAYS_OUT = {
    "unnamed/SonicAudioProcessor.java": "media3's Sonic speed and pitch processor",
    "unnamed/WavPcmWriter.java": "media3's WAV output writer",
    "unnamed/TimeOffsetMediaPeriod.java": "media3's time-offset media period",
    "unnamed/LazyMediaSource.java": "a media3 media-source wrapper",
    "unnamed/MediaItemConfig.java": "a part of media3's MediaItem",
    "unnamed/LegacyMediaBrowserService.java": "media3 session's legacy browser service",
    "unnamed/SessionCommandHandler.java": "media3 session's command handling",
    "unnamed/SessionServiceRunnable.java": "media3 session's controller connection",
    "unnamed/a14.java": "media3 session's binder death handling, from another version",
    "unnamed/a24.java": "a media3 bundle class, from another version",
    "unnamed/HpackDecoder.java": "okhttp's HTTP/2 header decoder",
    "unnamed/HuffmanTable.java": "okhttp's HPACK Huffman table",
    "unnamed/PipeSource.java": "okio's pipe source",
    "unnamed/DelayedTask.java": "kotlinx.coroutines' delayed event-loop task",
    "unnamed/AwaitAlls.java": "kotlinx.coroutines' awaitAll",
    "unnamed/ImmutableMultisetBase.java": "Guava's immutable multiset",
    "unnamed/DataStoreContext.java": "DataStore's nested-update context element",
    "unnamed/JsonArrayDescriptor.java": "kotlinx.serialization's JSON array descriptor",
    "unnamed/a13.java": "kotlinx.serialization's JSON list decoder, from another version",
    "unnamed/LazyEnumEntries.java": "kotlinx.serialization's enum descriptor",
    "unnamed/ConnectionReaderTask.java": "okhttp's HTTP/2 frame reader",
    "unnamed/StreamCancelTask.java": "okhttp's HTTP/2 stream tasks",
    "unnamed/BaselineProfiles.java": "androidx.profileinstaller's profile writer",
    "unnamed/InsetsListener.java": "Compose foundation's window-insets listener",
    "unnamed/InsetsAnimationUpdateListener.java": "Compose foundation's insets animation listener",
    "unnamed/SelectionDragGesture.java": "Compose foundation's text-selection drag gesture",
    "unnamed/ListMeasurer.java": "Compose foundation's lazy-list item measurer",
    "unnamed/SharedTransitionScopeModifierElement.java": "Compose animation's shared-transition scope element",
    "unnamed/TraversablePrefetchElement.java": "Compose foundation's lazy prefetch element",
    "unnamed/Shadow.java": "Compose UI's Shadow",
    "unnamed/CollectionView.java": "androidx.collection's map values view",
    "unnamed/MapKeySet.java": "androidx.collection's map key set",
    "unnamed/EntryIterator.java": "androidx.collection's map entry iterator",
    "unnamed/KeySetView.java": "Guava's multimap key set",
}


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
    # A file written since the first commit that clashes with a first-commit one (a part moved out of an R8-merged
    # file under that file's name, as GeneralUtilsStrings' GeneralUtils) stays: the first-commit file goes alone this
    # round, as the clash leaves their callers' references unresolved too.
    clashing = {f for f in new if any("Redeclaration" in line and f in line for line in run.stdout.splitlines())}
    first = {f for f in clashing if not subprocess.run(["git", "cat-file", "-e", "2d3c571:src/main/java/" + f],
                                                       capture_output=True).returncode}
    if first and clashing - first:
        new = first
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
    why = f"stays out: a copy of {STAYS_OUT[f]} that nothing in the program calls; " if f in STAYS_OUT else ""
    rows.append(f"- `src/main/java/{f}`: {why}waits for {shown or 'other files left out'}")
open("README.md", "w").write(head + intro + "\n\n" + "\n".join(rows) + "\n")
print(f"{len(excluded)} files left out; build {'passes' if run.returncode == 0 else 'FAILS'}")
