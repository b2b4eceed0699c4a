"""Rewrites the values of an unpacked AAR's res/ into what Debian's aapt (aapt 1) reads:
<id name="x"/> becomes <item type="id" name="x"/>, and an attr named twice in one
declare-styleable is kept once, and a framework attr (android:x) is named without a format.""" 
import re, sys, pathlib

for path in pathlib.Path(sys.argv[1]).glob("*/res/values*/*.xml"):
    text = path.read_text(encoding="utf-8")
    new = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)

    def dedupe(match):
        seen, out = set(), []
        for line in match.group(0).split("\n"):
            attr = re.search(r'<attr\s+name="([^"]+)"\s*/>', line)
            if attr:
                if attr.group(1) in seen:
                    continue
                seen.add(attr.group(1))
            out.append(line)
        return "\n".join(out)

    new = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"', r'<attr name="\1"', new)
    new = re.sub(r"<declare-styleable.*?</declare-styleable>", dedupe, new, flags=re.S)
    if new != text:
        path.write_text(new, encoding="utf-8")
