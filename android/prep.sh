#!/usr/bin/env bash
# Android build step run by Maven (exec-maven-plugin, phase generate-sources).
#  1. unpacks every AAR that Maven resolved (lists written by dependency:build-classpath),
#  2. puts classes.jar + libs/*.jar of each AAR into target/classes (test-only AARs: target/test-classes),
#  3. merges the AARs' res/ folders with the app's, makes them acceptable to Debian's aapt (v1),
#  4. runs aapt: R.java for the app package and for every AAR package, and a resource apk,
#  5. writes com/android/tools/test_config.properties so Robolectric finds the resource apk.
set -euo pipefail
BASEDIR=${1:?basedir}
OUT=${2:?build dir}
APP_PKG=${3:?app package}
A=$OUT/android
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
HERE=$(cd "$(dirname "$0")" && pwd)

# Debian packages this step needs (aapt 1:10.0.0+r36 and framework-res.apk of API 29 on bookworm)
PKGS=()
command -v aapt >/dev/null || PKGS+=(aapt)
[ -f "$FW" ] || PKGS+=(android-framework-res)
command -v unzip >/dev/null || PKGS+=(unzip)
command -v python3 >/dev/null || PKGS+=(python3)
if [ ${#PKGS[@]} -gt 0 ]; then
  echo "prep.sh: installing Debian packages: ${PKGS[*]}" >&2
  SUDO=; [ "$(id -u)" = 0 ] || SUDO=sudo
  { $SUDO apt-get install -y "${PKGS[@]}" || { $SUDO apt-get update && $SUDO apt-get install -y "${PKGS[@]}"; }; } >&2
fi

# The sources that are built: every file under src/main/java except those that
# build-excluded.txt names (the files not built yet; the list only shrinks).
rm -rf "$OUT/src-built"
mkdir -p "$OUT/src-built"
(cd "$BASEDIR/src/main/java" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./##' | sort) > "$A/sources.lst"
grep -v '^\s*\(#\|$\)' "$BASEDIR/build-excluded.txt" | sed 's/\s.*//' | sort -u > "$A/excluded.lst" || true
comm -23 "$A/sources.lst" "$A/excluded.lst" | while read -r f; do
  mkdir -p "$OUT/src-built/$(dirname "$f")"
  ln -s "$BASEDIR/src/main/java/$f" "$OUT/src-built/$f"
done

rm -rf "$A/aar" "$A/res" "$OUT/generated-sources/r"
mkdir -p "$A/aar" "$A/res" "$OUT/generated-sources/r" "$OUT/classes" "$OUT/test-classes/com/android/tools"

# AAR lists: one classpath line each (':'-separated), written by maven-dependency-plugin
tr ':' '\n' < "$A/aars-main.txt" | grep '\.aar$' | sort -u > "$A/main.lst" || true
tr ':' '\n' < "$A/aars-test.txt" | grep '\.aar$' | sort -u > "$A/all.lst" || true
comm -13 "$A/main.lst" "$A/all.lst" > "$A/testonly.lst"

extract() { # $1 = aar, $2 = classes dir
  local aar=$1 dest=$2 name d
  name=$(basename "$aar" .aar)
  d=$A/aar/$name
  mkdir -p "$d"
  unzip -qo "$aar" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$dest"
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then cp -r "$d/res" "$A/res/$name"; fi
  sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1 >> "$A/packages.lst"
}
: > "$A/packages.lst"
while read -r f; do extract "$f" "$OUT/classes"; done < "$A/main.lst"
while read -r f; do extract "$f" "$OUT/test-classes"; done < "$A/testonly.lst"

# attributes known to the framework-res.apk that aapt links against (API 29)
[ -s "$A/fw-attrs.txt" ] || aapt dump resources "$FW" 2>/dev/null \
  | grep -oE 'android:attr/[A-Za-z0-9_]+' | sed 's#android:attr/##' | sort -u > "$A/fw-attrs.txt"
python3 "$HERE/fixres.py" "$A/fw-attrs.txt" "$A"/res/*

S=()
[ -d "$BASEDIR/src/main/res" ] && S+=(-S "$BASEDIR/src/main/res")
for d in "$A"/res/*; do [ -d "$d" ] && S+=(-S "$d"); done
EXTRA=$(grep -v "^$APP_PKG\$" "$A/packages.lst" | sort -u | paste -sd: -)
ASSETS=()
[ -d "$BASEDIR/src/main/assets" ] && ASSETS=(-A "$BASEDIR/src/main/assets")

aapt package -f -m --auto-add-overlay \
  -M "$BASEDIR/src/main/AndroidManifest.xml" "${S[@]}" "${ASSETS[@]}" \
  -I "$FW" -J "$OUT/generated-sources/r" ${EXTRA:+--extra-packages "$EXTRA"} \
  -F "$A/resources.ap_"

cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$BASEDIR/src/main/AndroidManifest.xml
android_resource_apk=$A/resources.ap_
android_custom_package=$APP_PKG
EOF
echo "prep.sh: $(wc -l < "$A/main.lst") main AARs, $(wc -l < "$A/testonly.lst") test-only AARs, $(find "$OUT/generated-sources/r" -name R.java | wc -l) R.java files" >&2
