#!/bin/bash
# 1. Unpack the AARs that maven-dependency-plugin copied to target/aar/{main,test}-files and put
#    their classes.jar (+ libs/*.jar) into target/classes / target/test-classes.
# 2. Compile app res + every AAR's res with Debian's aapt (v1), write R.java for the app
#    package and every library package, and the resource apk Robolectric reads.
# Called by maven-antrun (phase generate-sources) with BASEDIR, TARGET, ANDROID_FW set.
set -euo pipefail
BASEDIR=${BASEDIR:?} TARGET=${TARGET:?}
ANDROID_FW=${ANDROID_FW:-/usr/share/android-framework-res/framework-res.apk}
AAR=$TARGET/aar
RES=$TARGET/aar-res          # filtered copies of the AARs' res/ (aapt v1 workarounds)
GEN=$TARGET/generated-sources/r
APK=$TARGET/resources.ap_
for t in aapt unzip; do command -v $t >/dev/null || { echo "$t missing: apt-get install aapt android-framework-res unzip" >&2; exit 1; }; done
CLASSES=$TARGET/classes TEST_CLASSES=$TARGET/test-classes
mkdir -p "$CLASSES" "$TEST_CLASSES"
for scope in main test; do
  dest=$CLASSES; [ $scope = test ] && dest=$TEST_CLASSES
  for f in "$AAR/$scope-files"/*.aar; do
    [ -e "$f" ] || continue
    d="$AAR/$scope/$(basename "$f" .aar)"
    [ -d "$d" ] && [ "$d" -nt "$f" ] && continue     # unpacked already
    rm -rf "$d"; mkdir -p "$d"
    unzip -qq -o "$f" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      unzip -qq -o "$j" -d "$dest" -x 'META-INF/*.kotlin_module' 2>/dev/null || [ $? -eq 11 ]
      # many AARs share a Kotlin module name (e.g. library_release): give each file a unique
      # name so that kotlinc still sees every library's top-level declarations
      for m in $(unzip -Z1 "$j" 'META-INF/*.kotlin_module' 2>/dev/null); do
        mkdir -p "$dest/META-INF"
        unzip -p "$j" "$m" > "$dest/${m%.kotlin_module}.$(basename "$d").kotlin_module"
      done
    done
    touch "$d"
  done
done

# Up to date? (stamp newer than everything it reads)
STAMP=$TARGET/aapt.stamp
if [ -f "$STAMP" ] && [ -f "$APK" ] && [ -z "$(find "$BASEDIR/src/main/res" "$BASEDIR/src/main/assets" "$BASEDIR/src/main/AndroidManifest.xml" "$AAR" "$BASEDIR/tools" -newer "$STAMP" -print -quit 2>/dev/null)" ]; then
  echo "aapt: up to date"; exit 0
fi
rm -rf "$RES" "$GEN" "$APK"; mkdir -p "$RES" "$GEN"

# Packages whose R.java is already in the sources (hand-written, pinned ids): not generated
declare -A HANDWRITTEN=()
while IFS= read -r f; do
  pkg=$(sed -n 's/^[[:space:]]*package[[:space:]]\+\([A-Za-z0-9_.]*\).*/\1/p' "$f" | head -1)
  [ -n "$pkg" ] && HANDWRITTEN[$pkg]=1
done < <(find "$BASEDIR/src/main/java" "$BASEDIR/stubs/java" -name R.java 2>/dev/null)

S_ARGS=(-S "$BASEDIR/src/main/res")   # app first: the first -S wins on duplicates
PKGS=()
for d in "$AAR"/main/* "$AAR"/test/*; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    name=$(basename "$d")
    cp -r "$d/res" "$RES/$name"
    S_ARGS+=(-S "$RES/$name")
  fi
  # a library needs its own R class when it has resources (R.txt not empty)
  if [ -n "$pkg" ] && [ -s "$d/R.txt" ] && [ -z "${HANDWRITTEN[$pkg]:-}" ]; then PKGS+=("$pkg" "$d/R.txt"); fi
done
bash "$BASEDIR/tools/aapt-filter.sh" "$RES"
ASSETS=(); [ -d "$BASEDIR/src/main/assets" ] && ASSETS=(-A "$BASEDIR/src/main/assets")

# framework attrs newer than API 29 (android:lStar in androidx.core's ColorStateListItem):
# a tiny 'android' package with their real ids, used as a second -I
FW_EXT=$TARGET/fw-ext.apk
aapt package -f -x -M "$BASEDIR/tools/fw-ext/AndroidManifest.xml" -S "$BASEDIR/tools/fw-ext/res" -F "$FW_EXT"

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASEDIR/src/main/AndroidManifest.xml" -I "$ANDROID_FW" -I "$FW_EXT" \
  "${S_ARGS[@]}" ${ASSETS[@]+"${ASSETS[@]}"} \
  -J "$GEN" --output-text-symbols "$TARGET" \
  -F "$APK" 2>&1 | { grep -v 'is beyond type entryCount\|entry count inconsistent' || true; }
[ "${PIPESTATUS[0]}" -eq 0 ] || { echo "aapt failed" >&2; exit 1; }
# library R classes: only their own symbols (AGP-like), not aapt's --extra-packages, which
# would copy the whole app R (all resources) into every library package
# the project's own module packages (tools/r-packages.txt) read the whole merged R, as in one APK
while read -r pkg; do
  [ -n "$pkg" ] && [ -z "${HANDWRITTEN[$pkg]:-}" ] && PKGS+=("$pkg" "$TARGET/R.txt")
done < <(grep -vE '^(#|$)' "$BASEDIR/tools/r-packages.txt" 2>/dev/null || true)
perl "$BASEDIR/tools/lib-r.pl" "$TARGET/R.txt" "$GEN" "${PKGS[@]}"
# the hand-written R.java files stay: drop generated duplicates (e.g. the app package's own)
for pkg in "${!HANDWRITTEN[@]}"; do rm -f "$GEN/${pkg//.//}/R.java"; done
touch "$STAMP"
echo "aapt: $(ls "$RES" | wc -l) AAR res dirs, $(find "$GEN" -name R.java | wc -l) R.java ($(du -sh "$GEN" | cut -f1)), $(stat -c %s "$APK") bytes apk"
