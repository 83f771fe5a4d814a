#!/usr/bin/env bash
# Runs at generate-sources: unpacks the AARs, puts the classes of the unpacked AARs into target/classes (Maven puts no AAR
# on a class path), makes R for the app and for each AAR that has resources with Debian's aapt, packs the
# resources, and writes the test_config.properties that Robolectric reads.
set -euo pipefail
base=$1; target=$2
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/aars" "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
stamp="$target/aars/.classes-unpacked"
if [ ! -e "$stamp" ] || [ -n "$(find "$target/aar-files" -name '*.aar' -newer "$stamp" -print -quit)" ]; then
  for aar in "$target"/aar-files/*.aar; do
    name=$(basename "$aar" .aar); rm -rf "$target/aars/$name"; unzip -qo "$aar" -d "$target/aars/$name"
  done
  for jar in "$target"/aars/*/classes.jar "$target"/aars/*/libs/*.jar; do
    [ -e "$jar" ] && unzip -qo "$jar" -d "$target/classes"
  done
  touch "$stamp"
fi
args=(-S "$base/src/main/res"); pkgs=()
for d in "$target"/aars/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    args+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${args[@]}" "${assets[@]}" -I "$framework" \
  -J "$target/generated-sources/r" --extra-packages "$extra" -F "$target/resources.apk"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_resources=$base/src/main/res
android_merged_assets=$base/src/main/assets
android_resource_apk=$target/resources.apk
android_custom_package=com.welvefen.ddstudy
PROPS
