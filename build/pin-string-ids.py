#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml: pins every string of app/resources2/StringIds.java that
the merged resources define (read from the last build's R.java) to the number StringIds gives it.
Run after a build that added strings:  python3 build/pin-string-ids.py"""
import re

ids = re.findall(r"int (\w+) = (\d+);", open("src/main/java/app/resources2/StringIds.java").read())
r = open("target/generated-sources/aapt/com/velsazo/mijncheapp/R.java").read()
strings = r[r.index("public static final class string "):]
defined = set(re.findall(r"int (\w+)=", strings[:strings.index("\n    }")]))
with open("src/main/res/values/public.xml", "w") as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n'
              '    <!-- the numbers of app/resources2/StringIds.java, for the strings the resources define -->\n')
    for name, value in ids:
        if name in defined:
            out.write('    <public type="string" name="%s" id="0x%08x"/>\n' % (name, int(value)))
    out.write("</resources>\n")
