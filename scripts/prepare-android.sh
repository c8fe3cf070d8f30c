#!/usr/bin/env bash
# Build step run by Maven (generate-sources): copies src/main/java without the files named in
# build-excludes.txt, puts the AARs' classes on the class path (target/classes), compiles the app's
# and the AARs' resources with aapt (R for each package, target/resources.ap_), and writes the
# config that Robolectric reads from the test class path.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# R packages that the code names beside those of the AARs.
EXTRA_R_PACKAGES="com.applovin.sdk"

rm -rf "$T/java-src"
mkdir -p "$T/java-src" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
cp -r src/main/java/. "$T/java-src/"
grep -v -e '^[[:space:]]*#' -e '^[[:space:]]*$' build-excludes.txt | while read -r path; do
  rm -rf "$T/java-src/$path"
done

rm -rf "$T/aar-x"
mkdir -p "$T/aar-x"
res=()
packages="$EXTRA_R_PACKAGES"
for aar in "$T"/aar/*.aar; do
  dir="$T/aar-x/$(basename "$aar" .aar)"
  unzip -q -o "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then
    unzip -q -o "$dir/classes.jar" -d "$T/classes"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # This aapt rejects <id name="x"/> in values files.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec \
      sed -i -E 's|<id name="([^"]*)"[[:space:]]*/>|<item type="id" name="\1"/>|g' {} +
    # Nor does it know android:lStar (core 1.7.0's ColorStateListItem): an app attribute of the same
    # R field name stands in for it, which the compat inflater then reads as unset.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec \
      sed -i -E 's|<attr name="android:lStar"[[:space:]]*/>|<attr name="android_lStar" format="float"/>|g' {} +
    res+=(-S "$dir/res")
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
  fi
done

aapt package -f -m --auto-add-overlay --non-constant-id \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -I "$FRAMEWORK" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "$packages"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=io.browser.xbrowsers
PROPS
