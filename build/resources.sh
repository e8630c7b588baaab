#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs' classes onto the class paths and makes the
# R classes and the resource package with Debian's aapt.
set -euo pipefail
T=target
mkdir -p $T/aar $T/aar-classes $T/aar-test-classes $T/generated-sources/r
# AARs whose POMs import a BOM the registry lacks: fetched as artifacts alone (group:artifact:version).
for a in com.google.maps.android:maps-compose:6.4.1; do
  IFS=: read -r g n v <<< "$a"
  # dependency:copy of plugin 2.8 reads no POM (3.x does), so the BOM it imports is never asked for.
  mvn -B -q org.apache.maven.plugins:maven-dependency-plugin:2.8:copy -Dartifact="$g:$n:$v:aar" -DoutputDirectory=$T/aars/alone
  cp "$T/aars/alone/$n-$v.aar" "$T/aars/main/$g.$n-$v.aar"; cp "$T/aars/alone/$n-$v.aar" "$T/aars/all/$g.$n-$v.aar"
done
main_aars=$(ls $T/aars/main 2>/dev/null || true)
for f in $T/aars/all/*.aar; do
  n=$(basename "$f" .aar); d=$T/aar/$n
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
    if grep -qx "$n.aar" <<< "$main_aars"; then out=$T/aar-classes; else out=$T/aar-test-classes; fi
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$out"
    done
    # aapt 1 rejects <id name="x"/> and android:lStar.
    if [ -d "$d/res" ]; then
      find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item name="\1" type="id"/>#g' {} +
      find "$d/res" -name '*.xml' -exec sed -i '/android:lStar/d' {} +
      python3 build/fixres.py "$d/res"
      # framework-res is API 29: folders for later APIs name attributes it lacks.
      find "$d/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
    fi
    touch "$d/.done"
  fi
done
# Each build starts from the AARs' classes alone, so no class of a file now out stays behind.
rm -rf $T/classes $T/test-classes
cp -a $T/aar-classes $T/classes; cp -a $T/aar-test-classes $T/test-classes
# Resource folders and packages of the main AARs.
res_args=(); pkgs=()
for a in $main_aars; do
  d=$T/aar/${a%.aar}
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res_args+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -d "$d/res" ] && [ -n "$p" ] && pkgs+=("$p")
done
# R packages the staged code names: imported R classes, and the package of each file that uses R unqualified.
S=$T/staged-src
if [ -d $S ]; then
  while read -r p; do pkgs+=("$p"); done < <(
    { grep -rhoE '^import [A-Za-z0-9_.]+\.R(\.[a-z]+)?( as [A-Za-z0-9_]+)?;?$' $S | sed -E 's/^import //; s/;$//; s/ as .*$//; s/\.R(\.[a-z]+)?$//'
      grep -rlE '(^|[^A-Za-z0-9_.])R\.[a-z]+\.' $S | xargs -r grep -L -E '^import [A-Za-z0-9_.]+\.R(\.[a-z]+)?;?$' | xargs -r grep -hoE -m1 '^package [A-Za-z0-9_.]+' | sed 's/^package //'
    } | sort -u | grep -vx 'com.alleria')
fi
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r $T/merged-assets
[ -d src/main/assets ] && cp -r src/main/assets/. $T/merged-assets/
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -A $T/merged-assets \
  -J $T/generated-sources/r --extra-packages "$extra" -F $T/resources.ap_
# Library classes read the styleable index of android:lStar (an API 31 attribute that framework-res 29 lacks,
# dropped above): each such index points at the library's own lStar attribute of the same styleable.
find $T/generated-sources/r -name R.java -exec python3 -c '
import re,sys
for p in sys.argv[1:]:
    s=open(p).read()
    add=lambda m: m.group(0) if (m.group(2)+"_android_lStar =") in s else m.group(0)+"\n"+m.group(1)+"public static final int "+m.group(2)+"_android_lStar = "+m.group(3)+";"
    t=re.sub(r"^(\s*)public static final int (\w+)_lStar = (\d+);",add,s,flags=re.M)
    if t!=s: open(p,"w").write(t)
' {} +
