#!/bin/bash
# AAR classes into classes (androidx.test's into test-classes); aapt makes R for $2 and each AAR,
# and Robolectric's resource apk. androidx core and coordinatorlayout res clash with support's.
set -euo pipefail
T=$1; pkgs=$2; res=(-S src/main/res)
mkdir -p "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/android"
for aar in "$T"/aars/*.aar; do
  d=${aar%.aar}; rm -rf "$d"; unzip -qo "$aar" -d "$d"
  case $(basename "$d") in androidx.test.*) out=$T/test-classes;; *) out=$T/classes;; esac
  for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out"; done
  [ "$out" = "$T/classes" ] || continue
  pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  case $(basename "$d") in androidx.core.core-*|androidx.coordinatorlayout.*) ;; *) [ -d "$d/res" ] && res+=(-S "$d/res");; esac
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  "${res[@]}" -J "$T/generated-sources/r" --extra-packages "$(tr ':' '\n' <<<"$pkgs" | sort -u | paste -sd:)" -F "$T/android/resources.ap_"
