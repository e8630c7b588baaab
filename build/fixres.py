#!/usr/bin/env python3
"""Makes an AAR's res readable by aapt 1: inlines <macro> values where @macro/ names them, drops the
macros, drops the format of redeclared android: attributes, writes percent and unitless dimens as fractions and floats, and lets layouts name ids declared
later (@id/ -> @+id/)."""
import os, re, sys
res = sys.argv[1]
macros = {}
files = [os.path.join(d, f) for d, _, fs in os.walk(res) for f in fs if f.endswith('.xml')]
for p in files:
    for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(p, encoding='utf-8').read()):
        macros[m.group(1)] = m.group(2)
for p in files:
    s = open(p, encoding='utf-8').read(); t = s
    t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', t)
    t = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), t)
    t = re.sub(r'<attr format="[^"]*" name="android:', '<attr name="android:', t)
    t = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
    t = re.sub(r'<dimen name="([^"]+)">([0-9.]+)</dimen>', r'<item name="\1" type="dimen" format="float">\2</item>', t)
    if '/values' not in p:
        t = t.replace('"@id/', '"@+id/')
    if t != s: open(p, 'w', encoding='utf-8').write(t)
