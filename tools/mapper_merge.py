#!/usr/bin/env python3
"""Dev tool: resolves merge conflicts in DataBinderMapperImpl.java whose sides differ only in new/bindByName or
import lines; prints hunks that differ otherwise. Then run mapper_toggle.py."""
import re, sys
p = sys.argv[1] + '/src/main/java/com/selsanex/DataBinderMapperImpl.java'
s = open(p).read()
norm = lambda t: re.sub(r'new (\w+)\(dataBindingComponent, view\)', r'bindByName("\1", dataBindingComponent, view)', t)
noimp = lambda t: "\n".join(l for l in t.split("\n") if not l.startswith("import app.databinding."))
def res(m):
    a, b = m.group(1), m.group(2)
    if noimp(norm(a)) == noimp(norm(b)):
        return a
    if not noimp(a).strip(): return b
    if not noimp(b).strip(): return a
    print("DIFFER:\n" + a + "----\n" + b)
    return m.group(0)
s = re.sub(r"<<<<<<< [^\n]*\n(.*?)=======\n(.*?)>>>>>>> [^\n]*\n", res, s, flags=re.S)
open(p, 'w').write(s)
