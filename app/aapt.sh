#!/usr/bin/env bash
# Compiles the app's resources with the libraries' (unpacked by android-libs) into the resource
# APK that Robolectric loads, and generates R for the app's packages and each library's package.
# The first -S wins: the app's res, then the libraries in android-libs' order.
set -euo pipefail
app=$(cd "$(dirname "$0")" && pwd)
root=$(dirname "$app")
libs=$root/android-libs/target/aar
out=$app/target
framework=/usr/share/android-framework-res/framework-res.apk
# The app's packages whose R aapt makes; the packages whose R the sources hold (their ids pinned
# in public.xml) are not listed.
own=com.torvato.lib_base:com.torvato.module_home:com.torvato.module_lzqcreation:com.example.module_hp_img_add_word:com.ixlevel.moduleimageeditor:com.torsavel.tupianlib
mkdir -p "$out/generated-sources/r" "$out/test-config/com/android/tools"
args=()
[ -d "$root/src/main/assets" ] && args+=(-A "$root/src/main/assets")
while read -r dir; do args+=(-S "$dir"); done < "$libs/res-dirs.txt"
aapt package -f -m --auto-add-overlay \
  -M "$root/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$root/src/main/res" "${args[@]}" \
  --extra-packages "$own:$(cat "$libs/packages.txt")" \
  -J "$out/generated-sources/r" -F "$out/resources.ap_"
cat > "$out/test-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
PROPS
