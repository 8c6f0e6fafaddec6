#!/bin/sh
# Puts the AARs that Maven copied to target/aar on the class path and compiles the resources with
# aapt into R sources (target/generated-sources/r) and the resource apk that Robolectric loads.
set -e
cd target
res= pkgs=
for aar in aar/*.aar; do
  d=aar-x/$(basename "$aar" .aar)
  rm -rf "$d" && mkdir -p "$d" classes && unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d classes; done
  [ -d "$d/res" ] || continue
  # aapt 1 against the API 29 framework knows neither <id name=> nor android:lStar.
  v=$d/res/values/values.xml
  [ ! -f "$v" ] || sed -i -e 's/<id name=/<item type="id" name=/g' -e 's/name="android:lStar"/format="float" name="android_lStar"/g' "$v"
  res="$res -S $d/res"
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${pkgs#:}" \
  -J generated-sources/r -F resources.ap_
