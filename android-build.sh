# Android steps of the Maven build (exec-maven-plugin, phase generate-sources):
#   bash android-build.sh <basedir> <builddir> "<excluded sources>"
# 1. installs Debian's aapt and framework-res when missing; 2. unpacks the AARs' classes onto the
# class path; 3. copies src/main/java less the pom's exclusion list; 4. runs aapt: R classes for the
# app, every library package and com.quavenia.ui, and the resource APK that Robolectric loads.
set -euo pipefail
BASE=${1:?basedir}
TARGET=${2:?builddir}
EXCLUDED=${3:-}
FRAMEWORK_RES=/usr/share/android-framework-res/framework-res.apk
AARS="$TARGET/aars"
GEN="$TARGET/generated-sources/aapt"
APP_SRC="$TARGET/generated-sources/app"
OUT="$TARGET/android"
MANIFEST="$BASE/src/main/AndroidManifest.xml"

# --- 1. tools ---
MISSING=()
command -v aapt >/dev/null 2>&1 || MISSING+=(aapt)
[ -f "$FRAMEWORK_RES" ] || MISSING+=(android-framework-res)
command -v unzip >/dev/null 2>&1 || MISSING+=(unzip)
if [ ${#MISSING[@]} -gt 0 ]; then
  echo "android-build: apt-get install ${MISSING[*]}" >&2
  SUDO=""; [ "$(id -u)" = 0 ] || SUDO="sudo"
  mkdir -p "$TARGET"
  if ! { $SUDO apt-get update -qq && DEBIAN_FRONTEND=noninteractive $SUDO apt-get install -y -qq "${MISSING[@]}"; } \
       > "$TARGET/apt-install.log" 2>&1; then
    tail -20 "$TARGET/apt-install.log" >&2; exit 1
  fi
fi

# --- 2. explode the AARs, put their classes on the class path, make their res readable by aapt 1 ---
unpack_classes() { # <aar-root> <dest>
  local root=$1 dest=$2
  [ -d "$root" ] || return 0
  mkdir -p "$dest"
  find "$root" -name '*.aar' | LC_ALL=C sort | while read -r aar; do
    rm -rf "${aar%.aar}"; unzip -q -o "$aar" -d "${aar%.aar}"
  done
  if [ -f "$root.files" ]; then (cd "$dest" && xargs -d '\n' rm -f < "$root.files"); fi
  : > "$root.files"
  find "$root" -name classes.jar -o -path '*/libs/*.jar' | LC_ALL=C sort | while read -r jar; do
    unzip -q -o "$jar" -d "$dest"
    unzip -Z1 "$jar" | grep -v '/$' >> "$root.files" || true
  done
  rm -f "$dest/META-INF/MANIFEST.MF" "$dest/module-info.class"
  # aapt 1 knows neither aapt2's <id name="x"/> nor API 31's android:lStar, nor a format on a
  # re-declared framework attr, nor forward "@id/" references in layouts.
  find "$root" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
  find "$root" -path '*/res/*' -name '*.xml' ! -path '*/res/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
}
unpack_classes "$AARS/main" "$TARGET/classes"
unpack_classes "$AARS/test" "$TARGET/test-classes"

# --- 3. the app's sources less the exclusion list ---
rm -rf "$APP_SRC"; mkdir -p "$APP_SRC"
cp -r "$BASE/src/main/java/." "$APP_SRC/"
for f in $EXCLUDED; do rm -f "$APP_SRC/$f"; done
# the Dagger component's compile-time placeholder joins with the Hilt root; dagger-compile replaces it
if [ -f "$APP_SRC/com/selvoto/homeservicer/MyApplication_HiltComponents.java" ]; then
  cp -r "$BASE/src/dagger/java/." "$APP_SRC/"
fi
rm -rf "$TARGET/dagger-classes" "$TARGET/generated-sources/dagger" "$TARGET/generated-sources/annotations"

# --- 4. aapt ---
RES_ARGS=()
[ -d "$BASE/src/main/res" ] && RES_ARGS+=(-S "$BASE/src/main/res")   # first -S wins: the app overrides
PKGS=(com.quavenia.ui)
while read -r man; do
  dir=$(dirname "$man")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$man" | head -1)
  has_res=false; [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && has_res=true
  $has_res && RES_ARGS+=(-S "$dir/res")
  if [ -n "$pkg" ] && { $has_res || [ -s "$dir/R.txt" ]; }; then PKGS+=("$pkg"); fi
done < <(find "$AARS/main" -name AndroidManifest.xml | LC_ALL=C sort)

rm -rf "$GEN" "$OUT"
mkdir -p "$GEN" "$OUT/assets"
[ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets/." "$OUT/assets/"
cp "$MANIFEST" "$OUT/AndroidManifest.xml"

EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  -I "$FRAMEWORK_RES" \
  "${RES_ARGS[@]}" \
  -A "$OUT/assets" \
  -J "$GEN" \
  --extra-packages "$EXTRA" \
  -F "$OUT/resources.ap_"
