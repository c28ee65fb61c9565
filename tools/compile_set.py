#!/usr/bin/env python3
"""Finds the compile set: runs `mvn compile`, leaves out every source file the compilers report an error in,
together with the files that name a class or top-level function declared in a left-out file, and repeats
until the build compiles; then tries once more the files left out only for naming such a class. Writes the
result to compile-excludes.txt. With --retry it starts from an empty list, so files whose gaps were closed
come back in. Dev-time helper; the build itself only reads compile-excludes.txt."""
import os, re, subprocess, sys

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
src = os.path.join(root, "src", "main", "java")
excl_file = os.path.join(root, "compile-excludes.txt")
ERR = re.compile(r"^\[ERROR\] (?:file://)?\S*?/target/compile-set/(\S+?\.(?:kt|java))[:\[]")
DECL = re.compile(r"^(?:(?:public|internal|private|abstract|open|final|data|sealed|enum|annotation|inline|value|fun|const|static)\s+)*"
                  r"(?:class|interface|object|typealias|fun|val|var|@interface|enum)\s+(?:<[^>]*>\s*)?(?:[\w.<>?]+\.)?(\w+)", re.M)
IMPORT = re.compile(r"^import\s+([\w.]+)", re.M)


def index():
    files = {}
    for dp, _, fs in os.walk(src):
        for f in fs:
            if f.endswith((".kt", ".java")):
                p = os.path.join(dp, f)
                rel = os.path.relpath(p, src).replace(os.sep, "/")
                text = open(p, encoding="utf-8", errors="replace").read()
                pkg = re.search(r"^\s*package\s+([\w.]+)", text, re.M)
                pkg = pkg.group(1) if pkg else ""
                names = set(DECL.findall(text)) | {os.path.splitext(f)[0]}
                files[rel] = (pkg, names, set(IMPORT.findall(text)), set(re.findall(r"\b\w+\b", text)))
    return files


def dependents(files, bad, among):
    """Files in `among` that name something declared in a file of `bad`, transitively."""
    out, todo = set(), list(bad)
    while todo:
        a = todo.pop()
        pkg, names, _, _ = files[a]
        fq = {f"{pkg}.{n}" for n in names}
        for b in among - out - bad:
            bpkg, _, imports, words = files[b]
            if imports & fq or (f"{pkg}.*" in imports or bpkg == pkg) and names & words:
                out.add(b)
                todo.append(b)
    return out


def read():
    head, excl = [], set()
    if os.path.exists(excl_file):
        for line in open(excl_file):
            s = line.strip()
            if not s or s.startswith("#"):
                if not excl:
                    head.append(line.rstrip("\n"))
            else:
                excl.add(s)
    return head, excl


def compile_errors(head, excl, n):
    with open(excl_file, "w") as f:
        f.writelines(h + "\n" for h in head)
        f.writelines(p + "\n" for p in sorted(excl))
    r = subprocess.run(["mvn", "-B", "-o", "compile"], cwd=root, capture_output=True, text=True)
    bad = {m.group(1) for m in map(ERR.match, r.stdout.splitlines()) if m}
    print(f"round {n}: {len(excl)} left out, {len(bad)} more with errors", flush=True)
    if r.returncode and not bad:
        sys.stdout.write(r.stdout[-4000:])
        sys.exit(1)
    return r.returncode == 0, bad


head, excl = read()
if "--retry" in sys.argv:
    excl = set()
files = index()
excl &= set(files)
n = 0
for second_try in (False, True):
    by_name = set()      # left out only because they name something declared in a left-out file
    while True:
        n += 1
        ok, bad = compile_errors(head, excl, n)
        if ok:
            break
        files = index()  # the tree may have changed meanwhile
        more = dependents(files, bad & set(files), set(files) - excl)
        excl |= bad | more
        by_name |= more
    if second_try or not by_name:
        break
    excl -= by_name      # once more: what they name may have compiled after all
print(f"compile set: {len(files) - len(excl)} files, {len(excl)} left out")
