#!/usr/bin/env bash
# Run by Maven in generate-sources, after the AARs are copied to target/aar: unpacks each AAR,
# puts its classes.jar into target/classes (compile, test and Robolectric class paths), and runs
# aapt once over the app's resources and the AARs' resources. That writes R.java for the app and
# for each library package, and target/app.ap_, the resource apk Robolectric loads.
set -euo pipefail
t="$(cd "$(dirname "$0")" && pwd)/target"
res=(-S src/main/res)
pkgs=()
mkdir -p "$t/classes" "$t/generated-sources/r"
for aar in "$t"/aar/*.aar; do
    d="${aar%.aar}"
    rm -rf "$d" && mkdir -p "$d"
    (cd "$d" && jar xf "$aar")
    if [ -f "$d/classes.jar" ]; then (cd "$t/classes" && jar xf "$d/classes.jar"); fi
    if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
    pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml"))
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$t/generated-sources/r" -F "$t/app.ap_"
