#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied into target/aar/$1. "main": classes into
# target/classes, then aapt links the app's res with the AARs' res and writes R for every package.
# "test": the androidx.test classes into target/test-classes.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target/classes; [ "$1" = test ] && out=target/test-classes
res=(); pkgs=()
for aar in target/aar/$1/*.aar; do
  d=target/aar/x/$(basename "$aar" .aar)
  rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d $out -x 'META-INF/*'
  done
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    sed -i 's|<id name="\([^"]*\)"\s*/>|<item name="\1" type="id"/>|g' "$d"/res/values*/*.xml
    res+=(-S "$d/res")
  fi
  [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
done
[ "$1" = test ] && exit 0
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F target/resources.ap_
