#!/usr/bin/env bash
# Unpacks the Android libraries (aar) that Maven copied to target/aars: their classes go onto the
# classpath (target/classes), their resources, adapted for Debian's aapt 1, next to the app's for aapt.
# Then aapt builds target/resources.ap_ (loaded by Robolectric) and the R classes of the app, of each
# library with resources and of the bundled SDKs, into target/generated-sources/r.
set -euo pipefail
framework=$1
t=target
rm -rf "$t/aar" "$t/aar-res" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/aar-res" "$t/classes" "$t/generated-sources/r"
res_args=() packages=(com.minolin.tapresearchkotlinsdk com.fyber.fairbid.sdk)
for aar in "$t"/aars/*.aar; do
  name=$(basename "$aar" .aar) dir="$t/aar/$name"
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$t/classes"
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    cp -r "$dir/res" "$t/aar-res/$name"
    # aapt 1 reads neither <id name=…/>, nor a format on an android: attr in a styleable, nor a
    # forward @id reference; and API 29's framework has no android:lStar.
    find "$t/aar-res/$name" -name '*.xml' -exec perl -pi -e '
      s#<id name="([^"]*)"\s*/>#<item type="id" name="$1"/>#g;
      s#(<attr\b[^>]*name="android:[^"]*"[^>]*?)\s+format="[^"]*"#$1#g;
      s#<attr\b([^>]*?)\s+format="[^"]*"([^>]*name="android:)#<attr$1$2#g;
      s#"\@id/#"\@+id/#g;
      s#\s*<attr name="android:lStar"\s*/>##g;' {} +
    res_args+=(-S "$t/aar-res/$name")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
  -S src/main/res "${res_args[@]}" --extra-packages "$extra" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"
