#!/usr/bin/env bash
# Links src/main/res with the res/ of every unpacked AAR (target/aars/*): makes R for the app's
# package and, with --extra-packages, the same ids for the other packages whose R the code reads,
# and the resource package (target/resources.ap_) that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
out=$(realpath -m "${1:-target}")
gen=$out/generated-sources/r
rm -rf "$gen"; mkdir -p "$gen" src/main/res src/main/assets
# Each AAR is unpacked into target/aars/<name>; its classes go into target/classes.
rm -rf $out/aars; mkdir -p $out/aars $out/classes
for aar in $out/aar-files/*.aar; do
  d=$out/aars/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $out/classes
done
python3 build/fix-aar-res.py $out/aars
framework=/usr/share/android-framework-res/framework-res.apk
args=()
for res in $out/aars/*/res; do
  [ -d "$res" ] && [ -n "$(ls -A "$res")" ] && args+=(-S "$res")
done
# Library packages whose R the code or a library reads.
libs=$(for m in $out/aars/*/AndroidManifest.xml; do
  sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1; done | sort -u | paste -sd: -)
extra="com.renranex.roar:com.renranex.mvvmlibrary:io.rong.imkit:io.rong.imlib:$libs"
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" -A src/main/assets \
  -I "$framework" -J "$gen" --extra-packages "$extra" -F $out/resources.ap_
# Robolectric finds the app's resources through this file on the test class path.
mkdir -p $out/test-classes/com/android/tools
cat > $out/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$out/resources.ap_
android_custom_package=com.draridex.hwpeiyuyin
PROPS
