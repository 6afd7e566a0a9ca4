#!/usr/bin/env python3
"""Developer tool (the build does not run it). Adds to a source list every candidate file that compiles.

  python3 tools/fixpoint.py [--kapt] WORKTREE LISTNAME CANDIDATE...
--kapt: compile with Hilt's processing (needed to bring in @AndroidEntryPoint classes, whose Hilt_ bases it makes).
CANDIDATE: paths relative to src/main/java, files or folders (a folder: all .kt/.java below it).
Compiles (kapt off) with the current lists plus the candidates, drops candidates with errors, repeats until
no candidate errs; then writes app/sources/LISTNAME.list with the survivors added, one file a line, and
prints errors in files that were already listed (those need mending, not dropping).
Logs: /tmp/fixpoint-LISTNAME-N.txt
"""
import os, re, subprocess, sys, glob
args = sys.argv[1:]
kapt = "--kapt" in args
args = [a for a in args if a != "--kapt"]
root, name, cands = args[0], args[1], args[2:]
java = f"{root}/src/main/java"
lst = f"{root}/app/sources/{name}.list"
ok = lambda f: re.search(r"(?<!\.\d)\.(kt|java)$", f)
files = set()
for c in cands:
    p = os.path.join(java, c)
    if os.path.isdir(p):
        for d, _, fs in os.walk(p):
            files |= {os.path.relpath(os.path.join(d, f), java) for f in fs if ok(f)}
    elif os.path.isfile(p):
        files.add(c)
old = open(lst).read() if os.path.exists(lst) else "# The first-commit sources in the build, relative to src/main/java: a folder brings its own files,\n# `folder/**` the whole tree below it.\n"
it = 0
while True:
    it += 1
    open(lst, "w").write(old + "\n".join(sorted(files)) + "\n")
    out = subprocess.run(["mvn", "-B", "-q", "-o", "test-compile", "-Dkapt.phase=" + ("generate-sources" if kapt else "none"), "-pl", "app", "-am"],
                         cwd=root, capture_output=True, text=True,
                         env=dict(os.environ, **({} if kapt else {"HILT_PLACEHOLDERS": "1"}))).stdout
    open(f"/tmp/fixpoint-{name}-{it}.txt", "w").write(out)
    erring = set(re.findall(r"selected-src/([^:\s]+\.(?:kt|java))", out))
    for stub in re.findall(r"kaptStubs/compile/([^:\s]+)\.java", out):  # kapt's stubs of Kotlin files
        erring |= {stub + ".kt", stub + ".java"}
    bad = erring & files
    print(it, "candidates", len(files), "erring", len(bad), flush=True)
    if not bad:
        break
    files -= bad
rest = erring - files
if rest or "BUILD FAILURE" in out:
    print("errors outside the candidates (see log):", sorted(rest)[:30])
    print("\n".join(l for l in out.splitlines() if "ERROR" in l)[:4000])
# compact
bydir = {}
for f in files: bydir.setdefault(os.path.dirname(f), []).append(f)
lines = []
for d, fs in sorted(bydir.items()):
    allf = [x for x in os.listdir(os.path.join(java, d)) if ok(x) and os.path.isfile(os.path.join(java, d, x))]
    lines += sorted(fs)  # files, not folders: another developer may add a file to the folder later
have = set(old.split("\n"))
open(lst, "w").write(old + "".join(l + "\n" for l in lines if l not in have))
print("added", len(files), "files to", lst)
