#!/bin/bash
# Compiles the Kotlin sources (with the Java sources beside them for reference) that the build
# selected, with the Kotlin compiler and the kotlin-android-extensions plugin (synthetic views),
# into <build>/classes, where javac then adds the Java classes. The compiler writes to a folder of
# its own first: with its output folder also on its class path (<build>/classes holds the AARs'
# classes), it fails to see nested classes of those AARs on a fresh build.
set -euo pipefail
BUILD="$1"
ROOT="$(cd "$(dirname "$0")/.." && pwd)"
CLASSES="$BUILD/classes"
OUT="$BUILD/kotlin-classes"
rm -rf "$OUT"
# android-all keeps the framework's hidden @Nullable/@NonNull, which the SDK's android.jar leaves
# out: Kotlin reads those types as an app build does (platform types), e.g. findViewById's result.
args=(
  -no-stdlib -no-reflect -jvm-target 1.8 -nowarn -Xskip-metadata-version-check
  -Xnullability-annotations=@android.annotation:ignore
  -module-name mobiquityconsumer
  -cp "$CLASSES:$(cat "$BUILD/compile-classpath.txt")"
  -d "$OUT"
  -Xplugin="$BUILD/compiler-plugins/kotlin-android-extensions.jar"
  -P "plugin:org.jetbrains.kotlin.android:package=com.evdelia.mobiquityconsumer"
  -P "plugin:org.jetbrains.kotlin.android:variant=main;$ROOT/src/main/res"
  "$ROOT/stubs/libs/java" "$BUILD/selected-sources"
)
printf '%s\n' "${args[@]}" > "$BUILD/kotlinc.args"
java -Xmx3g -Xss4m -cp "$BUILD/kotlinc/*" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler "@$BUILD/kotlinc.args"
cp -r "$OUT/." "$CLASSES/"
