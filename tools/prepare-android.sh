#!/bin/sh
# Unpacks the AARs that maven-dependency-plugin copied, puts their classes into target/classes,
# and runs aapt over app + library resources: R.java (app package + one R per library package)
# and a binary resources apk for Robolectric.
# usage: prepare-android.sh <basedir> <builddir>
set -eu
BASE=$1; BUILD=$2
AARS=$BUILD/aar-files          # *.aar copied by dependency:copy-dependencies
OUT=$BUILD/aar                 # one folder per AAR
CLASSES=$BUILD/classes         # = project.build.outputDirectory
RDIR=$BUILD/generated-sources/r
APK=$BUILD/resources.ap_
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install android-framework-res" >&2; exit 1; }
mkdir -p "$OUT" "$CLASSES" "$RDIR"
SARGS=""; PKGS=""
for f in "$AARS"/*.aar; do
  n=$(basename "$f" .aar); d=$OUT/$n
  if [ ! -f "$d/.done" ] || [ "$f" -nt "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$f" -d "$d"
    # aapt 1 (Android 10) does not know <id name=".."/> and API 29 has no android:lStar:
    # rewrite them (lStar becomes a local attr, so R.styleable.ColorStateListItem_android_lStar still exists)
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
        -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' {} +
    fi
    touch "$d/.done"
  fi
  # classes of the AAR (and any jars it embeds) go straight into target/classes
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qq -o "$j" -d "$CLASSES"; fi
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
    SARGS="$SARGS -S $d/res"
    PKGS="$PKGS:$pkg"
  fi
done
# keep META-INF/*.kotlin_module (Kotlin needs them for top-level functions); drop what would clash
rm -f "$CLASSES/META-INF/MANIFEST.MF" "$CLASSES"/META-INF/*.SF "$CLASSES"/META-INF/*.RSA "$CLASSES"/META-INF/*.DSA "$CLASSES/module-info.class"
find "$CLASSES/META-INF/versions" -name module-info.class -delete 2>/dev/null || true
ASSETS=""; [ -d "$BASE/src/main/assets" ] && ASSETS="-A $BASE/src/main/assets"
EXTRA=""; [ -n "$PKGS" ] && EXTRA="--extra-packages ${PKGS#:}"
# app res first: aapt gives the leftmost -S precedence
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" -S "$BASE/src/main/res" $SARGS $ASSETS \
  -I "$FW" -J "$RDIR" -F "$APK" $EXTRA
echo "prepare-android: $(ls "$AARS" | wc -l) AARs, R for ${PKGS#:}"
