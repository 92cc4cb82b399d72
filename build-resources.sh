#!/usr/bin/env bash
# The Android resource step of the Maven build (run by exec-maven-plugin in generate-sources):
# unpacks the AARs that maven-dependency-plugin copied to target/libraries, puts their classes and
# the plain jars into target/classes, makes the libraries' resources readable to Debian's aapt,
# links them with src/main/res into target/resources.ap_, writes com.veldelix.R and each
# library's R, and tells Robolectric where the manifest and the linked resources are.
set -euo pipefail
cd "$(dirname "$0")"
target=$PWD/target
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/aar" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

for jar in "$target"/libraries/*.jar; do
    unzip -qo "$jar" -d "$target/classes"
done

resource_dirs=(-S src/main/res)
packages=()
for aar in "$target"/libraries/*.aar "$target"/test-libraries/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$target/aar/$name
    rm -rf "$dir"
    unzip -qo "$aar" -d "$dir"
    classes=$target/classes
    [[ $aar == */test-libraries/* ]] && classes=$target/test-classes
    [[ -f $dir/classes.jar ]] && unzip -qo "$dir/classes.jar" -d "$classes"
    for jar in "$dir"/libs/*.jar; do
        [[ -f $jar ]] && unzip -qo "$jar" -d "$classes"
    done
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    # src/main/java/androidx/cardview/R.java is that library's R class already.
    [[ -n $package && $package != androidx.cardview ]] && packages+=("$package")
    [[ -d $dir/res ]] || continue
    mkdir -p "$dir/res/values"
    resource_dirs+=(-S "$dir/res")
    # aapt v0.2 knows no <id name="x"/> value tag, and refuses an android: attribute that a
    # declare-styleable gives a format again.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]+")[[:space:]]+format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*"[[:space:]]+(name="android:)#<attr \1#g' {} +
    # It also refuses a layout's @id/x where x is declared only further on: declare each id that
    # a library's files refer to and its values do not declare.
    referenced=$(grep -rhoE '@id/[A-Za-z0-9_]+' "$dir/res" --include='*.xml' | sed 's#@id/##' | sort -u || true)
    declared=$(grep -rhoE '<item type="id" name="[A-Za-z0-9_]+"' "$dir/res" --include='*.xml' | sed -E 's#.*name="([^"]+)"#\1#' | sort -u || true)
    {
        echo '<?xml version="1.0" encoding="utf-8"?>'
        echo '<resources>'
        comm -23 <(echo "$referenced") <(echo "$declared") | sed -n 's#^\(.\+\)$#    <item type="id" name="\1"/>#p'
        echo '</resources>'
    } > "$dir/res/values/aapt-ids.xml"
done

aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml "${resource_dirs[@]}" -I "$framework" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPERTIES
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.veldelix
PROPERTIES
