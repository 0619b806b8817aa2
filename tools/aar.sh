#!/usr/bin/env bash
# usage: aar.sh AAR_FILES_DIR UNPACK_DIR CLASSES_DIR [aapt GEN_DIR MANIFEST RES_DIR ASSETS_DIR EXTRA_PACKAGES OUT_AP_]
# Unpacks the AARs that Maven copied (classes into CLASSES_DIR) and, with "aapt", links the app's res/ with
# theirs into R.java files and the resource apk that Robolectric reads.
set -euo pipefail
aars=$1 unpack=$2 classes=$3
shift 3
mkdir -p "$unpack" "$classes"
res_args=() pkgs=()
shopt -s nullglob
for aar in "$aars"/*.aar; do
  d="$unpack/$(basename "$aar" .aar)"
  if [ ! -f "$d/.done" ] || [ "$aar" -nt "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"; touch "$d/.done"
  fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    unzip -q -o "$j" -d "$classes"      # no -x META-INF/*: support-v4's classes.jar holds only that (unzip exit 11)
  done
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ -n "$p" ] && pkgs+=("$p")
done
[ "${1:-}" = aapt ] || exit 0
gen=$2 manifest=$3 res=$4 assets=$5 extra=$6 out=$7
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
packages=$( { printf '%s\n' "${pkgs[@]}"; tr ':' '\n' <<<"$extra"; } | grep -v '^$' | sort -u | paste -sd: -)
asset_args=(); [ -d "$assets" ] && asset_args=(-A "$assets")
mkdir -p "$gen" "$(dirname "$out")"
aapt package -f -m --auto-add-overlay -M "$manifest" -S "$res" "${res_args[@]}" "${asset_args[@]}" \
  -I "$framework" -J "$gen" --extra-packages "$packages" -F "$out"
