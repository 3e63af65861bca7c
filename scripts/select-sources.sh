#!/bin/bash
# Lays out the packages that the build compiles as source roots of
# symbolic links: <build>/selected-sources/<package path> -> src/main/java/<package path>, and
# <build>/selected-tests/<package path> -> src/test/java/<package path> for the tests of those
# packages (and the shared test support, com/evdelia/testsupport, with coresdk).
# Usage: select-sources.sh <build dir> <packages, comma-separated, under com.evdelia; "androidx" for
# the two androidx R classes; "*" for all of src/main/java and src/test/java>
set -euo pipefail
BUILD="$1"; PACKAGES="$2"
ROOT="$(cd "$(dirname "$0")/.." && pwd)"
OUT="$BUILD/selected-sources"
TESTS="$BUILD/selected-tests"
rm -rf "$OUT" "$TESTS"; mkdir -p "$OUT" "$TESTS" "$ROOT/stubs/libs/java"

# link <tree> <relative path> <into>
link() {
  if [ -d "$ROOT/$1/$2" ]; then
    mkdir -p "$3/$(dirname "$2")"
    ln -s "$ROOT/$1/$2" "$3/$2"
  fi
}

if [[ ",$PACKAGES," == *",*,"* ]]; then
  for d in "$ROOT"/src/main/java/*; do ln -s "$d" "$OUT/$(basename "$d")"; done
  [ -d "$ROOT/src/test/java" ] && for d in "$ROOT"/src/test/java/*; do ln -s "$d" "$TESTS/$(basename "$d")"; done
  exit 0
fi
# The shared test support sets up coresdk and the other shared SDKs, so it comes with coresdk.
if [[ ",$PACKAGES," == *",coresdk,"* ]]; then link src/test/java com/evdelia/testsupport "$TESTS"; fi
for p in ${PACKAGES//,/ }; do
  [ -n "$p" ] || continue
  if [ "$p" = androidx ]; then rel=androidx; else rel="com/evdelia/${p//.//}"; fi
  [ -d "$ROOT/src/main/java/$rel" ] || { echo "no package $p" >&2; exit 1; }
  link src/main/java "$rel" "$OUT"
  link src/test/java "$rel" "$TESTS"
done
