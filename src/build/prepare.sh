#!/usr/bin/env bash
# Android glue for the Maven build; exec-maven-plugin runs it in generate-sources, after
# maven-dependency-plugin copied the AARs to target/aar (compile/runtime) and target/aar-test.
#   - copies src/main/java less the paths in src/build/excluded.txt to target/generated-sources/main,
#     the source folder of kotlinc and javac
#   - unpacks every AAR; classes.jar (and libs/*.jar) go into target/classes, or target/test-classes
#     for test-only AARs, where kotlinc, javac and surefire find them
#   - compiles src/main/res plus every AAR's res/ with aapt against the API-29 framework-res:
#     R.java for the manifest package, for the app's extra packages and for every library package
#     whose classes read their own R -> target/generated-sources/aapt; resources -> target/resources.ap_
#   - writes com/android/tools/test_config.properties (test class path) for Robolectric
# Usage: prepare.sh <basedir> <build dir> <extra app packages, colon separated>
set -euo pipefail
shopt -s nullglob
BASE=$1 TARGET=$2 APP_PACKAGES=${3:-}
AAPT=${AAPT:-aapt}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
GEN=$TARGET/generated-sources/aapt
SRC=$TARGET/generated-sources/main
W=$TARGET/aapt
APK=$TARGET/resources.ap_

for f in "$FRAMEWORK" "$MANIFEST"; do [ -f "$f" ] || { echo "prepare.sh: missing $f" >&2; exit 1; }; done
command -v "$AAPT" >/dev/null || { echo "prepare.sh: no $AAPT (apt-get install aapt android-framework-res)" >&2; exit 1; }
rm -rf "$W" "$GEN" "$APK" "$SRC"
mkdir -p "$W/x" "$W/res" "$W/ids/values" "$GEN" "$TARGET/classes" "$TARGET/test-classes/com/android/tools"

# sources: everything but the excluded paths (one a line, relative to src/main/java; '#' starts a comment)
cp -r "$BASE/src/main/java" "$SRC"
sed 's/#.*//' "$BASE/src/build/excluded.txt" | while read -r p; do
  if [ -n "$p" ]; then rm -rf "${SRC:?}/$p"; fi
done

unpack_classes() { # <unpacked aar> <dest>; a class directory is no multi-release jar nor a module
  local j
  for j in "$1/classes.jar" "$1"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
  done
  rm -rf "$2/META-INF/versions" "$2/META-INF/MANIFEST.MF" "$2/module-info.class"
}

res_args=() aar_assets=() packages=$APP_PACKAGES
for aar in "$TARGET"/aar/*.aar; do
  n=$(basename "$aar" .aar); d=$W/x/$n
  unzip -qo "$aar" -d "$d"
  unpack_classes "$d" "$TARGET/classes"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f)" ]; then
    cp -r "$d/res" "$W/res/$n"
    res_args+=(-S "$W/res/$n")
  fi
  if [ -d "$d/assets" ] && [ -n "$(find "$d/assets" -type f)" ]; then aar_assets+=(-A "$d/assets"); fi
  # the library's code reads <pkg>.R$...: generate that R (all ids are those of the one table)
  if [ -n "$pkg" ] && [ -f "$d/classes.jar" ] && { unzip -p "$d/classes.jar" || true; } | grep -aq "${pkg//.//}/R\\$"; then
    packages="$packages:$pkg"
  fi
done
for aar in "$TARGET"/aar-test/*.aar; do
  d=$W/x/test-$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  unpack_classes "$d" "$TARGET/test-classes"
done

# AAR resources were written by AGP for aapt2; make them acceptable to aapt (v1), API 29
find "$W/res" -mindepth 2 -maxdepth 2 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])' -exec rm -rf {} +
find "$W/res" -path '*/values*/*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
  -e 's#<dimen name="([^"]+)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +

app_res=() ; [ -d "$BASE/src/main/res" ] && app_res=(-S "$BASE/src/main/res")
assets=() ; [ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
# aapt (v1) rejects @id/x used before its @+id/x in the same file: declare every @+id up front
{ echo '<resources>'
  { grep -rhoE '@\+id/[A-Za-z0-9_.]+' "${app_res[@]:1}" "$W/res" || true; } | sed 's#@+id/##' | sort -u |
    sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > "$W/ids/values/ids.xml"

# packages that ship a hand-written R.java in src/main/java keep it: no generated R for them
main_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
extra=()
for p in $(tr ':' '\n' <<< "$packages" | sort -u); do
  [ -z "$p" ] || [ "$p" = "$main_pkg" ] && continue
  [ -f "$BASE/src/main/java/${p//.//}/R.java" ] && continue
  extra+=("$p")
done

"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" -I "$FRAMEWORK" "${app_res[@]}" "${res_args[@]}" -S "$W/ids" "${assets[@]}" "${aar_assets[@]}" \
  -J "$GEN" --extra-packages "$(IFS=:; echo "${extra[*]}")" -F "$APK"

cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$main_pkg
PROPS
echo "prepare.sh: $(ls "$TARGET"/aar/*.aar | wc -l) AARs, R for $main_pkg + ${#extra[@]} packages"
