#!/bin/bash
# Run by the Maven build from the project root. Unpacks each AAR dependency (its classes go onto the
# class path, target/classes), then builds R.java (the app's and each AAR's package) and the resource
# package that Robolectric reads, with Debian's aapt against its framework-res.apk.
set -euo pipefail
out=target
rm -rf "$out/aars"
mkdir -p "$out/aars" "$out/classes"
for f in "$out"/aar-files/*.aar; do
  d="$out/aars/$(basename "$f" .aar)"
  mkdir -p "$d"
  (cd "$d" && jar xf "$OLDPWD/$f")
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && (cd "$out/classes" && jar xf "$OLDPWD/$j")
  done
done
# keep the Kotlin module files: Kotlin finds the libraries' top-level functions (fragment-ktx's commit, ...) through them
find "$out/classes/META-INF" -type f ! -name '*.kotlin_module' -delete
# aapt 1 reads neither <id> tags nor an attr named twice in one declare-styleable: rewrite those
find "$out"/aars/*/res -path '*/values*/*.xml' -exec perl -0pi -e '
  s#<id name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g;
  s#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="$1"#g;
  s{(<declare-styleable\b.*?</declare-styleable>)}{my ($b, %seen) = ($1); $b =~ s#(\s*<attr name="([^"]+)"\s*/>)#$seen{$2}++ ? "" : $1#ge; $b}gse;
' {} +
fw=/usr/share/android-framework-res/framework-res.apk
res=(-S src/main/res)
pkgs=()
for d in "$out"/aars/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ -n "$p" ] && [ -s "$d/R.txt" ]; then pkgs+=("$p"); fi
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf "$out/generated-sources/r"
mkdir -p "$out/generated-sources/r" "$out/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  -I "$fw" -J "$out/generated-sources/r" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -F "$out/resources.ap_"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$out/resources.ap_
android_custom_package=com.dordeza.android
PROPS
