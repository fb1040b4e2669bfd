#!/usr/bin/env bash
# Called by Maven (generate-sources): puts the AARs' classes on the class path, links the app's and
# the AARs' resources with Debian's aapt into R classes and a resource package, and tells
# Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
unpack() { # aar folder, classes destination
    for f in "$1"/*.aar; do
        d="${f%.aar}"
        rm -rf "$d" && mkdir -p "$d" && unzip -qo "$f" -d "$d"
        for j in "$d"/classes.jar "$d"/libs/*.jar; do
            # unzip exits 11 when a jar has no META-INF to leave out.
            [ ! -f "$j" ] || unzip -qqo "$j" -d "$2" -x 'META-INF/*' || [ $? -eq 11 ]
        done
    done
}
unpack $T/aar $T/classes
unpack $T/aar-test $T/test-classes
# aapt v1 fixes to library resources.
find $T/aar -path '*/res/values*' -name '*.xml' -exec sed -i -E \
    -e 's/<attr format="[^"]*" name="android:([^"]*)"/<attr name="android:\1"/g' \
    -e 's/<id name="([^"]*)"\/>/<item type="id" name="\1"\/>/g' {} +
find $T/aar -path '*/res/*' -name '*.xml' ! -path '*/values*' -exec sed -i 's/="@id\//="@+id\//g' {} +
res=()
for d in $T/aar/*/res; do res+=(-S "$d"); done
packages=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $T/aar/*/AndroidManifest.xml | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
    -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$packages"
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.dravozo.ucboost
PROPS
