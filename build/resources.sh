#!/usr/bin/env bash
# Resources for the Android build (run by build/android.xml): puts each unpacked AAR's classes into
# target/classes, makes R.java for the app and every library package with Debian's aapt, the resource
# package that Robolectric loads, and Robolectric's test_config.properties.
set -euo pipefail
base=$1; target=$2; framework=$3; own_packages=$4
classes=$target/classes; gen=$target/generated-sources/r
mkdir -p "$classes" "$gen" "$target/generated-test-resources/com/android/tools"
unjar() { unzip -qo "$1" -x 'META-INF/*' -d "$classes" || [ $? -eq 11 ]; }  # 11: nothing but META-INF
res_args=(-S "$base/src/main/res"); packages=$own_packages
for file in "$target"/aar-files/*.aar; do
  aar=$target/aars/$(basename "$file" .aar); rm -rf "$aar"; mkdir -p "$aar"; unzip -qo "$file" -d "$aar"
  [ -f "$aar/classes.jar" ] && unjar "$aar/classes.jar"
  for jar in "$aar"/libs/*.jar; do [ -f "$jar" ] && unjar "$jar"; done
  case $(basename "$file") in androidx.*) continue;; esac
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    res_args+=(-S "$aar/res")
    packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" \
  -I "$framework" -J "$gen" --extra-packages "$packages" -F "$target/resources.ap_"
cat > "$target/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=com.selranex.carhome
PROPS
