#!/usr/bin/env bash
# Unpacks the classes of the AARs that Maven copied (target/aars) into the class folders, then runs
# Debian's aapt to make R for the app and each library, and the resource package Robolectric loads.
set -euo pipefail
target="$1"
base="$(cd "$(dirname "$0")/.." && pwd)"
fw=/usr/share/android-framework-res/framework-res.apk
work="$target/aar-work"
mkdir -p "$target/classes" "$target/test-classes" "$work"

unjar() { # jar dest
  unzip -qo "$1" -d "$2" -x 'META-INF/*' >/dev/null || [ $? -eq 11 ]
}

res_args=()
pkgs="com.dallatia.camviewplus:com.dallatia.common.log"
for scope in main test; do
  dest="$target/classes"; [ "$scope" = test ] && dest="$target/test-classes"
  for aar in "$target/aars/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    name="$(basename "$aar" .aar)"
    if [ "$scope" = test ] && [ -e "$target/aars/main/$name.aar" ]; then continue; fi
    dir="$work/$name"
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
      rm -rf "$dir"; mkdir -p "$dir"
      unzip -qo "$aar" -d "$dir"
    fi
    [ -f "$dir/classes.jar" ] && unjar "$dir/classes.jar" "$dest"
    for lib in "$dir"/libs/*.jar; do [ -e "$lib" ] && unjar "$lib" "$dest"; done
    if [ "$scope" = main ]; then
      pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
      # androidx AARs (utilcode's run-time needs) repeat the support library's resources under
      # other formats: their R is made from the support library's resources instead.
      case "$name" in androidx.*) ;; *)
        if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi;;
      esac
      [ -n "$pkg" ] && pkgs="$pkgs:$pkg"
    fi
  done
done

gen="$target/generated-sources/r"
rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -0 apk -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I "$fw" \
  -S "$base/src/main/res" "${res_args[@]}" \
  -A "$base/src/main/assets" \
  -J "$gen" --extra-packages "$pkgs" -F "$target/resources.ap_"
