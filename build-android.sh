#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) right after maven-dependency-plugin
# copied every AAR to target/aar-files/ (usage: build-android.sh BASEDIR TARGETDIR APP_PACKAGE).
#  1. unzips each AAR into target/aars/<groupId>.<artifactId>-<version>/
#  2. extracts its classes.jar (and libs/*.jar) into target/classes => on the compile and test class path
#  3. runs Debian's aapt: R.java for the app package and for every AAR's package (--extra-packages),
#     app + AAR resources merged (-S ... --auto-add-overlay), and a resources apk (-F) for Robolectric
#  4. writes target/test-classes/com/android/tools/test_config.properties (Robolectric's hand-over)
# Needs: apt-get update && apt-get install -y aapt android-framework-res
set -euo pipefail
BASE=$1 TARGET=$2 PKG=$3
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }
JAR=jar
if [ -n "${JAVA_HOME:-}" ] && [ -x "$JAVA_HOME/bin/jar" ]; then JAR=$JAVA_HOME/bin/jar; fi

AARS=$TARGET/aars CLASSES=$TARGET/classes GEN=$TARGET/generated-sources/r
rm -rf "$AARS" "$GEN"
mkdir -p "$AARS" "$CLASSES" "$GEN" "$TARGET/test-classes/com/android/tools"

res_args=(-S "$BASE/src/main/res")   # the app's own res first: it wins over the libraries'
pkgs=()
for f in "$TARGET"/aar-files/*.aar; do
  d=$AARS/$(basename "$f" .aar)
  mkdir -p "$d"
  (cd "$d" && "$JAR" xf "$f")
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then (cd "$CLASSES" && "$JAR" xf "$j"); fi
  done
  if [ -d "$d/res" ]; then res_args+=(-S "$d/res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  if [ -n "$p" ]; then pkgs+=("$p"); fi
done
rm -f "$CLASSES/META-INF/MANIFEST.MF"

asset_args=()
if [ -d "$BASE/src/main/assets" ]; then asset_args=(-A "$BASE/src/main/assets"); fi

aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  "${res_args[@]}" "${asset_args[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$GEN" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -F "$TARGET/resources.ap_"

cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$TARGET/resources.ap_
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$BASE/src/main/assets
android_custom_package=$PKG
EOF
