#!/usr/bin/env bash
# Unpacks the AARs that Maven copied (their classes into the class output, their resources for
# aapt) and makes R with Debian's aapt. Args: aar dir, classes dir, R source dir, resources apk.
set -euo pipefail
aars=$1 classes=$2 rdir=$3 apk=$4
base=$(cd "$(dirname "$0")" && pwd)
mkdir -p "$classes" "$rdir"
res=() pkgs=()
for aar in "$aars"/*.aar; do
    [ -e "$aar" ] || continue
    out="$aars/$(basename "$aar" .aar)"
    if [ ! -d "$out" ]; then
        unzip -qo "$aar" -d "$out"
        # aapt 10 refuses a forward "@id/" reference in a layout: declare it there instead.
        [ -d "$out/res" ] && find "$out/res" -path '*/layout*/*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} +
        # ... nor an <id name="x"/> tag among values: write it as an item.
        [ -d "$out/res" ] && find "$out/res" -path '*/values*/*.xml' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
        for jar in "$out"/classes.jar "$out"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d "$classes"
        done
    fi
    [ -d "$out/res" ] && res+=(-S "$out/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && pkgs+=("$pkg")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$rdir" --extra-packages "$extra" -F "$apk"
