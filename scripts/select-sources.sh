#!/bin/bash
# Lays out the packages that the build compiles (until every package does) as one source root of
# symbolic links: <build>/selected-sources/<package path> -> src/main/java/<package path>.
# Usage: select-sources.sh <build dir> <packages, comma-separated, under com.evdelia; "androidx" for
# the two androidx R classes; "*" for all of src/main/java>
set -euo pipefail
BUILD="$1"; PACKAGES="$2"
ROOT="$(cd "$(dirname "$0")/.." && pwd)"
OUT="$BUILD/selected-sources"
rm -rf "$OUT"; mkdir -p "$OUT" "$ROOT/stubs/libs/java"
if [[ ",$PACKAGES," == *",*,"* ]]; then
  for d in "$ROOT"/src/main/java/*; do ln -s "$d" "$OUT/$(basename "$d")"; done
  exit 0
fi
for p in ${PACKAGES//,/ }; do
  [ -n "$p" ] || continue
  if [ "$p" = androidx ]; then rel=androidx; else rel="com/evdelia/${p//.//}"; fi
  [ -d "$ROOT/src/main/java/$rel" ] || { echo "no package $p" >&2; exit 1; }
  mkdir -p "$OUT/$(dirname "$rel")"
  ln -s "$ROOT/src/main/java/$rel" "$OUT/$rel"
done
