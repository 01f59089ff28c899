#!/usr/bin/env bash
# Puts the unpacked AARs' classes on the class path (target/classes), then has Debian's aapt make
# R.java for the app and every library package, and the resource APK that Robolectric reads
# (named with the manifest in target/test-classes/com/android/tools/test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
fw=$1
t=$PWD/target
mkdir -p "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
res=(); pkgs=(com.fenvonia.learningclanmsas com.fenvonia.modulelogin com.fenvonia.modulemain com.fenvonia.modulecourse
  com.fenvonia.modulehomework com.fenvonia.moduleregulation com.fenvonia.modulejpush)
for f in "$t"/aar/*.aar; do
  a=${f%.aar}
  [ -d "$a" ] && [ "$a" -nt "$f" ] || { rm -rf "$a"; unzip -qo "$f" -d "$a"; }
  for j in "$a"/classes.jar "$a"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -x 'META-INF/*' -d "$t/classes" || [ $? = 11 ]; fi
  done
  if [ -d "$a/res" ] && [ -n "$(ls -A "$a/res")" ]; then
    res+=(-S "$a/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$a/AndroidManifest.xml" | head -1)")
  fi
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
  -I "$fw" -J "$t/generated-sources/r" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.fenvonia.learningclanmsas
P
