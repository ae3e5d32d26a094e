#!/bin/bash
# Build step run by Maven (generate-sources): unpacks the AARs that Maven resolved, makes R for the
# app and the libraries with Debian's aapt, and writes Robolectric's test config.
set -euo pipefail
T=target
mkdir -p $T/aars $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
main=$(tr ':' '\n' < $T/aars-main.txt)
test=$(tr ':' '\n' < $T/aars-test.txt | grep -vxF -f <(echo "$main") || true)

unpack() { # aar, classes dir
    local dir=$T/aars/$(basename "$1" .aar)
    if [ ! -d "$dir" ]; then
        unzip -q -o "$1" -d "$dir"
        if [ -d "$dir/res" ]; then
            # aapt1 can't read these forms of newer AARs
            find "$dir/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e \
                's/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g; s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g; s/<attr format="[^"]*"\s+(name="android:)/<attr $1/g' {} +
            find "$dir/res" -name '*.xml' -not -path '*/values*' -exec perl -pi -e 's/="\@id\//="\@+id\//g' {} +
        fi
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$2"
    done
    echo "$dir"
}

res=(-S src/main/res)
packages=()
for aar in $main; do
    dir=$(unpack "$aar" $T/classes)
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(perl -ne 'print $1 if /package="([^"]*)"/' "$dir/AndroidManifest.xml")")
    fi
done
for aar in $test; do unpack "$aar" $T/test-classes > /dev/null; done

aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" -A src/main/assets \
    -J $T/generated-sources/r --extra-packages "$(IFS=:; echo "${packages[*]}")" -F $T/resources.ap_

cat > $T/test-classes/com/android/tools/test_config.properties <<CONF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=kr.qualevik.fourforyou
CONF
