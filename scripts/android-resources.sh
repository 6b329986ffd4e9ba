#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): unpacks the AARs that Maven copied into
# target/aars and target/test-aars, puts their classes where javac and the tests see them,
# compiles their resources with the app's through aapt (R for the app and for each library
# package) and writes the file that tells Robolectric where the compiled resources are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r

unpack() { # aar-dir classes-dir
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    [ "$1" != $T/aars ] && [ -e $T/aars/"$name".aar ] && continue
    dir=$T/aar/$name
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir"
      unzip -qo "$aar" -d "$dir"
      # Alipay's AuthTask is left out: stubs/java holds its stand-in.
      for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -e "$jar" ] && unzip -qo "$jar" -d "$2" -x 'META-INF/*' 'com/alipay/sdk/app/AuthTask*' 2>/dev/null || true
      done
      if [ -d "$dir/res" ]; then
        # Fixes that Debian's aapt (Android 10) needs, made on the unpacked copies only.
        find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
          -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
          -e 's#<id name="([^"]+)"\s*>\s*</id>#<item type="id" name="\1"/>#g' {} +
        find "$dir/res" -path '*/values*/*.xml' -exec perl -0pi -e \
          's#(<attr name="android:[^"]+")\s+format="[^"]*"#$1#g; s#<attr format="[^"]*"\s+(name="android:[^"]+")#<attr $1#g' {} +
        find "$dir/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
        rm -rf "$dir"/res/*-v31 "$dir"/res/*-v33 "$dir"/res/*-v34
      fi
    fi
  done
}
unpack $T/aars $T/classes
unpack $T/test-aars $T/test-classes
# SmartRefreshLayout's AARs name support-library classes: rewrite them to AndroidX (Jetifier's job).
if [ -d $T/classes/com/scwang ] && [ ! -e $T/aar/.jetified ]; then
  java scripts/Jetify.java $T/classes/com/scwang && touch $T/aar/.jetified
fi

args=()
pkgs=()
for aar in $T/aars/*.aar; do
  dir=$T/aar/$(basename "$aar" .aar)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    args+=(-S "$dir/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ "$pkg" != "com.cynevik.cell" ] && pkgs+=("$pkg")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)

res=()
[ -d src/main/res ] && res=(-S src/main/res)
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay --no-crunch --no-version-vectors \
  -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  "${res[@]}" "${args[@]}" --extra-packages "$extra" \
  -J $T/generated-sources/r "${assets[@]}" -F $T/resources.ap_
# aapt writes about 2 MB of javadoc into each R.java; dropping it halves javac's time.
find $T/generated-sources/r -name R.java -exec perl -0pi -e 's#/\*\*.*?\*/##gs' {} +

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.cynevik.cell
PROPS
