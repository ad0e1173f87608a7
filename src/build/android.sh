#!/usr/bin/env bash
# Build step run by exec-maven-plugin in generate-sources (cwd = project dir).
# Arg: the build directory (default target/).
# In:  target/aars/{main,test}/*.aar, target/aars/jetify/*.jar   (fetched by maven-dependency-plugin)
# Out: target/classes, target/test-classes    <- classes.jar (+ libs/*.jar) of each main / test AAR,
#                                                jetified classes of each jetify/*.jar
#      target/generated-sources/r             <- R.java for the app and for every library package
#      target/resources.ap_                   <- compiled resources, read by Robolectric (binary mode)
#      target/test-classes/com/android/tools/test_config.properties
set -euo pipefail
B=${1:-$PWD/target}; A=$B/aars; W=$A/work; R=$B/generated-sources/r
FW=/usr/share/android-framework-res/framework-res.apk      # Debian android-framework-res (API 29)
command -v aapt >/dev/null && [ -f $FW ] || { echo "needs: apt-get install -y aapt android-framework-res" >&2; exit 1; }
rm -rf "$W" "$R"; mkdir -p "$W" "$R" "$B/classes" "$B/test-classes/com/android/tools"

S=(-S src/main/res); P=()          # aapt -S dirs (app first = highest priority), --extra-packages
for aar in "$A"/main/*.aar "$A"/test/*.aar; do
  d=$W/$(basename "$aar" .aar); unzip -qo "$aar" -d "$d"
  case $aar in */test/*) out=$B/test-classes ;; *) out=$B/classes ;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out"; done
  [ "$out" = "$B/classes" ] || continue
  [ -n "$(ls -A "$d/res" 2>/dev/null)" ] && S+=(-S "$d/res")
  [ -s "$d/R.txt" ] && P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
done

for j in "$A"/jetify/*.jar; do java "$(dirname "$0")/Jetify.java" "$j" "$B/classes"; done

# Library resources are compiled for aapt2; rewrite the few aapt2-only constructs for aapt1:
rm -rf "$W"/*/res/*-v3[0-9]*     # -v31 dirs use API 31+ framework resources (@android:color/system_*)
sed -n 's|.*<macro name="\([^"]*\)">\([^<]*\)</macro>.*|s#@macro/\1\\([<"]\\)#\2\\1#g|p' \
    "$W"/*/res/values/values.xml > "$W/macros.sed"     # <macro> (material >= 1.8): inline the references
grep -rl '@macro/' "$W"/*/res | xargs -r sed -i -f "$W/macros.sed"
find "$W"/*/res -name '*.xml' -exec sed -i -e '/<macro /d' \
  -e 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' \
  -e 's|<attr format="[^"]*" \(name="android:[^"]*"\)|<attr \1|g' \
  -e 's|<dimen name="\([^"]*\)">\([-0-9.]*%p\?\)</dimen>|<item name="\1" type="dimen">\2</item>|g' \
  -e 's|"@id/|"@+id/|g' {} +
# <id/> tag; format= on android: attrs in styleables; % in <dimen>; forward @id/ references

# androidx.core's ColorStateListItem styleable uses android:lStar (API 31), unknown to framework-res.apk:
# declare it, with its real id, in a tiny extra "android" package given to aapt before framework-res.apk.
mkdir -p "$W/lstar/res/values"
echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' > "$W/lstar/res/values/attrs.xml"
echo '<manifest package="android"/>' > "$W/lstar/AndroidManifest.xml"
aapt package -f -x -M "$W/lstar/AndroidManifest.xml" -S "$W/lstar/res" -F "$W/lstar.apk"

[ -d src/main/assets ] && ASSETS=(-A src/main/assets) || ASSETS=()
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${S[@]}" "${ASSETS[@]}" \
  -I "$W/lstar.apk" -I "$FW" --extra-packages "$(IFS=:; echo "${P[*]}")" -J "$R" -F "$B/resources.ap_" \
  2> >(grep -v 'ResourceType W' >&2)   # (W = harmless warnings about the two "android" packages)

cat > "$B/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_resources=$PWD/src/main/res
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$B/resources.ap_
android_custom_package=com.obtevia.xilnex.minventory
PROPS
