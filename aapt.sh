#!/bin/bash
# Run by Maven (exec-maven-plugin, generate-sources) after maven-dependency-plugin copied the AARs
# into target/aar/main (compile scope) and target/aar/test (test scope). It
#  - unpacks each AAR and puts its classes.jar (+ libs/*.jar) into target/classes (test AARs:
#    target/test-classes), since Maven puts no AAR on a class path;
#  - runs Debian's aapt on src/main/res, src/main/assets and the res of every main AAR, writing
#    R.java for the app and for every AAR with resources, and target/resources.ap_;
#  - writes Robolectric's test_config.properties, its pointer to the manifest and that apk.
set -euo pipefail
cd "$(dirname "$0")"
T=$PWD/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && command -v unzip >/dev/null && [ -f "$FRAMEWORK" ] || {
  echo "aapt.sh: needs: apt-get install aapt android-framework-res unzip" >&2; exit 1; }

for kind in main test; do
  dest=$T/classes; [ $kind = test ] && dest=$T/test-classes
  mkdir -p "$dest"
  for aar in "$T/aar/$kind"/*.aar; do
    [ -e "$aar" ] || continue
    d=${aar%.aar}; rm -rf "$d"; unzip -q -o "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -e "$jar" ]; then unzip -q -o "$jar" -d "$dest"; fi
    done
  done
done

res=(-S src/main/res)          # the app's own res first: the left-most -S wins
pkgs=()
for manifest in "$T"/aar/main/*/AndroidManifest.xml; do
  [ -e "$manifest" ] || continue
  d=$(dirname "$manifest")
  [ -s "$d/R.txt" ] || continue
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -n1)")
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
done
assets=(); if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi

rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$T/generated-sources/r" \
  -F "$T/resources.ap_"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
PROPS
