#!/usr/bin/env bash
# Android build steps that Maven has no plugin for (run by pom.xml at generate-sources):
# unpacks the AARs copied into target/aar (main) and target/aar-test (tests only), puts their
# classes in target/classes or target/test-classes, makes R for the app and every library with
# Debian's aapt, packs the resources Robolectric loads, and writes Robolectric's test_config.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
res=(-S src/main/res)
packages=()
for aar in $t/aar/*.aar $t/aar-test/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir"
    unzip -qo "$aar" -d "$dir"
    case $aar in
        $t/aar-test/*) unzip -qo "$dir/classes.jar" -d $t/test-classes ;;
        *)
            unzip -qo "$dir/classes.jar" -d $t/classes
            if [ -d "$dir/res" ]; then
                res+=(-S "$dir/res")
                packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
            fi ;;
    esac
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/resources.apk \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPERTIES
android_resource_apk=$PWD/$t/resources.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.sherly.sweet.camera
PROPERTIES
