#!/usr/bin/env bash
# Maven runs this before compiling. Maven puts no AAR on a class path, so each AAR that the
# dependency plugin copied to target/aar (target/aar-test for the tests' own) is unpacked here: its
# classes join the app's (or the tests'), and its res/ goes to aapt, which makes R for the app and
# each AAR's package, and the resource APK that Robolectric finds through test_config.properties.
set -eu
top=$(cd "$(dirname "$0")" && pwd)
cd "$top/target"
unpack() { # folder of AARs, folder their classes go to
    mkdir -p "$2"
    for aar in "$1"/*.aar; do
        mkdir -p "${aar%.aar}"
        (cd "${aar%.aar}" && jar xf "../${aar##*/}" && cd "$2" && jar xf "${aar%.aar}/classes.jar")
    done
}
unpack "$top/target/aar" "$top/target/classes"
unpack "$top/target/aar-test" "$top/target/test-classes"
res=() packages=
for aar in aar/*/; do
    [ -d "$aar/res" ] && res+=(-S "$aar/res")
    packages+=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml"):
done
mkdir -p generated-sources/r test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
    -A ../src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J generated-sources/r -F resources.ap_ --extra-packages "$packages"
cat > test-classes/com/android/tools/test_config.properties <<END
android_resource_apk=$top/target/resources.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_custom_package=thy.android.cardsimulatorforclashroyale
END
