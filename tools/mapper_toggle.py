#!/usr/bin/env python3
"""Dev tool: in com/selsanex/DataBinderMapperImpl.java, binding classes in the build (not in app/sources/out.list) are
created with `new X(...)` (and imported); the others through bindByName("X", ...). Re-run after out.list changes."""
import re, sys, glob, os
root = sys.argv[1] if len(sys.argv) > 1 else '.'
left_out = {l.strip() for l in open(root + '/app/sources/out.list') if not l.startswith('#')}
listed = {os.path.basename(f)[:-5] for f in glob.glob(root + '/src/main/java/app/databinding/*.java')
          if 'app/databinding/' + os.path.basename(f) not in left_out}
extra = set(sys.argv[2:])  # names to treat as built (being brought in together)
listed |= extra
p = root + '/src/main/java/com/selsanex/DataBinderMapperImpl.java'
s = open(p).read()
names = set(re.findall(r'new (\w+)\(dataBindingComponent, view\)', s)) | set(re.findall(r'bindByName\("(\w+)", dataBindingComponent, view\)', s))
imports = set(re.findall(r'^import app\.databinding\.(\w+);\n', s, re.M))
for n in sorted(names):
    if n in listed:
        s = s.replace('bindByName("%s", dataBindingComponent, view)' % n, 'new %s(dataBindingComponent, view)' % n)
    else:
        s = s.replace('new %s(dataBindingComponent, view)' % n, 'bindByName("%s", dataBindingComponent, view)' % n)
# imports: keep the built ones in their places, drop the others, add missing ones after the last
lines = s.split('\n')
out, last = [], None
for line in lines:
    m = re.match(r'import app\.databinding\.(\w+);$', line)
    if m:
        if m.group(1) not in listed or m.group(1) not in names:
            continue
        last = len(out)
    out.append(line)
have = {m for l in out for m in re.findall(r'^import app\.databinding\.(\w+);$', l)}
add = ['import app.databinding.%s;' % n for n in sorted((names & listed) - have)]
if last is None:
    last = next(i for i, l in enumerate(out) if l.startswith('import java.util.List;')) + 1
out[last + 1:last + 1] = add
open(p, 'w').write('\n'.join(out))
print('new:', len(names & listed), 'byName:', len(names - listed))
