#!/usr/bin/env bash
# Build step run by Maven (generate-sources): explodes the AAR dependencies, puts their classes
# on the class path, and has aapt make R and the resource apk that Robolectric reads.
# Arguments: <target dir> <aapt> <framework-res.apk>
set -euo pipefail
target=$1 aapt=$2 framework=$3
base=$(pwd)
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"
res_args=() packages=()
for scope_dir in "$target"/aars/*/; do
  scope=$(basename "$scope_dir")
  out="$target/classes"
  [ "$scope" = test ] && out="$target/test-classes"
  for aar in "$scope_dir"*.aar; do
    [ -e "$aar" ] || continue
    dir="$target/aars-exploded/$(basename "$aar" .aar)"
    rm -rf "$dir" && mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -e "$jar" ] && (cd "$out" && jar xf "$jar")
    done
    rm -rf "$out/META-INF"
    if [ -d "$dir/res" ] && [ "$scope" != test ]; then
      find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
      res_args+=(-S "$dir/res")
    fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && [ "$scope" != test ] && packages+=("$pkg")
  done
done
extra=$(IFS=:; echo "${packages[*]}")
"$aapt" package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
  -S src/main/res "${res_args[@]}" -A src/main/assets --extra-packages "$extra" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=com.lorlatra.videopename
PROPS
