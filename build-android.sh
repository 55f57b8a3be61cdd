#!/usr/bin/env bash
# Android resource step for a plain Maven build.  Run by exec-maven-plugin at generate-sources,
# after maven-dependency-plugin:build-classpath wrote the resolved AAR paths to
# target/aar-main.classpath (runtime scope) and target/aar-all.classpath (test scope).
#   1. unzips each AAR to target/aar-exploded/<name>/ and copies its classes.jar (+ libs/*.jar)
#      contents into target/classes (test-only AARs: target/test-classes), so javac, surefire and
#      exec see them; rewrites three aapt2-only constructs in the AAR res/ copies
#   2. runs Debian's aapt (v1) once over src/main/res + every AAR's res/ against the API-29
#      framework-res.apk -> target/resources.ap_ (resources + assets), R.java for the app package,
#      R.txt; then writes each library's R.java from its own R.txt with the final ids
#   3. writes target/test-classes/com/android/tools/test_config.properties for Robolectric
#      (binary resources; 4.18.1 reads android_merged_manifest, android_resource_apk,
#      android_custom_package)
# Needs: apt-get install -y aapt android-framework-res unzip
set -euo pipefail

BASE=$(cd "${1:-.}" && pwd)
T=$BASE/target
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_RES=$BASE/src/main/res
APP_ASSETS=$BASE/src/main/assets
EXP=$T/aar-exploded
GEN=$T/generated-sources/r
APK=$T/resources.ap_

for tool in aapt unzip awk sed; do
  command -v $tool >/dev/null || { echo "build-android.sh: '$tool' missing: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$FW" ] || { echo "build-android.sh: $FW missing: apt-get install -y android-framework-res" >&2; exit 1; }

# ---- the AARs of this build (exact list from Maven) ----
read_list() { [ -f "$1" ] && tr ':' '\n' < "$1" | grep '\.aar$' || true; }
mapfile -t MAIN_AARS < <(read_list "$T/aar-main.classpath")
mapfile -t ALL_AARS < <(read_list "$T/aar-all.classpath")
TEST_AARS=()
for a in "${ALL_AARS[@]}"; do
  printf '%s\n' "${MAIN_AARS[@]}" | grep -qxF "$a" || TEST_AARS+=("$a")
done

# If the set of AARs changed (version bump, removal), classes of the old set would linger in
# target/classes: start those directories afresh (javac then recompiles the app).
SIG=$(printf '%s\n' "${MAIN_AARS[@]}" "--" "${TEST_AARS[@]}" | md5sum | cut -c1-32)
if [ "$(cat "$EXP/.aarset" 2>/dev/null)" != "$SIG" ]; then
  rm -rf "$EXP" "$T/classes" "$T/test-classes" "$APK"
fi
mkdir -p "$EXP" "$GEN" "$T/classes" "$T/test-classes/com/android/tools"
echo "$SIG" > "$EXP/.aarset"

dir_of() { echo "$EXP/$(basename "$1" .aar)-$(echo "$1" | md5sum | cut -c1-6)"; }

# aapt (v1) rejects three things that aapt2-built AARs contain; rewrite them in our copy:
#   <id name="x"/>                   -> <item type="id" name="x"/>
#   <attr format="float" name="android:alpha"/> in a declare-styleable -> <attr name="android:alpha"/>
#     (aapt reads a format on an android: attr as a redefinition: "has already been defined")
#   "@id/x" in layouts etc.          -> "@+id/x" (aapt rejects an id declared further down the file)
fix_res() {
  find "$1" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
  find "$1" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g'
}

# ---- 1. explode AARs, merge their classes ----
explode() {  # $1 = class output dir, rest = .aar paths
  local out=$1 aar dir j; shift
  for aar in "$@"; do
    dir=$(dir_of "$aar")
    [ -f "$dir/.done" ] && continue
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$j" ] || continue
      # META-INF stays out: service files of different AARs would overwrite each other
      unzip -q -o "$j" -x 'META-INF/*' -d "$out" 2>/dev/null || [ $? = 11 ]   # 11 = nothing to exclude
    done
    [ -d "$dir/res" ] && fix_res "$dir/res"
    touch "$dir/.done"
  done
}
explode "$T/classes" "${MAIN_AARS[@]}"
explode "$T/test-classes" "${TEST_AARS[@]}"

# ---- 2. aapt: one run for app + all library resources ----
# -S order = precedence (first wins): app res, then the libraries.
RES_ARGS=()
[ -d "$APP_RES" ] && RES_ARGS+=(-S "$APP_RES")
LIBS=()   # "package<TAB>R.txt" of every library that has symbols
for aar in "${MAIN_AARS[@]}"; do
  dir=$(dir_of "$aar")
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && RES_ARGS+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -s "$dir/R.txt" ] && [ -n "$pkg" ] && LIBS+=("$pkg"$'\t'"$dir/R.txt")
done

if [ ! -f "$APK" ] || [ -n "$(find "$MANIFEST" "$APP_RES" "$APP_ASSETS" -newer "$APK" 2>/dev/null | head -1)" ]; then
  rm -rf "$GEN"; mkdir -p "$GEN"
  ASSET_ARGS=()
  [ -d "$APP_ASSETS" ] && ASSET_ARGS=(-A "$APP_ASSETS")
  # no --non-constant-id: the app's R fields stay constants (the app uses `case R.id.x:`)
  aapt package -f -m --auto-add-overlay --no-crunch \
    -M "$MANIFEST" -I "$FW" "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" \
    -J "$GEN" -F "$APK.tmp" --output-text-symbols "$T"
  # Library R classes: only the symbols in the library's R.txt (all its code can reference),
  # with the final ids from the app's R.txt.  (aapt --extra-packages a:b:c would work too, but
  # writes the full R for every package: ~7x more source to compile.)
  printf '%s\n' "${LIBS[@]}" | sort | awk -F'\t' '{f[$1] = f[$1] " " $2} END {for (p in f) print p f[p]}' |
  while read -r pkg files; do
    out=$GEN/${pkg//.//}/R.java
    mkdir -p "$(dirname "$out")"
    # shellcheck disable=SC2086
    awk -v pkg="$pkg" '
      FNR == NR { k = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k] = v; typ[k] = $1; next }
      { k = $2 " " $3
        if (!(k in val) || (k in seen)) next
        seen[k] = 1
        if (!($2 in body)) order[++n] = $2
        body[$2] = body[$2] "    public static final " typ[k] " " $3 " = " val[k] ";\n" }
      END {
        print "/* generated by build-android.sh from R.txt */"
        print "package " pkg ";"
        print "public final class R {"
        for (i = 1; i <= n; i++) printf "  public static final class %s {\n%s  }\n", order[i], body[order[i]]
        print "}" }' "$T/R.txt" $files > "$out"
  done
  mv "$APK.tmp" "$APK"
  echo "build-android.sh: $(( ${#MAIN_AARS[@]} + ${#TEST_AARS[@]} )) AARs; aapt wrote $APK and $(find "$GEN" -name R.java | wc -l) R.java files"
fi

# ---- 3. Robolectric build-system properties (binary resource mode) ----
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$APP_PKG
EOF
