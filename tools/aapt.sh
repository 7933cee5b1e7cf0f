#!/usr/bin/env bash
# Explodes the AARs that Maven copied, then makes R and the resource APK with aapt.
# Arguments: project root, build directory, framework-res.apk.
set -euo pipefail
root=$1; target=$2; framework=$3
for d in "$target/aar" "$target/aar-test"; do
  mkdir -p "$d/x"
  for f in "$d"/*.aar; do
    [ -e "$f" ] || continue
    n=$(basename "$f" .aar)
    [ -d "$d/x/$n" ] || unzip -qo "$f" -d "$d/x/$n"
  done
done
res=(); pkgs=()
for a in "$target"/aar/x/*; do
  if [ -d "$a/res" ] && [ -n "$(ls -A "$a/res")" ]; then
    res+=(-S "$a/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$a/AndroidManifest.xml" | head -1)")
  fi
done
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
mkdir -p "$target/generated-sources/r"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res[@]}" "${assets[@]}" \
  -I "$framework" -J "$target/generated-sources/r" -F "$target/evcar.ap_"
