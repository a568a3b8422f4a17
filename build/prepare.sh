#!/usr/bin/env bash
# Run by Maven in generate-sources: lays out the sources to compile, links the resources with Debian's aapt
# (writing R for the app, its applicationId's package and each library) and tells Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
AARS=$T/aars
FW=/usr/share/android-framework-res/framework-res.apk

# 1. The sources: src/main/java less what build/excluded.txt names (the committed R.java, the aapt one is built).
rm -rf $T/src && mkdir -p $T/src && cp -r src/main/java/. $T/src/
grep -v '^#' build/excluded.txt | while read -r f; do [ -n "$f" ] && rm -f "$T/src/$f"; done

# 2. The libraries' resources, mended once for aapt 1 (GUIDE.md): <id name=> items, re-declared formats, ids used early.
for d in $AARS/*/; do
  [ -d "$d" ] && [ ! -f $d/.res-fixed ] || continue
  v=$d/res/values/values.xml
  if [ -f $v ]; then
    sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' "$v"
    sed -i -E 's#(<attr name="android:[A-Za-z]+") format="[^"]*"#\1#g' "$v"
    sed -i -E 's#<attr format="[^"]*" (name="android:[A-Za-z]+")#<attr \1#g' "$v"
  fi
  case $d in *material-material/)
    cat > $d/res/values/ids.xml <<IDS
<resources><item type="id" name="material_clock_period_am_button"/><item type="id" name="material_timepicker_ok_button"/></resources>
IDS
  esac
  touch $d/.res-fixed
done

# 3. aapt: the app's res over every library's res, R into target/generated-sources/r.
RES=(-S src/main/res); PKGS=apps.corbelbiz.iscaisef
for d in $AARS/*/; do
  [ -d "$d/res" ] && RES+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && PKGS="$PKGS:$p"
done
# The assets: src/main/assets, if any, and the two databases made from their schema in src/main/db.
rm -rf $T/assets && mkdir -p $T/assets && { [ ! -d src/main/assets ] || cp -r src/main/assets/. $T/assets/; }
for f in src/main/db/*.sql; do
  python3 -c 'import sqlite3,sys; c=sqlite3.connect(sys.argv[2]); c.executescript(open(sys.argv[1]).read()); c.commit()' "$f" "$T/assets/$(basename "$f" .sql).db"
done
ASSETS=(-A $T/assets)
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r $T/robolectric/com/android/tools
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${RES[@]}" "${ASSETS[@]}" -I $FW \
  --custom-package com.gardera.nevendo --extra-packages "$PKGS" -J $T/generated-sources/r -F $T/resources.ap_

# 4. Robolectric reads the linked resources from these.
cat > $T/robolectric/com/android/tools/test_config.properties <<CFG
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/$T/assets
android_custom_package=com.gardera.nevendo
CFG
