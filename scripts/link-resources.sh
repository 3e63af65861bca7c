#!/bin/bash
# Links the app's resources with the unpacked AARs' resources through Debian's aapt, against
# Debian's framework-res.apk (API 29). It writes:
#   <build>/generated-sources/r      R.java for the app's package, every package whose code takes R,
#                                    and every AAR's package
#   <build>/resources.ap_            the resource package that Robolectric runs the app from
#   <build>/generated-test-resources/com/android/tools/test_config.properties
# and puts each AAR's classes.jar (and its libs/*.jar) into <build>/classes.
set -euo pipefail
shopt -s nullglob

BUILD="${1:-target}"
ROOT="$(cd "$(dirname "$0")/.." && pwd)"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
AARS="$BUILD/aars"
GEN="$BUILD/generated-sources/r"
CLASSES="$BUILD/classes"

mkdir -p "$GEN" "$CLASSES" "$AARS" "$BUILD/generated-test-resources/com/android/tools"

# Unpack each AAR that Maven copied (once).
for f in "$BUILD"/aar-files/*.aar; do
  d="$AARS/$(basename "$f" .aar)"
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -qo "$f" -d "$d"
    # This aapt knows <item type="id"> but not the newer <id> tag.
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]+)" */>#<item name="\1" type="id"/>#g' {} + 2>/dev/null || true
  fi
done

# AAR classes onto the class paths (again whenever the compiler's output was cleaned or the AARs
# changed).
aar_list=$(ls "$BUILD"/aar-files)
if [ ! -f "$CLASSES/.aar-classes" ] || [ "$(cat "$CLASSES/.aar-classes")" != "$aar_list" ]; then
  for aar in "$AARS"/*/; do
    for jar in "$aar"classes.jar "$aar"libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$CLASSES"; fi
    done
  done
  rm -f "$CLASSES"/META-INF/*.SF "$CLASSES"/META-INF/*.RSA "$CLASSES"/META-INF/*.DSA
  echo "$aar_list" > "$CLASSES/.aar-classes"
fi

# Resource folders: the app's first (it wins), then each AAR's.
res_args=(-S "$ROOT/src/main/res")
packages=()
for aar in "$AARS"/*/; do
  [ -d "$aar/res" ] && res_args+=(-S "$aar/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done

# Every package whose code takes R: its own package when it uses R unqualified, and each R it imports.
# androidx.lifecycle.ktx and androidx.lifecycle.viewmodel.ktx hold their own R in the sources.
app_pkgs=$(
  {
    grep -rlE '(^|[^A-Za-z0-9_.])R\.[a-z]+\.' "$ROOT/src/main/java" "$ROOT/stubs/libs/java" 2>/dev/null \
      | xargs -r grep -LE '^import +[A-Za-z0-9_.]+\.R *;?$' \
      | xargs -r grep -hm1 '^package ' | sed -E 's/^package +([A-Za-z0-9_.]+).*/\1/'
    grep -rhE '^import +[A-Za-z0-9_.]+\.R *;?$' "$ROOT/src/main/java" 2>/dev/null \
      | sed -E 's/^import +([A-Za-z0-9_.]+)\.R *;?$/\1/'
    grep -rhoE '[a-z][A-Za-z0-9_]*(\.[a-z][A-Za-z0-9_]*)+\.R\.[a-z]+\.' "$ROOT/src/main/java" 2>/dev/null \
      | sed -E 's/\.R\.[a-z]+\.$//'
  } | grep -v '^androidx\.lifecycle\.\(viewmodel\.\)\?ktx$' | grep -v '^com\.evdelia\.mobiquityconsumer$' | sort -u
)
for p in $app_pkgs; do packages+=("$p"); done
extra=$(printf '%s\n' "${packages[@]}" | grep -v '^com\.evdelia\.mobiquityconsumer$' | sort -u | paste -sd: -)

NEW="$BUILD/generated-sources/r.new"
rm -rf "$NEW"; mkdir -p "$NEW"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$ROOT/src/main/AndroidManifest.xml" \
  "${res_args[@]}" \
  $( [ -d "$ROOT/src/main/assets" ] && echo -A "$ROOT/src/main/assets" ) \
  -I "$FRAMEWORK" \
  -J "$NEW" \
  -F "$BUILD/resources.ap_" \
  --extra-packages "$extra"

# Only R classes that changed replace the old ones, so that javac recompiles only those.
(cd "$NEW" && find . -name R.java) | while read -r f; do
  if ! cmp -s "$NEW/$f" "$GEN/$f"; then mkdir -p "$(dirname "$GEN/$f")"; cp "$NEW/$f" "$GEN/$f"; fi
done
(cd "$GEN" && find . -name R.java) | while read -r f; do [ -f "$NEW/$f" ] || rm -f "$GEN/$f"; done
rm -rf "$NEW"

cat > "$BUILD/generated-test-resources/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_merged_assets=$ROOT/src/main/assets
android_resource_apk=$(cd "$BUILD" && pwd)/resources.ap_
android_custom_package=com.evdelia.mobiquityconsumer
EOF
