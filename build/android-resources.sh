#!/usr/bin/env bash
# Part of the Maven build (generate-sources): puts each AAR's classes on the class path, and runs
# Debian's aapt over the app's resources with the AARs' ones, writing R for the app and for every
# library package whose classes read their own R, plus the resource package Robolectric reads.
#   $1 = target directory, $2 = framework-res.apk to link against
set -euo pipefail
target=$1
framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)
app_package=com.beldetia.radio.mobile.app.studioeast
aars=$target/aars
res_copy=$target/aar-res
classes=$target/classes
gen=$target/generated-sources/r
assets=$target/merged-assets

mkdir -p "$classes" "$res_copy" "$gen"
rm -rf "$assets" && mkdir -p "$assets"

packages=()
res_args=()
for aar in "$aars"/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$aars/$name/
    # The AAR's classes (and any jars it bundles) go straight into the class output.
    if [ ! -e "$res_copy/$name.unpacked" ]; then
        rm -rf "$dir" && mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
        for jar in "$dir"classes.jar "$dir"libs/*.jar; do
            [ -f "$jar" ] && (cd "$classes" && jar xf "$jar" && rm -rf META-INF/MANIFEST.MF)
        done
        rm -rf "${res_copy:?}/$name"
        if [ -d "$dir/res" ]; then
            cp -r "$dir/res" "$res_copy/$name"
            # aapt 1 (Android 10) reads older resource syntax than the AARs use.
            find "$res_copy/$name" -path '*/values*' -name '*.xml' -exec perl -0pi -e '
                s/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;
                s/(<attr name="android:[A-Za-z]+")\s+format="[^"]*"/$1/g;
                s/<attr format="[^"]*" (name="android:[A-Za-z]+")/<attr $1/g;
                s/<attr name="android:lStar"\s*\/>//g;' {} +
            find "$res_copy/$name" -name '*.xml' -exec perl -0pi -e '
                s/"\@id\//"\@+id\//g;
                s/\s+android:lStar="[^"]*"//g;' {} +
        fi
        touch "$res_copy/$name.unpacked"
    fi
    if [ -d "$dir/assets" ]; then
        cp -r "$dir/assets/." "$assets/"
    fi
    if [ -d "$res_copy/$name" ]; then
        res_args+=(-S "$res_copy/$name")
    fi
    if [ -f "$dir/AndroidManifest.xml" ]; then
        pkg=$(perl -ne 'print $1 if /package="([^"]+)"/' "$dir/AndroidManifest.xml")
        # androidx.lifecycle.runtime.R is part of the sources, with its own fixed id.
        if [ -n "$pkg" ] && [ "$pkg" != "androidx.lifecycle.runtime" ] && [ "$pkg" != "$app_package" ] \
            && [ -f "$dir/classes.jar" ] && { unzip -p "$dir/classes.jar" || true; } | grep -ac "${pkg//.//}/R\\$" >/dev/null; then
            packages+=("$pkg")
        fi
    fi
done

if [ -d "$base/src/main/assets" ]; then
    cp -r "$base/src/main/assets/." "$assets/"
fi

extra=$(IFS=:; echo "${packages[*]}")
rm -rf "$gen"
mkdir -p "$gen"
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${res_args[@]}" \
    -A "$assets" \
    -I "$framework" \
    -J "$gen" \
    --custom-package "$app_package" \
    ${extra:+--extra-packages "$extra"} \
    -F "$target/resources.ap_"
